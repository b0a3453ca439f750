package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code home_image_card}. The layout binds no expressions, so binding only
 * keeps the variables and clears the dirty flags.
 */
public class HomeImageCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView portraitImage;

  @NonNull
  public final ImageView isExpandablePortrait;

  @NonNull
  public final CardView cvPortrait;

  @NonNull
  public final CardView cvLandscape;

  @NonNull
  public final ImageView landscapeImage;

  @NonNull
  public final ImageView isExpandableLandscape;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.portrait_image, 1);
    sViewsWithIds.put(R.id.is_expandable_portrait, 2);
    sViewsWithIds.put(R.id.cv_portrait, 3);
    sViewsWithIds.put(R.id.cv_landscape, 4);
    sViewsWithIds.put(R.id.landscape_image, 5);
    sViewsWithIds.put(R.id.is_expandable_landscape, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HomeImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  protected HomeImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.portraitImage = (ImageView) bindings[1];
    this.isExpandablePortrait = (ImageView) bindings[2];
    this.cvPortrait = (CardView) bindings[3];
    this.cvLandscape = (CardView) bindings[4];
    this.landscapeImage = (ImageView) bindings[5];
    this.isExpandableLandscape = (ImageView) bindings[6];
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
  public static HomeImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static HomeImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeImageCardBinding>inflateInternal(inflater, R.layout.home_image_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomeImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static HomeImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeImageCardBinding>inflateInternal(inflater, R.layout.home_image_card, null, false, component);
  }

  public static HomeImageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static HomeImageCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeImageCardBinding) bind(component, view, R.layout.home_image_card);
  }

}
