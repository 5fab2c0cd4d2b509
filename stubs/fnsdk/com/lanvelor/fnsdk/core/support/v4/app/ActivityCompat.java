package com.lanvelor.fnsdk.core.support.v4.app;

import android.content.Context;
import android.os.Process;

/**
 * Replacement for the FN game SDK's copy of the support library's permission check, which can't
 * be had: the framework's check, 0 when granted.
 */
public class ActivityCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
