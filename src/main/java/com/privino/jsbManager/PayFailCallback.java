/*
 * Reports a failed payment to the script side with the product index read at run time, e.g.
 * dxIndexId 5 gives cc.payCallback(5, 1).
 */
package com.privino.jsbManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class PayFailCallback implements Runnable{
    PayFailCallback() {
        super();
    }

    public void run()
    {
        String argStr = SdkManager.dxIndexId + ", 1" ;
        Cocos2dxJavascriptJavaBridge.evalString("cc.payCallback("+argStr+ ")");
    }
}
