package com.cytadex.util;

public final class R {
    private R() {}
    public final static class array {
        private array() {}
        /**
         * 串口参数设置
         */
        public static int serialport = 0x7f03000b;
        public static int serialport1 = 0x7f03000c;
        public static int serialport2 = 0x7f03000d;
    }
    public final static class color {
        private color() {}
        public static int white = 0x7f06029e;
        public static int bg = 0x7f060022;
        public static int bg1= 0x7f060023;
        public static int bg_active= 0x7f060025;
        public static int bg_active1= 0x7f060026;
        public static int red = 0x7f060286;
        public static int transparent = 0x7f06029b;
        public static int text_unactive = 0x7f060298;
        public static int text_active = 0x7f060297;
    }

    public final static class style {
        private style() {}
        public static int Theme_MyApp = 0x7f120281;
        public static int TextHintAppearance=0x7f12021b;
    }

    public final static class string {
        private string() {}
        public static int copytip1 = 0x7f1100fd;
        public static int copytip2 = 0x7f1100fe;
        public static int copytip3 = 0x7f1100ff;
        public static int power_offtip1 = 0x7f110249;

        public static int XH3568_card_sp = 0x7f110000;
        public static int XH3576_card_sp = 0x7f110001;
        public static int ZY3568_card_sp = 0x7f110003;
        public static int YiS982_card_sp = 0x7f110002;
    }
}
