package com.cytadex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.ActivityMainBinding;
import com.cytadex.model.PlayModel;
import com.cytadex.stand.MiniHttp;
import com.cytadex.viewmodel.AreaViewModel;
import com.telsaza.livestream.LiveFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * The office-document area (type 10) and the stream area (type 9 with an m3u8 link) as
 * MainActivity.createAreas builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDocumentStreamTest {

  private MainActivity activity;
  private RelativeLayout layoutPlay;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    ActivityMainBinding main = DataBindingUtil.getBinding(content);
    layoutPlay = main.includePlay.layoutPlay;
  }

  private static AreaViewModel area(int type) {
    AreaViewModel areaVM = new AreaViewModel();
    areaVM.areaType = type;
    areaVM.l = "0";
    areaVM.t = "0";
    areaVM.w = "800";
    areaVM.h = "600";
    return areaVM;
  }

  @Test
  public void documentAreaShowsTheDownloadedDocumentAndGoesAwayWhenClosed() throws Exception {
    byte[] text = "会议通知\nRoom 3, 14:00".getBytes(StandardCharsets.UTF_8);
    try (MiniHttp server = new MiniHttp(0, r -> "/docs/notice.txt".equals(r.path)
        ? new MiniHttp.Response(200, "text/plain", text) : MiniHttp.Response.status(404))) {
      AreaViewModel areaVM = area(10);
      PlayModel model = new PlayModel();
      model.setPath("http://127.0.0.1:" + server.port() + "/docs/notice.txt");
      areaVM.playModelList = Collections.singletonList(model);
      activity.createAreas(areaVM);
      FrameLayout document = (FrameLayout) layoutPlay.getChildAt(layoutPlay.getChildCount() - 1);

      long end = System.currentTimeMillis() + 30000;
      while (document.getChildCount() == 0 && System.currentTimeMillis() < end) {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
      }
      TextView shown = (TextView) ((ScrollView) document.getChildAt(0)).getChildAt(0);
      assertEquals("会议通知\nRoom 3, 14:00", shown.getText().toString());

      // the engine's close button calls back 1010, on which MainActivity removes the area
      document.getChildAt(1).performClick();
      assertEquals(-1, layoutPlay.indexOfChild(document));
    }
  }

  @Test
  public void streamAreaPlaysItsUrlInTheLiveFragment() {
    String url = "http://127.0.0.1:8935/live/hall.m3u8";
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
    AreaViewModel areaVM = area(9);
    areaVM.linkUrl = url;
    activity.createAreas(areaVM);
    shadowOf(Looper.getMainLooper()).idle();

    LiveFragment live = (LiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_livestream);
    assertEquals(url, live.streamURL);
    // the player starts on the fragment's first layout
    cn.nodemedia.NodePlayer player = ReflectionHelpers.getField(live, "nodePlayer");
    assertEquals(url, player.getInputUrl());
    assertTrue(player.isPlaying());
  }
}
