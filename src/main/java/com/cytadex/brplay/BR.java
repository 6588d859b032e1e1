/*
 * Holds one int constant for each bindable name used by the app's views and view models, from _all
 * through wifihotspotconfigViewModel. The values run from 0 to 63 with no gaps, in the code-point
 * order of the names. That order puts keepalive2ConfigViewModel before keepaliveConfigViewModel
 * and puts uppercase "Config" ahead of lowercase "config".
 */
package com.cytadex.brplay;

public class BR {
  /**
   * Zero belongs to _all and not to any named binding, so the named ids start at 1.
   */
  public static final int _all = 0;

  /**
   * Refer to these ids by name, since each number only reflects the name's place in this sorted
   * list.
   */
  public static final int aboutnetBtnViewModel = 1;

  public static final int aboutnetconfigViewModel = 2;

  public static final int activateCode = 3;

  public static final int appInfoViewModel = 4;

  public static final int aqi = 5;

  public static final int areaViewModel = 6;

  public static final int checktaskViewModel = 7;

  public static final int city = 8;

  public static final int clockContentViewModel = 9;

  public static final int configButtonViewModel = 10;

  /**
   * configButtonViewModel and configButtonViewModel2 are separate ids, 10 and 11, so setting one
   * never sets the other. The same holds for the panelViewModel and timingViewModel pairs.
   */
  public static final int configButtonViewModel2 = 11;

  public static final int configClickableViewModel = 12;

  public static final int configContentViewModel = 13;

  public static final int configHeaderViewModel = 14;

  public static final int configViewModel = 15;

  public static final int customBtnViewModel = 16;

  public static final int customconfigViewModel = 17;

  public static final int dateStr = 18;

  public static final int elevatorInfoViewModel = 19;

  public static final int elevatorProperty = 20;

  public static final int elevatorTitleViewModel = 21;

  public static final int gpioViewModel = 22;

  public static final int hardwareconfigViewModel = 23;

  public static final int info = 24;

  public static final int infoContentViewModel = 25;

  public static final int keepalive2ConfigViewModel = 26;

  public static final int keepaliveConfigViewModel = 27;

  public static final int mainViewModel = 28;

  public static final int mediainfoViewModel = 29;

  public static final int ntpserverConfigItemViewModel = 30;

  public static final int ntpserverconfigViewModel = 31;

  public static final int panelGridModel = 32;

  public static final int panelLogViewModel = 33;

  public static final int panelTriggerViewModel = 34;

  public static final int panelViewModel = 35;

  public static final int panelViewModel2 = 36;

  /**
   * Names that share a prefix but differ in case get different ids: playConfigItemViewModel is 37
   * and playconfigViewModel is 39, with playViewModel at 38 between them.
   */
  public static final int playConfigItemViewModel = 37;

  public static final int playViewModel = 38;

  public static final int playconfigViewModel = 39;

  public static final int progressViewModel = 40;

  public static final int pwdViewModel = 41;

  public static final int serverConfigItemViewModel = 42;

  public static final int serverconfigViewModel = 43;

  public static final int spinnerStr = 44;

  public static final int temperature = 45;

  public static final int thirdpartyappBtnViewModel = 46;

  public static final int thirdpartyappconfigViewModel = 47;

  public static final int timeStr = 48;

  public static final int timingDateItemViewModel = 49;

  public static final int timingDatePageViewModel = 50;

  public static final int timingDayItemViewModel = 51;

  public static final int timingDayPageViewModel = 52;

  public static final int timingTabViewModel = 53;

  public static final int timingViewModel = 54;

  public static final int timingViewModel2 = 55;

  public static final int timingWeekItemViewModel = 56;

  public static final int timingWeekPageViewModel = 57;

  public static final int treasureBtnViewModel = 58;

  public static final int treasureconfigViewModel = 59;

  public static final int weather = 60;

  public static final int weituStatusViewModel = 61;

  public static final int wifihotspotConfigItemViewModel = 62;

  public static final int wifihotspotconfigViewModel = 63;
}
