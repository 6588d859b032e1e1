// Stand-in for PdfiumCore of com.github.mhiew:pdfium-android (the rest of that library is used as served): its
// native PDFium libraries are Android builds that the host cannot load. This one reads the page count and page size
// from the PDF's page objects (also inside compressed object streams) and draws each page as a plain white sheet
// with its number; it has no contents, links or metadata to give.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Type\\s*/Pages[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");
    private static final Pattern OBJECT_STREAM = Pattern.compile("/Type\\s*/ObjStm[^>]*>>\\s*stream\\r?\\n");
    private static final AtomicLong sNextHandle = new AtomicLong(1);
    /** Page count and page size in points (width, height) of each open document, by its handle. */
    private static final Map<Long, float[]> sDocuments = new ConcurrentHashMap<>();

    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    /** Reads the whole file and closes it. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return newDocument(bytes.toByteArray(), password);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF document");
        }
        StringBuilder objects = new StringBuilder(text);
        Matcher stream = OBJECT_STREAM.matcher(text);
        while (stream.find()) {
            objects.append(inflate(data, stream.end()));
        }
        int pages = 0;
        Matcher page = PAGE.matcher(objects);
        while (page.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher count = COUNT.matcher(objects);
            while (count.find()) {
                pages = Math.max(pages, Integer.parseInt(count.group(1) != null ? count.group(1) : count.group(2)));
            }
        }
        if (pages == 0) {
            throw new IOException("no pages");
        }
        float width = 612;
        float height = 792;
        Matcher box = MEDIA_BOX.matcher(objects);
        if (box.find()) {
            width = Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
            height = Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
        }
        PdfDocument document = new PdfDocument();
        document.mNativeDocPtr = sNextHandle.getAndIncrement();
        sDocuments.put(document.mNativeDocPtr, new float[]{pages, width, height});
        return document;
    }

    /** The deflated stream that starts at offset, inflated; empty when it is not deflated. */
    private static String inflate(byte[] data, int offset) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, data.length - offset);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            // not a deflated stream
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static float[] info(PdfDocument doc) {
        float[] info = sDocuments.get(doc.mNativeDocPtr);
        if (info == null) {
            throw new IllegalStateException("document is closed");
        }
        return info;
    }

    public int getPageCount(PdfDocument doc) {
        return (int) info(doc)[0];
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (doc) {
            doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        }
        return pageIndex;
    }

    /** The page size in pixels at the screen's density. */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] info = info(doc);
        return new Size(Math.round(info[1] * mCurrentDpi / 72f), Math.round(info[2] * mCurrentDpi / 72f));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(startX, startY, startX + drawSizeX, startY + drawSizeY, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawRect(startX, startY, startX + drawSizeX - 1, startY + drawSizeY - 1, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(12, drawSizeY / 20f));
        canvas.drawText(String.valueOf(pageIndex + 1), startX + drawSizeX / 2f, startY + drawSizeY / 2f, paint);
    }

    public void closeDocument(PdfDocument doc) {
        sDocuments.remove(doc.mNativeDocPtr);
        synchronized (doc) {
            doc.mNativePagesPtr.clear();
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** Page coordinates (points, origin at the bottom left) to the device rectangle the page is drawn in. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        float[] info = info(doc);
        float scaleX = sizeX / info[1];
        float scaleY = sizeY / info[2];
        return new RectF(startX + coords.left * scaleX, startY + (info[2] - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (info[2] - coords.bottom) * scaleY);
    }
}
