package com.lanvelor.fnsdk.tool.gdtaction;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int fnsdk_demo_app_icon = 0x7f020063;
	}

	public static final class id {
		public static final int btn_yyb_free_pwd_login = 0x7f0c0076;
		public static final int btn_yyb_login_with_qq = 0x7f0c0073;
		public static final int btn_yyb_login_with_weixin = 0x7f0c0074;
		public static final int btn_yyb_query_myInfo = 0x7f0c0075;
		public static final int btn_yyb_show_notice = 0x7f0c0072;
		public static final int checkbox_foucs_use_normal_update = 0x7f0c0064;
		public static final int checkbox_use_newupdate = 0x7f0c0063;
		public static final int fn_btn_360_antiaddiction = 0x7f0c006c;
		public static final int fn_btn_360_realname = 0x7f0c006b;
		public static final int fn_btn_360_share = 0x7f0c006d;
		public static final int fn_btn_add_param = 0x7f0c00c2;
		public static final int fn_btn_bbs = 0x7f0c0059;
		public static final int fn_btn_bdgame_queryLoginUserAuthenticateState = 0x7f0c0084;
		public static final int fn_btn_changwan_nearbyUser = 0x7f0c0083;
		public static final int fn_btn_djcheck = 0x7f0c00a5;
		public static final int fn_btn_djcheckloop = 0x7f0c00a6;
		public static final int fn_btn_djconfig = 0x7f0c00a2;
		public static final int fn_btn_djconfirm = 0x7f0c00a8;
		public static final int fn_btn_djgetorder = 0x7f0c00a9;
		public static final int fn_btn_djpay = 0x7f0c00a3;
		public static final int fn_btn_djsetlistener = 0x7f0c00a1;
		public static final int fn_btn_exit = 0x7f0c0061;
		public static final int fn_btn_game_center = 0x7f0c0058;
		public static final int fn_btn_gfan_loginGuest = 0x7f0c0078;
		public static final int fn_btn_gfan_modifyUser = 0x7f0c0077;
		public static final int fn_btn_hide_float = 0x7f0c005b;
		public static final int fn_btn_invoke = 0x7f0c00c0;
		public static final int fn_btn_log_create_role = 0x7f0c0087;
		public static final int fn_btn_log_custom_event = 0x7f0c008a;
		public static final int fn_btn_log_enter_game = 0x7f0c0089;
		public static final int fn_btn_log_finish_login = 0x7f0c0085;
		public static final int fn_btn_log_role_level = 0x7f0c0088;
		public static final int fn_btn_log_select_server = 0x7f0c0086;
		public static final int fn_btn_log_test = 0x7f0c005e;
		public static final int fn_btn_login = 0x7f0c0053;
		public static final int fn_btn_login_tencent = 0x7f0c00bc;
		public static final int fn_btn_login_wechat = 0x7f0c00ba;
		public static final int fn_btn_login_weibo = 0x7f0c00be;
		public static final int fn_btn_logout = 0x7f0c005c;
		public static final int fn_btn_logout_tencent = 0x7f0c00bd;
		public static final int fn_btn_logout_wechat = 0x7f0c00bb;
		public static final int fn_btn_logout_weibo = 0x7f0c00bf;
		public static final int fn_btn_momo_feed = 0x7f0c0082;
		public static final int fn_btn_momo_feedshare = 0x7f0c007d;
		public static final int fn_btn_momo_friend_list = 0x7f0c0079;
		public static final int fn_btn_momo_friendshare = 0x7f0c007e;
		public static final int fn_btn_momo_hide_user_center_logo = 0x7f0c0080;
		public static final int fn_btn_momo_share = 0x7f0c007c;
		public static final int fn_btn_momo_show_user_center = 0x7f0c0081;
		public static final int fn_btn_momo_show_user_center_logo = 0x7f0c007f;
		public static final int fn_btn_momo_userInfo_other = 0x7f0c007b;
		public static final int fn_btn_momo_userInfo_personal = 0x7f0c007a;
		public static final int fn_btn_pay = 0x7f0c0054;
		public static final int fn_btn_share = 0x7f0c0065;
		public static final int fn_btn_share_image_path = 0x7f0c00b8;
		public static final int fn_btn_share_image_path_with_text = 0x7f0c00b9;
		public static final int fn_btn_share_image_url = 0x7f0c00b7;
		public static final int fn_btn_share_link = 0x7f0c00b6;
		public static final int fn_btn_share_text = 0x7f0c00b5;
		public static final int fn_btn_showInsert = 0x7f0c0068;
		public static final int fn_btn_showMedia = 0x7f0c0069;
		public static final int fn_btn_show_float = 0x7f0c005a;
		public static final int fn_btn_special = 0x7f0c0067;
		public static final int fn_btn_switch = 0x7f0c005d;
		public static final int fn_btn_tengxun_wxlogin = 0x7f0c006f;
		public static final int fn_btn_test_djpay = 0x7f0c0066;
		public static final int fn_btn_uc_show_vip = 0x7f0c006e;
		public static final int fn_btn_update = 0x7f0c0062;
		public static final int fn_btn_user_center = 0x7f0c0057;
		public static final int fn_btn_yyb_share = 0x7f0c0070;
		public static final int fn_btn_yyb_share_with_photo = 0x7f0c0071;
		public static final int fn_cb_openPayconfig = 0x7f0c0055;
		public static final int fn_cb_open_log_config = 0x7f0c005f;
		public static final int fn_content_layout = 0x7f0c0052;
		public static final int fn_edit_coinName = 0x7f0c009a;
		public static final int fn_edit_ext = 0x7f0c0096;
		public static final int fn_edit_money = 0x7f0c0094;
		public static final int fn_edit_productCount = 0x7f0c009c;
		public static final int fn_edit_productDesc = 0x7f0c0099;
		public static final int fn_edit_productId = 0x7f0c0097;
		public static final int fn_edit_productName = 0x7f0c0098;
		public static final int fn_edit_rate = 0x7f0c009b;
		public static final int fn_edit_roleId = 0x7f0c009e;
		public static final int fn_edit_roleLevel = 0x7f0c009f;
		public static final int fn_edit_roleName = 0x7f0c009d;
		public static final int fn_edit_serverId = 0x7f0c0095;
		public static final int fn_edt_event = 0x7f0c0091;
		public static final int fn_edt_event_name = 0x7f0c0092;
		public static final int fn_edt_event_value = 0x7f0c0093;
		public static final int fn_edt_func = 0x7f0c00c1;
		public static final int fn_edt_role_id = 0x7f0c008e;
		public static final int fn_edt_role_level = 0x7f0c0090;
		public static final int fn_edt_role_name = 0x7f0c008f;
		public static final int fn_edt_server_id = 0x7f0c008b;
		public static final int fn_edt_server_name = 0x7f0c008c;
		public static final int fn_edt_user_name = 0x7f0c008d;
		public static final int fn_et_check_time = 0x7f0c00a7;
		public static final int fn_et_order = 0x7f0c00ab;
		public static final int fn_et_pay_price = 0x7f0c00a4;
		public static final int fn_et_status = 0x7f0c00aa;
		public static final int fn_log_view = 0x7f0c0060;
		public static final int fn_payView = 0x7f0c0056;
		public static final int fn_share_btn_image_path = 0x7f0c00b2;
		public static final int fn_share_btn_thumb_path = 0x7f0c00b4;
		public static final int fn_share_edt_desc = 0x7f0c00ae;
		public static final int fn_share_edt_image_path = 0x7f0c00b1;
		public static final int fn_share_edt_image_url = 0x7f0c00b0;
		public static final int fn_share_edt_link = 0x7f0c00af;
		public static final int fn_share_edt_thumb_path = 0x7f0c00b3;
		public static final int fn_share_edt_title = 0x7f0c00ad;
		public static final int fn_sp_order_selector = 0x7f0c00ac;
		public static final int fn_test_special_api_frame = 0x7f0c00c3;
		public static final int fn_tv_msg = 0x7f0c00a0;
		public static final int fn_tv_msg_bottom = 0x7f0c006a;
		public static final int root = 0x7f0c0051;
	}

	public static final class layout {
		public static final int fnsdk_demo_activity_main = 0x7f030000;
		public static final int fnsdk_demo_log = 0x7f030001;
		public static final int fnsdk_demo_pay = 0x7f030002;
		public static final int fnsdk_demo_test_djpay = 0x7f030003;
		public static final int fnsdk_demo_test_share = 0x7f030004;
		public static final int fnsdk_demo_test_special_api = 0x7f030005;
	}

	public static final class string {
		public static final int fnsdk_demo_app_name = 0x7f040034;
	}
}
