/*
 * Data binding for kundali_card. mapBindings walks the inflated tree once and fills one array slot
 * per listed view, and the constructor copies those slots into eleven typed fields. A KundliCardVM
 * can be set as the vm variable, through setVm or through setVariable with BR.vm. Each set raises
 * a dirty bit and asks for a rebind. Every read and write of the dirty bits holds this object's
 * monitor.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennevia.BR;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;
import com.fennevia.v2.kundali.ui.viewmodel.KundliCardVM;

/**
 * Data binding for the layout {@code kundali_card}. The layout binds no expressions, so binding only
 * keeps the variables and clears the dirty flags.
 */
public class KundaliCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout promotionsSection;

  @NonNull
  public final TextView promotionsHeader;

  @NonNull
  public final RecyclerView promotionsList;

  @NonNull
  public final MandirIndicatorView promotionsIndicator;

  @NonNull
  public final View promotionsStrip;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ImageView kundaliIcon;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Set through setVm and returned by getVm; executeBindings never reads it.
   */
  @Bindable
  protected KundliCardVM mVm;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids and values are slots in the bindings array that mapBindings fills. The
    // slot numbers must match the indices the constructor reads.
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.promotions_section, 1);
    sViewsWithIds.put(R.id.promotions_header, 2);
    sViewsWithIds.put(R.id.promotions_list, 3);
    sViewsWithIds.put(R.id.promotions_indicator, 4);
    sViewsWithIds.put(R.id.promotions_strip, 5);
    sViewsWithIds.put(R.id.card_container, 6);
    sViewsWithIds.put(R.id.kundali_icon, 7);
    sViewsWithIds.put(R.id.card_background, 8);
    sViewsWithIds.put(R.id.status_icon, 9);
    sViewsWithIds.put(R.id.title, 10);
    sViewsWithIds.put(R.id.subtitle, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public KundaliCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: slot 0 for the root plus eleven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  protected KundaliCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, consistent with onFieldChange ignoring every
    // change.
    super(bindingComponent, root, 0);
    this.promotionsSection = (ConstraintLayout) bindings[1];
    this.promotionsHeader = (TextView) bindings[2];
    this.promotionsList = (RecyclerView) bindings[3];
    this.promotionsIndicator = (MandirIndicatorView) bindings[4];
    this.promotionsStrip = (View) bindings[5];
    this.cardContainer = (FrameLayout) bindings[6];
    this.kundaliIcon = (ImageView) bindings[7];
    this.cardBackground = (CardView) bindings[8];
    this.statusIcon = (ImageView) bindings[9];
    this.title = (TextView) bindings[10];
    this.subtitle = (TextView) bindings[11];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tag has served its purpose once the binding is made.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with just the invalidate bit and schedules the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full invalidation and bit 0x1 a vm change. Assigning rather than OR-ing
      // replaces any pending vm bit. For example, construction leaves 0x2, a later setVm makes it
      // 0x3, and executeBindings brings it back to 0.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and after each setVm or
      // invalidateAll until the next one.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.vm is accepted; any other id returns false and changes nothing. A null value clears
    // vm, and a value that is not a KundliCardVM throws ClassCastException at the cast.
    if (BR.vm == variableId) {
      setVm((KundliCardVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable KundliCardVM vm) {
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners of the vm property are told first. Then a rebind is requested, which later runs
    // executeBindings and clears the flag.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Nullable
  public KundliCardVM getVm() {
    return mVm;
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
  public static KundaliCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static KundaliCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates kundali_card against root and builds this binding from the result.
    return ViewDataBinding.<KundaliCardBinding>inflateInternal(inflater, R.layout.kundali_card, root, attachToRoot, component);
  }

  @NonNull
  public static KundaliCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static KundaliCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attach, so the root is inflated on its own.
    return ViewDataBinding.<KundaliCardBinding>inflateInternal(inflater, R.layout.kundali_card, null, false, component);
  }

  public static KundaliCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static KundaliCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's static bind returns a binding for the given layout id, so the cast is to this
    // class.
    return (KundaliCardBinding) bind(component, view, R.layout.kundali_card);
  }

}
