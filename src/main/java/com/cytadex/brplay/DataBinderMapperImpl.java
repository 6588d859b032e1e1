/*
 * Maps this package's data-bound layouts to their binding classes, and answers the reverse lookups
 * a data binding runtime asks of a DataBinderMapper. getDataBinder turns a layout resource id into
 * a dense internal number through INTERNAL_LAYOUT_ID_LOOKUP and splits those numbers into blocks
 * of fifty. Each block goes to one of three private switch methods, which check the root view's
 * tag and construct the matching BindingImpl or BindingPortImpl. getLayoutId goes the other way,
 * from a tag string to a resource id, through the InnerLayoutIdLookup table, and
 * convertBrIdToString names a bindable property id through InnerBrLookup. collectDependencies
 * lists the mappers of other modules and libraries to be consulted alongside this one. All state
 * is static, written in class initializers and only read by the methods shown.
 */
package com.cytadex.brplay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.databinding.AboutnetItemBtnBindingImpl;
import com.cytadex.brplay.databinding.ActivityDaemBindingImpl;
import com.cytadex.brplay.databinding.ActivityMainBindingImpl;
import com.cytadex.brplay.databinding.ActivityTimingBindingImpl;
import com.cytadex.brplay.databinding.ChecktaskBindingImpl;
import com.cytadex.brplay.databinding.ChecktaskItemMediainfoBindingImpl;
import com.cytadex.brplay.databinding.Config2BindingImpl;
import com.cytadex.brplay.databinding.ConfigBindingImpl;
import com.cytadex.brplay.databinding.ConfigItemButton2BindingImpl;
import com.cytadex.brplay.databinding.ConfigItemButtonBindingImpl;
import com.cytadex.brplay.databinding.ConfigItemClickableBindingImpl;
import com.cytadex.brplay.databinding.ConfigItemContentBindingImpl;
import com.cytadex.brplay.databinding.ConfigItemHeaderBindingImpl;
import com.cytadex.brplay.databinding.CustomItemBtnBindingImpl;
import com.cytadex.brplay.databinding.DialogAboutnetconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogBacktemporaryconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogCustomconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogCustomzybbconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogElevatorsettingbmeconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogElevatorsettingconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogElevatorsettingjgjconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogHardwareconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogKeepalive2configBindingImpl;
import com.cytadex.brplay.databinding.DialogKeepaliveconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogMicswitchBindingImpl;
import com.cytadex.brplay.databinding.DialogNtpserverconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogOrientationconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogPassword1BindingImpl;
import com.cytadex.brplay.databinding.DialogPassword2BindingImpl;
import com.cytadex.brplay.databinding.DialogPlayconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogPluginItemBindingImpl;
import com.cytadex.brplay.databinding.DialogPluginconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogProgressBindingImpl;
import com.cytadex.brplay.databinding.DialogScreencastconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogScreenresolutionconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogServerconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogSwitchconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogThirdpartyappconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogTpaconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogTreasureconfigBindingImpl;
import com.cytadex.brplay.databinding.DialogWifihotspotconfigBindingImpl;
import com.cytadex.brplay.databinding.ElevatorProperty2Item2BindingImpl;
import com.cytadex.brplay.databinding.ElevatorProperty2ItemBindingImpl;
import com.cytadex.brplay.databinding.ElevatorPropertyItem1280x800BindingImpl;
import com.cytadex.brplay.databinding.ElevatorPropertyItem21280x800BindingImpl;
import com.cytadex.brplay.databinding.ElevatorPropertyItem2BindingImpl;
import com.cytadex.brplay.databinding.ElevatorPropertyItemBindingImpl;
import com.cytadex.brplay.databinding.ElevatorTitleBindingImpl;
import com.cytadex.brplay.databinding.FloatingBindingImpl;
import com.cytadex.brplay.databinding.FragTestGpioBindingImpl;
import com.cytadex.brplay.databinding.FragTestWeituZkBindingImpl;
import com.cytadex.brplay.databinding.InfoBindingImpl;
import com.cytadex.brplay.databinding.KeepaliveItemAppinfo2BindingImpl;
import com.cytadex.brplay.databinding.KeepaliveItemAppinfoBindingImpl;
import com.cytadex.brplay.databinding.NtpserverconfigItemBindingImpl;
import com.cytadex.brplay.databinding.Panel2BindingImpl;
import com.cytadex.brplay.databinding.Panel2BindingPortImpl;
import com.cytadex.brplay.databinding.Panel2Sw360BindingImpl;
import com.cytadex.brplay.databinding.Panel2Sw360BindingPortImpl;
import com.cytadex.brplay.databinding.Panel3BindingImpl;
import com.cytadex.brplay.databinding.Panel3BindingPortImpl;
import com.cytadex.brplay.databinding.PanelBindingImpl;
import com.cytadex.brplay.databinding.PanelGridItemBindingImpl;
import com.cytadex.brplay.databinding.PanelItemClockBindingImpl;
import com.cytadex.brplay.databinding.PanelItemInfoBindingImpl;
import com.cytadex.brplay.databinding.PanelLog2BindingImpl;
import com.cytadex.brplay.databinding.PanelLogBindingImpl;
import com.cytadex.brplay.databinding.PanelTriggerBindingImpl;
import com.cytadex.brplay.databinding.PlayBindingImpl;
import com.cytadex.brplay.databinding.PlayBookfall2BindingImpl;
import com.cytadex.brplay.databinding.PlayBookfall3BindingImpl;
import com.cytadex.brplay.databinding.PlayBookfallBindingImpl;
import com.cytadex.brplay.databinding.PlayCameraBindingImpl;
import com.cytadex.brplay.databinding.PlayClockBindingImpl;
import com.cytadex.brplay.databinding.PlayDigitalhumanBindingImpl;
import com.cytadex.brplay.databinding.PlayDuihuanBindingImpl;
import com.cytadex.brplay.databinding.PlayFacerecognizeBindingImpl;
import com.cytadex.brplay.databinding.PlayFragmentBindingImpl;
import com.cytadex.brplay.databinding.PlayJgjelevatorBindingImpl;
import com.cytadex.brplay.databinding.PlayLivestreamBindingImpl;
import com.cytadex.brplay.databinding.PlayRotatingmenuBindingImpl;
import com.cytadex.brplay.databinding.PlayZybbprice2BindingImpl;
import com.cytadex.brplay.databinding.PlayZybbprice3BindingImpl;
import com.cytadex.brplay.databinding.PlayZybbpriceBindingImpl;
import com.cytadex.brplay.databinding.PlayconfigItemBindingImpl;
import com.cytadex.brplay.databinding.Porcelain1Body1BindingImpl;
import com.cytadex.brplay.databinding.Porcelain1Body1BindingPortImpl;
import com.cytadex.brplay.databinding.Porcelain1Body2BindingImpl;
import com.cytadex.brplay.databinding.Porcelain1Body2BindingPortImpl;
import com.cytadex.brplay.databinding.Porcelain1Header2BindingImpl;
import com.cytadex.brplay.databinding.Porcelain1Header2BindingPortImpl;
import com.cytadex.brplay.databinding.PorcelainBody1BindingImpl;
import com.cytadex.brplay.databinding.PorcelainBody1BindingPortImpl;
import com.cytadex.brplay.databinding.PorcelainBody2BindingImpl;
import com.cytadex.brplay.databinding.PorcelainBody2BindingPortImpl;
import com.cytadex.brplay.databinding.PorcelainHeader2BindingImpl;
import com.cytadex.brplay.databinding.PorcelainHeader3BindingImpl;
import com.cytadex.brplay.databinding.PresentationElevator1280x800BindingImpl;
import com.cytadex.brplay.databinding.PresentationElevator2BindingImpl;
import com.cytadex.brplay.databinding.PresentationElevatorBindingImpl;
import com.cytadex.brplay.databinding.PresentationViceBindingImpl;
import com.cytadex.brplay.databinding.ServerconfigItemBindingImpl;
import com.cytadex.brplay.databinding.TestGpioBindingImpl;
import com.cytadex.brplay.databinding.ThirdpartyappItemBtnBindingImpl;
import com.cytadex.brplay.databinding.TimingBindingImpl;
import com.cytadex.brplay.databinding.TimingItemDate2BindingImpl;
import com.cytadex.brplay.databinding.TimingItemDay2BindingImpl;
import com.cytadex.brplay.databinding.TimingItemTab2BindingImpl;
import com.cytadex.brplay.databinding.TimingItemTab2BindingPortImpl;
import com.cytadex.brplay.databinding.TimingItemWeek2BindingImpl;
import com.cytadex.brplay.databinding.TimingPageDate2BindingImpl;
import com.cytadex.brplay.databinding.TimingPageDay2BindingImpl;
import com.cytadex.brplay.databinding.TimingPageWeek2BindingImpl;
import com.cytadex.brplay.databinding.TreasureItemBtnBindingImpl;
import com.cytadex.brplay.databinding.WifihotspotconfigItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance answers from the same static tables and any number of
 * instances behave alike; the only per-call inputs are the component, views, ids and tags passed
 * in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 106 in the order the layouts are registered. 0 is never
   * assigned because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any
   * result above 0 as a hit. Each value also picks its switch method through (id - 1) / 50, so
   * this one, 1, lands in block 0.
   */
  private static final int LAYOUT_ABOUTNETITEMBTN = 1;

  private static final int LAYOUT_ACTIVITYDAEM = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYTIMING = 4;

  private static final int LAYOUT_CHECKTASK = 5;

  private static final int LAYOUT_CHECKTASKITEMMEDIAINFO = 6;

  private static final int LAYOUT_CONFIG = 7;

  private static final int LAYOUT_CONFIG2 = 8;

  private static final int LAYOUT_CONFIGITEMBUTTON = 9;

  private static final int LAYOUT_CONFIGITEMBUTTON2 = 10;

  private static final int LAYOUT_CONFIGITEMCLICKABLE = 11;

  private static final int LAYOUT_CONFIGITEMCONTENT = 12;

  private static final int LAYOUT_CONFIGITEMHEADER = 13;

  private static final int LAYOUT_CUSTOMITEMBTN = 14;

  private static final int LAYOUT_DIALOGABOUTNETCONFIG = 15;

  private static final int LAYOUT_DIALOGBACKTEMPORARYCONFIG = 16;

  private static final int LAYOUT_DIALOGCUSTOMCONFIG = 17;

  private static final int LAYOUT_DIALOGCUSTOMZYBBCONFIG = 18;

  private static final int LAYOUT_DIALOGELEVATORSETTINGBMECONFIG = 19;

  private static final int LAYOUT_DIALOGELEVATORSETTINGCONFIG = 20;

  private static final int LAYOUT_DIALOGELEVATORSETTINGJGJCONFIG = 21;

  private static final int LAYOUT_DIALOGHARDWARECONFIG = 22;

  private static final int LAYOUT_DIALOGKEEPALIVE2CONFIG = 23;

  private static final int LAYOUT_DIALOGKEEPALIVECONFIG = 24;

  private static final int LAYOUT_DIALOGMICSWITCH = 25;

  private static final int LAYOUT_DIALOGNTPSERVERCONFIG = 26;

  private static final int LAYOUT_DIALOGORIENTATIONCONFIG = 27;

  private static final int LAYOUT_DIALOGPASSWORD1 = 28;

  private static final int LAYOUT_DIALOGPASSWORD2 = 29;

  private static final int LAYOUT_DIALOGPLAYCONFIG = 30;

  private static final int LAYOUT_DIALOGPLUGINITEM = 31;

  private static final int LAYOUT_DIALOGPLUGINCONFIG = 32;

  private static final int LAYOUT_DIALOGPROGRESS = 33;

  private static final int LAYOUT_DIALOGSCREENCASTCONFIG = 34;

  private static final int LAYOUT_DIALOGSCREENRESOLUTIONCONFIG = 35;

  private static final int LAYOUT_DIALOGSERVERCONFIG = 36;

  private static final int LAYOUT_DIALOGSWITCHCONFIG = 37;

  private static final int LAYOUT_DIALOGTHIRDPARTYAPPCONFIG = 38;

  private static final int LAYOUT_DIALOGTPACONFIG = 39;

  private static final int LAYOUT_DIALOGTREASURECONFIG = 40;

  private static final int LAYOUT_DIALOGWIFIHOTSPOTCONFIG = 41;

  private static final int LAYOUT_ELEVATORPROPERTY2ITEM = 42;

  private static final int LAYOUT_ELEVATORPROPERTY2ITEM2 = 43;

  private static final int LAYOUT_ELEVATORPROPERTYITEM = 44;

  private static final int LAYOUT_ELEVATORPROPERTYITEM2 = 45;

  /**
   * Numbered 46, one before the plain 1280x800 item at 47, and the lookup puts and switch cases
   * follow the same order. Only uniqueness and staying inside the right fifty-block matter for
   * correctness, not where a name would sort.
   */
  private static final int LAYOUT_ELEVATORPROPERTYITEM21280X800 = 46;

  private static final int LAYOUT_ELEVATORPROPERTYITEM1280X800 = 47;

  private static final int LAYOUT_ELEVATORTITLE = 48;

  private static final int LAYOUT_FLOATING = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so its case must stay in
   * internalGetViewDataBinding0; moved into another switch method it would never be reached, and
   * getDataBinder would return null for this layout.
   */
  private static final int LAYOUT_FRAGTESTGPIO = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, which routes it to
   * internalGetViewDataBinding1 rather than the first method.
   */
  private static final int LAYOUT_FRAGTESTWEITUZK = 51;

  private static final int LAYOUT_INFO = 52;

  private static final int LAYOUT_KEEPALIVEITEMAPPINFO = 53;

  private static final int LAYOUT_KEEPALIVEITEMAPPINFO2 = 54;

  private static final int LAYOUT_NTPSERVERCONFIGITEM = 55;

  private static final int LAYOUT_PANEL = 56;

  /**
   * One of nine layouts that have both a default and a portrait variant. Both variants share this
   * single internal id and are told apart only by the view tag inside the switch case.
   */
  private static final int LAYOUT_PANEL2 = 57;

  private static final int LAYOUT_PANEL2SW360 = 58;

  private static final int LAYOUT_PANEL3 = 59;

  private static final int LAYOUT_PANELGRIDITEM = 60;

  private static final int LAYOUT_PANELITEMCLOCK = 61;

  private static final int LAYOUT_PANELITEMINFO = 62;

  private static final int LAYOUT_PANELLOG = 63;

  private static final int LAYOUT_PANELLOG2 = 64;

  private static final int LAYOUT_PANELTRIGGER = 65;

  private static final int LAYOUT_PLAY = 66;

  private static final int LAYOUT_PLAYBOOKFALL = 67;

  private static final int LAYOUT_PLAYBOOKFALL2 = 68;

  private static final int LAYOUT_PLAYBOOKFALL3 = 69;

  private static final int LAYOUT_PLAYCAMERA = 70;

  private static final int LAYOUT_PLAYCLOCK = 71;

  private static final int LAYOUT_PLAYDIGITALHUMAN = 72;

  private static final int LAYOUT_PLAYDUIHUAN = 73;

  private static final int LAYOUT_PLAYFACERECOGNIZE = 74;

  private static final int LAYOUT_PLAYFRAGMENT = 75;

  private static final int LAYOUT_PLAYJGJELEVATOR = 76;

  private static final int LAYOUT_PLAYLIVESTREAM = 77;

  private static final int LAYOUT_PLAYROTATINGMENU = 78;

  private static final int LAYOUT_PLAYZYBBPRICE = 79;

  private static final int LAYOUT_PLAYZYBBPRICE2 = 80;

  private static final int LAYOUT_PLAYZYBBPRICE3 = 81;

  private static final int LAYOUT_PLAYCONFIGITEM = 82;

  private static final int LAYOUT_PORCELAIN1BODY1 = 83;

  private static final int LAYOUT_PORCELAIN1BODY2 = 84;

  private static final int LAYOUT_PORCELAIN1HEADER2 = 85;

  private static final int LAYOUT_PORCELAINBODY1 = 86;

  private static final int LAYOUT_PORCELAINBODY2 = 87;

  private static final int LAYOUT_PORCELAINHEADER2 = 88;

  private static final int LAYOUT_PORCELAINHEADER3 = 89;

  private static final int LAYOUT_PRESENTATIONELEVATOR = 90;

  private static final int LAYOUT_PRESENTATIONELEVATOR2 = 91;

  private static final int LAYOUT_PRESENTATIONELEVATOR1280X800 = 92;

  private static final int LAYOUT_PRESENTATIONVICE = 93;

  private static final int LAYOUT_SERVERCONFIGITEM = 94;

  private static final int LAYOUT_TESTGPIO = 95;

  private static final int LAYOUT_THIRDPARTYAPPITEMBTN = 96;

  private static final int LAYOUT_TIMING = 97;

  private static final int LAYOUT_TIMINGITEMDATE2 = 98;

  private static final int LAYOUT_TIMINGITEMDAY2 = 99;

  /**
   * Last id of the second block: (100 - 1) / 50 = 99 / 50 = 1, so it stays in the middle switch
   * method.
   */
  private static final int LAYOUT_TIMINGITEMTAB2 = 100;

  /**
   * Opens the third block: (101 - 1) / 50 = 2, handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_TIMINGITEMWEEK2 = 101;

  private static final int LAYOUT_TIMINGPAGEDATE2 = 102;

  private static final int LAYOUT_TIMINGPAGEDAY2 = 103;

  private static final int LAYOUT_TIMINGPAGEWEEK2 = 104;

  private static final int LAYOUT_TREASUREITEMBTN = 105;

  /**
   * Highest id, 106, which is also the capacity given to INTERNAL_LAYOUT_ID_LOOKUP. A new layout
   * would take 107 and still fall in block 2. Anything from 151 upward would compute block 3,
   * which getDataBinder has no case for, so it would return null.
   */
  private static final int LAYOUT_WIFIHOTSPOTCONFIGITEM = 106;

  /**
   * Translates the sparse R.layout ints into the dense internal ids above. Capacity 106 matches
   * the number of puts in the static block. Keys it does not hold read back as 0, which both
   * getDataBinder overloads use as the signal that a layout is not registered here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);

  static {
    // Filled once during class initialization, before either getDataBinder overload can read it.
    // Each R.layout id appears once, including layouts with portrait variants, because a portrait
    // file shares the resource id of its default and so resolves to the same internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.aboutnet_item_btn, LAYOUT_ABOUTNETITEMBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.activity_daem, LAYOUT_ACTIVITYDAEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.activity_timing, LAYOUT_ACTIVITYTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.checktask, LAYOUT_CHECKTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.checktask_item_mediainfo, LAYOUT_CHECKTASKITEMMEDIAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.config, LAYOUT_CONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.config2, LAYOUT_CONFIG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.config_item_button, LAYOUT_CONFIGITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.config_item_button2, LAYOUT_CONFIGITEMBUTTON2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.config_item_clickable, LAYOUT_CONFIGITEMCLICKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.config_item_content, LAYOUT_CONFIGITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.config_item_header, LAYOUT_CONFIGITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.custom_item_btn, LAYOUT_CUSTOMITEMBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_aboutnetconfig, LAYOUT_DIALOGABOUTNETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_backtemporaryconfig, LAYOUT_DIALOGBACKTEMPORARYCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_customconfig, LAYOUT_DIALOGCUSTOMCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_customzybbconfig, LAYOUT_DIALOGCUSTOMZYBBCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_elevatorsettingbmeconfig, LAYOUT_DIALOGELEVATORSETTINGBMECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_elevatorsettingconfig, LAYOUT_DIALOGELEVATORSETTINGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_elevatorsettingjgjconfig, LAYOUT_DIALOGELEVATORSETTINGJGJCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_hardwareconfig, LAYOUT_DIALOGHARDWARECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_keepalive2config, LAYOUT_DIALOGKEEPALIVE2CONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_keepaliveconfig, LAYOUT_DIALOGKEEPALIVECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_micswitch, LAYOUT_DIALOGMICSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_ntpserverconfig, LAYOUT_DIALOGNTPSERVERCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_orientationconfig, LAYOUT_DIALOGORIENTATIONCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_password1, LAYOUT_DIALOGPASSWORD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_password2, LAYOUT_DIALOGPASSWORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_playconfig, LAYOUT_DIALOGPLAYCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_plugin_item, LAYOUT_DIALOGPLUGINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_pluginconfig, LAYOUT_DIALOGPLUGINCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_screencastconfig, LAYOUT_DIALOGSCREENCASTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_screenresolutionconfig, LAYOUT_DIALOGSCREENRESOLUTIONCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_serverconfig, LAYOUT_DIALOGSERVERCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_switchconfig, LAYOUT_DIALOGSWITCHCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_thirdpartyappconfig, LAYOUT_DIALOGTHIRDPARTYAPPCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_tpaconfig, LAYOUT_DIALOGTPACONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_treasureconfig, LAYOUT_DIALOGTREASURECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.dialog_wifihotspotconfig, LAYOUT_DIALOGWIFIHOTSPOTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.elevator_property2_item, LAYOUT_ELEVATORPROPERTY2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.elevator_property2_item2, LAYOUT_ELEVATORPROPERTY2ITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.elevator_property_item, LAYOUT_ELEVATORPROPERTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.elevator_property_item2, LAYOUT_ELEVATORPROPERTYITEM2);
    // Names ending in 1280x800 are separate resources with their own R.layout ids. They therefore
    // get their own internal ids and switch cases, unlike portrait variants, which share one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.elevator_property_item2_1280x800, LAYOUT_ELEVATORPROPERTYITEM21280X800);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.elevator_property_item_1280x800, LAYOUT_ELEVATORPROPERTYITEM1280X800);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.elevator_title, LAYOUT_ELEVATORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.floating, LAYOUT_FLOATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.frag_test_gpio, LAYOUT_FRAGTESTGPIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.frag_test_weitu_zk, LAYOUT_FRAGTESTWEITUZK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.info, LAYOUT_INFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.keepalive_item_appinfo, LAYOUT_KEEPALIVEITEMAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.keepalive_item_appinfo2, LAYOUT_KEEPALIVEITEMAPPINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.ntpserverconfig_item, LAYOUT_NTPSERVERCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.panel, LAYOUT_PANEL);
    // panel2's default and portrait files share this resource id, so one put covers both. The tag
    // test in internalGetViewDataBinding1 then chooses between Panel2BindingImpl and
    // Panel2BindingPortImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.panel2, LAYOUT_PANEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.panel2_sw360, LAYOUT_PANEL2SW360);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.panel3, LAYOUT_PANEL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.panel_grid_item, LAYOUT_PANELGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.panel_item_clock, LAYOUT_PANELITEMCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.panel_item_info, LAYOUT_PANELITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.panel_log, LAYOUT_PANELLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.panel_log2, LAYOUT_PANELLOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.panel_trigger, LAYOUT_PANELTRIGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play, LAYOUT_PLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_bookfall, LAYOUT_PLAYBOOKFALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_bookfall2, LAYOUT_PLAYBOOKFALL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_bookfall3, LAYOUT_PLAYBOOKFALL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_camera, LAYOUT_PLAYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_clock, LAYOUT_PLAYCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_digitalhuman, LAYOUT_PLAYDIGITALHUMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_duihuan, LAYOUT_PLAYDUIHUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_facerecognize, LAYOUT_PLAYFACERECOGNIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_fragment, LAYOUT_PLAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_jgjelevator, LAYOUT_PLAYJGJELEVATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_livestream, LAYOUT_PLAYLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_rotatingmenu, LAYOUT_PLAYROTATINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_zybbprice, LAYOUT_PLAYZYBBPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_zybbprice2, LAYOUT_PLAYZYBBPRICE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.play_zybbprice3, LAYOUT_PLAYZYBBPRICE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.playconfig_item, LAYOUT_PLAYCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.porcelain1_body_1, LAYOUT_PORCELAIN1BODY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.porcelain1_body_2, LAYOUT_PORCELAIN1BODY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.porcelain1_header_2, LAYOUT_PORCELAIN1HEADER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.porcelain_body_1, LAYOUT_PORCELAINBODY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.porcelain_body_2, LAYOUT_PORCELAINBODY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.porcelain_header_2, LAYOUT_PORCELAINHEADER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.porcelain_header_3, LAYOUT_PORCELAINHEADER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.presentation_elevator, LAYOUT_PRESENTATIONELEVATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.presentation_elevator2, LAYOUT_PRESENTATIONELEVATOR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.presentation_elevator_1280x800, LAYOUT_PRESENTATIONELEVATOR1280X800);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.presentation_vice, LAYOUT_PRESENTATIONVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.serverconfig_item, LAYOUT_SERVERCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.test_gpio, LAYOUT_TESTGPIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.thirdpartyapp_item_btn, LAYOUT_THIRDPARTYAPPITEMBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.timing, LAYOUT_TIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.timing_item_date2, LAYOUT_TIMINGITEMDATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.timing_item_day2, LAYOUT_TIMINGITEMDAY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.timing_item_tab2, LAYOUT_TIMINGITEMTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.timing_item_week2, LAYOUT_TIMINGITEMWEEK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.timing_page_date2, LAYOUT_TIMINGPAGEDATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.timing_page_day2, LAYOUT_TIMINGPAGEDAY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.timing_page_week2, LAYOUT_TIMINGPAGEWEEK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.treasure_item_btn, LAYOUT_TREASUREITEMBTN);
    // Last put, for internal id 106. The puts here must cover every LAYOUT_ constant. A layout
    // left out would read as 0, and getDataBinder would return null for it instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytadex.brplay.R.layout.wifihotspotconfig_item, LAYOUT_WIFIHOTSPOTCONFIGITEM);
  }

  /**
   * Handles internal ids 1 through 50. Each case compares the view's tag with the exact tag string
   * expected for that layout and, on a match, constructs the binding from the component and view
   * passed in. A mismatched tag throws IllegalArgumentException naming the layout and echoing the
   * tag received. An id with no case here yields null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId arrives from getDataBinder already known to be positive and, by the block
    // arithmetic there, within 1..50; every value in that range has a case below.
    switch(internalId) {
      case  LAYOUT_ABOUTNETITEMBTN: {
        // The literal is the receiver of equals, so a tag of any type is accepted without a cast.
        // A non-String tag, or a String naming another layout or qualifier, fails the test and
        // reaches the throw. For example, layout-port/aboutnet_item_btn_0 is rejected, because
        // this layout has only the default tag.
        if ("layout/aboutnet_item_btn_0".equals(tag)) {
          return new AboutnetItemBtnBindingImpl(component, view);
        }
        // Throwing instead of returning null means a view whose tag does not belong to the
        // requested layout is reported, with the offending tag in the message, e.g. Received:
        // layout/config_0.
        throw new IllegalArgumentException("The tag for aboutnet_item_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAEM: {
        if ("layout/activity_daem_0".equals(tag)) {
          return new ActivityDaemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMING: {
        if ("layout/activity_timing_0".equals(tag)) {
          return new ActivityTimingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timing is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKTASK: {
        if ("layout/checktask_0".equals(tag)) {
          return new ChecktaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checktask is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKTASKITEMMEDIAINFO: {
        if ("layout/checktask_item_mediainfo_0".equals(tag)) {
          return new ChecktaskItemMediainfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checktask_item_mediainfo is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIG: {
        if ("layout/config_0".equals(tag)) {
          return new ConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for config is invalid. Received: " + tag);
      }
      // Matching is by whole-string equality, so layout/config_0 never satisfies this case and
      // layout/config2_0 never satisfies the config case above; neither acts as a prefix of the
      // other.
      case  LAYOUT_CONFIG2: {
        if ("layout/config2_0".equals(tag)) {
          return new Config2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for config2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIGITEMBUTTON: {
        if ("layout/config_item_button_0".equals(tag)) {
          return new ConfigItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for config_item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIGITEMBUTTON2: {
        if ("layout/config_item_button2_0".equals(tag)) {
          return new ConfigItemButton2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for config_item_button2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIGITEMCLICKABLE: {
        if ("layout/config_item_clickable_0".equals(tag)) {
          return new ConfigItemClickableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for config_item_clickable is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIGITEMCONTENT: {
        if ("layout/config_item_content_0".equals(tag)) {
          return new ConfigItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for config_item_content is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIGITEMHEADER: {
        if ("layout/config_item_header_0".equals(tag)) {
          return new ConfigItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for config_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMITEMBTN: {
        if ("layout/custom_item_btn_0".equals(tag)) {
          return new CustomItemBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_item_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGABOUTNETCONFIG: {
        if ("layout/dialog_aboutnetconfig_0".equals(tag)) {
          return new DialogAboutnetconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_aboutnetconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBACKTEMPORARYCONFIG: {
        if ("layout/dialog_backtemporaryconfig_0".equals(tag)) {
          return new DialogBacktemporaryconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_backtemporaryconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMCONFIG: {
        if ("layout/dialog_customconfig_0".equals(tag)) {
          return new DialogCustomconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_customconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMZYBBCONFIG: {
        if ("layout/dialog_customzybbconfig_0".equals(tag)) {
          return new DialogCustomzybbconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_customzybbconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGELEVATORSETTINGBMECONFIG: {
        if ("layout/dialog_elevatorsettingbmeconfig_0".equals(tag)) {
          return new DialogElevatorsettingbmeconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_elevatorsettingbmeconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGELEVATORSETTINGCONFIG: {
        if ("layout/dialog_elevatorsettingconfig_0".equals(tag)) {
          return new DialogElevatorsettingconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_elevatorsettingconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGELEVATORSETTINGJGJCONFIG: {
        if ("layout/dialog_elevatorsettingjgjconfig_0".equals(tag)) {
          return new DialogElevatorsettingjgjconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_elevatorsettingjgjconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHARDWARECONFIG: {
        if ("layout/dialog_hardwareconfig_0".equals(tag)) {
          return new DialogHardwareconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hardwareconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGKEEPALIVE2CONFIG: {
        if ("layout/dialog_keepalive2config_0".equals(tag)) {
          // Layouts whose names differ only by a digit, like keepalive2config and keepaliveconfig,
          // each have their own id, tag and binding class; nothing in the lookup relates them.
          return new DialogKeepalive2configBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_keepalive2config is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGKEEPALIVECONFIG: {
        if ("layout/dialog_keepaliveconfig_0".equals(tag)) {
          return new DialogKeepaliveconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_keepaliveconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMICSWITCH: {
        if ("layout/dialog_micswitch_0".equals(tag)) {
          return new DialogMicswitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_micswitch is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNTPSERVERCONFIG: {
        if ("layout/dialog_ntpserverconfig_0".equals(tag)) {
          return new DialogNtpserverconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ntpserverconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORIENTATIONCONFIG: {
        if ("layout/dialog_orientationconfig_0".equals(tag)) {
          return new DialogOrientationconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_orientationconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSWORD1: {
        if ("layout/dialog_password1_0".equals(tag)) {
          return new DialogPassword1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSWORD2: {
        if ("layout/dialog_password2_0".equals(tag)) {
          return new DialogPassword2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLAYCONFIG: {
        if ("layout/dialog_playconfig_0".equals(tag)) {
          return new DialogPlayconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_playconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLUGINITEM: {
        if ("layout/dialog_plugin_item_0".equals(tag)) {
          return new DialogPluginItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_plugin_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLUGINCONFIG: {
        if ("layout/dialog_pluginconfig_0".equals(tag)) {
          return new DialogPluginconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pluginconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCREENCASTCONFIG: {
        if ("layout/dialog_screencastconfig_0".equals(tag)) {
          return new DialogScreencastconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_screencastconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCREENRESOLUTIONCONFIG: {
        if ("layout/dialog_screenresolutionconfig_0".equals(tag)) {
          return new DialogScreenresolutionconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_screenresolutionconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSERVERCONFIG: {
        if ("layout/dialog_serverconfig_0".equals(tag)) {
          return new DialogServerconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_serverconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSWITCHCONFIG: {
        if ("layout/dialog_switchconfig_0".equals(tag)) {
          return new DialogSwitchconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switchconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTHIRDPARTYAPPCONFIG: {
        if ("layout/dialog_thirdpartyappconfig_0".equals(tag)) {
          return new DialogThirdpartyappconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_thirdpartyappconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTPACONFIG: {
        if ("layout/dialog_tpaconfig_0".equals(tag)) {
          return new DialogTpaconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tpaconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTREASURECONFIG: {
        if ("layout/dialog_treasureconfig_0".equals(tag)) {
          return new DialogTreasureconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_treasureconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWIFIHOTSPOTCONFIG: {
        if ("layout/dialog_wifihotspotconfig_0".equals(tag)) {
          return new DialogWifihotspotconfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wifihotspotconfig is invalid. Received: " + tag);
      }
      case  LAYOUT_ELEVATORPROPERTY2ITEM: {
        if ("layout/elevator_property2_item_0".equals(tag)) {
          return new ElevatorProperty2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elevator_property2_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ELEVATORPROPERTY2ITEM2: {
        if ("layout/elevator_property2_item2_0".equals(tag)) {
          return new ElevatorProperty2Item2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elevator_property2_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ELEVATORPROPERTYITEM: {
        if ("layout/elevator_property_item_0".equals(tag)) {
          return new ElevatorPropertyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elevator_property_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ELEVATORPROPERTYITEM2: {
        if ("layout/elevator_property_item2_0".equals(tag)) {
          return new ElevatorPropertyItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elevator_property_item2 is invalid. Received: " + tag);
      }
      // Internal id 46 routes here by (46 - 1) / 50 = 0. Its tag carries the full resource name,
      // layout/elevator_property_item2_1280x800_0, not the name of the shorter item2 layout.
      case  LAYOUT_ELEVATORPROPERTYITEM21280X800: {
        if ("layout/elevator_property_item2_1280x800_0".equals(tag)) {
          return new ElevatorPropertyItem21280x800BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elevator_property_item2_1280x800 is invalid. Received: " + tag);
      }
      case  LAYOUT_ELEVATORPROPERTYITEM1280X800: {
        if ("layout/elevator_property_item_1280x800_0".equals(tag)) {
          return new ElevatorPropertyItem1280x800BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elevator_property_item_1280x800 is invalid. Received: " + tag);
      }
      case  LAYOUT_ELEVATORTITLE: {
        if ("layout/elevator_title_0".equals(tag)) {
          return new ElevatorTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elevator_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATING: {
        if ("layout/floating_0".equals(tag)) {
          return new FloatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for floating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTESTGPIO: {
        if ("layout/frag_test_gpio_0".equals(tag)) {
          return new FragTestGpioBindingImpl(component, view);
        }
        // Last case of this method, id 50. Adding a case here for an id of 51 or more would never
        // run, because getDataBinder sends those ids to the next method.
        throw new IllegalArgumentException("The tag for frag_test_gpio is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above. getDataBinder routes only 1..50 here and
    // each has a case, so in practice every path either returns a binding or throws.
    return null;
  }

  /**
   * Handles internal ids 51 through 100 with the same check-tag-then-construct pattern. All nine
   * layouts that have a layout-port variant sit in this block, and their cases try two tags before
   * throwing.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels are the LAYOUT_ constants 51..100; getDataBinder only calls this method when
    // (internalId - 1) / 50 equals 1.
    switch(internalId) {
      // Id 51, the first of this block: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGTESTWEITUZK: {
        if ("layout/frag_test_weitu_zk_0".equals(tag)) {
          return new FragTestWeituZkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_test_weitu_zk is invalid. Received: " + tag);
      }
      case  LAYOUT_INFO: {
        if ("layout/info_0".equals(tag)) {
          return new InfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info is invalid. Received: " + tag);
      }
      case  LAYOUT_KEEPALIVEITEMAPPINFO: {
        if ("layout/keepalive_item_appinfo_0".equals(tag)) {
          return new KeepaliveItemAppinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keepalive_item_appinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_KEEPALIVEITEMAPPINFO2: {
        if ("layout/keepalive_item_appinfo2_0".equals(tag)) {
          return new KeepaliveItemAppinfo2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keepalive_item_appinfo2 is invalid. Received: " + tag);
      }
      case  LAYOUT_NTPSERVERCONFIGITEM: {
        if ("layout/ntpserverconfig_item_0".equals(tag)) {
          return new NtpserverconfigItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ntpserverconfig_item is invalid. Received: " + tag);
      }
      // A layout named panel with no portrait variant: only layout/panel_0 is accepted, so a view
      // inflated from a layout-port/panel file, if one existed, would throw here.
      case  LAYOUT_PANEL: {
        if ("layout/panel_0".equals(tag)) {
          return new PanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel is invalid. Received: " + tag);
      }
      // Two accepted tags: layout-port/panel2_0 yields the portrait binding class and
      // layout/panel2_0 the default one. The same layoutId can therefore produce either class,
      // depending on which tag the inflated root view carries.
      case  LAYOUT_PANEL2: {
        if ("layout-port/panel2_0".equals(tag)) {
          return new Panel2BindingPortImpl(component, view);
        }
        if ("layout/panel2_0".equals(tag)) {
          return new Panel2BindingImpl(component, view);
        }
        // Reached when the tag is neither of the two panel2 tags, e.g. layout/panel3_0 passed with
        // panel2's layout id.
        throw new IllegalArgumentException("The tag for panel2 is invalid. Received: " + tag);
      }
      // Here the default tag is tested before the portrait one, the reverse of panel2. The two
      // literals can never both equal the same tag, so the order of the two tests does not change
      // which class is built.
      case  LAYOUT_PANEL2SW360: {
        if ("layout/panel2_sw360_0".equals(tag)) {
          return new Panel2Sw360BindingImpl(component, view);
        }
        if ("layout-port/panel2_sw360_0".equals(tag)) {
          return new Panel2Sw360BindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel2_sw360 is invalid. Received: " + tag);
      }
      // Panel3 follows the panel2_sw360 order, default first. Either tag yields a binding, and
      // anything else throws.
      case  LAYOUT_PANEL3: {
        if ("layout/panel3_0".equals(tag)) {
          return new Panel3BindingImpl(component, view);
        }
        if ("layout-port/panel3_0".equals(tag)) {
          return new Panel3BindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel3 is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELGRIDITEM: {
        if ("layout/panel_grid_item_0".equals(tag)) {
          return new PanelGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELITEMCLOCK: {
        if ("layout/panel_item_clock_0".equals(tag)) {
          return new PanelItemClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_item_clock is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELITEMINFO: {
        if ("layout/panel_item_info_0".equals(tag)) {
          return new PanelItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELLOG: {
        if ("layout/panel_log_0".equals(tag)) {
          return new PanelLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_log is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELLOG2: {
        if ("layout/panel_log2_0".equals(tag)) {
          return new PanelLog2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_log2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELTRIGGER: {
        if ("layout/panel_trigger_0".equals(tag)) {
          return new PanelTriggerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_trigger is invalid. Received: " + tag);
      }
      // The tag layout/play_0 must match exactly; tags of the many play_ layouts below, such as
      // layout/play_clock_0, belong to their own cases and throw if passed here.
      case  LAYOUT_PLAY: {
        if ("layout/play_0".equals(tag)) {
          return new PlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBOOKFALL: {
        if ("layout/play_bookfall_0".equals(tag)) {
          return new PlayBookfallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_bookfall is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBOOKFALL2: {
        if ("layout/play_bookfall2_0".equals(tag)) {
          return new PlayBookfall2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_bookfall2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBOOKFALL3: {
        if ("layout/play_bookfall3_0".equals(tag)) {
          return new PlayBookfall3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_bookfall3 is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYCAMERA: {
        if ("layout/play_camera_0".equals(tag)) {
          return new PlayCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYCLOCK: {
        if ("layout/play_clock_0".equals(tag)) {
          return new PlayClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_clock is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYDIGITALHUMAN: {
        if ("layout/play_digitalhuman_0".equals(tag)) {
          return new PlayDigitalhumanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_digitalhuman is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYDUIHUAN: {
        if ("layout/play_duihuan_0".equals(tag)) {
          return new PlayDuihuanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_duihuan is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYFACERECOGNIZE: {
        if ("layout/play_facerecognize_0".equals(tag)) {
          return new PlayFacerecognizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_facerecognize is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYFRAGMENT: {
        if ("layout/play_fragment_0".equals(tag)) {
          return new PlayFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYJGJELEVATOR: {
        if ("layout/play_jgjelevator_0".equals(tag)) {
          return new PlayJgjelevatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_jgjelevator is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLIVESTREAM: {
        if ("layout/play_livestream_0".equals(tag)) {
          return new PlayLivestreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_livestream is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYROTATINGMENU: {
        if ("layout/play_rotatingmenu_0".equals(tag)) {
          return new PlayRotatingmenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_rotatingmenu is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYZYBBPRICE: {
        if ("layout/play_zybbprice_0".equals(tag)) {
          return new PlayZybbpriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_zybbprice is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYZYBBPRICE2: {
        if ("layout/play_zybbprice2_0".equals(tag)) {
          return new PlayZybbprice2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_zybbprice2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYZYBBPRICE3: {
        if ("layout/play_zybbprice3_0".equals(tag)) {
          return new PlayZybbprice3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_zybbprice3 is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYCONFIGITEM: {
        if ("layout/playconfig_item_0".equals(tag)) {
          return new PlayconfigItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playconfig_item is invalid. Received: " + tag);
      }
      // Portrait tag checked first. layout-port/porcelain1_body_1_0 gets
      // Porcelain1Body1BindingPortImpl, layout/porcelain1_body_1_0 gets
      // Porcelain1Body1BindingImpl, and anything else throws, including the tag of
      // porcelain_body_1, which lacks the 1.
      case  LAYOUT_PORCELAIN1BODY1: {
        if ("layout-port/porcelain1_body_1_0".equals(tag)) {
          return new Porcelain1Body1BindingPortImpl(component, view);
        }
        if ("layout/porcelain1_body_1_0".equals(tag)) {
          return new Porcelain1Body1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for porcelain1_body_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_PORCELAIN1BODY2: {
        if ("layout-port/porcelain1_body_2_0".equals(tag)) {
          return new Porcelain1Body2BindingPortImpl(component, view);
        }
        if ("layout/porcelain1_body_2_0".equals(tag)) {
          return new Porcelain1Body2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for porcelain1_body_2 is invalid. Received: " + tag);
      }
      // Default tag tested first here, unlike the two porcelain1 body cases above. The tags cannot
      // both match, so the result is unaffected.
      case  LAYOUT_PORCELAIN1HEADER2: {
        if ("layout/porcelain1_header_2_0".equals(tag)) {
          return new Porcelain1Header2BindingImpl(component, view);
        }
        if ("layout-port/porcelain1_header_2_0".equals(tag)) {
          return new Porcelain1Header2BindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for porcelain1_header_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PORCELAINBODY1: {
        if ("layout-port/porcelain_body_1_0".equals(tag)) {
          return new PorcelainBody1BindingPortImpl(component, view);
        }
        if ("layout/porcelain_body_1_0".equals(tag)) {
          return new PorcelainBody1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for porcelain_body_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_PORCELAINBODY2: {
        if ("layout-port/porcelain_body_2_0".equals(tag)) {
          return new PorcelainBody2BindingPortImpl(component, view);
        }
        if ("layout/porcelain_body_2_0".equals(tag)) {
          return new PorcelainBody2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for porcelain_body_2 is invalid. Received: " + tag);
      }
      // Only the default tag is accepted for porcelain_header_2, even though several neighbouring
      // porcelain layouts also accept a portrait tag.
      case  LAYOUT_PORCELAINHEADER2: {
        if ("layout/porcelain_header_2_0".equals(tag)) {
          return new PorcelainHeader2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for porcelain_header_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PORCELAINHEADER3: {
        if ("layout/porcelain_header_3_0".equals(tag)) {
          return new PorcelainHeader3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for porcelain_header_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_PRESENTATIONELEVATOR: {
        if ("layout/presentation_elevator_0".equals(tag)) {
          return new PresentationElevatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for presentation_elevator is invalid. Received: " + tag);
      }
      case  LAYOUT_PRESENTATIONELEVATOR2: {
        if ("layout/presentation_elevator2_0".equals(tag)) {
          return new PresentationElevator2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for presentation_elevator2 is invalid. Received: " + tag);
      }
      // A separate resource from presentation_elevator with its own tag; its binding class name
      // spells the size as 1280x800 while the constant uses 1280X800.
      case  LAYOUT_PRESENTATIONELEVATOR1280X800: {
        if ("layout/presentation_elevator_1280x800_0".equals(tag)) {
          return new PresentationElevator1280x800BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for presentation_elevator_1280x800 is invalid. Received: " + tag);
      }
      case  LAYOUT_PRESENTATIONVICE: {
        if ("layout/presentation_vice_0".equals(tag)) {
          return new PresentationViceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for presentation_vice is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVERCONFIGITEM: {
        if ("layout/serverconfig_item_0".equals(tag)) {
          return new ServerconfigItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for serverconfig_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTGPIO: {
        if ("layout/test_gpio_0".equals(tag)) {
          return new TestGpioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_gpio is invalid. Received: " + tag);
      }
      case  LAYOUT_THIRDPARTYAPPITEMBTN: {
        if ("layout/thirdpartyapp_item_btn_0".equals(tag)) {
          return new ThirdpartyappItemBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thirdpartyapp_item_btn is invalid. Received: " + tag);
      }
      // timing is distinct from activity_timing in the first block; each has its own internal id,
      // tag and binding class.
      case  LAYOUT_TIMING: {
        if ("layout/timing_0".equals(tag)) {
          return new TimingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timing is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMINGITEMDATE2: {
        if ("layout/timing_item_date2_0".equals(tag)) {
          return new TimingItemDate2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timing_item_date2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMINGITEMDAY2: {
        if ("layout/timing_item_day2_0".equals(tag)) {
          return new TimingItemDay2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timing_item_day2 is invalid. Received: " + tag);
      }
      // Internal id 100, the last routed to this method: (100 - 1) / 50 = 1. Like the other
      // portrait-capable cases, it accepts layout-port/timing_item_tab2_0 or
      // layout/timing_item_tab2_0.
      case  LAYOUT_TIMINGITEMTAB2: {
        if ("layout-port/timing_item_tab2_0".equals(tag)) {
          return new TimingItemTab2BindingPortImpl(component, view);
        }
        if ("layout/timing_item_tab2_0".equals(tag)) {
          return new TimingItemTab2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timing_item_tab2 is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in 51..100, which no registered id produces.
    return null;
  }

  /**
   * Handles internal ids 101 through 106, the partly filled third block. A new layout numbered up
   * to 150 would get its case here. It also needs its constant, its INTERNAL_LAYOUT_ID_LOOKUP put
   * and its InnerLayoutIdLookup entry, or one of the lookups will miss it.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Called only when (internalId - 1) / 50 equals 2, i.e. for ids 101..150; six of those are
    // registered.
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2.
      case  LAYOUT_TIMINGITEMWEEK2: {
        if ("layout/timing_item_week2_0".equals(tag)) {
          return new TimingItemWeek2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timing_item_week2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMINGPAGEDATE2: {
        if ("layout/timing_page_date2_0".equals(tag)) {
          return new TimingPageDate2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timing_page_date2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMINGPAGEDAY2: {
        if ("layout/timing_page_day2_0".equals(tag)) {
          return new TimingPageDay2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timing_page_day2 is invalid. Received: " + tag);
      }
      // Id 104, the week page; each timing page and item layout has its own tag, so a day-page tag
      // passed here throws.
      case  LAYOUT_TIMINGPAGEWEEK2: {
        if ("layout/timing_page_week2_0".equals(tag)) {
          return new TimingPageWeek2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timing_page_week2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TREASUREITEMBTN: {
        if ("layout/treasure_item_btn_0".equals(tag)) {
          return new TreasureItemBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for treasure_item_btn is invalid. Received: " + tag);
      }
      // Id 106, the highest registered: (106 - 1) / 50 = 105 / 50 = 2.
      case  LAYOUT_WIFIHOTSPOTCONFIGITEM: {
        if ("layout/wifihotspotconfig_item_0".equals(tag)) {
          return new WifihotspotconfigItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifihotspotconfig_item is invalid. Received: " + tag);
      }
    }
    // Null for an id in 107..150 that reaches this method; none is registered.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into the matching binding. A resource id
   * not registered here returns null, not an exception, leaving it to any other mapper a caller
   * consults. A registered id whose view has no tag throws RuntimeException. A tag naming a
   * different layout or qualifier throws IllegalArgumentException from the block method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so unknown layout ids come back as
    // 0. Example: R.layout.panel2 maps to 57, while a layout id from another module maps to 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every internal id is positive, so this accepts exactly the registered layouts. A 0 goes
    // straight to the final return null without reading the view's tag.
    if (internalId > 0) {
      // The tag is read only after the layout is known to be registered here, so views from other
      // layouts are never required to carry one.
      Object tag = view.getTag();
      // Without a tag no case could match, and for portrait-capable layouts the tag is the only
      // thing that picks the class, so a missing tag is treated as an error rather than a miss.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids into blocks of fifty: 1..50 give 0, 51..100 give 1, 101..106
      // give 2. Worked example: PANEL2 is 57, (57 - 1) / 50 = 56 / 50 = 1, so
      // internalGetViewDataBinding1 handles it. FRAGTESTGPIO is 50, and 49 / 50 = 0.
      switch ((internalId - 1) / 50) {
        // Each case returns directly, so there is no fall-through from one block method into the
        // next.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Block 1 covers ids 51..100, including all nine layouts with a portrait variant.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Block 2 spans only ids 101..106 so far; its method holds six cases.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for unregistered layouts, and for a block number of 3 or more, which no registered
    // id produces.
    return null;
  }

  /**
   * Overload for a binding whose root is several sibling views. It returns null when views is null
   * or empty, looks the layout up like the single-view overload, and requires the first view to
   * carry a tag. Every block case below is empty, so for any input that does not throw, the result
   * is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException and a null array cannot raise NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same dense-id translation as the single-view method; unknown ids read 0 and skip the tag
    // check entirely.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are not read here.
      Object tag = views[0].getTag();
      // As in the single-view overload, an untagged first view for a registered layout throws
      // RuntimeException, even though the method would otherwise go on to return null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 0, 1 and 2 have empty bodies and fall through to each other and out of the switch,
      // so no binding is constructed here for any block.
      switch ((internalId - 1) / 50) {
        case 0: {
        }
        case 1: {
        }
        case 2: {
        }
      }
    }
    // Result for null or empty input, for unregistered layouts, and for every registered layout
    // whose first view is tagged.
    return null;
  }

  /**
   * Reverses the tag check: given a tag string, returns the R.layout resource id it belongs to, or
   * 0 when the tag is null or unknown. A portrait tag and its default tag give the same id, so
   * layout-port/panel3_0 and layout/panel3_0 both return R.layout.panel3.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also leaves InnerLayoutIdLookup uninitialized until a real tag is
    // looked up, since a nested class's static block runs only on first use of that class.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact, case-sensitive string match: a tag with a different suffix, such as
    // _1 instead of _0, or a different qualifier folder, is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, which avoids a NullPointerException for a missing key;
    // 0 is the not-found value callers receive.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id from InnerBrLookup, e.g. 38 gives playViewModel and 0 gives _all.
   * SparseArray.get returns null for a key it does not hold, so an id outside 0..63 yields null
   * rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers InnerBrLookup's static initializer; later calls read the already
    // filled array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mappers belonging to other modules and libraries, so that a caller working through the
   * list can also resolve the layouts and property ids those mappers cover. A fresh list with
   * fresh mapper instances is built on every call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 8 equals the number of adds below, so the list never has to grow while
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The data binding library's base adapters mapper comes first; the remaining seven follow in a
    // fixed order, which is the order a caller iterating the list meets them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cytadex.timing.DataBinderMapperImpl());
    result.add(new com.cytadex.util.DataBinderMapperImpl());
    result.add(new com.telsaza.livestream.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    result.add(new org.geometerplus.zlibrary.ui.android.DataBinderMapperImpl());
    // The caller owns the returned list and may change it without affecting later calls, since
    // each call builds a new one.
    return result;
  }

  /**
   * Holds the property-id names. As a nested class, its table is built only when
   * convertBrIdToString first touches sKeys, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 64 matches the 64 entries, ids 0 through 63 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(64);

    static {
      // Id 0 is _all. The other 63 names follow sorted by character code, so uppercase sorts
      // before lowercase, and are numbered 1 to 63 in that order: city is 8,
      // playConfigItemViewModel 37 comes before playconfigViewModel 39, weather is 60.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutnetBtnViewModel");
      sKeys.put(2, "aboutnetconfigViewModel");
      sKeys.put(3, "activateCode");
      sKeys.put(4, "appInfoViewModel");
      sKeys.put(5, "aqi");
      sKeys.put(6, "areaViewModel");
      sKeys.put(7, "checktaskViewModel");
      sKeys.put(8, "city");
      sKeys.put(9, "clockContentViewModel");
      sKeys.put(10, "configButtonViewModel");
      sKeys.put(11, "configButtonViewModel2");
      sKeys.put(12, "configClickableViewModel");
      sKeys.put(13, "configContentViewModel");
      sKeys.put(14, "configHeaderViewModel");
      sKeys.put(15, "configViewModel");
      sKeys.put(16, "customBtnViewModel");
      sKeys.put(17, "customconfigViewModel");
      sKeys.put(18, "dateStr");
      sKeys.put(19, "elevatorInfoViewModel");
      sKeys.put(20, "elevatorProperty");
      sKeys.put(21, "elevatorTitleViewModel");
      sKeys.put(22, "gpioViewModel");
      sKeys.put(23, "hardwareconfigViewModel");
      sKeys.put(24, "info");
      sKeys.put(25, "infoContentViewModel");
      sKeys.put(26, "keepalive2ConfigViewModel");
      sKeys.put(27, "keepaliveConfigViewModel");
      sKeys.put(28, "mainViewModel");
      sKeys.put(29, "mediainfoViewModel");
      sKeys.put(30, "ntpserverConfigItemViewModel");
      sKeys.put(31, "ntpserverconfigViewModel");
      sKeys.put(32, "panelGridModel");
      sKeys.put(33, "panelLogViewModel");
      sKeys.put(34, "panelTriggerViewModel");
      sKeys.put(35, "panelViewModel");
      sKeys.put(36, "panelViewModel2");
      sKeys.put(37, "playConfigItemViewModel");
      sKeys.put(38, "playViewModel");
      sKeys.put(39, "playconfigViewModel");
      sKeys.put(40, "progressViewModel");
      sKeys.put(41, "pwdViewModel");
      sKeys.put(42, "serverConfigItemViewModel");
      sKeys.put(43, "serverconfigViewModel");
      sKeys.put(44, "spinnerStr");
      sKeys.put(45, "temperature");
      sKeys.put(46, "thirdpartyappBtnViewModel");
      sKeys.put(47, "thirdpartyappconfigViewModel");
      sKeys.put(48, "timeStr");
      sKeys.put(49, "timingDateItemViewModel");
      sKeys.put(50, "timingDatePageViewModel");
      sKeys.put(51, "timingDayItemViewModel");
      sKeys.put(52, "timingDayPageViewModel");
      sKeys.put(53, "timingTabViewModel");
      sKeys.put(54, "timingViewModel");
      sKeys.put(55, "timingViewModel2");
      sKeys.put(56, "timingWeekItemViewModel");
      sKeys.put(57, "timingWeekPageViewModel");
      sKeys.put(58, "treasureBtnViewModel");
      sKeys.put(59, "treasureconfigViewModel");
      sKeys.put(60, "weather");
      sKeys.put(61, "weituStatusViewModel");
      sKeys.put(62, "wifihotspotConfigItemViewModel");
      // Last entry, id 63; the contiguous numbering means any id above it, or below 0, is absent
      // and reads as null.
      sKeys.put(63, "wifihotspotconfigViewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id map used by getLayoutId. As a nested class, its HashMap is
   * created and filled on the first getLayoutId call that gets past the null check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 115 equals the number of puts below: 106 tags of the form layout/<name>_0 plus 9 of
     * the form layout-port/<name>_0, resolving to 106 distinct resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(115);

    static {
      // Keys are the same literal tags the switch methods compare against, and values are R.layout
      // ids, not internal ids. A tag changed in one place but not the other would make getLayoutId
      // and getDataBinder disagree about that layout.
      sKeys.put("layout/aboutnet_item_btn_0", com.cytadex.brplay.R.layout.aboutnet_item_btn);
      sKeys.put("layout/activity_daem_0", com.cytadex.brplay.R.layout.activity_daem);
      sKeys.put("layout/activity_main_0", com.cytadex.brplay.R.layout.activity_main);
      sKeys.put("layout/activity_timing_0", com.cytadex.brplay.R.layout.activity_timing);
      sKeys.put("layout/checktask_0", com.cytadex.brplay.R.layout.checktask);
      sKeys.put("layout/checktask_item_mediainfo_0", com.cytadex.brplay.R.layout.checktask_item_mediainfo);
      sKeys.put("layout/config_0", com.cytadex.brplay.R.layout.config);
      sKeys.put("layout/config2_0", com.cytadex.brplay.R.layout.config2);
      sKeys.put("layout/config_item_button_0", com.cytadex.brplay.R.layout.config_item_button);
      sKeys.put("layout/config_item_button2_0", com.cytadex.brplay.R.layout.config_item_button2);
      sKeys.put("layout/config_item_clickable_0", com.cytadex.brplay.R.layout.config_item_clickable);
      sKeys.put("layout/config_item_content_0", com.cytadex.brplay.R.layout.config_item_content);
      sKeys.put("layout/config_item_header_0", com.cytadex.brplay.R.layout.config_item_header);
      sKeys.put("layout/custom_item_btn_0", com.cytadex.brplay.R.layout.custom_item_btn);
      sKeys.put("layout/dialog_aboutnetconfig_0", com.cytadex.brplay.R.layout.dialog_aboutnetconfig);
      sKeys.put("layout/dialog_backtemporaryconfig_0", com.cytadex.brplay.R.layout.dialog_backtemporaryconfig);
      sKeys.put("layout/dialog_customconfig_0", com.cytadex.brplay.R.layout.dialog_customconfig);
      sKeys.put("layout/dialog_customzybbconfig_0", com.cytadex.brplay.R.layout.dialog_customzybbconfig);
      sKeys.put("layout/dialog_elevatorsettingbmeconfig_0", com.cytadex.brplay.R.layout.dialog_elevatorsettingbmeconfig);
      sKeys.put("layout/dialog_elevatorsettingconfig_0", com.cytadex.brplay.R.layout.dialog_elevatorsettingconfig);
      sKeys.put("layout/dialog_elevatorsettingjgjconfig_0", com.cytadex.brplay.R.layout.dialog_elevatorsettingjgjconfig);
      sKeys.put("layout/dialog_hardwareconfig_0", com.cytadex.brplay.R.layout.dialog_hardwareconfig);
      sKeys.put("layout/dialog_keepalive2config_0", com.cytadex.brplay.R.layout.dialog_keepalive2config);
      sKeys.put("layout/dialog_keepaliveconfig_0", com.cytadex.brplay.R.layout.dialog_keepaliveconfig);
      sKeys.put("layout/dialog_micswitch_0", com.cytadex.brplay.R.layout.dialog_micswitch);
      sKeys.put("layout/dialog_ntpserverconfig_0", com.cytadex.brplay.R.layout.dialog_ntpserverconfig);
      sKeys.put("layout/dialog_orientationconfig_0", com.cytadex.brplay.R.layout.dialog_orientationconfig);
      sKeys.put("layout/dialog_password1_0", com.cytadex.brplay.R.layout.dialog_password1);
      sKeys.put("layout/dialog_password2_0", com.cytadex.brplay.R.layout.dialog_password2);
      sKeys.put("layout/dialog_playconfig_0", com.cytadex.brplay.R.layout.dialog_playconfig);
      sKeys.put("layout/dialog_plugin_item_0", com.cytadex.brplay.R.layout.dialog_plugin_item);
      sKeys.put("layout/dialog_pluginconfig_0", com.cytadex.brplay.R.layout.dialog_pluginconfig);
      sKeys.put("layout/dialog_progress_0", com.cytadex.brplay.R.layout.dialog_progress);
      sKeys.put("layout/dialog_screencastconfig_0", com.cytadex.brplay.R.layout.dialog_screencastconfig);
      sKeys.put("layout/dialog_screenresolutionconfig_0", com.cytadex.brplay.R.layout.dialog_screenresolutionconfig);
      sKeys.put("layout/dialog_serverconfig_0", com.cytadex.brplay.R.layout.dialog_serverconfig);
      sKeys.put("layout/dialog_switchconfig_0", com.cytadex.brplay.R.layout.dialog_switchconfig);
      sKeys.put("layout/dialog_thirdpartyappconfig_0", com.cytadex.brplay.R.layout.dialog_thirdpartyappconfig);
      sKeys.put("layout/dialog_tpaconfig_0", com.cytadex.brplay.R.layout.dialog_tpaconfig);
      sKeys.put("layout/dialog_treasureconfig_0", com.cytadex.brplay.R.layout.dialog_treasureconfig);
      sKeys.put("layout/dialog_wifihotspotconfig_0", com.cytadex.brplay.R.layout.dialog_wifihotspotconfig);
      sKeys.put("layout/elevator_property2_item_0", com.cytadex.brplay.R.layout.elevator_property2_item);
      sKeys.put("layout/elevator_property2_item2_0", com.cytadex.brplay.R.layout.elevator_property2_item2);
      sKeys.put("layout/elevator_property_item_0", com.cytadex.brplay.R.layout.elevator_property_item);
      sKeys.put("layout/elevator_property_item2_0", com.cytadex.brplay.R.layout.elevator_property_item2);
      sKeys.put("layout/elevator_property_item2_1280x800_0", com.cytadex.brplay.R.layout.elevator_property_item2_1280x800);
      sKeys.put("layout/elevator_property_item_1280x800_0", com.cytadex.brplay.R.layout.elevator_property_item_1280x800);
      sKeys.put("layout/elevator_title_0", com.cytadex.brplay.R.layout.elevator_title);
      sKeys.put("layout/floating_0", com.cytadex.brplay.R.layout.floating);
      sKeys.put("layout/frag_test_gpio_0", com.cytadex.brplay.R.layout.frag_test_gpio);
      sKeys.put("layout/frag_test_weitu_zk_0", com.cytadex.brplay.R.layout.frag_test_weitu_zk);
      sKeys.put("layout/info_0", com.cytadex.brplay.R.layout.info);
      sKeys.put("layout/keepalive_item_appinfo_0", com.cytadex.brplay.R.layout.keepalive_item_appinfo);
      sKeys.put("layout/keepalive_item_appinfo2_0", com.cytadex.brplay.R.layout.keepalive_item_appinfo2);
      sKeys.put("layout/ntpserverconfig_item_0", com.cytadex.brplay.R.layout.ntpserverconfig_item);
      sKeys.put("layout/panel_0", com.cytadex.brplay.R.layout.panel);
      // A portrait tag and its default twin map to one resource id. Nine layouts have such pairs,
      // and the put order within a pair varies without effect, since the keys differ.
      sKeys.put("layout-port/panel2_0", com.cytadex.brplay.R.layout.panel2);
      sKeys.put("layout/panel2_0", com.cytadex.brplay.R.layout.panel2);
      sKeys.put("layout/panel2_sw360_0", com.cytadex.brplay.R.layout.panel2_sw360);
      sKeys.put("layout-port/panel2_sw360_0", com.cytadex.brplay.R.layout.panel2_sw360);
      sKeys.put("layout/panel3_0", com.cytadex.brplay.R.layout.panel3);
      sKeys.put("layout-port/panel3_0", com.cytadex.brplay.R.layout.panel3);
      sKeys.put("layout/panel_grid_item_0", com.cytadex.brplay.R.layout.panel_grid_item);
      sKeys.put("layout/panel_item_clock_0", com.cytadex.brplay.R.layout.panel_item_clock);
      sKeys.put("layout/panel_item_info_0", com.cytadex.brplay.R.layout.panel_item_info);
      sKeys.put("layout/panel_log_0", com.cytadex.brplay.R.layout.panel_log);
      sKeys.put("layout/panel_log2_0", com.cytadex.brplay.R.layout.panel_log2);
      sKeys.put("layout/panel_trigger_0", com.cytadex.brplay.R.layout.panel_trigger);
      sKeys.put("layout/play_0", com.cytadex.brplay.R.layout.play);
      sKeys.put("layout/play_bookfall_0", com.cytadex.brplay.R.layout.play_bookfall);
      sKeys.put("layout/play_bookfall2_0", com.cytadex.brplay.R.layout.play_bookfall2);
      sKeys.put("layout/play_bookfall3_0", com.cytadex.brplay.R.layout.play_bookfall3);
      sKeys.put("layout/play_camera_0", com.cytadex.brplay.R.layout.play_camera);
      sKeys.put("layout/play_clock_0", com.cytadex.brplay.R.layout.play_clock);
      sKeys.put("layout/play_digitalhuman_0", com.cytadex.brplay.R.layout.play_digitalhuman);
      sKeys.put("layout/play_duihuan_0", com.cytadex.brplay.R.layout.play_duihuan);
      sKeys.put("layout/play_facerecognize_0", com.cytadex.brplay.R.layout.play_facerecognize);
      sKeys.put("layout/play_fragment_0", com.cytadex.brplay.R.layout.play_fragment);
      sKeys.put("layout/play_jgjelevator_0", com.cytadex.brplay.R.layout.play_jgjelevator);
      sKeys.put("layout/play_livestream_0", com.cytadex.brplay.R.layout.play_livestream);
      sKeys.put("layout/play_rotatingmenu_0", com.cytadex.brplay.R.layout.play_rotatingmenu);
      sKeys.put("layout/play_zybbprice_0", com.cytadex.brplay.R.layout.play_zybbprice);
      sKeys.put("layout/play_zybbprice2_0", com.cytadex.brplay.R.layout.play_zybbprice2);
      sKeys.put("layout/play_zybbprice3_0", com.cytadex.brplay.R.layout.play_zybbprice3);
      sKeys.put("layout/playconfig_item_0", com.cytadex.brplay.R.layout.playconfig_item);
      // porcelain1_body_1 and porcelain_body_1 are separate layouts with separate tags and ids;
      // their keys differ by one character, and exact HashMap matching keeps them apart.
      sKeys.put("layout-port/porcelain1_body_1_0", com.cytadex.brplay.R.layout.porcelain1_body_1);
      sKeys.put("layout/porcelain1_body_1_0", com.cytadex.brplay.R.layout.porcelain1_body_1);
      sKeys.put("layout-port/porcelain1_body_2_0", com.cytadex.brplay.R.layout.porcelain1_body_2);
      sKeys.put("layout/porcelain1_body_2_0", com.cytadex.brplay.R.layout.porcelain1_body_2);
      // Default tag put first for this pair, mirroring the order of the tests in its switch case;
      // either order stores the same two entries.
      sKeys.put("layout/porcelain1_header_2_0", com.cytadex.brplay.R.layout.porcelain1_header_2);
      sKeys.put("layout-port/porcelain1_header_2_0", com.cytadex.brplay.R.layout.porcelain1_header_2);
      sKeys.put("layout-port/porcelain_body_1_0", com.cytadex.brplay.R.layout.porcelain_body_1);
      sKeys.put("layout/porcelain_body_1_0", com.cytadex.brplay.R.layout.porcelain_body_1);
      sKeys.put("layout-port/porcelain_body_2_0", com.cytadex.brplay.R.layout.porcelain_body_2);
      sKeys.put("layout/porcelain_body_2_0", com.cytadex.brplay.R.layout.porcelain_body_2);
      sKeys.put("layout/porcelain_header_2_0", com.cytadex.brplay.R.layout.porcelain_header_2);
      sKeys.put("layout/porcelain_header_3_0", com.cytadex.brplay.R.layout.porcelain_header_3);
      sKeys.put("layout/presentation_elevator_0", com.cytadex.brplay.R.layout.presentation_elevator);
      sKeys.put("layout/presentation_elevator2_0", com.cytadex.brplay.R.layout.presentation_elevator2);
      sKeys.put("layout/presentation_elevator_1280x800_0", com.cytadex.brplay.R.layout.presentation_elevator_1280x800);
      sKeys.put("layout/presentation_vice_0", com.cytadex.brplay.R.layout.presentation_vice);
      sKeys.put("layout/serverconfig_item_0", com.cytadex.brplay.R.layout.serverconfig_item);
      sKeys.put("layout/test_gpio_0", com.cytadex.brplay.R.layout.test_gpio);
      sKeys.put("layout/thirdpartyapp_item_btn_0", com.cytadex.brplay.R.layout.thirdpartyapp_item_btn);
      sKeys.put("layout/timing_0", com.cytadex.brplay.R.layout.timing);
      sKeys.put("layout/timing_item_date2_0", com.cytadex.brplay.R.layout.timing_item_date2);
      sKeys.put("layout/timing_item_day2_0", com.cytadex.brplay.R.layout.timing_item_day2);
      // Ninth and last portrait pair; after it the map holds all 115 keys.
      sKeys.put("layout-port/timing_item_tab2_0", com.cytadex.brplay.R.layout.timing_item_tab2);
      sKeys.put("layout/timing_item_tab2_0", com.cytadex.brplay.R.layout.timing_item_tab2);
      sKeys.put("layout/timing_item_week2_0", com.cytadex.brplay.R.layout.timing_item_week2);
      sKeys.put("layout/timing_page_date2_0", com.cytadex.brplay.R.layout.timing_page_date2);
      sKeys.put("layout/timing_page_day2_0", com.cytadex.brplay.R.layout.timing_page_day2);
      sKeys.put("layout/timing_page_week2_0", com.cytadex.brplay.R.layout.timing_page_week2);
      sKeys.put("layout/treasure_item_btn_0", com.cytadex.brplay.R.layout.treasure_item_btn);
      sKeys.put("layout/wifihotspotconfig_item_0", com.cytadex.brplay.R.layout.wifihotspotconfig_item);
    }
  }
}
