package com.lanvelor.fnsdk.core.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.lanvelor.fnsdk.core.support.v4.app.ActivityCompat;

/**
 * Replacement for the FN game SDK's permission manager, which can't be had: a granted permission
 * calls onGranted, any other onDenied.
 */
public class PermissionMgr {
    private static PermissionMgr sInstance;

    public static synchronized PermissionMgr getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionMgr();
        }
        return sInstance;
    }

    public void checkPermissions(Activity activity, String permission, GrantHelper helper) {
        String[] permissions = {permission};
        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            helper.onGranted(permissions);
        } else {
            helper.onDenied(permissions);
        }
    }
}
