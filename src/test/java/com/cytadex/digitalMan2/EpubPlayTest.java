package com.cytadex.digitalMan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.cytadex.brplay.R;

import org.geometerplus.android.fbreader.FBReaderApplication;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.FBView;
import org.geometerplus.fbreader.fbreader.TestEpub;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The digital human's e-book player: ready (code 10) once set up, the book opened in its widget;
 * the speaker button reads the page (code 3); the spoken fragment highlights its paragraph; a
 * page turn clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class EpubPlayTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void readsPageAndHighlightsSpokenParagraph() throws Exception {
    File epub = TestEpub.write(folder.newFile("book.epub"), true);
    FBReaderApplication.init(RuntimeEnvironment.getApplication());
    FBReaderApp reader = (FBReaderApp) FBReaderApp.Instance();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    RelativeLayout lay = new RelativeLayout(activity);
    activity.setContentView(lay);
    final List<Integer> codes = new ArrayList<>();
    final String[] spoken = {null};
    epubPlay player = new epubPlay(true, activity, activity, epub.getAbsolutePath(), lay, "book", 1280, 800, true,
        new msgShow.epubSndSta(), 0, (txt, type, obj) -> {
          codes.add(type);
          if (type == 3) {
            spoken[0] = txt;
          }
        });
    assertTrue(codes.contains(10));
    for (int i = 0; i < 1000 && reader.Model == null; i++) {
      Thread.sleep(10);
      idle();
    }
    idle();
    assertNotNull(reader.Model);
    FBView view = reader.getTextView();
    assertEquals(18, view.getFontSize());
    ((View) reader.getViewWidget()).layout(0, 0, 800, 600);

    lay.findViewById(R.id.spk_icon).performClick();
    assertTrue(spoken[0], spoken[0].startsWith("第一章开始\nThequickbrownfox"));

    ArrayList<ArrayList<String>> fragments = new ArrayList<>();
    fragments.add(new ArrayList<>(Arrays.asList("第一章开始")));
    fragments.add(new ArrayList<>(Arrays.asList("Thequickbrownfoxjumps", "overthelazydogagainandagain.")));
    player.setFrag(new int[100], fragments);
    player.setFragStr("overthelazydogagainandagain.", 0);
    idle();
    assertTrue(view.isHighlighted(1));
    assertFalse(view.isHighlighted(0));

    // the page goes to speech as the remote digital human sends it: a long line split at its periods, none left out
    final List<String> sent = new ArrayList<>();
    ArrayList<ArrayList<String>> pieces = new ArrayList<>();
    dmTools.txt2TssEvt(spoken[0], new WebSocketClient(URI.create("ws://127.0.0.1:1")) {
      public void send(String text) { sent.add(text); }
      public void onOpen(ServerHandshake h) { }
      public void onMessage(String m) { }
      public void onClose(int code, String reason, boolean remote) { }
      public void onError(Exception e) { }
    }, new int[100], pieces);
    assertEquals(spoken[0].split("\n").length, pieces.size());
    assertTrue(sent.get(1), sent.get(1).contains("\"text\":\"Thequickbrownfoxjumpsoverthelazydogagainandagain\""));

    int page = view.pagePosition().Current;
    player.doPgPreNxt(1);
    assertEquals(page + 1, view.pagePosition().Current);
    assertFalse(view.isHighlighted(1));

    player.stopEpub();
    assertEquals(View.GONE, lay.getVisibility());
  }
}
