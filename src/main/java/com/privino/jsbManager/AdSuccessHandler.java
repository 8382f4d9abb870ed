/*
 * Queued by SdkManager.onADSuccess onto the GL render thread, it logs the success, records
 * analytics event 1013 with the current ad index, then schedules AdSuccessCallback through the
 * activity's runOnGLThread.
 */
package com.privino.jsbManager;

import android.util.Log;

import app.ads.AdManager;
import app.sdk.analytics.EventTracker;
import org.cocos2dx.javascript.AppActivity;

final class AdSuccessHandler implements Runnable{
    AdSuccessHandler() {
        super();
    }

    public void run()
    {
        Log.e(AdManager.logTag, "onADSuccess");
        int fireBaseId = 1013;
        EventTracker.logEvent(fireBaseId,SdkManager.adIndex);
        AppActivity.activity.runOnGLThread(new AdSuccessCallback(this));
    }
}
