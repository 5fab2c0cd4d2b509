package com.lanvelor.fnsdk.core;

import android.app.Activity;

import java.util.HashMap;

/**
 * Replacement for the FN game SDK's entry point, which can't be had. invoke keeps the listener of
 * "addFNEventListener" for each event named in "eventName" ("a|b"); sendEvent is how the host's part
 * sends an SDK event to it.
 */
public class SsjjFNSDK {
    private static SsjjFNSDK sInstance;
    private final HashMap<String, SsjjFNListener> eventListeners = new HashMap<>();

    public static synchronized SsjjFNSDK getInstance() {
        if (sInstance == null) {
            sInstance = new SsjjFNSDK();
        }
        return sInstance;
    }

    public boolean invoke(Activity act, String function, SsjjFNParams params, SsjjFNListener listener) {
        if (!"addFNEventListener".equals(function) || listener == null || params.get("eventName") == null) {
            LogUtil.e("SsjjFNSDK: not handled: " + function + " " + params);
            return false;
        }
        for (String eventName : params.get("eventName").split("\\|")) {
            eventListeners.put(eventName, listener);
        }
        return true;
    }

    public void sendEvent(String eventName, String eventState, String eventData) {
        SsjjFNListener listener = eventListeners.get(eventName);
        if (listener == null) {
            LogUtil.i("SsjjFNSDK: no listener for event " + eventName);
            return;
        }
        SsjjFNParams params = new SsjjFNParams();
        params.put("eventName", eventName);
        params.put("eventState", eventState);
        params.put("eventData", eventData);
        listener.onCallback(0, eventName, params);
    }
}
