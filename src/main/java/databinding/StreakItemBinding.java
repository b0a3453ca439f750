/*
 * Declares the streak_item data binding type: three view fields, a constructor that hands the root
 * and local field count to ViewDataBinding, and static inflate and bind factories. The factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Every path ends in the data binding runtime with R.layout.streak_item, which creates
 * the binding object.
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
 * Data binding for the layout {@code streak_item}; the mapper builds its implementation.
 */
public abstract class StreakItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final LottieAnimationView bonusIcon;

  @NonNull
  public final LottieAnimationView info;

  protected StreakItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, LottieAnimationView bonusIcon, LottieAnimationView info) {
    // The fields are final and are set from views the subclass has already found. _localFieldCount
    // tells ViewDataBinding how many observed local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.bonusIcon = bonusIcon;
    this.info = info;
  }

  @NonNull
  public static StreakItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static StreakItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.streak_item through data binding and attaches to root only
    // when attachToRoot is true.
    return ViewDataBinding.<StreakItemBinding>inflateInternal(inflater, R.layout.streak_item, root, attachToRoot, component);
  }

  @NonNull
  public static StreakItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static StreakItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root's layout_* attributes get no layout params.
    return ViewDataBinding.<StreakItemBinding>inflateInternal(inflater, R.layout.streak_item, null, false, component);
  }

  public static StreakItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static StreakItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type; the cast relies on the view having
    // been inflated from streak_item.
    return (StreakItemBinding) bind(component, view, R.layout.streak_item);
  }

}
