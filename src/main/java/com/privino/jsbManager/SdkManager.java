/*
 * Bridges script calls to the Android side. The public entry points store their arguments in
 * shared static fields and post a message to JniHandler, whose handleMessage later reads those
 * fields and drives the ad, analytics, URL, exit and payment code. Results return to the script
 * layer through the callback runnables, which evaluate cc.adsCallback or cc.payCallback on the GL
 * thread. sdk_init must run first because it alone sets the handler and context. The fields are
 * shared, so a second request posted before the first is handled overwrites the first one's
 * arguments.
 */
package com.privino.jsbManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.AdManager;
import app.sdk.analytics.EventTracker;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SdkManager {

  /**
   * Product index from the latest senddx call, passed back as the first argument of
   * cc.payCallback.
   */
  public static int dxIndexId = -1;
  /**
   * adType and adIndex are set together by playAds_reward; showAD reads adType, and the ad
   * callbacks read both when they run.
   */
  public static int adType = -1;
  public static int adIndex = -1;
  /**
   * Banner request from playAds_banner: 1 shows the banner, and any other value, including the
   * initial -1, hides it.
   */
  public static int adShow = -1;
  /**
   * Ad type that LoadLowAD passes to AdManager.loadAd; reloadAds sets it.
   */
  public static int adLoad;
  public static int dxRet = -1;
  public static int dxSMSId;
  /**
   * Chooses the store page for the no-argument openUrl; openUrl(int) sets it.
   */
  public static int url_open_type;

  public static int curTime;
  /**
   * Message codes for JniHandler; of these, only code 3 has no case in handleMessage.
   */
  public static final int MSG_TYPE_SEND_DX = 0;
  public static final int MSG_TYPE_OPEN_URL = 1;
  public static final int MSG_TYPE_EXIT_GAME = 2;
  public static final int MSG_TYPE_ONLEVEL_DATARECORD = 3;
  public static final int MSG_TYPE_AD_Banner = 4;
  public static final int MSG_TYPE_AD_Video = 5;
  public static final int MSG_TYPE_AD_LOAD_LOW = 6;
  public static final int MSG_TYPE_FIREBASE = 7;
  /**
   * Null until sdk_init runs, so a message sender called before it throws a NullPointerException.
   */
  public static Handler handler;
  public static Context context;

  /**
   * The implicit no-argument Handler constructor binds this handler to the Looper of the thread
   * that calls sdk_init, so every queued request runs on that thread; the activity is held only
   * weakly.
   */
  public static class JniHandler extends Handler {
    WeakReference<AppActivity> mActivity;
    JniHandler(AppActivity activity) {
      mActivity = new WeakReference<AppActivity>(activity);
    }
    @Override
    public void handleMessage(Message msg) {
      // A value without a case is dropped.
      switch (msg.what) {
        case MSG_TYPE_AD_Banner:
          showBanner();
          break;
        case MSG_TYPE_AD_Video:
          showAD();
          break;
        case MSG_TYPE_AD_LOAD_LOW:
          LoadLowAD();
          break;
        case MSG_TYPE_OPEN_URL:
          openUrl();
          break;
        case MSG_TYPE_EXIT_GAME:
          exitGameDialog();
          break;
        case MSG_TYPE_SEND_DX:
          senddxAll();
          break;
        case MSG_TYPE_FIREBASE:
          firebaseClickListner();
          break;
        default:
          break;
      }
    }
  };

  /**
   * Sets the shared context and handler before starting ads and analytics; every later request
   * relies on both.
   */
  public static void sdk_init() {
    context = AppActivity.activity;
    handler = new JniHandler((AppActivity) context);
    AdManager.initAds();
    EventTracker.init(context);
  }

  public static void onSetSwitches() {
  }

  /**
   * The returned 1 means only that the request was queued; the payment result arrives later
   * through cc.payCallback.
   */
  public static int senddx(int dxIndex) {
    Message msg = new Message();
    msg.what = MSG_TYPE_SEND_DX;
    dxIndexId = dxIndex;
    handler.sendMessage(msg);
    return 1;
  }

  // Payments are not available, so every request is reported as failed.
  public static void senddxAll() {
    onFailure();
  }

  /**
   * Types 2 to 8 each choose their own store page; type 1 or any other value keeps the default
   * page, which a VIEW intent then opens from the activity context.
   */
  public static void openUrl() {
    String url = "https://play.google.com/store/apps/details?id=com.example.hillracing";
    switch (url_open_type) {
      case 1:
        {
          break;
        }
      case 2:
        {
          url = "https://play.google.com/store/apps/details?id=com.example.virus";
          break;
        }
      case 3:
        {
          url = "https://play.google.com/store/apps/details?id=com.example.galaxywar";
          break;
        }
      case 4:
        {
          url = "https://play.google.com/store/apps/details?id=com.example.heidonggame";
          break;
        }
      case 5:
        {
          url = "https://play.google.com/store/apps/details?id=com.example.wordnatural";
          break;
        }
      case 6:
        {
          url = "https://play.google.com/store/apps/details?id=com.example.solitaire";
          break;
        }
      case 7:
        {
          url = "https://play.google.com/store/apps/details?id=com.example.magicnet";
          break;
        }
      case 8:
        {
          url = "https://play.google.com/store/apps/details?id=com.example.ddx.cubeblockblast";
          break;
        }
    }
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    Uri content_url = Uri.parse(url);
    intent.setData(content_url);
    context.startActivity(intent);
  }

  public static void resume() {
  }

  public static void pause() {
  }

  /**
   * Type 1 later shows the banner and anything else hides it, e.g. playAds_banner(0) hides.
   */
  public static void playAds_banner(int type) {
    Message msg = new Message();
    msg.what = MSG_TYPE_AD_Banner;
    adShow = type;
    handler.sendMessage(msg);
  }

  /**
   * Type and index are stored before posting so that showAD and the ad callbacks can read them;
   * analytics event 1012 is logged at once, before the handler shows any ad.
   */
  public static void playAds_reward(int type, int index) {
    Log.e(AdManager.logTag, "SdkManager::playAds_reward(int type, int index) type = " + type + ", index = " + index);
    Message msg = new Message();
    msg.what = MSG_TYPE_AD_Video;
    adType = type;
    adIndex = index;
    handler.sendMessage(msg);
    int fireBaseId = 1012;
    EventTracker.logEvent(fireBaseId,adIndex);
  }

  public static void preloadAd_video() {

  }

  public static void reloadAds(int type) {
    Message msg = new Message();
    msg.what = MSG_TYPE_AD_LOAD_LOW;
    adLoad = type;
    handler.sendMessage(msg);
  }

  public static void LoadLowAD() {
    AdManager.loadAd(adLoad);
  }

  public static void UM_onLevelDataRecord() {

  }

  public static void TD_onLevelDataRecord() {

  }

  /**
   * Joins language and country with a hyphen, e.g. en-US; with no country set, the result ends in
   * a hyphen, as in en-.
   */
  public static String getLanguageCode() {
    String languageCode = Locale.getDefault().getLanguage() + '-' + Locale.getDefault().getCountry();
    Log.e(AdManager.logTag, "languageCode = "+ languageCode);
    return languageCode;
  }

  public static int GetMusicEnabled() {
    return 1;
  }

  /**
   * Formats the current time with the given SimpleDateFormat pattern.
   */
  private static String getNowDateTime(String dateFormatStr) {
    if (dateFormatStr == "") {
      dateFormatStr = "yyyy-MM-dd HH:mm:ss";
    }
    Date date = new Date();
    SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatStr);
    return dateFormat.format(date);
  }

  public static void exitGame() {

    Message msg = new Message();
    msg.what = MSG_TYPE_EXIT_GAME;
    handler.sendMessage(msg);
  }

  /**
   * Runs on the handler thread: it finishes the activity held in context, then ends the whole
   * process with System.exit(0).
   */
  public static void exitGameDialog() {
    System.out.println("SdkManager:exitGameDialog() call exitGameDialog success ");

    Activity app = (Activity) context;
    app.finish();
    System.exit(0);
  }

  /**
   * Type 1 checks the interstitial and type 2 the reward ad; any other type returns 0.
   */
  public static int isAdReady(int type) {
    int ret = 0;
    if (type == 1) ret = AdManager.isInterstitialReady();
    else if (type == 2) ret = AdManager.isRewardReady();
    Log.e(AdManager.logTag, " SdkManager:isAdReady() ret = " + ret);
    return ret;
  }


  /**
   * Only fireBaseId and p1 reach EventTracker; p2 to p5 are not used.
   */
  public static void firebaseEvents(int fireBaseId, int p1, int p2, int p3, int p4, int p5) {
    Log.e(AdManager.logTag, "SdkManager:firebaseEvents fireBaseId = " + fireBaseId + ", p1 = " + p1);
    EventTracker.logEvent(fireBaseId, p1);
  }

  public static void firebaseClickListner() {
  }

  /**
   *
   * 播放广告接口
   */
  public static void showBanner() {
    if (adShow == 1) AdManager.showBanner();
    else AdManager.hideBanner();
  }

  /**
   * With adType 1, AdManager updates its pending interstitial show; with 2, a reward ad is shown;
   * any other type does nothing, so no ad callback follows.
   */
  public static void showAD() {
    switch (adType) {
      case 1:
        Log.e(AdManager.logTag, "AD Interstitial is request");
        AdManager.updatePendingShow();
        break;
      case 2:
        Log.e(AdManager.logTag, "AD Reward is request");
        AdManager.showRewardAd();
        break;
    }

  }

  /**
   * Puts AdSuccessHandler on the render thread of the current Cocos2dx surface view; onADFail does
   * the same with AdFailHandler.
   */
  public static void onADSuccess() {
    GLSurfaceView glSurfaceView = Cocos2dxGLSurfaceView.getInstance();
    glSurfaceView.queueEvent(new AdSuccessHandler());
  }

  public static void onADFail() {
    GLSurfaceView glSurfaceView = Cocos2dxGLSurfaceView.getInstance();
    glSurfaceView.queueEvent(new AdFailHandler());
  }

  /**
   * onSuccess and onFailure schedule the payment callbacks through the activity; senddxAll calls
   * only onFailure.
   */
  public static void onSuccess() {
    AppActivity.activity.runOnGLThread(new PaySuccessCallback());
  }

  public static void onFailure() {
    AppActivity.activity.runOnGLThread(new PayFailCallback());
  }


  /**
   * Stores the page type for the no-argument openUrl, which the handler thread runs after this
   * message is posted.
   */
  public static void openUrl(int type) {
    Message msg = new Message();
    url_open_type = type;
    msg.what = MSG_TYPE_OPEN_URL;
    handler.sendMessage(msg);
  }
}
