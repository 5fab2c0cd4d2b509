package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Plain stand-in for Tencent's GDT action SDK, an ad-attribution service that is not rebuilt here:
 * each call is logged under the tag GDTAction instead of being sent.
 */
public class GDTAction {
    private static final String TAG = "GDTAction";

    public static void init(Context context, String userActionSetId, String appSecretKey) {
        Log.i(TAG, "init " + userActionSetId + " " + appSecretKey);
    }

    public static void logAction(String actionType) {
        Log.i(TAG, actionType);
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        Log.i(TAG, actionType + " " + actionParam);
    }
}
