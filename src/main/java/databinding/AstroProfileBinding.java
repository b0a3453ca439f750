/*
 * Binds the astro_profile layout through the data binding runtime. It maps each view with an id to
 * a slot, casts the slots into typed fields and holds an AstroProfileVM variable. Dirty flags
 * track pending work: invalidateAll sets one bit, setViewModel sets another, and executeBindings
 * clears both without touching any view. Instances come from the static inflate and bind methods,
 * which hand the layout id to the ViewDataBinding helpers, or from the public constructor, which
 * runs mapBindings itself.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.BR;
import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroProfileVM;

/**
 * Data binding for the layout {@code astro_profile}. The layout binds no expressions, so binding only
 * keeps the variables and clears the dirty flags.
 */
public class AstroProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameEditText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final LayoutNoInternetBinding noInternet;

  @NonNull
  public final Button profileDataButton;

  @NonNull
  public final RecyclerView profilesRecycler;

  @NonNull
  public final Button successButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View appBar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button tabButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final CheckBox dobCheckBox;

  @NonNull
  public final TextView dobNoteText;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Set only through setViewModel or setVariable. executeBindings never reads it, so changing it
   * updates no view.
   */
  @Bindable
  protected AstroProfileVM mViewModel;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. The slot numbers must match
   * the indexes the constructor reads, or fields get the wrong views or a ClassCastException.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.name_edit_text, 1);
    sViewsWithIds.put(R.id.date_text, 2);
    sViewsWithIds.put(R.id.month_text, 3);
    sViewsWithIds.put(R.id.year_text, 4);
    sViewsWithIds.put(R.id.no_internet, 5);
    sViewsWithIds.put(R.id.profile_data_button, 6);
    sViewsWithIds.put(R.id.profiles_recycler, 7);
    sViewsWithIds.put(R.id.success_button, 8);
    sViewsWithIds.put(R.id.action_button, 9);
    sViewsWithIds.put(R.id.app_bar, 10);
    sViewsWithIds.put(R.id.shimmer_layout, 11);
    sViewsWithIds.put(R.id.content_view, 12);
    sViewsWithIds.put(R.id.content_layout, 13);
    sViewsWithIds.put(R.id.title_text, 14);
    sViewsWithIds.put(R.id.tab_button, 15);
    sViewsWithIds.put(R.id.header_text, 16);
    sViewsWithIds.put(R.id.dob_check_box, 17);
    sViewsWithIds.put(R.id.dob_note_text, 18);
    sViewsWithIds.put(R.id.footer_image, 19);
    sViewsWithIds.put(R.id.footer_text, 20);
    sViewsWithIds.put(R.id.progress_view, 21);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AstroProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the slot count: the root in slot 0 plus the 21 mapped ids, so every index up to 21
    // read by the other constructor exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  protected AstroProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.nameEditText = (TextView) bindings[1];
    this.dateText = (TextView) bindings[2];
    this.monthText = (TextView) bindings[3];
    this.yearText = (TextView) bindings[4];
    // The no_internet slot holds the included layout's root view, which gets its own binding. A
    // null slot leaves the field null.
    this.noInternet = (bindings[5] != null) ? LayoutNoInternetBinding.bind((View) bindings[5]) : null;
    this.profileDataButton = (Button) bindings[6];
    this.profilesRecycler = (RecyclerView) bindings[7];
    this.successButton = (Button) bindings[8];
    this.actionButton = (Button) bindings[9];
    this.appBar = (View) bindings[10];
    this.shimmerLayout = (ShimmerFrameLayout) bindings[11];
    this.contentView = (ConstraintLayout) bindings[12];
    this.contentLayout = (ConstraintLayout) bindings[13];
    this.titleText = (TextView) bindings[14];
    this.tabButton = (Button) bindings[15];
    this.headerText = (TextView) bindings[16];
    this.dobCheckBox = (CheckBox) bindings[17];
    this.dobNoteText = (TextView) bindings[18];
    this.footerImage = (ImageView) bindings[19];
    this.footerText = (TextView) bindings[20];
    this.progressView = (ProgressBar) bindings[21];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tag has served its purpose once the binding is made.
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root. invalidateAll then marks it dirty and asks for a
    // rebind, so a fresh binding starts with pending work.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the one invalidateAll sets, distinct from bit 0x1 set by setViewModel. Either
      // bit makes hasPendingBindings true until executeBindings resets the flags to 0.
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
    boolean variableSet = true;
    // Only BR.viewModel is recognised; any other id returns false and leaves the binding
    // unchanged. The cast throws ClassCastException if the value is not an AstroProfileVM.
    if (BR.viewModel == variableId) {
      setViewModel((AstroProfileVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AstroProfileVM viewModel) {
    this.mViewModel = viewModel;
    // The flag update is synchronized because hasPendingBindings and executeBindings read and
    // reset mDirtyFlags under the same lock. OR keeps any bit already pending.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.viewModel are told first, then a rebind is requested, which leads to
    // executeBindings running.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public AstroProfileVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so no change can be
    // reported.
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
  public static AstroProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static AstroProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.astro_profile and builds its binding with the given
    // component, which may be null.
    return ViewDataBinding.<AstroProfileBinding>inflateInternal(inflater, R.layout.astro_profile, root, attachToRoot, component);
  }

  @NonNull
  public static AstroProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static AstroProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AstroProfileBinding>inflateInternal(inflater, R.layout.astro_profile, null, false, component);
  }

  public static AstroProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static AstroProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for the view.
    return (AstroProfileBinding) bind(component, view, R.layout.astro_profile);
  }

}
