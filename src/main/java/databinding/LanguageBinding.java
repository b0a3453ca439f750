/*
 * Abstract base binding for the language_layout layout; it holds five child views that a subclass
 * hands to the constructor. The static inflate and bind methods go through ViewDataBinding's
 * inflateInternal and bind with the layout id, and the result is cast to this type. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code language_layout}; the mapper builds its implementation.
 */
public abstract class LanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAltName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final View container;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
   * LanguageLayoutBinding passes 0.
   */
  protected LanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvAltName, ImageView image, ImageView ivSelected, View container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvAltName = tvAltName;
    this.image = image;
    this.ivSelected = ivSelected;
    this.container = container;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on unchanged, so when it is true the inflater itself adds the new
    // view to root.
    return ViewDataBinding.<LanguageBinding>inflateInternal(inflater, R.layout.language_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false attach means no container and no layout params taken from a parent.
    return ViewDataBinding.<LanguageBinding>inflateInternal(inflater, R.layout.language_layout, null, false, component);
  }

  public static LanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static LanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type, so the result is cast; the layout id decides
    // which binding class is created.
    return (LanguageBinding) bind(component, view, R.layout.language_layout);
  }

}
