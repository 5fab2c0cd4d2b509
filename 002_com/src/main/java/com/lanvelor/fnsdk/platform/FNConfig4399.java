package com.lanvelor.fnsdk.platform;

/**
 * 4399平台配置信息
 */
public class FNConfig4399 {
	// 游戏ID
	public static String fn_gameId = "YOUR_GAME_ID";
	// 平台ID
	public static String fn_platformId = "1";
	// 平台标识: 4399
	public static String fn_platformTag = "4399";
	/**
	用于访问 4399 SDK 服务端接口的标识符
	*/
	public static String CLIENT_ID = "YOUR_CLIENT_ID";
	/**
	用于访问 4399 SDK 服务端接口的密钥
	*/
	public static String CLIENT_KEY = "YOUR_CLIENT_KEY";

	/**
	 * 小助手按钮位置
	 */
	public static String SWITCH_BTN_POSTION = "2";

	/**
	 * 要屏蔽小助手的渠道名
	 * 全部屏蔽使用 "all"，不屏蔽使用 “”
	 */
	public static String BAN_SHOW_ASSI = "";
	
	/**
	 * 要屏蔽logo和文案的渠道
	 * 全部屏蔽使用 "all"，不屏蔽使用 “”
	 */
	public static String HIDE_LOGO_CHANNELS = "all";
	
	/**
	 * 登陆成功后是否显示4399登陆渠道名称
	 */
	public static boolean SHOW_LOGIN_TOAST = true;
}
