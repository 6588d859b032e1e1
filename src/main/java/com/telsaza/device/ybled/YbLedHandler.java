/*
 * Fetches the bundled ybled.ttf font, links the AWT environment to the application and initializes
 * the screen library before registering the message handler. If initialization throws, nothing is
 * registered. The handler creates the screen object once and connects it while it is disconnected,
 * trying each entry of comPorts at 57600 baud, and reports the winning port to SerialPortRegistry
 * through handleConnect. stop reports that port closed, disconnects, and unregisters from the bus.
 */
package com.telsaza.device.ybled;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.serialport.SerialPortRegistry;
import com.cytadex.util.GlobalParam;

import j2a.awt.AwtEnv;

import java.awt.Font;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import milato.bx06.Bx6GEnv;
import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.Bx6GScreenRS;
import milato.bx06.area.TextCaptionBxArea;
import milato.bx06.area.page.TextBxPage;
import milato.bx06.file.ProgramBxFile;
import milato.bx06.series.Bx6E;
import milato.bx06.utils.DisplayStyleFactory;
import milato.bx06.utils.TextBinary;

/**
 * Shows text on an milato BX-6E LED screen. start registers a handler that replaces the screen
 * program with each received string.
 */
public class YbLedHandler {

    private static YbLedHandler instance;

    public static YbLedHandler getInstance() {
        if (instance == null) {
            synchronized (YbLedHandler.class) {
                if (instance == null)
                    instance = new YbLedHandler();
            }
        }
        return instance;
    }

    /**
     * The ports are tried in this order on each connect attempt, and the first one that connects
     * is kept.
     */
    public String[] comPorts = new String[]{
            "/dev/ttyS3", "/dev/ttyS4"
    };

    private Bx6GScreenRS screen = null;
    private Typeface typeFace = null;
    private boolean isStart = false;

    public void start(){
        try {
            // If loading fails, typeFace stays null and each page falls back to a font requested
            // by name.
            typeFace = Typeface.createFromAsset(GlobalParam.applicationContext.getAssets(),
                    "ybled.ttf");
        } catch (Exception e) {
            e.printStackTrace();

            typeFace = null;
        }

        if (typeFace == null) {
            Log.i("Device", "typeface is null");
        } else {
            Log.i("Device", "typeface not null");
        }

        // The application context must be an Application instance, or this cast throws
        // ClassCastException.
        AwtEnv.link((Application) GlobalParam.applicationContext);
        AwtEnv.configPaintAntiAliasFlag(false);

        try {
            Bx6GEnv.initial();
        } catch (Exception e) {
            e.printStackTrace();

            Log.i("Device", "led init exception " + e.getLocalizedMessage());
            return;
        }

        // Unregistering first means a repeated start leaves exactly one handler for this object.
        Messenger.getDefault().unregister(this);
        Messenger.getDefault().register(this, "LedHandler_set_ledstr", String.class, new Consumer<String>() {
            @Override
            public void call(final String str) {
                Log.i("Device", "receive led str " + str);

                // The screen object is built on the first message and reused afterwards. stop
                // clears it only when it was connected.
                if (screen == null) {
                    screen = new Bx6GScreenRS("Screen1", new Bx6E());
                }

                // A connect is attempted on every message that finds the screen disconnected, so a
                // screen that becomes reachable later is picked up on the next string.
                if (!screen.isConnected()) {
                    for (String port : comPorts) {
                        if (screen.connect(port, Bx6GScreenRS.BaudRate.RATE_57600)) {
                            Log.i("Device", "led connect success " + port);
                            handleConnect(port);
                            break;
                        }

                        Log.i("Device", "led connect failed " + port);
                    }
                }

                if (screen.isConnected()) {
                    // Existing programs are deleted before writing, so the screen ends up holding
                    // only the new program.
                    screen.deletePrograms();

                    Bx6GScreenProfile profile = screen.getProfile();
                    Log.i("Device", "get screen height: " + profile.getHeight() + " width: " + profile.getWidth());
                    // Picking styles[2] below requires the factory to supply at least three
                    // styles.
                    DisplayStyleFactory.DisplayStyle[] styles = DisplayStyleFactory.getStyles().toArray(new DisplayStyleFactory.DisplayStyle[0]);

                    ProgramBxFile program = new ProgramBxFile("P000", profile);
                    // One area from (0, 0) to the profile's width and height covers the whole
                    // screen. For example, a 64 by 32 profile gives a 64 by 32 area holding a
                    // single page.
                    TextCaptionBxArea area1 = new TextCaptionBxArea(0, 0, profile.getWidth(), profile.getHeight(), profile);

                    TextBxPage page1 = new TextBxPage(str);
                    if (typeFace != null) {
                        // The font size equals the profile height, so the text is scaled to fill
                        // the area vertically.
                        page1.setFont(new java.awt.Font(typeFace, profile.getHeight()));
                    } else {
                        page1.setFont(new java.awt.Font("宋体", Font.PLAIN, profile.getHeight()));
                    }

                    page1.setDisplayStyle(styles[2]);
                    page1.setVerticalAlignment(TextBinary.Alignment.CENTER);
                    page1.setHorizontalAlignment(TextBinary.Alignment.CENTER);

                    area1.addPage(page1);
                    program.addArea(area1);

                    boolean pub = false;
                    try {
                        pub = screen.writeProgram(program);
                        Log.i("Device", "led write result  " + pub);
                    } catch (Bx6GException e) {
                        Log.i("Device", "led write failed  " + e.getLocalizedMessage());
                        // The failure is rethrown unchecked, so it leaves the handler and reaches
                        // the Messenger dispatch.
                        throw new RuntimeException(e);
                    }
                } else {
                    Log.i("Device", "led connect failed ");
                }
            }
        });
    }

    public void stop() {
        // This runs even if nothing ever connected, using whatever port handleConnect last stored.
        handleDisconnect();

        if (screen != null && screen.isConnected()) {
            screen.disconnect();
            screen = null;
        }

        Messenger.getDefault().unregister(this);
    }

    /**
     * Creates strOutDir if needed, then copies the named asset into it in 1024-byte chunks. If the
     * target file already exists, it returns true without reading the asset, so an existing file
     * is kept as it is.
     */
    private boolean copyAssetsSingleFile(Context context, String filename, String strOutDir) {
        File file = new File(strOutDir);
        // 如果目录不存在，则进行创建。
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("Device", "copyAssetsSingleFile: cannot create directory.");
                return false;
            }
        }

        File outFile = null;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;

        try {
            outFile = new File(file, filename);

            if (outFile.exists()) {
                return true;
            }

            fileOutputStream = new FileOutputStream(outFile);

            inputStream = context.getAssets().open(filename);

            byte[] buffer = new byte[1024];
            int iLen = -1;
            while (-1 != (iLen = inputStream.read(buffer))) {
                fileOutputStream.write(buffer, 0, iLen);
            }

            inputStream.close();

            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            // A failure to open or copy returns false.
            return false;
        }

        return true;
    }

    /**
     * Holds the port that connected most recently. It is kept after disconnect and replaced only
     * by the next handleConnect.
     */
    private String connectedPort = "";
    public void handleConnect(String port) {
        connectedPort = port;
        // The registry is told the same 57600 baud rate the screen connected with.
        SerialPortRegistry.notifyOpen(port, 57600);
    }
    public void handleDisconnect() {
        SerialPortRegistry.notifyClose(connectedPort);
    }
}
