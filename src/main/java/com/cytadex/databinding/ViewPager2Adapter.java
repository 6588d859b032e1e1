package com.cytadex.databinding;

import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2Adapter {
    @BindingAdapter(value = "onScroll")
    public static void onScroll(ViewPager2 viewPager2, ViewPager2.OnPageChangeCallback onPageChangeCallback) {
        // Each call adds one more registration and none are removed here, so rebinding can deliver
        // page events twice.
        viewPager2.registerOnPageChangeCallback(onPageChangeCallback);
    }
}
