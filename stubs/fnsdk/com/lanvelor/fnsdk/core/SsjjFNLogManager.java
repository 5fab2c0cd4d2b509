package com.lanvelor.fnsdk.core;

import android.content.Context;

/**
 * Replacement for the FN game SDK's event log client. The FN log server can't be had, so each
 * custom event's fields are logged instead of sent.
 */
public class SsjjFNLogManager {
    private static SsjjFNLogManager sInstance;

    public static synchronized SsjjFNLogManager getInstance() {
        if (sInstance == null) {
            sInstance = new SsjjFNLogManager();
        }
        return sInstance;
    }

    public void logCustomEvent(Context context, SsjjFNParams params, SsjjFNListener listener) {
        LogUtil.i("logCustomEvent: " + params);
    }
}
