package com.ssjjsy.sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Plain stand-in for the FN game SDK's WeChat callback handler (sign-in and share results), which
 * can't be had: it logs the intent it was started with, under the tag WXEventHandler, and finishes.
 */
public class WXEventHandlerActivity extends Activity {
    protected static final String TAG = "WXEventHandler";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        finish();
    }

    protected void handleIntent(Intent intent) {
        StringBuilder extras = new StringBuilder();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.append(' ').append(key).append('=').append(bundle.get(key));
            }
        }
        Log.i(TAG, getClass().getName() + " callback: action=" + intent.getAction() + ", extras:" + extras);
    }
}
