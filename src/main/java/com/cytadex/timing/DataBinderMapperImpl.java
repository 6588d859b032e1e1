/*
 * Maps this module's twelve layouts to their binding classes for the androidx data binding
 * runtime. getDataBinder turns an R.layout id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding, while
 * getLayoutId runs the other way, from tag to layout id. convertBrIdToString resolves property ids
 * through its own local name table, and collectDependencies lists five further mappers. A layout
 * added here needs a constant, a lookup entry, a switch case and a tag entry, all spelled alike.
 */
package com.cytadex.timing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytadex.timing.databinding.DialogTimingBindingImpl;
import com.cytadex.timing.databinding.SpinnerItemBindingImpl;
import com.cytadex.timing.databinding.SpinnerItemEmptyBindingImpl;
import com.cytadex.timing.databinding.TimingDatepickerBindingImpl;
import com.cytadex.timing.databinding.TimingItemDateBindingImpl;
import com.cytadex.timing.databinding.TimingItemDayBindingImpl;
import com.cytadex.timing.databinding.TimingItemTabBindingImpl;
import com.cytadex.timing.databinding.TimingItemWeekBindingImpl;
import com.cytadex.timing.databinding.TimingPageDateBindingImpl;
import com.cytadex.timing.databinding.TimingPageDayBindingImpl;
import com.cytadex.timing.databinding.TimingPageWeekBindingImpl;
import com.cytadex.timing.databinding.TimingTimepickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these.
   */
  private static final int LAYOUT_DIALOGTIMING = 1;

  private static final int LAYOUT_SPINNERITEM = 2;

  private static final int LAYOUT_SPINNERITEMEMPTY = 3;

  private static final int LAYOUT_TIMINGDATEPICKER = 4;

  private static final int LAYOUT_TIMINGITEMDATE = 5;

  private static final int LAYOUT_TIMINGITEMDAY = 6;

  private static final int LAYOUT_TIMINGITEMTAB = 7;

  private static final int LAYOUT_TIMINGITEMWEEK = 8;

  private static final int LAYOUT_TIMINGPAGEDATE = 9;

  private static final int LAYOUT_TIMINGPAGEDAY = 10;

  private static final int LAYOUT_TIMINGPAGEWEEK = 11;

  private static final int LAYOUT_TIMINGTIMEPICKER = 12;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each R.layout id gets the local number that its switch case below tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timing, LAYOUT_DIALOGTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_item, LAYOUT_SPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_item_empty, LAYOUT_SPINNERITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timing_datepicker, LAYOUT_TIMINGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timing_item_date, LAYOUT_TIMINGITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timing_item_day, LAYOUT_TIMINGITEMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timing_item_tab, LAYOUT_TIMINGITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timing_item_week, LAYOUT_TIMINGITEMWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timing_page_date, LAYOUT_TIMINGPAGEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timing_page_day, LAYOUT_TIMINGPAGEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timing_page_week, LAYOUT_TIMINGPAGEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timing_timepicker, LAYOUT_TIMINGTIMEPICKER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.timing_page_day becomes 10, so the tag must read
    // "layout/timing_page_day_0" and a TimingPageDayBindingImpl is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id skips the tag check and falls through to return null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Known layouts require a tag on the root view; a missing tag throws RuntimeException, and a
      // different tag throws IllegalArgumentException naming what was received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGTIMING: {
          // The _0 suffix is part of the expected tag; equals is called on the literal, so a tag
          // of any type is compared without a cast.
          if ("layout/dialog_timing_0".equals(tag)) {
            return new DialogTimingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_timing is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERITEM: {
          if ("layout/spinner_item_0".equals(tag)) {
            return new SpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERITEMEMPTY: {
          if ("layout/spinner_item_empty_0".equals(tag)) {
            return new SpinnerItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMINGDATEPICKER: {
          if ("layout/timing_datepicker_0".equals(tag)) {
            return new TimingDatepickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timing_datepicker is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMINGITEMDATE: {
          if ("layout/timing_item_date_0".equals(tag)) {
            return new TimingItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timing_item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMINGITEMDAY: {
          if ("layout/timing_item_day_0".equals(tag)) {
            return new TimingItemDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timing_item_day is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMINGITEMTAB: {
          if ("layout/timing_item_tab_0".equals(tag)) {
            return new TimingItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timing_item_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMINGITEMWEEK: {
          if ("layout/timing_item_week_0".equals(tag)) {
            return new TimingItemWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timing_item_week is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMINGPAGEDATE: {
          if ("layout/timing_page_date_0".equals(tag)) {
            return new TimingPageDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timing_page_date is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMINGPAGEDAY: {
          if ("layout/timing_page_day_0".equals(tag)) {
            return new TimingPageDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timing_page_day is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMINGPAGEWEEK: {
          if ("layout/timing_page_week_0".equals(tag)) {
            return new TimingPageWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timing_page_week is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMINGTIMEPICKER: {
          if ("layout/timing_timepicker_0".equals(tag)) {
            return new TimingTimepickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timing_timepicker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every local number has a case that
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views: after the tag check on the first view this
    // overload returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check in getDataBinder: "layout/spinner_item_0" yields
    // R.layout.spinner_item, while null or unlisted tags give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Uses this mapper's local table, so 3 gives "timeStr", while 12 or any other unlisted id
    // gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below, which are returned in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cytadex.util.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes load their tables on the first access to sKeys, not when this mapper
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * Twelve local ids, 0 to 11, numbered apart from the constants in BR: here timingViewModel is
     * 9, there it is 54.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dateStr");
      sKeys.put(2, "spinnerStr");
      sKeys.put(3, "timeStr");
      sKeys.put(4, "timingDateItemViewModel");
      sKeys.put(5, "timingDatePageViewModel");
      sKeys.put(6, "timingDayItemViewModel");
      sKeys.put(7, "timingDayPageViewModel");
      sKeys.put(8, "timingTabViewModel");
      sKeys.put(9, "timingViewModel");
      sKeys.put(10, "timingWeekItemViewModel");
      sKeys.put(11, "timingWeekPageViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings checked in getDataBinder letter for letter, or a tag
     * accepted there maps to 0 here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/dialog_timing_0", com.cytadex.timing.R.layout.dialog_timing);
      sKeys.put("layout/spinner_item_0", com.cytadex.timing.R.layout.spinner_item);
      sKeys.put("layout/spinner_item_empty_0", com.cytadex.timing.R.layout.spinner_item_empty);
      sKeys.put("layout/timing_datepicker_0", com.cytadex.timing.R.layout.timing_datepicker);
      sKeys.put("layout/timing_item_date_0", com.cytadex.timing.R.layout.timing_item_date);
      sKeys.put("layout/timing_item_day_0", com.cytadex.timing.R.layout.timing_item_day);
      sKeys.put("layout/timing_item_tab_0", com.cytadex.timing.R.layout.timing_item_tab);
      sKeys.put("layout/timing_item_week_0", com.cytadex.timing.R.layout.timing_item_week);
      sKeys.put("layout/timing_page_date_0", com.cytadex.timing.R.layout.timing_page_date);
      sKeys.put("layout/timing_page_day_0", com.cytadex.timing.R.layout.timing_page_day);
      sKeys.put("layout/timing_page_week_0", com.cytadex.timing.R.layout.timing_page_week);
      sKeys.put("layout/timing_timepicker_0", com.cytadex.timing.R.layout.timing_timepicker);
    }
  }
}
