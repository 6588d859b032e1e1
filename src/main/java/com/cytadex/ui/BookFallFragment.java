/*
 * Hosts a set of pop-up MaterialDialogs that show e-books, PDFs, images, audio, video, QR codes,
 * web players and statistics whenever a click event arrives on the Messenger bus. It also serves
 * as the FBReader window for an embedded EPUB view. onCreateView inflates the dialog layouts that
 * epubMode selects, onActivityCreated wires the shared FBReaderApp and binds its services, and
 * onViewCreated registers one bus handler per token. Each handler passes a shared one-second
 * debounce, fills a reused binding, builds or reuses a dialog, places it beside the tap and makes
 * it draggable. needWaiting, mediaStatus, mediaPlayer and progressThread are shared across the
 * dialogs, and dismiss listeners reset them.
 */
package com.cytadex.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.model.BookfallStatistics;
import com.cytadex.model.EpubClickEvent;
import com.cytadex.skin.SkinManager;
import com.cytadex.tool.DownloadMultiUrl;
import com.cytadex.tool.GlideLoadHelper;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.util.QrcodeUtil;
import com.cytadex.widget.BookFallImageFlipper;
import com.cytadex.widget.BookfallStatisticsAdapter;
import com.cytadex.widget.MusicListManager;
import com.cytadex.widget.MusicProgressManager;
import com.cytadex.widget.MusicSingleAdapter;
import com.cytadex.widget.PlayX5Web2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fbreader.common.FBReaderHelper;
import com.fbreader.common.SimpleTabEntry;
import com.fbreader.util.FragmentUtils;
import com.fbreader.view.adapter.CatalogsAdapter;
import com.fbreader.view.adapter.FragmentViewPagerAdapter;
import com.fbreader.view.fragment.MarkerFragment;
import com.fbreader.view.fragment.MenuFragment;
import com.fbreader.view.fragment.TOCFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.johnpersano.supertoasts.SuperActivityToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.HideMenuAction;
import org.geometerplus.android.fbreader.HideTOCAction;
import org.geometerplus.android.fbreader.ShowMenuAction;
import org.geometerplus.android.fbreader.ShowTOCAction;
import org.geometerplus.android.fbreader.httpd.DataService;
import org.geometerplus.android.util.UIUtil;
import org.geometerplus.fbreader.book.Author;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.TurnPageAction;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.application.ZLApplicationWindow;
import org.geometerplus.zlibrary.core.options.Config;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.view.ZLTextRegion;
import org.geometerplus.zlibrary.ui.android.R;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallBinding;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallimage2Binding;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallimageBinding;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfalljournalBinding;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfalllisten2Binding;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfalllistenBinding;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallmusicBinding;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallstatistics2Binding;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallstatisticsBinding;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallvideo2Binding;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallvideoBinding;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallzwzxBinding;
import org.geometerplus.zlibrary.ui.android.databinding.FragBookfallBinding;
import org.geometerplus.zlibrary.ui.android.view.AndroidFontUtil;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

/**
 * Implements ZLApplicationWindow so that, after onActivityCreated calls setWindow(this),
 * FBReaderApp asks this fragment for its drawing widget and its progress executors. Several other
 * window callbacks further down are empty or return constants. A fragment instance carries the
 * geometry, image list and mode passed to its constructor, and onCreateView reads all of them.
 */
public class BookFallFragment extends Fragment implements ZLApplicationWindow {

  private volatile Book myBook;
  /**
   * Taken from FBReaderApp.Instance() the first time onActivityCreated runs while an instance
   * exists. Every EPUB path dereferences this field and fbReaderHelper, so both must be set before
   * a book, reader or zwzx event arrives.
   */
  private FBReaderApp myFBReaderApp;
  /**
   * Created in onActivityCreated and bound to its service there. It supplies the book collection,
   * TOC trees, font size, color style and animation settings that the menu, TOC and open paths
   * use, and onDestroy unbinds it.
   */
  private FBReaderHelper fbReaderHelper;

  /**
   * The menu and TOC views are looked up inside whichever dialog layout carries the reader:
   * dialog_bookfall in mode 1 and dialog_bookfallzwzx in mode 2. For any other epubMode they stay
   * null. The null checks in showMenu, hideMenu, showTOC and hideTOC are there for that case.
   */
  private RelativeLayout menuRL;
  private TextView txtCatalogs;
  private View layoutEmpty1;
  private TextView txtFontSizeSmaller;
  private TextView txtFontSize;
  private TextView txtFontSizeBigger;
  private RadioButton radioCFCFCF;
  private RadioButton radioC9BFAF;
  private RadioButton radioBFA875;
  private RadioButton radio8AB990;
  private RadioButton radio294867;
  private RadioButton radio59473F;
  private TextView txtAnimCurl;
  private TextView txtAnimShift;
  private TextView txtAnimSlideOldStyle;
  private TextView txtAnimNone;

  /**
   * The TOC panel and its empty area come from the same reader layout as the menu. showTOC and
   * hideTOC only switch tocRL between VISIBLE and INVISIBLE, so the panel keeps its place in the
   * layout.
   */
  private RelativeLayout tocRL;
  private View layoutEmpty2;
  private CommonTabLayout tabLayout;
  private RecyclerView recyclerView;

  /**
   * Created by initViewPager and read by showTOC. A book must therefore have been opened through a
   * path that calls initViewPager before the TOC is shown. Each open creates a new adapter, so the
   * TOC list is filled again afterwards.
   */
  private CatalogsAdapter adapter;
  private FragmentViewPagerAdapter fragmentViewPagerAdapter;
  private ViewPager viewPager;

  /**
   * The FBReader drawing widget inside the reader dialog layout. getViewWidget hands it to
   * FBReaderApp, so book pages are drawn into the dialog and not into the fragment's own root
   * view.
   */
  private ZLAndroidWidget myMainView;

  private MarkerFragment markerFragment;
  private TOCFragment tocFragment;
  private MenuFragment menuFragment;

  /**
   * Set in onViewCreated and used only by the drag listener that setDialogMoveable installs.
   * Dragging a dialog therefore depends on onViewCreated having run, which it always has by the
   * time any bus handler fires.
   */
  private WindowManager mWindowManager;
  /**
   * Parsed with Color.parseColor and passed to the builder as the background of the listen,
   * listen2 and music dialogs. The window and view backgrounds set after build then draw over it.
   */
  private final String themeTitleColor = "#EDD7B7";
  private MaterialDialog bookFallDialog;
  /**
   * The dialog most recently placed by adjustDialog or adjustDialog2. createExecutor centres
   * FBReader's progress indicator on this window, so the indicator follows the last dialog placed
   * even if another dialog has since been shown unplaced.
   */
  private MaterialDialog focusDialog;

  /**
   * Each binding is inflated once in onCreateView and reused as the custom view of a new dialog
   * for every event. The handlers therefore reset visibility, tags and progress on the binding
   * before showing it again.
   */
  private DialogBookfallBinding dialogBookfallBinding;
  private FragBookfallBinding fragBookfallBinding;

  private DialogBookfallzwzxBinding dialogBookfallzwzxBinding;
  private DialogBookfalljournalBinding dialogBookfalljournalBinding;
  private DialogBookfalllistenBinding dialogBookfalllistenBinding;
  private DialogBookfallvideoBinding dialogBookfallvideoBinding;

  private DialogBookfallvideo2Binding dialogBookfallvideo2Binding;
  private DialogBookfallstatisticsBinding dialogBookfallstatisticsBinding;
  private DialogBookfallstatistics2Binding dialogBookfallstatistics2Binding;

  private DialogBookfalllisten2Binding dialogBookfalllisten2Binding;

  private DialogBookfallmusicBinding dialogBookfallmusicBinding;
  private DialogBookfallimageBinding dialogBookfallimageBinding;
  private DialogBookfallimage2Binding dialogBookfallimage2Binding;

  /**
   * Kept so that onDestroyView and the root detach listener can dismiss whatever is open.
   * bookFallDialog is shared by the book, image, image2, zwzx and book2 handlers, and
   * bfStatisticsDialog by both statistics handlers. Opening one of those closes or replaces the
   * other.
   */
  private MaterialDialog bfJournalDialog;
  private MaterialDialog bfListenDialog;
  private MaterialDialog bfVideoDialog;
  private MaterialDialog bfStatisticsDialog;
  private MaterialDialog bfMusicDialog;
  /**
   * 1 inflates only the reader and image dialogs. 2 inflates the zwzx reader, journal, listen,
   * video, statistics and music dialogs plus the image ones. Any other value inflates only the
   * fragment root. A bus token can only be used in a mode that inflates the binding its handler
   * touches.
   */
  private int epubMode = 1;
  /**
   * Gate for the background loops that wait for a file to appear. The read buttons and the listen
   * handler set it true. The dismiss listeners of the reading, image2, listen, video and web
   * dialogs set it false, which ends any loop still sleeping.
   */
  private boolean needWaiting = false;

  /**
   * Assigned twice in onCreateView, and the second assignment wins. The field therefore points at
   * the flipper of dialog_bookfallimage2, which the image2 handler adjusts. The first image
   * dialog's flipper is reached only through findViewById on its own binding.
   */
  private BookFallImageFlipper bookFallImageFlipper;

  /**
   * Size and left/top offset of the tap area. adjustDialog and adjustDialog2 compare them directly
   * with raw screen coordinates, and the smaller of w and h sets the dialog size. For example,
   * w=1920, h=1080 gives square dialogs of 980 px.
   */
  private int w;
  private int h;
  private int l;
  private int t;

  /**
   * Stores the tap-area geometry, the image paths handed to each flipper, and the layout mode.
   * onCreateView reads imagePathList and epubMode, so these values must already be set when the
   * view is created.
   */
  public BookFallFragment(int w, int h, int l, int t, List<String> imagePathList, int epubMode) {
    this.w = w;
    this.h = h;
    this.l = l;
    this.t = t;
    this.imagePathList = imagePathList;
    this.epubMode = epubMode;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // 绑定Dialog布局
    super.onCreateView(inflater,container,savedInstanceState);
    // Only this root is returned to the fragment container. The dialog layouts below are inflated
    // with attachToParent false and become MaterialDialog custom views later, so they never sit in
    // the fragment's own hierarchy.
    fragBookfallBinding = DataBindingUtil.inflate(inflater, R.layout.frag_bookfall,container,false);
    // Mode 1 inflates the plain reader layout and the two image dialogs. The zwzx, journal,
    // listen, video, music and statistics bindings stay null in this mode.
    if(epubMode == 1) {
      dialogBookfallBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfall, container, false);
      // The reader widget must come from the same layout as the menu and TOC views below, since
      // FBReader actions toggle those views while drawing into this widget.
      myMainView = dialogBookfallBinding.getRoot().findViewById(R.id.main_view);

      // Every menu control is found inside layoutMenu, so these lookups expect that include in the
      // layout. initListener and initSetValue then dereference each of them without null checks.
      menuRL = dialogBookfallBinding.getRoot().findViewById(R.id.layoutMenu);
      txtCatalogs = menuRL.findViewById(R.id.txtCatalogs);
      layoutEmpty1 = menuRL.findViewById(R.id.layoutEmpty);
      txtFontSizeSmaller = menuRL.findViewById(R.id.txtFontSizeSmaller);
      txtFontSize = menuRL.findViewById(R.id.txtFontSize);
      txtFontSizeBigger = menuRL.findViewById(R.id.txtFontSizeBigger);
      radioCFCFCF = menuRL.findViewById(R.id.radioCFCFCF);
      radioC9BFAF = menuRL.findViewById(R.id.radioC9BFAF);
      radioBFA875 = menuRL.findViewById(R.id.radioBFA875);
      radio8AB990 = menuRL.findViewById(R.id.radio8AB990);
      radio294867 = menuRL.findViewById(R.id.radio294867);
      radio59473F = menuRL.findViewById(R.id.radio59473F);
      txtAnimCurl = menuRL.findViewById(R.id.txtAnimCurl);
      txtAnimShift = menuRL.findViewById(R.id.txtAnimShift);
      txtAnimSlideOldStyle = menuRL.findViewById(R.id.txtAnimSlideOldStyle);
      txtAnimNone = menuRL.findViewById(R.id.txtAnimNone);

      tocRL = dialogBookfallBinding.getRoot().findViewById(R.id.layoutTOC);
      layoutEmpty2 = tocRL.findViewById(R.id.layoutEmpty);
      tabLayout = tocRL.findViewById(R.id.tabLayout);
      recyclerView = tocRL.findViewById(R.id.recyclerView);

      // The first image dialog's flipper is initialised with imagePathList. Its close button
      // dismisses whatever bookFallDialog currently holds, which is this image dialog while it is
      // on screen.
      dialogBookfallimageBinding = DataBindingUtil.inflate(inflater,R.layout.dialog_bookfallimage,container,false);
      bookFallImageFlipper= dialogBookfallimageBinding.getRoot().findViewById(R.id.flipper_bookfallimage);
      bookFallImageFlipper.init(getActivity(), imagePathList);
      imageView = dialogBookfallimageBinding.getRoot().findViewById(R.id.image_picturebookfall_btnclose);
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (bookFallDialog != null) {
            bookFallDialog.dismiss();
          }
        }
      });

      // Overwrites bookFallImageFlipper so the field refers to the image2 flipper. Both flippers
      // are initialised with the same image list.
      dialogBookfallimage2Binding = DataBindingUtil.inflate(inflater,R.layout.dialog_bookfallimage2,container,false);
      bookFallImageFlipper= dialogBookfallimage2Binding.getRoot().findViewById(R.id.flipper_bookfallimage);
      bookFallImageFlipper.init(getActivity(), imagePathList);
    }else if(epubMode==2){
      dialogBookfallzwzxBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfallzwzx, container, false);
      dialogBookfalljournalBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfalljournal, container, false);
      dialogBookfalllistenBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfalllisten, container, false);
      myMainView = dialogBookfallzwzxBinding.getRoot().findViewById(R.id.main_view);

      menuRL = dialogBookfallzwzxBinding.getRoot().findViewById(R.id.layoutMenu);
      txtCatalogs = menuRL.findViewById(R.id.txtCatalogs);
      layoutEmpty1 = menuRL.findViewById(R.id.layoutEmpty);
      txtFontSizeSmaller = menuRL.findViewById(R.id.txtFontSizeSmaller);
      txtFontSize = menuRL.findViewById(R.id.txtFontSize);
      txtFontSizeBigger = menuRL.findViewById(R.id.txtFontSizeBigger);
      radioCFCFCF = menuRL.findViewById(R.id.radioCFCFCF);
      radioC9BFAF = menuRL.findViewById(R.id.radioC9BFAF);
      radioBFA875 = menuRL.findViewById(R.id.radioBFA875);
      radio8AB990 = menuRL.findViewById(R.id.radio8AB990);
      radio294867 = menuRL.findViewById(R.id.radio294867);
      radio59473F = menuRL.findViewById(R.id.radio59473F);
      txtAnimCurl = menuRL.findViewById(R.id.txtAnimCurl);
      txtAnimShift = menuRL.findViewById(R.id.txtAnimShift);
      txtAnimSlideOldStyle = menuRL.findViewById(R.id.txtAnimSlideOldStyle);
      txtAnimNone = menuRL.findViewById(R.id.txtAnimNone);

      tocRL = dialogBookfallzwzxBinding.getRoot().findViewById(R.id.layoutTOC);
      layoutEmpty2 = tocRL.findViewById(R.id.layoutEmpty);
      tabLayout = tocRL.findViewById(R.id.tabLayout);
      recyclerView = tocRL.findViewById(R.id.recyclerView);

      dialogBookfallimageBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfallimage, container, false);
      bookFallImageFlipper = dialogBookfallimageBinding.getRoot().findViewById(R.id.flipper_bookfallimage);
      bookFallImageFlipper.init(getActivity(), imagePathList);
      imageView = dialogBookfallimageBinding.getRoot().findViewById(R.id.image_picturebookfall_btnclose);
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (bookFallDialog != null) {
            bookFallDialog.dismiss();
          }
        }
      });

      dialogBookfallimage2Binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfallimage2, container, false);
      bookFallImageFlipper = dialogBookfallimage2Binding.getRoot().findViewById(R.id.flipper_bookfallimage);
      bookFallImageFlipper.init(getActivity(), imagePathList);

      // The video handler builds its dialog only from dialogBookfallvideo2Binding. The first video
      // binding is inflated but not read by any handler below.
      dialogBookfallvideoBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfallvideo, container, false);

      dialogBookfallvideo2Binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfallvideo2, container, false);

      dialogBookfallvideo2Binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfallvideo2, container, false);

      // The statistics handler fills eight fixed tiles in this binding. statistics2 uses its own
      // binding with a RecyclerView.
      dialogBookfallstatisticsBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfallstatistics, container, false);

      dialogBookfalllisten2Binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfalllisten2, container, false);

      dialogBookfallmusicBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfallmusic, container, false);

      dialogBookfallstatistics2Binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bookfallstatistics2, container, false);
    }
    // Dismisses every open dialog when the fragment root leaves its window, so no dialog stays on
    // screen after the view it was launched from is gone. The dialog fields are not cleared.
    fragBookfallBinding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        if (bookFallDialog != null) {
          bookFallDialog.dismiss();
        }
        if (bfJournalDialog != null) {
          bfJournalDialog.dismiss();
        }
        if (bfListenDialog != null) {
          bfListenDialog.dismiss();
        }
        if (bfVideoDialog != null) {
          bfVideoDialog.dismiss();
        }
        if (bfStatisticsDialog != null) {
          bfStatisticsDialog.dismiss();
        }
        if (bfMusicDialog != null) {
          bfMusicDialog.dismiss();
        }
      }
    });
    return fragBookfallBinding.getRoot();
  }

  /**
   * Returns whether anything exists at the path. The music handler uses it to leave without
   * showing a dialog when the first track file is absent.
   */
  public static boolean checkFile(String path) {
    File file = new File(path);
    if (file.exists()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Runs the same dismissal sweep as the detach listener. Later events still build new dialogs, or
   * reuse bfMusicDialog, because the fields keep their references.
   */
  @Override
  public void onDestroyView() {
    Log.i("Test20240328", "fragement view destroy");
    super.onDestroyView();
    if (bookFallDialog != null) {
      bookFallDialog.dismiss();
    }
    if (bfJournalDialog != null) {
      bfJournalDialog.dismiss();
    }
    if (bfListenDialog != null) {
      bfListenDialog.dismiss();
    }
    if (bfVideoDialog != null) {
      bfVideoDialog.dismiss();
    }
    if (bfStatisticsDialog != null) {
      bfStatisticsDialog.dismiss();
    }
    if (bfMusicDialog != null) {
      bfMusicDialog.dismiss();
    }
  }

  /**
   * Renders the PDF at a fixed path with the same options as the other loaders: fit both sides,
   * horizontal swipe, page snapping, automatic spacing and page fling. Load errors and page counts
   * are only logged.
   */
  private void loadPdf(PDFView pdfView) {
    Log.i("Test20240322", "load pdf default");
    pdfView.fromFile(new File("/sdcard/test2.pdf")).pageFitPolicy(FitPolicy.BOTH).swipeHorizontal(true).pageSnap(true).autoSpacing(true).pageFling(true)
        .onError(new OnErrorListener() {
          @Override
          public void onError(Throwable t) {
            Log.i("Test20240322", "def load pdf error " + t.getLocalizedMessage());
          }
        })
        .onLoad(new OnLoadCompleteListener() {
          @Override
          public void loadComplete(int nbPages) {
            Log.i("Test20240322", "load page " + nbPages);
          }
        }).load();
  }

  /**
   * Tries three sources in order: the priority-1 URL, then the priority-2 URL, then the local
   * file. Each fallback Runnable is invoked only from the previous attempt's failure path, and the
   * last fallback does nothing, so a view whose three sources all fail stays blank.
   */
  private void loadPdf(PDFView pdfView, DownloadMultiUrl downloadMultiUrl) {
    loadPdf(pdfView, downloadMultiUrl.getByPriority(1), new Runnable() {
      @Override
      public void run() {
        loadPdf(pdfView, downloadMultiUrl.getByPriority(2), new Runnable() {
          @Override
          public void run() {
            loadPdf(pdfView, downloadMultiUrl.getLocalFile(), new Runnable() {
              @Override
              public void run() {
              }
            });
          }
        });
      }
    });
  }

  /**
   * Skips both remote URLs and loads straight from the local file. If that file is missing or is a
   * directory, the empty fallback runs and the PDFView stays blank.
   */
  private void loadPdf2(PDFView pdfView, DownloadMultiUrl downloadMultiUrl) {
    loadPdf(pdfView, downloadMultiUrl.getLocalFile(), new Runnable() {
      @Override
      public void run() {
      }
    });
  }

  /**
   * The fallback runs when the URL is null or empty, when the server answers anything but 200, or
   * when PDFView reports a render error. An exception while connecting or reading the status is
   * caught and printed without running it.
   */
  private void loadPdf(PDFView pdfView, String url, Runnable runnable) {
    Log.i("Test20240322", "load pdf url " + url);
    if (url == null || url.equals("")) {
      if (runnable != null) {
        runnable.run();
      }
      return;
    }
    String finalUrl = url;
    if (!url.contains("%")) {
      finalUrl = Uri.encode(url, ":/?&=");
    }
    final String finalUrlF = finalUrl;
    // The network work runs on a new thread because HttpURLConnection calls are not allowed on
    // Android's main thread. Each call starts its own thread, so the three attempts of the chain
    // run one after another, not at once.
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          // Open a connection to the URL
          URL url = new URL(finalUrlF);
          HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
          // One-second connect and read timeouts keep a silent host from holding the chain for
          // long. A timeout is thrown as an exception and ends in the catch below.
          urlConnection.setConnectTimeout(1000);
          urlConnection.setReadTimeout(1000);

          // Get the response code
          int responseCode = urlConnection.getResponseCode();

          Log.i("Test20240322", "load pdf " + responseCode);

          // If the response code indicates success (HTTP 200), download the PDF
          if (responseCode == HttpURLConnection.HTTP_OK) {
            // Open an input stream to read the PDF data
            InputStream inputStream = urlConnection.getInputStream();
            // PDFView has to be configured on the UI thread, so the open stream is handed over
            // with post. The view then reads from the connection, which is still open, and a
            // failure there runs the next fallback.
            pdfView.post(new Runnable() {
              @Override
              public void run() {
                pdfView.fromStream(inputStream).pageFitPolicy(FitPolicy.BOTH).swipeHorizontal(true).pageSnap(true).autoSpacing(true).pageFling(true)
                        .onError(new OnErrorListener() {
                          @Override
                          public void onError(Throwable t) {
                            Log.i("Test20240322", "load url pdf error " + t.getLocalizedMessage());
                            if (runnable != null) {
                              runnable.run();
                            }
                          }
                        }).onLoad(new OnLoadCompleteListener() {
                          @Override
                          public void loadComplete(int nbPages) {
                            Log.i("Test20240322", "load page " + nbPages);
                          }
                        }).load();
              }
            });
          } else {
            if (runnable != null) {
              runnable.run();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

  /**
   * Invokes the fallback at once when the file is missing or is a directory. Otherwise it loads on
   * the UI thread and never calls the fallback, even when rendering fails.
   */
  private void loadPdf(PDFView pdfView, File file, Runnable runnable) {
    Log.i("Test20251121", "load pdf file " + file.getAbsolutePath());
    if (!file.exists() || file.isDirectory()) {
      if (runnable != null) {
        runnable.run();
      }
      return;
    }
    pdfView.post(new Runnable() {
      @Override
      public void run() {
        Log.i("Test20251121", "load pdf ggg " + file.getAbsolutePath());
        // The page-change listener below is what separates this loader from the URL one: only
        // file-based PDFs report page turns.
        pdfView.fromFile(file).pageFitPolicy(FitPolicy.BOTH).swipeHorizontal(true).pageSnap(true).autoSpacing(true).pageFling(true).onError(new OnErrorListener() {
          @Override
          public void onError(Throwable t) {
            Log.i("Test20240328", "load file pdf error " + t.getLocalizedMessage());
          }
        }).onLoad(new OnLoadCompleteListener() {
          @Override
          public void loadComplete(int nbPages) {
            Log.i("Test20240328", "load page " + nbPages);
          }
        }).onPageChange(new OnPageChangeListener() {
          @Override
          public void onPageChanged(int page, int pageCount) {
            // Every page turn stamps the screen-saver timestamp, so paging through a PDF counts as
            // user activity.
            GlobalFunc.touchTimeForScreenSaver = System.currentTimeMillis();
            Log.i("Test20240328", "on pageChange!!!");
          }
        }).load();
      }
    });
  }

  /**
   * Places a dialog after its read button has switched it to the reading view. It uses the same
   * three-zone rules as adjustDialog, but in portrait the window is twice as tall as it is wide.
   * Each branch writes the position back with setAttributes. The dialog is recorded in focusDialog
   * so that FBReader's progress indicator centres on it.
   */
  private void adjustDialog2(EpubClickEvent motionEvent, MaterialDialog materialDialog) {
    Log.i("Test20260710","motionEvent.getRawX() = "+motionEvent.getRawX()+", motionEvent.getRawY() = "+motionEvent.getRawY());
    focusDialog = materialDialog;
    // Example: an area with w=1920, h=1080 and l=0 gives target_w 1080. The window is then
    // 980x980, and each side edge has a 540 px zone.
    int target_w = Math.min(w, h);
    if(w > h){
      //横屏模式
      if(motionEvent.getRawX() - l > 0 && motionEvent.getRawX() - l < target_w/2){
        //取左边框内部
        WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
        wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
        wlp.x=50;
        wlp.y=50;
        materialDialog.getWindow().setLayout(target_w-100,target_w-100);
        materialDialog.getWindow().setAttributes(wlp);
      }else if(motionEvent.getRawX() - l - w < 0 && motionEvent.getRawX() - l - w > -target_w/2){
        //取右边框内部
        WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
        wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
        wlp.x=l+w-target_w+50;
        wlp.y=50;
        materialDialog.getWindow().setLayout(target_w-100,target_w-100);
        materialDialog.getWindow().setAttributes(wlp);
      }else{
        //取中间
        WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
        wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
        wlp.x=(int)motionEvent.getRawX()-target_w/2+50;
        wlp.y=50;
        materialDialog.getWindow().setLayout(target_w-100,target_w-100);
        materialDialog.getWindow().setAttributes(wlp);
      }
    }else{
      //竖屏模式
      if(w <= h){
        // Example: in a 1080x1920 area with t=0, target_w is 1080. A tap at rawY 400 is within 540
        // px of the top, so the window goes to 50,50 at 980x1960.
        if(motionEvent.getRawY() - t > 0 && motionEvent.getRawY() - t < target_w/2){
          //取上边框内部
          WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
          wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
          wlp.x=50;
          wlp.y=50;
          materialDialog.getWindow().setLayout(target_w-100,(target_w-100)*2);
          materialDialog.getWindow().setAttributes(wlp);
        }else if(motionEvent.getRawY()- t - h < 0 && motionEvent.getRawY() - t - h > -target_w/2){
          //取下边框内部
          WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
          wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
          wlp.x=50;
          wlp.y=t+h-target_w+50;
          materialDialog.getWindow().setLayout(target_w-100,(target_w-100)*2);
          materialDialog.getWindow().setAttributes(wlp);
          Log.i("Test20260710","11wlp.x = "+wlp.x+", wlp.y = "+wlp.y);
        }else{
          //取中间
          WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
          wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
          wlp.x=50;
          wlp.y=(int)motionEvent.getRawY()-target_w/2+50;
          materialDialog.getWindow().setLayout(target_w-100,(target_w-100)*2);
          materialDialog.getWindow().setAttributes(wlp);
          Log.i("Test20260710","22wlp.x = "+wlp.x+", wlp.y = "+wlp.y);
        }
      }

    }
  }

  /**
   * Chooses one of three placements along the longer axis, depending on where the tap fell in the
   * area, and sizes the window target_w-100 square. The position is written into the window's own
   * attribute object, and setLayout, which updates that same object, pushes it to the window.
   * TOP|LEFT gravity makes x and y absolute offsets, which the drag listener relies on.
   */
  private void adjustDialog(EpubClickEvent motionEvent, MaterialDialog materialDialog) {
    focusDialog = materialDialog;
    int target_w = Math.min(w, h);
    if(w > h){      //横屏模式
      // Example with l=0, w=1920, h=1080: a tap at rawX 300 is within 540 px of the left edge, so
      // the window goes to 50,50. A tap exactly at rawX==l fails the strict test and goes to the
      // middle branch.
      if(motionEvent.getRawX() - l > 0 && motionEvent.getRawX() - l < target_w/2){
        //取左边框内部
        WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
        wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
        wlp.x=50;
        wlp.y=50;
        materialDialog.getWindow().setLayout(target_w-100,target_w-100);
      }else if(motionEvent.getRawX() - l - w < 0 && motionEvent.getRawX() - l - w > -target_w/2){
        //取右边框内部
        WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
        wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
        wlp.x=l+w-target_w+50;
        wlp.y=50;
        materialDialog.getWindow().setLayout(target_w-100,target_w-100);
      }else{
        //取中间
        WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
        wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
        wlp.x=(int)motionEvent.getRawX()-target_w/2+50;
        wlp.y=50;
        materialDialog.getWindow().setLayout(target_w-100,target_w-100);
      }
    }else{         //竖屏模式
      // Portrait uses the vertical axis with t and h. Example: a 1080x1920 area and a tap at rawY
      // 1700 give -220, inside the bottom zone, so y = 1920-1080+50 = 890 at 980x980.
      if(w <= h){
        if(motionEvent.getRawY() - t > 0 && motionEvent.getRawY() - t < target_w/2){
          //取上边框内部
          WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
          wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
          wlp.x=50;
          wlp.y=50;
          materialDialog.getWindow().setLayout(target_w-100,target_w-100);
        }else if(motionEvent.getRawY()- t - h < 0 && motionEvent.getRawY() - t - h > -target_w/2){
          //取下边框内部
          WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
          wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
          wlp.x=50;
          wlp.y=t+h-target_w+50;
          materialDialog.getWindow().setLayout(target_w-100,target_w-100);
        }else{
          //取中间
          WindowManager.LayoutParams wlp = materialDialog.getWindow().getAttributes();
          wlp.gravity = android.view.Gravity.TOP | Gravity.LEFT;
          wlp.x=50;
          wlp.y=(int)motionEvent.getRawY()-target_w/2+50;
          materialDialog.getWindow().setLayout(target_w-100,target_w-100);
        }
      }
    }
  }

  /**
   * Makes a dialog draggable by its content view. ACTION_DOWN records the window's x,y and the
   * finger's raw position, and ACTION_MOVE adds the finger's travel to that origin. Example: with
   * the window at x=50, a finger down at rawX 400 and moved to 460 puts the window at x=110. Every
   * touch also stamps the screen-saver timestamp.
   */
  private void setDialogMoveable(MaterialDialog finalBookFallDialog) {
    finalBookFallDialog.getView().setOnTouchListener(new View.OnTouchListener() {
      private int initialX, initialY;
      private float initialTouchX, initialTouchY;

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        GlobalFunc.touchTimeForScreenSaver = System.currentTimeMillis();
        Log.i("Test20240328", "touch dialog!!!");

        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // Get initial position and touch coordinates
            WindowManager.LayoutParams params = finalBookFallDialog.getWindow().getAttributes();
            initialX = params.x;
            initialY = params.y;
            initialTouchX = event.getRawX();
            initialTouchY = event.getRawY();
            // Returning true on DOWN is what makes the view receive the following MOVE events of
            // the same gesture.
            return true;

          case MotionEvent.ACTION_MOVE:
            // Calculate the new position
            WindowManager.LayoutParams paramsF = finalBookFallDialog.getWindow().getAttributes();
            paramsF.x = initialX + (int) (event.getRawX() - initialTouchX);
            paramsF.y = initialY + (int) (event.getRawY() - initialTouchY);
            // updateViewLayout works only while the decor view is attached, that is while the
            // dialog is shown. The origin it moves from was set earlier by adjustDialog.
            mWindowManager.updateViewLayout(finalBookFallDialog.getWindow().getDecorView(), paramsF);
            return true;
        }
        return false;
      }
    });
  }

  /**
   * The close button of the first image dialog, assigned in onCreateView for modes 1 and 2.
   */
  private ImageView imageView;
  /**
   * Paths set only by the constructor and passed to both flippers in onCreateView.
   */
  private List<String> imagePathList;

  /**
   * No thread is created here: a Runnable reposts itself on the seek bar every 500 ms on the UI
   * thread. The class owns the player it is given, because stop() stops and releases it, and
   * callers then need a new MediaPlayer.
   */
  class ProgressThread {
    private SeekBar seekBar;
    private MediaPlayer mediaPlayer;
    private TextView textView;

    ProgressThread(SeekBar seekBar, MediaPlayer mediaPlayer, TextView textView) {
      this.seekBar = seekBar;
      this.mediaPlayer = mediaPlayer;
      Log.i("Test20240328", "init  progress " + mediaPlayer.getDuration());
      this.textView = textView;
    }

    /**
     * Cleared once by stop(). The Runnable then stops reposting, and a second stop() does nothing.
     */
    private boolean run = true;

    // Refreshes the seek bar and time text every 500 ms while running
    private Runnable runnable = new Runnable() {
      @Override
      public void run() {
        if (run) {
          // The bar holds the position plus a lead of 2% of the duration. It therefore differs
          // from the raw position whenever duration/100 is non-zero. For a 200000 ms track at
          // 30000 ms, the bar is set to 34000.
          if (seekBar.getProgress() != mediaPlayer.getCurrentPosition()) {
            seekBar.setProgress(mediaPlayer.getCurrentPosition() + mediaPlayer.getDuration() / 100 * 2);
            Log.i("Test20240325", "media player pos " + mediaPlayer.getCurrentPosition());
            textView.setText(convertMillisToHMS(mediaPlayer.getCurrentPosition()) + "/" + convertMillisToHMS(mediaPlayer.getDuration()));

            // Only active playback stamps the screen-saver timer, so a paused player does not keep
            // resetting it.
            if (mediaPlayer.isPlaying()) {
              GlobalFunc.touchTimeForScreenSaver = System.currentTimeMillis();
            }
          }
          // The repost sits inside the run check, which is what ends the loop once stop() clears
          // the flag.
          seekBar.postDelayed(runnable, 500);
        }
      }
    };

    //开始方法
    public void start() {
      Log.i("Test20240328", "max progress2 " + mediaPlayer.getDuration() + " " + mediaPlayer.toString());
      // Sets the maximum to the duration plus 4%, leaving 2% of padding at each end: 200000 ms
      // gives a max of 208000. Integer division truncates, so 199999 ms gives 1999 per percent and
      // a max of 207995.
      seekBar.setMax(mediaPlayer.getDuration() + mediaPlayer.getDuration() / 100 * 4);
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          Log.i("Test20240325", "seekbar change " + progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
          Log.i("Test20240325", "seekbar adjust " + seekBar.getProgress());
          // Maps the bar back to a position by removing the 2% lead and clamping at 0. With a
          // duration of 200000, bar 104000 seeks to 100000 and bar 3000 seeks to 0. Bar 206000 is
          // past the duration, so duration keeps its value and the seek goes to 200000, the end.
          try {
            int duration = mediaPlayer.getDuration();
            if (seekBar.getProgress() <= duration) {
              if (seekBar.getProgress() - duration / 100 * 2 < 0) {
                duration = 0;
              } else {
                duration = seekBar.getProgress() - duration / 100 * 2;
              }
            }
            mediaPlayer.seekTo(duration);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      // The first tick is posted, not run directly, so it executes on the UI thread after start
      // returns and then repeats every 500 ms.
      seekBar.post(runnable);
    }

    //停止
    public void stop() {
      // Stops and releases the player and zeroes the bar. mediaStatus belongs to the callers,
      // which reset it themselves in their completion and dismiss handlers.
      if (run) {
        run = false;
        seekBar.removeCallbacks(runnable);
        mediaPlayer.stop();
        mediaPlayer.release();
        seekBar.setProgress(0);
      }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, dropping the remainder: 3723456 ms
     * gives 01:02:03. Hours are not wrapped at 24, and more than 99 hours prints more than two
     * digits.
     */
    public String convertMillisToHMS(long millis) {
      long hours = millis / (1000 * 60 * 60);
      long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
      long seconds = (millis % (1000 * 60)) / 1000;

      return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
  }

  /**
   * Bound to DataService in onActivityCreated. It is unbound in onDestroy only if that bind call
   * returned true, as recorded in isBind.
   */
  public final DataService.Connection DataConnection = new DataService.Connection();

  private boolean isBind = false;
  private ProgressThread progressThread;
  /**
   * 0 means no prepared player and 1 means the current mediaPlayer has been prepared. A play click
   * resumes at 1 and creates a new player at 0. The listen and video dialogs share this value, and
   * their dismiss listeners reset it to 0.
   */
  private int mediaStatus = 0;
  /**
   * One player shared by the listen and video dialogs. A new track replaces it, and the previous
   * player is released through progressThread.stop() when mediaStatus was 1.
   */
  private MediaPlayer mediaPlayer;
  /**
   * Index into getMediaELeUrls(). The track buttons and the prev and next buttons keep it between
   * 0 and 2.
   */
  private int currentMp3Pos = 0;

  /**
   * Used only by the music dialog. Each music event destroys the previous list manager and stops
   * the previous progress manager before creating new ones, and the music dialog's dismiss
   * destroys the current list manager.
   */
  private MusicListManager musicListManager;
  private MusicProgressManager musicProgressManager;

  /**
   * Shared by every bus handler. An event of any token within 1000 ms of the last accepted event
   * of any token is therefore dropped. -1 means no event has been accepted yet.
   */
  private volatile long showTime = -1;

  /**
   * Runs the wiring only the first time, and only if a shared FBReaderApp already exists; this
   * fragment never creates one. If FBReaderApp.Instance() is null here, nothing is bound and the
   * method does not try again.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (FBReaderApp.Instance() != null && myFBReaderApp == null && fbReaderHelper == null) {
      myFBReaderApp = (FBReaderApp) FBReaderApp.Instance();

      if (myFBReaderApp == null) {
        Log.i("Test20250214", "no fbreader for epub");
        return;
      }
      Log.i("Test20250214", "fbreader for epub");
      fbReaderHelper = new FBReaderHelper(getActivity());
      // The menu values are filled in from the bind callback, after the helper's service
      // connection is up. Until then the font label and colour radios show their layout defaults.
      fbReaderHelper.bindToService(new Runnable() {
        @Override
        public void run() {
          Log.i("Test", "bind success");
          initSetValue();
        }
      });

      myBook = null;
      // setWindow(this) routes FBReaderApp's widget and executor requests to this fragment.
      // initWindow is called after it so that it works on this window.
      myFBReaderApp.setWindow(this);
      myFBReaderApp.initWindow();
      myFBReaderApp.setExternalFileOpener(new ExternalFileOpener2(getActivity()));

      // Registers the page-turn, menu and TOC actions. initListener and initEmpty later run these
      // actions by id through ZLApplication.Instance().runAction, so the ids must match exactly.
      myFBReaderApp.addAction("nextPage", new TurnPageAction(getActivity(), this, myFBReaderApp, true));
      myFBReaderApp.addAction("previousPage", new TurnPageAction(getActivity(), this, myFBReaderApp, false));


      myFBReaderApp.addAction("SHOW_MENU", new ShowMenuAction(getActivity(), this, myFBReaderApp));
      myFBReaderApp.addAction("HIDE_MENU", new HideMenuAction(getActivity(), this, myFBReaderApp));

      myFBReaderApp.addAction("SHOW_TOC", new ShowTOCAction(getActivity(), this, myFBReaderApp));
      myFBReaderApp.addAction("HIDE_TOC", new HideTOCAction(getActivity(), this, myFBReaderApp));

      // The result is kept so that onDestroy unbinds only a connection that was actually made.
      isBind = getActivity().bindService(new Intent(getContext(), DataService.class), DataConnection, Context.BIND_AUTO_CREATE);
      Log.i("Test20250214", "fbreader bind service");
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Captured once, and every dialog below is built with this context. mWindowManager is taken
    // here for the drag listener.
    Context context = getContext();
    mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

    // Each handler ignores events arriving within one second of the previous one
    Messenger.getDefault().register(this, "BookFallFragment_show_book", EpubClickEvent.class, new Consumer<EpubClickEvent>() {
      @Override
      public void call(EpubClickEvent motionEvent) {
        LogUtil.i("CustomArea", "receive SHOW_BOOK_TOKEN");
        // Example: after an event is accepted at 5000 ms, any event arriving at 5800 ms returns
        // here, while one at 6001 ms is accepted. showTime is updated only after this check
        // passes.
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();
        // Closes any dialog still held in bookFallDialog before its binding or field is reused.
        if (bookFallDialog != null) {
          bookFallDialog.dismiss();
        }
        // A null URL ends the handler after showTime has been stamped, so the following second of
        // events is still suppressed and no dialog appears.
        if (motionEvent.getUrl() == null) {
          LogUtil.i("CustomArea", "SHOW_BOOK_TOKEN motionEvent.getUrl is null");
          return;
        }
        // EPUB files open in the embedded reader. layoutPanel is made visible here and hidden
        // again by the dismiss listener.
        if (motionEvent.getUrl().endsWith(".epub")) {
          dialogBookfallBinding.layoutPanel.setVisibility(View.VISIBLE);
          String path = motionEvent.getUrl();
          // Looks the file up in the helper's book collection. An unknown file returns before any
          // dialog is built.
          Book book = fbReaderHelper.getCollection().getBookByFile(path);
          if (book == null) {
            return;
          }
          StringBuilder summary = new StringBuilder(book.getTitle());
          if (!book.authors().isEmpty()) {
            for (Author author : book.authors()) {
              summary.append(author.DisplayName);
            }
          }

          // Listeners, TOC tabs and the TOC adapter are set up on every EPUB open. Each call
          // replaces the previous listeners and creates a new CatalogsAdapter.
          initListener();

          initEmpty();

          initTabLayout();

          initViewPager();

          // Each open resets the font to 32 and the first-line indent to 64. The indent stays at
          // twice the font size, as with the font buttons.
          fbReaderHelper.setFontSize(32);
          fbReaderHelper.setTextFirstLineIndent(64);

          // Opening waits until the configuration store is connected. The completion callback
          // reads bookFallDialog when it runs, so it positions and shows again the dialog built
          // below. The font cache is cleared after openBook returns.
          Config.Instance().runOnConnect(new Runnable() {
            public void run() {
              myFBReaderApp.openBook(book, null, new Runnable() {
                public void run() {
                  setDialogMoveable(bookFallDialog);
                  adjustDialog(motionEvent, bookFallDialog);
                  bookFallDialog.show();
                }
              }, null);
              AndroidFontUtil.clearFontCache();
            }
          });
        } else if (motionEvent.getUrl().endsWith(".pdf")) {
          // PDFs hide the reader panel and get a new PDFView at child index 0 of lyCustomShow. The
          // dismiss listener removes that child only if index 0 is still a PDFView.
          dialogBookfallBinding.layoutPanel.setVisibility(View.INVISIBLE);
          final PDFView pdfView = new PDFView(getContext(), null);
          final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
          dialogBookfallBinding.lyCustomShow.addView(pdfView, 0, lp);
          new Thread(new Runnable() {
            @Override
            public void run() {
              File file = new File(motionEvent.getUrl());
              try {
                // Polls once a second while needWaiting is true and the file is absent, then loads
                // the file if it exists. A dismiss clears needWaiting and ends the wait.
                while (needWaiting && !file.exists()) {
                  Thread.sleep(1000);
                }

                if (file.exists()) {
                  Log.i("Test20251121", "load pdf " + file.getAbsolutePath());
                  loadPdf(pdfView, file, null);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }).start();
        }
        // The positive button's label is only spaces, and with autoDismiss a tap on it closes the
        // dialog. A new dialog object is built for each event around the same reused custom view.
        bookFallDialog = new MaterialDialog.Builder(context).customView(dialogBookfallBinding.getRoot(), false).autoDismiss(true).positiveText("                  ").dismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            dialogBookfallBinding.layoutPanel.setVisibility(View.INVISIBLE);
            if (dialogBookfallBinding.lyCustomShow.getChildAt(0) instanceof PDFView) {
              dialogBookfallBinding.lyCustomShow.removeViewAt(0);
            }
            needWaiting = false;
          }
        }).build();
        // Placed and shown at once for both file types. For EPUB the open callback shows it again
        // once the book is ready.
        adjustDialog(motionEvent, bookFallDialog);
        bookFallDialog.show();
      }
    });

    // The image dialog adjusts the flipper found by id in its own binding, because the
    // bookFallImageFlipper field points at the image2 flipper.
    Messenger.getDefault().register(this, "BookFallFragment_show_image", EpubClickEvent.class, new Consumer<EpubClickEvent>() {
      @Override
      public void call(EpubClickEvent motionEvent) {
        LogUtil.i("CustomArea", "receive SHOW_IMAGE_TOKEN");
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();
        if (bookFallDialog != null) {
          bookFallDialog.dismiss();
        }

        // An empty dismiss listener, so closing this dialog leaves needWaiting as it was, unlike
        // the image2 dialog.
        bookFallDialog = new MaterialDialog.Builder(context).customView(dialogBookfallimageBinding.getRoot(), false).autoDismiss(true).positiveText("                  ").title("").dismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
          }
        }).build();

        ((BookFallImageFlipper) dialogBookfallimageBinding.getRoot().findViewById(R.id.flipper_bookfallimage)).adjust(motionEvent.getMediaELeUrl().getLocalFilePath());

        //设置Dialog的背景颜色为透明
        bookFallDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // md_titleFrame is MaterialDialog's own title container. It is cast to LinearLayout,
        // reskinned from SkinManager, and given a fixed 5 px padding.
        LinearLayout titleRl = (LinearLayout) bookFallDialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_titleFrame);
        titleRl.setBackgroundDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_picture_title));
        titleRl.setPadding(5, 5, 5, 5);

        // Drag support and placement are applied before show, so the window opens at the tap
        // position.
        setDialogMoveable(bookFallDialog);
        adjustDialog(motionEvent, bookFallDialog);
        bookFallDialog.show();
      }
    });

    // Differs from the image handler in three ways: it adjusts the bookFallImageFlipper field, it
    // uses different title and content skins, and it clears needWaiting on dismiss.
    Messenger.getDefault().register(this, "BookFallFragment_show_image2", EpubClickEvent.class, new Consumer<EpubClickEvent>() {
      @Override
      public void call(EpubClickEvent motionEvent) {
        LogUtil.i("CustomArea", "receive SHOW_IMAGE2_TOKEN");
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();
        if (bookFallDialog != null) {
          bookFallDialog.dismiss();
        }

        bookFallDialog = new MaterialDialog.Builder(context).customView(dialogBookfallimage2Binding.getRoot(), false).autoDismiss(true).positiveText("                  ").title("").dismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            needWaiting = false;
          }
        }).build();

        bookFallImageFlipper.adjust(motionEvent.getMediaELeUrl().getLocalFilePath());

        //设置Dialog的背景颜色为透明
        bookFallDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout titleRl = (LinearLayout) bookFallDialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_titleFrame);
        titleRl.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_title));
        bookFallDialog.getView().setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_content3));
        setDialogMoveable(bookFallDialog);
        adjustDialog(motionEvent, bookFallDialog);
        bookFallDialog.show();
      }
    });

    // Shows a details card with QR codes, text and cover, with the detail pane hidden. The read
    // button then switches it to reading the local EPUB or PDF. This handler uses only the zwzx
    // binding, which exists only in mode 2.
    Messenger.getDefault().register(this, "BookFallFragment_show_zwzx", EpubClickEvent.class, new Consumer<EpubClickEvent>() {
      @Override
      public void call(EpubClickEvent motionEvent) {
        LogUtil.i("CustomArea", "receive SHOW_ZWZX_TOKEN");
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();
        dialogBookfallzwzxBinding.lyCustomDetail.setVisibility(View.INVISIBLE);
        // QR bitmaps are generated at 300x300 px from the event's two QR strings each time the
        // handler runs.
        Bitmap image = QrcodeUtil.generateQrcode(motionEvent.getQrcode1(), 300, 300);
        dialogBookfallzwzxBinding.imageZwzxQrocde1.setImageBitmap(image);
        dialogBookfallzwzxBinding.imageZwzxQrocde1.setPadding(15, 10, 15, 10);
        Bitmap image2 = QrcodeUtil.generateQrcode(motionEvent.getQrcode2(), 300, 300);
        dialogBookfallzwzxBinding.imageZwzxQrocde21.setImageBitmap(image);
        dialogBookfallzwzxBinding.imageZwzxQrocde22.setImageBitmap(image2);
        dialogBookfallzwzxBinding.imageZwzxQrocde21.setPadding(15, 10, 15, 10);
        dialogBookfallzwzxBinding.imageZwzxQrocde22.setPadding(15, 10, 15, 10);
        dialogBookfallzwzxBinding.txtDescription.setText(motionEvent.getDescription());
        dialogBookfallzwzxBinding.txtDescription.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallzwzxBinding.txtName.setText(motionEvent.getName());
        dialogBookfallzwzxBinding.txtName.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallzwzxBinding.txtAuthor.setText(motionEvent.getAuhtor());
        dialogBookfallzwzxBinding.txtAuthor.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor2));
        dialogBookfallzwzxBinding.txtDescriptiontitle.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        GlideLoadHelper.loadImage2(dialogBookfallzwzxBinding.imgCover, motionEvent.getCoverUrl());
        dialogBookfallzwzxBinding.imgCover.setPadding(50, 50, 50, 50);
        dialogBookfallzwzxBinding.imgCover.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_coverbg));
        dialogBookfallzwzxBinding.txtBookfallqrcode1.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallzwzxBinding.txtZwzxQrcode21.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallzwzxBinding.txtZwzxQrcode22.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallzwzxBinding.lyCustomGuidingUp.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_bookshelf));
        dialogBookfallzwzxBinding.btnRead.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_readclick));
        // A new click listener replaces the previous event's listener, so the button always acts
        // on the current event.
        dialogBookfallzwzxBinding.btnRead.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            GlobalFunc.touchTimeForScreenSaver = System.currentTimeMillis();
            dialogBookfallzwzxBinding.lyCustomGuiding.setVisibility(View.INVISIBLE);
            dialogBookfallzwzxBinding.lyCustomDetail.setVisibility(View.VISIBLE);
            dialogBookfallzwzxBinding.lyCustomEpubview.setVisibility(View.VISIBLE);
            final RelativeLayout ly = dialogBookfallzwzxBinding.lyCustomEpubview;
            // Set before the loader threads start, so they keep polling until the file appears or
            // the dialog is dismissed.
            needWaiting = true;
            // The local path's extension chooses the viewer: .epub opens in the embedded reader
            // and .pdf in a new PDFView. Any other extension only switches panes and repositions
            // the dialog.
            if (motionEvent.getMediaELeUrl().getLocalFilePath().endsWith(".epub")) {
              new Thread(new Runnable() {
                @Override
                public void run() {
                  File file = motionEvent.getMediaELeUrl().getLocalFile();
                  try {
                    // The book lookup runs on this worker thread after the file exists. The view
                    // setup and the opening are posted to the UI thread through ly.
                    while (needWaiting && !file.exists()) {
                      Thread.sleep(1000);
                    }

                    if (file.exists()) {
                      Book book = fbReaderHelper.getCollection().getBookByFile(file.getAbsolutePath());
                      if (book == null) {
                        return;
                      }
                      ly.post(new Runnable() {
                        @Override
                        public void run() {
                          initListener();

                          initEmpty();

                          initTabLayout();

                          initViewPager();

                          fbReaderHelper.setFontSize(32);
                          fbReaderHelper.setTextFirstLineIndent(64);

                          // Same open sequence as the book handler, but the completion callback is
                          // empty because the dialog is already on screen.
                          Config.Instance().runOnConnect(new Runnable() {
                            public void run() {
                              myFBReaderApp.openBook(book, null, new Runnable() {
                                public void run() {

                                }
                              }, null);
                              AndroidFontUtil.clearFontCache();
                            }
                          });
                        }
                      });
                    }
                  } catch (InterruptedException e) {
                    e.printStackTrace();
                  }
                }
              }).start();

            } else if (motionEvent.getMediaELeUrl().getLocalFilePath().endsWith(".pdf")) {
              // PDFs hide the reader pane. The PDFView is placed at index 0 of lyCustomShow, where
              // the dismiss listener looks for it.
              dialogBookfallzwzxBinding.lyCustomEpubview.setVisibility(View.INVISIBLE);
              final PDFView pdfView = new PDFView(getContext(), null);
              final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
              dialogBookfallzwzxBinding.lyCustomShow.addView(pdfView, 0, lp);
              new Thread(new Runnable() {
                @Override
                public void run() {
                  File file = motionEvent.getMediaELeUrl().getLocalFile();
                  try {
                    while (needWaiting && !file.exists()) {
                      Thread.sleep(1000);
                    }

                    if (file.exists()) {
                      // loadPdf2 reads only the local file, which this loop has just found to
                      // exist.
                      loadPdf2(pdfView, motionEvent.getMediaELeUrl());
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              }).start();
            }
            // Repositions the dialog with adjustDialog2 as soon as the reading pane is shown; in
            // portrait this doubles its height.
            adjustDialog2(motionEvent, bookFallDialog);
          }
        });
        bookFallDialog = new MaterialDialog.Builder(context).customView(dialogBookfallzwzxBinding.getRoot(), false).autoDismiss(true).positiveText("                  ").title("").dismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            // Restores the guiding pane, hides the details, drops the inserted PDFView and clears
            // needWaiting. This leaves the binding ready for the next event and ends any polling
            // loop.
            dialogBookfallzwzxBinding.lyCustomGuiding.setVisibility(View.VISIBLE);
            dialogBookfallzwzxBinding.lyCustomDetail.setVisibility(View.INVISIBLE);
            if (dialogBookfallzwzxBinding.lyCustomShow.getChildAt(0) instanceof PDFView) {
              dialogBookfallzwzxBinding.lyCustomShow.removeViewAt(0);
            }
            needWaiting = false;
          }
        }).build();

        //设置Dialog的背景颜色为透明
        bookFallDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout titleRl = (LinearLayout) bookFallDialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_titleFrame);
        titleRl.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_title));
        bookFallDialog.getView().setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_content1));
        setDialogMoveable(bookFallDialog);
        adjustDialog(motionEvent, bookFallDialog);
        bookFallDialog.show();
      }
    });

    // Journal events always read a PDF. Both QR images load from the same journal QR image
    // address, and the read button inserts a PDFView that waits for the local file.
    Messenger.getDefault().register(this, "BookFallFragment_show_journal", EpubClickEvent.class, new Consumer<EpubClickEvent>() {
      @Override
      public void call(EpubClickEvent motionEvent) {
        LogUtil.i("CustomArea", "receive SHOW_JOURNAL_TOKEN");
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();
        // The detail pane is hidden for every new event, so the card opens on its guiding view
        // until read is pressed.
        dialogBookfalljournalBinding.lyCustomDetail.setVisibility(View.INVISIBLE);
        GlideLoadHelper.loadImage2(dialogBookfalljournalBinding.imageZwzxQrocde1, motionEvent.getJournalQrcodeImage());
        dialogBookfalljournalBinding.imageZwzxQrocde1.setPadding(15, 10, 15, 10);
        GlideLoadHelper.loadImage2(dialogBookfalljournalBinding.imageZwzxQrocde21, motionEvent.getJournalQrcodeImage());
        dialogBookfalljournalBinding.imageZwzxQrocde21.setPadding(15, 10, 15, 10);
        dialogBookfalljournalBinding.txtDescription.setText(motionEvent.getDescription());
        dialogBookfalljournalBinding.txtDescription.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalljournalBinding.txtName.setText(motionEvent.getName());
        dialogBookfalljournalBinding.txtName.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalljournalBinding.txtAuthor.setText(motionEvent.getAuhtor());
        dialogBookfalljournalBinding.txtAuthor.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor2));
        dialogBookfalljournalBinding.txtDescriptiontitle.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        GlideLoadHelper.loadImage2(dialogBookfalljournalBinding.imgCover, motionEvent.getCoverUrl());
        dialogBookfalljournalBinding.imgCover.setPadding(50, 50, 50, 50);
        dialogBookfalljournalBinding.imgCover.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_coverbg));
        dialogBookfalljournalBinding.txtBookfallqrcode1.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalljournalBinding.txtZwzxQrcode21.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalljournalBinding.lyCustomGuidingUp.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_bookshelf));
        dialogBookfalljournalBinding.btnRead.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_readclick));
        dialogBookfalljournalBinding.btnRead.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            GlobalFunc.touchTimeForScreenSaver = System.currentTimeMillis();
            dialogBookfalljournalBinding.lyCustomGuiding.setVisibility(View.INVISIBLE);
            dialogBookfalljournalBinding.lyCustomDetail.setVisibility(View.VISIBLE);
            final PDFView pdfView = new PDFView(getContext(), null);
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A PDFView is created for each click and inserted at index 0 of lyCustomShow, where
            // the dismiss listener expects it.
            dialogBookfalljournalBinding.lyCustomShow.addView(pdfView, 0, lp);
            Log.i("Test20240322", "load pdf ");

            needWaiting = true;
            new Thread(new Runnable() {
              @Override
              public void run() {
                File file = motionEvent.getMediaELeUrl().getLocalFile();
                try {
                  while (needWaiting && !file.exists()) {
                    Thread.sleep(1000);
                  }

                  if (file.exists()) {
                    loadPdf2(pdfView, motionEvent.getMediaELeUrl());
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }).start();
            // Repositions bfJournalDialog, which is the dialog on screen when the button is
            // clicked, using the reading-view sizes.
            adjustDialog2(motionEvent, bfJournalDialog);
          }
        });
        bfJournalDialog = new MaterialDialog.Builder(context).customView(dialogBookfalljournalBinding.getRoot(), false).autoDismiss(true).positiveText("                  ").title("").dismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            // Same reset as the zwzx dismiss: guiding pane back, details hidden, PDFView removed,
            // polling stopped.
            dialogBookfalljournalBinding.lyCustomGuiding.setVisibility(View.VISIBLE);
            dialogBookfalljournalBinding.lyCustomDetail.setVisibility(View.INVISIBLE);
            if (dialogBookfalljournalBinding.lyCustomShow.getChildAt(0) instanceof PDFView) {
              dialogBookfalljournalBinding.lyCustomShow.removeViewAt(0);
            }
            needWaiting = false;
          }
        }).build();

        //设置Dialog的背景颜色为透明
        bfJournalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout titleRl = (LinearLayout) bfJournalDialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_titleFrame);
        titleRl.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_title));
        bfJournalDialog.getView().setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_content1));
        setDialogMoveable(bfJournalDialog);
        adjustDialog(motionEvent, bfJournalDialog);
        bfJournalDialog.show();
      }
    });

    // Builds the audio dialog for up to three tracks from getMediaELeUrls(). Playback state lives
    // in the fragment-wide mediaPlayer, mediaStatus and progressThread, and a background thread
    // presses play once the track file exists.
    Messenger.getDefault().register(this, "BookFallFragment_show_listen", EpubClickEvent.class, new Consumer<EpubClickEvent>() {
      @Override
      public void call(EpubClickEvent motionEvent) {
        LogUtil.i("CustomArea", "receive SHOW_LISTEN_TOKEN");
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();
        // The author row is hidden when the author is null or empty, and shown with the author
        // otherwise.
        if (motionEvent.getAuhtor() != null && !motionEvent.getAuhtor().equals("")) {
          dialogBookfalllistenBinding.txtAuthor.setVisibility(View.VISIBLE);
          dialogBookfalllistenBinding.txtAuthor.setText(motionEvent.getAuhtor());
        } else {
          dialogBookfalllistenBinding.txtAuthor.setVisibility(View.GONE);
        }
        Log.i("Test20240411", "listen dialog author " + motionEvent.getAuhtor());
        dialogBookfalllistenBinding.txtDescription.setText(motionEvent.getDescription());
        dialogBookfalllistenBinding.txtName.setText(motionEvent.getName());
        GlideLoadHelper.loadImage2(dialogBookfalllistenBinding.imgCover, motionEvent.getCoverUrl());
        dialogBookfalllistenBinding.imgCover.setScaleType(ImageView.ScaleType.FIT_XY);

        // QR images are regenerated only for non-empty strings. Otherwise the bitmap from an
        // earlier event stays in the view.
        if (motionEvent.getQrcode1() != null && !motionEvent.getQrcode1().equals("")) {
          Bitmap image = QrcodeUtil.generateQrcode(motionEvent.getQrcode1(), 300, 300);
          dialogBookfalllistenBinding.imageZwzxQrocde21.setImageBitmap(image);
        }
        if (motionEvent.getQrcode2() != null && !motionEvent.getQrcode2().equals("")) {
          Bitmap image2 = QrcodeUtil.generateQrcode(motionEvent.getQrcode2(), 300, 300);
          dialogBookfalllistenBinding.imageZwzxQrocde22.setImageBitmap(image2);
        }
        dialogBookfalllistenBinding.imageZwzxQrocde21.setPadding(15, 10, 15, 10);
        dialogBookfalllistenBinding.imageZwzxQrocde22.setPadding(15, 10, 15, 10);
        dialogBookfalllistenBinding.imgCoverdecor.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_coverdecor));
        Drawable bookfall_dialog_selection = SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_selection);
        dialogBookfalllistenBinding.btnListen01.setBackground(bookfall_dialog_selection);
        dialogBookfalllistenBinding.btnListen02.setBackground(bookfall_dialog_selection);
        dialogBookfalllistenBinding.btnListen03.setBackground(bookfall_dialog_selection);
        dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
        dialogBookfalllistenBinding.btnPlaymp3prev.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_prev));
        dialogBookfalllistenBinding.btnPlaymp3next.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_next));
        // The tag under bookfall_needplaymp3 records what the next play click does: true means
        // play and false means pause. It starts as true for each event.
        dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
        Log.i("Test20240329", "click listen ");
        // The bar and time text are reset, and ProgressThread.start sets the real maximum once a
        // track plays.
        dialogBookfalllistenBinding.seekbarPlayer.setProgress(0);
        dialogBookfalllistenBinding.seekbarPlayer.setMax(0);
        dialogBookfalllistenBinding.seekbarPlayer.setThumb(SkinManager.getInstance().getDrawable(R.drawable.bookfall_seekbar_thumb2));
        dialogBookfalllistenBinding.seekbarPlayer.setProgressDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_seekbar_progress2));
        dialogBookfalllistenBinding.txtPlayprogress.setText("00:00:00/00:00:00");
        dialogBookfalllistenBinding.btnPlaymp3.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // At mediaStatus 1 a paused player is resumed. At 0 a new player is built for the
            // first track, prepared, started and given a new ProgressThread. On any exception the
            // new player is released and the button goes back to play.
            boolean needPlayMp3 = (boolean) v.getTag(R.string.bookfall_needplaymp3);
            if (needPlayMp3) {
              v.setTag(R.string.bookfall_needplaymp3, false);
              v.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_pause));
              if (mediaStatus == 1) {
                if (!mediaPlayer.isPlaying()) {
                  mediaPlayer.start();
                }
              } else if (mediaStatus == 0) {
                mediaPlayer = new MediaPlayer();
                try {
                  mediaPlayer.setDataSource(motionEvent.getMediaELeUrls()[0].getLocalFilePath());
                  mediaPlayer.setLooping(false);
                  // On completion mediaStatus drops to 0 and progressThread.stop() releases the
                  // player, so the next play click starts the first track again with a fresh
                  // player.
                  mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                      mediaStatus = 0;
                      progressThread.stop();
                      dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
                      dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
                    }
                  });
                  mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                      mediaStatus = 1;
                    }
                  });
                  // prepare() runs synchronously on the UI thread, so start() can follow straight
                  // away. mediaStatus becomes 1 in the prepared callback.
                  mediaPlayer.prepare();
                  mediaPlayer.start();
                  progressThread = new ProgressThread(dialogBookfalllistenBinding.seekbarPlayer, mediaPlayer, dialogBookfalllistenBinding.txtPlayprogress);
                  progressThread.start();
                } catch (Exception ex) {
                  ex.printStackTrace();
                  mediaPlayer.release();
                  dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
                  dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
                }
              }
            } else {
              // Pausing keeps the player and mediaStatus, so the next click resumes from the same
              // position.
              v.setTag(R.string.bookfall_needplaymp3, true);
              v.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
              if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
              }
            }
          }
        });
        // The track buttons select index 0, 1 or 2. The old player is stopped and released through
        // progressThread only when mediaStatus is 1. A new player then replaces mediaPlayer and
        // the play button shows pause.
        dialogBookfalllistenBinding.btnListen01.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            currentMp3Pos = 0;
            if (mediaStatus == 1) {
              if (progressThread != null) {
                progressThread.stop();
              }
            }
            dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, false);
            dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_pause));
            mediaPlayer = new MediaPlayer();
            try {
              // An index past the end of getMediaELeUrls() throws inside the try. The catch then
              // releases the new player, resets mediaStatus and shows play again.
              mediaPlayer.setDataSource(motionEvent.getMediaELeUrls()[currentMp3Pos].getLocalFilePath());
              mediaPlayer.setLooping(false);
              mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                  mediaStatus = 0;
                  progressThread.stop();
                  dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
                  dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
                }
              });
              mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                  mediaStatus = 1;
                }
              });
              mediaPlayer.prepare();
              mediaPlayer.start();
              progressThread = new ProgressThread(dialogBookfalllistenBinding.seekbarPlayer, mediaPlayer, dialogBookfalllistenBinding.txtPlayprogress);
              progressThread.start();
            } catch (Exception ex) {
              ex.printStackTrace();
              mediaPlayer.release();
              mediaStatus = 0;
              dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
              dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
            }
          }
        });
        // Same sequence as the first track button, with index 1.
        dialogBookfalllistenBinding.btnListen02.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            currentMp3Pos = 1;
            if (mediaStatus == 1) {
              if (progressThread != null) {
                progressThread.stop();
              }
            }
            dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, false);
            dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_pause));
            mediaPlayer = new MediaPlayer();
            try {
              mediaPlayer.setDataSource(motionEvent.getMediaELeUrls()[currentMp3Pos].getLocalFilePath());
              mediaPlayer.setLooping(false);
              mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                  mediaStatus = 0;
                  progressThread.stop();
                  dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
                  dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
                }
              });
              mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                  mediaStatus = 1;
                }
              });
              mediaPlayer.prepare();
              mediaPlayer.start();
              progressThread = new ProgressThread(dialogBookfalllistenBinding.seekbarPlayer, mediaPlayer, dialogBookfalllistenBinding.txtPlayprogress);
              progressThread.start();
            } catch (Exception ex) {
              ex.printStackTrace();
              mediaPlayer.release();
              mediaStatus = 0;
              dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
              dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
            }
          }
        });
        // Same sequence as the first track button, with index 2.
        dialogBookfalllistenBinding.btnListen03.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            currentMp3Pos = 2;
            if (mediaStatus == 1) {
              if (progressThread != null) {
                progressThread.stop();
              }
            }
            dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, false);
            dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_pause));
            mediaPlayer = new MediaPlayer();
            try {
              mediaPlayer.setDataSource(motionEvent.getMediaELeUrls()[currentMp3Pos].getLocalFilePath());
              mediaPlayer.setLooping(false);
              mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                  mediaStatus = 0;
                  progressThread.stop();
                  dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
                  dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
                }
              });
              mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                  mediaStatus = 1;
                }
              });
              mediaPlayer.prepare();
              mediaPlayer.start();
              progressThread = new ProgressThread(dialogBookfalllistenBinding.seekbarPlayer, mediaPlayer, dialogBookfalllistenBinding.txtPlayprogress);
              progressThread.start();
            } catch (Exception ex) {
              ex.printStackTrace();
              mediaPlayer.release();
              mediaStatus = 0;
              dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
              dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
            }
          }
        });
        // Steps back one track; at index 0 it returns with nothing changed. Unlike the track
        // buttons, it leaves the play button's tag and icon as they are.
        dialogBookfalllistenBinding.btnPlaymp3prev.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (currentMp3Pos <= 0) {
              return;
            }
            currentMp3Pos--;
            if (mediaStatus == 1) {
              if (progressThread != null) {
                progressThread.stop();
              }
            }
            mediaPlayer = new MediaPlayer();
            try {
              mediaPlayer.setDataSource(motionEvent.getMediaELeUrls()[currentMp3Pos].getLocalFilePath());
              mediaPlayer.setLooping(false);
              mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                  mediaStatus = 0;
                  progressThread.stop();
                  dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
                  dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
                }
              });
              mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                  mediaStatus = 1;
                }
              });
              mediaPlayer.prepare();
              mediaPlayer.start();
              progressThread = new ProgressThread(dialogBookfalllistenBinding.seekbarPlayer, mediaPlayer, dialogBookfalllistenBinding.txtPlayprogress);
              progressThread.start();
            } catch (Exception ex) {
              ex.printStackTrace();
              mediaPlayer.release();
              mediaStatus = 0;
              dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
              dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
            }
          }
        });
        // Steps forward one track and stops at index 2: from 2 the click returns at once, from 1
        // it moves to 2 and starts that track.
        dialogBookfalllistenBinding.btnPlaymp3next.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (currentMp3Pos >= 2) {
              return;
            }
            currentMp3Pos++;
            if (mediaStatus == 1) {
              if (progressThread != null) {
                progressThread.stop();
              }
            }
            mediaPlayer = new MediaPlayer();
            try {
              mediaPlayer.setDataSource(motionEvent.getMediaELeUrls()[currentMp3Pos].getLocalFilePath());
              mediaPlayer.setLooping(false);
              mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                  mediaStatus = 0;
                  progressThread.stop();
                  dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
                  dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
                }
              });
              mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                  mediaStatus = 1;
                }
              });
              mediaPlayer.prepare();
              mediaPlayer.start();
              progressThread = new ProgressThread(dialogBookfalllistenBinding.seekbarPlayer, mediaPlayer, dialogBookfalllistenBinding.txtPlayprogress);
              progressThread.start();
            } catch (Exception ex) {
              ex.printStackTrace();
              mediaPlayer.release();
              mediaStatus = 0;
              dialogBookfalllistenBinding.btnPlaymp3.setTag(R.string.bookfall_needplaymp3, true);
              dialogBookfalllistenBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
            }
          }
        });
        dialogBookfalllistenBinding.txtName.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalllistenBinding.txtAuthor.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor2));
        dialogBookfalllistenBinding.txtDescriptiontitle.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalllistenBinding.txtDescription.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalllistenBinding.txtSelectiontitle.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalllistenBinding.txtPlayprogress.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalllistenBinding.txtBookfallqrcode21.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalllistenBinding.txtBookfallqrcode22.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        // Stopping progressThread also stops and releases the player. Resetting mediaStatus to 0
        // makes the next event create a new player, and clearing needWaiting ends the auto-play
        // poll.
        bfListenDialog = new MaterialDialog.Builder(context).customView(dialogBookfalllistenBinding.getRoot(), false).autoDismiss(true).positiveText("                  ").title("").dismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            if (progressThread != null) {
              progressThread.stop();
            }
            mediaStatus = 0;
            needWaiting = false;
          }
        }).backgroundColor(Color.parseColor(themeTitleColor)).build();

        //设置Dialog的背景颜色为透明
        bfListenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout titleRl = (LinearLayout) bfListenDialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_titleFrame);
        titleRl.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_title));
        bfListenDialog.getView().setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_content1));
        setDialogMoveable(bfListenDialog);
        adjustDialog(motionEvent, bfListenDialog);
        bfListenDialog.show();

        // Set after the dialog is shown; the thread below polls for the track file while it stays
        // true.
        needWaiting = true;
        new Thread(new Runnable() {
          @Override
          public void run() {
            // Uses the single media element when there is one, and otherwise the first entry of
            // getMediaELeUrls().
            File file = null;
            if (motionEvent.getMediaELeUrl() == null) {
              file = motionEvent.getMediaELeUrls()[0].getLocalFile();
            } else {
              file = motionEvent.getMediaELeUrl().getLocalFile();
            }
            if (file == null) {
              return;
            }

            Log.i("Test20240401", "detect listen path: " + file.getAbsolutePath());
            try {
              while (needWaiting && !file.exists()) {
                Thread.sleep(1000);
              }

              if (file.exists()) {
                // If the user has already started playback, mediaStatus is 1 and no click is
                // simulated. Otherwise the play button is clicked on the UI thread and takes the
                // same path as a tap.
                if (mediaStatus == 0) {
                  dialogBookfalllistenBinding.btnPlaymp3.post(new Runnable() {
                    @Override
                    public void run() {
                      dialogBookfalllistenBinding.btnPlaymp3.performClick();
                    }
                  });
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }).start();
      }
    });

    // Video events pass the media element's local path to showVideoDialog, a helper declared
    // inside this consumer.
    Messenger.getDefault().register(this, "BookFallFragment_show_video", EpubClickEvent.class, new Consumer<EpubClickEvent>() {
      @Override
      public void call(EpubClickEvent motionEvent) {
        LogUtil.i("CustomArea", "receive SHOW_VIDEO_TOKEN");
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();
        String path = motionEvent.getMediaELeUrl().getLocalFilePath();
        showVideoDialog(motionEvent, path);
      }

      private void showVideoDialog(EpubClickEvent motionEvent, String path) {
        // Resets the play toggle, seek bar, time text and skins of the reused video binding before
        // a new dialog is built.
        dialogBookfallvideo2Binding.imagePlayvideo.setTag(R.string.bookfall_needplaymp3, true);
        dialogBookfallvideo2Binding.imagePlayvideo.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_video_play));
        dialogBookfallvideo2Binding.seekbarPlayer.setProgress(0);
        dialogBookfallvideo2Binding.seekbarPlayer.setMax(0);
        dialogBookfallvideo2Binding.seekbarPlayer.setThumb(SkinManager.getInstance().getDrawable(R.drawable.bookfall_seekbar_thumb2));
        dialogBookfallvideo2Binding.seekbarPlayer.setProgressDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_seekbar_progress2));
        dialogBookfallvideo2Binding.txtPlayprogress.setText("00:00:00/00:00:00");
        dialogBookfallvideo2Binding.lyVideoprogress.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_videoprogressly));
        dialogBookfallvideo2Binding.imagePlayvideo.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Log.i("Test20240328", "video btn click");
            // At mediaStatus 1 the same player is resumed. At 0 a new player is prepared for path,
            // sized by the video-size callback, attached to textureVideo's holder and started with
            // a new ProgressThread.
            boolean needPlayMp3 = (boolean) v.getTag(R.string.bookfall_needplaymp3);
            ImageView imageView = (ImageView) v;
            if (needPlayMp3) {
              imageView.setTag(R.string.bookfall_needplaymp3, false);
              imageView.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_video_pause));
              if (mediaStatus == 1) {
                if (!mediaPlayer.isPlaying()) {
                  mediaPlayer.start();
                }
              } else if (mediaStatus == 0) {
                // The container is measured at click time, and 100 px at the top are left out,
                // matching the 100 added to topMargin below.
                final int width = dialogBookfallvideo2Binding.lyVideoContainer.getMeasuredWidth();
                final int height = dialogBookfallvideo2Binding.lyVideoContainer.getMeasuredHeight() - 100;
                Log.i("Test20240324", "width" + width + " height" + height);
                mediaPlayer = new MediaPlayer();
                try {
                  mediaPlayer.setDataSource(path);
                  mediaPlayer.setLooping(false);
                  mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int mWidth, int mHeight) {
                      Log.i("Test20240324", "videoSizeChange 1 " + mWidth + " 2 " + mHeight);
                      float realMax;
                      // Scales the video to fit the container. Portrait example: with width 960
                      // and height 600, a 1920x1080 video gives realMax 2.0, a 960x540 frame,
                      // extraY 30 and topMargin 130. In landscape the container's width and height
                      // swap places in the two ratios.
                      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        realMax = Math.max((float) mWidth / (float) width, (float) mHeight / (float) height);
                      } else {
                        realMax = Math.max((float) mWidth / (float) height, (float) mHeight / (float) width);
                      }
                      int realWidth = (int) Math.ceil(mWidth / realMax);
                      int realHeight = (int) Math.ceil(mHeight / realMax);

                      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(realWidth, realHeight);
                      int extraX = (width - realWidth) / 2;
                      int extraY = (height - realHeight) / 2;
                      params.leftMargin = extraX;
                      params.topMargin = extraY + 100;
                      dialogBookfallvideo2Binding.textureVideo.setLayoutParams(params);
                    }
                  });
                  // Completion only resets the toggle to play. mediaStatus stays 1, so the next
                  // click calls start() on the same player again.
                  mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                      dialogBookfallvideo2Binding.imagePlayvideo.setTag(R.string.bookfall_needplaymp3, true);
                      dialogBookfallvideo2Binding.imagePlayvideo.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_video_play));
                    }
                  });
                  mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                      mediaStatus = 1;
                    }
                  });
                  // Only IOException is caught here. The player is released and the toggle reset
                  // before returning, so mediaStatus stays 0.
                  mediaPlayer.prepare();
                } catch (IOException e) {
                  e.printStackTrace();
                  mediaPlayer.release();
                  imageView.setTag(R.string.bookfall_needplaymp3, true);
                  imageView.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_video_play));
                  return;
                }
                // setDisplay comes after prepare and before start, sending the output to
                // textureVideo's holder.
                mediaPlayer.setDisplay(dialogBookfallvideo2Binding.textureVideo.getHolder());
                mediaPlayer.start();
                Log.i("Test20240328", "duration max " + mediaPlayer.getDuration());
                progressThread = new ProgressThread(dialogBookfallvideo2Binding.seekbarPlayer, mediaPlayer, dialogBookfallvideo2Binding.txtPlayprogress);
                progressThread.start();
              }
            } else {
              imageView.setTag(R.string.bookfall_needplaymp3, true);
              imageView.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_video_play));
              if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
              }
            }
          }
        });

        bfVideoDialog = new MaterialDialog.Builder(context).customView(dialogBookfallvideo2Binding.getRoot(), false).autoDismiss(true).positiveText("                  ").title("").dismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            if (progressThread != null) {
              progressThread.stop();
            }
            mediaStatus = 0;
            needWaiting = false;
          }
        }).showListener(new DialogInterface.OnShowListener() {
          @Override
          public void onShow(DialogInterface dialog) {
            // Playback starts by itself: a click on the play toggle is simulated as soon as the
            // dialog appears.
            dialogBookfallvideo2Binding.imagePlayvideo.performClick();
          }
        }).build();

        //设置Dialog的背景颜色为透明
        bfVideoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout titleRl = (LinearLayout) bfVideoDialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_titleFrame);
        titleRl.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_title));
        bfVideoDialog.getView().setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_content3));
        setDialogMoveable(bfVideoDialog);
        adjustDialog(motionEvent, bfVideoDialog);
        bfVideoDialog.show();
        bfVideoDialog.getView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Log.i("Test20240327", "on click");
          }
        });
      }
    });

    // Fills eight labelled tiles from a BookfallStatistics event and shows them in a fixed 680x840
    // px dialog. This dialog is neither draggable nor placed by adjustDialog, so its window keeps
    // the default dialog position.
    Messenger.getDefault().register(this, "BookFallFragment_show_statistics", BookfallStatistics.class, new Consumer<BookfallStatistics>() {
      @Override
      public void call(BookfallStatistics bookfallStatistics) {
        LogUtil.i("CustomArea", "receive SHOW_STATISTICS_TOKEN");
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();

        {
          dialogBookfallstatisticsBinding.txtSsTitle1.setText("图书分类（个）");
          dialogBookfallstatisticsBinding.txtSsTitle1.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.txtSsData1.setText(String.valueOf(bookfallStatistics.getBookCategoryCount()));
          dialogBookfallstatisticsBinding.txtSsData1.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.lySs1.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg1));

          dialogBookfallstatisticsBinding.txtSsTitle2.setText("听书分类（个）");
          dialogBookfallstatisticsBinding.txtSsTitle2.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.txtSsData2.setText(String.valueOf(bookfallStatistics.getListenCategoryCount()));
          dialogBookfallstatisticsBinding.txtSsData2.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.lySs2.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg2));

          dialogBookfallstatisticsBinding.txtSsTitle3.setText("图片数量（张）");
          dialogBookfallstatisticsBinding.txtSsTitle3.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.txtSsData3.setText(String.valueOf(bookfallStatistics.getImageCount()));
          dialogBookfallstatisticsBinding.txtSsData3.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.lySs3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg3));

          dialogBookfallstatisticsBinding.txtSsTitle4.setText("听书剧集（个）");
          dialogBookfallstatisticsBinding.txtSsTitle4.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.txtSsData4.setText(String.valueOf(bookfallStatistics.getListenEpisodeCount()));
          dialogBookfallstatisticsBinding.txtSsData4.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.lySs4.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg4));

          dialogBookfallstatisticsBinding.txtSsTitle5.setText("图书数量（本）");
          dialogBookfallstatisticsBinding.txtSsTitle5.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.txtSsData5.setText(String.valueOf(bookfallStatistics.getBookCount()));
          dialogBookfallstatisticsBinding.txtSsData5.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.lySs5.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg5));

          dialogBookfallstatisticsBinding.txtSsTitle6.setText("听书数量（本）");
          dialogBookfallstatisticsBinding.txtSsTitle6.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.txtSsData6.setText(String.valueOf(bookfallStatistics.getListenCount()));
          dialogBookfallstatisticsBinding.txtSsData6.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.lySs6.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg6));

          dialogBookfallstatisticsBinding.txtSsTitle7.setText("期刊数量（本）");
          dialogBookfallstatisticsBinding.txtSsTitle7.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.txtSsData7.setText(String.valueOf(bookfallStatistics.getJournalCount()));
          dialogBookfallstatisticsBinding.txtSsData7.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.lySs7.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg7));

          dialogBookfallstatisticsBinding.txtSsTitle8.setText("视频数量（个）");
          dialogBookfallstatisticsBinding.txtSsTitle8.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.txtSsData8.setText(String.valueOf(bookfallStatistics.getVideoCount()));
          dialogBookfallstatisticsBinding.txtSsData8.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_statistics_txtColor1));
          dialogBookfallstatisticsBinding.lySs8.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_statistics_catebg8));

          // A new dialog is built for each event around the same binding. bfStatisticsDialog is
          // also shared with the statistics2 handler.
          bfStatisticsDialog = new MaterialDialog.Builder(context)
              .customView(dialogBookfallstatisticsBinding.getRoot(), false)
              .autoDismiss(true)
              .positiveText("                  ")
              .build();
        }

        //设置Dialog的背景颜色为透明
        bfStatisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bfStatisticsDialog.getView().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setLayout after build fixes the window size in pixels, whatever the screen size.
        bfStatisticsDialog.getWindow().setLayout(680,840);
        bfStatisticsDialog.show();
      }
    });

    // Uses the same details layout as the zwzx handler. The read button instead inserts a
    // PlayX5Web2 view built with getQrcode1() into lyCustomShow, and dismiss removes it.
    Messenger.getDefault().register(this, "BookFallFragment_show_book2", EpubClickEvent.class, new Consumer<EpubClickEvent>() {
      @Override
      public void call(EpubClickEvent motionEvent) {
        LogUtil.i("CustomArea", "receive SHOW_BOOK_TOKEN2");
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();
        dialogBookfallzwzxBinding.lyCustomDetail.setVisibility(View.INVISIBLE);
        Bitmap image = QrcodeUtil.generateQrcode(motionEvent.getQrcode1(), 300, 300);
        dialogBookfallzwzxBinding.imageZwzxQrocde1.setImageBitmap(image);
        dialogBookfallzwzxBinding.imageZwzxQrocde1.setPadding(15, 10, 15, 10);
        Bitmap image2 = QrcodeUtil.generateQrcode(motionEvent.getQrcode2(), 300, 300);
        dialogBookfallzwzxBinding.imageZwzxQrocde21.setImageBitmap(image);
        dialogBookfallzwzxBinding.imageZwzxQrocde22.setImageBitmap(image2);
        dialogBookfallzwzxBinding.imageZwzxQrocde21.setPadding(15, 10, 15, 10);
        dialogBookfallzwzxBinding.imageZwzxQrocde22.setPadding(15, 10, 15, 10);
        dialogBookfallzwzxBinding.txtDescription.setText(motionEvent.getDescription());
        dialogBookfallzwzxBinding.txtDescription.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallzwzxBinding.txtName.setText(motionEvent.getName());
        dialogBookfallzwzxBinding.txtName.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallzwzxBinding.txtAuthor.setText(motionEvent.getAuhtor());
        dialogBookfallzwzxBinding.txtAuthor.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor2));
        dialogBookfallzwzxBinding.txtDescriptiontitle.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        GlideLoadHelper.loadImage2(dialogBookfallzwzxBinding.imgCover, motionEvent.getCoverUrl());
        dialogBookfallzwzxBinding.imgCover.setPadding(50, 50, 50, 50);
        dialogBookfallzwzxBinding.imgCover.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_coverbg));
        dialogBookfallzwzxBinding.txtBookfallqrcode1.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallzwzxBinding.txtZwzxQrcode21.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallzwzxBinding.txtZwzxQrcode22.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallzwzxBinding.lyCustomGuidingUp.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_bookshelf));
        dialogBookfallzwzxBinding.btnRead.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_readclick));
        dialogBookfallzwzxBinding.btnRead.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            GlobalFunc.touchTimeForScreenSaver = System.currentTimeMillis();
            dialogBookfallzwzxBinding.lyCustomGuiding.setVisibility(View.INVISIBLE);
            dialogBookfallzwzxBinding.lyCustomDetail.setVisibility(View.VISIBLE);
            dialogBookfallzwzxBinding.lyCustomEpubview.setVisibility(View.VISIBLE);
            final RelativeLayout lyCustomEpubview = dialogBookfallzwzxBinding.lyCustomEpubview;
            needWaiting = true;
            {
              // Hides the reader pane and puts the web view at index 0 of lyCustomShow, where the
              // dismiss listener checks for a PlayX5Web2.
              dialogBookfallzwzxBinding.lyCustomEpubview.setVisibility(View.INVISIBLE);
              PlayX5Web2 playX5Web = new PlayX5Web2(getContext(), 1, motionEvent.getQrcode1());
              final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
              dialogBookfallzwzxBinding.lyCustomShow.addView(playX5Web, 0, lp);
            }
            // Repositions the dialog with the reading-view sizes once the web view is inserted.
            adjustDialog2(motionEvent, bookFallDialog);
          }
        });
        bookFallDialog = new MaterialDialog.Builder(context).customView(dialogBookfallzwzxBinding.getRoot(), false).autoDismiss(true).positiveText("                  ").title("").dismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            dialogBookfallzwzxBinding.lyCustomGuiding.setVisibility(View.VISIBLE);
            dialogBookfallzwzxBinding.lyCustomDetail.setVisibility(View.INVISIBLE);
            if (dialogBookfallzwzxBinding.lyCustomShow.getChildAt(0) instanceof PlayX5Web2) {
              dialogBookfallzwzxBinding.lyCustomShow.removeViewAt(0);
            }
            needWaiting = false;
          }
        }).build();

        //设置Dialog的背景颜色为透明
        bookFallDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout titleRl = (LinearLayout) bookFallDialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_titleFrame);
        titleRl.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_title));
        bookFallDialog.getView().setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_content1));
        setDialogMoveable(bookFallDialog);
        adjustDialog(motionEvent, bookFallDialog);
        bookFallDialog.show();
      }
    });

    // Embeds a PlayX5Web2 view straight away instead of using a MediaPlayer. Dismiss removes it
    // from lyListenframe and calls stop() on the instance this event created.
    Messenger.getDefault().register(this, "BookFallFragment_show_listen2", EpubClickEvent.class, new Consumer<EpubClickEvent>() {
      @Override
      public void call(EpubClickEvent motionEvent) {
        LogUtil.i("CustomArea", "receive SHOW_LISTEN_TOKEN2");
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();
        dialogBookfalllisten2Binding.txtDescription.setText(motionEvent.getDescription());
        Bitmap image = QrcodeUtil.generateQrcode(motionEvent.getQrcode1(), 300, 300);
        Bitmap image2 = QrcodeUtil.generateQrcode(motionEvent.getQrcode2(), 300, 300);
        dialogBookfalllisten2Binding.imageZwzxQrocde21.setImageBitmap(image);
        dialogBookfalllisten2Binding.imageZwzxQrocde21.setPadding(15, 10, 15, 10);
        dialogBookfalllisten2Binding.imageZwzxQrocde22.setImageBitmap(image2);
        dialogBookfalllisten2Binding.imageZwzxQrocde22.setPadding(15, 10, 15, 10);
        dialogBookfalllisten2Binding.txtDescriptiontitle.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalllisten2Binding.txtDescription.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalllisten2Binding.txtBookfallqrcode21.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfalllisten2Binding.txtBookfallqrcode22.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));

        // Inserted at index 0 on every event. The dismiss listener removes only index 0, and only
        // when it holds a PlayX5Web2.
        PlayX5Web2 playX5Web = new PlayX5Web2(getContext(), 1, motionEvent.getQrcode1());
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogBookfalllisten2Binding.lyListenframe.addView(playX5Web, 0, lp);
        bfListenDialog = new MaterialDialog.Builder(context).customView(dialogBookfalllisten2Binding.getRoot(), false).autoDismiss(true).positiveText("                  ").title("").dismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            if (dialogBookfalllisten2Binding.lyListenframe.getChildAt(0) instanceof PlayX5Web2) {
              dialogBookfalllisten2Binding.lyListenframe.removeViewAt(0);
            }
            playX5Web.stop();
            needWaiting = false;
          }
        }).backgroundColor(Color.parseColor(themeTitleColor)).build();

        //设置Dialog的背景颜色为透明
        bfListenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout titleRl = (LinearLayout) bfListenDialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_titleFrame);
        titleRl.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_title));
        bfListenDialog.getView().setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_content1));
        setDialogMoveable(bfListenDialog);
        adjustDialog(motionEvent, bfListenDialog);
        bfListenDialog.show();
      }
    });

    // Builds the music playlist dialog. MusicListManager plays listenPaths, MusicProgressManager
    // drives the bar, time and play button, and MusicSingleAdapter lists the names. Managers left
    // from an earlier event are torn down first.
    Messenger.getDefault().register(this, "BookFallFragment_show_music", EpubClickEvent.class, new Consumer<EpubClickEvent>() {
      @Override
      public void call(EpubClickEvent motionEvent) {
        LogUtil.i("CustomArea", "receive SHOW_MUSIC_TOKEN");
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();
        // A non-empty QR string is rendered locally. Otherwise an image is loaded from
        // getQrcodeDownload().
        if (motionEvent.getQrcode1() != null && !motionEvent.getQrcode1().equals("")) {
          Bitmap image = QrcodeUtil.generateQrcode(motionEvent.getQrcode1(), 300, 300);
          dialogBookfallmusicBinding.imageQrocde21.setImageBitmap(image);
        } else {
          GlideLoadHelper.loadImage2(dialogBookfallmusicBinding.imageQrocde21, motionEvent.getQrcodeDownload());
        }

        dialogBookfallmusicBinding.imageQrocde21.setPadding(15, 10, 15, 10);
        dialogBookfallmusicBinding.txtBookfallqrcode21.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        // An empty name falls back to the English name. getName() must not return null here.
        if (motionEvent.getName().equals("")) {
          dialogBookfallmusicBinding.txtName.setText(motionEvent.getEnName());
        } else {
          dialogBookfallmusicBinding.txtName.setText(motionEvent.getName());
        }
        dialogBookfallmusicBinding.txtName.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallmusicBinding.txtDescriptiontitle.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        dialogBookfallmusicBinding.txtPlayprogress.setTextColor(SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1));
        GlideLoadHelper.loadImage2(dialogBookfallmusicBinding.imgCover, motionEvent.getCoverUrl());
        dialogBookfallmusicBinding.imgCover.setScaleType(ImageView.ScaleType.FIT_XY);
        dialogBookfallmusicBinding.imgCoverdecor.setBackgroundResource(R.drawable.bookfall_dialog_coverdecor);
        dialogBookfallmusicBinding.btnPlaymp3.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_play));
        dialogBookfallmusicBinding.btnPlaymp3prev.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_prev));
        dialogBookfallmusicBinding.btnPlaymp3next.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_mp3_next));
        dialogBookfallmusicBinding.imgCoverdecor.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_coverdecor));
        dialogBookfallmusicBinding.seekbarPlayer.setThumb(SkinManager.getInstance().getDrawable(R.drawable.bookfall_seekbar_thumb2));
        dialogBookfallmusicBinding.seekbarPlayer.setProgressDrawable(SkinManager.getInstance().getDrawable(R.drawable.bookfall_seekbar_progress2));

        Log.i("Test20240911-3", "size " + motionEvent.getListenNames().length);
        //初始化
        {
          // Destroyed before the path checks, so an event whose files are missing still stops the
          // previous playlist.
          if (musicListManager != null) {
            musicListManager.destroy();
            musicListManager = null;
          }

          String[] listenPaths = motionEvent.getListenPaths();
          // Returning here or at the next check leaves the dialog unshown, although showTime
          // already blocks other events for a second.
          if (null == listenPaths) {
            return;
          }
          // Only the first path is checked for existence; the rest are passed on as given.
          if (!checkFile(listenPaths[0])) {
            return;
          }
          musicListManager = new MusicListManager();
          musicListManager.create(listenPaths);

          final MusicSingleAdapter musicSingleAdapter = new MusicSingleAdapter(context, motionEvent.getListenPaths(), motionEvent.getListenNames(), musicListManager.getHandler());
          // onChange is moved to the main looper before the adapter is touched, so the selection
          // update runs on the UI thread whatever thread reports it.
          musicListManager.setCallback(new MusicListManager.Callback() {
            @Override
            public void onChange(int pos, String name) {
              Log.i("Test20240911-1", "onchange " + pos + " " + name);
              new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                  musicSingleAdapter.updateBySelectedPos(pos);
                }
              });
            }
          });

          // The previous progress manager is stopped before a new one takes over the seek bar, so
          // two managers never update the same views.
          if (musicProgressManager != null) {
            musicProgressManager.stop();
            musicProgressManager = null;
          }
          musicProgressManager = new MusicProgressManager(dialogBookfallmusicBinding.seekbarPlayer, dialogBookfallmusicBinding.txtPlayprogress, dialogBookfallmusicBinding.btnPlaymp3, musicListManager);
          // Progress tracking starts before the list manager starts playing.
          musicProgressManager.start();
          musicListManager.start();

          dialogBookfallmusicBinding.btnPlaymp3.setClickable(true);
          dialogBookfallmusicBinding.btnPlaymp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Log.i("Test20240911-3", "btnmp3 click ");
              // A click does nothing until the button carries a bookfall_needplaymp3 tag, and this
              // handler sets none itself. When tagged, true restarts playback through the
              // manager's player wrapper, false pauses it, and the tag flips.
              Object obj = v.getTag(R.string.bookfall_needplaymp3);
              if (obj != null) {
                boolean needPlayMp3 = (boolean) obj;
                Log.i("Test20240911-3", "needPlayMp3 " + needPlayMp3);
                if (needPlayMp3) {
                  musicListManager.getMediaPlayerWrapper().restart();
                  v.setTag(R.string.bookfall_needplaymp3, false);
                } else {
                  musicListManager.getMediaPlayerWrapper().pause();
                  v.setTag(R.string.bookfall_needplaymp3, true);
                }
              }
            }
          });
          dialogBookfallmusicBinding.btnPlaymp3prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Log.i("Test20240911-3", "btnmp3Prev click ");
              // Prev and next delegate to the list manager. The selection highlight follows
              // through the onChange callback.
              musicListManager.playPrev();
            }
          });
          dialogBookfallmusicBinding.btnPlaymp3next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Log.i("Test20240911-3", "btnmp3Next click ");
              musicListManager.playNext();
            }
          });

          // The track list is a RecyclerView bound to the adapter created above.
          dialogBookfallmusicBinding.txtDescription.setAdapter(musicSingleAdapter);
          dialogBookfallmusicBinding.txtDescription.setLayoutManager(new LinearLayoutManager(getContext()));

          int txtColor = SkinManager.getInstance().getColor(R.color.bookfall_dialog_txtcolor1);
          // The scrollbar track and thumb reuse the skin text colour at alpha 0x33 and 0x99.
          dialogBookfallmusicBinding.lyScrollbar.setBackgroundColor(Color.argb(0x33, Color.red(txtColor), Color.green(txtColor), Color.blue(txtColor)));
          dialogBookfallmusicBinding.viewIndicator.setBackgroundColor(Color.argb(0x99, Color.red(txtColor), Color.green(txtColor), Color.blue(txtColor)));
          Log.i("Test20240912-1", "recycler height " + dialogBookfallmusicBinding.txtDescription.getHeight());

          dialogBookfallmusicBinding.txtDescription.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
              Log.i("Test20240912-1", "on scroll dx " + dx + " dy " + dy);
              // Sizes and places the thumb in proportion. With a 400 px track, range 2000, extent
              // 500 and offset 750, the thumb is 100 px tall and 150 px from the top. When the
              // whole list fits, range equals extent and the track is hidden.
              int totalHeight = recyclerView.computeVerticalScrollRange();
              int scrollY = recyclerView.computeVerticalScrollOffset();
              int screenHeight = recyclerView.computeVerticalScrollExtent();

              Log.i("Test20240912-1", "on scroll " + totalHeight + "  " + scrollY + "  " + screenHeight);

              int lyHeight = dialogBookfallmusicBinding.lyScrollbar.getMeasuredHeight();
              int indicatorHeight = (lyHeight * screenHeight) / totalHeight;
              int indicatorTop = (lyHeight * scrollY) / totalHeight;
              Log.i("Test20240912-1", "on scroll indicatorHeight " + indicatorHeight + "  indicatorTop" + indicatorTop);

              if (totalHeight == screenHeight) {
                dialogBookfallmusicBinding.lyScrollbar.setVisibility(View.INVISIBLE);
              } else {
                dialogBookfallmusicBinding.lyScrollbar.setVisibility(View.VISIBLE);
                dialogBookfallmusicBinding.viewIndicator.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, indicatorHeight));
                dialogBookfallmusicBinding.viewIndicator.setTranslationY(indicatorTop);
              }
            }
          });

          dialogBookfallmusicBinding.viewIndicator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
              // On press, the touch point minus half the thumb height is scaled from track pixels
              // to scroll-range units and passed to scrollToPosition.
              if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int totalHeight = dialogBookfallmusicBinding.txtDescription.computeVerticalScrollRange();
                int screenHeight = dialogBookfallmusicBinding.txtDescription.computeVerticalScrollExtent();
                int indicatorHeight = (dialogBookfallmusicBinding.lyScrollbar.getHeight() * screenHeight) / totalHeight;

                int offsetY = (int) event.getY() - (indicatorHeight / 2);
                int recyclerScrollY = (totalHeight * offsetY) / dialogBookfallmusicBinding.lyScrollbar.getHeight();

                dialogBookfallmusicBinding.txtDescription.scrollToPosition(recyclerScrollY);
                return true;
              }
              return false;
            }
          });
          // The music dialog is built once and reused for later events. Its dismiss listener
          // destroys whichever musicListManager is current, and its show listener returns the list
          // to the top.
          if (bfMusicDialog == null) {
            bfMusicDialog = new MaterialDialog.Builder(context)
                .customView(dialogBookfallmusicBinding.getRoot(), false)
                .autoDismiss(true)
                .positiveText("                  ")
                .title("")
                .dismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public void onDismiss(DialogInterface dialog) {
                    if (musicListManager != null) {
                      musicListManager.destroy();
                      musicListManager = null;
                    }
                  }
                })
                .showListener(new DialogInterface.OnShowListener() {
                  @Override
                  public void onShow(DialogInterface dialogInterface) {
                    dialogBookfallmusicBinding.txtDescription.scrollToPosition(0);
                  }
                })
                .backgroundColor(Color.parseColor(themeTitleColor)).build();
          }

          //设置Dialog的背景颜色为透明
          bfMusicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          LinearLayout titleRl = (LinearLayout) bfMusicDialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_titleFrame);
          titleRl.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_title));
          bfMusicDialog.getView().setBackground(SkinManager.getInstance().getDrawable(R.drawable.bookfall_dialog_content1));

          // Drag and placement are applied to the reused dialog on every event, so it opens beside
          // the latest tap.
          setDialogMoveable(bfMusicDialog);
          adjustDialog(motionEvent, bfMusicDialog);
          bfMusicDialog.show();
        }
      }
    });

    // Shows the entries of a raw ArrayList through BookfallStatisticsAdapter in a fixed 680x1050
    // px dialog. The dialog is built for each event and shares bfStatisticsDialog with the first
    // statistics handler.
    Messenger.getDefault().register(this, "BookFallFragment_show_statistics2", ArrayList.class, new Consumer<ArrayList>() {
      @Override
      public void call(ArrayList bookfallStatistics2s) {
        LogUtil.i("CustomArea", "receive SHOW_STATISTICS2_TOKEN");
        if (showTime != -1 && SystemClock.elapsedRealtime() - showTime <= 1000) {
          return;
        }
        showTime = SystemClock.elapsedRealtime();

        {
          // A new layout manager and adapter are attached on each event, replacing the previous
          // list.
          dialogBookfallstatistics2Binding.recyclerStatistic.setLayoutManager(new LinearLayoutManager(getContext()));
          BookfallStatisticsAdapter bookfallStatisticsAdapter = new BookfallStatisticsAdapter(getContext(), bookfallStatistics2s);
          Log.i("Test20240913", "show statistics2");
          dialogBookfallstatistics2Binding.recyclerStatistic.setAdapter(bookfallStatisticsAdapter);

          bfStatisticsDialog = new MaterialDialog.Builder(context)
              .customView(dialogBookfallstatistics2Binding.getRoot(), false)
              .autoDismiss(true)
              .positiveText("                  ")
              .build();
        }

        //设置Dialog的背景颜色为透明
        bfStatisticsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bfStatisticsDialog.getView().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bfStatisticsDialog.getWindow().setLayout(680, 1050);
        bfStatisticsDialog.show();
      }
    });

  }

  @Override
  public void onResume() {
    super.onResume();
    Log.i("Test20240328", "bookfall fragment resume");
  }

  @Override
  public void onPause() {
    super.onPause();
    Log.i("Test20240328", "bookfall fragment pause");
  }

  /**
   * Releases in reverse order of setup: the helper's service, every bus handler registered with
   * this fragment as owner, then DataService if it was bound. getActivity() must still return the
   * activity here.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.i("Test20240328", "bookfall fragment destroy");
    if (fbReaderHelper != null) {
      fbReaderHelper.unBind();
    }
    Messenger.getDefault().unregister(this);
    if (isBind) {
      getActivity().unbindService(DataConnection);
    }
  }

  @Override
  public void setWindowTitle(String s) {

  }

  @Override
  public void showErrorMessage(String resourceKey) {

  }

  @Override
  public void showErrorMessage(String resourceKey, String parameter) {

  }

  @Override
  public void processException(Exception e) {

  }

  /**
   * With a placed dialog, the progress indicator is centred on that dialog: its width is the
   * dialog's shorter side minus 100 and its height is 120. Example: a 980x980 dialog at 50,50 on a
   * 1920 px wide screen gives scale 880/1920, width 880, centre 540,540 and origin 100,480.
   */
  @Override
  public ZLApplication.SynchronousExecutor createExecutor(String s) {
    if (focusDialog != null && focusDialog.getWindow() != null) {
      WindowManager.LayoutParams wlp = focusDialog.getWindow().getAttributes();
      int dialogWidth = focusDialog.getWindow().getDecorView().getWidth();
      int dialogHeight = focusDialog.getWindow().getDecorView().getHeight();

      int screenWidth = getResources().getDisplayMetrics().widthPixels;
      int screenHeight = getResources().getDisplayMetrics().heightPixels;
      Log.i("Test20260710", "dialogWidth = " + dialogWidth + ", dialogHeight = " + dialogHeight);
      float progressbar_scale = (float) (Math.min(dialogWidth, dialogHeight) - 100) / (float) (getResources().getDisplayMetrics().widthPixels);
      int progressbar_width = (int) ((float) (getResources().getDisplayMetrics().widthPixels) * progressbar_scale);
      int progressbar_height = 120;
      Log.i("Test20260710", "progressWidth = " + progressbar_width + ", progressHeight = " + progressbar_height);
      int centerX = wlp.x + dialogWidth / 2;
      int centerY = wlp.y + dialogHeight / 2;
      // A dialog at least as tall as the screen is centred on half its own height, ignoring its y.
      if (dialogHeight >= screenHeight) {
        centerY = dialogHeight / 2;
      }
      Log.i("Test20260710", "centerX = " + centerX + ", centerY = " + centerY);
      Log.i("Test20260710", "focusParams.x = " + wlp.x + ", focusParams.y = " + wlp.y);
      int fixedX = centerX - progressbar_width / 2;
      int fixedY = centerY - 60;
      Log.i("Test20260710", "progressX = " + fixedX + ", progressY = " + fixedY);
      return UIUtil.createExecutor(getActivity(), s, progressbar_scale, wlp.gravity, fixedX, fixedY);
    }
    // Without a placed dialog, FBReader's default executor is used.
    return UIUtil.createExecutor(getActivity(), s);
  }

  @Override
  public ZLViewWidget getViewWidget() {
    // Returns the reader widget from the current mode's reader layout; it is null when epubMode is
    // neither 1 nor 2.
    return myMainView;
  }

  @Override
  public void close() {

  }

  @Override
  public int getBatteryLevel() {
    // Reports a constant 0 to FBReader.
    return 0;
  }


  /**
   * Always returns false, so a back-turn is never intercepted.
   */
  public boolean onTurnBackIntercept(boolean paramBoolean) {
    if (paramBoolean) {
      myFBReaderApp.BookTextView.getEndCursor().getParagraphCursor().isEndOfSection();
    }
    return false;
  }

  /**
   * Shows the TOC panel and fills the adapter from the book's top-level TOC entries, but only
   * while the adapter is empty. It then highlights the current entry. initViewPager must have
   * created the adapter, and a null or empty TOC leaves the list as it was.
   */
  public void showTOC() {
    if (tocRL != null) {
      tocRL.setVisibility(View.VISIBLE);
    }

    List<TOCTree> list = fbReaderHelper.getBookTOCTree().subtrees();
    if (list != null && list.size() > 0) {
      int size = adapter.getData().size();
      if (size <= 0) {
        adapter.setNewData(list);
      }
    }

    adapter.setSelectItem(fbReaderHelper.getCurTOCTree());
  }

  public void hideTOC() {
    if (tocRL != null) {
      tocRL.setVisibility(View.INVISIBLE);
    }
  }

  public void navigate() {

  }

  /**
   * Marks the region in the text view, then repaints the widget so the outline appears.
   */
  public void outlineRegion(ZLTextRegion.Soul soul) {
    myFBReaderApp.getTextView().outlineRegion(soul);
    myFBReaderApp.getViewWidget().repaint();
  }

  /**
   * Stores the bookmark under BOOK_MARKER in markerFragment's existing arguments and shows it
   * through FragmentUtils. markerFragment must be set and must already have an argument bundle.
   */
  public void showMarker(Bookmark bookmark) {
    Bundle bundle = markerFragment.getArguments();
    bundle.putParcelable("BOOK_MARKER", bookmark);
    markerFragment.setArguments(bundle);
    FragmentUtils.show(markerFragment);
  }

  public void hideMarker() {
    FragmentUtils.hide(markerFragment);
  }

  /**
   * Reached through the SHOW_MENU action. It only toggles visibility, which the null check allows
   * for modes without a reader layout.
   */
  public void showMenu() {
    if (menuRL != null) {
      menuRL.setVisibility(View.VISIBLE);
    }
  }

  public void hideMenu() {
    if (menuRL != null) {
      menuRL.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void refresh() {

  }

  public void showSelectionPanel() {
  }

  public void hideSelectionPanel() {
  }

  public void showToast(SuperActivityToast superActivityToast) {

  }

  public void hideToast() {

  }

  public boolean isToastShown() {
    return false;
  }

  /**
   * Binds the reader menu controls. Each call replaces the previous listeners, so running it on
   * every book open does not stack handlers.
   */
  private void initListener() {
    //  顶部菜单目录点击事件
    txtCatalogs.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Hides the menu before showing the TOC, both through actions registered in
        // onActivityCreated.
        ZLApplication.Instance().runAction("HIDE_MENU");
        ZLApplication.Instance().runAction("SHOW_TOC");
      }
    });

    layoutEmpty1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ZLApplication.Instance().runAction("HIDE_MENU");
      }
    });

    //  顶部菜单字体减点击事件
    txtFontSizeSmaller.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Example: a font of 32 becomes 30 with an indent of 60. No lower bound is applied.
        int curSize = fbReaderHelper.getFontSize();
        curSize -= 2;
        txtFontSize.setText("" + curSize);
        fbReaderHelper.setFontSize(curSize);
        fbReaderHelper.setTextFirstLineIndent(curSize * 2);
      }
    });

    //  顶部菜单字体加点击事件
    txtFontSizeBigger.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A font of 32 becomes 34 with an indent of 68, and the label shows the new size.
        int curSize = fbReaderHelper.getFontSize();
        curSize += 2;
        txtFontSize.setText("" + curSize);
        fbReaderHelper.setFontSize(curSize);
        fbReaderHelper.setTextFirstLineIndent(curSize * 2);
      }
    });

    //  背景颜色点击事件
    radioCFCFCF.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The style keys written here must match those compared in initSetValue, including the
        // first key's lowercase spelling. Otherwise the radio state is not restored.
        fbReaderHelper.setColorStyle("color_cfcfcf");
      }
    });
    radioC9BFAF.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fbReaderHelper.setColorStyle("COLOR_C9BFAF");
      }
    });
    radioBFA875.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fbReaderHelper.setColorStyle("COLOR_BFA875");
      }
    });
    radio8AB990.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fbReaderHelper.setColorStyle("COLOR_8AB990");
      }
    });
    radio294867.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fbReaderHelper.setColorStyle("COLOR_294867");
      }
    });
    radio59473F.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fbReaderHelper.setColorStyle("COLOR_59473F");
      }
    });

    //  翻页模式点击事件
    txtAnimCurl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Each animation button sets the page-turn animation through the helper and shows a short
        // toast, centred on screen, naming the new mode.
        fbReaderHelper.setSlideAnim(ZLViewEnums.Animation.curl);
        Toast toast = Toast.makeText(getActivity(), "切换为仿真动画模式", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
      }
    });

    //  翻页模式点击事件
    txtAnimShift.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fbReaderHelper.setSlideAnim(ZLViewEnums.Animation.shift);
        Toast toast = Toast.makeText(getActivity(), "切换为移动动画模式", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
      }
    });

    //  翻页模式点击事件
    txtAnimSlideOldStyle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fbReaderHelper.setSlideAnim(ZLViewEnums.Animation.slideOldStyle);
        Toast toast = Toast.makeText(getActivity(), "切换为视差滑动模式", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
      }
    });

    //  翻页模式点击事件
    txtAnimNone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fbReaderHelper.setSlideAnim(ZLViewEnums.Animation.none);
        Toast toast = Toast.makeText(getActivity(), "切换为无动画模式", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
      }
    });
  }

  /**
   * Called from the helper's bind callback. It puts the font size into the label and checks the
   * radio whose key equals the stored colour style. An unknown or null style checks none.
   */
  private void initSetValue() {
    //  顶部菜单字体
    txtFontSize.setText("" + fbReaderHelper.getFontSize());

    //  顶部菜单背景颜色
    String backgroundColor = fbReaderHelper.getColorStyle();
    if ("color_cfcfcf".equals(backgroundColor)) {
      radioCFCFCF.setChecked(true);
    } else if ("COLOR_C9BFAF".equals(backgroundColor)) {
      radioC9BFAF.setChecked(true);
    } else if ("COLOR_BFA875".equals(backgroundColor)) {
      radioBFA875.setChecked(true);
    } else if ("COLOR_8AB990".equals(backgroundColor)) {
      radio8AB990.setChecked(true);
    } else if ("COLOR_294867".equals(backgroundColor)) {
      radio294867.setChecked(true);
    } else if ("COLOR_59473F".equals(backgroundColor)) {
      radio59473F.setChecked(true);
    }
  }

  /**
   * Tapping the empty area beside the TOC runs the HIDE_TOC action registered in
   * onActivityCreated.
   */
  public void initEmpty() {
    //  目录和书签的空白区域点击事件
    layoutEmpty2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ZLApplication.Instance().runAction("HIDE_TOC");
      }
    });
  }

  /**
   * Creates a single tab. Selecting it sets viewPager's current item to that index without
   * animation.
   */
  public void initTabLayout() {
    //  目录和书签tabLayout
    String[] data = new String[]{"章节"};
    tabLayout.setTabData(SimpleTabEntry.asList(data));
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        viewPager.setCurrentItem(position, false);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
  }

  /**
   * Creates a new CatalogsAdapter with no data, so showTOC fills it again on its next call.
   * Tapping an entry opens the book at that TOC node and hides the TOC panel.
   */
  private void initViewPager() {
    adapter = new CatalogsAdapter(null);
    adapter.closeLoadAnimation();
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TOCTree bean = (TOCTree) adapter.getItem(position);
        fbReaderHelper.openBookTo(bean);
        hideTOC();
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
  }
}
