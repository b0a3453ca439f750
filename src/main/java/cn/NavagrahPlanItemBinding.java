/*
 * Declares the abstract data-binding type for a plan item that holds a text view and a material
 * card, and routes every inflate and bind overload to ViewDataBinding. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward it to the deprecated
 * variants. No concrete subclass is created in this class: inflateInternal and the protected bind
 * return the instance, which this class then types or casts.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Data binding for the layout {@code navagrah_plan_item}; the mapper builds its implementation.
 */
public abstract class NavagrahPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final MaterialCardView card;

  /**
   * The subclass passes the binding component, root view and local field count straight to
   * ViewDataBinding; this constructor then stores the two views.
   */
  protected NavagrahPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.card = card;
  }

  @NonNull
  public static NavagrahPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static NavagrahPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavagrahPlanItemBinding>inflateInternal(inflater, R.layout.navagrah_plan_item, root, attachToRoot, component);
  }

  @NonNull
  public static NavagrahPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static NavagrahPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, attachToRoot is fixed to false, so the inflated item stays unattached.
    return ViewDataBinding.<NavagrahPlanItemBinding>inflateInternal(inflater, R.layout.navagrah_plan_item, null, false, component);
  }

  public static NavagrahPlanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static NavagrahPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout-keyed bind returns a ViewDataBinding; a result of any other binding class makes
    // this cast throw ClassCastException.
    return (NavagrahPlanItemBinding) bind(component, view, R.layout.navagrah_plan_item);
  }

}
