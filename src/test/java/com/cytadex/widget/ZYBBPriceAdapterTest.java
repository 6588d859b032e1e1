package com.cytadex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The price board's columns: a column's rows show its category's products.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ZYBBPriceAdapterTest {

    private static Map<String, Object> column(int products) {
        Map<String, Object> category = new HashMap<>();
        category.put("name", "Fruit");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= products; i++) {
            Map<String, Object> product = new HashMap<>();
            product.put("name", "F" + i);
            product.put("price", 10.0 + i);
            list.add(product);
        }
        Map<String, Object> column = new HashMap<>();
        column.put("category", category);
        column.put("products", list);
        return column;
    }

    @Test
    public void aRecycledColumnShowsOnlyItsOwnProducts() {
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(column(6));
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication(), LinearLayoutManager.HORIZONTAL, false));
        ZYBBPriceAdapter adapter = new ZYBBPriceAdapter(RuntimeEnvironment.getApplication(), data, 300, 600);
        ZYBBPriceAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("F6", holder.goodName6Txt.getText().toString());

        // the same column with a product fewer, bound again to the same holder
        data.set(0, column(5));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("F5", holder.goodName5Txt.getText().toString());
        assertEquals("", holder.goodName6Txt.getText().toString().trim());
        assertEquals("", holder.goodPrice6Txt.getText().toString().trim());
        assertEquals(View.INVISIBLE, holder.goodMark6Txt.getVisibility());
    }

    @Test
    public void aRecycledPictureColumnKeepsNothingOfItsLastProduct() {
        Map<String, Object> first = column(1);
        Map<String, Object> product = ((List<Map<String, Object>>) first.get("products")).get(0);
        product.put("spec", "500g");
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(first);
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication(), LinearLayoutManager.HORIZONTAL, false));
        ZYBBPriceAdapter adapter = new ZYBBPriceAdapter(RuntimeEnvironment.getApplication(), data, 300, 600);
        ZYBBPriceAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("/500g", holder.goodpicSpecTxt.getText().toString());
        holder.goodPictureImg.setImageDrawable(new ColorDrawable(Color.RED)); // as if the picture had loaded

        // the same holder bound to a column whose one product has no picture, spec, price or name
        Map<String, Object> second = column(1);
        ((List<Map<String, Object>>) second.get("products")).get(0).clear();
        data.set(0, second);
        adapter.onBindViewHolder(holder, 0);
        assertNull(holder.goodPictureImg.getDrawable());
        assertEquals("", holder.goodpicSpecTxt.getText().toString());
        assertEquals("", holder.goodpicPriceTxt.getText().toString());
        assertEquals("", holder.goodpicNameTxt.getText().toString());
    }
}
