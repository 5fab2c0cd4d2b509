package com.lanvelor.fnsdk.lib.sdk;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Replacement for the FN game SDK's string parameter map, which can't be had.
 */
public class FNParam extends HashMap<String, String> {
    public String toJson() {
        return new JSONObject(this).toString();
    }
}
