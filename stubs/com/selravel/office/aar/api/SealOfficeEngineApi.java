// Stand-in for the Seal office engine: hands the document to WPS when installed (WpsDocumentOpener), else downloads it and shows its text, picture or first PDF page (drawn by PdfiumCore) in the given view, with a close button.
package com.selravel.office.aar.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selravel.office.aar.constant.ParamKey;
import com.selravel.office.aar.constant.ResultCode;
import com.selravel.office.aar.constant.ResultKey;
import com.selravel.office.aar.doc.WpsDocumentOpener;
import com.selravel.office.aar.fileopen.MimeTypes;
import com.selravel.office.aar.fileopen.WpsLauncher;
import com.selravel.office.aar.util.DownloadUtils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SealOfficeEngineApi {
    /** Text runs of Word, Excel and PowerPoint (OOXML) parts, and the ends of their paragraphs and rows. */
    private static final Pattern OOXML_TEXT = Pattern.compile("<(w:t|a:t|t)(?:\\s[^>]*)?>([^<]*)</\\1>|</(?:w:p|a:p|row)>");

    public static void initEngine(Context context, ISealReaderCallback callback) {
        callback.callback(ResultCode.A1000.getCode(), ResultCode.A1000.getMsg());
    }

    public static void openFile(Context context, FrameLayout parent, JSONObject params, ISealReaderCallback callback) {
        if (WpsLauncher.isWpsInstalled(context)) {
            new WpsDocumentOpener(context, params, callback);
            return;
        }
        String url = params.getString(ParamKey.url.name());
        Map<String, String> info = DownloadUtils.getFileInfo(context, url,
                params.getString(ParamKey.fileName.name()), params.getString(ParamKey.fileType.name()));
        File file = new File(info.get(ResultKey.filePath.name()));
        Handler main = new Handler(Looper.getMainLooper());
        if (file.exists()) {
            main.post(() -> show(parent, file, callback));
            return;
        }
        new Thread(() -> DownloadUtils.downloadFile(context, url, info.get(ResultKey.newFileName.name()),
                params.getJSONObject(ParamKey.docRequestHeaders.name()), null, callback, new ISealReaderCallback() {
                    @Override
                    public void callback(int code, String msg) {
                        main.post(() -> show(parent, file, callback));
                    }

                    @Override
                    public void menuClick(JSONObject params) {
                    }
                })).start();
    }

    private static void show(FrameLayout parent, File file, ISealReaderCallback callback) {
        Context context = parent.getContext();
        View content;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mimeType = dot < 0 ? null : MimeTypes.getMimeTypes().get(name.substring(dot).toLowerCase());
        try {
            Bitmap bitmap = null;
            String text = null;
            if (mimeType == null) {
                text = name;
            } else if (mimeType.startsWith("image/")) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
            } else if (mimeType.equals("application/pdf")) {
                bitmap = firstPdfPage(context, file, parent.getWidth(), parent.getHeight());
            } else if (mimeType.startsWith("text/")) {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } else if (mimeType.contains("openxmlformats")) {
                text = ooxmlText(file);
            } else {
                text = name;
            }
            if (bitmap != null) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageBitmap(bitmap);
                content = imageView;
            } else {
                TextView textView = new TextView(context);
                textView.setTextColor(Color.BLACK);
                textView.setPadding(24, 24, 24, 24);
                textView.setText(text != null ? text : name);
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(textView);
                content = scrollView;
            }
        } catch (Throwable e) {
            TextView textView = new TextView(context);
            textView.setTextColor(Color.BLACK);
            textView.setText(name);
            content = textView;
        }
        parent.removeAllViews();
        parent.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0xCC333333);
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> {
            parent.removeAllViews();
            callback.callback(ResultCode.A1010.getCode(), ResultCode.A1010.getMsg());
        });
        parent.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        callback.callback(ResultCode.A1003.getCode(), file.getAbsolutePath());
    }

    private static Bitmap firstPdfPage(Context context, File file, int width, int height) throws Exception {
        PdfiumCore pdfium = new PdfiumCore(context);
        PdfDocument document = pdfium.newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), null);
        try {
            pdfium.openPage(document, 0);
            Size page = pdfium.getPageSize(document, 0);
            float scale = width > 0 && height > 0 ? Math.min((float) width / page.getWidth(), (float) height / page.getHeight()) : 1f;
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(page.getWidth() * scale)), Math.max(1, Math.round(page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            pdfium.renderPageBitmap(document, bitmap, 0, 0, 0, bitmap.getWidth(), bitmap.getHeight(), false);
            return bitmap;
        } finally {
            pdfium.closeDocument(document);
        }
    }

    private static String ooxmlText(File file) throws Exception {
        StringBuilder text = new StringBuilder();
        try (ZipFile zip = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (!name.endsWith(".xml") || !(name.startsWith("word/document") || name.startsWith("xl/sharedStrings") || name.startsWith("ppt/slides/slide"))) {
                    continue;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = zip.getInputStream(entry)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                Matcher matcher = OOXML_TEXT.matcher(out.toString("UTF-8"));
                while (matcher.find()) {
                    text.append(matcher.group(2) != null ? matcher.group(2) + " " : "\n");
                }
            }
        }
        return text.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}
