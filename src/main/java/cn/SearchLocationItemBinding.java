/*
 * Declares the data-binding type for the search_location_item layout, whose vm variable is kept in
 * mVm. Every static factory ends in ViewDataBinding's inflateInternal or bind with this layout's
 * id, using DataBindingUtil's default component when the caller names none. setVm is abstract, so
 * each object these factories return is a subclass that provides it.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;
import rn.SearchLocationItemViewModel;

/**
 * Data binding for the layout {@code search_location_item}; the mapper builds its implementation.
 */
public abstract class SearchLocationItemBinding extends ViewDataBinding {
  @Bindable
  protected SearchLocationItemViewModel mVm;

  protected SearchLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable SearchLocationItemViewModel vm);

  @Nullable
  public SearchLocationItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set as the default, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding registered for its id; the type
    // argument only fixes the return type.
    return ViewDataBinding.<SearchLocationItemBinding>inflateInternal(inflater, R.layout.search_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchLocationItemBinding>inflateInternal(inflater, R.layout.search_location_item, null, false, component);
  }

  public static SearchLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static SearchLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind pick the binding class for the view; the cast expects the view to
    // come from search_location_item.
    return (SearchLocationItemBinding) bind(component, view, R.layout.search_location_item);
  }

}
