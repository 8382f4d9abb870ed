// Stand-in for the Cocos2d-x engine's activity: the engine is not rebuilt here. It holds only what
// the project calls.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new Cocos2dxGLSurfaceView(this));
  }

  public void runOnGLThread(Runnable runnable) {
    Cocos2dxGLSurfaceView.getInstance().queueEvent(runnable);
  }
}
