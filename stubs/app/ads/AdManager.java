// Stand-in for the ad network, which is not rebuilt here: an ad loads at once and shows by
// reporting its outcome to SdkManager. Kinds are numbered as isAdReady numbers them.
package app.ads;

import android.util.Log;

import com.privino.jsbManager.SdkManager;

public class AdManager {
  public static final String logTag = "AdManager";
  private static boolean interstitialLoaded;
  private static boolean rewardLoaded;
  private static boolean pendingShow;

  public static void initAds() {
    loadAd(1);
    loadAd(2);
  }

  /** Loads an ad of the given kind: 1 interstitial, 2 reward. */
  public static void loadAd(int type) {
    Log.i(logTag, "ad loaded, kind " + type);
    if (type == 1) {
      interstitialLoaded = true;
      if (pendingShow) showInterstitial();
    } else if (type == 2) {
      rewardLoaded = true;
    }
  }

  public static int isInterstitialReady() {
    return interstitialLoaded ? 1 : 0;
  }

  public static int isRewardReady() {
    return rewardLoaded ? 1 : 0;
  }

  public static void showRewardAd() {
    if (!rewardLoaded) {
      SdkManager.onADFail();
      return;
    }
    rewardLoaded = false;
    SdkManager.onADSuccess();
  }

  /** Marks an interstitial as waiting; it shows now if one is loaded, else when one loads. */
  public static void updatePendingShow() {
    pendingShow = true;
    if (interstitialLoaded) showInterstitial();
  }

  private static void showInterstitial() {
    pendingShow = false;
    interstitialLoaded = false;
    SdkManager.onADSuccess();
  }

  public static void showBanner() {
    Log.i(logTag, "banner shown");
  }

  public static void hideBanner() {
    Log.i(logTag, "banner hidden");
  }
}
