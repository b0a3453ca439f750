/*
 * Declares the fourteen views with ids in wallet_tile_item as public fields and opens that layout
 * through the data binding library. The non-deprecated inflate and bind overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.wallet_tile_item to ViewDataBinding. WalletTileItemBinding, built by the mapper, maps
 * the ids to slots 1 to 14 and hands the views to the protected constructor in that order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code wallet_tile_item}; the mapper builds its implementation.
 */
public abstract class WalletTileBinding extends ViewDataBinding {
  /**
   * shine1, shine2, header and subBgEndIos are typed as plain View, so only View methods can be
   * called on them without a cast.
   */
  @NonNull
  public final View shine1;

  @NonNull
  public final View shine2;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ConstraintLayout specialLayout;

  @NonNull
  public final View subBgEndIos;

  @NonNull
  public final TextView specialOfferText;

  @NonNull
  public final ImageView bottomLayoutIcon;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final TextView rechargeTextBold;

  /**
   * layout1 is a TextView, bound to R.id.layout1 in slot 13 of WalletTileItemBinding.
   */
  @NonNull
  public final TextView layout1;

  @NonNull
  public final TextView rechargeSubText;

  /**
   * The parameter order must match WalletTileItemBinding's slot order. For example, slot 7 is
   * R.id.special_layout and arrives as specialLayout, the seventh view argument. Many arguments
   * share the TextView or View type, so reordering them still compiles but binds the wrong view.
   */
  protected WalletTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shine1, View shine2, TextView headingText, View header, ImageView icon,
      TextView extraText, ConstraintLayout specialLayout, View subBgEndIos,
      TextView specialOfferText, ImageView bottomLayoutIcon, TextView rechargeText,
      TextView rechargeTextBold, TextView layout1, TextView rechargeSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shine1 = shine1;
    this.shine2 = shine2;
    this.headingText = headingText;
    this.header = header;
    this.icon = icon;
    this.extraText = extraText;
    this.specialLayout = specialLayout;
    this.subBgEndIos = subBgEndIos;
    this.specialOfferText = specialOfferText;
    this.bottomLayoutIcon = bottomLayoutIcon;
    this.rechargeText = rechargeText;
    this.rechargeTextBold = rechargeTextBold;
    this.layout1 = layout1;
    this.rechargeSubText = rechargeSubText;
  }

  @NonNull
  public static WalletTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static WalletTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout id and returns the binding the mapper builds for it.
    return ViewDataBinding.<WalletTileBinding>inflateInternal(inflater, R.layout.wallet_tile_item, root, attachToRoot, component);
  }

  @NonNull
  public static WalletTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static WalletTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and left detached; the caller must add the root itself.
    return ViewDataBinding.<WalletTileBinding>inflateInternal(inflater, R.layout.wallet_tile_item, null, false, component);
  }

  public static WalletTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static WalletTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the mapper's binding for wallet_tile_item is a WalletTileBinding,
    // as WalletTileItemBinding is.
    return (WalletTileBinding) bind(component, view, R.layout.wallet_tile_item);
  }

}
