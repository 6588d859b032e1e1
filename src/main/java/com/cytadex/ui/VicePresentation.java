/*
 * Shows play areas full screen on a secondary display, driven by the shared list viceAreas.
 * onStart hands that list to PlayManager and listens to it. Each inserted area is posted to the
 * layout's queue and built by createAreas, which adds its view layers and keeps its
 * PlayViceVideoSwitch in playViceVideoSwitches. When removals leave the list empty, or the
 * presentation stops, cleanAreas stops every player and switch and then removes all views.
 * relativeLayout and handler are set in onCreate, before onStart registers the listener that uses
 * them.
 */
package com.cytadex.ui;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.PresentationViceBinding;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.viewmodel.AreaViewModel;
import com.cytadex.widget.PlayImage;
import com.cytadex.widget.PlayImage2;
import com.cytadex.widget.PlaySubtitle;
import com.cytadex.widget.PlayViceVideoSwitch;
import com.cytadex.widget.PlayVideo;
import com.cytadex.widget.PlayWeatherSVG2;
import com.cytadex.widget.PlayX5Web;

import java.util.ArrayList;
import java.util.List;

public class VicePresentation extends Presentation {

  private RelativeLayout relativeLayout;
  /**
   * Handed to PlayManager in onStart; this presentation reacts only to insertions into it and to
   * it becoming empty.
   */
  public ObservableArrayList<AreaViewModel> viceAreas = new ObservableArrayList<>();
  /**
   * Bound to the main looper so that cleanAreas, posted from the removal callback, runs on the UI
   * thread whichever thread changed the list.
   */
  private Handler handler;
  private PresentationViceBinding presentationViceBinding;

  public VicePresentation(Context outerContext, Display display) {
    super(outerContext, display);

    // getRealMetrics gives the full physical size of the secondary display, including space used
    // by system decorations.
    DisplayMetrics metricsFull = new DisplayMetrics();
    display.getRealMetrics(metricsFull);
    width = metricsFull.widthPixels;
    height = metricsFull.heightPixels;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    LogUtil.i("Temp", "Vice onCreate");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.presentation_vice);
    relativeLayout = findViewById(R.id.layout_play);
    handler = new Handler(Looper.getMainLooper());
  }

  @Override
  protected void onStart() {
    LogUtil.i("Temp", "Vice onStart");
    super.onStart();

    PlayManager.getInstance().setViceAreas(viceAreas);
    // Items already in the list when the listener is added fire no insert callback, so they get no
    // views.
    viceAreas.addOnListChangedCallback(onListChangedCallback);
  }

  @Override
  protected void onStop() {
    LogUtil.i("Temp", "Vice onStop");
    super.onStop();

    // The listener is removed before cleanAreas so that new inserts stop posting areas onto a
    // layout that is being emptied.
    viceAreas.removeOnListChangedCallback(onListChangedCallback);
    cleanAreas();
  }

  private ObservableList.OnListChangedCallback<? extends ObservableList<AreaViewModel>> onListChangedCallback = new ObservableList.OnListChangedCallback<ObservableList<AreaViewModel>>() {
    // Whole-list changes, in-place replacements and moves are ignored here, so views already built
    // stay as they are.
    @Override
    public void onChanged(ObservableList<AreaViewModel> sender) {
    }

    @Override
    public void onItemRangeChanged(ObservableList<AreaViewModel> sender, int positionStart, int itemCount) {
    }

    @Override
    public void onItemRangeInserted(ObservableList<AreaViewModel> sender, int positionStart, int itemCount) {
      LogUtil.i("Temp", "vice onItemRangeInserted" + sender.toString());
      // The inserted items are the range [positionStart, positionStart + itemCount), so
      // positionStart 2 with itemCount 3 builds the areas at indices 2, 3 and 4, in that order.
      for (int i = positionStart; i < positionStart + itemCount; i++) {
        AreaViewModel area = sender.get(i);
        if (relativeLayout != null) {
          // Building is posted to the layout's queue, so views are added on the UI thread after
          // the current pass; an insert that arrives while the layout is null is dropped, not
          // queued.
          relativeLayout.post(new Runnable() {
            @Override public void run() {
              createAreas(area);
            }
          });
        }
      }
    }

    @Override
    public void onItemRangeMoved(ObservableList<AreaViewModel> sender, int fromPosition, int toPosition, int itemCount) {
    }

    @Override
    public void onItemRangeRemoved(ObservableList<AreaViewModel> sender, int positionStart, int itemCount) {
      // Only a removal that leaves the list empty clears the screen. Removing one of three areas
      // leaves two, so nothing happens and the removed area's views stay.
      // ObservableArrayList.clear reports as such a removal.
      if (sender == null || sender.size() == 0) {
        handler.post(new Runnable() {
          @Override public void run() {
            cleanAreas();
          }
        });
      }
    }
  };

  private int width;
  private int height;

  public void createAreas(AreaViewModel areaViewModel) {
    if (areaViewModel == null) {
      return;
    }
    LogUtil.i("Temp", "vice receive " + areaViewModel.areaType);
    // Any position or size that came with the area is overwritten: it is stretched over the whole
    // layout, with left and top set to 0 and width and height stored as strings.
    RelativeLayout.LayoutParams layoutParams = CommonUtil.composeLayoutFullScreen(relativeLayout);
    areaViewModel.h = String.valueOf(layoutParams.height);
    areaViewModel.w = String.valueOf(layoutParams.width);
    areaViewModel.l = String.valueOf(0);
    areaViewModel.t = String.valueOf(0);
    Log.i("Test20240423", relativeLayout.toString() + " " + layoutParams.height + " " +layoutParams.width);
    // Only areaType -4 builds views. Any other type still has its geometry overwritten but adds
    // nothing to the screen.
    if (areaViewModel.areaType == -4) {
      PlayImage2 playImage2 = new PlayImage2(getContext(), areaViewModel, 1);
      TextureView videoView = new TextureView(getContext());
      ImageView imageView = new ImageView(getContext());
      // Add order sets stacking: the TextureView is at the bottom, PlayImage2 is in the middle and
      // the ImageView is on top. All three share one LayoutParams object.
      relativeLayout.addView(videoView, layoutParams);
      relativeLayout.addView(playImage2, layoutParams);
      relativeLayout.addView(imageView, layoutParams);
      // Every switch is kept so that cleanAreas can stop all of them, not only the latest one.
      playViceVideoSwitch = new PlayViceVideoSwitch(getContext(), areaViewModel, playImage2, videoView, imageView);
      playViceVideoSwitches.add(playViceVideoSwitch);
      LogUtil.i("Play", "MainActivity： add area vice");
    }
  }

  private PlayVideo playVideo;
  private PlayImage playImage;
  private PlayViceVideoSwitch playViceVideoSwitch;
  private final List<PlayViceVideoSwitch> playViceVideoSwitches = new ArrayList<>();
  /**
   * 停止所有分区的播放，清理全部的内容列表
   */
  private void cleanAreas() {
    LogUtil.i("PlayDetail", "vice clean areas");
    // A child that matches none of these player types, such as the plain TextureView and ImageView
    // layers, is not stopped, only removed below.
    for (int i = 0; i < relativeLayout.getChildCount(); i++) {
      View view = relativeLayout.getChildAt(i);
      if (view instanceof PlayVideo) {
        ((PlayVideo) view).stop();
      }
      if (view instanceof PlayX5Web) {
        ((PlayX5Web) view).stop();
      }
      if (view instanceof PlayWeatherSVG2) {
        ((PlayWeatherSVG2) view).stop();
      }
      if (view instanceof PlaySubtitle) {
        ((PlaySubtitle) view).stop();
      }
      if (view instanceof PlayImage) {
        ((PlayImage) view).stop();
      }
    }

    // The switches are not child views, so the loop above cannot reach them; they are stopped separately.
    for (PlayViceVideoSwitch videoSwitch : playViceVideoSwitches) {
      videoSwitch.stop();
    }
    // Clearing the list means a later clean does not stop these switches again, and the list does
    // not grow across stop and start cycles.
    playViceVideoSwitches.clear();
    // Removal comes last so that every player is stopped while still attached; afterwards
    // createAreas starts from an empty layout.
    relativeLayout.removeAllViews();
  }
}
