package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Implementation of {@link databinding.AstroFragmentBinding} for the layout {@code astro_fragment},
 * built by the data binding mapper. The layout binds no expressions, so binding only keeps the
 * variables and clears the dirty flags.
 */
public class AstroFragmentBinding2 extends AstroFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.call_view, 2);
    sViewsWithIds.put(R.id.tv_caller_name, 3);
    sViewsWithIds.put(R.id.profile_image, 4);
    sViewsWithIds.put(R.id.tv_post_of_call, 5);
    sViewsWithIds.put(R.id.iv_verified_user, 6);
    sViewsWithIds.put(R.id.tv_info, 7);
    sViewsWithIds.put(R.id.tv_time, 8);
    sViewsWithIds.put(R.id.end_call_tv, 9);
    sViewsWithIds.put(R.id.recharge_now_view, 10);
    sViewsWithIds.put(R.id.iv_speaker, 11);
    sViewsWithIds.put(R.id.iv_mute_mic, 12);
    sViewsWithIds.put(R.id.bottom_sheet_view, 13);
    sViewsWithIds.put(R.id.sheet_agent_image, 14);
    sViewsWithIds.put(R.id.low_balance_view, 15);
    sViewsWithIds.put(R.id.tv_call_timer, 16);
    sViewsWithIds.put(R.id.leave_call_view, 17);
    sViewsWithIds.put(R.id.mute_button, 18);
    sViewsWithIds.put(R.id.speaker_button, 19);
    sViewsWithIds.put(R.id.tv_header, 20);
    sViewsWithIds.put(R.id.tv_title, 21);
    sViewsWithIds.put(R.id.transparent_view, 22);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AstroFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private AstroFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (bindings[1] != null) ? LayoutToolbarBinding.bind((View) bindings[1]) : null
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (ConstraintLayout) bindings[13]
        , (ImageView) bindings[14]
        , (ConstraintLayout) bindings[15]
        , (TextView) bindings[16]
        , (ConstraintLayout) bindings[17]
        , (Button) bindings[18]
        , (Button) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (View) bindings[22]);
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
