package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennevia.R;

/**
 * Implementation of {@link databinding.HomeListHeroContentCardsBinding} for the layout {@code
 * home_list_horizontal_header_card}, built by the data binding mapper. The layout binds no
 * expressions, so binding only keeps the variables and clears the dirty flags.
 */
public class HomeListHorizontalHeaderCardBinding extends HomeListHeroContentCardsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.recycler, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.header_layout, 3);
    sViewsWithIds.put(R.id.header_title, 4);
    sViewsWithIds.put(R.id.hero_songs_recycler_view, 5);
    sViewsWithIds.put(R.id.page_indicator, 6);
    sViewsWithIds.put(R.id.header_tags_chip_group, 7);
    sViewsWithIds.put(R.id.cards_recycler_view, 8);
    sViewsWithIds.put(R.id.date_text, 9);
    sViewsWithIds.put(R.id.header_view, 10);
    sViewsWithIds.put(R.id.tv_header_title, 11);
    sViewsWithIds.put(R.id.rv_live_cards, 12);
    sViewsWithIds.put(R.id.tv_header, 13);
    sViewsWithIds.put(R.id.rv_images, 14);
    sViewsWithIds.put(R.id.header_constraint_layout, 15);
    sViewsWithIds.put(R.id.header_tv, 16);
    sViewsWithIds.put(R.id.rv_hero_items, 17);
    sViewsWithIds.put(R.id.rv_dots, 18);
    sViewsWithIds.put(R.id.header_container, 19);
    sViewsWithIds.put(R.id.rv_hero_content_cards, 20);
    sViewsWithIds.put(R.id.placeholder, 21);
    sViewsWithIds.put(R.id.empty_view, 22);
    sViewsWithIds.put(R.id.dots_indicator, 23);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HomeListHorizontalHeaderCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private HomeListHorizontalHeaderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (com.fennevia.v2.common.customviews.MandirIndicatorView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[5]
        , (com.fennevia.v2.common.customviews.MandirIndicatorView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (TextView) bindings[11]
        , (RecyclerView) bindings[12]
        , (TextView) bindings[13]
        , (RecyclerView) bindings[14]
        , (ConstraintLayout) bindings[15]
        , (TextView) bindings[16]
        , (RecyclerView) bindings[17]
        , (com.fennevia.v2.common.customviews.MandirIndicatorView) bindings[18]
        , (FrameLayout) bindings[19]
        , (RecyclerView) bindings[20]
        , (View) bindings[21]
        , (ConstraintLayout) bindings[22]
        , (com.fennevia.v2.common.customviews.MandirIndicatorView) bindings[23]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tag has served its purpose once the binding is made.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variable that the BR table knows.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout binds no expressions: clearing the flags is all there is to do.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
