package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Implementation of {@link databinding.TodayShareBinding} for the layout {@code
 * layout_hora_today_share}, built by the data binding mapper. The layout binds no expressions, so
 * binding only keeps the variables and clears the dirty flags.
 */
public class LayoutHoraTodayShareBinding extends TodayShareBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.desc_text, 1);
    sViewsWithIds.put(R.id.details_view, 2);
    sViewsWithIds.put(R.id.expand_icon, 3);
    sViewsWithIds.put(R.id.header_text, 4);
    sViewsWithIds.put(R.id.sub_header_text, 5);
    sViewsWithIds.put(R.id.share_image, 6);
    sViewsWithIds.put(R.id.share_button, 7);
    sViewsWithIds.put(R.id.share_card, 8);
    sViewsWithIds.put(R.id.header, 9);
    sViewsWithIds.put(R.id.sub_header, 10);
    sViewsWithIds.put(R.id.image, 11);
    sViewsWithIds.put(R.id.button, 12);
    sViewsWithIds.put(R.id.card, 13);
    sViewsWithIds.put(R.id.title_text, 14);
    sViewsWithIds.put(R.id.share_header, 15);
    sViewsWithIds.put(R.id.share_sub_header, 16);
    sViewsWithIds.put(R.id.tv_header, 17);
    sViewsWithIds.put(R.id.tv_sub_header, 18);
    sViewsWithIds.put(R.id.btn_share, 19);
    sViewsWithIds.put(R.id.card_container, 20);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutHoraTodayShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private LayoutHoraTodayShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (Button) bindings[7]
        , (CardView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (ImageView) bindings[11]
        , (Button) bindings[12]
        , (CardView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (Button) bindings[19]
        , (FrameLayout) bindings[20]);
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
