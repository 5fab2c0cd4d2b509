/*
 * An empty subclass that reuses the inherited pay event-handler activity exactly as it is.
 */
package com.yd1.fzhc_gdt.wxapi;

public class WXPayEntryActivity extends com.ssjjsy.sdk.wxapi.WXPayEventHandlerActivity {
}
