/*
 * Gives typed access to the two views of the share_item layout through Android data binding. Every
 * inflate and bind overload ends in a ViewDataBinding helper keyed by R.layout.share_item, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The mapper
 * supplies the concrete object. ShareItemBinding is the implementation shown here, and it fills
 * the two public fields from its mapped view slots 1 and 2.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;

/**
 * Data binding for the layout {@code share_item}; the mapper builds its implementation.
 */
public abstract class ShareAppsListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final LottieAnimationView lottieAppIcon;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. ShareItemBinding
   * passes 0 because its layout binds no expressions.
   */
  protected ShareAppsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAppName, LottieAnimationView lottieAppIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppName = tvAppName;
    this.lottieAppIcon = lottieAppIcon;
  }

  @NonNull
  public static ShareAppsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static ShareAppsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so with true the inflated layout is added to root.
    return ViewDataBinding.<ShareAppsListItemBinding>inflateInternal(inflater, R.layout.share_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShareAppsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static ShareAppsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return ViewDataBinding.<ShareAppsListItemBinding>inflateInternal(inflater, R.layout.share_item, null, false, component);
  }

  public static ShareAppsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static ShareAppsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated share_item layout. The cast assumes the mapper
    // returns this binding type for that layout id.
    return (ShareAppsListItemBinding) bind(component, view, R.layout.share_item);
  }

}
