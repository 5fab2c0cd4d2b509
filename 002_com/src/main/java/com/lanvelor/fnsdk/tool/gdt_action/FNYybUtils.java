/*
 * Supplies the outer action id for the GDT register report. It is the device id when the
 * phone-state permission is granted, otherwise a millisecond timestamp followed by six random
 * characters.
 */
package com.lanvelor.fnsdk.tool.gdt_action;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.lanvelor.fnsdk.core.support.v4.app.ActivityCompat;

import java.util.Random;

public class FNYybUtils {
    static String getIMEI(Activity activity) {
        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // Returns null when the permission is missing or the lookup throws, which makes the
            // caller fall back to getUniqueId.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return tm.getDeviceId();
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static String getUniqueId() {
        // A 13-digit millisecond time followed by 6 random characters gives a 19-character id.
        return System.currentTimeMillis() + getRandomString(6);
    }

    private static String getRandomString(int length) {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each position picks one of three cases with equal odds. Cases 0 and 1 round a random
            // value over a 26-wide range and cast it to a char, and case 2 appends one digit from
            // 0 to 9.
            switch (random.nextInt(3)) {
                case 0:
                    sb.append((char) Math.round(Math.random() * 25.0d + 65.0d));
                    break;
                case 1:
                    sb.append((char) Math.round(Math.random() * 25.0d + 97.0d));
                    break;
                case 2:
                    sb.append(new Random().nextInt(10));
                    break;
            }
        }
        return sb.toString();
    }
}
