package com.cytadex.brplay;

/**
 * Resource index class holding the integer identifiers for the package resources,
 * grouped by resource type.
 */
public final class R {

    /** Dimension resource identifiers. */
    public static final class dimen {

        private dimen() {
        }

        public static int grid_title_textSize = 2131167306;
        public static int grid_width = 2131167307;
        public static int header2_btn_marginLeft = 2131167308;
        public static int header2_btn_marginRight = 2131167309;
        public static int header2_marginHorizontal = 2131167310;
        public static int header2_marginVertical = 2131167311;
        public static int header2_netstate_icon_height = 2131167312;
        public static int header2_netstate_icon_width = 2131167313;
        public static int header2_netstate_marginRight = 2131167314;
        public static int header_marginBottom = 2131167315;
        public static int header_marginHorizontal = 2131167316;
        public static int header_marginTop = 2131167317;
        public static int header_marginVertical = 2131167318;

        public static int info_height = 2131167326;

        public static int info_line_marginBottom = 2131167327;
        public static int info_log_height = 2131167328;
        public static int info_log_textSize = 2131167329;
        public static int info_marginHorizontal = 2131167330;
        public static int info_marginTop = 2131167331;
        public static int info_net_height = 2131167332;
        public static int info_net_marginVertical = 2131167333;
        public static int info_net_name_textSize = 2131167334;
        public static int info_net_value_textSize = 2131167335;
        public static int info_tab_height = 2131167336;
        public static int info_tab_marginHorizontal = 2131167337;
        public static int info_tab_textSize = 2131167338;
        public static int info_tab_width = 2131167339;
        public static int info_width = 2131167340;

        public static int logo_height = 2131167344;
        public static int logo_marginHorizontal = 2131167345;
        public static int logo_marginLeft = 2131167346;
        public static int logo_marginRight = 2131167347;
        public static int logo_width = 2131167348;

        public static int netstate_textSize = 2131167778;
        public static int panel_height = 2131167794;
        public static int panel_width = 2131167795;
        public static int play_duihuan_square = 2131167796;
        public static int sp_1 = 2131167797;
        public static int sp_10 = 2131167798;
        public static int sp_11 = 2131167799;
        public static int sp_12 = 2131167800;
        public static int sp_13 = 2131167801;
        public static int sp_14 = 2131167802;
        public static int sp_15 = 2131167803;
        public static int sp_16 = 2131167804;
        public static int sp_17 = 2131167805;
        public static int sp_18 = 2131167806;
        public static int sp_19 = 2131167807;
        public static int sp_2 = 2131167808;
        public static int sp_20 = 2131167809;
        public static int sp_21 = 2131167810;
        public static int sp_22 = 2131167811;
        public static int sp_23 = 2131167812;
        public static int sp_24 = 2131167813;
        public static int sp_25 = 2131167814;
        public static int sp_26 = 2131167815;
        public static int sp_27 = 2131167816;
        public static int sp_28 = 2131167817;
        public static int sp_29 = 2131167818;
        public static int sp_3 = 2131167819;
        public static int sp_30 = 2131167820;
        public static int sp_31 = 2131167821;
        public static int sp_32 = 2131167822;
        public static int sp_33 = 2131167823;
        public static int sp_34 = 2131167824;
        public static int sp_35 = 2131167825;
        public static int sp_36 = 2131167826;
        public static int sp_37 = 2131167827;
        public static int sp_38 = 2131167828;
        public static int sp_39 = 2131167829;
        public static int sp_4 = 2131167830;
        public static int sp_40 = 2131167831;
        public static int sp_41 = 2131167832;
        public static int sp_42 = 2131167833;
        public static int sp_43 = 2131167834;
        public static int sp_44 = 2131167835;
        public static int sp_45 = 2131167836;
        public static int sp_46 = 2131167837;
        public static int sp_47 = 2131167838;
        public static int sp_48 = 2131167839;
        public static int sp_49 = 2131167840;
        public static int sp_5 = 2131167841;
        public static int sp_50 = 2131167842;
        public static int sp_51 = 2131167843;
        public static int sp_52 = 2131167844;
        public static int sp_53 = 2131167845;
        public static int sp_54 = 2131167846;
        public static int sp_55 = 2131167847;
        public static int sp_56 = 2131167848;
        public static int sp_57 = 2131167849;
        public static int sp_58 = 2131167850;
        public static int sp_59 = 2131167851;
        public static int sp_6 = 2131167852;
        public static int sp_60 = 2131167853;
        public static int sp_61 = 2131167854;
        public static int sp_62 = 2131167855;
        public static int sp_63 = 2131167856;
        public static int sp_64 = 2131167857;
        public static int sp_65 = 2131167858;
        public static int sp_66 = 2131167859;
        public static int sp_67 = 2131167860;
        public static int sp_68 = 2131167861;
        public static int sp_69 = 2131167862;
        public static int sp_7 = 2131167863;
        public static int sp_70 = 2131167864;
        public static int sp_71 = 2131167865;
        public static int sp_72 = 2131167866;
        public static int sp_73 = 2131167867;
        public static int sp_74 = 2131167868;
        public static int sp_75 = 2131167869;
        public static int sp_76 = 2131167870;
        public static int sp_77 = 2131167871;
        public static int sp_78 = 2131167872;
        public static int sp_79 = 2131167873;
        public static int sp_8 = 2131167874;
        public static int sp_80 = 2131167875;
        public static int sp_9 = 2131167876;
        public static int test_tab_margin = 2131167894;

        public static int whatissw = 2131167904;
    }

    /** Drawable resource identifiers. */
    public static final class drawable {

        private drawable() {
        }

        public static int aiphoto_bg = 2131230863;
        public static int aiphoto_btn_arrowleft = 2131230864;
        public static int aiphoto_btn_arrowright = 2131230865;
        public static int aiphoto_btn_bg_start = 2131230866;
        public static int aiphoto_btn_capture = 2131230867;
        public static int aiphoto_btn_comfy = 2131230868;
        public static int aiphoto_btn_confirm = 2131230869;
        public static int aiphoto_btn_download = 2131230870;
        public static int aiphoto_btn_print = 2131230871;
        public static int aiphoto_btn_recapture = 2131230872;
        public static int aiphoto_btn_return = 2131230873;
        public static int aiphoto_btn_start = 2131230874;
        public static int aiphoto_countdown = 2131230875;
        public static int aiphoto_first = 2131230876;
        public static int aiphoto_frame_01 = 2131230877;
        public static int aiphoto_frame_02 = 2131230878;
        public static int aiphoto_frame_03 = 2131230879;
        public static int aiphoto_frame_04 = 2131230880;
        public static int aiphoto_frame_05 = 2131230881;
        public static int aiphoto_print = 2131230882;
        public static int aiphoto_sample = 2131230883;
        public static int aiphoto_sample_bg = 2131230884;
        public static int aiphoto_symbol_01 = 2131230885;
        public static int aiphoto_symbol_02 = 2131230886;

        public static int back_resolution = 2131230895;
        public static int back_space = 2131230896;
        public static int back_state = 2131230897;
        public static int back_version = 2131230898;

        public static int bg_blu = 2131230915;
        public static int bg_blue = 2131230916;
        public static int bg_border = 2131230917;
        public static int bg_cafe = 2131230918;
        public static int bg_cafe2 = 2131230919;
        public static int bg_center_txt = 2131230920;
        public static int bg_chat = 2131230921;
        public static int bg_checktask = 2131230922;
        public static int bg_edit = 2131230923;
        public static int bg_gapline = 2131230924;
        public static int bg_gol = 2131230925;
        public static int bg_gra = 2131230926;
        public static int bg_gray_ = 2131230927;
        public static int bg_green_ = 2131230928;
        public static int bg_left_txt = 2131230929;
        public static int bg_null = 2131230930;
        public static int bg_right_txt = 2131230931;
        public static int bg_textborder = 2131230932;

        public static int bg_v2024_1224green = 2131230933;
        public static int bg_v2024_1224pink = 2131230934;
        public static int bg_v2024_1224purple = 2131230935;
        public static int bg_v2024_1224yellow = 2131230936;
        public static int bg_v2024green = 2131230937;
        public static int bg_v2024pink = 2131230938;
        public static int bg_v2024purple = 2131230939;
        public static int bg_v2024yellow = 2131230940;
        public static int bg_whi_b = 2131230941;
        public static int bg_whi_s = 2131230942;
        public static int bg_white_ = 2131230943;

        public static int bookfall_category_bg = 2131230945;
        public static int bookfall_category_circlebtn = 2131230946;
        public static int bookfall_category_circlebtn2 = 2131230947;
        public static int bookfall_category_icon = 2131230948;
        public static int bookfall_category_iconreturn = 2131230949;
        public static int bookfall_category_item = 2131230950;

        public static int bookfall_itemborder = 2131230964;
        public static int bookfall_itemborder_book = 2131230965;
        public static int bookfall_itemborder_journal = 2131230966;
        public static int bookfall_itemborder_listen = 2131230967;
        public static int bookfall_itemborder_normal = 2131230968;
        public static int bookfall_itemborder_picture = 2131230969;
        public static int bookfall_itemborder_video = 2131230970;
        public static int bookfall_itemicon_journal = 2131230971;
        public static int bookfall_itemicon_listen = 2131230972;
        public static int bookfall_itemicon_video = 2131230973;

        public static int bott_bg = 2131231001;
        public static int bott_bg2 = 2131231002;
        public static int btn_bg = 2131231005;
        public static int btn_highlight = 2131231012;
        public static int btn_menu = 2131231013;
        public static int btn_selected = 2131231020;

        public static int chargemenu_bg = 2131231022;
        public static int chargemenu_bg2 = 2131231023;
        public static int chargemenu_item_bg = 2131231024;

        public static int checkbox_selector = 2131231025;
        public static int close_ = 2131231026;
        public static int collapse_icon = 2131231027;
        public static int config_icon_server = 2131231028;

        public static int demo = 2131231033;
        public static int demo2 = 2131231034;
        public static int demo3 = 2131231035;

        public static int diagital_panel_bg = 2131231041;
        public static int diagitalhuman_voice_btn = 2131231042;

        public static int digital_panel_bg = 2131231044;
        public static int digitalhuman_logo = 2131231045;
        public static int digitalhuman_tag_item = 2131231046;
        public static int digitalhuman_voice_btn = 2131231047;

        public static int dm_abort_btn = 2131231048;
        public static int dm_bg_ans = 2131231049;
        public static int dm_bg_img = 2131231050;
        public static int dm_bg_menu = 2131231051;
        public static int dm_bg_que = 2131231052;
        public static int dm_bg_question = 2131231053;
        public static int dm_bg_title = 2131231054;
        public static int dm_bg_vid = 2131231055;
        public static int dm_bg_yuv = 2131231056;
        public static int dm_btn_left = 2131231057;
        public static int dm_btn_r_left = 2131231058;
        public static int dm_btn_r_right = 2131231059;
        public static int dm_btn_right = 2131231060;
        public static int dm_click_rt = 2131231061;
        public static int dm_mode_btn = 2131231062;
        public static int dm_mode_btn2 = 2131231063;
        public static int dm_msg_bg2 = 2131231064;
        public static int dm_msg_left = 2131231065;
        public static int dm_msg_leftn2 = 2131231066;
        public static int dm_msg_rightn2 = 2131231067;
        public static int dm_scene_bg = 2131231068;
        public static int dm_scene_bg2 = 2131231069;
        public static int dm_scene_btn = 2131231070;
        public static int dm_tip_btnl = 2131231071;
        public static int dm_tip_btnr = 2131231072;
        public static int dm_wakeup_btn = 2131231073;

        public static int down_arrow_black = 2131231075;

        public static int duihuan_arrow = 2131231081;
        public static int duihuan_baseaccount_icon = 2131231082;
        public static int duihuan_bg = 2131231083;
        public static int duihuan_bg2 = 2131231084;
        public static int duihuan_bg_circle_blue = 2131231085;
        public static int duihuan_bg_ripple_light = 2131231086;
        public static int duihuan_btn_account = 2131231087;
        public static int duihuan_btn_back = 2131231088;
        public static int duihuan_btn_back_bg = 2131231089;
        public static int duihuan_btn_exchange = 2131231090;
        public static int duihuan_btn_exchange_disabled = 2131231091;
        public static int duihuan_btn_icpa_back = 2131231092;
        public static int duihuan_btn_icpa_continue = 2131231093;
        public static int duihuan_btn_loginchoice = 2131231094;
        public static int duihuan_chz_img = 2131231095;
        public static int duihuan_countdown_bg = 2131231096;
        public static int duihuan_dhm_img = 2131231097;
        public static int duihuan_dhmzf_btn = 2131231098;
        public static int duihuan_dialog_bg1 = 2131231099;
        public static int duihuan_dialog_bg2 = 2131231100;
        public static int duihuan_dialog_down_bg = 2131231101;
        public static int duihuan_dialog_whole_bg = 2131231102;
        public static int duihuan_exchange_bg = 2131231103;
        public static int duihuan_exchange_success = 2131231104;
        public static int duihuan_exchangerecord_item_bg = 2131231105;
        public static int duihuan_face_icon = 2131231106;
        public static int duihuan_facelogin_bg = 2131231107;
        public static int duihuan_fd_fixeddeposit_icon = 2131231108;
        public static int duihuan_fd_redeemed_icon = 2131231109;
        public static int duihuan_first = 2131231110;
        public static int duihuan_fixeddeposit_icon = 2131231111;
        public static int duihuan_frame = 2131231112;
        public static int duihuan_function_icon1 = 2131231113;
        public static int duihuan_function_icon2 = 2131231114;
        public static int duihuan_function_icon3 = 2131231115;
        public static int duihuan_function_icon4 = 2131231116;
        public static int duihuan_function_icon5 = 2131231117;
        public static int duihuan_iccard_invalid_bg = 2131231118;
        public static int duihuan_iccardlogin_bg = 2131231119;
        public static int duihuan_iccardpointadd_bg = 2131231120;
        public static int duihuan_icpa_success_bg = 2131231121;
        public static int duihuan_key_normal = 2131231122;
        public static int duihuan_key_pressed = 2131231123;
        public static int duihuan_keyboard = 2131231124;
        public static int duihuan_library_checked_icon = 2131231125;
        public static int duihuan_library_failed = 2131231126;
        public static int duihuan_library_leftbtn = 2131231127;
        public static int duihuan_library_page_indicator_dot = 2131231128;
        public static int duihuan_library_refresh = 2131231129;
        public static int duihuan_library_rightbtn = 2131231130;
        public static int duihuan_library_success = 2131231131;
        public static int duihuan_library_top = 2131231132;
        public static int duihuan_noticetip_bg = 2131231133;
        public static int duihuan_noticetip_icon = 2131231134;
        public static int duihuan_pointadd_bg = 2131231135;
        public static int duihuan_pointadd_icon1 = 2131231136;
        public static int duihuan_pointadd_icon2 = 2131231137;
        public static int duihuan_pointadd_select1_bg = 2131231138;
        public static int duihuan_pointadd_select2_bg = 2131231139;
        public static int duihuan_pointrecord_bg = 2131231140;
        public static int duihuan_qrcode = 2131231141;
        public static int duihuan_qrcode_icon = 2131231142;
        public static int duihuan_qrcodelogin_bg = 2131231143;
        public static int duihuan_qrcodepointadd_bg = 2131231144;
        public static int duihuan_qrpa_bg = 2131231145;
        public static int duihuan_qrpa_bg2 = 2131231146;
        public static int duihuan_readic_failed = 2131231147;
        public static int duihuan_readic_success = 2131231148;
        public static int duihuan_readqr_invalid = 2131231149;
        public static int duihuan_readqr_success = 2131231150;
        public static int duihuan_readqr_used = 2131231151;
        public static int duihuan_smzf_btn = 2131231152;
        public static int duihuan_textborder = 2131231153;
        public static int duihuan_tips_icon = 2131231154;
        public static int duihuan_toast_bg = 2131231155;
        public static int duihuan_tr_autodeduct_icon = 2131231156;
        public static int duihuan_tr_currentinterest_icon = 2131231157;
        public static int duihuan_tr_earlywithdraw_icon = 2131231158;
        public static int duihuan_tr_fixeddeposit_icon = 2131231159;
        public static int duihuan_tr_fixeddepositmaturity_icon = 2131231160;
        public static int duihuan_tr_loanapprove_icon = 2131231161;
        public static int duihuan_tr_loanrepay_icon = 2131231162;
        public static int duihuan_tvfocus = 2131231163;
        public static int duihuan_userinfo2_bg = 2131231164;
        public static int duihuan_userinfo_bg = 2131231165;
        public static int duihuan_warn_icon = 2131231166;

        public static int elevator_airqbg = 2131231167;
        public static int elevator_aqibg = 2131231168;
        public static int elevator_aqibg_yellow = 2131231169;
        public static int elevator_bg = 2131231170;
        public static int elevator_call = 2131231171;
        public static int elevator_cityaddress = 2131231172;
        public static int elevator_connecting = 2131231173;
        public static int elevator_content_bg = 2131231174;
        public static int elevator_countdown1 = 2131231175;
        public static int elevator_countdown2 = 2131231176;
        public static int elevator_countdown3 = 2131231177;
        public static int elevator_floor_bg = 2131231178;
        public static int elevator_icon_speed = 2131231179;
        public static int elevator_returncount_bg = 2131231180;
        public static int elevator_smilingface = 2131231181;
        public static int elevator_weatherbg = 2131231182;

        public static int elevatorproperty_text = 2131231183;
        public static int expand_icon = 2131231184;

        public static int gray_thumb = 2131231187;
        public static int gray_track = 2131231188;

        public static int grayscale_2k_l = 2131231189;
        public static int grayscale_2k_p = 2131231190;
        public static int grayscale_4k_l = 2131231191;
        public static int grayscale_4k_p = 2131231192;

        public static int green_thumb = 2131231193;
        public static int green_track = 2131231194;

        public static int grid1_background = 2131231195;
        public static int grid2_background = 2131231196;
        public static int grid3_background = 2131231197;
        public static int grid4_background = 2131231198;

        public static int ic_checkbox_checked = 2131231207;
        public static int ic_checkbox_unchecked = 2131231208;

        public static int ic_launcher_background = 2131231217;
        public static int ic_launcher_foreground = 2131231218;
        public static int icon_checktask_return = 2131231258;
        public static int icon_close = 2131231259;
        public static int icon_connected = 2131231260;
        public static int icon_cross = 2131231261;

        public static int icon_disconnected = 2131231312;
        public static int icon_head = 2131231313;
        public static int icon_image1 = 2131231314;

        public static int icon_mute = 2131231323;
        public static int icon_mute2 = 2131231324;

        public static int icon_ok = 2131231367;
        public static int icon_resolution = 2131231368;
        public static int icon_space = 2131231369;
        public static int icon_speaking = 2131231370;
        public static int icon_spk = 2131231371;
        public static int icon_spk2 = 2131231372;
        public static int icon_state = 2131231373;
        public static int icon_update = 2131231374;
        public static int icon_version = 2131231375;
        public static int icon_video = 2131231376;

        public static int img_close = 2131231377;
        public static int info_net_name_textColor = 2131231378;
        public static int info_net_value_textColor = 2131231379;

        public static int jgjelevator_bg = 2131231380;
        public static int jgjelevator_bg1 = 2131231381;
        public static int jgjelevator_bg2 = 2131231382;
        public static int jgjelevator_icon1 = 2131231383;
        public static int jgjelevator_icon2 = 2131231384;
        public static int jgjelevator_icon3 = 2131231385;
        public static int jgjelevator_icon4 = 2131231386;
        public static int jgjelevator_logo = 2131231387;
        public static int jgjelevator_point_icon = 2131231388;

        public static int joystick_tbn = 2131231389;

        public static int lane_border = 2131231390;
        public static int line = 2131231391;
        public static int log_tab_corner = 2131231396;
        public static int logo = 2131231397;

        public static int ly = 2131231398;
        public static int ly2 = 2131231399;

        public static int moreconfig_button = 2131231432;

        public static int msg_leftbg = 2131231433;
        public static int msg_rightbg = 2131231434;

        public static int panel2_bg2 = 2131231459;
        public static int panel_background = 2131231460;
        public static int panel_grid1_bg = 2131231461;
        public static int panel_grid2_bg = 2131231462;
        public static int panel_grid3_bg = 2131231463;
        public static int panel_grid4_bg = 2131231464;
        public static int pause_icon = 2131231465;

        public static int play_duihuan_edittext_border = 2131231466;
        public static int play_icon = 2131231467;

        public static int printer_boxstatus_empty = 2131231474;
        public static int printer_boxstatus_full = 2131231475;
        public static int printer_testbtnl = 2131231476;

        public static int qifu_item_bg = 2131231477;
        public static int qp = 2131231478;
        public static int record = 2131231479;
        public static int record2 = 2131231480;

        public static int ret_ = 2131231481;
        public static int rotatingmenu_bg = 2131231482;
        public static int rotatingmenu_center = 2131231483;
        public static int rotatingmenu_center_bg = 2131231484;

        public static int screentest_2k_l = 2131231485;
        public static int screentest_2k_p = 2131231486;
        public static int screentest_4k_l = 2131231487;
        public static int screentest_4k_p = 2131231488;

        public static int seek_bar_bgn = 2131231489;
        public static int seek_bar_thumbn = 2131231490;

        public static int selector_duihuan_key = 2131231497;
        public static int selector_radio_button = 2131231500;
        public static int selector_radio_text_color = 2131231501;

        public static int shape = 2131231503;

        public static int spinner2 = 2131231513;

        public static int tc_bk_sn1 = 2131231514;
        public static int tc_bk_sn2 = 2131231515;

        public static int test_return = 2131231518;
        public static int test_tab_corner = 2131231519;
        public static int test_theme = 2131231520;
        public static int test_theme2 = 2131231521;
        public static int test_theme3 = 2131231522;

        public static int testscreen_4k_l = 2131231523;
        public static int thumb = 2131231524;
        public static int title_bg = 2131231525;

        public static int track = 2131231528;
        public static int transparent = 2131231529;

        public static int updown = 2131231530;
        public static int vector_tbn2 = 2131231531;

        public static int watcher_bg = 2131231532;

        public static int zt = 2131231533;
        public static int zybbprice_pic = 2131231534;
        public static int zybbprice_title_pic = 2131231535;
    }
}
