/*
 * Binds the navagrah_profile layout and carries an optional NavagrahProfileVM as its one data
 * variable. Construction maps the inflated tree into a thirteen-slot array through sViewsWithIds,
 * casts each slot into its field and wraps the included no-internet view in its own binding. It
 * then invalidates everything to schedule a first pass. mDirtyFlags, guarded by synchronizing on
 * this, records what changed: bit 0x1 for the view model and bit 0x2 for a full invalidation.
 * setViewModel and invalidateAll raise bits and request a rebind, and executeBindings clears them
 * because the layout has no expressions to apply.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.BR;
import com.fennevia.R;
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahProfileVM;

/**
 * Data binding for the layout {@code navagrah_profile}. The layout binds no expressions, so binding only
 * keeps the variables and clears the dirty flags.
 */
public class NavagrahProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText genderInput;

  @NonNull
  public final EditText dobInput;

  @NonNull
  public final EditText tobInput;

  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final Button saveButton;

  /**
   * Set only through setViewModel or setVariable; the layout reads nothing from it, so changing it
   * updates no view.
   */
  @Bindable
  protected NavagrahProfileVM mViewModel;

  /**
   * No included layouts are declared, so mapBindings treats no slot as an include.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots must match the casts in the constructor; for example, id save_button maps to slot 12,
    // which the constructor casts to Button.
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.name_input, 1);
    sViewsWithIds.put(R.id.gender_input, 2);
    sViewsWithIds.put(R.id.dob_input, 3);
    sViewsWithIds.put(R.id.tob_input, 4);
    sViewsWithIds.put(R.id.no_internet_layout, 5);
    sViewsWithIds.put(R.id.back_button, 6);
    sViewsWithIds.put(R.id.app_bar_layout, 7);
    sViewsWithIds.put(R.id.shimmer_layout, 8);
    sViewsWithIds.put(R.id.content_layout, 9);
    sViewsWithIds.put(R.id.bottom_layout, 10);
    sViewsWithIds.put(R.id.progress_loader, 11);
    sViewsWithIds.put(R.id.save_button, 12);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NavagrahProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: slot 0 for the root plus the twelve ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  protected NavagrahProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.nameInput = (EditText) bindings[1];
    this.genderInput = (EditText) bindings[2];
    this.dobInput = (EditText) bindings[3];
    this.tobInput = (EditText) bindings[4];
    // The included layout is wrapped in its own binding only when its view was found; otherwise
    // the field is set to null.
    this.noInternetLayout = (bindings[5] != null) ? LayoutNoInternetBinding.bind((View) bindings[5]) : null;
    this.backButton = (Button) bindings[6];
    this.appBarLayout = (ConstraintLayout) bindings[7];
    this.shimmerLayout = (ShimmerFrameLayout) bindings[8];
    this.contentLayout = (ConstraintLayout) bindings[9];
    this.bottomLayout = (ConstraintLayout) bindings[10];
    this.progressLoader = (ProgressBar) bindings[11];
    this.saveButton = (Button) bindings[12];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tag has served its purpose once the binding is made.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // Raising the flags and requesting a rebind here makes the first binding pass run even if no
    // view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2. Either way,
      // hasPendingBindings reports true until executeBindings runs.
      mDirtyFlags = 0x2L;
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
    // Returns true only for BR.viewModel; any other id is ignored and reported as not set. A value
    // of the wrong type throws ClassCastException on the cast.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((NavagrahProfileVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable NavagrahProfileVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR keeps any 0x2 already pending, so a full invalidation is not lost; for example, after
      // invalidateAll the flags go from 0x2 to 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners registered on this binding that the viewModel property changed, before the
    // rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public NavagrahProfileVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever marks this binding dirty.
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
  public static NavagrahProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the DataBindingUtil default component and delegates the inflation to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static NavagrahProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding so the implementation registered for navagrah_profile
    // is built; attachment follows attachToRoot.
    return ViewDataBinding.<NavagrahProfileBinding>inflateInternal(inflater, R.layout.navagrah_profile, root, attachToRoot, component);
  }

  @NonNull
  public static NavagrahProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static NavagrahProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<NavagrahProfileBinding>inflateInternal(inflater, R.layout.navagrah_profile, null, false, component);
  }

  public static NavagrahProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static NavagrahProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from navagrah_profile for the cast to hold.
    return (NavagrahProfileBinding) bind(component, view, R.layout.navagrah_profile);
  }

}
