/*
 * Gives typed access to the two image views of the full_screen_image_fragment layout through the
 * data binding library. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's resource id, and every bind overload ends in the static ViewDataBinding.bind. The
 * overloads that take no component fill it in from DataBindingUtil.getDefaultComponent(). The
 * subclass that the data binding mapper creates finds the views and passes them to the protected
 * constructor.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code full_screen_image_fragment}; the mapper builds its implementation.
 */
public abstract class FullScreenImageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView detailImageView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Only a subclass can call this. It passes in views it has already found, and the base class
   * gets the root and the component before the two fields are set.
   */
  protected FullScreenImageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView detailImageView, ImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailImageView = detailImageView;
    this.imgBack = imgBack;
  }

  @NonNull
  public static FullScreenImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed on unchanged: true adds the inflated layout to root, while false only
    // lets root shape the layout params of the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FullScreenImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FullScreenImageFragmentBinding>inflateInternal(inflater, R.layout.full_screen_image_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FullScreenImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FullScreenImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FullScreenImageFragmentBinding>inflateInternal(inflater, R.layout.full_screen_image_fragment, null, false, component);
  }

  public static FullScreenImageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static FullScreenImageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding returned for this layout id is of this class.
    return (FullScreenImageFragmentBinding) bind(component, view, R.layout.full_screen_image_fragment);
  }

}
