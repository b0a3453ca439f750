/*
 * Declares the data-binding surface for geeta_tab_item: a bindable view-model field, its getter
 * and an abstract setter, plus static entry points that inflate or bind the layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the layout id. The bind overloads end in
 * ViewDataBinding's bind with that id. The data binding mapper supplies the concrete subclass,
 * such as GeetaTabItemBinding2, which implements setVm.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;
import viewmodel.GeetaTabItemViewModel;

/**
 * Data binding for the layout {@code geeta_tab_item}; the mapper builds its implementation.
 */
public abstract class GeetaTabItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setVm and read back unchanged by getVm; null is allowed.
   */
  @Bindable
  protected GeetaTabItemViewModel mVm;

  protected GeetaTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * GeetaTabItemBinding2 stores vm, sets dirty bit 0x1, notifies BR.vm and then requests a rebind.
   */
  public abstract void setVm(@Nullable GeetaTabItemViewModel vm);

  @Nullable
  public GeetaTabItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static GeetaTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static GeetaTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates geeta_tab_item into root, attaching when asked, and returns the binding the mapper
    // creates for that layout.
    return ViewDataBinding.<GeetaTabItemBinding>inflateInternal(inflater, R.layout.geeta_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static GeetaTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root given, the inflated view gets no layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static GeetaTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GeetaTabItemBinding>inflateInternal(inflater, R.layout.geeta_tab_item, null, false, component);
  }

  public static GeetaTabItemBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static GeetaTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from geeta_tab_item, the layout id passed along here.
    return (GeetaTabItemBinding) bind(component, view, R.layout.geeta_tab_item);
  }

}
