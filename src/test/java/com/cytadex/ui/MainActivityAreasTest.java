package com.cytadex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.databinding.DataBindingUtil;

import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.ActivityMainBinding;
import com.cytadex.protobuf.BaBiReq;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.viewmodel.AreaViewModel;
import com.cytadex.widget.PlayChargeMenu;
import com.google.protobuf.Any;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A task template with one area of each kind that MainActivity builds from a play_* layout:
 * PlayManager parses it into area models and MainActivity.createAreas adds each area to the play
 * layout (clock styled by its binding, book-fall shelves with the detail container, charging menu,
 * elevator information, price board columns).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAreasTest {

  private static TaskRes.Area.Builder area(int type) {
    return TaskRes.Area.newBuilder().setTypeValue(type).setL("0").setT("0").setW("1920").setH("1080");
  }

  private static boolean holds(ViewGroup group, Class<?> type) {
    for (int i = 0; i < group.getChildCount(); i++) {
      if (type.isInstance(group.getChildAt(i))) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void createsEachAreaOfATemplate() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    ActivityMainBinding main = DataBindingUtil.getBinding(content);
    RelativeLayout layoutPlay = main.includePlay.layoutPlay;

    TaskRes.Template template = TaskRes.Template.newBuilder()
        .addArea(area(4).setFontSize("30px").setColor("#FF0000FF").setBackgroundColor("#00000000")
            .setFontFormat("HH:mm:ss"))
        .addArea(area(11).setDirection("0").setFlowing("3").setFallCount("3").setFSpace("5")
            .setFRadio("1").setFAlign("1").setFSpeed("50"))
        .addArea(area(15))
        .addArea(area(17))
        .addArea(area(26).setCustom(Any.pack(BaBiReq.BaBi.getDefaultInstance())))
        .build();
    for (AreaViewModel areaVM : PlayManager.getInstance().parseTemplate(template, System.currentTimeMillis())) {
      activity.createAreas(areaVM);
    }
    shadowOf(Looper.getMainLooper()).idle();

    // clock: the binding applies the area's colour (#RRGGBBAA from the server) and format
    TextClock clock = null;
    for (int i = 0; i < layoutPlay.getChildCount(); i++) {
      if (layoutPlay.getChildAt(i) instanceof TextClock) {
        clock = (TextClock) layoutPlay.getChildAt(i);
      }
    }
    assertNotNull(clock);
    assertEquals("HH:mm:ss", clock.getFormat24Hour().toString());
    assertEquals(Color.RED, clock.getCurrentTextColor());
    assertNull(clock.getTag());

    // book-fall shelves (type 11) with the detail fragment in its container
    assertNotNull(layoutPlay.findViewById(R.id.ly_bookfall));
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_bookfall_detail) instanceof BookFallFragment);

    assertTrue(holds(layoutPlay, PlayChargeMenu.class));
    assertNotNull(layoutPlay.findViewById(R.id.recycler_jgj_basicinfo));
    assertNotNull(layoutPlay.findViewById(R.id.ly_categories));
  }
}
