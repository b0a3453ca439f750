/*
 * Exposes the five views with ids in the today_hora_title layout as public fields, and offers
 * static factories that inflate or bind that layout through the data binding library. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to its deprecated twin, which hands the layout id to ViewDataBinding. The concrete binding the
 * mapper returns, TodayHoraTitleBinding2 in this document, supplies the views to the constructor
 * in parameter order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code today_hora_title}; the mapper builds its implementation.
 */
public abstract class TodayHoraTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnHelp;

  /**
   * Subclasses must pass the five views in exactly this order. TodayHoraTitleBinding2 fills them
   * from binding slots 1 to 5, so any change to the order here has to be made there as well.
   */
  protected TodayHoraTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView title, Button helpButton, TextView tvTitle, Button btnHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.title = title;
    this.helpButton = helpButton;
    this.tvTitle = tvTitle;
    this.btnHelp = btnHelp;
  }

  @NonNull
  public static TodayHoraTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static TodayHoraTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to create; root
    // and attachToRoot are passed on to the inflater unchanged.
    return ViewDataBinding.<TodayHoraTitleBinding>inflateInternal(inflater, R.layout.today_hora_title, root, attachToRoot, component);
  }

  @NonNull
  public static TodayHoraTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static TodayHoraTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the root stays detached and the inflater gives
    // it no layout params from a parent.
    return ViewDataBinding.<TodayHoraTitleBinding>inflateInternal(inflater, R.layout.today_hora_title, null, false, component);
  }

  public static TodayHoraTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static TodayHoraTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the mapper's binding for this layout id is a
    // TodayHoraTitleBinding.
    return (TodayHoraTitleBinding) bind(component, view, R.layout.today_hora_title);
  }

}
