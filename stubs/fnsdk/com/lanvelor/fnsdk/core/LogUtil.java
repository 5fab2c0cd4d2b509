package com.lanvelor.fnsdk.core;

import android.util.Log;

/**
 * Replacement for the FN game SDK's log helper, which can't be had: android.util.Log lines under
 * one tag.
 */
public class LogUtil {
    public static final String TAG = "fnsdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
