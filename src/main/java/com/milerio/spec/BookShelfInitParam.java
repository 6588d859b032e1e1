/*
 * Holds the bookshelf initialization settings as nine parameter groups, each an inner class
 * created by the outer constructor so every group is non-null from the start. Most groups offer
 * SetValue(index, val), which narrows the int into the field picked by index and sets that group's
 * m_change. Each group carries a fixed m_id from 0x01 to 0x09. ScreenText instead builds a linked
 * list of per-screen texts with SetScreen and searches it with GetScreen.
 */
package com.milerio.spec;

public class BookShelfInitParam {
    /**
     * The groups are non-static inner classes, so they are created here with this object as their
     * enclosing instance; other code would need the outer.new Server() form. The null field
     * initializers run before this body, so these assignments are the values that remain.
     */
    public BookShelfInitParam() {
        bookShelf_InitServer = new Server();
        shelfController = new Shelf_Controller();
        layerController = new Layer_Controller();

        invenParam = new InvenParam();
        antiTheft = new Anti_Theft();
        screen = new Screen();
        screenText = new ScreenText();
        inputPort = new InputPort();
        energySavingClock = new Energy_saving_clock();
    }

    /**
     * Server configuration parameters
     */
    public Server bookShelf_InitServer = null;

    /**
     * Shelf controller parameters
     */
    public Shelf_Controller shelfController = null;

    /**
     * Layer controller parameters
     */
    public Layer_Controller layerController = null;

    /**
     * Inventory Parameters
     */
    public InvenParam invenParam = null;

    /**
     * Anti-theft inventory parameters
     */
    public Anti_Theft antiTheft = null;

    /**
     * Screen parameter setting
     */
    public Screen screen = null;

    /**
     * Screen instructions
     */
    public ScreenText screenText = null;

    /**
     * In / out port
     */
    public InputPort inputPort = null;

    /**
     * Start energy saving parameter
     */
    public Energy_saving_clock energySavingClock = null;

    /**
     * Server configuration parameters
     */
    public class Server {
        /**
         * Set true by every SetValue call, even one whose index matches no case; nothing in this
         * class clears it.
         */
        public boolean m_change = false;
        public byte m_id = 0x01;
        public int m_ip = 0;
        public short m_rfu = 0;
        public short m_port = 0;

        /**
         * Index 1 stores val whole; indexes 2 and 3 keep only the low 16 bits, so 70000 becomes
         * 4464 and 40000 becomes -25536. Any other index changes no field but still sets m_change.
         */
        public void SetValue(byte index, int val) {
            m_change = true;
            switch (index) {
                case 1:
                    m_ip = val;
                    break;
                case 2:
                    m_rfu = (short) val;
                    break;
                case 3:
                    m_port = (short) val;
                    break;
            }
        }
    }

    /**
     * Shelf controller parameters
     */
    public class Shelf_Controller {
        public boolean m_change = false;
        public byte m_id = 0x02;
        public byte m_ant = 0;
        public byte m_lcc = 0;
        public byte m_sc1 = 0;
        public byte m_sc2 = 0;
        public byte m_input = 0;

        /**
         * Each case keeps only the low 8 bits of val, so 300 is stored as 44 and 200 as -56;
         * indexes outside 1 to 5 only set m_change.
         */
        public void SetValue(byte index, int val) {
            m_change = true;
            switch (index) {
                case 1:
                    m_ant = (byte) val;
                    break;
                case 2:
                    m_lcc = (byte) val;
                    break;
                case 3:
                    m_sc1 = (byte) val;
                    break;
                case 4:
                    m_sc2 = (byte) val;
                    break;
                case 5:
                    m_input = (byte) val;
                    break;
            }
        }
    }

    /**
     * Layer controller parameters
     */
    public class Layer_Controller {
        public boolean m_change = false;
        public byte m_id = 0x03;
        public int BC_TIME = 0;
        public int DISC_TIME = 0;
        public byte IR_EN = 0;

        /**
         * BC_TIME and DISC_TIME take the full int, while IR_EN keeps the low 8 bits.
         */
        public void SetValue(byte index, int val) {
            m_change = true;
            switch (index) {
                case 1:
                    BC_TIME = val;
                    break;
                case 2:
                    DISC_TIME = val;
                    break;
                case 3:
                    IR_EN = (byte) val;
                    break;
            }
        }
    }

    /**
     * Inventory Parameters
     */
    public class InvenParam {
        public boolean m_change = false;
        public byte m_id = 0x04;
        public int INVN_MAX_TIME = 0;
        public short RF_PWR = 0;
        public byte ATEMPT_NUM = 0;
        public short ROUND_DELAY = 0;

        /**
         * RF_PWR and ROUND_DELAY are narrowed to 16 bits and ATEMPT_NUM to 8 bits, so out-of-range
         * values wrap instead of failing.
         */
        public void SetValue(byte index, int val) {
            m_change = true;
            switch (index) {
                case 1:
                    INVN_MAX_TIME = val;
                    break;
                case 2:
                    RF_PWR = (short) val;
                    break;
                case 3:
                    ATEMPT_NUM = (byte) val;
                    break;
                case 4:
                    ROUND_DELAY = (short) val;
                    break;
            }
        }
    }

    /**
     * Anti-theft inventory parameters
     */
    public class Anti_Theft {
        public boolean m_change = false;
        public byte m_id = 0x05;
        public byte FAIL_ATEM_NUM = 0x03;

        /**
         * The index is ignored: every call overwrites FAIL_ATEM_NUM with the low 8 bits of val.
         */
        public void SetValue(byte index, int val) {
            m_change = true;
            FAIL_ATEM_NUM = (byte) val;

        }
    }

    /**
     * Screen parameter setting
     */
    public class Screen {
        public boolean m_change = false;
        public byte m_id = 0x06;
        /**
         * (byte) 0x80 is stored as -128, so read it as PIX_W & 0xFF to get 128; DISP_W has the
         * same default.
         */
        public byte PIX_W = (byte) 0x80;
        public byte PIX_H = 0x10;
        public byte X0 = 0x00;
        public byte Y0 = 0x00;
        public byte DISP_W = (byte) 0x80;
        public byte DISP_H = 0x10;
        public byte SPEED = 0x32;
        public byte DIR = 0x00;

        /**
         * All eight fields are signed bytes, so values from 128 to 255 read back negative unless
         * masked with 0xFF.
         */
        public void SetValue(byte index, int val) {
            m_change = true;
            switch (index) {
                case 1:
                    PIX_W = (byte) val;
                    break;
                case 2:
                    PIX_H = (byte) val;
                    break;
                case 3:
                    X0 = (byte) val;
                    break;
                case 4:
                    Y0 = (byte) val;
                    break;
                case 5:
                    DISP_W = (byte) val;
                    break;
                case 6:
                    DISP_H = (byte) val;
                    break;
                case 7:
                    SPEED = (byte) val;
                    break;
                case 8:
                    DIR = (byte) val;
                    break;
            }

        }
    }

    /**
     * Screen instructions
     */
    public class ScreenText {
        public boolean m_change = false;
        public byte m_id = 0x07;
        public byte num = 0;
        /**
         * After the first SetScreen, m_ScreenText and this set's head are the same node, so
         * GetScreen can walk the whole set starting from m_ScreenText.
         */
        public SpecBookShelfParam_ScreenTextSet m_ScreenTextSet = new SpecBookShelfParam_ScreenTextSet();
        public SpecBookShelfParam_ScreenText m_ScreenText = null;

        /**
         * Each call builds a new entry and prepends it to m_ScreenTextSet, and duplicate ids are
         * accepted. The array reference is stored as-is rather than copied, so later changes the
         * caller makes to it show through.
         */
        public void SetScreen(byte m_scrid, byte m_scr_TextLen, byte[] m_scr_Text) {
            m_ScreenText = new SpecBookShelfParam_ScreenText();
            m_ScreenText.m_scrid = m_scrid;
            m_ScreenText.m_scr_TextLen = m_scr_TextLen;
            m_ScreenText.m_scr_Text = m_scr_Text;
            m_ScreenTextSet.AddScreenText(m_ScreenText);
        }

        /**
         * Walks from the newest entry along m_next and returns the first entry whose m_scrid
         * equals scrIndex, so with duplicate ids the latest SetScreen wins. Returns null when
         * nothing matches or SetScreen was never called.
         */
        public SpecBookShelfParam_ScreenText GetScreen(byte scrIndex) {
            SpecBookShelfParam_ScreenText screen = m_ScreenText;
            while (screen != null) {
                if (screen.m_scrid == scrIndex)
                    break;
                screen = (SpecBookShelfParam_ScreenText) screen.m_next;
            }
            return screen;
        }
    }

    /**
     * In / out port
     */
    public class InputPort {
        public boolean m_change = false;
        public byte m_id = 0x08;
        public byte INPUT_TYPE = 0;
        public int IR_TR_TIME = 0;
        public int IR_ZD_TOOLONG_TIME = 0;

        /**
         * INPUT_TYPE keeps the low 8 bits of val, while the two time fields take it whole.
         */
        public void SetValue(byte index, int val) {
            m_change = true;
            switch (index) {
                case 1:
                    INPUT_TYPE = (byte) val;
                    break;
                case 2:
                    IR_TR_TIME = val;
                    break;
                case 3:
                    IR_ZD_TOOLONG_TIME = val;
                    break;
            }
        }
    }

    /**
     * Start energy saving parameter
     */
    public class Energy_saving_clock {
        /**
         * Has no SetValue, so m_change stays false unless it is assigned directly.
         */
        public boolean m_change = false;
        public byte m_id = 0x09;
    }
}
