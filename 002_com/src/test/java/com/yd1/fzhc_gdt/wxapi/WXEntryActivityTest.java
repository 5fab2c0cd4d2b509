/*
 * Robolectric check that the WeChat sign-in and payment entries of this package both finish as
 * soon as they start from WeChat's result intent. Each entry passes the callback to a handler that
 * writes WXEventHandler log lines, and the test reads those lines by position.
 */
package com.yd1.fzhc_gdt.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Sends the action with an error code of 0. setup() runs create, start and resume, so
     * isFinishing reflects what the activity did during startup.
     */
    private static Activity startAsWeChat(Class<? extends Activity> entry) {
        Intent intent = new Intent("com.tencent.mm.action.RESULT");
        intent.putExtra("_wxapi_baseresp_errcode", 0);
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    @Test
    public void entriesStartFromWeChatAndHandTheCallbackOn() {
        assertTrue(startAsWeChat(WXEntryActivity.class).isFinishing());
        assertTrue(startAsWeChat(WXPayEntryActivity.class).isFinishing());
        String extras = ", extras: _wxapi_baseresp_errcode=0";
        assertEquals("com.yd1.fzhc_gdt.wxapi.WXEntryActivity callback: action=com.tencent.mm.action.RESULT" + extras,
                ShadowLog.getLogsForTag("WXEventHandler").get(0).msg);
        assertEquals("com.yd1.fzhc_gdt.wxapi.WXPayEntryActivity callback: action=com.tencent.mm.action.RESULT" + extras,
                ShadowLog.getLogsForTag("WXEventHandler").get(1).msg);
        assertEquals("pay result: unpaid, no payment was made", ShadowLog.getLogsForTag("WXEventHandler").get(2).msg);
    }
}
