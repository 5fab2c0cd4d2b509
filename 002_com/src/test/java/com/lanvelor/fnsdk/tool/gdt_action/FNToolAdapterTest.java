package com.lanvelor.fnsdk.tool.gdt_action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FNToolAdapterTest {
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void appStartInitialisesGdtWithConfiguredIdAndKey() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GdtApplication);
        assertEquals(List.of("init YOUR_GDT_ACTION_SET_ID YOUR_GDT_APP_SECRET_KEY"), logs("GDTAction"));
    }
}
