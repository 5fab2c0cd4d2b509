/*
 * An empty subclass, so all of its behavior comes from the inherited event-handler activity,
 * unchanged.
 */
package com.yd1.fzhc_gdt.wxapi;

public class WXEntryActivity extends com.ssjjsy.sdk.wxapi.WXEventHandlerActivity {
}
