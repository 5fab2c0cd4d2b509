/*
 * Robolectric tests of the plug-in FNToolAdapter, run against the SDK stubs. The GDTAction stub
 * logs each report under the GDTAction tag, and the SDK stubs log under fnsdk. Each test drives
 * the adapter and then reads those log lines, the "fngdt" SharedPreferences and the LP file on the
 * simulated external storage. setUp gives every test a fresh, mounted storage folder, a reset uid
 * and a new activity and adapter, and restoreConfig puts the FNToolConfig statics back afterwards.
 * Most tests call init() first, which drops init's own log lines so that the assertions see only
 * what the test caused.
 */
package com.lanvelor.fnsdk.tool.gdt_action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.SsjjFNUtility;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.lib.sdk.FNParam;
import com.lanvelor.fnsdk.platform.FNConfig4399;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FNToolAdapterTest {
    /** One folder for every test: DebugUtils keeps the storage path it first sees. */
    private static final File SDCARD = Paths.get("target", "sdcard").toAbsolutePath().toFile();
    /**
     * Milliseconds in one hour, held as a long so that hours * HOUR uses long arithmetic. For
     * example, installedHoursAgo(30) moves the install time back 108,000,000 ms.
     */
    private static final long HOUR = 3600 * 1000L;

    private Activity activity;
    private FNToolAdapter adapter;

    @Before
    public void setUp() {
        // Clears the previous test's LP file and debug file first. Otherwise a saved first-login
        // time or the toast switch would carry over into this test.
        deleteTree(SDCARD);
        SDCARD.mkdirs();
        // Points Environment's external storage at SDCARD and reports it as mounted, so the
        // adapter writes its files where lpFile reads them.
        ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A static uid that would otherwise keep the previous test's login.
        GdtEventHelper.mUid = "";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new FNToolAdapter();
    }

    /**
     * The FNToolConfig fields are static and outlive a test. Tests that change them rely on this
     * reset, so the next test sees the values that other assertions expect, such as the action-set
     * id in the init log line.
     */
    @After
    public void restoreConfig() {
        FNToolConfig.gdtActionSetID = "YOUR_GDT_ACTION_SET_ID";
        FNToolConfig.logPayPriceRate = "1";
        FNToolConfig.isLogPayJustOneCount = false;
        FNToolConfig.isLogPayJustFirstDay = false;
    }

    /**
     * Deletes children first, because File.delete fails on a non-empty folder. listFiles gives
     * null for a plain file or a missing path, which ends the recursion, and failed deletes are
     * ignored.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Keeps the GDTAction lines for one action. The stub logs either the bare type or the type, a
     * space and its JSON, so "START_APP" matches both forms but not a longer type that only begins
     * with those letters.
     */
    private static List<String> gdtReports(String action) {
        List<String> reports = new ArrayList<>();
        for (String msg : logs("GDTAction")) {
            if (msg.equals(action) || msg.startsWith(action + " ")) {
                reports.add(msg);
            }
        }
        return reports;
    }

    /**
     * A substring search over the lines tagged fnsdk, which is where the LogUtil stub writes.
     */
    private static boolean fnLogged(String text) {
        for (String msg : logs("fnsdk")) {
            if (msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Initialises with a null listener and then clears every log. A test using this helper never
     * sees init's START_APP or activation event.
     */
    private void init() {
        adapter.init(activity, null);
        ShadowLog.clear();
    }

    /**
     * A String is stored with put, any other non-null object with putObj, and null leaves the key
     * absent. invoke must return true in every case, even when the product info is missing or
     * malformed.
     */
    private void pay(Object productInfo) {
        SsjjFNParams params = new SsjjFNParams();
        if (productInfo instanceof String) {
            params.put("param_pay_productinfo", (String) productInfo);
        } else if (productInfo != null) {
            params.putObj("param_pay_productinfo", productInfo);
        }
        assertTrue(adapter.invoke(activity, "func_logPayFinish", params, null));
    }

    /**
     * The price is a string, so tests can also pass a non-number such as "six".
     */
    private static SsjjFNProduct product(String price) {
        SsjjFNProduct product = new SsjjFNProduct();
        product.price = price;
        product.productName = "Gem";
        product.productId = "p1";
        return product;
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("fngdt", Context.MODE_PRIVATE);
    }

    /**
     * The file name is the md5 hex of the game id, platform id, uid and "tt", plus ".0", under
     * Android/data/com.fngame.lp on SDCARD. The text is decoded twice with dd before it is parsed.
     * For a missing file readFile gives null, dd then throws, and the test fails.
     */
    private JSONObject lpFile(String uid) throws Exception {
        String name = SsjjFNUtility.md5(FNConfig4399.fn_gameId + FNConfig4399.fn_platformId + uid + "tt") + ".0";
        String text = SsjjFNUtility.readFile(SDCARD + "/Android/data/com.fngame.lp/" + name);
        return new JSONObject(SsjjFNUtility.dd(SsjjFNUtility.dd(text)));
    }

    /**
     * Sets firstInstallTime in Robolectric's package info for this app, so the retention tests can
     * place the current time a given number of hours after install.
     */
    private void installedHoursAgo(long hours) {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .firstInstallTime = System.currentTimeMillis() - hours * HOUR;
    }

    @Test
    public void appStartInitialisesGdtWithConfiguredIdAndKey() {
        // Robolectric creates the application before each test, so GdtApplication has already
        // called GDTAction.init once with the configured id and key.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GdtApplication);
        assertEquals(List.of("init YOUR_GDT_ACTION_SET_ID YOUR_GDT_APP_SECRET_KEY"), logs("GDTAction"));
    }

    @Test
    public void emptyActionSetIdLeavesGdtOffForStartAndPurchase() {
        FNToolConfig.gdtActionSetID = "";
        // Running onCreate again with an empty id writes no second init line, so the only
        // GDTAction line is still the one from app start. The later start and purchase are
        // refused, and the adapter logs hasInited false.
        RuntimeEnvironment.getApplication().onCreate();
        adapter.init(activity, null);
        pay(product("6"));
        assertEquals(List.of("init YOUR_GDT_ACTION_SET_ID YOUR_GDT_APP_SECRET_KEY"), logs("GDTAction"));
        assertTrue(fnLogged("调用广点通startApp失败"));
        assertTrue(fnLogged("hasInited：false"));
    }

    @Test
    public void initReportsStartAppAndLogsActivation() {
        // The raw init is used here instead of init(), so the START_APP report and the activation
        // event (eventname=jh) that init writes stay visible.
        adapter.init(activity, null);
        assertEquals(List.of("START_APP"), gdtReports("START_APP"));
        assertTrue(fnLogged("logCustomEvent: "));
        assertTrue(fnLogged("eventname=jh"));
        assertTrue(fnLogged("eventvalue=jh succ"));
        assertTrue(fnLogged("event=gdthc"));
    }

    @Test
    public void sdkRegEventReportsRegisterOncePerInstall() throws Exception {
        init();
        SsjjFNSDK.getInstance().sendEvent("reg", "1", "uid=7");
        List<String> reports = gdtReports("REGISTER");
        assertEquals(1, reports.size());
        // The report's JSON follows the "REGISTER " prefix. Without phone-state permission the id
        // is 13 digits followed by 6 letters or digits. The same id goes to the FN log as "reg|"
        // plus the id.
        String id = new JSONObject(reports.get(0).substring("REGISTER ".length())).getString("outer_action_id");
        assertTrue(id, id.matches("\\d{13}[A-Za-z0-9]{6}"));
        assertTrue(fnLogged("eventvalue=reg|" + id));

        // A second reg event and a direct func_logRegFinish (which returns false) both add no
        // report, so registration is reported only once.
        SsjjFNSDK.getInstance().sendEvent("reg", "1", "uid=7");
        assertFalse(adapter.invoke(activity, "func_logRegFinish", new SsjjFNParams(), null));
        assertEquals(1, gdtReports("REGISTER").size());
    }

    @Test
    public void logRegFinishSendsImeiWhenPhoneStateGranted() {
        // With READ_PHONE_STATE granted and a device id set, that device id becomes the
        // outer_action_id in place of a generated one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("861234567890123");
        init();
        adapter.invoke(activity, "func_logRegFinish", new SsjjFNParams(), null);
        assertEquals(List.of("REGISTER {\"outer_action_id\":\"861234567890123\"}"), gdtReports("REGISTER"));
    }

    @Test
    public void otherSdkEventsAndStatesReportNothing() {
        init();
        // Only reg with state 1 leads to a report. Reg with state 0, login and pay write no
        // GDTAction line at all, although the arrival of the login event is still logged under
        // fnsdk.
        SsjjFNSDK.getInstance().sendEvent("reg", "0", "");
        SsjjFNSDK.getInstance().sendEvent("login", "1", "");
        SsjjFNSDK.getInstance().sendEvent("pay", "1", "");
        assertEquals(List.of(), logs("GDTAction"));
        assertTrue(fnLogged("receive event=login, state=1"));
    }

    @Test
    public void purchaseReportsValueNameAndIdAndCountsIt() throws Exception {
        init();
        adapter.logLoginFinish("42");
        pay(product("6"));
        // Price "6" at rate 1 gives value 600, which is price × 100 × rate. The value, name and
        // action-set id also go to the FN log, and the purchase count rises to 1 in both the prefs
        // and the LP file of uid 42.
        assertEquals(List.of("PURCHASE {\"value\":600,\"name\":\"Gem\",\"productId\":\"p1\"}"), gdtReports("PURCHASE"));
        assertTrue(fnLogged("eventvalue=600|Gem|succ|YOUR_GDT_ACTION_SET_ID"));
        assertTrue(fnLogged("eventname=cz"));
        assertEquals(1, prefs().getInt("fpaycount", 0));
        assertEquals(1, lpFile("42").getInt("pc"));
    }

    @Test
    public void purchaseTakesProductInfoInEachForm() {
        init();
        SsjjFNParams params = new SsjjFNParams();
        params.put("price", "1");
        params.put("productName", "Gem");
        params.put("productId", "p1");
        FNParam fnParam = new FNParam();
        fnParam.put("price", "2");
        fnParam.put("productName", "Gem");
        fnParam.put("productId", "p1");
        pay(params);
        // Product info given as SsjjFNParams, as FNParam or as a JSON string must give the same
        // kind of report. Prices 1, 2 and 3 give values 100, 200 and 300.
        pay(fnParam);
        pay("{\"price\":\"3\",\"productName\":\"Gem\",\"productId\":\"p1\"}");
        assertEquals(List.of(
                "PURCHASE {\"value\":100,\"name\":\"Gem\",\"productId\":\"p1\"}",
                "PURCHASE {\"value\":200,\"name\":\"Gem\",\"productId\":\"p1\"}",
                "PURCHASE {\"value\":300,\"name\":\"Gem\",\"productId\":\"p1\"}"), gdtReports("PURCHASE"));
    }

    @Test
    public void purchaseValueFollowsRateWithFallbacksAndFloor() {
        init();
        FNToolConfig.logPayPriceRate = "0.5";
        pay(product("6"));
        FNToolConfig.logPayPriceRate = "-2";
        pay(product("6"));
        FNToolConfig.logPayPriceRate = "abc";
        pay(product("6"));
        FNToolConfig.logPayPriceRate = "1";
        pay(product("0"));
        List<String> values = new ArrayList<>();
        for (String report : gdtReports("PURCHASE")) {
            values.add(report.replaceAll(".*\"value\":(\\d+).*", "$1"));
        }
        // Rate 0.5 gives 6 × 100 × 0.5 = 300. The negative rate "-2" and the non-number "abc" both
        // fall back to rate 1, giving 600. Price 0 gives 0, which is raised to the floor value of
        // 1.
        assertEquals(List.of("300", "600", "600", "1"), values);
    }

    @Test
    public void justOneCountReportsOnlyTheFirstPurchase() {
        FNToolConfig.isLogPayJustOneCount = true;
        init();
        // The second purchase is not reported, and the adapter logs its not-first text instead.
        pay(product("6"));
        pay(product("6"));
        assertEquals(1, gdtReports("PURCHASE").size());
        assertTrue(fnLogged("非首次登陆"));
    }

    @Test
    public void justFirstDayNeedsALoginToday() {
        FNToolConfig.isLogPayJustFirstDay = true;
        init();
        // A purchase counts only after a login that day. This first pay, made before
        // logLoginFinish, is dropped, and the second pay is reported.
        pay(product("6"));
        assertEquals(0, gdtReports("PURCHASE").size());
        adapter.logLoginFinish("42");
        pay(product("6"));
        assertEquals(1, gdtReports("PURCHASE").size());
    }

    @Test
    public void missingOrMalformedProductInfoReportsNothing() {
        init();
        // pay(null) leaves the key absent and is logged as not found. Broken JSON and the price
        // "six" fail as well. None of the three gives a PURCHASE report or raises the count, and
        // the non-number price reaches the FN log as value 0 with an error.
        pay(null);
        assertTrue(fnLogged("Not found param_pay_productinfo"));
        pay("{not json");
        pay(product("six"));
        assertEquals(List.of(), gdtReports("PURCHASE"));
        assertTrue(fnLogged("支付回传失败"));
        assertTrue(fnLogged("eventvalue=0|Gem|err:"));
        assertEquals(0, prefs().getInt("fpaycount", 0));
    }

    @Test
    public void customActionIsReportedUnlessNameIsEmpty() {
        init();
        SsjjFNParams params = new SsjjFNParams();
        params.put(FNToolAdapter.KEY_ACTION_NAME, "LEVEL_UP");
        assertTrue(adapter.invoke(activity, "func_logAction", params, null));
        // An empty params has no action name, so this second call reports nothing.
        adapter.invoke(activity, "func_logAction", new SsjjFNParams(), null);
        assertEquals(List.of("LEVEL_UP"), logs("GDTAction"));
    }

    @Test
    public void loginSavesFirstLoginTimeInPrefsAndUserFile() throws Exception {
        init();
        adapter.logLoginFinish("42");
        long first = prefs().getLong("flogin", -1);
        assertTrue(first > 0);
        assertEquals(first, lpFile("42").getLong("flt"));

        // After the prefs are wiped, a second login restores the same first-login time. The value
        // comes from the LP file, not from the current clock.
        prefs().edit().clear().commit();
        adapter.logLoginFinish("42");
        assertEquals(first, prefs().getLong("flogin", -1));
    }

    @Test
    public void resumeReportsStartAppAndNextDayRetentionOnce() {
        installedHoursAgo(30);
        adapter.login(activity);
        adapter.onResume();
        adapter.onResume();
        adapter.onPause();
        // Only one of the three START_APP reports carries length_of_stay 1, so the retention
        // report is sent once even though onResume runs twice. onPause logs the session end.
        assertEquals(List.of("START_APP", "START_APP {\"length_of_stay\":1}", "START_APP"), gdtReports("START_APP"));
        assertTrue(fnLogged("tencent_gdt --> onSessionEnd"));
    }

    @Test
    public void initReportsNextDayRetentionFromItsOwnActivity() {
        // 30 hours after install falls on the second day, so init alone reports START_APP and then
        // the retention report.
        installedHoursAgo(30);
        adapter.init(activity, null);
        assertEquals(List.of("START_APP", "START_APP {\"length_of_stay\":1}"), gdtReports("START_APP"));
    }

    @Test
    public void noRetentionOutsideTheSecondDay() {
        // 50 hours after install is past the second day, so init and onResume each report a plain
        // START_APP.
        installedHoursAgo(50);
        adapter.init(activity, null);
        adapter.onResume();
        assertEquals(List.of("START_APP", "START_APP"), gdtReports("START_APP"));
    }

    @Test
    public void supportsOnlyItsThreeFunctions() {
        // Only the three log functions are supported, and any other name gives false.
        assertTrue(adapter.isSurportFunc("func_logPayFinish"));
        assertTrue(adapter.isSurportFunc("func_logRegFinish"));
        assertTrue(adapter.isSurportFunc("func_logAction"));
        assertFalse(adapter.isSurportFunc("func_share"));
    }

    @Test
    public void debugFileAndPermissionShowToasts() throws Exception {
        // The debug file in the storage root, together with READ_EXTERNAL_STORAGE, turns on
        // toasts. init's toast names the action-set id, and the purchase toast shows the name, the
        // value 600 and the id.
        new File(SDCARD, "fntest.txt").createNewFile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        adapter.init(activity, null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("广点通初始化成功：actionId:YOUR_GDT_ACTION_SET_ID"));
        pay(product("6"));
        assertEquals("produceName:Gem,price:600,producetId:p1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noToastsWithoutStoragePermission() throws Exception {
        // The same debug file without the storage permission gives no toast at all.
        new File(SDCARD, "fntest.txt").createNewFile();
        adapter.init(activity, null);
        pay(product("6"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
