package com.cytadex.widget;

import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Player.task;
import static com.cytadex.widget.Player.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytadex.protobuf.TaskRes;
import com.cytadex.util.PathUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Office-document areas (type 10): PlayManager points each at the file it downloaded (the office or picture
 * folder), and the office engine shows it in the area, or hands it to WPS when WPS is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayOfficeAreasTest {
    private static final String[] NAMES = {"notice.txt", "report.docx", "plan.pdf", "hall.png"};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Player player;

    @Before
    public void setUp() throws Exception {
        Player.storage(tmp.getRoot());
        Files.write(Paths.get(PathUtil.officeResPath + NAMES[0]), "会议通知 14:00".getBytes(StandardCharsets.UTF_8));
        try (ZipOutputStream docx = new ZipOutputStream(new FileOutputStream(PathUtil.officeResPath + NAMES[1]))) {
            docx.putNextEntry(new ZipEntry("word/document.xml"));
            docx.write("<w:document><w:body><w:p><w:r><w:t>Quarterly report</w:t></w:r></w:p></w:body></w:document>".getBytes());
        }
        Files.write(Paths.get(PathUtil.officeResPath + NAMES[2]), pdf());
        Bitmap picture = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(PathUtil.imgResPath + NAMES[3])) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
    }

    /** One page of 200x100 points. */
    private static byte[] pdf() {
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<</Size 4/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n")
                .toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The task: an office area a document, each file as the server names it (type 0 a picture, 6 an office file). */
    private Player start() throws Exception {
        TaskRes.Template.Builder template = TaskRes.Template.newBuilder();
        for (int i = 0; i < NAMES.length; i++) {
            template.addArea(area(10, i * 480, 0, 480, 1080).addPlay(TaskRes.Play.newBuilder()
                    .setFileTypeValue(i == 3 ? 0 : 6).setPath("http://127.0.0.1:7001/" + NAMES[i]).setMilliDuration(10000)));
        }
        return Player.start(task("office", template));
    }

    /** The office areas on the screen, in the template's order. */
    private List<FrameLayout> documents() {
        List<FrameLayout> documents = new ArrayList<>();
        for (int i = 0; i < player.layout().getChildCount(); i++) {
            if (player.layout().getChildAt(i) instanceof FrameLayout) {
                documents.add((FrameLayout) player.layout().getChildAt(i));
            }
        }
        return documents;
    }

    @Test
    public void officeAreasShowTheTextTheDocxTextTheFirstPdfPageAndThePicture() throws Exception {
        player = start();
        waitFor("each document shown", () -> documents().size() == 4 && documents().stream().allMatch(d -> d.getChildCount() == 2));
        List<FrameLayout> documents = documents();

        assertEquals("会议通知 14:00", ((TextView) ((ScrollView) documents.get(0).getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("Quarterly report \n", ((TextView) ((ScrollView) documents.get(1).getChildAt(0)).getChildAt(0)).getText().toString());
        // the PDF page at the area's width (200x100 points in 480 wide), the picture as it is
        Bitmap page = ((BitmapDrawable) ((ImageView) documents.get(2).getChildAt(0)).getDrawable()).getBitmap();
        assertEquals("480x240", page.getWidth() + "x" + page.getHeight());
        Bitmap picture = ((BitmapDrawable) ((ImageView) documents.get(3).getChildAt(0)).getDrawable()).getBitmap();
        assertEquals("320x180", picture.getWidth() + "x" + picture.getHeight());
    }

    @Test
    public void withWpsInstalledEachDocumentIsHandedToWps() throws Exception {
        ResolveInfo wps = new ResolveInfo();
        wps.activityInfo = new ActivityInfo();
        wps.activityInfo.packageName = "cn.wps.moffice_eng";
        wps.activityInfo.name = "cn.wps.moffice.documentmanager.PreStartActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("cn.wps.moffice_eng"), wps);
        player = start();

        List<String> opened = new ArrayList<>();
        waitFor("each document opened in WPS", () -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    opened.add(next.getData().getLastPathSegment() + " " + next.getType());
                }
            }
            return opened.size() == 4;
        });
        opened.sort(null);
        assertEquals("[hall.png image/png, notice.txt text/plain, plan.pdf application/pdf, report.docx "
                + "application/vnd.openxmlformats-officedocument.wordprocessingml.document]", opened.toString());
    }
}
