package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;

/**
 * Implementation of {@link databinding.FragmentGodAvatarListBinding} for the layout {@code
 * fragment_god_list}, built by the data binding mapper. The layout binds no expressions, so binding
 * only keeps the variables and clears the dirty flags.
 */
public class FragmentGodListBinding extends FragmentGodAvatarListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.iv_left1, 1);
    sViewsWithIds.put(R.id.constraint_root, 2);
    sViewsWithIds.put(R.id.iv_garland, 3);
    sViewsWithIds.put(R.id.iv_flame, 4);
    sViewsWithIds.put(R.id.iv_thali, 5);
    sViewsWithIds.put(R.id.iv_left2, 6);
    sViewsWithIds.put(R.id.flower_animation, 7);
    sViewsWithIds.put(R.id.animated_view_v, 8);
    sViewsWithIds.put(R.id.animated_view_w, 9);
    sViewsWithIds.put(R.id.tv_cta_text, 10);
    sViewsWithIds.put(R.id.iv_left3, 11);
    sViewsWithIds.put(R.id.iv_song_cover, 12);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentGodListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentGodListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (LottieAnimationView) bindings[7]
        , (LottieAnimationView) bindings[8]
        , (LottieAnimationView) bindings[9]
        , (TextView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]);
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
