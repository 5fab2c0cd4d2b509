/*
 * Thin wrappers that read and write single string, boolean and long values in a named private
 * SharedPreferences file. Every method first checks for a non-null context and a non-empty file
 * name and key. When that check fails, setters do nothing and getters return the caller's default,
 * except getStringParam, which returns null.
 */
package com.lanvelor.fnsdk.tool.gdt_action;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharePrefUtils {
    /**
     * apply() updates the in-memory values at once and writes to disk asynchronously, so a
     * following get sees the new value; putString with a null value removes the key.
     */
    public static void setStringParam(Context context, String sharePrefFileName, String key, String value) {
        if (context != null && !TextUtils.isEmpty(sharePrefFileName) && !TextUtils.isEmpty(key)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sharePrefFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * A stored value wins, and the default is used only when the key is absent or holds null, e.g.
     * an absent key with default "x" returns "x". Invalid arguments give null, not the default.
     */
    public static String getStringParam(Context context, String sharePrefFileName, String key, String value) {
        String result;
        if (context != null && !TextUtils.isEmpty(sharePrefFileName) && !TextUtils.isEmpty(key)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sharePrefFileName, Context.MODE_PRIVATE);
            result = sharedPreferences.getString(key, null);
            if (result == null) {
                result = value;
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Invalid arguments return the default unchanged; otherwise SharedPreferences supplies the
     * default when the key is absent.
     */
    public static boolean getBooleanParam(Context context, String sharePrefFileName, String key, boolean value) {
        boolean result;
        if (context != null && !TextUtils.isEmpty(sharePrefFileName) && !TextUtils.isEmpty(key)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sharePrefFileName, Context.MODE_PRIVATE);
            result = sharedPreferences.getBoolean(key, value);
        } else {
            result = value;
        }
        return result;
    }

    public static void setBooleanParam(Context context, String sharePrefFileName, String key, boolean value) {
        if (context != null && !TextUtils.isEmpty(sharePrefFileName) && !TextUtils.isEmpty(key)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sharePrefFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * Same contract as getBooleanParam; a key stored with another type makes getLong throw
     * ClassCastException.
     */
    public static long getLongParam(Context context, String sharePrefFileName, String key, long value) {
        long result;
        if (context != null && !TextUtils.isEmpty(sharePrefFileName) && !TextUtils.isEmpty(key)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sharePrefFileName, Context.MODE_PRIVATE);
            result = sharedPreferences.getLong(key, value);
        } else {
            result = value;
        }
        return result;
    }

    /**
     * Like setBooleanParam, writes nothing when the context, file name or key is invalid.
     */
    public static void setLongParam(Context context, String sharePrefFileName, String key, long value) {
        if (context != null && !TextUtils.isEmpty(sharePrefFileName) && !TextUtils.isEmpty(key)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sharePrefFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }
}
