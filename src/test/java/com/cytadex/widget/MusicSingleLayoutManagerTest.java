package com.cytadex.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stacked list: every item laid out one under the other from the top, again on each layout pass.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class MusicSingleLayoutManagerTest {

    @Test
    public void itemsAreStackedFromTheTop() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new MusicSingleLayoutManager());
        list.setAdapter(rows(new int[]{3}));
        layOut(list);

        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(i * 60, list.getChildAt(i).getTop());
            assertEquals(i * 60 + 60, list.getChildAt(i).getBottom());
        }
    }

    @Test
    public void itemsThatArriveAfterAnEmptyLayoutAreShown() {
        int[] count = {0};
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new MusicSingleLayoutManager());
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows(count);
        list.setAdapter(adapter);
        layOut(list);

        // the list's data arrives after the first, empty layout
        count[0] = 2;
        adapter.notifyDataSetChanged();
        layOut(list);

        assertEquals(2, list.getChildCount());
        assertEquals(60, list.getChildAt(1).getTop());
    }

    @Test
    public void anEmptyListScrollsByNothing() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new MusicSingleLayoutManager());
        list.setAdapter(rows(new int[]{0}));
        layOut(list);

        list.scrollBy(0, 50);
        list.scrollBy(0, -50);

        assertEquals(0, list.getChildCount());
    }

    /** count[0] rows of 400 x 60. */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> rows(int[] count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(400, 60));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count[0];
            }
        };
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);
    }
}
