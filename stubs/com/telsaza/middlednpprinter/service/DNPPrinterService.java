// Stand-in for the binder of the DNP photo-printer app's com.telsaza.middlednpprinter/.service.DNPPrinterService (a DNP photo printer): puts the chunks of each picture together and prints it, keeping each printed sheet in the device folder (printer/dnp/<task id>.jpg, test pages test-<sheet number>.png), and answers the printer's status.
package com.telsaza.middlednpprinter.service;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.IInterface;

import com.cytadex.stand.Calls;
import com.telsaza.middlednpprinter.IMiddleDNPPrinterInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DNPPrinterService extends IMiddleDNPPrinterInterface.Stub {
    /** The printer app's status: idle, and printing (a picture arriving or a sheet being printed). */
    static final String IDLE = "65537", PRINTING = "65538";
    /** How long a sheet takes to print. */
    static final long PRINT_MS = 5000;
    /** Where the printed sheets are kept. */
    private final File dir = new File(devices.SerialDevice.deviceRoot(), "printer/dnp");
    public final List<File> printed = new ArrayList<>();
    /** Sheets left on the roll. */
    private int amount = 400;
    /** The picture arriving: its task, the chunks so far and the next chunk's index. */
    private String taskId;
    private final ByteArrayOutputStream picture = new ByteArrayOutputStream();
    private int next;
    /** When the last sheet asked for is out. */
    private long busyUntil;

    @Override
    public synchronized String getPrinterInfo() {
        try {
            return new JSONObject()
                    .put("status", taskId != null || System.currentTimeMillis() < busyUntil ? PRINTING : IDLE)
                    .put("name", "DNP stand-in")
                    .put("amount", String.valueOf(amount))
                    .put("boxStatus", amount > 0 ? "有纸" : "缺纸").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Chunk index of count of task taskId; a chunk of another task or out of turn is dropped. */
    @Override
    public synchronized void printPicture(byte[] data, int index, int count, String taskId) {
        if (index == 0) {
            this.taskId = taskId;
            picture.reset();
        } else if (!taskId.equals(this.taskId) || index != next) {
            return;
        }
        picture.write(data, 0, data.length);
        next = index + 1;
        if (next == count) {
            print(taskId + ".jpg", picture.toByteArray());
            this.taskId = null;
        }
    }

    /** A sheet of colour bars. */
    @Override
    public synchronized void printTestPage() {
        Bitmap page = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        Paint paint = new Paint();
        int[] bars = {Color.WHITE, Color.YELLOW, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.BLUE, Color.BLACK};
        for (int i = 0; i < bars.length; i++) {
            paint.setColor(bars[i]);
            canvas.drawRect(i * 75, 0, i * 75 + 75, 400, paint);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        page.compress(Bitmap.CompressFormat.PNG, 100, png);
        print("test-" + (printed.size() + 1) + ".png", png.toByteArray());
    }

    /** With paper on the roll, the sheet is printed after those before it. */
    private void print(String name, byte[] sheet) {
        if (amount == 0) {
            return;
        }
        File file = new File(dir, name);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(sheet);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        amount--;
        printed.add(file);
        busyUntil = Math.max(busyUntil, System.currentTimeMillis()) + PRINT_MS;
    }

    /** Each call the app makes through the interface is printed (Calls). */
    @Override public IInterface queryLocalInterface(String descriptor) { return Calls.printed(super.queryLocalInterface(descriptor), IMiddleDNPPrinterInterface.class); }
}
