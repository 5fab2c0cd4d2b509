package com.lanvelor.fnsdk.core;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;

/**
 * Replacement for the FN game SDK's utilities, which can't be had: md5, the de/dd encoding of the
 * LP file (Base64 and its inverse), file reading and writing and the app's label.
 */
public class SsjjFNUtility {
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String de(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String dd(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    /**
     * Null when the file is absent or unreadable.
     */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveFile(String path, String content) {
        try {
            Files.write(new File(path).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LogUtil.e("saveFile " + path + ": " + e);
        }
    }

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
