/*
 * Gives typed access to the eight views of the home_lanvomex_card layout through the data binding
 * library: a card, an image, a button and several text views. The inflate overloads and the bind
 * overloads all pass this layout's resource id on to ViewDataBinding. The overloads with no
 * component argument use DataBindingUtil.getDefaultComponent(). A subclass from the data binding
 * mapper finds the views and passes them to this class in constructor order.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code home_lanvomex_card}; the mapper builds its implementation.
 */
public abstract class HomeLanvomexCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lorsanix;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView location;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final CardView cardView;

  /**
   * The views arrive in a fixed order, image first and cardView last, so a subclass must pass them
   * in that same order. Each one is stored in a final field.
   */
  protected HomeLanvomexCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView lorsanix, TextView month, TextView year, TextView tagView,
      TextView location, Button ctaButton, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.lorsanix = lorsanix;
    this.month = month;
    this.year = year;
    this.tagView = tagView;
    this.location = location;
    this.ctaButton = ctaButton;
    this.cardView = cardView;
  }

  @NonNull
  public static HomeLanvomexCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static HomeLanvomexCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLanvomexCardBinding>inflateInternal(inflater, R.layout.home_lanvomex_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLanvomexCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The result is not attached to any parent, because the
    // overload it calls passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static HomeLanvomexCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeLanvomexCardBinding>inflateInternal(inflater, R.layout.home_lanvomex_card, null, false, component);
  }

  public static HomeLanvomexCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static HomeLanvomexCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view through the static ViewDataBinding.bind with this layout id,
    // then casts it to this class.
    return (HomeLanvomexCardBinding) bind(component, view, R.layout.home_lanvomex_card);
  }

}
