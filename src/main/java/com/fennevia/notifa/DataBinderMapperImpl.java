/*
 * Turns a layout resource id plus a view into the matching binding object for this module's two
 * layouts. The id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant,
 * then the root view's tag must equal the layout's expected tag string before the binding class is
 * built. getLayoutId runs the other way, from a tag string back to the resource id through
 * InnerLayoutIdLookup. Both tables must list the same layouts with the same tags, or a view found
 * by its tag would fail to bind.
 */
package com.fennevia.notifa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennevia.notifa.databinding.CoinRewardBottomSheetBindingImpl;
import com.fennevia.notifa.databinding.FbStreakItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binder mapper of the notifa module, which the app's mapper lists among its dependencies: it
 * builds the bindings of the module's two data-binding layouts, the coin reward bottom sheet and
 * the streak item.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
   * for "not a layout of this module".
   */
  private static final int LAYOUT_COINREWARDBOTTOMSHEET = 1;

  private static final int LAYOUT_FBSTREAKITEM = 2;

  /**
   * Holds one entry per layout; resource ids of any other layout miss and read back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_reward_bottom_sheet, LAYOUT_COINREWARDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_streak_item, LAYOUT_FBSTREAKITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id not in the table gives 0, skips the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout an untagged view is rejected with an exception rather than answered
      // with null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COINREWARDBOTTOMSHEET: {
          // The tag must match exactly; a known layout whose view carries a different tag throws
          // instead of falling through to null.
          if ("layout/coin_reward_bottom_sheet_0".equals(tag)) {
            return new CoinRewardBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coin_reward_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FBSTREAKITEM: {
          if ("layout/fb_streak_item_0".equals(tag)) {
            return new FbStreakItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fb_streak_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This method builds no binding from several root views: after the tag check it returns null
    // for every layout, and only a missing tag on the first view throws.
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
    // A null tag gives 0, the same answer as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, "_all", is known; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Reports the data-binding library's base adapters mapper as the single dependency of this
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag; its keys must equal the tags that
   * getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/coin_reward_bottom_sheet_0", R.layout.coin_reward_bottom_sheet);
      sKeys.put("layout/fb_streak_item_0", R.layout.fb_streak_item);
    }
  }
}
