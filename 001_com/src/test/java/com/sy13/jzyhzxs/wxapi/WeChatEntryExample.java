/*
 * A runnable example rather than a check. It starts the sign-in entry with command type 1 and a
 * token, then the payment entry with command type 5 and error code 0, and prints every
 * WXEventHandler log line. It asserts nothing, so it passes whatever the handlers log.
 */
package com.sy13.jzyhzxs.wxapi;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * WeChat's part, played on Robolectric: it starts the app's sign-in and payment entries with their
 * results, and the handlers' log lines are printed.
 * Run: mvn -q test -pl 001_com -Dtest=WeChatEntryExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryExample {
    @Test
    public void run() {
        Intent login = new Intent();
        login.putExtra("_wxapi_command_type", 1);
        login.putExtra("_wxapi_sendauth_resp_token", "code-123");
        Robolectric.buildActivity(WXEntryActivity.class, login).setup();

        Intent pay = new Intent();
        pay.putExtra("_wxapi_command_type", 5);
        pay.putExtra("_wxapi_baseresp_errcode", 0);
        Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup();

        // Lines come out in logging order, so the sign-in entry's lines are printed before the
        // payment entry's.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WXEventHandler")) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
