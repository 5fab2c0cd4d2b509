/*
 * A runnable walk-through with no assertions. An adapter is initialised on a Robolectric activity
 * and a user logs in, then the SDK stub delivers a reg event. A purchase at price 6 and a LEVEL_UP
 * action are invoked, followed by a pause and a resume. Every captured log line, of every tag, is
 * printed in order.
 */
package com.lanvelor.fnsdk.tool.gdt_action;

import android.app.Activity;
import android.os.Environment;

import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The FN game SDK's part, played on Robolectric: the app starts (GdtApplication), the SDK loads the
 * plug-in and calls it as a game would, and the log lines show what was reported.
 * Run: mvn -q test -pl 002_com -Dtest=GdtPluginExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class GdtPluginExample {
    @Test
    public void run() {
        // Only the mounted state is set. The storage directory is left as Robolectric provides it,
        // and the LP file is written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FNToolAdapter plugin = new FNToolAdapter();

        plugin.init(activity, null);
        plugin.logLoginFinish("10001");
        // This reaches the plug-in only if init registered its listener through SsjjFNSDK.invoke.
        // Otherwise the stub logs that the event has no listener.
        SsjjFNSDK.getInstance().sendEvent("reg", "1", "uid=10001");

        SsjjFNProduct product = new SsjjFNProduct();
        product.price = "6";
        product.productName = "Gem";
        product.productId = "gem_60";
        SsjjFNParams pay = new SsjjFNParams();
        pay.putObj("param_pay_productinfo", product);
        plugin.invoke(activity, "func_logPayFinish", pay, null);

        SsjjFNParams action = new SsjjFNParams();
        action.put("param_action_name", "LEVEL_UP");
        plugin.invoke(activity, "func_logAction", action, null);

        plugin.onPause();
        plugin.onResume();

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
