/*
 * Data binding for the suggested item layout, with no view fields and a single bindable
 * SuggestedSeriesViewModel variable. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.suggested_item. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent().
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;
import suggested.SuggestedSeriesViewModel;

/**
 * Data binding for the layout {@code suggested_item}; the mapper builds its implementation.
 */
public abstract class SuggestedItemBinding extends ViewDataBinding {
  /**
   * Null until a subclass assigns it; getVm returns it unchanged.
   */
  @Bindable
  protected SuggestedSeriesViewModel mVm;

  /**
   * Passes everything to ViewDataBinding and stores nothing itself, since this binding declares no
   * view fields.
   */
  protected SuggestedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding supplies the body; the annotation allows null to be passed.
   */
  public abstract void setVm(@Nullable SuggestedSeriesViewModel vm);

  @Nullable
  public SuggestedSeriesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SuggestedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the deprecated four-argument overload, so both forms reach
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static SuggestedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuggestedItemBinding>inflateInternal(inflater, R.layout.suggested_item, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static SuggestedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<SuggestedItemBinding>inflateInternal(inflater, R.layout.suggested_item, null, false, component);
  }

  public static SuggestedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static SuggestedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding for this view is not a SuggestedItemBinding.
    return (SuggestedItemBinding) bind(component, view, R.layout.suggested_item);
  }

}
