package com.ssjjsy.sdk.wxapi;

import android.content.Intent;
import android.util.Log;

/**
 * Plain stand-in for the FN game SDK's WeChat payment result handler, which can't be had: it logs
 * the intent and, whatever it says, that no payment was made, and finishes.
 */
public class WXPayEventHandlerActivity extends WXEventHandlerActivity {
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Log.i(TAG, "pay result: unpaid, no payment was made");
    }
}
