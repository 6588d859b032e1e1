package com.cytadex.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cytadex.model.zybb.ZybbCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** A ZYBB price category's box: its width from the board's parameters, its height from its parent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class PlayZybbCategoryTest {

    @Test
    public void aCategoryTakesTheHeightItsParentGives() {
        ZybbCategory fruit = new ZybbCategory();
        fruit.setProducts(new ArrayList<>());
        PlayZybbCategory category = new PlayZybbCategory(RuntimeEnvironment.getApplication(), 0, fruit,
                new int[]{300, 200, 0, 0, 20, 40});

        category.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        assertEquals(320, category.getMeasuredWidth());
        assertEquals(400, category.getMeasuredHeight());
    }
}
