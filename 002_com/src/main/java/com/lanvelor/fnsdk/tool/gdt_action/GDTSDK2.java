/*
 * Wraps the GDTAction reporting library as a lazily created singleton and mirrors selected reports
 * as custom events through SsjjFNLogManager. init sets hasInited only when both configured keys
 * are non-empty, and startApp and purchaseEvent check that flag before calling GDTAction; the
 * registration and custom action reports do not. Registration and second-day retention are each
 * guarded by a boolean stored through SharePrefUtils under one preference name. A purchase is
 * scaled by the configured rate and counted through GdtEventHelper.
 */
package com.lanvelor.fnsdk.tool.gdt_action;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.gdt.action.GDTAction;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNUtility;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.util.permission.GrantHelper;
import com.lanvelor.fnsdk.core.util.permission.PermissionMgr;

import org.json.JSONObject;

class GDTSDK2 {
    /**
     * Multiplier used instead when the configured rate is negative or not a number.
     */
    private static double DEFAULT_LOG_PRICE_RATE = 1.0d;
    private static final String FN_GDT_NEED_REGISTER_EVENT = "fn_gdt_have_register";
    private static final String FN_GDT_SHARENAME = "fn_gdt_share_action";
    /**
     * State written into the mirrored purchase event when the report is built; on failure it is
     * "err:" plus the exception message.
     */
    private static final String GDT_PURCHASE_SUC = "succ";
    private static final String UPDATE_SECOND_DAY = "is_need_update_second_dat";
    private static final String YD_EVENT = "gdthc";
    private static final String YD_PURCHASE_EVENT_NAME = "cz";
    private static final String YD_REG_EVENT_NAME = "reg";
    private static GDTSDK2 sInstance = null;
    /**
     * Read by startApp, purchaseEvent and DebugUtils.init, and false until init succeeds.
     */
    boolean hasInited = false;

    static GDTSDK2 getInstance() {
        if (sInstance == null) {
            synchronized (GDTSDK2.class) {
                if (sInstance == null) {
                    sInstance = new GDTSDK2();
                }
            }
        }
        return sInstance;
    }

    private GDTSDK2() {
    }

    void init(Context context) {
        // If either key is empty, hasInited stays false, so later startApp calls only log an error
        // and purchases are not sent.
        if (TextUtils.isEmpty(FNToolConfig.gdtActionSetID) || TextUtils.isEmpty(FNToolConfig.gdtAppSecretKey)) {
            LogUtil.i("New gdt params is empty, cancel init new gdt");
            this.hasInited = false;
            return;
        }
        GDTAction.init(context, FNToolConfig.gdtActionSetID, FNToolConfig.gdtAppSecretKey);
        this.hasInited = true;
        LogUtil.i("Init new gdt succ");
    }

    void startApp(Activity context) {
        if (this.hasInited) {
            startAppGDT(context);
            logInstallPreserver(context);
            return;
        }
        LogUtil.e("调用广点通startApp失败，没有调用广点通application的初始化方法...");
    }

    private void startAppGDT(Activity context) {
        try {
            LogUtil.i("GDT --> Start App");
            JSONObject object = new JSONObject();
            object.put("audience_type", 0);
            GDTAction.logAction("START_APP");
            logYdEvent(context, "jh", "jh succ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void purchaseEvent(Activity activity, SsjjFNProduct product) {
        String state;
        LogUtil.i("GDT --> Start purchaseEvent");
        // When GdtEventHelper.isNeedPostPurchase returns false, nothing is sent or mirrored.
        if (product == null || !this.hasInited || !GdtEventHelper.isNeedPostPurchase(activity)) {
            LogUtil.e("未初始化成功或非首次登陆，不需要进行回传...，hasInited：" + this.hasInited);
            return;
        }
        int price = 0;
        JSONObject valueJson = new JSONObject();
        try {
            if (product.price != null) {
                // The price string is read as whole units and turned into hundredths: "6" becomes
                // 600.0, and with rate "1" the reported value is 600. A non-numeric price throws
                // into the catch below, leaving price at 0.
                double priceSource = Double.parseDouble(product.price) * 100.0d;
                price = (int) convertAmountByRate(priceSource, FNToolConfig.logPayPriceRate);
                LogUtil.i("GDT --> purchase source:" + priceSource + ",after:" + price);
            }
            DebugUtils.toastPurchaseDebugInfo(activity, price, product.productName, product.productId);
            valueJson.put("value", price);
            valueJson.put("name", product.productName);
            valueJson.put("productId", product.productId);
            GDTAction.logAction("PURCHASE", valueJson);
            // Counted only after logAction returns, so a failed build does not raise the count.
            GdtEventHelper.addPostCount(activity);
            state = GDT_PURCHASE_SUC;
        } catch (Exception e) {
            e.printStackTrace();
            state = "err:" + e.getMessage();
            LogUtil.e("回传失败，回传json构建错误,道具名：" + product.productName + ",价格：" + product.price);
        }
        // Runs on both paths, so the mirrored event carries either succ or the error text.
        logYdPurchase(activity, price, product.productName, state);
        LogUtil.e("调用广点通充值日志追踪失败，");
    }

    void logRegisterEvent(Activity activity) {
        // The flag defaults to true, so the first call reports. It is cleared only after logAction
        // succeeds, and an exception leaves it set for the next attempt.
        if (SharePrefUtils.getBooleanParam(activity, FN_GDT_SHARENAME, FN_GDT_NEED_REGISTER_EVENT, true)) {
            try {
                JSONObject object = new JSONObject();
                String outerActionId = getOuterActionId(activity);
                object.put("outer_action_id", outerActionId);
                GDTAction.logAction("REGISTER", object);
                LogUtil.i("GDT --> 注册上报:" + outerActionId);
                logYdEvent(activity, YD_REG_EVENT_NAME, "reg|" + outerActionId);
                SharePrefUtils.setBooleanParam(activity, FN_GDT_SHARENAME, FN_GDT_NEED_REGISTER_EVENT, false);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        LogUtil.i("GDT->已经上报注册");
    }

    private void logYdEvent(Activity context, String eventName, String eventValue) {
        SsjjFNParams params = new SsjjFNParams();
        params.put("event", YD_EVENT);
        params.put("eventname", eventName);
        // Mirrored values go through checkValueLegal, so long values are truncated and a null
        // value becomes empty.
        params.put("eventvalue", checkValueLegal(eventValue));
        SsjjFNLogManager.getInstance().logCustomEvent(context, params, null);
        LogUtil.i("GDT -->yd  hui chuan:" + eventValue);
    }

    void actionLog(Activity act, SsjjFNParams params) {
        if (act != null) {
            // The name comes from the param_action_name key. The private overload skips an empty
            // or missing name, and a null activity skips everything.
            String actionName = params.get(FNToolAdapter.KEY_ACTION_NAME);
            LogUtil.i("调用自定义事件：" + actionName);
            actionLog(actionName);
        }
    }

    private void actionLog(String actionName) {
        if (!TextUtils.isEmpty(actionName)) {
            GDTAction.logAction(actionName);
        }
    }

    private double convertAmountByRate(double amount, String rateStr) {
        // Examples: amount 600 with rate "0.5" gives 300. Rate "-2" or "abc" falls back to 1.0 and
        // gives 600. Amount 0 gives 0, which is raised to the floor of 1. A negative amount
        // returns 0.
        if (amount < 0.0d) {
            return 0.0d;
        }
        double rate;
        try {
            rate = Double.parseDouble(rateStr);
            if (rate < 0.0d) {
                rate = DEFAULT_LOG_PRICE_RATE;
            }
        } catch (Exception e) {
            rate = DEFAULT_LOG_PRICE_RATE;
        }
        double newAmount = amount * rate;
        return newAmount < 1.0d ? 1.0d : newAmount;
    }

    private void logInstallPreserver(Activity activity) {
        // Sends the retention report only while the stored flag is still true and
        // GdtEventHelper.getIsSecondDay returns true. The flag is cleared after sending.
        if (SharePrefUtils.getBooleanParam(activity, FN_GDT_SHARENAME, UPDATE_SECOND_DAY, true) && GdtEventHelper.getIsSecondDay(activity)) {
            LogUtil.i("GDT --> 次留上报");
            try {
                JSONObject valueJson = new JSONObject();
                valueJson.put("length_of_stay", 1);
                GDTAction.logAction("START_APP", valueJson);
                SharePrefUtils.setBooleanParam(activity, FN_GDT_SHARENAME, UPDATE_SECOND_DAY, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void logYdPurchase(Activity activity, int payPrice, String productName, String state) {
        if (!TextUtils.isEmpty(productName)) {
            SsjjFNParams params = new SsjjFNParams();
            params.put("event", YD_EVENT);
            params.put("eventname", YD_PURCHASE_EVENT_NAME);
            // Fields are joined with pipes: price 600, name Gem and state succ give
            // "600|Gem|succ|" followed by the action set id.
            String eventValue = payPrice + "|" + productName + "|" + state + "|" + FNToolConfig.gdtActionSetID;
            params.put("eventvalue", checkValueLegal(eventValue));
            SsjjFNLogManager.getInstance().logCustomEvent(activity, params, null);
            LogUtil.i("GDT -->yd cz hui chuan:" + eventValue);
        }
    }

    private String checkValueLegal(String value) {
        if (!TextUtils.isEmpty(value)) {
            // A value longer than 64 characters is cut to its first 63.
            if (value.length() > 64) {
                value = value.substring(0, 63);
            }
        } else {
            value = "";
        }
        return value;
    }

    private static String getOuterActionId(Activity context) {
        String tmpOuterActionId = FNYybUtils.getIMEI(context);
        // Falls back to a generated id when the device id is unavailable, so outer_action_id is
        // never empty.
        if (TextUtils.isEmpty(tmpOuterActionId)) {
            tmpOuterActionId = FNYybUtils.getUniqueId();
        }
        LogUtil.i("GDT->OuterActionId:" + tmpOuterActionId);
        return tmpOuterActionId;
    }

    private void checkReadPhonePermission(final Activity context, final String permission, final IPermissionCallback callback) {
        // The rationale names the permission twice and the app name in a settings path; it is
        // handed to PermissionMgr when PermissionMgr asks for a rationale.
        final String msg = "为保证游戏正常运行，请开启" + permission + "权限，否则可能会影响游戏的正常运行。\n设置路径：设置->应用->" + SsjjFNUtility.getAppName(context) + "->权限->" + permission + "。";
        PermissionMgr.getInstance().checkPermissions(context, permission, new GrantHelper() {
            public void onGranted(String[] permissions) {
                LogUtil.i("onGranted permission");
                callback.onGranted();
            }

            public void onDenied(String[] permissions) {
                LogUtil.i("onDenied permission");
                callback.onDenied();
            }

            public String rationale(String[] permissions) {
                return msg;
            }
        });
    }

    interface IPermissionCallback {
        void onDenied();

        void onGranted();
    }
}
