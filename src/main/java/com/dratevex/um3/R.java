package com.dratevex.um3;

public final class R {

    // aapt v1 gives type 0x01 to attr only, so anim and attr trade type bytes (0x01 <-> 0x04).
    public static final class anim {
        public static int left_in = 0x7f04001d;
        public static int left_out = 0x7f04001e;
        public static int loading_anim = 0x7f040023;
        public static int right_in = 0x7f040043;
        public static int right_out = 0x7f040044;
    }

    public static final class array {
        public static int my_coll_tab = 0x7f030006;
    }

    public static final class attr {
        public static int direction = 0x7f0101cc;
        public static int end_color = 0x7f010212;
        public static int inside_color = 0x7f0102e3;
        public static int max_progress = 0x7f0103da;
        public static int outside_color = 0x7f01043f;
        public static int outside_radius = 0x7f010440;
        public static int progress = 0x7f010476;
        public static int progress_insde_width = 0x7f010479;
        public static int progress_text_color = 0x7f01047a;
        public static int progress_text_size = 0x7f01047b;
        public static int progress_width = 0x7f01047c;
        public static int sidebar_lazy_respond = 0x7f01051f;
        public static int sidebar_max_offset = 0x7f010520;
        public static int sidebar_position = 0x7f010521;
        public static int sidebar_text_alignment = 0x7f010522;
        public static int sidebar_text_color = 0x7f010523;
        public static int sidebar_text_size = 0x7f010524;
        public static int start_color = 0x7f010586;
        public static int wheelview_dividerColor = 0x7f0106dd;
        public static int wheelview_dividerWidth = 0x7f0106de;
        public static int wheelview_gravity = 0x7f0106df;
        public static int wheelview_lineSpacingMultiplier = 0x7f0106e0;
        public static int wheelview_textColorCenter = 0x7f0106e1;
        public static int wheelview_textColorOut = 0x7f0106e2;
        public static int wheelview_textSize = 0x7f0106e3;
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int btn_text_colors = 0x7f060029;
        public static int color_000000 = 0x7f060035;
        public static int color_007AFF = 0x7f060036;
        public static int color_00BDFC = 0x7f060037;
        public static int color_062E28 = 0x7f060038;
        public static int color_0B1264 = 0x7f060039;
        public static int color_0B1264_60 = 0x7f06003a;
        public static int color_0B1264_70 = 0x7f06003b;
        public static int color_13062E = 0x7f06003c;
        public static int color_1617D6_10 = 0x7f06003d;
        public static int color_1FB6DC_15 = 0x7f06003e;
        public static int color_2454C6_15 = 0x7f06003f;
        public static int color_2C259E = 0x7f060040;
        public static int color_2DC970_15 = 0x7f060041;
        public static int color_2E3683 = 0x7f060042;
        public static int color_333333 = 0x7f060043;
        public static int color_333333_00 = 0x7f060044;
        public static int color_333333_30 = 0x7f060045;
        public static int color_333333_50 = 0x7f060046;
        public static int color_333333_90 = 0x7f060047;
        public static int color_36C1F6 = 0x7f06004d;
        public static int color_36C1F6_20 = 0x7f06004e;
        public static int color_36C1F6_55 = 0x7f06004f;
        public static int color_40499C = 0x7f060050;
        public static int color_494E93 = 0x7f060051;
        public static int color_5C65B8 = 0x7f060052;
        public static int color_6198FA_15 = 0x7f060053;
        public static int color_648CFA_15 = 0x7f060054;
        public static int color_666666 = 0x7f060055;
        public static int color_714CFF = 0x7f060056;
        public static int color_7340FF = 0x7f060057;
        public static int color_7340FF_15 = 0x7f060058;
        public static int color_7340FF_50 = 0x7f060059;
        public static int color_7340FF_70 = 0x7f06005a;
        public static int color_7340FF_80 = 0x7f06005b;
        public static int color_7933CF_15 = 0x7f06005c;
        public static int color_808080 = 0x7f06005d;
        public static int color_8084AD = 0x7f06005e;
        public static int color_8358F6 = 0x7f06005f;
        public static int color_8588B1 = 0x7f060060;
        public static int color_999999 = 0x7f060061;
        public static int color_9C84FB_15 = 0x7f060062;
        public static int color_9e9e9e = 0x7f060063;
        public static int color_AFB5ED = 0x7f060064;
        public static int color_B2B2B2 = 0x7f060065;
        public static int color_CCCCCC = 0x7f060066;
        public static int color_CCCCCC_50 = 0x7f060067;
        public static int color_CCD1FF = 0x7f060068;
        public static int color_CDBCFB = 0x7f060069;
        public static int color_D1CEFF = 0x7f06006a;
        public static int color_D9D7FF = 0x7f06006b;
        public static int color_D9D9D9 = 0x7f06006c;
        public static int color_D9E3FF = 0x7f06006d;
        public static int color_DB4916_15 = 0x7f06006e;
        public static int color_DDDBFF = 0x7f06006f;
        public static int color_DDDDDD = 0x7f060070;
        public static int color_E0E1ED = 0x7f060071;
        public static int color_E3D9FF = 0x7f060072;
        public static int color_E3E5F6 = 0x7f060073;
        public static int color_E6E3ED = 0x7f060074;
        public static int color_E7EDFC = 0x7f060075;
        public static int color_E8E1FF = 0x7f060076;
        public static int color_EBA032_15 = 0x7f060077;
        public static int color_ECEEFF = 0x7f060078;
        public static int color_EDEDED = 0x7f060079;
        public static int color_EDF1FA = 0x7f06007a;
        public static int color_EDF2FF = 0x7f06007b;
        public static int color_EFEBFF = 0x7f06007c;
        public static int color_F0F4FF = 0x7f06007d;
        public static int color_F1AD38 = 0x7f06007e;
        public static int color_F1EBFF = 0x7f06007f;
        public static int color_F2F1FD = 0x7f060080;
        public static int color_F2F2FF = 0x7f060081;
        public static int color_F2F7FF = 0x7f060082;
        public static int color_F2FCFF = 0x7f060083;
        public static int color_F3F3FF = 0x7f060084;
        public static int color_F5FFF9 = 0x7f060085;
        public static int color_F6F6F6 = 0x7f060086;
        public static int color_F6F7FB = 0x7f060087;
        public static int color_F7F7F7 = 0x7f060088;
        public static int color_F8F9FA = 0x7f060089;
        public static int color_F9F5FF = 0x7f06008a;
        public static int color_F9F9FC = 0x7f06008b;
        public static int color_FC6B9C_20 = 0x7f06008c;
        public static int color_FC6B9C_40 = 0x7f06008d;
        public static int color_FEEAC1 = 0x7f06008e;
        public static int color_FEFAF3 = 0x7f06008f;
        public static int color_FF1919 = 0x7f060090;
        public static int color_FF6666 = 0x7f060091;
        public static int color_FF6868_15 = 0x7f060092;
        public static int color_FF689B = 0x7f060093;
        public static int color_FFE8E8 = 0x7f060094;
        public static int color_FFECEE = 0x7f060095;
        public static int color_FFEEFB = 0x7f060096;
        public static int color_FFF5F5 = 0x7f060097;
        public static int color_FFF7F5 = 0x7f060098;
        public static int color_FFF7F7 = 0x7f060099;
        public static int color_FFFBF5 = 0x7f06009a;
        public static int color_FFFFFF = 0x7f06009b;
        public static int color_FFFFFF_30 = 0x7f06009c;
        public static int color_f5f6f7 = 0x7f06009d;
        public static int color_f7f8f9 = 0x7f06009e;
        public static int home_navigation_text_color = 0x7f060123;
        public static int purple_200 = 0x7f060497;
        public static int purple_500 = 0x7f060498;
        public static int purple_700 = 0x7f060499;
        public static int teal_200 = 0x7f0604ab;
        public static int teal_700 = 0x7f0604ac;
        public static int white = 0x7f0604d9;
        public static int transparent_00 = 0x7f060400;
        public static int color_333333_60 = 0x7f060700;
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int text_size_10 = 0x7f070439;
        public static int text_size_12 = 0x7f07043a;
        public static int text_size_13 = 0x7f07043b;
        public static int text_size_14 = 0x7f07043c;
        public static int text_size_16 = 0x7f07043d;
        public static int text_size_18 = 0x7f07043e;
        public static int text_size_20 = 0x7f07043f;
        public static int text_size_22 = 0x7f070440;
        public static int text_size_24 = 0x7f070441;
        public static int text_size_26 = 0x7f070442;
        public static int text_size_28 = 0x7f070443;
        public static int text_size_30 = 0x7f070444;
        public static int text_size_32 = 0x7f070445;
        public static int text_size_8 = 0x7f070446;
    }

    public static final class drawable {
        public static int bg_0b1264_70_circle_100_null_1 = 0x7f0800e2;
        public static int bg_0b1264_circle_100 = 0x7f0800e3;
        public static int bg_0b1264_null_circle_2 = 0x7f0800e4;
        public static int bg_333333_50_circle_100 = 0x7f0800e5;
        public static int bg_333333_60_circle_12 = 0x7f0800e6;
        public static int bg_333333_80_bottom_circle_16 = 0x7f0800e7;
        public static int bg_36c1f6_20_circle_8 = 0x7f0800e8;
        public static int bg_36c1f6_55_circle_8 = 0x7f0800e9;
        public static int bg_40499c_circle_100 = 0x7f0800ea;
        public static int bg_494e93_circle_100 = 0x7f0800eb;
        public static int bg_5c65b8_circle_100 = 0x7f0800ec;
        public static int bg_5c65b8_circle_6 = 0x7f0800ed;
        public static int bg_5c65bb_circle_50_null__1 = 0x7f0800ee;
        public static int bg_5c66b8_circle_4 = 0x7f0800ef;
        public static int bg_5c66b8_circle_br_4 = 0x7f0800f0;
        public static int bg_7340ff_15_circle_2_or_12 = 0x7f0800f1;
        public static int bg_7340ff_50_circle_100 = 0x7f0800f2;
        public static int bg_7340ff_50_circle_12 = 0x7f0800f3;
        public static int bg_7340ff_80_circle_100 = 0x7f0800f4;
        public static int bg_7340ff_circle_100 = 0x7f0800f5;
        public static int bg_7340ff_circle_100_null_1 = 0x7f0800f6;
        public static int bg_7340ff_circle_12 = 0x7f0800f7;
        public static int bg_7340ff_circle_12_null = 0x7f0800f8;
        public static int bg_7340ff_circle_12_null_1 = 0x7f0800f9;
        public static int bg_7340ff_circle_16 = 0x7f0800fa;
        public static int bg_7340ff_circle_4 = 0x7f0800fb;
        public static int bg_7340ff_circle_8_null = 0x7f0800fc;
        public static int bg_7340ff_end_circle_12 = 0x7f0800fd;
        public static int bg_8358f6_circle_100_null_1 = 0x7f0800fe;
        public static int bg_999999_circle_50_null_1 = 0x7f0800ff;
        public static int bg_btn_next = 0x7f080100;
        public static int bg_cccccc_50_circle_4_null_1 = 0x7f080101;
        public static int bg_cccccc_circle_100 = 0x7f080102;
        public static int bg_cccccc_circle_12 = 0x7f080103;
        public static int bg_cccccc_circle_50_null_1 = 0x7f080104;
        public static int bg_cccccc_circle_8 = 0x7f080105;
        public static int bg_ccd1ff_circle_8 = 0x7f080106;
        public static int bg_d1ceff_to_ffffff = 0x7f080108;
        public static int bg_d9d9_circle_100 = 0x7f080109;
        public static int bg_d9e3ff_to_e3d9ff_circle_8 = 0x7f08010a;
        public static int bg_e0e1ed_circle_4 = 0x7f08010b;
        public static int bg_e3e5f6_to_ffffff = 0x7f08010c;
        public static int bg_e6e3ed_circle_12_null = 0x7f08010d;
        public static int bg_e6e3ed_circle_8_null = 0x7f08010e;
        public static int bg_e6e3ed_end_circle_12 = 0x7f08010f;
        public static int bg_eceeff_circle_8_null_5c65b8_1 = 0x7f080110;
        public static int bg_eceeff_top_circle_24 = 0x7f080111;
        public static int bg_ededed_circle_100 = 0x7f080112;
        public static int bg_edf2ff_circle_23_null_e7edfc_1 = 0x7f080113;
        public static int bg_f1ebff_circle_100 = 0x7f080114;
        public static int bg_f2f1fd_to_ffeefb_circle_24 = 0x7f080115;
        public static int bg_f5f6f7_circle_100 = 0x7f080116;
        public static int bg_f5f6f7_circle_12 = 0x7f080117;
        public static int bg_f5f6f7_circle_12_7340ff_null_4 = 0x7f080118;
        public static int bg_f6f7fb_circle_12 = 0x7f080119;
        public static int bg_f6f7fb_circle_24_null_dash_333333_4 = 0x7f08011a;
        public static int bg_f8f9fa_circle_8 = 0x7f08011b;
        public static int bg_f9f9fc_circle_100 = 0x7f08011c;
        public static int bg_f9f9fc_circle_12 = 0x7f08011d;
        public static int bg_f9f9fc_circle_12_null_cccccc = 0x7f08011e;
        public static int bg_f9f9fc_circle_8 = 0x7f08011f;
        public static int bg_f9f9fc_top_circle_16 = 0x7f080120;
        public static int bg_fc6b9c_20_circle_8 = 0x7f080121;
        public static int bg_fc6b9c_40_circle_8 = 0x7f080122;
        public static int bg_fefaf3_circle_100 = 0x7f080123;
        public static int bg_ff666666_circle = 0x7f080124;
        public static int bg_ff6666_circle_100 = 0x7f080125;
        public static int bg_ff6666_circle_100_null_1 = 0x7f080126;
        public static int bg_fff7f7_to_ffe8e8_circle_24 = 0x7f080127;
        public static int bg_ffffff_bottom_circle_24 = 0x7f080128;
        public static int bg_ffffff_bottom_circle_8 = 0x7f080129;
        public static int bg_ffffff_circle_12 = 0x7f08012a;
        public static int bg_ffffff_circle_12_7340ff_null_4 = 0x7f08012b;
        public static int bg_ffffff_circle_12_null_ccccc50_1 = 0x7f08012c;
        public static int bg_ffffff_circle_12_null_cccccc = 0x7f08012d;
        public static int bg_ffffff_circle_16 = 0x7f08012e;
        public static int bg_ffffff_circle_24 = 0x7f08012f;
        public static int bg_ffffff_circle_32 = 0x7f080130;
        public static int bg_ffffff_circle_4_null_ccccc_1 = 0x7f080131;
        public static int bg_ffffff_circle_8 = 0x7f080132;
        public static int bg_ffffff_circle_8_null_cccccc_1 = 0x7f080133;
        public static int bg_ffffff_top_circle_16 = 0x7f080134;
        public static int bg_ffffff_top_circle_24 = 0x7f080135;
        public static int bg_language_levele = 0x7f080136;
        public static int bg_language_levele_square = 0x7f080137;
        public static int bg_phone_input = 0x7f080138;
        public static int bg_radio_btn = 0x7f080139;
        public static int bg_rb_status = 0x7f08013a;
        public static int bg_record = 0x7f08013b;
        public static int bg_red_circle_6 = 0x7f08013c;
        public static int bg_sex_select = 0x7f08013e;
        public static int bg_sex_select_ffffff = 0x7f08013f;
        public static int bg_word_ar = 0x7f080140;
        public static int bg_word_de = 0x7f080141;
        public static int bg_word_en = 0x7f080142;
        public static int bg_word_es = 0x7f080143;
        public static int bg_word_fr = 0x7f080144;
        public static int bg_word_hi = 0x7f080145;
        public static int bg_word_it = 0x7f080146;
        public static int bg_word_ja = 0x7f080147;
        public static int bg_word_ko = 0x7f080148;
        public static int bg_word_pt = 0x7f080149;
        public static int bg_word_ru = 0x7f08014a;
        public static int btn_7340_cccc_circle_100 = 0x7f08014b;
        public static int btn_7340ff_circle_100 = 0x7f08014c;
        public static int btn_7340ff_circle_12 = 0x7f08014d;
        public static int btn_bg_7340ff_to_333333_50_circle_100 = 0x7f08014e;
        public static int btn_code = 0x7f080153;
        public static int gif_check_word_d = 0x7f0801ca;
        public static int gif_check_word_p = 0x7f0801cb;
        public static int gray_t1_frame = 0x7f0801d7;
        public static int ic_about_me = 0x7f0801e2;
        public static int ic_add_friend = 0x7f0801e3;
        public static int ic_add_friend_333333 = 0x7f0801e4;
        public static int ic_add_msg = 0x7f0801e5;
        public static int ic_address_location = 0x7f0801e6;
        public static int ic_address_refresh = 0x7f0801e7;
        public static int ic_audit_img_cn = 0x7f0801e9;
        public static int ic_audit_img_en = 0x7f0801ea;
        public static int ic_back_white = 0x7f0801eb;
        public static int ic_bot_info = 0x7f0801ec;
        public static int ic_boy = 0x7f0801ed;
        public static int ic_camera = 0x7f0801f4;
        public static int ic_cb_select = 0x7f0801f5;
        public static int ic_chat_down = 0x7f0801f6;
        public static int ic_chat_null = 0x7f0801f7;
        public static int ic_checkbox_checked = 0x7f0801f8;
        public static int ic_checkbox_unchecked = 0x7f0801f9;
        public static int ic_close = 0x7f0801fc;
        public static int ic_close_lang = 0x7f0801fd;
        public static int ic_content_add = 0x7f0801fe;
        public static int ic_content_edit = 0x7f0801ff;
        public static int ic_copy = 0x7f080200;
        public static int ic_copy_13 = 0x7f080201;
        public static int ic_copy_uuid = 0x7f080202;
        public static int ic_copy_white = 0x7f080203;
        public static int ic_default_head = 0x7f080204;
        public static int ic_delete_account_circle = 0x7f080205;
        public static int ic_delete_account_trangle = 0x7f080206;
        public static int ic_delete_input = 0x7f080207;
        public static int ic_delete_input_bebfce = 0x7f080208;
        public static int ic_down_arrowhead = 0x7f080209;
        public static int ic_down_arrowhead_24 = 0x7f08020a;
        public static int ic_edit = 0x7f08020b;
        public static int ic_emoji = 0x7f08020c;
        public static int ic_error_image = 0x7f08020d;
        public static int ic_filter_s = 0x7f080210;
        public static int ic_filter_unselected = 0x7f080211;
        public static int ic_friend_request_null = 0x7f080212;
        public static int ic_friends_add = 0x7f080213;
        public static int ic_girl = 0x7f080214;
        public static int ic_ground_down = 0x7f080215;
        public static int ic_head_bg = 0x7f080216;
        public static int ic_hi = 0x7f080217;
        public static int ic_home_friend = 0x7f080218;
        public static int ic_home_friend_selected = 0x7f080219;
        public static int ic_home_friend_un_selected = 0x7f08021a;
        public static int ic_home_ground = 0x7f08021b;
        public static int ic_home_ground_selected = 0x7f08021c;
        public static int ic_home_ground_unselected = 0x7f08021d;
        public static int ic_home_mine = 0x7f08021e;
        public static int ic_home_mine_selected = 0x7f08021f;
        public static int ic_home_mine_un_selected = 0x7f080220;
        public static int ic_home_um3 = 0x7f080221;
        public static int ic_home_um3_selected = 0x7f080222;
        public static int ic_home_um3_unselected = 0x7f080223;
        public static int ic_info_address = 0x7f080224;
        public static int ic_info_comple_line = 0x7f080225;
        public static int ic_info_complete = 0x7f080226;
        public static int ic_info_height = 0x7f080227;
        public static int ic_info_mbti = 0x7f080228;
        public static int ic_info_more = 0x7f080229;
        public static int ic_info_notice = 0x7f08022a;
        public static int ic_info_school = 0x7f08022b;
        public static int ic_info_star = 0x7f08022c;
        public static int ic_info_work = 0x7f08022d;
        public static int ic_invite_airplane = 0x7f08022e;
        public static int ic_invite_bg = 0x7f08022f;
        public static int ic_invite_dv = 0x7f080230;
        public static int ic_invite_friend = 0x7f080231;
        public static int ic_item_selected = 0x7f080232;
        public static int ic_language_checked = 0x7f080234;
        public static int ic_language_rating_selected = 0x7f080235;
        public static int ic_language_rating_unselected = 0x7f080236;
        public static int ic_language_selected = 0x7f080237;
        public static int ic_language_vd = 0x7f080238;
        public static int ic_launcher_background = 0x7f080239;
        public static int ic_launcher_foreground = 0x7f08023a;
        public static int ic_left_arrowhead_white = 0x7f08023b;
        public static int ic_line = 0x7f08023c;
        public static int ic_loading = 0x7f08023d;
        public static int ic_location = 0x7f08023e;
        public static int ic_login_line = 0x7f08023f;
        public static int ic_mine_agreement = 0x7f080243;
        public static int ic_mine_constact = 0x7f080244;
        public static int ic_mine_language = 0x7f080245;
        public static int ic_mine_priviy = 0x7f080246;
        public static int ic_mine_setting = 0x7f080247;
        public static int ic_more = 0x7f080248;
        public static int ic_more_info = 0x7f080249;
        public static int ic_msg_audio = 0x7f08024a;
        public static int ic_msg_audio_failed = 0x7f08024b;
        public static int ic_msg_audio_failed_12 = 0x7f08024c;
        public static int ic_msg_audio_red = 0x7f08024d;
        public static int ic_msg_hide = 0x7f08024e;
        public static int ic_msg_loading = 0x7f08024f;
        public static int ic_msg_not_firend = 0x7f080250;
        public static int ic_msg_red = 0x7f080251;
        public static int ic_msg_send_fialed = 0x7f080252;
        public static int ic_msg_text_hide = 0x7f080253;
        public static int ic_my_daily = 0x7f080259;
        public static int ic_my_lang = 0x7f08025a;
        public static int ic_my_qa = 0x7f08025b;
        public static int ic_name_edit = 0x7f08025c;
        public static int ic_network_error = 0x7f08025d;
        public static int ic_notice_check = 0x7f08025e;
        public static int ic_notification = 0x7f08025f;
        public static int ic_notification_hi = 0x7f080260;
        public static int ic_open_ontify = 0x7f080261;
        public static int ic_original_text = 0x7f080262;
        public static int ic_original_text_un = 0x7f080263;
        public static int ic_original_text_un_ccc = 0x7f080264;
        public static int ic_photo = 0x7f080265;
        public static int ic_photo_default = 0x7f080266;
        public static int ic_photo_delete = 0x7f080267;
        public static int ic_photo_error = 0x7f080268;
        public static int ic_photo_retry = 0x7f080269;
        public static int ic_photo_retry_bg = 0x7f08026a;
        public static int ic_pic_download = 0x7f08026b;
        public static int ic_proun = 0x7f08026c;
        public static int ic_proun_8358 = 0x7f08026d;
        public static int ic_red_circle = 0x7f08026e;
        public static int ic_red_circle_8 = 0x7f08026f;
        public static int ic_right_7340ff = 0x7f080270;
        public static int ic_right_arrow_24 = 0x7f080271;
        public static int ic_right_arrowhead = 0x7f080272;
        public static int ic_right_arrowhead_333 = 0x7f080273;
        public static int ic_right_arrowhead_333_50 = 0x7f080274;
        public static int ic_search = 0x7f080275;
        public static int ic_search_null = 0x7f080277;
        public static int ic_search_uuid = 0x7f080278;
        public static int ic_sentence_collect_un = 0x7f080279;
        public static int ic_sentence_collected = 0x7f08027a;
        public static int ic_sentence_delete = 0x7f08027b;
        public static int ic_setting = 0x7f08027c;
        public static int ic_sex_boy = 0x7f08027d;
        public static int ic_sex_boy_10 = 0x7f08027e;
        public static int ic_sex_girl = 0x7f08027f;
        public static int ic_sex_girl_10 = 0x7f080280;
        public static int ic_share_link = 0x7f080281;
        public static int ic_smile = 0x7f080282;
        public static int ic_square_lang = 0x7f080283;
        public static int ic_step_four = 0x7f080284;
        public static int ic_step_one = 0x7f080285;
        public static int ic_step_three = 0x7f080286;
        public static int ic_step_two = 0x7f080287;
        public static int ic_switch_thumb = 0x7f080288;
        public static int ic_target_level_s = 0x7f080289;
        public static int ic_target_level_square_s = 0x7f08028a;
        public static int ic_target_level_square_u = 0x7f08028b;
        public static int ic_target_level_u = 0x7f08028c;
        public static int ic_trangle = 0x7f08028d;
        public static int ic_um3 = 0x7f08028e;
        public static int ic_user_chat = 0x7f08028f;
        public static int ic_user_hi = 0x7f080290;
        public static int ic_user_waiting = 0x7f080291;
        public static int ic_voice_p = 0x7f080292;
        public static int ic_voice_selected = 0x7f080293;
        public static int ic_word_ar = 0x7f080294;
        public static int ic_word_close = 0x7f080295;
        public static int ic_word_coll_false = 0x7f080296;
        public static int ic_word_coll_true = 0x7f080297;
        public static int ic_word_de = 0x7f080298;
        public static int ic_word_en = 0x7f080299;
        public static int ic_word_es = 0x7f08029a;
        public static int ic_word_fr = 0x7f08029b;
        public static int ic_word_hi = 0x7f08029c;
        public static int ic_word_it = 0x7f08029d;
        public static int ic_word_ja = 0x7f08029e;
        public static int ic_word_ko = 0x7f08029f;
        public static int ic_word_pt = 0x7f0802a0;
        public static int ic_word_ru = 0x7f0802a1;
        public static int line_afb5ed_6_6 = 0x7f0802ab;
        public static int line_cccccc_6_6 = 0x7f0802ac;
        public static int msg_play_left = 0x7f0802c4;
        public static int msg_play_right = 0x7f0802c5;
        public static int pb_cccccc_to_7340ff_h6 = 0x7f0802f9;
        public static int pb_cdbcf8_to_8358f6_circle_100 = 0x7f0802fa;
        public static int rating_bar_progress = 0x7f08033c;
        public static int sb_thum = 0x7f080340;
        public static int scrollerbar_bg = 0x7f080341;
        public static int scrollerbar_fo = 0x7f080342;
        public static int square_laoding = 0x7f080343;
        public static int switch_thumb = 0x7f080346;
        public static int switch_thumb_s = 0x7f080347;
        public static int switch_thumb_un = 0x7f080348;
        public static int switch_track = 0x7f080349;
    }

    public static final class string {
        public static int app_name = 0x7f120000;
        public static int tv_mm_dd = 0x7f120001;
        public static int tv_yesterday = 0x7f120002;
        public static int tv_edu_primary = 0x7f120003;
        public static int tv_edu_junior_high = 0x7f120004;
        public static int tv_edu_high_school = 0x7f120005;
        public static int tv_edu_associate = 0x7f120006;
        public static int tv_edu_bachelor = 0x7f120007;
        public static int tv_edu_master = 0x7f120008;
        public static int tv_edu_doctor = 0x7f120009;
        public static int tv_msg_send_failed = 0x7f120200;
        public static int tv_you_are_not_friend_with_him = 0x7f120201;
        public static int tv_http_time_out = 0x7f120100;
        public static int tv_too_much_times = 0x7f120101;
        public static int tv_user_agreement_ = 0x7f120400;
        public static int tv_privacy_policy_ = 0x7f120401;
        public static int tv_disagree = 0x7f120402;
        public static int tv_aggrement_first_1 = 0x7f120403;
        public static int tv_and = 0x7f120404;
        public static int tv_aggrement_first_2 = 0x7f120405;
        public static int tv_agreement_first_3 = 0x7f120406;
        public static int tv_click_to_switch_to_change = 0x7f120407;
        public static int tv_dissagree_second = 0x7f120408;
        public static int tv_agreement_second_1 = 0x7f120409;
        public static int tv_agreement_second_2 = 0x7f12040a;
        public static int tv_friend_invite_you_f = 0x7f12040b;
        public static int tv_friend_invite_you = 0x7f12040c;
        public static int tv_um3_desc = 0x7f12040d;
        public static int tv_start_to_chat = 0x7f12040e;
        public static int tv_login_and_register = 0x7f12040f;
        public static int tv_first_privacy_title = 0x7f120410;
        public static int tv_agree_and_continue = 0x7f120411;
        public static int tv_you_need_read_and_agree = 0x7f120412;
        public static int tv_please_click_agree_to_login = 0x7f120413;
        public static int tv_privacy_tips_title = 0x7f120414;
        public static int tv_all_info_in_throse = 0x7f120415;
        public static int tv_count_time = 0x7f120416;
        public static int tv_i_have_readed_and_agree = 0x7f120417;
        public static int tv_plz_input_right_code = 0x7f120418;
        public static int tv_plz_input_right_phone = 0x7f120419;
        public static int tv_privacy_policy = 0x7f12041a;
        public static int tv_send_code = 0x7f12041b;
        public static int tv_user_agreement = 0x7f12041c;
        public static int tv_input_phone_hint = 0x7f12041d;
        public static int tv_input_code_hint = 0x7f12041e;
        public static int tv_login_title = 0x7f12041f;
        public static int tv_login = 0x7f120420;
        public static int tv_headimg_need_less_than_10m = 0x7f120700;
        public static int tv_permission_msg = 0x7f120701;
        public static int tv_allow = 0x7f120702;
        public static int tv_deny = 0x7f120703;
        public static int tv_msg_will_be_clear = 0x7f120704;
        public static int tv_chat_send = 0x7f120705;
        public static int tv_chat_photo = 0x7f120706;
        public static int tv_chat_camera = 0x7f120707;
        public static int tv_chat_original = 0x7f120708;
        public static int tv_chat_translate = 0x7f120709;
        public static int tv_chat_setting_t = 0x7f12070a;
        public static int tv_collect_toast_word = 0x7f12070b;
        public static int tv_collect_toast_sentence = 0x7f12070c;
        public static int tv_msg_show_translate = 0x7f12070d;
        public static int tv_translating = 0x7f12070e;
        public static int tv_translate_failed = 0x7f12070f;
        public static int tv_plz_update_vip_to_trans = 0x7f120710;
        public static int tv_audio_failed_to_retry = 0x7f120711;
        public static int tv_msg_send_failed_retry = 0x7f120712;
        public static int tv_msg_send_failed_audit = 0x7f120713;
        public static int tv_copy_trans = 0x7f120714;
        public static int tv_copy_original = 0x7f120715;
        public static int tv_copy_selected = 0x7f120716;
        public static int tv_collect_not = 0x7f120717;
        public static int tv_collect_yes = 0x7f120718;
        public static int tv_home_um3 = 0x7f120500;
        public static int tv_home_friends = 0x7f120501;
        public static int tv_home_ground = 0x7f120502;
        public static int tv_home_mine = 0x7f120503;
        public static int tv_home_no_chat_tip = 0x7f120504;
        public static int tv_home_go_square = 0x7f120505;
        public static int tv_sure = 0x7f120507;
        public static int tv_the_link_has_used = 0x7f120508;
        public static int tv_you_can_add_friend_by_search = 0x7f120509;
        public static int tv_search_to_add = 0x7f12050a;
        public static int tv_close_null = 0x7f12050b;
        public static int tv_invite_blocked_by_me = 0x7f12050c;
        public static int tv_invite_blocked_by_other = 0x7f12050d;
        public static int tv_i_know = 0x7f12050e;
        public static int tv_account_delete = 0x7f120600;
        public static int tv_back_to_home = 0x7f120601;
        public static int tv_sure_to_delete_account_b = 0x7f120602;
        public static int tv_black_list = 0x7f120603;
        public static int tv_mine_setting = 0x7f120604;
        public static int tv_uuid_have_copied = 0x7f120605;
        public static int tv_report_success = 0x7f120606;
        public static int tv_delete_account_tip = 0x7f120607;
        public static int tv_delete_account_msg = 0x7f120608;
        public static int tv_verify_code = 0x7f120609;
        public static int tv_cancel = 0x7f12060a;
        public static int tv_code_not_received = 0x7f12060b;
        public static int tv_account_deleted = 0x7f12060c;
        public static int tv_phone_number = 0x7f12060d;
        public static int tv_hide_from_square = 0x7f12060e;
        public static int tv_notification_off = 0x7f12060f;
        public static int tv_go_open = 0x7f120610;
        public static int tv_log_out = 0x7f120611;
        public static int tv_no_blocked_users = 0x7f120612;
        public static int tv_unblock = 0x7f120613;
        public static int tv_this_language_you_have_selected = 0x7f120614;
        public static int tv_target_language_can_not_agree_with_mother = 0x7f120615;
        public static int tv_mother_language_can_not_agree_with_target = 0x7f120616;
        public static int tv_option_report = 0x7f120617;
        public static int tv_reason_no_safe = 0x7f120618;
        public static int tv_reason_sex = 0x7f120619;
        public static int tv_rease_illegal = 0x7f12061a;
        public static int tv_reason_other = 0x7f12061b;
        public static int tv_content_chat = 0x7f12061c;
        public static int tv_content_main_photo = 0x7f12061d;
        public static int tv_content_main_daily = 0x7f12061e;
        public static int tv_content_main_wish = 0x7f12061f;
        public static int tv_content_main_qa = 0x7f120620;
        public static int tv_plz_input_report_content = 0x7f120621;
        public static int tv_plz_choice_report_reasens = 0x7f120622;
        public static int tv_plz_choice_report_type = 0x7f120623;
        public static int tv_remove_form_blocklist = 0x7f120624;
        public static int tv_user_has_reomve_blocklist = 0x7f120625;
        public static int tv_report_reason = 0x7f120626;
        public static int tv_report_content_type = 0x7f120627;
        public static int tv_report_hint = 0x7f120628;
        public static int tv_submit = 0x7f120629;
        public static int tv_no_chat_yet = 0x7f120719;
        public static int tv_chat_loading = 0x7f12071a;
        public static int tv_msg_img = 0x7f12071b;
        public static int tv_delete = 0x7f12071c;
        public static int tv_sure_delete = 0x7f12071d;
        public static int tv_chat_setting = 0x7f12071e;
        public static int tv_translate_language = 0x7f12071f;
        public static int tv_friend_voice_t = 0x7f120720;
        public static int tv_my_voice_t = 0x7f120721;
        public static int tv_show_translation_t = 0x7f120722;
        public static int tv_hide_original_t = 0x7f120723;
        public static int tv_hide_translation_t = 0x7f120724;
        public static int tv_auto_voice_t = 0x7f120725;
        public static int tv_add_to_black_list = 0x7f12062a;
        public static int tv_add_to_friend = 0x7f12062b;
        public static int tv_address_now = 0x7f12062c;
        public static int tv_back_last = 0x7f12062d;
        public static int tv_block_msg = 0x7f12062e;
        public static int tv_cancel_null = 0x7f12062f;
        public static int tv_chat_n = 0x7f120630;
        public static int tv_delete_firend_msg = 0x7f120631;
        public static int tv_hometown_is = 0x7f120632;
        public static int tv_id_search = 0x7f120633;
        public static int tv_option_block = 0x7f120634;
        public static int tv_option_delete_firend = 0x7f120635;
        public static int tv_request_to_add = 0x7f120636;
        public static int tv_say_hi = 0x7f120637;
        public static int tv_say_hi_to_you = 0x7f120638;
        public static int tv_sure_block = 0x7f120639;
        public static int tv_sure_to_delete = 0x7f12063a;
        public static int tv_user_info_hi = 0x7f12063b;
        public static int tv_user_info_t = 0x7f12063c;
        public static int tv_waiting_to_pass = 0x7f12063d;
        public static int tv_work_is = 0x7f12063e;
        public static int tv_you_have_be_block = 0x7f12063f;
        public static int tv_you_have_block_other = 0x7f120640;
        public static int tv_you_will_delete_firend = 0x7f120641;
        public static int tv_accept = 0x7f120642;
        public static int tv_decline = 0x7f120643;
        public static int tv_complete_profile = 0x7f120644;
        public static int tv_want_to_learn_language = 0x7f120645;
        public static int tv_my_mother_language = 0x7f120646;
        public static int tv_daily_life_hint = 0x7f120647;
        public static int tv_hope_hint = 0x7f120648;
        public static int tv_my_answer_t = 0x7f120649;
        public static int tv_my_daily_content = 0x7f12064a;
        public static int tv_my_hope_content = 0x7f12064b;
        public static int tv_share_daily_life = 0x7f12064c;
        public static int tv_show_other_daily = 0x7f12064d;
        public static int tv_show_other_wish = 0x7f12064e;
        public static int tv_write_your_wishes = 0x7f12064f;
        public static int tv_you_can_not_submit_content_whit_null = 0x7f120650;
        public static int tv_headimage_check = 0x7f120506;
        public static int tv_headimage_check_bot = 0x7f12050f;
        public static int tv_language = 0x7f120510;
        public static int tv_language_chinese = 0x7f120511;
        public static int tv_language_english = 0x7f120512;
        public static int tv_language_select_title = 0x7f120513;
        public static int tv_nickname_check = 0x7f120514;
        public static int tv_notice_charge = 0x7f120515;
        public static int tv_version_now = 0x7f120516;
        public static int tv_home_edit_profile = 0x7f120517;
        public static int tv_home_completeness = 0x7f120518;
        public static int tv_home_word_book = 0x7f120519;
        public static int tv_home_setting = 0x7f12051a;
        public static int tv_home_app_language = 0x7f12051b;
        public static int tv_home_terms = 0x7f12051c;
        public static int tv_home_contact = 0x7f12051d;
        public static int tv_home_privacy = 0x7f12051e;
        public static int tv_choice_area_code_title = 0x7f120802;
        public static int tv_save_success = 0x7f120803;
        public static int tv_filter_t = 0x7f12051f;
        public static int tv_filter_yes = 0x7f120520;
        public static int tv_filter_age = 0x7f120521;
        public static int tv_filter_gender = 0x7f120522;
        public static int tv_filter_female = 0x7f120523;
        public static int tv_filter_male = 0x7f120524;
        public static int tv_filter_language = 0x7f120525;
        public static int tv_filter_reset = 0x7f120526;
        public static int tv_age_to = 0x7f120527;
        public static int tv_add_language_want_to_Learn = 0x7f120528;
        public static int tv_change_langeuage = 0x7f120529;
        public static int tv_purpal_group = 0x7f12052a;
        public static int tv_green_group = 0x7f12052b;
        public static int tv_blue_group = 0x7f12052c;
        public static int tv_yellow_group = 0x7f12052d;
        public static int tv_change_now = 0x7f12052e;
        public static int tv_last_update_time = 0x7f12052f;
        public static int tv_last_update_time_null = 0x7f120530;
        public static int tv_no_good_data = 0x7f120531;
        public static int tv_set_city_fitst_t = 0x7f120532;
        public static int tv_set_city_to_show_in_ground = 0x7f120533;
        public static int tv_square_have_no_data = 0x7f120534;
        public static int tv_square_loading = 0x7f120535;
        public static int tv_share_msg = 0x7f120536;
        public static int tv_share_title = 0x7f120537;
        public static int tv_square_internet_error = 0x7f120538;
        public static int tv_square_refresh = 0x7f120539;
        public static int tv_square_notice_title = 0x7f12053a;
        public static int tv_square_pull_to_refresh = 0x7f12053b;
        public static int tv_friend_add_t = 0x7f12053c;
        public static int tv_friend_add_message = 0x7f12053d;
        public static int tv_friend_add_send = 0x7f12053e;
        public static int tv_request_add_you = 0x7f12053f;
        public static int tv_you_have_be_block_can_not_add = 0x7f120540;
        public static int tv_you_have_block_other_can_not_add = 0x7f120541;
        public static int tv_friend_search_hint = 0x7f120542;
        public static int tv_friend_search_for = 0x7f120543;
        public static int tv_friend_search_none = 0x7f120544;
        public static int tv_invite_your_friends = 0x7f120545;
        public static int tv_invite_friend_link_msg = 0x7f120546;
        public static int tv_link_have_copied = 0x7f120547;
        public static int tv_copy_link = 0x7f120548;
        public static int tv_invite_by_wechat = 0x7f120549;
        public static int tv_invite_by_link = 0x7f12054a;
        public static int tv_china_within_three_place = 0x7f120651;
        public static int tv_live_city_t = 0x7f120652;
        public static int tv_my_hometown_t = 0x7f120653;
        public static int tv_other_country = 0x7f120654;
        public static int tv_friend_requests_title = 0x7f12054b;
        public static int tv_friend_requests_none = 0x7f12054c;
        public static int tv_you_have_close_photo_permission = 0x7f120655;
        public static int tv_update_success = 0x7f120656;
        public static int tv_sure_delete_photo = 0x7f120657;
        public static int tv_my_photo_t = 0x7f120659;
        public static int tv_my_head_t = 0x7f12065a;
        public static int tv_change_photo = 0x7f12065e;
        public static int tv_change_head = 0x7f12065f;
        public static int tv_avatar_notice = 0x7f120661;
        public static int tv_let_us_know_you = 0x7f120662;
        public static int tv_please_submit_real_information_about_you = 0x7f120663;
        public static int tv_you_can_not_register_um3_if_you_are_100_old = 0x7f120665;
        public static int tv_you_can_not_register_um3_if_you_are_14_old = 0x7f120666;
        public static int tv_gender_girl = 0x7f120667;
        public static int tv_gender_boy = 0x7f120668;
        public static int tv_birthday_t = 0x7f120669;
        public static int tv_nickname_hint = 0x7f12066a;
        public static int tv_skip = 0x7f12066b;
        public static int tv_next_step_t = 0x7f12066c;
        public static int tv_open_album = 0x7f12066d;
        public static int tv_my_collect = 0x7f120726;
        public static int tv_you_have_not_collect_word_ro_sentence = 0x7f120727;
        public static int tv_word_mean = 0x7f120780;
        public static int tv_tab_word_point = 0x7f120781;
        public static int tv_tab_sentence_point = 0x7f120782;
        public static int tv_collect_word_count = 0x7f120783;
        public static int tv_friend_request_count = 0x7f120784;
        public static int tv_collect_sentence_count = 0x7f120785;
        public static int tv_collect_sentence_from = 0x7f120786;
        public static int tv_collect_sentence_date = 0x7f120787;
        public static int tv_my_word_and_sentences = 0x7f120788;
        public static int tv_tab_word = 0x7f120789;
        public static int tv_tab_sentence = 0x7f12078a;
        public static int tv_change_language_level_t = 0x7f120804;
        public static int tv_beginner = 0x7f120805;
        public static int tv_elementary = 0x7f120806;
        public static int tv_intermediate = 0x7f120807;
        public static int tv_advanced = 0x7f120808;
        public static int tv_proficient = 0x7f120809;
        public static int tv_daily_title = 0x7f12080a;
        public static int tv_daily_1 = 0x7f12080b;
        public static int tv_daily_1_content = 0x7f12080c;
        public static int tv_daily_2 = 0x7f12080d;
        public static int tv_daily_2_content = 0x7f12080e;
        public static int tv_daily_3 = 0x7f12080f;
        public static int tv_daily_3_content = 0x7f120810;
        public static int tv_hope_title = 0x7f120811;
        public static int tv_hope_1 = 0x7f120812;
        public static int tv_hope_1_content = 0x7f120813;
        public static int tv_hope_2 = 0x7f120814;
        public static int tv_hope_2_content = 0x7f120815;
        public static int tv_hope_3 = 0x7f120816;
        public static int tv_hope_3_content = 0x7f120817;
        public static int tv_my_school_t = 0x7f120818;
        public static int tv_input_real_school_name = 0x7f120819;
        public static int tv_input_school_hint = 0x7f12081a;
        public static int tv_my_job_t = 0x7f12081b;
        public static int tv_let_others_know_you_more = 0x7f12081c;
        public static int tv_job_hint = 0x7f12081d;
        public static int tv_my_company_t = 0x7f12081e;
        public static int tv_company_hint = 0x7f12081f;
        public static int tv_select_you_want_to_learn_language = 0x7f12066e;
        public static int tv_tell_us_your_mother_language_and_you_want = 0x7f12066f;
        public static int tv_next_step = 0x7f120670;
        public static int tv_my_language_is_ = 0x7f120671;
        public static int tv_my_target_language_is_ = 0x7f120672;
        public static int tv_set_a_special_nickname = 0x7f120673;
        public static int tv_upload_your_photo = 0x7f120674;
        public static int tv_use_real_photo_to_let_us_know_you = 0x7f120675;
        public static int tv_finish_null = 0x7f120676;
        public static int tv_go_to_setting = 0x7f12054d;
        public static int tv_city_will_be_set_to_fitst_t = 0x7f12054e;
        public static int tv_confirm_null = 0x7f12054f;
        public static int tv_change_city_t = 0x7f120550;
        public static int tv_change_null = 0x7f120551;
        public static int tv_the_city_will_be_change_to = 0x7f120552;
        public static int tv_sure_to_change = 0x7f120553;
        public static int tv_city_notice = 0x7f120554;
        public static int tv_language_level = 0x7f120800;
        public static int tv_add_my_daily = 0x7f120801;
        public static int tv_add_my_hope = 0x7f120820;
        public static int tv_add_my_answer = 0x7f120821;
        public static int tv_userinfo_edit_page = 0x7f120664;
        public static int tv_photos_check_bot = 0x7f120677;
        public static int tv_photos_check = 0x7f120678;
        public static int tv_nickname_can_not_use = 0x7f120679;
        public static int tv_my_wish_count = 0x7f12067a;
        public static int tv_my_photo_count = 0x7f12067b;
        public static int tv_my_daily_count = 0x7f12067c;
        public static int tv_my_answer_count = 0x7f12067d;
        public static int tv_male = 0x7f12067e;
        public static int tv_female = 0x7f12067f;
        public static int tv_change_to_other_language = 0x7f120680;
        public static int tv_change_language_level = 0x7f120681;
        public static int tv_change = 0x7f120682;
        public static int tv_you_have_sent_invite = 0x7f120580;
        public static int tv_greet_count_has_finish_today = 0x7f120581;
        public static int tv_sentence_collect_null = 0x7f120790;
        public static int tv_word_collect_null = 0x7f120791;
        public static int tv_word_collect_date = 0x7f120792;
        public static int tv_word_mean_t = 0x7f120793;
        public static int tv_upload_fail = 0x7f1208c0;
    }

    public static final class mipmap {
        public static int app_logo = 0x7f0f0000;
        public static int word_en = 0x7f0f0001;
        public static int word_ja = 0x7f0f0002;
        public static int word_es = 0x7f0f0003;
        public static int word_fr = 0x7f0f0004;
        public static int word_ko = 0x7f0f0005;
        public static int word_it = 0x7f0f0006;
        public static int word_de = 0x7f0f0007;
        public static int word_hi = 0x7f0f0008;
        public static int word_ar = 0x7f0f0009;
        public static int word_pt = 0x7f0f000a;
        public static int word_ru = 0x7f0f000b;
        public static int pic_hi = 0x7f0f0300;
        public static int bg_start = 0x7f0f0400;
        public static int bg_back = 0x7f0f0600;
        public static int bg_share = 0x7f0f0500;
        public static int bg_chat_null = 0x7f0f0501;
        public static int bg_chat_null_en = 0x7f0f0502;
    }

    public static final class style {
        public static int Theme_Dratevex_UM3 = 0x7f130000;
        public static int Dialog = 0x7f130001;
    }

    /**
     * Holds the view ID constants. Each value packs three fields as 0xPPTTEEEE: a package byte, a type
     * byte and a 16-bit entry index. Every value here has package 0x7f and type 0x0a, so fields differ
     * only in the low 16 bits. Values must match the compiled resource table. A hand-edited value
     * makes lookups through that field find a different view or none. The fields are static but not
     * final, so javac does not inline them into other classes and callers read them at runtime. For
     * the same reason they are not constant expressions and cannot be used as switch case labels, so
     * callers have to compare them with if/else chains.
     */
    public static final class id {
      /**
       * Worked example: 0x7f0a007b splits into package 0x7f, type 0x0a and entry 0x007b, which is 123
       * decimal. Fields appear in ascending name order, and their values rise in the same order. The
       * name is used as spelled, so bnt_view and a name like btn_view would be separate IDs.
       */
      public static int bnt_view = 0x7f0a007b;
  
      public static int bottom = 0x7f0a007c;
  
      public static int btn_back = 0x7f0a0085;
  
      public static int btn_cancel = 0x7f0a0086;
  
      public static int btn_change = 0x7f0a0087;
  
      /**
       * Values are not contiguous across the whole class: btn_change is 0x7f0a0087 and btn_copy is
       * 0x7f0a0089. The distance between two fields says nothing about how many names lie between
       * them.
       */
      public static int btn_copy = 0x7f0a0089;
  
      public static int btn_delete = 0x7f0a008a;
  
      public static int btn_finish = 0x7f0a008b;
  
      public static int btn_invite = 0x7f0a008c;
  
      public static int btn_know = 0x7f0a008d;
  
      public static int btn_left = 0x7f0a008e;
  
      public static int btn_login = 0x7f0a008f;
  
      public static int btn_main = 0x7f0a0090;
  
      public static int btn_next = 0x7f0a0091;
  
      public static int btn_not = 0x7f0a0092;
  
      public static int btn_permission = 0x7f0a0093;
  
      public static int btn_right = 0x7f0a0094;
  
      public static int btn_secondary = 0x7f0a0095;
  
      public static int btn_show = 0x7f0a0096;
  
      public static int btn_submit = 0x7f0a0097;
  
      public static int btn_sure = 0x7f0a0098;
  
      /**
       * cb_1 to cb_5 happen to be consecutive (0x7f0a00a0 to 0x7f0a00a4), so cb_1 + i gives the others
       * for i from 0 to 4. That holds only while no other name sorts between them. A name such as
       * cb_10 would sort right after cb_1 and shift cb_2 onward by one. Look each one up by name
       * rather than by offset. The same applies to iv_1..iv_5, ll_1..ll_5, tv_1..tv_5,
       * iv_option_1..iv_option_5 and iv_select1..iv_select5.
       */
      public static int cb_1 = 0x7f0a00a0;
  
      public static int cb_2 = 0x7f0a00a1;
  
      public static int cb_3 = 0x7f0a00a2;
  
      public static int cb_4 = 0x7f0a00a3;
  
      public static int cb_5 = 0x7f0a00a4;
  
      public static int center = 0x7f0a00a6;
  
      public static int checkBox = 0x7f0a00ae;
  
      public static int cl_add = 0x7f0a00b3;
  
      public static int cl_advanced = 0x7f0a00b4;
  
      public static int cl_answer = 0x7f0a00b5;
  
      public static int cl_auto = 0x7f0a00b6;
  
      public static int cl_beginner = 0x7f0a00b7;
  
      public static int cl_birthday = 0x7f0a00b8;
  
      public static int cl_bottom = 0x7f0a00b9;
  
      public static int cl_btn = 0x7f0a00ba;
  
      public static int cl_city = 0x7f0a00bb;
  
      public static int cl_code = 0x7f0a00bc;
  
      public static int cl_company = 0x7f0a00bd;
  
      /**
       * cl_content is one ID shared by every layout that declares it. A search started from a root
       * holding several such layouts returns only the first match.
       */
      public static int cl_content = 0x7f0a00be;
  
      public static int cl_daily = 0x7f0a00bf;
  
      public static int cl_education = 0x7f0a00c0;
  
      public static int cl_elementary = 0x7f0a00c1;
  
      public static int cl_emoji = 0x7f0a00c2;
  
      public static int cl_friend_voice = 0x7f0a00c3;
  
      public static int cl_gender = 0x7f0a00c4;
  
      public static int cl_height = 0x7f0a00c5;
  
      public static int cl_hi = 0x7f0a00c6;
  
      public static int cl_hide = 0x7f0a00c7;
  
      public static int cl_hometown = 0x7f0a00c8;
  
      public static int cl_hope = 0x7f0a00c9;
  
      public static int cl_info = 0x7f0a00ca;
  
      public static int cl_input = 0x7f0a00cb;
  
      public static int cl_intermediate = 0x7f0a00cc;
  
      public static int cl_item = 0x7f0a00cd;
  
      public static int cl_job = 0x7f0a00ce;
  
      public static int cl_lang = 0x7f0a00cf;
  
      public static int cl_language = 0x7f0a00d0;
  
      public static int cl_loading = 0x7f0a00d1;
  
      public static int cl_mbti = 0x7f0a00d2;
  
      public static int cl_menu = 0x7f0a00d3;
  
      public static int cl_msg = 0x7f0a00d4;
  
      public static int cl_my_voice = 0x7f0a00d5;
  
      public static int cl_not = 0x7f0a00d6;
  
      public static int cl_notice = 0x7f0a00d7;
  
      public static int cl_null = 0x7f0a00d8;
  
      public static int cl_num = 0x7f0a00d9;
  
      public static int cl_option = 0x7f0a00da;
  
      public static int cl_permission = 0x7f0a00db;
  
      public static int cl_photo = 0x7f0a00dc;
  
      public static int cl_proficient = 0x7f0a00dd;
  
      public static int cl_progress = 0x7f0a00de;
  
      public static int cl_ques = 0x7f0a00df;
  
      public static int cl_school = 0x7f0a00e0;
  
      public static int cl_search = 0x7f0a00e1;
  
      public static int cl_setting = 0x7f0a00e2;
  
      public static int cl_square = 0x7f0a00e3;
  
      public static int cl_star = 0x7f0a00e4;
  
      public static int cl_text = 0x7f0a00e5;
  
      public static int cl_top = 0x7f0a00e6;
  
      public static int cl_trans = 0x7f0a00e7;
  
      public static int cl_visit = 0x7f0a00e8;
  
      public static int constraintLayout = 0x7f0a00f5;
  
      /**
       * constraintLayout, constraintLayout2 and constraintLayout3 are each distinct values. The
       * unsuffixed name is not an alias for any numbered one.
       */
      public static int constraintLayout2 = 0x7f0a00f6;
  
      public static int constraintLayout3 = 0x7f0a00f7;
  
      public static int copy_content = 0x7f0a0101;
  
      public static int copy_trans = 0x7f0a0102;
  
      public static int cp_bar = 0x7f0a0105;
  
      public static int cv_age = 0x7f0a010b;
  
      public static int cv_answer = 0x7f0a010c;
  
      public static int cv_btn = 0x7f0a010d;
  
      public static int cv_collect = 0x7f0a010e;
  
      public static int cv_daily = 0x7f0a010f;
  
      public static int cv_head = 0x7f0a0110;
  
      public static int cv_hope = 0x7f0a0111;
  
      public static int cv_info = 0x7f0a0112;
  
      public static int cv_item = 0x7f0a0113;
  
      public static int cv_lang = 0x7f0a0114;
  
      public static int cv_language = 0x7f0a0115;
  
      public static int cv_last = 0x7f0a0116;
  
      public static int cv_logout = 0x7f0a0117;
  
      public static int cv_mbti = 0x7f0a0118;
  
      public static int cv_me = 0x7f0a0119;
  
      public static int cv_next = 0x7f0a011a;
  
      public static int cv_notice = 0x7f0a011b;
  
      public static int cv_notification = 0x7f0a011c;
  
      public static int cv_option = 0x7f0a011d;
  
      public static int cv_photo = 0x7f0a011e;
  
      public static int cv_potion = 0x7f0a011f;
  
      public static int cv_rate = 0x7f0a0120;
  
      public static int cv_setting = 0x7f0a0121;
  
      public static int cv_status = 0x7f0a0122;
  
      public static int cv_top = 0x7f0a0123;
  
      public static int cv_work = 0x7f0a0124;
  
      public static int epv_content = 0x7f0a015c;
  
      public static int et_code = 0x7f0a015e;
  
      public static int et_content = 0x7f0a015f;
  
      public static int et_input = 0x7f0a0160;
  
      public static int et_name = 0x7f0a0161;
  
      public static int et_phone = 0x7f0a0162;
  
      public static int et_uuid = 0x7f0a0163;
  
      public static int fgl_content = 0x7f0a0199;
  
      public static int fgl_lang = 0x7f0a019a;
  
      public static int fgl_reason = 0x7f0a019b;
  
      public static int fgl_report = 0x7f0a019c;
  
      public static int fl_home = 0x7f0a01ab;
  
      public static int fl_tran = 0x7f0a01ac;
  
      public static int gf_loading = 0x7f0a01b7;
  
      public static int gif_play = 0x7f0a01ba;
  
      public static int gif_uk = 0x7f0a01bb;
  
      public static int gif_us = 0x7f0a01bc;
  
      public static int gif_view = 0x7f0a01bd;
  
      /**
       * guideline through guideline9 are in numeric order only because every suffix is a single digit.
       * A guideline10 would sort between guideline1 and guideline2.
       */
      public static int guideline = 0x7f0a01c5;
  
      public static int guideline1 = 0x7f0a01c6;
  
      public static int guideline2 = 0x7f0a01c7;
  
      public static int guideline3 = 0x7f0a01c8;
  
      public static int guideline4 = 0x7f0a01c9;
  
      public static int guideline5 = 0x7f0a01ca;
  
      public static int guideline6 = 0x7f0a01cb;
  
      public static int guideline7 = 0x7f0a01cc;
  
      public static int guideline8 = 0x7f0a01cd;
  
      public static int guideline9 = 0x7f0a01ce;
  
      public static int home_friends = 0x7f0a01d7;
  
      /**
       * home_friends, home_ground, home_mine and home_um3 run consecutively (0x7f0a01d7 to
       * 0x7f0a01da). Code that matches a clicked ID against them must compare each field, because the
       * values are not switch-case constants.
       */
      public static int home_ground = 0x7f0a01d8;
  
      public static int home_mine = 0x7f0a01d9;
  
      public static int home_um3 = 0x7f0a01da;
  
      /**
       * The imageView run sorts the same string-wise way as textView. imageView10 (0x7f0a01e6) comes
       * before imageView2 (0x7f0a01f0), so the suffix is not an offset from imageView.
       */
      public static int imageView = 0x7f0a01e5;
  
      public static int imageView10 = 0x7f0a01e6;
  
      public static int imageView11 = 0x7f0a01e7;
  
      public static int imageView12 = 0x7f0a01e8;
  
      public static int imageView13 = 0x7f0a01e9;
  
      public static int imageView14 = 0x7f0a01ea;
  
      public static int imageView15 = 0x7f0a01eb;
  
      public static int imageView16 = 0x7f0a01ec;
  
      public static int imageView17 = 0x7f0a01ed;
  
      public static int imageView18 = 0x7f0a01ee;
  
      public static int imageView19 = 0x7f0a01ef;
  
      public static int imageView2 = 0x7f0a01f0;
  
      public static int imageView20 = 0x7f0a01f1;
  
      public static int imageView3 = 0x7f0a01f2;
  
      public static int imageView4 = 0x7f0a01f3;
  
      public static int imageView5 = 0x7f0a01f4;
  
      public static int imageView7 = 0x7f0a01f5;
  
      public static int imageView8 = 0x7f0a01f6;
  
      public static int imageView9 = 0x7f0a01f7;
  
      public static int in_rv = 0x7f0a01fe;
  
      public static int in_top = 0x7f0a01ff;
  
      /**
       * include2, include6 and include8 are the IDs of the include tags themselves. The views inside
       * them keep their own IDs from this class.
       */
      public static int include2 = 0x7f0a0200;
  
      public static int include6 = 0x7f0a0201;
  
      public static int include8 = 0x7f0a0202;
  
      public static int iv_1 = 0x7f0a0210;
  
      public static int iv_2 = 0x7f0a0211;
  
      public static int iv_3 = 0x7f0a0212;
  
      public static int iv_4 = 0x7f0a0213;
  
      public static int iv_5 = 0x7f0a0214;
  
      public static int iv_add = 0x7f0a0215;
  
      public static int iv_add_friend = 0x7f0a0216;
  
      public static int iv_audio_status = 0x7f0a0217;
  
      public static int iv_back = 0x7f0a0218;
  
      public static int iv_birty = 0x7f0a0219;
  
      public static int iv_book = 0x7f0a021a;
  
      public static int iv_camera = 0x7f0a021b;
  
      public static int iv_close = 0x7f0a021c;
  
      public static int iv_coll = 0x7f0a021d;
  
      public static int iv_delete = 0x7f0a021e;
  
      public static int iv_download = 0x7f0a021f;
  
      public static int iv_emoji = 0x7f0a0220;
  
      public static int iv_friend_unread = 0x7f0a0221;
  
      public static int iv_gender = 0x7f0a0222;
  
      public static int iv_head = 0x7f0a0223;
  
      public static int iv_hi = 0x7f0a0224;
  
      public static int iv_image = 0x7f0a0225;
  
      public static int iv_image_audit = 0x7f0a0226;
  
      public static int iv_lang = 0x7f0a0227;
  
      public static int iv_level = 0x7f0a0228;
  
      public static int iv_loading = 0x7f0a022a;
  
      public static int iv_mbti = 0x7f0a022b;
  
      public static int iv_mine = 0x7f0a022c;
  
      public static int iv_more = 0x7f0a022d;
  
      public static int iv_msg_loading = 0x7f0a022e;
  
      public static int iv_msg_unread = 0x7f0a022f;
  
      public static int iv_notice = 0x7f0a0230;
  
      public static int iv_null = 0x7f0a0231;
  
      public static int iv_option = 0x7f0a0232;
  
      public static int iv_option_1 = 0x7f0a0233;
  
      public static int iv_option_2 = 0x7f0a0234;
  
      public static int iv_option_3 = 0x7f0a0235;
  
      public static int iv_option_4 = 0x7f0a0236;
  
      public static int iv_option_5 = 0x7f0a0237;
  
      public static int iv_photo = 0x7f0a0238;
  
      public static int iv_red_dot = 0x7f0a023c;
  
      public static int iv_s = 0x7f0a023d;
  
      public static int iv_select1 = 0x7f0a023e;
  
      public static int iv_select2 = 0x7f0a023f;
  
      public static int iv_select3 = 0x7f0a0240;
  
      public static int iv_select4 = 0x7f0a0241;
  
      public static int iv_select5 = 0x7f0a0242;
  
      public static int iv_selected = 0x7f0a0243;
  
      public static int iv_star = 0x7f0a0244;
  
      public static int iv_step = 0x7f0a0245;
  
      public static int iv_t = 0x7f0a0246;
  
      public static int iv_trans_status = 0x7f0a0248;
  
      public static int iv_uk = 0x7f0a0249;
  
      public static int iv_unanswer = 0x7f0a024a;
  
      public static int iv_uncity = 0x7f0a024b;
  
      public static int iv_uncompany = 0x7f0a024c;
  
      public static int iv_undaily = 0x7f0a024d;
  
      public static int iv_uneduc = 0x7f0a024e;
  
      public static int iv_unheight = 0x7f0a024f;
  
      public static int iv_unhometown = 0x7f0a0250;
  
      public static int iv_unhope = 0x7f0a0251;
  
      public static int iv_unjob = 0x7f0a0252;
  
      public static int iv_unphoto = 0x7f0a0253;
  
      public static int iv_unread = 0x7f0a0254;
  
      public static int iv_unschool = 0x7f0a0255;
  
      public static int iv_us = 0x7f0a0256;
  
      public static int iv_voice = 0x7f0a0257;
  
      public static int kps_content = 0x7f0a025a;
  
      /**
       * left, right, top, bottom and center are generic names, and each maps to one ID no matter how
       * many layouts use it. findViewById returns the first matching descendant, so a hierarchy
       * holding two views with the same ID yields only the first. Search from the nearest enclosing
       * view to get the intended one.
       */
      public static int left = 0x7f0a0261;
  
      public static int ll_1 = 0x7f0a026a;
  
      public static int ll_2 = 0x7f0a026b;
  
      public static int ll_3 = 0x7f0a026c;
  
      public static int ll_4 = 0x7f0a026d;
  
      public static int ll_5 = 0x7f0a026e;
  
      public static int ll_age = 0x7f0a026f;
  
      public static int ll_btn_group = 0x7f0a0270;
  
      public static int ll_edit = 0x7f0a0272;
  
      public static int ll_level = 0x7f0a0273;
  
      public static int ll_msg = 0x7f0a0274;
  
      public static int ll_name = 0x7f0a0275;
  
      public static int ll_null = 0x7f0a0276;
  
      public static int ll_option = 0x7f0a0277;
  
      public static int ll_pic_retry = 0x7f0a0278;
  
      public static int ll_trans = 0x7f0a027b;
  
      public static int mslt_content = 0x7f0a02a8;
  
      public static int msv_content = 0x7f0a02a9;
  
      public static int mvp = 0x7f0a02c2;
  
      public static int myScrollerView = 0x7f0a02c3;
  
      public static int pb_language = 0x7f0a0300;
  
      public static int ph_view = 0x7f0a0306;
  
      public static int progressBar = 0x7f0a030f;
  
      /**
       * rb_boy and rb_girl are separate IDs from rg_sex. A check against rg_sex's selected child ID
       * needs to compare with these two values.
       */
      public static int rb_boy = 0x7f0a0334;
  
      public static int rb_girl = 0x7f0a0335;
  
      public static int rb_item = 0x7f0a0336;
  
      public static int rg_sex = 0x7f0a033d;
  
      public static int right = 0x7f0a033e;
  
      public static int rl_content = 0x7f0a0342;
  
      public static int rl_tip = 0x7f0a0343;
  
      public static int rootlayout = 0x7f0a0347;
  
      public static int rv_black = 0x7f0a0350;
  
      public static int rv_chat = 0x7f0a0351;
  
      public static int rv_city = 0x7f0a0352;
  
      public static int rv_content = 0x7f0a0353;
  
      public static int rv_example = 0x7f0a0354;
  
      public static int rv_friend = 0x7f0a0355;
  
      public static int rv_introduce = 0x7f0a0356;
  
      public static int rv_item = 0x7f0a0357;
  
      public static int rv_lang = 0x7f0a0358;
  
      public static int rv_language = 0x7f0a0359;
  
      public static int rv_mbti = 0x7f0a035a;
  
      public static int rv_mean = 0x7f0a035b;
  
      public static int rv_msg = 0x7f0a035c;
  
      public static int rv_ques = 0x7f0a035d;
  
      public static int rv_target = 0x7f0a035e;
  
      public static int rv_word = 0x7f0a035f;
  
      public static int rvs_answer = 0x7f0a0360;
  
      public static int rvs_content = 0x7f0a0361;
  
      public static int rvs_daily = 0x7f0a0362;
  
      public static int rvs_hope = 0x7f0a0363;
  
      public static int rvs_language = 0x7f0a0364;
  
      public static int rvs_photo = 0x7f0a0365;
  
      public static int sb_age = 0x7f0a0369;
  
      public static int scrollview = 0x7f0a0372;
  
      public static int sml_item = 0x7f0a038f;
  
      public static int srl_content = 0x7f0a03a9;
  
      public static int sv_delete = 0x7f0a03be;
  
      public static int sw_auto = 0x7f0a03bf;
  
      public static int sw_hide = 0x7f0a03c0;
  
      /**
       * The field name is the layout's ID name as spelled. Renaming sw_oringal here without renaming
       * the ID in the layout changes which value the field holds, or removes it.
       */
      public static int sw_oringal = 0x7f0a03c1;
  
      public static int sw_trans = 0x7f0a03c2;
  
      /**
       * Names sort as strings, not numbers, so textView10 through textView19 sit between textView and
       * textView2. The numeric suffix does not follow value order: textView2 is 0x7f0a03e5 while
       * textView10 is 0x7f0a03db. Do not derive one of these IDs from another by arithmetic on the
       * suffix.
       */
      public static int textView = 0x7f0a03da;
  
      public static int textView10 = 0x7f0a03db;
  
      public static int textView11 = 0x7f0a03dc;
  
      public static int textView12 = 0x7f0a03dd;
  
      public static int textView13 = 0x7f0a03de;
  
      public static int textView14 = 0x7f0a03df;
  
      public static int textView15 = 0x7f0a03e0;
  
      public static int textView16 = 0x7f0a03e1;
  
      public static int textView17 = 0x7f0a03e2;
  
      public static int textView18 = 0x7f0a03e3;
  
      public static int textView19 = 0x7f0a03e4;
  
      public static int textView2 = 0x7f0a03e5;
  
      public static int textView20 = 0x7f0a03e6;
  
      public static int textView21 = 0x7f0a03e7;
  
      public static int textView22 = 0x7f0a03e8;
  
      public static int textView23 = 0x7f0a03e9;
  
      public static int textView24 = 0x7f0a03ea;
  
      public static int textView25 = 0x7f0a03eb;
  
      public static int textView26 = 0x7f0a03ec;
  
      public static int textView27 = 0x7f0a03ed;
  
      public static int textView28 = 0x7f0a03ee;
  
      public static int textView29 = 0x7f0a03ef;
  
      public static int textView3 = 0x7f0a03f0;
  
      public static int textView30 = 0x7f0a03f1;
  
      public static int textView31 = 0x7f0a03f2;
  
      public static int textView32 = 0x7f0a03f3;
  
      public static int textView33 = 0x7f0a03f4;
  
      public static int textView34 = 0x7f0a03f5;
  
      public static int textView35 = 0x7f0a03f6;
  
      public static int textView36 = 0x7f0a03f7;
  
      public static int textView37 = 0x7f0a03f8;
  
      public static int textView38 = 0x7f0a03f9;
  
      public static int textView39 = 0x7f0a03fa;
  
      public static int textView4 = 0x7f0a03fb;
  
      public static int textView5 = 0x7f0a03fc;
  
      public static int textView6 = 0x7f0a03fd;
  
      public static int textView9 = 0x7f0a03fe;
  
      public static int top = 0x7f0a0417;
  
      public static int tv_1 = 0x7f0a042c;
  
      public static int tv_2 = 0x7f0a042d;
  
      public static int tv_3 = 0x7f0a042e;
  
      public static int tv_4 = 0x7f0a042f;
  
      public static int tv_5 = 0x7f0a0430;
  
      public static int tv_acount = 0x7f0a0431;
  
      public static int tv_add = 0x7f0a0432;
  
      public static int tv_age = 0x7f0a0433;
  
      public static int tv_agree = 0x7f0a0434;
  
      public static int tv_answer = 0x7f0a0435;
  
      public static int tv_area_code = 0x7f0a0436;
  
      public static int tv_area_name = 0x7f0a0437;
  
      public static int tv_audio_failed = 0x7f0a0438;
  
      public static int tv_auto_t = 0x7f0a043a;
  
      public static int tv_birthday = 0x7f0a043b;
  
      public static int tv_birthday_t = 0x7f0a043c;
  
      public static int tv_black = 0x7f0a043d;
  
      public static int tv_camera = 0x7f0a043e;
  
      public static int tv_cancel = 0x7f0a043f;
  
      public static int tv_check = 0x7f0a0440;
  
      public static int tv_city = 0x7f0a0441;
  
      public static int tv_city_t = 0x7f0a0442;
  
      public static int tv_close = 0x7f0a0443;
  
      public static int tv_code = 0x7f0a0444;
  
      public static int tv_collect = 0x7f0a0445;
  
      public static int tv_company = 0x7f0a0446;
  
      public static int tv_company_t = 0x7f0a0447;
  
      public static int tv_contact = 0x7f0a0448;
  
      /**
       * tv_content, like tv_title and tv_item, is one value per name. The same ID in separate list
       * rows is resolved per row only when the search starts from that row's view.
       */
      public static int tv_content = 0x7f0a0449;
  
      public static int tv_copy = 0x7f0a044a;
  
      public static int tv_copy_original = 0x7f0a044b;
  
      public static int tv_copy_selected = 0x7f0a044c;
  
      public static int tv_copy_trans = 0x7f0a044d;
  
      public static int tv_count = 0x7f0a044e;
  
      public static int tv_daily = 0x7f0a0451;
  
      public static int tv_date = 0x7f0a0453;
  
      public static int tv_delete = 0x7f0a0454;
  
      public static int tv_deleted = 0x7f0a0455;
  
      public static int tv_edu = 0x7f0a0457;
  
      public static int tv_edu_t = 0x7f0a0458;
  
      public static int tv_educ = 0x7f0a0459;
  
      public static int tv_example = 0x7f0a045a;
  
      public static int tv_filter = 0x7f0a045b;
  
      public static int tv_form = 0x7f0a045d;
  
      public static int tv_friend = 0x7f0a045e;
  
      public static int tv_friend_trans = 0x7f0a045f;
  
      public static int tv_friend_voice = 0x7f0a0460;
  
      public static int tv_friend_voice_t = 0x7f0a0461;
  
      public static int tv_from = 0x7f0a0462;
  
      public static int tv_gender = 0x7f0a0463;
  
      public static int tv_gender_t = 0x7f0a0464;
  
      public static int tv_head_num = 0x7f0a0465;
  
      public static int tv_height = 0x7f0a0466;
  
      public static int tv_height_t = 0x7f0a0467;
  
      public static int tv_hi = 0x7f0a0468;
  
      public static int tv_hide_t = 0x7f0a0469;
  
      public static int tv_hometown = 0x7f0a046a;
  
      public static int tv_hometown_t = 0x7f0a046b;
  
      public static int tv_hope = 0x7f0a046c;
  
      public static int tv_index = 0x7f0a046d;
  
      public static int tv_item = 0x7f0a046e;
  
      public static int tv_job = 0x7f0a046f;
  
      public static int tv_job_t = 0x7f0a0470;
  
      public static int tv_jump = 0x7f0a0471;
  
      public static int tv_lang = 0x7f0a0472;
  
      public static int tv_lang_t = 0x7f0a0473;
  
      public static int tv_language = 0x7f0a0474;
  
      public static int tv_learn_language = 0x7f0a0475;
  
      public static int tv_left = 0x7f0a0476;
  
      public static int tv_level = 0x7f0a0477;
  
      public static int tv_link = 0x7f0a0478;
  
      public static int tv_llt = 0x7f0a0479;
  
      public static int tv_loading = 0x7f0a047a;
  
      public static int tv_location = 0x7f0a047b;
  
      public static int tv_mbti = 0x7f0a047c;
  
      public static int tv_mbti_t = 0x7f0a047d;
  
      public static int tv_mean = 0x7f0a047e;
  
      public static int tv_mean_en = 0x7f0a047f;
  
      public static int tv_mlt = 0x7f0a0481;
  
      public static int tv_more = 0x7f0a0482;
  
      public static int tv_mother_language = 0x7f0a0483;
  
      public static int tv_msg = 0x7f0a0484;
  
      public static int tv_my_language = 0x7f0a0485;
  
      public static int tv_my_voice = 0x7f0a0486;
  
      public static int tv_my_voice_t = 0x7f0a0487;
  
      public static int tv_name = 0x7f0a0488;
  
      public static int tv_native = 0x7f0a0489;
  
      public static int tv_native_t = 0x7f0a048a;
  
      public static int tv_network_error = 0x7f0a048b;
  
      public static int tv_no_received = 0x7f0a048c;
  
      public static int tv_not_friend = 0x7f0a048d;
  
      public static int tv_notice = 0x7f0a048e;
  
      public static int tv_notice_tip = 0x7f0a048f;
  
      public static int tv_notice_title = 0x7f0a0490;
  
      public static int tv_notify_t = 0x7f0a0491;
  
      public static int tv_nt = 0x7f0a0492;
  
      public static int tv_nt_op = 0x7f0a0493;
  
      public static int tv_null = 0x7f0a0494;
  
      public static int tv_open = 0x7f0a0495;
  
      public static int tv_option = 0x7f0a0496;
  
      /**
       * tv_original (0x7f0a0497) and tv_orignal (0x7f0a0498) are two distinct IDs. A lookup with one
       * never returns a view that carries the other, so each caller must use the spelling its layout
       * uses.
       */
      public static int tv_original = 0x7f0a0497;
  
      public static int tv_orignal = 0x7f0a0498;
  
      public static int tv_other = 0x7f0a0499;
  
      public static int tv_other_answer = 0x7f0a049a;
  
      public static int tv_other_daily = 0x7f0a049b;
  
      public static int tv_other_hope = 0x7f0a049c;
  
      public static int tv_phone = 0x7f0a049d;
  
      public static int tv_phone_t = 0x7f0a049e;
  
      public static int tv_photo = 0x7f0a049f;
  
      public static int tv_position = 0x7f0a04a0;
  
      public static int tv_present = 0x7f0a04a1;
  
      public static int tv_privacy = 0x7f0a04a2;
  
      public static int tv_progress = 0x7f0a04a3;
  
      public static int tv_qa = 0x7f0a04a4;
  
      public static int tv_ques = 0x7f0a04a5;
  
      public static int tv_s_t = 0x7f0a04a6;
  
      public static int tv_school = 0x7f0a04a7;
  
      public static int tv_school_t = 0x7f0a04a8;
  
      public static int tv_send = 0x7f0a04aa;
  
      public static int tv_sentence = 0x7f0a04ab;
  
      public static int tv_sentences = 0x7f0a04ac;
  
      public static int tv_setting = 0x7f0a04ad;
  
      public static int tv_show = 0x7f0a04ae;
  
      /**
       * tv_show_oringal and tv_original, or tv_orignal, are unrelated IDs despite the similar names.
       */
      public static int tv_show_oringal = 0x7f0a04af;
  
      public static int tv_star = 0x7f0a04b0;
  
      public static int tv_star_t = 0x7f0a04b1;
  
      public static int tv_status = 0x7f0a04b2;
  
      public static int tv_step = 0x7f0a04b3;
  
      public static int tv_step_des = 0x7f0a04b4;
  
      public static int tv_sure = 0x7f0a04b5;
  
      public static int tv_t = 0x7f0a04b6;
  
      public static int tv_tag = 0x7f0a04b8;
  
      public static int tv_target_t = 0x7f0a04b9;
  
      public static int tv_time = 0x7f0a04ba;
  
      public static int tv_tip = 0x7f0a04bb;
  
      public static int tv_tips = 0x7f0a04bc;
  
      public static int tv_title = 0x7f0a04bd;
  
      public static int tv_trans = 0x7f0a04bf;
  
      public static int tv_trans_status = 0x7f0a04c0;
  
      public static int tv_trans_t = 0x7f0a04c1;
  
      public static int tv_type = 0x7f0a04c2;
  
      public static int tv_uk = 0x7f0a04c3;
  
      public static int tv_um3 = 0x7f0a04c4;
  
      public static int tv_unread = 0x7f0a04c5;
  
      public static int tv_update_time = 0x7f0a04c6;
  
      public static int tv_url = 0x7f0a04c7;
  
      public static int tv_us = 0x7f0a04c8;
  
      public static int tv_uuid = 0x7f0a04c9;
  
      public static int tv_uuid_t = 0x7f0a04ca;
  
      public static int tv_version = 0x7f0a04cb;
  
      public static int tv_wechat = 0x7f0a04cc;
  
      public static int tv_wish = 0x7f0a04cd;
  
      public static int tv_word = 0x7f0a04ce;
  
      public static int tv_words = 0x7f0a04cf;
  
      public static int v_circl = 0x7f0a04d9;
  
      public static int v_d = 0x7f0a04da;
  
      public static int v_da = 0x7f0a04db;
  
      public static int v_dc = 0x7f0a04dc;
  
      public static int v_dl = 0x7f0a04dd;
  
      public static int v_dp = 0x7f0a04de;
  
      public static int v_ds = 0x7f0a04df;
  
      public static int v_dt = 0x7f0a04e0;
  
      public static int v_emoji = 0x7f0a04e1;
  
      public static int v_photo = 0x7f0a04e2;
  
      public static int v_play = 0x7f0a04e3;
  
      /**
       * vd and the vd_ fields are separate entries whose values rise in name order: vd is 0x7f0a04e5
       * and vd_check is 0x7f0a04e6.
       */
      public static int vd = 0x7f0a04e5;
  
      public static int vd_check = 0x7f0a04e6;
  
      public static int vd_original = 0x7f0a04e7;
  
      public static int vd_trans = 0x7f0a04e8;
  
      public static int vd_w = 0x7f0a04e9;
  
      public static int view = 0x7f0a04ee;
  
      public static int view2 = 0x7f0a04ef;
  
      public static int view3 = 0x7f0a04f0;
  
      public static int view_divide = 0x7f0a04f3;
  
      public static int vp_content = 0x7f0a04fe;
  
      public static int vs_d = 0x7f0a04ff;
  
      public static int ws_bar = 0x7f0a050f;
  
      /**
       * wv_content holds the highest value in this class, 0x7f0a0510, whose entry index is 0x0510, or
       * 1296. That is still well inside the 16-bit entry range of 0 to 65535.
       */
      public static int wv_content = 0x7f0a0510;
        public static int app_name = 0x7f0a0511;
        public static int app_logo = 0x7f0a0512;
        public static int Theme_Dratevex_UM3 = 0x7f0a0513;
        public static int Dialog = 0x7f0a0514;
        public static int nav_view = 0x7f0a0500;
        public static int iv_home_top = 0x7f0a0501;
        public static int ll_empty = 0x7f0a0700;
        public static int tv_empty = 0x7f0a0701;
        public static int ll_new_friend = 0x7f0a0900;
        public static int rv_new_friend = 0x7f0a0901;
        public static int ll_new_group = 0x7f0a0902;
        public static int rv_new_group = 0x7f0a0903;
    }

    public static final class layout {
        public static int first_privacy_pop = 0x7f0d0400;
        public static int privacy_pop = 0x7f0d0401;
        public static int activity_login = 0x7f0d0402;
        public static int chat_ac = 0x7f0d0700;
        public static int item_left_msg = 0x7f0d0701;
        public static int item_right_msg = 0x7f0d0702;
        public static int check_word_popup = 0x7f0d0703;
        public static int collect_popup = 0x7f0d0704;
        public static int home_activity = 0x7f0d0500;
        public static int toast_dialog = 0x7f0d0501;
        public static int include_top = 0x7f0d0600;
        public static int delete_account_activity = 0x7f0d0601;
        public static int delete_account_popupwindow = 0x7f0d0602;
        public static int setting_ac = 0x7f0d0603;
        public static int black_list_ac = 0x7f0d0604;
        public static int black_item = 0x7f0d0605;
        public static int report_ac = 0x7f0d0606;
        public static int report_item = 0x7f0d0607;
        public static int home_fragment = 0x7f0d0502;
        public static int mutable_option_pup = 0x7f0d0503;
        public static int option_item = 0x7f0d0504;
        public static int message_list_fg = 0x7f0d0705;
        public static int chat_item_room = 0x7f0d0706;
        public static int chat_setting_ac = 0x7f0d0707;
        public static int chat_setting_item = 0x7f0d0708;
        public static int user_info_ac = 0x7f0d0608;
        public static int item_about_me = 0x7f0d0609;
        public static int item_language_level = 0x7f0d060a;
        public static int area_code_activity = 0x7f0d0800;
        public static int area_item = 0x7f0d0801;
        public static int square_filter_ac = 0x7f0d0505;
        public static int complete_item = 0x7f0d060b;
        public static int image_detail_ac = 0x7f0d060c;
        public static int item_image_browse = 0x7f0d060d;
        public static int language_select_ac = 0x7f0d060e;
        public static int square_fragment = 0x7f0d0506;
        public static int friend_add_ac = 0x7f0d0507;
        public static int question_select_ac = 0x7f0d060f;
        public static int user_content_input_ac = 0x7f0d0610;
        public static int friend_search_ac = 0x7f0d0508;
        public static int share_link_popup = 0x7f0d0509;
        public static int invite_friend_popup = 0x7f0d050a;
        public static int select_country_or_city_ac = 0x7f0d0611;
        public static int friend_requests_list_ac = 0x7f0d050b;
        public static int friends_list_fg = 0x7f0d050c;
        public static int city_settint_pup = 0x7f0d050d;
        public static int photo_show_ac = 0x7f0d0612;
        public static int complete_info_activity = 0x7f0d0613;
        public static int include_rv = 0x7f0d0709;
        public static int my_word_book_ac = 0x7f0d070a;
        public static int change_language_level_pop = 0x7f0d0802;
        public static int edu_selected_popup = 0x7f0d0803;
        public static int daily_and_hope_popup = 0x7f0d0804;
        public static int user_content_input_pup = 0x7f0d0805;
        public static int user_language_pup = 0x7f0d0807;
        public static int edu_choice_item = 0x7f0d0808;
        public static int daily_and_hope_item = 0x7f0d0809;
        public static int mbti_choice_item = 0x7f0d080a;
        public static int mbti_choice_popup = 0x7f0d080b;
        public static int language_level_pop = 0x7f0d080c;
        public static int chat_setting_select_ac = 0x7f0d070b;
        public static int image_introduce_item = 0x7f0d0780;
        public static int item_introduce = 0x7f0d0781;
        public static int square_mbti_item = 0x7f0d0782;
        public static int item_inner_introduce = 0x7f0d0783;
        public static int collect_word_top = 0x7f0d0784;
        public static int collect_word_item = 0x7f0d0785;
        public static int word_book_item = 0x7f0d0786;
        public static int friend_item = 0x7f0d0787;
        public static int collect_sentence_top = 0x7f0d0788;
        public static int collect_sentence_item = 0x7f0d0789;
        public static int my_collect_ac = 0x7f0d078a;
        public static int country_or_city_item = 0x7f0d080d;
        public static int language_add_item = 0x7f0d080e;
        public static int language_infor_item = 0x7f0d080f;
        public static int photo_edit_item = 0x7f0d0810;
        public static int user_height_select_pop = 0x7f0d0811;
        public static int language_item = 0x7f0d0812;
        public static int content_edit_item = 0x7f0d0813;
        public static int content_add_item = 0x7f0d0814;
        public static int square_language_item = 0x7f0d0815;
        public static int user_info_edit_ac = 0x7f0d0614;
        public static int nick_name_pop = 0x7f0d0615;
        public static int question_item = 0x7f0d0806;
        public static int square_friend_item = 0x7f0d0580;
        public static int friend_request_item = 0x7f0d0880;
        public static int word_example_item = 0x7f0d0790;
        public static int word_means_inner_item = 0x7f0d0791;
        public static int word_means_item = 0x7f0d0792;
        public static int word_form_item = 0x7f0d0793;
        public static int collect_sentence_fg = 0x7f0d0794;
        public static int collect_word_fg = 0x7f0d0795;
        public static int chat_photo_show_ac = 0x7f0d0796;
        public static int my_word_detail_ac = 0x7f0d0797;
        public static int user_info_lang_item = 0x7f0d08c0;
        public static int mbti_inner_item = 0x7f0d08c1;
        public static int scroll_men_popup = 0x7f0d0900;
        public static int check_word_notice_pup = 0x7f0d0901;
    }

}
