/*
 * Tells the script side an ad failed by evaluating cc.adsCallback with SdkManager's ad type, index
 * and -1 as read at run time, e.g. type 2, index 3 gives (2, 3, -1).
 */
package com.privino.jsbManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class AdFailCallback implements Runnable{
    final AdFailHandler owner;

    AdFailCallback(AdFailHandler owner) {
        this.owner = owner;
    }

    public void run()
    {
        String argStr = SdkManager.adType + ", " + SdkManager.adIndex + ", -1";
        Cocos2dxJavascriptJavaBridge.evalString("cc.adsCallback(" + argStr + ")");
    }
}
