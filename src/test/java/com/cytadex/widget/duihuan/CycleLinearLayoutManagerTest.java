package com.cytadex.widget.duihuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cycling list: a pull past its first item moves the items with it, the last one coming round to the top. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class CycleLinearLayoutManagerTest {

    @Test
    public void pullPastTheTopMovesTheItemsAndCyclesTheLast() {
        RecyclerView list = list(3, 300);
        CycleLinearLayoutManager layout = (CycleLinearLayoutManager) list.getLayoutManager();

        // three items of 100 fill the list; pulled down by 150, item 2 comes round above item 0
        list.scrollBy(0, -150);
        int[] tops = new int[3];
        for (int i = 0; i < layout.getChildCount(); i++) {
            tops[layout.getPosition(layout.getChildAt(i))] = layout.getDecoratedTop(layout.getChildAt(i));
        }
        assertEquals(2, layout.getPosition(layout.getChildAt(0)));
        assertEquals(50, tops[2]);
        assertEquals(150, tops[0]);
        assertEquals(250, tops[1]);
    }

    @Test
    public void aPushPastTheEndOfAnItemTallerThanTheListCyclesThatItem() {
        RecyclerView list = list(2, 80);
        CycleLinearLayoutManager layout = (CycleLinearLayoutManager) list.getLayoutManager();

        // two items of 100 in a list of 80: at the end item 1 alone is attached, from -20 to 80;
        // pushed on by 150, it comes round below its own bottom
        list.scrollBy(0, 150);
        list.scrollBy(0, 150);
        assertEquals(1, layout.getChildCount());
        assertEquals(1, layout.getPosition(layout.getChildAt(0)));
        assertEquals(-70, layout.getDecoratedTop(layout.getChildAt(0)));
    }

    @Test
    public void aStopPastHalfAnItemAlignsTheNextItemWithTheTop() {
        RecyclerView list = list(10, 300);
        CycleLinearLayoutManager layout = (CycleLinearLayoutManager) list.getLayoutManager();

        // ten items of 100, scrolled by 60, then the scroll stops
        list.scrollBy(0, 60);
        layout.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, layout.getDecoratedTop(layout.findViewByPosition(1)));
        assertEquals(300, layout.getDecoratedBottom(layout.findViewByPosition(3)));
    }

    /** A cycling list of count items, height px tall, laid out. */
    private static RecyclerView list(int count, int height) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new CycleLinearLayoutManager(activity));
        list.setAdapter(items(count));
        activity.setContentView(list, new ViewGroup.LayoutParams(200, height));
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** count items of 100 px each. */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> items(int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }
}
