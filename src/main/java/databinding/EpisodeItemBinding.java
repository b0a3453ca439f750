/*
 * Typed data binding for the ep_item layout, carrying one EpisodeViewModel. The static inflate and
 * bind overloads all resolve to ViewDataBinding with R.layout.ep_item. The mapper returns an
 * EpItemBinding, whose setVm stores the model, marks it dirty, notifies BR.vm and requests a
 * rebind.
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
import viewmodel.EpisodeViewModel;

/**
 * Data binding for the layout {@code ep_item}; the mapper builds its implementation.
 */
public abstract class EpisodeItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter, which setVariable also reaches for BR.vm, so it stays
   * null until one of them runs.
   */
  @Bindable
  protected EpisodeViewModel mVm;

  protected EpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by EpItemBinding, where a null model is accepted and simply stored.
   */
  public abstract void setVm(@Nullable EpisodeViewModel vm);

  @Nullable
  public EpisodeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the deprecated overload, which
    // does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpisodeItemBinding>inflateInternal(inflater, R.layout.ep_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EpisodeItemBinding>inflateInternal(inflater, R.layout.ep_item, null, false, component);
  }

  public static EpisodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static EpisodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning an EpisodeItemBinding subtype for ep_item.
    return (EpisodeItemBinding) bind(component, view, R.layout.ep_item);
  }

}
