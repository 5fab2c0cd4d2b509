package com.lanvelor.fnsdk.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Replacement for the FN game SDK's parameter map, which can't be had: strings and objects under
 * string keys, to and from JSON.
 */
public class SsjjFNParams {
    private final HashMap<String, Object> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public void putObj(String key, Object value) {
        values.put(key, value);
    }

    public Object getObj(String key) {
        return values.get(key);
    }

    /**
     * The value typed as the default: numbers are converted to a Long or Integer default; a
     * missing value or one of another type gives the default.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        Object value = values.get(key);
        if (value instanceof Number && def instanceof Long) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        if (value instanceof Number && def instanceof Integer) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        return def != null && def.getClass().isInstance(value) ? (T) value : def;
    }

    public String toJson() {
        return new JSONObject(values).toString();
    }

    public void fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, object.get(key));
            }
        } catch (JSONException e) {
            LogUtil.e("SsjjFNParams: not JSON: " + json);
        }
    }

    public String toString() {
        return values.toString();
    }
}
