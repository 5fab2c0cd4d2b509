/*
 * Empty subclass that adds nothing and places the inherited WXEventHandlerActivity behaviour under
 * this package.
 */
package com.sy13.jzyhzxs.wxapi;

import com.ssjjsy.sdk.wxapi.WXEventHandlerActivity;

public class WXEntryActivity extends WXEventHandlerActivity {

}
