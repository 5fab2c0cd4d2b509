/*
 * Plugs GDT action reporting into the host SDK as a tool adapter. init sends the start report,
 * shows debug status and subscribes to the SDK's reg, login and pay events. invoke routes three
 * named functions to GDTSDK2 for purchase, custom action and registration reports. The Activity
 * last passed to init, login or pay is kept and reused by onResume and logLoginFinish, and most
 * other lifecycle and platform hooks do nothing.
 */
package com.lanvelor.fnsdk.tool.gdt_action;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

import org.json.JSONObject;

public class FNToolAdapter extends SsjjFNAdapter {
    private static final String API_ACTION_LOG = "func_logAction";
    private static final String API_LOG_PAY_FINISH = "func_logPayFinish";
    private static final String FN_EVENT_LOGIN = "login";
    private static final String FN_EVENT_PAY = "pay";
    private static final String FN_EVENT_REG = "reg";
    private static final String FUNC_logRegFinish = "func_logRegFinish";
    static final String KEY_ACTION_NAME = "param_action_name";
    private static final String KEY_PRODUCT_INFO = "param_pay_productinfo";
    /**
     * Set by init, login and pay, and null until one of them runs; onResume and logLoginFinish use
     * whichever was stored last.
     */
    private Activity mActivity;
    private String mUid = "0";

    public boolean isSurportFunc(String function) {
        // These are the same three names that invoke checks for.
        return isIn(function, new String[]{API_LOG_PAY_FINISH, FUNC_logRegFinish, API_ACTION_LOG});
    }

    public void init(Activity act, SsjjFNInitListener listener) {
        LogUtil.i("tool: init -> " + FNToolConfig.fn_pluginTag);
        this.mActivity = act;
        // The start report is sent whether or not debug mode is on; startApp only logs an error if
        // GDTSDK2 was never initialized.
        GDTSDK2.getInstance().startApp(this.mActivity);
        // Must run during init so the debug-file flag is cached before any purchase toast is
        // attempted.
        DebugUtils.init(act);
        registerSdkEventListener(act);
    }

    public void setUserListener(SsjjFNUserListener listener) {
    }

    public boolean invoke(Activity act, String function, SsjjFNParams params, SsjjFNListener listener) {
        // Returns true for the pay and custom action functions; a name outside the three supported
        // ones returns false and does nothing.
        if (API_LOG_PAY_FINISH.equals(function)) {
            logPayFinish(act, params, listener);
            return true;
        } else if (API_ACTION_LOG.equals(function)) {
            GDTSDK2.getInstance().actionLog(act, params);
            return true;
        } else if (!FUNC_logRegFinish.equals(function)) {
            return false;
        } else {
            LogUtil.i("GDT --> 用户注册成功，进入广点通注册打点");
            // GDTSDK2 clears a stored flag after its first successful register report, so this
            // path and the reg event listener below do not both send it.
            GDTSDK2.getInstance().logRegisterEvent(act);
            return false;
        }
    }

    private void registerSdkEventListener(final Activity activity) {
        SsjjFNParams params = new SsjjFNParams();
        // Pipe-separated event names to subscribe to; only reg with state "1" is acted on, and the
        // others are just logged.
        params.put("eventName", "reg|login|pay");
        SsjjFNSDK.getInstance().invoke(activity, "addFNEventListener", params, new SsjjFNListener() {
            public void onCallback(int retCode, String msg, SsjjFNParams params) {
                String eventName = params.get("eventName");
                String eventState = params.get("eventState");
                LogUtil.i("GDT-> receive event=" + eventName + ", state=" + eventState + ", data=" + params.get("eventData"));
                // Calling equalsIgnoreCase on the constant tolerates a null eventName or
                // eventState without throwing.
                if (FN_EVENT_REG.equalsIgnoreCase(eventName) && "1".equalsIgnoreCase(eventState)) {
                    GDTSDK2.getInstance().logRegisterEvent(activity);
                }
            }
        });
    }

    public void showFloatBar(Activity act) {
    }

    public void hideFloatBar(Activity act) {
    }

    public void login(Activity act) {
        this.mActivity = act;
    }

    public void logout(Activity act) {
    }

    public void exit(SsjjFNExitListener listener) {
        LogUtil.i("tool: exit");
    }

    public void logLoginFinish(String uid) {
        this.mUid = uid;
        // saveFirstLoginTime receives mActivity, which is null if neither init nor login has run
        // before this.
        GdtEventHelper.mUid = uid;
        GdtEventHelper.saveFirstLoginTime(this.mActivity);
        LogUtil.i("tool: logLoginFinish(" + uid + ")");
    }

    public void pay(Activity act, SsjjFNProduct product, SsjjFNPayListener listener) {
        this.mActivity = act;
    }

    public void share(Activity act) {
    }

    public void switchUser(Activity act) {
    }

    public void logCreateRole(String serverId, String serverName, String roleId, String roleName) {
    }

    public void logSelectServer(String serverId, String serverName, String roleId) {
    }

    public void logRoleLevel(String roleId, String roleLevel) {
    }

    public void logEnterGame(String serverId, String serverName, String roleId, String roleName, String roleLevel) {
    }

    public void showUserCenter(Activity act) {
    }

    public void showBBS(Activity act) {
    }

    public void showGameCenter(Activity act) {
    }

    public void onResume() {
        log("onSessionStart");
        // Re-sends the start report on every resume, using the stored Activity.
        GDTSDK2.getInstance().startApp(this.mActivity);
    }

    public void onPause() {
        log("onSessionEnd");
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void setOauthData(Activity activity, String data) {
    }

    public void checkAndUpdateVersion(Activity act, SsjjFNUpdateListener listener) {
    }

    public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void log(String msg) {
        LogUtil.i("tencent_gdt --> " + msg);
    }

    private void logPayFinish(Activity act, SsjjFNParams params, SsjjFNListener listener) {
        LogUtil.i("调用广点通支付回传...");
        // The product info may be stored as an object or as a string value, so the object slot is
        // tried first and the string slot second.
        Object object = params.getObj(KEY_PRODUCT_INFO);
        if (object == null) {
            object = params.get(KEY_PRODUCT_INFO);
        }
        LogUtil.i("param_pay_productinfo: " + object);
        if (object == null) {
            LogUtil.e("Not found param_pay_productinfo, params=" + params);
        }
        SsjjFNProduct product = null;
        // Four input shapes are accepted: an SsjjFNProduct is used as is, SsjjFNParams and FNParam
        // are converted through JSON, and a String is parsed as a JSON object. Anything else
        // leaves product null.
        if (object instanceof SsjjFNProduct) {
            product = (SsjjFNProduct) object;
        } else if (object instanceof SsjjFNParams) {
            product = new SsjjFNProduct();
            product.fromJson(((SsjjFNParams) object).toJson());
        } else if (object instanceof FNParam) {
            product = new SsjjFNProduct();
            product.fromJson(((FNParam) object).toJson());
        } else if (object instanceof String) {
            try {
                JSONObject json = new JSONObject((String) object);
                product = new SsjjFNProduct();
                product.fromJson(json);
            } catch (Exception e) {
                // A malformed JSON string is swallowed here and ends in the null-product error
                // below.
                e.printStackTrace();
            }
        }
        if (product == null) {
            LogUtil.e("Product is null. Not found param_pay_productinfo, params=" + params);
        }
        if (product != null) {
            // purchaseEvent applies its own init and GdtEventHelper checks before sending.
            GDTSDK2.getInstance().purchaseEvent(act, product);
        } else {
            LogUtil.e("支付回传失败，研发传入参数有误....");
        }
    }
}
