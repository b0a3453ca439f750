package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;

/**
 * Data binding for the layout {@code fragment_language}. The layout binds no expressions, so binding only
 * keeps the variables and clears the dirty flags.
 */
public class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ShimmerFrameLayout loader;

  @NonNull
  public final View networkError;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final Toolbar toolbarShadow;

  @NonNull
  public final View loadingOverlay;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.retry_button, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.close_button, 3);
    sViewsWithIds.put(R.id.loader, 4);
    sViewsWithIds.put(R.id.network_error, 5);
    sViewsWithIds.put(R.id.language_list, 6);
    sViewsWithIds.put(R.id.toolbar_shadow, 7);
    sViewsWithIds.put(R.id.loading_overlay, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  protected FragmentLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.retryButton = (Button) bindings[1];
    this.backButton = (Button) bindings[2];
    this.closeButton = (Button) bindings[3];
    this.loader = (ShimmerFrameLayout) bindings[4];
    this.networkError = (View) bindings[5];
    this.languageList = (RecyclerView) bindings[6];
    this.toolbarShadow = (Toolbar) bindings[7];
    this.loadingOverlay = (View) bindings[8];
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

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }

  public static FragmentLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLanguageBinding) bind(component, view, R.layout.fragment_language);
  }

}
