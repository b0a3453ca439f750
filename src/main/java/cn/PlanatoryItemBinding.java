/*
 * Declares the data binding type for the planatory_item layout. It has five public final view
 * fields for an icon, a card, a title, a description and a divider, filled by the protected
 * constructor. Every static inflate and bind method routes to ViewDataBinding, passing the
 * planatory_item layout id and a binding component. The overloads without a component read
 * DataBindingUtil's default component and forward to their deprecated counterparts, so both paths
 * end in the same calls.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code planatory_item}; the mapper builds its implementation.
 */
public abstract class PlanatoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  protected PlanatoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CardView card, TextView title, TextView description, View divider) {
    // The binding component, root and local field count are passed up to ViewDataBinding; this
    // class itself stores only the five views.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.card = card;
    this.title = title;
    this.description = description;
    this.divider = divider;
  }

  @NonNull
  public static PlanatoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component set through DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static PlanatoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates planatory_item with the given root and attach flag and returns its
    // binding; the explicit type argument fixes the result type.
    return ViewDataBinding.<PlanatoryItemBinding>inflateInternal(inflater, R.layout.planatory_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlanatoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static PlanatoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false attach flag mean the item is inflated standalone, not attached to
    // any container.
    return ViewDataBinding.<PlanatoryItemBinding>inflateInternal(inflater, R.layout.planatory_item, null, false, component);
  }

  public static PlanatoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static PlanatoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast down to this class.
    return (PlanatoryItemBinding) bind(component, view, R.layout.planatory_item);
  }

}
