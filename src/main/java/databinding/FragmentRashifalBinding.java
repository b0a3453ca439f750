package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennevia.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Data binding for the layout {@code fragment_ralmeto}. The layout binds no expressions, so binding only
 * keeps the variables and clears the dirty flags.
 */
public class FragmentRashifalBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSign;

  @NonNull
  public final RecyclerView rvRalmeto;

  @NonNull
  public final TextView tvHoroscope;

  @NonNull
  public final View shareFab;

  @NonNull
  public final View bannerFab;

  @NonNull
  public final View fabBannerPromo;

  @NonNull
  public final TextView fabBannerText;

  @NonNull
  public final ImageView fabShare;

  @NonNull
  public final ImageView fabWhatsappIcon;

  @NonNull
  public final TextView fabText;

  @NonNull
  public final ImageView fabIcon;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; each view with an id takes the next slot.
    sViewsWithIds.put(R.id.tv_sign, 1);
    sViewsWithIds.put(R.id.rv_ralmeto, 2);
    sViewsWithIds.put(R.id.tv_horoscope, 3);
    sViewsWithIds.put(R.id.share_fab, 4);
    sViewsWithIds.put(R.id.banner_fab, 5);
    sViewsWithIds.put(R.id.fab_banner_promo, 6);
    sViewsWithIds.put(R.id.fab_banner_text, 7);
    sViewsWithIds.put(R.id.fab_share, 8);
    sViewsWithIds.put(R.id.fab_whatsapp_icon, 9);
    sViewsWithIds.put(R.id.fab_text, 10);
    sViewsWithIds.put(R.id.fab_icon, 11);
    sViewsWithIds.put(R.id.collapsed_title, 12);
    sViewsWithIds.put(R.id.app_bar_layout, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the first invalidateAll, so bindings count as pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRashifalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  protected FragmentRashifalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvSign = (TextView) bindings[1];
    this.rvRalmeto = (RecyclerView) bindings[2];
    this.tvHoroscope = (TextView) bindings[3];
    this.shareFab = (View) bindings[4];
    this.bannerFab = (View) bindings[5];
    this.fabBannerPromo = (View) bindings[6];
    this.fabBannerText = (TextView) bindings[7];
    this.fabShare = (ImageView) bindings[8];
    this.fabWhatsappIcon = (ImageView) bindings[9];
    this.fabText = (TextView) bindings[10];
    this.fabIcon = (ImageView) bindings[11];
    this.collapsedTitle = (TextView) bindings[12];
    this.appBarLayout = (AppBarLayout) bindings[13];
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
  public static FragmentRashifalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRashifalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRashifalBinding>inflateInternal(inflater, R.layout.fragment_ralmeto, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRashifalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRashifalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRashifalBinding>inflateInternal(inflater, R.layout.fragment_ralmeto, null, false, component);
  }

  public static FragmentRashifalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static FragmentRashifalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRashifalBinding) bind(component, view, R.layout.fragment_ralmeto);
  }

}
