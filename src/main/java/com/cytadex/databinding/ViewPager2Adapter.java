/*
 * Binding adapter that attaches a page-change callback to a ViewPager2. A static weak map
 * remembers the last callback set on each pager, so a later binding can swap it out.
 */
package com.cytadex.databinding;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2Adapter {
    /**
     * Keys are weak, so an entry can go away once its pager is no longer strongly reachable.
     */
    private static final Map<ViewPager2, ViewPager2.OnPageChangeCallback> registeredCallbacks = new WeakHashMap<>();

    @BindingAdapter(value = "onScroll")
    public static void onScroll(ViewPager2 viewPager2, ViewPager2.OnPageChangeCallback onPageChangeCallback) {
        // The callback registered by the previous call is removed first, so rebinding keeps a
        // single registration.
        ViewPager2.OnPageChangeCallback previous = registeredCallbacks.remove(viewPager2);
        if (previous != null) {
            viewPager2.unregisterOnPageChangeCallback(previous);
        }
        viewPager2.registerOnPageChangeCallback(onPageChangeCallback);
        // The callback is recorded only after it is registered, so the next call finds it and
        // unregisters it.
        registeredCallbacks.put(viewPager2, onPageChangeCallback);
    }
}
