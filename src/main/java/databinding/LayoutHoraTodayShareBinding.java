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
    sViewsWithIds.put(R.id.header_text, 1);
    sViewsWithIds.put(R.id.sub_header_text, 2);
    sViewsWithIds.put(R.id.share_image, 3);
    sViewsWithIds.put(R.id.share_button, 4);
    sViewsWithIds.put(R.id.share_card, 5);
    sViewsWithIds.put(R.id.header, 6);
    sViewsWithIds.put(R.id.sub_header, 7);
    sViewsWithIds.put(R.id.image, 8);
    sViewsWithIds.put(R.id.button, 9);
    sViewsWithIds.put(R.id.card, 10);
    sViewsWithIds.put(R.id.share_header, 11);
    sViewsWithIds.put(R.id.share_sub_header, 12);
    sViewsWithIds.put(R.id.tv_header, 13);
    sViewsWithIds.put(R.id.tv_sub_header, 14);
    sViewsWithIds.put(R.id.btn_share, 15);
    sViewsWithIds.put(R.id.card_container, 16);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutHoraTodayShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private LayoutHoraTodayShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (Button) bindings[4]
        , (CardView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[8]
        , (Button) bindings[9]
        , (CardView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (Button) bindings[15]
        , (FrameLayout) bindings[16]);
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
