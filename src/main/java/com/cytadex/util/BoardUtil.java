/*
 * Routes device operations such as app install and uninstall, OTA update, screen capture, system
 * time and power control to a BoardApi implementation chosen when each call is made.
 * Implementations are registered with addBoardApi into one static map keyed by string, and must be
 * registered before a dispatch call can reach them. Each public method reads the current board
 * string from DataSource and walks an ordered chain of tests, each pairing a substring of that
 * string with a map key; the first passing test decides the target. The target is called by
 * reflection using a method name and parameter types, so an implementation needs only a public
 * method with that exact signature, and lookup or runtime failures are printed and swallowed.
 */
package com.cytadex.util;

import android.os.Build;
import android.util.Log;

import com.cytadex.config.DataSource;
import com.cytadex.spi.BoardApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class BoardUtil {
    public static BoardApi boardApi;
    /**
     * Keys are matched exactly while the board string is matched by substring, so the LZ2 key, for
     * example, is selected by a board string containing LZ; a key not named in the chains below is
     * never read.
     */
    private static HashMap<String, BoardApi> boardApis = new HashMap<>();

    /**
     * Registering the same key again replaces the earlier implementation, and the new one is used
     * from the next dispatch call on.
     */
    public static void addBoardApi(String board, BoardApi boardApi){
        boardApis.put(board, boardApi);
    }

    /**
     * Only XH handles audio; any other board, or an unregistered XH, just logs and returns.
     */
    public static void setAudio(boolean isOpen, int time) {
        String board = DataSource.getInstance().getNkversion();
        Log.i("Test", "setAudio " + isOpen);
        if (board != null && board.contains("XH") && boardApis.containsKey("XH")) {
            BoardApi boardApi = boardApis.get("XH");
            // The parameter types are the primitives boolean and int, so the implementation must
            // declare setAudio(boolean, int) exactly; a (Boolean, Integer) signature would not be
            // found by getMethod.
            invoke(boardApi,"setAudio",new Class[]{boolean.class,int.class},new Object[]{isOpen,time});
        }
    }

    /**
     * As with setAudio, only XH is served, and other boards get no effect and no log.
     */
    public static void setScreen(boolean screenOn, int mode) {
        String board = DataSource.getInstance().getNkversion();
        if (board != null && board.contains("XH") && boardApis.containsKey("XH")) {
            BoardApi boardApi = boardApis.get("XH");
            invoke(boardApi,"setScreen",new Class[]{boolean.class,int.class},new Object[]{screenOn,mode});
        }
    }

    /**
     * Returns the implementation's string, null when the reflective call fails or the
     * implementation returns null, or the literal not support! when nothing matches, including a
     * null board string.
     */
    public static String getScreenStatus() {
        String board = DataSource.getInstance().getNkversion();
        if (board != null && board.contains("XH") && boardApis.containsKey("XH")) {
            BoardApi boardApi = boardApis.get("XH");
            return invoke(boardApi,"getScreenStatus",String.class);
        }
        if (board != null && board.contains("XWST") && boardApis.containsKey("XWST")) {
            BoardApi boardApi = boardApis.get("XWST");
            return invoke(boardApi,"getScreenStatus",String.class);
        }

        // Reached only when the board contains XWST and no XWST key is registered, because the
        // branch above returns first.
        if (board != null && board.contains("XWST") && boardApis.containsKey("XWST2")) {
            BoardApi boardApi = boardApis.get("XWST2");
            return invoke(boardApi,"getScreenStatus",String.class);
        }

        return "not support!";
    }

    public static void updateOta(String path) {
        String board = DataSource.getInstance().getNkversion();
        // The first passing test wins, so a board string containing both XH and SLX goes to XH
        // here, while installApk tests SLX first and sends the same string to SLX.
        if (board != null && board.contains("XH") && boardApis.containsKey("XH")) {
            BoardApi boardApi = boardApis.get("XH");
            invoke(boardApi,"updateOta",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("SLX") && boardApis.containsKey("SLX")) {
            Log.i("Test","SLX updateOta 1");
            BoardApi boardApi = boardApis.get("SLX");
            invoke(boardApi,"updateOta",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("YiS") && boardApis.containsKey("YiS")) {
            BoardApi boardApi = boardApis.get("YiS");
            invoke(boardApi,"updateOta",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("YH") && boardApis.containsKey("YH")) {
            BoardApi boardApi = boardApis.get("YH");
            invoke(boardApi,"updateOta",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("RY") && boardApis.containsKey("RY")) {
            BoardApi boardApi = boardApis.get("RY");
            invoke(boardApi,"updateOta",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("ZY") && boardApis.containsKey("ZY")) {
            BoardApi boardApi = boardApis.get("ZY");
            invoke(boardApi,"updateOta",new Class[]{String.class},new Object[]{path});
        } else {
            // Unmatched and null board strings still reach XH if it is registered; a board string
            // containing only ZC, with XH registered, runs XH's updateOta.
            LogUtil.i("Temp", "TTXT=================> installOta not found API");
            BoardApi boardApi = boardApis.get("XH");
            // get returns null for an unregistered key, and invoke would throw
            // NullPointerException on a null target, hence this guard.
            if (boardApi != null) invoke(boardApi,"updateOta",new Class[]{String.class},new Object[]{path});
        }
    }

    /**
     * No matching branch means no capture and no log, and invoke reports nothing back, so callers
     * cannot learn from this method whether a file was written.
     */
    public static void screenCap(String path) {
        String board = DataSource.getInstance().getNkversion();
        if (board != null && board.contains("SLX") && boardApis.containsKey("SLX")) {
            BoardApi boardApi = boardApis.get("SLX");
            invoke(boardApi,"screenCap",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("ZY") && boardApis.containsKey("ZY")) {
            BoardApi boardApi = boardApis.get("ZY");
            invoke(boardApi,"screenCap",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("YiS") && boardApis.containsKey("YiS")) {
            BoardApi boardApi = boardApis.get("YiS");
            invoke(boardApi,"screenCap",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("JRX") && boardApis.containsKey("JRX")) {
            BoardApi boardApi = boardApis.get("JRX");
            invoke(boardApi,"screenCap",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("YH") && boardApis.containsKey("YH")) {
            BoardApi boardApi = boardApis.get("YH");
            invoke(boardApi,"screenCap",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("RY") && boardApis.containsKey("RY")) {
            BoardApi boardApi = boardApis.get("RY");
            invoke(boardApi,"screenCap",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("JRX") && boardApis.containsKey("JRX2")) {
            BoardApi boardApi = boardApis.get("JRX2");
            invoke(boardApi, "screenCap", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("XWST") && boardApis.containsKey("XWST")) {
            BoardApi boardApi = boardApis.get("XWST");
            invoke(boardApi, "screenCap", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("XWST") && boardApis.containsKey("XWST2")) {
            BoardApi boardApi = boardApis.get("XWST2");
            invoke(boardApi, "screenCap", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("LZ") && boardApis.containsKey("LZ2")) {
            BoardApi boardApi = boardApis.get("LZ2");
            invoke(boardApi, "screenCap", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("BSD") && boardApis.containsKey("BSD")) {
            BoardApi boardApi = boardApis.get("BSD");
            invoke(boardApi, "screenCap", new Class[]{String.class}, new Object[]{path});
        }
    }

    /**
     * packageName reaches only XH, ZY, RY and YZG, which are called with two String parameters;
     * all other targets receive only the path and must declare installApk(String).
     */
    public static void installApk(String path, String packageName) {
        String board = DataSource.getInstance().getNkversion();
        LogUtil.i("Temp", "installApk " + board);
        if (board != null && board.contains("SLX") && boardApis.containsKey("SLX")) {
            BoardApi boardApi = boardApis.get("SLX");
            invoke(boardApi,"installApk",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("XH") && boardApis.containsKey("XH")) {
            BoardApi boardApi = boardApis.get("XH");
            invoke(boardApi,"installApk",new Class[]{String.class,String.class},new Object[]{path,packageName});
        } else if (board != null && board.contains("ZY") && boardApis.containsKey("ZY")) {
            BoardApi boardApi = boardApis.get("ZY");
            invoke(boardApi,"installApk",new Class[]{String.class,String.class},new Object[]{path,packageName});
        } else if (board != null && board.contains("LZ") && boardApis.containsKey("LZ")) {
            BoardApi boardApi = boardApis.get("LZ");
            invoke(boardApi,"installApk",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("YiS") && boardApis.containsKey("YiS")) {
            BoardApi boardApi = boardApis.get("YiS");
            invoke(boardApi,"installApk",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("JRX") && boardApis.containsKey("JRX")) {
            BoardApi boardApi = boardApis.get("JRX");
            invoke(boardApi,"installApk",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("YH") && boardApis.containsKey("YH")) {
            BoardApi boardApi = boardApis.get("YH");
            invoke(boardApi,"installApk",new Class[]{String.class},new Object[]{path});
        } else if (board != null && board.contains("RY") && boardApis.containsKey("RY")) {
            BoardApi boardApi = boardApis.get("RY");
            invoke(boardApi,"installApk",new Class[]{String.class,String.class},new Object[]{path,packageName});
        } else if (board != null && board.contains("JRX") && boardApis.containsKey("JRX2")) {
            BoardApi boardApi = boardApis.get("JRX2");
            invoke(boardApi, "installApk", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("SCWL") && boardApis.containsKey("SCWL")) {
            BoardApi boardApi = boardApis.get("SCWL");
            invoke(boardApi, "installApk", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("XWST") && boardApis.containsKey("XWST")) {
            BoardApi boardApi = boardApis.get("XWST");
            invoke(boardApi, "installApk", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("XWST") && boardApis.containsKey("XWST2")) {
            BoardApi boardApi = boardApis.get("XWST2");
            invoke(boardApi, "installApk", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("ZC") && boardApis.containsKey("ZC")) {
            BoardApi boardApi = boardApis.get("ZC");
            invoke(boardApi, "installApk", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("SMT133E") && boardApis.containsKey("SMT2")) {
            BoardApi boardApi = boardApis.get("SMT2");
            invoke(boardApi, "installApk", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("SMT") && boardApis.containsKey("SMT")) {
            BoardApi boardApi = boardApis.get("SMT");
            invoke(boardApi, "installApk", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("LZ") && boardApis.containsKey("LZ2")) {
            BoardApi boardApi = boardApis.get("LZ2");
            invoke(boardApi, "installApk", new Class[]{String.class}, new Object[]{path});
        } else if (board != null && board.contains("YZG") && boardApis.containsKey("YZG")) {
            BoardApi boardApi = boardApis.get("YZG");
            invoke(boardApi, "installApk", new Class[]{String.class, String.class}, new Object[]{path, packageName});
        } else if (board != null && board.contains("BSD") && boardApis.containsKey("BSD")) {
            BoardApi boardApi = boardApis.get("BSD");
            invoke(boardApi, "installApk", new Class[]{String.class}, new Object[]{path});
        } else {
            // Only logged; no install is attempted and no error reaches the caller.
            LogUtil.i("Temp", "TTXT=================> installApk not found API");
        }
    }

    /**
     * Any board outside these six keys returns without effect or log.
     */
    public static void uninstallApk(String packageName) {
        String board = DataSource.getInstance().getNkversion();

        if (board != null && board.contains("SCWL") && boardApis.containsKey("SCWL")) {
            BoardApi boardApi = boardApis.get("SCWL");
            invoke(boardApi, "uninstallApk", new Class[]{String.class}, new Object[]{packageName});
        } else if (board != null && board.contains("XWST") && boardApis.containsKey("XWST")) {
            BoardApi boardApi = boardApis.get("XWST");
            invoke(boardApi, "uninstallApk", new Class[]{String.class}, new Object[]{packageName});
        } else if (board != null && board.contains("XWST") && boardApis.containsKey("XWST2")) {
            BoardApi boardApi = boardApis.get("XWST2");
            invoke(boardApi, "uninstallApk", new Class[]{String.class}, new Object[]{packageName});
        } else if (board != null && board.contains("LZ") && boardApis.containsKey("LZ2")) {
            BoardApi boardApi = boardApis.get("LZ2");
            invoke(boardApi, "uninstallApk", new Class[]{String.class}, new Object[]{packageName});
        } else if (board != null && board.contains("YZG") && boardApis.containsKey("YZG")) {
            BoardApi boardApi = boardApis.get("YZG");
            invoke(boardApi, "uninstallApk", new Class[]{String.class}, new Object[]{packageName});
        } else if (board != null && board.contains("BSD") && boardApis.containsKey("BSD")) {
            BoardApi boardApi = boardApis.get("BSD");
            invoke(boardApi, "uninstallApk", new Class[]{String.class}, new Object[]{packageName});
        }
    }

    /**
     * The implementation method is named setOpenWifiAp and takes two Strings, SSID first, then
     * password.
     */
    public static void openWifiAp(String SSID, String password) {
        LogUtil.i("Temp", "open wifiAp " + SSID);
        String board = DataSource.getInstance().getNkversion();
        if (board != null && board.contains("XH") && boardApis.containsKey("XH")) {
            BoardApi boardApi = boardApis.get("XH");
            invoke(boardApi,"setOpenWifiAp",new Class[]{String.class,String.class},new Object[]{SSID,password});
        }
    }

    public static void setSystemTime(Date date) {
        // date must be non-null, since getTime throws NullPointerException before any dispatch
        // happens.
        long systemTime = date.getTime();
        String board = DataSource.getInstance().getNkversion();
        // The XH and SLX branches test the substring alone and the key inside, so an XH board with
        // no XH registered does nothing, while an unregistered YiS, RY or ZC board falls through
        // to the shell date command.
        if (board != null && board.contains("XH")) {
            if (boardApis.containsKey("XH")) {
                BoardApi boardApi = boardApis.get("XH");
                // XH receives a 14-digit string of year, month, day, hour, minute and second in
                // the default time zone; the other targets receive the Date itself. A new
                // formatter per call keeps SimpleDateFormat instances unshared between threads.
                String systemTime1 = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
                invoke(boardApi, "setSystemTime", new Class[]{String.class},new Object[]{ systemTime1});
            }
        } else if (board != null && board.contains("SLX")) {
            if (boardApis.containsKey("SLX")) {
                BoardApi boardApi = boardApis.get("SLX");
                invoke(boardApi, "setSystemTime", new Class[]{Date.class},new Object[]{ date});
            }
        } else if (board != null && board.contains("YiS") && boardApis.containsKey("YiS")) {
            BoardApi boardApi = boardApis.get("YiS");
            invoke(boardApi, "setSystemTime", new Class[]{Date.class},new Object[]{ date});
        } else if (board != null && board.contains("RY") && boardApis.containsKey("RY")) {
            BoardApi boardApi = boardApis.get("RY");
            invoke(boardApi, "setSystemTime", new Class[]{Date.class},new Object[]{ date});
        } else if (board != null && board.contains("ZC") && boardApis.containsKey("ZC")) {
            BoardApi boardApi = boardApis.get("ZC");
            invoke(boardApi, "setSystemTime", new Class[]{Date.class},new Object[]{ date});
        } else {
            // Fallback for null or unmatched board strings: the shell date command runs through
            // GlobalFunc.runCmdWithRoot, with an argument layout chosen by API level.
            if (Build.VERSION.SDK_INT >= 23) {
                // From API 23 the argument is month, day, hour, minute and year, then a dot and
                // seconds; earlier levels use date -s with the Constants.df2 format.
                GlobalFunc.runCmdWithRoot("date " + new SimpleDateFormat("MMddHHmmyyyy.ss").format(date), false);
            } else {
                GlobalFunc.runCmdWithRoot("date -s " + Constants.df2.format(date), false);
            }

        }
    }

    /**
     * Only JRX, RY, JRX2, XWST and LZ2 are asked to reboot, through a public no-argument reboot
     * method; other boards return silently.
     */
    public static void reboot() {
        String board = DataSource.getInstance().getNkversion();
        if (board != null && board.contains("JRX") && boardApis.containsKey("JRX")) {
            BoardApi boardApi = boardApis.get("JRX");
            invoke(boardApi, "reboot");
        } else if (board != null && board.contains("RY") && boardApis.containsKey("RY")) {
            BoardApi boardApi = boardApis.get("RY");
            invoke(boardApi, "reboot");
        } else if (board != null && board.contains("JRX") && boardApis.containsKey("JRX2")) {
            BoardApi boardApi = boardApis.get("JRX2");
            invoke(boardApi, "reboot");
        } else if (board != null && board.contains("XWST") && boardApis.containsKey("XWST")) {
            BoardApi boardApi = boardApis.get("XWST");
            invoke(boardApi, "reboot");
        } else if (board != null && board.contains("LZ") && boardApis.containsKey("LZ2")) {
            BoardApi boardApi = boardApis.get("LZ2");
            invoke(boardApi, "reboot");
        }
    }

    public static void shutdown() {
        String board = DataSource.getInstance().getNkversion();
        // Only JRX2 is asked for a shutdown method; a registered JRX key plays no part here.
        if (board != null && board.contains("JRX") && boardApis.containsKey("JRX2")) {
            BoardApi boardApi = boardApis.get("JRX2");
            invoke(boardApi, "shutdown");
        } else if (board != null && board.contains("BSD") && boardApis.containsKey("BSD")) {
            // BSD is powered off by passing the fixed string reboot -p to its executeCommand; any
            // returned value is discarded.
            invoke(boardApis.get("BSD"), "executeCommand", new Class[]{String.class}, new Object[]{"reboot -p"});
        }
    }

    /**
     * Forwards the property name and value to XH only; other boards ignore the call.
     */
    public static void setProperty(String propName, String value) {
        String board = DataSource.getInstance().getNkversion();
        if (board != null && board.contains("XH") && boardApis.containsKey("XH")) {
            BoardApi boardApi = boardApis.get("XH");
            invoke(boardApi,"setProperty",new Class[]{String.class,String.class},new Object[]{propName,value});
        }
    }

    public static void setSleepOrResume(boolean screenOn) {
        String board = DataSource.getInstance().getNkversion();
        if (board != null && board.contains("XH") && boardApis.containsKey("XH")) {
            BoardApi boardApi = boardApis.get("XH");
            // The flag passes as a primitive boolean, so each implementation must declare
            // setSleepOrResume(boolean).
            invoke(boardApi,"setSleepOrResume",new Class[]{boolean.class},new Object[]{screenOn});
        } else if (board != null && board.contains("A201") && boardApis.containsKey("A201")) {
            BoardApi boardApi = boardApis.get("A201");
            invoke(boardApi, "setSleepOrResume", new Class[]{boolean.class}, new Object[]{screenOn});
        } else if (board != null && board.contains("LZ") && boardApis.containsKey("LZ")) {
            BoardApi boardApi = boardApis.get("LZ");
            invoke(boardApi, "setSleepOrResume", new Class[]{boolean.class}, new Object[]{screenOn});
        } else if (board != null && board.contains("SLX") && boardApis.containsKey("SLX")) {
            BoardApi boardApi = boardApis.get("SLX");
            invoke(boardApi, "setSleepOrResume", new Class[]{boolean.class}, new Object[]{screenOn});
        } else if (board != null && board.contains("JRX") && boardApis.containsKey("JRX")) {
            BoardApi boardApi = boardApis.get("JRX");
            invoke(boardApi, "setSleepOrResume", new Class[]{boolean.class}, new Object[]{screenOn});
        } else if (board != null && board.contains("YiS") && boardApis.containsKey("YiS")) {
            BoardApi boardApi = boardApis.get("YiS");
            invoke(boardApi, "setSleepOrResume", new Class[]{boolean.class}, new Object[]{screenOn});
        } else {
            Log.i("Test","BoardUtil setSleepOrResume1");
            // Common serves any non-null board string left unmatched above, for example an LZ
            // board whose LZ key was never registered; a null board string calls nothing.
            if (board != null && boardApis.containsKey("Common")) {
                Log.i("Test","BoardUtil setSleepOrResume2");
                BoardApi boardApi = boardApis.get("Common");
                invoke(boardApi, "setSleepOrResume", new Class[]{boolean.class}, new Object[]{screenOn});
            }
        }
    }

    /**
     * The result is the command output string from the first matching implementation, or null;
     * null also comes back when reflection fails or the implementation returns null, so callers
     * cannot tell these cases apart.
     */
    public static String executeCommand1(String cmd) {
        String board = DataSource.getInstance().getNkversion();
        if (board != null && board.contains("LG") && boardApis.containsKey("LG")) {
            BoardApi boardApi = boardApis.get("LG");
            return invoke(boardApi,"executeCommand",new Class[]{String.class},new Object[]{cmd},String.class);
        } else if (board != null && board.contains("JRX") && boardApis.containsKey("JRX")) {
            BoardApi boardApi = boardApis.get("JRX");
            return invoke(boardApi,"executeCommand",new Class[]{String.class},new Object[]{cmd},String.class);
        } else if (board != null && board.contains("LZ") && boardApis.containsKey("LZ2")) {
            BoardApi boardApi = boardApis.get("LZ2");
            return invoke(boardApi, "executeCommand", new Class[]{String.class}, new Object[]{cmd}, String.class);
        } else if (board != null && board.contains("YZG") && boardApis.containsKey("YZG")) {
            BoardApi boardApi = boardApis.get("YZG");
            return invoke(boardApi, "executeCommand", new Class[]{String.class}, new Object[]{cmd}, String.class);
        } else if (board != null && board.contains("BSD") && boardApis.containsKey("BSD")) {
            BoardApi boardApi = boardApis.get("BSD");
            return invoke(boardApi, "executeCommand", new Class[]{String.class}, new Object[]{cmd}, String.class);
        }
        // Reached for a null board string or when no LG, JRX, LZ2, YZG or BSD implementation
        // matches.
        return null;
    }

    // Calls the named method of the board API by reflection; errors are printed and yield null.
    private static <T> T invoke(Object object, String action, Class[] parameterTypes, Object[] parameters,Class<T> returnType){
        // A null parameterTypes array skips the call and yields null; every caller here passes a
        // non-null array.
        if(parameterTypes != null){
            try {
                // getMethod finds only public methods, inherited ones included, whose parameter
                // types match exactly.
                Method method = object.getClass().getMethod(action,parameterTypes);
                // The cast is unchecked because of erasure: returnType only fixes T at compile
                // time, so a result of another type fails with ClassCastException where the caller
                // uses it, not here.
                return (T)method.invoke(object,parameters);

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // An exception thrown inside the implementation arrives wrapped in
                // InvocationTargetException and is printed, so the caller carries on with null.
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Variant whose result is discarded; Method.invoke unboxes the Boolean and Integer elements of
     * parameters to match primitive parameter types.
     */
    private static void invoke(Object object, String action, Class[] parameterTypes, Object[] parameters){
        if(parameterTypes != null){
            try {
                Method method = object.getClass().getMethod(action,parameterTypes);
                method.invoke(object,parameters);

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Variant for methods with no parameters, used by reboot and shutdown. object must be non-null
     * in every overload, since getClass on null throws NullPointerException, which none of them
     * catch.
     */
    private static void invoke(Object object, String action){
        try {
            Method method = object.getClass().getMethod(action);
            method.invoke(object);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
    /**
     * Variant for a no-parameter method with a result, used by getScreenStatus, which returns the
     * null from a failure straight to its caller.
     */
    private static <T> T invoke(Object object, String action, Class<T> returnType){
        try {
            Method method = object.getClass().getMethod(action);
            return (T)method.invoke(object);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }
}
