/*
 * Connects this module's 17 data-binding layouts to their generated binding classes. getDataBinder
 * turns an R.layout id into a local constant 1..17 through INTERNAL_LAYOUT_ID_LOOKUP, checks that
 * the root view's tag is that layout's "layout/<name>_0" string, and constructs the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString resolves binding ids through InnerBrLookup.
 * collectDependencies returns two further mappers for the data-binding framework to consult for
 * layouts this class does not know.
 */
package org.geometerplus.zlibrary.ui.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.geometerplus.zlibrary.ui.android.databinding.BookfallstatisticsItemType1BindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.BookfallstatisticsItemType2BindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallBindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallimage2BindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallimageBindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfalljournalBindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfalllisten2BindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfalllistenBindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallmusicBindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallstatistics2BindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallstatisticsBindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallvideo2BindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallvideoBindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.DialogBookfallzwzxBindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.FlipperBookfallimageItemBindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.FragBookfallBindingImpl;
import org.geometerplus.zlibrary.ui.android.databinding.MusicsingleItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 17; 0 is left unused because SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder treats 0 as "not one of ours".
   */
  private static final int LAYOUT_BOOKFALLSTATISTICSITEMTYPE1 = 1;

  private static final int LAYOUT_BOOKFALLSTATISTICSITEMTYPE2 = 2;

  private static final int LAYOUT_DIALOGBOOKFALL = 3;

  private static final int LAYOUT_DIALOGBOOKFALLIMAGE = 4;

  private static final int LAYOUT_DIALOGBOOKFALLIMAGE2 = 5;

  private static final int LAYOUT_DIALOGBOOKFALLJOURNAL = 6;

  private static final int LAYOUT_DIALOGBOOKFALLLISTEN = 7;

  private static final int LAYOUT_DIALOGBOOKFALLLISTEN2 = 8;

  private static final int LAYOUT_DIALOGBOOKFALLMUSIC = 9;

  private static final int LAYOUT_DIALOGBOOKFALLSTATISTICS = 10;

  private static final int LAYOUT_DIALOGBOOKFALLSTATISTICS2 = 11;

  private static final int LAYOUT_DIALOGBOOKFALLVIDEO = 12;

  private static final int LAYOUT_DIALOGBOOKFALLVIDEO2 = 13;

  private static final int LAYOUT_DIALOGBOOKFALLZWZX = 14;

  private static final int LAYOUT_FLIPPERBOOKFALLIMAGEITEM = 15;

  private static final int LAYOUT_FRAGBOOKFALL = 16;

  private static final int LAYOUT_MUSICSINGLEITEM = 17;

  /**
   * Sized for exactly the 17 entries below; R.layout ids are arbitrary ints, so they are
   * translated to the small constants the switch can use as case labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Adding or removing a layout means keeping this table, the switch in getDataBinder, and
    // InnerLayoutIdLookup in step; a layout missing here is never bound even if its switch case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookfallstatistics_item_type1, LAYOUT_BOOKFALLSTATISTICSITEMTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookfallstatistics_item_type2, LAYOUT_BOOKFALLSTATISTICSITEMTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfall, LAYOUT_DIALOGBOOKFALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfallimage, LAYOUT_DIALOGBOOKFALLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfallimage2, LAYOUT_DIALOGBOOKFALLIMAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfalljournal, LAYOUT_DIALOGBOOKFALLJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfalllisten, LAYOUT_DIALOGBOOKFALLLISTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfalllisten2, LAYOUT_DIALOGBOOKFALLLISTEN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfallmusic, LAYOUT_DIALOGBOOKFALLMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfallstatistics, LAYOUT_DIALOGBOOKFALLSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfallstatistics2, LAYOUT_DIALOGBOOKFALLSTATISTICS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfallvideo, LAYOUT_DIALOGBOOKFALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfallvideo2, LAYOUT_DIALOGBOOKFALLVIDEO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bookfallzwzx, LAYOUT_DIALOGBOOKFALLZWZX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flipper_bookfallimage_item, LAYOUT_FLIPPERBOOKFALLIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_bookfall, LAYOUT_FRAGBOOKFALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.musicsingle_item, LAYOUT_MUSICSINGLEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id absent from the table yields 0, so the method skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so any known layout whose root view has no tag
      // fails with RuntimeException regardless of which layout it is.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact "_0" tag for its layout; e.g. R.layout.frag_bookfall
        // maps to 16 and binds only when the tag equals "layout/frag_bookfall_0", otherwise
        // IllegalArgumentException reports the tag received.
        case  LAYOUT_BOOKFALLSTATISTICSITEMTYPE1: {
          if("layout/bookfallstatistics_item_type1_0".equals(tag)) {
            return new BookfallstatisticsItemType1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bookfallstatistics_item_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKFALLSTATISTICSITEMTYPE2: {
          if("layout/bookfallstatistics_item_type2_0".equals(tag)) {
            return new BookfallstatisticsItemType2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bookfallstatistics_item_type2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFALL: {
          if("layout/dialog_bookfall_0".equals(tag)) {
            return new DialogBookfallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfall is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFALLIMAGE: {
          if("layout/dialog_bookfallimage_0".equals(tag)) {
            return new DialogBookfallimageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfallimage is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFALLIMAGE2: {
          if("layout/dialog_bookfallimage2_0".equals(tag)) {
            return new DialogBookfallimage2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfallimage2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFALLJOURNAL: {
          if("layout/dialog_bookfalljournal_0".equals(tag)) {
            return new DialogBookfalljournalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfalljournal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFALLLISTEN: {
          if("layout/dialog_bookfalllisten_0".equals(tag)) {
            return new DialogBookfalllistenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfalllisten is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFALLLISTEN2: {
          if("layout/dialog_bookfalllisten2_0".equals(tag)) {
            return new DialogBookfalllisten2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfalllisten2 is invalid. Received: " + tag);
        }
        // The same check and throw pattern repeats for every layout; the error text names the
        // layout so a mismatched tag can be traced to its view.
        case  LAYOUT_DIALOGBOOKFALLMUSIC: {
          if("layout/dialog_bookfallmusic_0".equals(tag)) {
            return new DialogBookfallmusicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfallmusic is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFALLSTATISTICS: {
          if("layout/dialog_bookfallstatistics_0".equals(tag)) {
            return new DialogBookfallstatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfallstatistics is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFALLSTATISTICS2: {
          if("layout/dialog_bookfallstatistics2_0".equals(tag)) {
            return new DialogBookfallstatistics2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfallstatistics2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFALLVIDEO: {
          if("layout/dialog_bookfallvideo_0".equals(tag)) {
            return new DialogBookfallvideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfallvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFALLVIDEO2: {
          if("layout/dialog_bookfallvideo2_0".equals(tag)) {
            return new DialogBookfallvideo2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfallvideo2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFALLZWZX: {
          if("layout/dialog_bookfallzwzx_0".equals(tag)) {
            return new DialogBookfallzwzxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bookfallzwzx is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPPERBOOKFALLIMAGEITEM: {
          if("layout/flipper_bookfallimage_item_0".equals(tag)) {
            return new FlipperBookfallimageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for flipper_bookfallimage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGBOOKFALL: {
          if("layout/frag_bookfall_0".equals(tag)) {
            return new FragBookfallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_bookfall is invalid. Received: " + tag);
        }
        // Last local id, 17; every case either returns a binding or throws, so none falls out of
        // the switch.
        case  LAYOUT_MUSICSINGLEITEM: {
          if("layout/musicsingle_item_0".equals(tag)) {
            return new MusicsingleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for musicsingle_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every switch case
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is inspected; for a known layout a missing tag still throws, but with a tag
    // present the method returns null, since none of these layouts has a multi-view binding here.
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
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Keys are the same tag strings getDataBinder compares against, but the value is the R.layout
    // id, not the local constant; e.g. "layout/musicsingle_item_0" returns
    // R.layout.musicsingle_item.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; the framework's base adapters mapper and the
    // com.cytadex.util mapper each cover layouts outside this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cytadex.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the map in a nested class means it is filled by class initialization the first time
   * getLayoutId reads sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 17 entries, one per layout; each key must match the tag string checked in the
     * corresponding switch case of getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/bookfallstatistics_item_type1_0", org.geometerplus.zlibrary.ui.android.R.layout.bookfallstatistics_item_type1);
      sKeys.put("layout/bookfallstatistics_item_type2_0", org.geometerplus.zlibrary.ui.android.R.layout.bookfallstatistics_item_type2);
      sKeys.put("layout/dialog_bookfall_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfall);
      sKeys.put("layout/dialog_bookfallimage_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfallimage);
      sKeys.put("layout/dialog_bookfallimage2_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfallimage2);
      sKeys.put("layout/dialog_bookfalljournal_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfalljournal);
      sKeys.put("layout/dialog_bookfalllisten_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfalllisten);
      sKeys.put("layout/dialog_bookfalllisten2_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfalllisten2);
      sKeys.put("layout/dialog_bookfallmusic_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfallmusic);
      sKeys.put("layout/dialog_bookfallstatistics_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfallstatistics);
      sKeys.put("layout/dialog_bookfallstatistics2_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfallstatistics2);
      sKeys.put("layout/dialog_bookfallvideo_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfallvideo);
      sKeys.put("layout/dialog_bookfallvideo2_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfallvideo2);
      sKeys.put("layout/dialog_bookfallzwzx_0", org.geometerplus.zlibrary.ui.android.R.layout.dialog_bookfallzwzx);
      sKeys.put("layout/flipper_bookfallimage_item_0", org.geometerplus.zlibrary.ui.android.R.layout.flipper_bookfallimage_item);
      sKeys.put("layout/frag_bookfall_0", org.geometerplus.zlibrary.ui.android.R.layout.frag_bookfall);
      sKeys.put("layout/musicsingle_item_0", org.geometerplus.zlibrary.ui.android.R.layout.musicsingle_item);
    }
  }

  private static class InnerBrLookup {
    /**
     * One entry, so capacity 1; as with InnerLayoutIdLookup, it is filled on first use by
     * convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
