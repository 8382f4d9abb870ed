/*
 * Checks what SdkManager's static entry points do once AppActivity has been launched the way the
 * launcher launches it. Each test calls an entry point, then reads the log lines written under the
 * tags of the ad, analytics and script-bridge classes, or reads the intent the activity started.
 * Work queued for the GL thread is posted to the main looper and runs only when idle() drains it,
 * so every reader idles first. The exit test runs in a separate JVM because ending the process
 * would also end this test run.
 */
package com.privino.jsbManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Start;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each job through AppActivity started as the launcher starts it, and the rules behind them. */
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
  private AppActivity activity;

  @Before
  public void start() {
    activity = Start.launch();
  }

  private static void idle() {
    // Runs every task posted to the main looper; without this, callbacks posted there would be
    // missing from the log.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static List<String> log(String tag) {
    idle();
    // Keeps only the message texts, oldest first; logs build up over a test, so later reads
    // include earlier entries.
    return ShadowLog.getLogsForTag(tag).stream().map(i -> i.msg).collect(Collectors.toList());
  }

  private static List<String> scripts() {
    return log("Cocos2dxJavascriptJavaBridge");
  }

  private static List<String> events() {
    return log("EventTracker");
  }

  /**
   * Returns the data URI of the VIEW intent that openUrl started; if no activity was started,
   * getAction throws NullPointerException.
   */
  private String openedPage(int type) {
    SdkManager.openUrl(type);
    idle();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    return intent.getDataString();
  }

  @Test
  public void startSetsTheActivityAndInitialisesTheSdk() {
    assertSame(activity, AppActivity.activity);
    assertSame(activity, SdkManager.context);
    assertNotNull(SdkManager.handler);
    // Both ad kinds are expected to be ready right after launch, before any ad is shown.
    assertEquals(1, SdkManager.isAdReady(1));
    assertEquals(1, SdkManager.isAdReady(2));
  }

  @Test
  public void buyingAnItemReturnsOneAndReportsItFailed() {
    // The call is expected to return 1, and the script callback to carry the item id 4 and a
    // trailing 1.
    assertEquals(1, SdkManager.senddx(4));
    assertEquals(List.of("cc.payCallback(4, 1)"), scripts());
  }

  @Test
  public void openUrlOpensThePageOfItsType() {
    assertTrue(openedPage(3).endsWith("id=com.example.galaxywar"));
  }

  @Test
  public void openUrlKeepsTheDefaultPageForTypeOneAndUnlistedTypes() {
    String defaultPage = "https://play.google.com/store/apps/details?id=com.example.hillracing";
    assertEquals(defaultPage, openedPage(1));
    // 99 stands for any unlisted type and must give the same page as type 1.
    assertEquals(defaultPage, openedPage(99));
  }

  @Test
  public void bannerShowsForOneAndHidesForAnyOtherValue() {
    SdkManager.playAds_banner(1);
    idle();
    SdkManager.playAds_banner(0);
    // The filter drops the "ad loaded" lines that the ad log also holds.
    assertEquals(List.of("banner shown", "banner hidden"),
        log("AdManager").stream().filter(m -> m.startsWith("banner")).collect(Collectors.toList()));
  }

  @Test
  public void rewardAdIsShownOnceThenAnsweredMinusOneUntilReloaded() {
    SdkManager.playAds_reward(2, 3);
    assertEquals(List.of("event 1012 value 3", "event 1013 value 3"), events());
    assertEquals(List.of("cc.adsCallback(2, 3, 1)"), scripts());
    // The reward ad was not reloaded, so the second script, at index 1, ends in -1, and only event
    // 1012 follows, at index 2.
    SdkManager.playAds_reward(2, 3);
    assertEquals("cc.adsCallback(2, 3, -1)", scripts().get(1));
    assertEquals("event 1012 value 3", events().get(2));
  }

  @Test
  public void interstitialShowsNowOrWaitsUntilOneLoads() {
    SdkManager.playAds_reward(1, 5);
    assertEquals(List.of("cc.adsCallback(1, 5, 1)"), scripts());
    assertEquals("event 1012 value 5", events().get(0));
    // The first call used the interstitial loaded at launch, so this one waits: no script appears
    // until reloadAds(1) loads an interstitial and the waiting show runs.
    SdkManager.playAds_reward(1, 6);
    assertEquals(1, scripts().size());
    SdkManager.reloadAds(1);
    assertEquals("cc.adsCallback(1, 6, 1)", scripts().get(1));
  }

  @Test
  public void reloadAdsLoadsTheKindItNames() {
    SdkManager.playAds_reward(1, 1);
    idle();
    SdkManager.playAds_reward(2, 1);
    idle();
    assertEquals(0, SdkManager.isAdReady(1));
    assertEquals(0, SdkManager.isAdReady(2));
    // Showing each kind emptied it; reloading kind 2 must leave kind 1 at 0.
    SdkManager.reloadAds(2);
    idle();
    assertEquals(0, SdkManager.isAdReady(1));
    assertEquals(1, SdkManager.isAdReady(2));
  }

  @Test
  public void isAdReadyAnswersZeroForOtherKinds() {
    // Only kinds 1 and 2 exist; any other number is expected to answer 0.
    assertEquals(0, SdkManager.isAdReady(3));
  }

  @Test
  public void firebaseEventsLogsItsIdWithFirstValue() {
    // Only the id and the first of the five values are expected in the log.
    SdkManager.firebaseEvents(2001, 7, 8, 9, 10, 11);
    assertEquals(List.of("event 2001 value 7"), events());
  }

  @Test
  public void languageCodeIsLanguageThenCountry() {
    Locale.setDefault(Locale.CANADA_FRENCH);
    // Canadian French gives the language "fr" and the country "CA", joined by a hyphen.
    assertEquals("fr-CA", SdkManager.getLanguageCode());
  }

  @Test
  public void musicIsEnabled() {
    assertEquals(1, SdkManager.GetMusicEnabled());
  }

  @Test
  public void exitGameEndsTheProcessWithStatusZeroAfterItsExitLine() throws Exception {
    File calls = File.createTempFile("calls", ".txt");
    Files.writeString(calls.toPath(), "exitGame\nGetMusicEnabled\n");
    // Start prints "> name" before each call, so a missing "> GetMusicEnabled" shows that the
    // process ended inside exitGame. The merged stderr puts any failure text into the assertion
    // messages.
    Process start = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-Drobolectric.usePreinstrumentedJars=false", "-Dcalls=" + calls,
        "-cp", System.getProperty("java.class.path"),
        "org.junit.runner.JUnitCore", "org.cocos2dx.javascript.Start")
        .redirectErrorStream(true).start();
    // Reading all the output before waitFor keeps the child from blocking on a full pipe.
    String out = new String(start.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(out, 0, start.waitFor());
    assertTrue(out, out.contains("SdkManager:exitGameDialog() call exitGameDialog success"));
    assertFalse(out, out.contains("> GetMusicEnabled"));
  }
}
