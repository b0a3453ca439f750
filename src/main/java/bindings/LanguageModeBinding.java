/*
 * Data binding for the language_mode layout, exposing six of its views as final fields: two texts,
 * a container view, a list, an icon and a checkbox. The constructor only stores the views it is
 * given; the subclass built by the mapper finds them. The inflate and bind overloads route through
 * ViewDataBinding with the language_mode layout id, using DataBindingUtil's default component when
 * none is passed.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennevia.R;

/**
 * Data binding for the layout {@code language_mode}; the mapper builds its implementation.
 */
public abstract class LanguageModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subTitleText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View container;

  /**
   * Only the RecyclerView widget is held here; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView icon;

  /**
   * A CheckBox, so its checked state can be read or set directly through this field.
   */
  @NonNull
  public final CheckBox toggle;

  /**
   * The views are stored in the order received, so the subclass must pass them in that same order.
   */
  protected LanguageModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subTitleText, View container, RecyclerView recyclerView,
      ImageView icon, CheckBox toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.container = container;
    this.recyclerView = recyclerView;
    this.icon = icon;
    this.toggle = toggle;
  }

  @NonNull
  public static LanguageModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static LanguageModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the view is not added to
    // it.
    return ViewDataBinding.<LanguageModeBinding>inflateInternal(inflater, R.layout.language_mode, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static LanguageModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach flag mean the returned root is never added to any view
    // group.
    return ViewDataBinding.<LanguageModeBinding>inflateInternal(inflater, R.layout.language_mode, null, false, component);
  }

  public static LanguageModeBinding bind(@NonNull View view) {
    // Supplies the default component; the view must be the root of an inflated language_mode
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static LanguageModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under the language_mode layout id and casts it to this
    // type.
    return (LanguageModeBinding) bind(component, view, R.layout.language_mode);
  }

}
