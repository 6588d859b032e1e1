// Stand-in for the binder of the printer app's com.telsaza.middleprinter/.service.PrinterService (a colour printer with three paper trays): prints the test page or test PDF asked for from the tray asked, keeping each printed sheet in the device folder (printer/paper/<sheet number>-tray<n>-<testpage|testpdf2>.png), and answers the printer's state as refreshPrinterInfo last read it.
package com.telsaza.middleprinter.service;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.IInterface;

import com.cytadex.stand.Calls;
import com.telsaza.middleprinter.IMiddlePrinterInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrinterService extends IMiddlePrinterInterface.Stub {
    private static final String[] TONERS = {"black", "cyan", "magenta", "yellow"};
    private final File dir = new File(devices.SerialDevice.deviceRoot(), "printer/paper");
    public final List<File> printed = new ArrayList<>();
    /** Sheets left in trays 1 to 3. */
    private final int[] paper = {250, 250, 250};
    /** Pages each toner has left. */
    private final int[] toner = {3000, 3000, 3000, 3000};
    /** The state as last read, none before the first read. */
    private String info = "{}";

    @Override
    public synchronized String getPrinterInfo() {
        return info;
    }

    @Override
    public synchronized void refreshPrinterInfo() {
        try {
            JSONObject state = new JSONObject().put("id", "PRN-0001").put("name", "Printer stand-in");
            for (int i = 0; i < paper.length; i++) {
                state.put("tray" + (i + 1) + "Paper", paper[i] > 0 ? "有纸" : "缺纸");
            }
            for (int i = 0; i < toner.length; i++) {
                state.put(TONERS[i] + "Amount", toner[i] * 100 / 3000 + "%");
            }
            info = state.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized void printTestPage(int tray) {
        print(tray, "testpage");
    }

    @Override
    public synchronized void printTestPdf2(int tray) {
        print(tray, "testpdf2");
    }

    /** A sheet from the tray (0 to 2) naming what it is, with a square of each toner; none from an empty tray. */
    private void print(int tray, String what) {
        if (tray < 0 || tray >= paper.length || paper[tray] == 0) {
            return;
        }
        Bitmap page = Bitmap.createBitmap(420, 594, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(page);
        Paint paint = new Paint();
        paint.setTextSize(24);
        canvas.drawText(what + " tray " + (tray + 1), 40, 60, paint);
        int[] colours = {Color.BLACK, Color.CYAN, Color.MAGENTA, Color.YELLOW};
        for (int i = 0; i < colours.length; i++) {
            paint.setColor(colours[i]);
            canvas.drawRect(40 + i * 90, 100, 120 + i * 90, 180, paint);
            toner[i] = Math.max(0, toner[i] - 1);
        }
        paper[tray]--;
        File file = new File(dir, (printed.size() + 1) + "-tray" + (tray + 1) + "-" + what + ".png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        printed.add(file);
    }

    /** Each call the app makes through the interface is printed (Calls). */
    @Override public IInterface queryLocalInterface(String descriptor) { return Calls.printed(super.queryLocalInterface(descriptor), IMiddlePrinterInterface.class); }
}
