/*
 * Static plugin settings: the action set id and key that GDTSDK2.init requires to be non-empty,
 * and the string rate that scales purchase values.
 */
package com.lanvelor.fnsdk.tool.gdt_action;

public class FNToolConfig {
    public static String fn_pluginId = "124";
    public static boolean isLogPayJustFirstDay = false;
    public static boolean isLogPayJustOneCount = false;
    public static String logPayPriceRate = "1";
    public static String fn_pluginTag = "gdt_action";
    public static String gdtActionSetID = "YOUR_GDT_ACTION_SET_ID";
    public static String gdtAppSecretKey = "YOUR_GDT_APP_SECRET_KEY";
}
