/*
 * Shows debug toasts for the GDT plugin, but only when a marker file exists in the external
 * storage root and the read-storage permission is granted. init re-checks the file, caches the
 * result in a static flag, then toasts whether GDTSDK2 initialized. toastPurchaseDebugInfo only
 * reads that flag, so it stays silent until init has found the file.
 */
package com.lanvelor.fnsdk.tool.gdt_action;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.support.v4.app.ActivityCompat;

import java.io.File;

class DebugUtils {
    private static final String FN_GDT_DEBUG_FILE = "fntest.txt";
    /**
     * Resolved once when the class loads, so later changes to the external storage root are not
     * reflected in this path.
     */
    private static String FN_GDT_DEBUG_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + FN_GDT_DEBUG_FILE;
    private static boolean isDebugFileExist = false;
    private static final String TOAST_TAG = "广点通";

    /**
     * Refreshes the cached file check. toastPurchaseDebugInfo reads that cache, so this must run
     * first or purchase toasts never show.
     */
    static void init(final Activity activity) {
        if (isDebugFileExist(activity)) {
            // hasInited is set by GDTSDK2.init only when both GDT keys are non-empty, so this
            // branch reports whether that init succeeded.
            if (GDTSDK2.getInstance().hasInited) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(activity, "广点通初始化成功：actionId:" + FNToolConfig.gdtActionSetID + ",key:" + FNToolConfig.gdtAppSecretKey, Toast.LENGTH_LONG).show();
                    }
                });
                return;
            }
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(activity, "广点通未开启", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    static void toastPurchaseDebugInfo(final Activity activity, final int price, final String productName, final String productId) {
        // A null activity cannot post to the UI thread, and the flag stays false until init has
        // found the file.
        if (activity != null && isDebugFileExist) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(activity, "produceName:" + productName + ",price:" + price + ",producetId:" + productId, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * A null activity counts as a missing permission and also clears the cache.
     */
    private static boolean isDebugFileExist(Activity activity) {
        if (activity == null || ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.i("没有读取sd卡权限...");
            isDebugFileExist = false;
        } else {
            isDebugFileExist = new File(FN_GDT_DEBUG_FILE_PATH).exists();
        }
        return isDebugFileExist;
    }
}
