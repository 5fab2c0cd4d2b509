/*
 * Empty subclass that adds nothing and places the inherited WXPayEventHandlerActivity behaviour
 * under this package.
 */
package com.sy13.jzyhzxs.wxapi;

import com.ssjjsy.sdk.wxapi.WXPayEventHandlerActivity;

public class WXPayEntryActivity extends WXPayEventHandlerActivity {
}
