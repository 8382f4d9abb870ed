/*
 * Reports a successful payment to the script side with the product index read at run time, e.g.
 * dxIndexId 5 gives cc.payCallback(5, 0).
 */
package com.privino.jsbManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class PaySuccessCallback implements Runnable{
    PaySuccessCallback() {
        super();
    }

    public void run()
    {
        String argStr = SdkManager.dxIndexId + ", 0" ;
        Cocos2dxJavascriptJavaBridge.evalString("cc.payCallback("+argStr+ ")");
    }
}
