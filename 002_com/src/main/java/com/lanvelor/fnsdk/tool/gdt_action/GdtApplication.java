/*
 * Initializes GDTSDK2 from Application.onCreate; startApp reports only after this has set
 * hasInited.
 */
package com.lanvelor.fnsdk.tool.gdt_action;

import android.app.Application;

import com.lanvelor.fnsdk.core.LogUtil;

public class GdtApplication extends Application {
    public void onCreate() {
        super.onCreate();
        LogUtil.i("广点通初始化...");
        GDTSDK2.getInstance().init(this);
    }
}
