package com.cytadex.brplay;

// 不要修改此文件。其由工具自动生成，任何更改都将丢失。
public final class R {
  public static final class string {
    public static int text_start_navigation_failed_2=0x7f1102ea;
    public static int text_start_navigation_failed_3=0x7f1102eb;
    public static int text_start_navigation_failed_4=0x7f1102ec;
    public static int text_start_navigation_failed_5=0x7f1102ed;
    public static int text_start_navigation_failed_6=0x7f1102ee;
    public static int text_start_navigation_failed_7=0x7f1102ef;
    public static int text_start_navigation_failed_8=0x7f1102f0;
    public static int text_start_navigation_failed_9=0x7f1102f1;
    public static int text_start_navigation_success=0x7f1102f2;
    public static int text_turn_left_finish=0x7f1102f3;
    public static int text_turn_right_finish=0x7f1102f4;
    public static int timing_before_poweron1=0x7f1102f5;
    public static int timing_before_poweron2=0x7f1102f6;
    public static int timing_item_date1=0x7f1102f8;
    public static int timing_item_date2=0x7f1102f9;
    public static int timing_item_date3=0x7f1102fa;
    public static int timing_item_date4=0x7f1102fb;
    public static int timing_item_date5=0x7f1102fc;
    public static int timing_item_date6=0x7f1102fd;
    public static int timing_item_date7=0x7f1102fe;
    public static int timing_item_date8=0x7f1102ff;
    public static int timing_item_day1=0x7f110300;
    public static int timing_item_day2=0x7f110301;
    public static int timing_item_day3=0x7f110302;
    public static int timing_item_day4=0x7f110303;
    public static int timing_item_day5=0x7f110304;
    public static int timing_item_week1=0x7f110305;
    public static int timing_item_week2=0x7f110306;
    public static int timing_item_week3=0x7f110307;
    public static int timing_item_week4=0x7f110308;
    public static int timing_item_week5=0x7f110309;
    public static int timing_item_week6=0x7f11030a;
    public static int timing_item_week7=0x7f11030b;
    public static int timing_tab_date=0x7f110310;
    public static int timing_tab_day=0x7f110311;
    public static int timing_tab_week=0x7f110312;
    public static int tips_copy_failed1=0x7f110313;
    public static int tips_copy_failed2=0x7f110314;
    public static int tips_copy_failed3=0x7f110315;
    public static int tips_copy_failed4=0x7f110316;
    public static int tips_copy_failed5=0x7f110317;
    public static int tips_copy_failed6=0x7f110318;
    public static int tips_copy_failed7=0x7f110319;
    public static int tips_copy_failed8=0x7f11031a;
    public static int tips_copy_failed9=0x7f11031b;
    public static int tips_no_usb=0x7f11031c;
    public static int tips_usb_ejected=0x7f11031d;
    public static int tips_usb_monuted=0x7f11031e;
    public static int treasureconfig_backtemporary=0x7f11031f;
    public static int treasureconfig_backtemporary_bootenabled=0x7f110320;
    public static int treasureconfig_backtemporary_delay=0x7f110321;
    public static int treasureconfig_backtemporary_enabled=0x7f110322;
    public static int treasureconfig_elevatorsetting=0x7f110323;
    public static int treasureconfig_h5errorrefresh_enabled=0x7f110324;
    public static int treasureconfig_switch=0x7f110325;
    public static int treasureconfig_switch_bodysense=0x7f110326;
    public static int treasureconfig_switch_bodysense2=0x7f110327;
    public static int treasureconfig_switch_bootdelay=0x7f110328;
    public static int treasureconfig_switch_checkmd5=0x7f110329;
    public static int treasureconfig_switch_elevator=0x7f11032a;
    public static int treasureconfig_switch_elevator2=0x7f11032b;
    public static int treasureconfig_switch_elevator3=0x7f11032c;
    public static int treasureconfig_switch_elevator4=0x7f11032d;
    public static int treasureconfig_switch_epubenable=0x7f11032e;
    public static int treasureconfig_switch_extplay=0x7f11032f;
    public static int treasureconfig_switch_h5error=0x7f110330;
    public static int treasureconfig_switch_h5interfacecx02=0x7f110331;
    public static int treasureconfig_switch_hardwareWatchdogEnable=0x7f110332;
    public static int treasureconfig_switch_ipv6Enable=0x7f110333;
    public static int treasureconfig_switch_play02=0x7f110334;
    public static int treasureconfig_switch_syncplay=0x7f110335;
    public static int treasureconfig_switch_syslog=0x7f110336;
    public static int treasureconfig_switch_sysreset=0x7f110337;
    public static int treasureconfig_switch_tbsenable=0x7f110338;
    public static int treasureconfig_switch_ttsenable=0x7f110339;
    public static int treasureconfig_switch_usbplay=0x7f11033a;
    public static int treasureconfig_switch_vocalplugin=0x7f11033b;
    public static int treasureconfig_switch_xhpcc=0x7f11033c;
    public static int treasureconfig_tpasetting=0x7f11033d;
    public static int treasureconfig_tpasetting_during=0x7f11033e;
    public static int treasureconfig_tpasetting_enabled=0x7f11033f;
    public static int treasureconfig_tpasetting_packagename=0x7f110340;
    public static int wifihotspotconfig_item_key=0x7f110341;
    public static int wifihotspotconfig_item_ssid=0x7f110342;
    public static int wifihotspotconfig_title=0x7f110343;

    private string() {}
  }
  public static final class style {
    public static int DHToastDialogStyle=0x7f120113;
    public static int DatePickerDialog_LargeStyle=0x7f120114;
    public static int DialogStyle=0x7f120117;
    public static int TextHintAppearance=0x7f12021b;
    public static int Theme_MyApp=0x7f120281;
    public static int dlgTheme=0x7f120451;
    public static int tab_menu_item=0x7f120453;

    private style() {}
  }
  public static final class styleable {
    // Each <View>_<attr> constant is the index of that attribute in the <View> array.
    public static int[] DashView = {
      0x7f040143, 0x7f040144, 0x7f04028c, 0x7f04028d,
      0x7f04028f
    };
    public static int DashView_dashOrientation = 0;
    public static int DashView_dashWidth = 1;
    public static int DashView_lineColor = 2;
    public static int DashView_lineHeight = 3;
    public static int DashView_lineWidth = 4;
    public static int[] LaneGridLayout = {
      0x7f040108, 0x7f0401e4, 0x7f04023a, 0x7f0403a6
    };
    public static int LaneGridLayout_columnCount = 0;
    public static int LaneGridLayout_gutter = 1;
    public static int LaneGridLayout_labelWidth = 2;
    public static int LaneGridLayout_rowCount = 3;
    public static int[] LaneGridLayout_Layout = {
      0x7f040244, 0x7f040280, 0x7f040284
    };
    public static int LaneGridLayout_Layout_layout_col = 0;
    public static int LaneGridLayout_Layout_layout_isLabel = 1;
    public static int LaneGridLayout_Layout_layout_row = 2;
    public static int[] ProgressCurveView = {
      0x7f040043, 0x7f0401dd, 0x7f0402d4, 0x7f040369
    };
    public static int ProgressCurveView_backBarColor = 0;
    public static int ProgressCurveView_foreBarColor = 1;
    public static int ProgressCurveView_maxProgress = 2;
    public static int ProgressCurveView_pointColor = 3;
    public static int[] StereoShadowTextView = {
      0x7f0403b9, 0x7f0403ba
    };
    public static int StereoShadowTextView_shadowColor = 0;
    public static int StereoShadowTextView_shadowSize = 1;

    private styleable() {}
  };
  public static final class xml {
    public static int app_file_paths=0x7f150001;
    public static int network_permission_config=0x7f150002;

    private xml() {}
  }
}
