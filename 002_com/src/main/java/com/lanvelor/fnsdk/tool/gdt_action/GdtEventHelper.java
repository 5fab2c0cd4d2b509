/*
 * Decides whether a purchase should be posted and keeps the state that decision needs: the first
 * login time and the count of posted purchases. Each value is stored both in the "fngdt"
 * SharedPreferences and in a per-user file on external storage, reached through getLPInfoPath,
 * getLPInfo and saveLPInfo. Readers prefer the file and fall back to preferences, while writers
 * reconcile both copies. File access needs a non-empty mUid, so it must be set before saving.
 */
package com.lanvelor.fnsdk.tool.gdt_action;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNUtility;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;

class GdtEventHelper {
	/**
	 * Contents of the per-user file; -1 means not loaded, while a key missing from the file's JSON
	 * reads back as 0.
	 */
	static class LPInfo {
		public long firstLoginTime = -1; // 第一次登录时间
		public int payCount = -1; // 支付次数

		public boolean hasSaveLogin() {
			return firstLoginTime > 0;
		}
	}

	/**
	 * Names the per-user file; while it is empty, file reads return null and file writes are
	 * skipped.
	 */
	public static String mUid = "";

	private static final int POST_PAY_MAX_COUNT = 1;

	private static final String SP_FILE_NAME = "fngdt";

	private static final String SP_KEY_FIRST_LOGIN = "flogin";
	private static final String SP_KEY_POST_PAY_COUNT = "fpaycount";

	private static final String KEY_FIRST_LOGIN_TIME = "flt";
	private static final String KEY_PAY_COUNT = "pc";

	/**
	 * False once the post limit is reached; otherwise, with isLogPayJustFirstDay set, true only on
	 * the calendar day of the stored first login, and true in every other case.
	 */
	static boolean isNeedPostPurchase(Context context) {
		boolean needSend = false;

		if (isPostCountReached(context, POST_PAY_MAX_COUNT)) {
			needSend = false;
		} else {
			if (FNToolConfig.isLogPayJustFirstDay) {
				long firstLoginTime = getFirstLoginTime(context);
				LogUtil.i("首次登录时间：" + firstLoginTime);

				needSend = isFirstLoginDay(new Date(firstLoginTime));
				LogUtil.i("是否是第一次登陆的日子:" + needSend);
			} else {
				needSend = true;
			}
		}

		return needSend;
	}

	/**
	 * Takes the larger of the preference and file counts, adds one and writes it to both, e.g. 0
	 * and 2 give 3. Without a file, payCount is -1, so the preference count wins.
	 */
	static void addPostCount(Context context) {
		LPInfo info = getLPInfo(context, mUid);
		if (info == null) {
			info = new LPInfo();
		}

		SharedPreferences sp = context.getSharedPreferences(SP_FILE_NAME,
				Context.MODE_PRIVATE);
		int count = sp.getInt(SP_KEY_POST_PAY_COUNT, 0);
		LogUtil.i("cur post pay time sp: " + count + ", sd: " + info.payCount);
		if (info.payCount > count) {
			count = info.payCount;
		}
		count++;

		sp.edit().putInt(SP_KEY_POST_PAY_COUNT, count).apply();

		info.payCount = count;
		saveLPInfo(info, mUid);
	}

	/**
	 * Each store is filled only when it is empty, copying the other store's time if it has one and
	 * otherwise using now, so an existing time is never replaced.
	 */
	static void saveFirstLoginTime(Context context) {
		LPInfo info = getLPInfo(context, mUid);
		if (info == null) {
			info = new LPInfo();
		}

		long curTime = System.currentTimeMillis();
		long firstLoginTime = -1;
		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences(SP_FILE_NAME,
					Context.MODE_PRIVATE);
			if (sp != null) {
				firstLoginTime = sp.getLong(SP_KEY_FIRST_LOGIN, -1);

				if (firstLoginTime <= 0) {
					if (info.hasSaveLogin()) {
						curTime = info.firstLoginTime;
					}
					sp.edit().putLong(SP_KEY_FIRST_LOGIN, curTime).apply();

					LogUtil.i("first login save time:" + curTime);
				}
			}
		}

		if (!info.hasSaveLogin()) {
			if (firstLoginTime > 0) {
				info.firstLoginTime = firstLoginTime;
			} else {
				info.firstLoginTime = curTime;
			}
			saveLPInfo(info, mUid);
		}
	}

	/**
	 * Compares yyyyMMdd strings in the default time zone, so 23:50 and 00:10 the next day count as
	 * different days.
	 */
	private static boolean isFirstLoginDay(Date date) {
		@SuppressWarnings("deprecation")
		Date nowDate = new Date(System.currentTimeMillis());

		LogUtil.i("day:" + System.currentTimeMillis());

		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		String nowDay = format.format(nowDate);
		String day = format.format(date);

		LogUtil.i("day:" + day + ",nowDay:" + nowDay);

		return day.equals(nowDay);
	}

	/**
	 * Skips the write without a login time or a uid; the JSON goes twice through SsjjFNUtility.de,
	 * and if that throws the plain JSON is saved.
	 */
	static void saveLPInfo(LPInfo info, String uid) {
		if (info == null || !info.hasSaveLogin() || uid == null || uid.length() == 0) {
			return;
		}

		String filePath = getLPInfoPath(
				FNInfo.getValue("fngid"),
				FNInfo.getValue("fnpid"), uid);
		if (filePath == null || filePath.length() == 0) {
			return;
		}

		SsjjFNParams fp = new SsjjFNParams();
		fp.putObj(KEY_FIRST_LOGIN_TIME, info.firstLoginTime);
		fp.putObj(KEY_PAY_COUNT, info.payCount);

		String jsonStr = fp.toJson();
		try {
			jsonStr = SsjjFNUtility.de(SsjjFNUtility.de(jsonStr));
		} catch (Exception e) {
		}

		SsjjFNUtility.saveFile(filePath, jsonStr);
	}

	/**
	 * Checks the file first, then preferences; -1 means nothing stored, -3 no preferences object,
	 * -2 a null context.
	 */
	static long getFirstLoginTime(Context context) {
		LPInfo info = getLPInfo(context, mUid);
		if (info != null && info.hasSaveLogin()) {
			return info.firstLoginTime;
		}

		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences(SP_FILE_NAME,
					Context.MODE_PRIVATE);
			if (sp != null) {
				return sp.getLong(SP_KEY_FIRST_LOGIN, -1);
			} else {
				return -3;
			}
		} else {
			return -2;
		}
	}

	/**
	 * Reads what saveLPInfo writes, passing it twice through SsjjFNUtility.dd; no path, empty text
	 * or a failure there returns null.
	 */
	static LPInfo getLPInfo(Context context, String uid) {
		if (uid == null || uid.length() == 0) {
			return null;
		}

		String filePath = getLPInfoPath(
				FNInfo.getValue("fngid"),
				FNInfo.getValue("fnpid"), uid);
		if (filePath == null || filePath.length() == 0) {
			return null;
		}

		String jsonStr = SsjjFNUtility.readFile(filePath);
		if (jsonStr == null || jsonStr.length() == 0) {
			return null;
		}

		String infoJson = null;
		try {
			infoJson = SsjjFNUtility.dd(SsjjFNUtility.dd(jsonStr));
		} catch (Exception e) {
			infoJson = null;
		}

		if (infoJson == null || infoJson.length() == 0) {
			return null;
		}

		SsjjFNParams fp = new SsjjFNParams();
		fp.fromJson(infoJson);

		LPInfo info = new LPInfo();
		info.firstLoginTime = fp.get(KEY_FIRST_LOGIN_TIME, Long.valueOf(0));
		info.payCount = fp.get(KEY_PAY_COUNT, Integer.valueOf(0));
		return info;
	}

	/**
	 * Empty when storage is not mounted or mkdirs throws; the file name is the md5 of game id, pay
	 * id, uid and a fixed suffix, plus ".0", so each user gets a separate file.
	 */
	static String getLPInfoPath(String gameId, String payId, String uid) {
		String path = "";

		if (!(Environment.getExternalStorageState())
				.equals(Environment.MEDIA_MOUNTED)) {
			return path;
		}

		String fileDir = Environment.getExternalStorageDirectory()
				+ "/Android/data/com.fngame.lp";

		File dir = new File(fileDir);
		if (!dir.exists()) {
			try {
				dir.mkdirs();
			} catch (Exception e) {
				LogUtil.i(e.getClass() + " " + e);
				return path;
			}
		}

		String fileName = SsjjFNUtility.md5(gameId + payId + uid + "tt") + ".0";
		path = fileDir + "/" + fileName;

		return path;
	}

	/**
	 * Never reached with the count limit off; with a limit of 1, a single counted post is enough.
	 */
	private static boolean isPostCountReached(Context context, int maxCount) {
		if (FNToolConfig.isLogPayJustOneCount) {
			int curCount = getPostPayCount(context);
			return curCount >= maxCount;
		} else {
			return false;
		}
	}

	/**
	 * A file count of 0 or more wins, else the preference count, defaulting to 0.
	 */
	private static int getPostPayCount(Context context) {
		LPInfo info = getLPInfo(context, mUid);
		if (info != null && info.payCount >= 0) {
			return info.payCount;
		}

		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences(SP_FILE_NAME,
					Context.MODE_PRIVATE);
			return sp.getInt(SP_KEY_POST_PAY_COUNT, 0);
		} else {
			return 0;
		}
	}

	/**
	 * Uses integer division by 86,400,000 ms: 30 hours since install gives 1 and true, 50 hours
	 * gives 2. A failed lookup leaves -1, so false.
	 */
	public static boolean getIsSecondDay(Activity activity) {
		int intervalDay = -1;
		PackageInfo packageInfo;
		try {
			packageInfo = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0);
			if (packageInfo != null) {
				LogUtil.i("首次安装时间为：" + packageInfo.firstInstallTime);
				intervalDay = (int) ((new java.util.Date().getTime() - packageInfo.firstInstallTime) / (1000 * 60 * 60 * 24));
				LogUtil.i("安装天数" + intervalDay);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (intervalDay == 1);
	}
}
