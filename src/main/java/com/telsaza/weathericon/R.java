package com.telsaza.weathericon;

/**
 * 描述：天气图标图片资源ID
 */
public final class R {


    private R() {
    }


    public static final class drawable {


        private drawable() {
        }

        public static int icon_day_00 = 2131231270;
        public static int icon_day_01 = 2131231271;
        public static int icon_day_02 = 2131231272;
        public static int icon_day_03 = 2131231273;
        public static int icon_day_04 = 2131231274;
        public static int icon_day_05 = 2131231275;
        public static int icon_day_06 = 2131231276;
        public static int icon_day_07 = 2131231277;
        public static int icon_day_08 = 2131231278;
        public static int icon_day_09 = 2131231279;
        public static int icon_day_10 = 2131231280;
        public static int icon_day_11 = 2131231281;
        public static int icon_day_12 = 2131231282;
        public static int icon_day_13 = 2131231283;
        public static int icon_day_14 = 2131231284;
        public static int icon_day_15 = 2131231285;
        public static int icon_day_16 = 2131231286;
        public static int icon_day_17 = 2131231287;
        public static int icon_day_18 = 2131231288;
        public static int icon_day_19 = 2131231289;
        public static int icon_day_20 = 2131231290;
        public static int icon_day_21 = 2131231291;
        public static int icon_day_22 = 2131231292;
        public static int icon_day_23 = 2131231293;
        public static int icon_day_24 = 2131231294;
        public static int icon_day_25 = 2131231295;
        public static int icon_day_26 = 2131231296;
        public static int icon_day_27 = 2131231297;
        public static int icon_day_28 = 2131231298;
        public static int icon_day_29 = 2131231299;
        public static int icon_day_30 = 2131231300;
        public static int icon_day_31 = 2131231303;
        public static int icon_day_32 = 2131231304;
        public static int icon_day_49 = 2131231305;
        public static int icon_day_53 = 2131231306;
        public static int icon_day_54 = 2131231307;
        public static int icon_day_55 = 2131231308;
        public static int icon_day_56 = 2131231309;
        public static int icon_day_57 = 2131231310;
        public static int icon_day_58 = 2131231311;
        public static int icon_day_301 = 2131231301;
        public static int icon_day_302 = 2131231302;
        public static int icon_night_00 = 2131231325;
        public static int icon_night_01 = 2131231326;
        public static int icon_night_02 = 2131231327;
        public static int icon_night_03 = 2131231328;
        public static int icon_night_04 = 2131231329;
        public static int icon_night_05 = 2131231330;
        public static int icon_night_06 = 2131231331;
        public static int icon_night_07 = 2131231332;
        public static int icon_night_08 = 2131231333;
        public static int icon_night_09 = 2131231334;
        public static int icon_night_10 = 2131231335;
        public static int icon_night_11 = 2131231336;
        public static int icon_night_12 = 2131231337;
        public static int icon_night_13 = 2131231338;
        public static int icon_night_14 = 2131231339;
        public static int icon_night_15 = 2131231340;
        public static int icon_night_16 = 2131231341;
        public static int icon_night_17 = 2131231342;
        public static int icon_night_18 = 2131231343;
        public static int icon_night_19 = 2131231344;
        public static int icon_night_20 = 2131231345;
        public static int icon_night_21 = 2131231346;
        public static int icon_night_22 = 2131231347;
        public static int icon_night_23 = 2131231348;
        public static int icon_night_24 = 2131231349;
        public static int icon_night_25 = 2131231350;
        public static int icon_night_26 = 2131231351;
        public static int icon_night_27 = 2131231352;
        public static int icon_night_28 = 2131231353;
        public static int icon_night_29 = 2131231354;
        public static int icon_night_30 = 2131231355;
        public static int icon_night_31 = 2131231358;
        public static int icon_night_32 = 2131231359;
        public static int icon_night_49 = 2131231360;
        public static int icon_night_53 = 2131231361;
        public static int icon_night_54 = 2131231362;
        public static int icon_night_55 = 2131231363;
        public static int icon_night_56 = 2131231364;
        public static int icon_night_57 = 2131231365;
        public static int icon_night_58 = 2131231366;
        public static int icon_night_301 = 2131231356;
        public static int icon_night_302 = 2131231357;
    }
}
