/*
 * Queued by SdkManager.onADFail onto the GL render thread, it schedules AdFailCallback through the
 * activity's runOnGLThread and logs the failure.
 */
package com.privino.jsbManager;

import android.util.Log;

import app.ads.AdManager;
import org.cocos2dx.javascript.AppActivity;

final class AdFailHandler implements Runnable{
    AdFailHandler() {
        super();
    }

    public void run()
    {
        AppActivity.activity.runOnGLThread(new AdFailCallback(this));
        Log.e(AdManager.logTag, "onADFail");
    }
}
