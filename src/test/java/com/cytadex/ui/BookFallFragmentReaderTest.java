package com.cytadex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.bus.Messenger;
import com.cytadex.model.EpubClickEvent;
import com.cytadex.skin.SkinManager;
import com.cytadex.tool.DownloadMultiUrl;
import com.github.barteksc.pdfviewer.PDFView;

import org.geometerplus.android.fbreader.FBReaderApplication;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.FBView;
import org.geometerplus.fbreader.fbreader.TestEpub;
import org.geometerplus.zlibrary.ui.android.R;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The book-fall popup (epubMode 1) as MainActivity's book-fall area runs it: a tap on an EPUB in
 * the shelf sends "BookFallFragment_show_book"; the reader opens the book in the popup, the
 * centre tap shows the menu, font +/-, the contents list jumps to a chapter, a side tap turns the
 * page. A PDF goes to a PDF view in the same popup instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class BookFallFragmentReaderTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private ActivityController<FragmentActivity> controller;

  @After
  public void tearDown() {
    // the fragment leaves the bus when it is destroyed
    if (controller != null) {
      controller.pause().stop().destroy();
    }
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Idles the main looper until done holds; the reader and the PDF view load on worker threads. */
  private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean()) {
      assertTrue(what, System.currentTimeMillis() < end);
      Thread.sleep(10);
      idle();
    }
  }

  private static void tap(View view, float x) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    idle();
  }

  private BookFallFragment showFragment() {
    return showFragment(1);
  }

  private BookFallFragment showFragment(int epubMode) {
    FBReaderApplication.init(RuntimeEnvironment.getApplication());
    controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    FragmentActivity activity = controller.get();
    // in the detail container of the book-fall area's layout, as MainActivity builds area type 11
    ViewDataBinding area = DataBindingUtil.inflate(LayoutInflater.from(activity),
        com.cytadex.brplay.R.layout.play_bookfall2, null, false);
    activity.setContentView(area.getRoot());
    BookFallFragment fragment = new BookFallFragment(1920, 1080, 0, 0, new ArrayList<String>(), epubMode);
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.frag_bookfall_detail, fragment).show(fragment).commit();
    idle();
    return fragment;
  }

  private static void showBook(File file) {
    EpubClickEvent event = new EpubClickEvent();
    event.setUrl(file.getAbsolutePath());
    event.setRawX(960);
    event.setRawY(540);
    Messenger.getDefault().send(event, "BookFallFragment_show_book");
  }

  @Test
  public void showBookOpensEpubInPopupWithMenuContentsAndPageTurn() throws Exception {
    File epub = TestEpub.write(folder.newFile("book.epub"), true);
    showFragment();
    FBReaderApp reader = (FBReaderApp) FBReaderApp.Instance();
    showBook(epub);
    // the book is read on a worker thread; the popup is shown again once it is open
    waitFor("book opened", () -> reader.Model != null);
    idle();
    assertEquals("测试之书", reader.Model.Book.getTitle());

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    ZLAndroidWidget widget = dialog.findViewById(R.id.main_view);
    assertTrue(widget == reader.getViewWidget());
    widget.layout(0, 0, 800, 800);
    FBView view = reader.getTextView();
    assertEquals(32, view.getFontSize());
    assertEquals(0, view.getStartCursor().getParagraphIndex());

    View menu = dialog.findViewById(R.id.layoutMenu);
    tap(widget, 400);
    assertEquals(View.VISIBLE, menu.getVisibility());
    dialog.findViewById(R.id.txtFontSizeBigger).performClick();
    assertEquals(34, view.getFontSize());
    assertEquals(68, view.getFirstLineIndent());
    assertEquals("34", ((TextView) dialog.findViewById(R.id.txtFontSize)).getText().toString());
    dialog.findViewById(R.id.txtFontSizeSmaller).performClick();
    dialog.findViewById(R.id.txtFontSizeSmaller).performClick();
    assertEquals(30, view.getFontSize());
    dialog.findViewById(R.id.radio294867).performClick();
    assertEquals(0xFF294867, view.getBackgroundColor());

    // contents: the menu closes, the list shows the two chapters; a tap on the second opens it
    dialog.findViewById(R.id.txtCatalogs).performClick();
    idle();
    assertEquals(View.INVISIBLE, menu.getVisibility());
    View toc = dialog.findViewById(R.id.layoutTOC);
    assertEquals(View.VISIBLE, toc.getVisibility());
    RecyclerView list = dialog.findViewById(R.id.recyclerView);
    assertEquals(2, list.getAdapter().getItemCount());
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 600, 600);
    list.getChildAt(1).performClick();
    idle();
    assertEquals(View.INVISIBLE, toc.getVisibility());
    assertEquals(21, view.getStartCursor().getParagraphIndex());

    // a tap on the right third turns to the next page, on the left third back
    int page = view.pagePosition().Current;
    tap(widget, 780);
    assertEquals(page + 1, view.pagePosition().Current);
    tap(widget, 20);
    assertEquals(page, view.pagePosition().Current);
  }

  @Test
  public void showBookLoadsPdfIntoThePopup() throws Exception {
    File pdf = folder.newFile("book.pdf");
    Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
        + "2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2/MediaBox[0 0 300 400]>>endobj\n"
        + "3 0 obj<</Type/Page/Parent 2 0 R>>endobj\n4 0 obj<</Type/Page/Parent 2 0 R>>endobj\n"
        + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
    showFragment();
    showBook(pdf);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(View.INVISIBLE, dialog.findViewById(R.id.layout_panel).getVisibility());
    PDFView pdfView = (PDFView) ((FrameLayout) dialog.findViewById(R.id.ly_custom_show)).getChildAt(0);
    waitFor("pdf loaded", () -> pdfView.getPageCount() > 0);
    assertEquals(2, pdfView.getPageCount());

    dialog.dismiss();
    idle();
    assertTrue(!(((FrameLayout) dialog.findViewById(R.id.ly_custom_show)).getChildAt(0) instanceof PDFView));
  }

  @Test
  public void showListenPlaysTheAudioOnceItArrives() throws Exception {
    File mp3 = new File(folder.getRoot(), "a.mp3");
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(100000, 0));
    SkinManager.getInstance().init(RuntimeEnvironment.getApplication()); // as BRApplication does
    showFragment(2);
    EpubClickEvent event = new EpubClickEvent();
    event.setMediaELeUrls(new DownloadMultiUrl[] {new DownloadMultiUrl("", "", mp3.getAbsolutePath())});
    Messenger.getDefault().send(event, "BookFallFragment_show_listen");
    idle();
    // the audio is still downloading when the dialog opens; it plays by itself once it is there
    boolean[] onMain = new boolean[1];
    ShadowMediaPlayer.setCreateListener((player, shadow) -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());
    assertTrue(mp3.createNewFile());
    SeekBar bar = ShadowDialog.getLatestDialog().findViewById(com.cytadex.brplay.R.id.seekbar_player);
    waitFor("auto-play", () -> bar.getMax() == 104000);
    // the play button's views are touched on the main thread only
    assertTrue(onMain[0]);
  }
}
