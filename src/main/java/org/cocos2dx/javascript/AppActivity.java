/*
 * Keeps the created activity in a static field, then initialises the SDK, so the field is set
 * before sdk_init runs.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.privino.jsbManager.SdkManager;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
  public static AppActivity activity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = this;
    SdkManager.sdk_init();
  }
}
