package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fennevia.R;

/**
 * Implementation of {@link databinding.FragmentHomeBinding} for the layout {@code
 * fragment_maha_home}, built by the data binding mapper. The layout binds no expressions, so
 * binding only keeps the variables and clears the dirty flags.
 */
public class FragmentMahaHomeBinding extends FragmentHomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.appbar_layout, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.no_internet_state_layout, 3);
    sViewsWithIds.put(R.id.home_rv, 4);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
    sViewsWithIds.put(R.id.app_bar, 6);
    sViewsWithIds.put(R.id.pb, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMahaHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentMahaHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (bindings[3] != null) ? LayoutNoInternetBinding.bind((View) bindings[3]) : null
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[5]
        , (bindings[6] != null) ? LayoutAppBarBinding.bind((View) bindings[6]) : null
        , (ProgressBar) bindings[7]);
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
