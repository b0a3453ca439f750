/*
 * Declares the data binding type for share_and_app_version_item, holding four text views and the
 * share container, which a subclass passes in through the protected constructor.
 * ShareAndAppVersionItemBinding in this package is such a subclass, filling them from its mapped
 * view slots. Each static inflate or bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. It uses DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code share_and_app_version_item}; the mapper builds its implementation.
 */
public abstract class ShareAndAppVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView version;

  @NonNull
  public final FrameLayout shareContainer;

  /**
   * ShareAndAppVersionItemBinding calls this with a local field count of 0 and the views from
   * slots 1 to 5 of its mapped bindings. They arrive in the order title, subtitle, message,
   * version, shareContainer.
   */
  protected ShareAndAppVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextView message, TextView version,
      FrameLayout shareContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.message = message;
    this.version = version;
    this.shareContainer = shareContainer;
  }

  @NonNull
  public static ShareAndAppVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static ShareAndAppVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id with the given component and returns the binding
    // built for it.
    return ViewDataBinding.<ShareAndAppVersionBinding>inflateInternal(inflater, R.layout.share_and_app_version_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShareAndAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static ShareAndAppVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is inflated detached and takes no layout params from a parent.
    return ViewDataBinding.<ShareAndAppVersionBinding>inflateInternal(inflater, R.layout.share_and_app_version_item, null, false, component);
  }

  public static ShareAndAppVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static ShareAndAppVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the binding made for this layout id is a ShareAndAppVersionBinding, as
    // ShareAndAppVersionItemBinding is.
    return (ShareAndAppVersionBinding) bind(component, view, R.layout.share_and_app_version_item);
  }

}
