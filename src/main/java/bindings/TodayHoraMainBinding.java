/*
 * Holds 23 final view references from the today hora layout and no bindable variable. Inflate and
 * bind overloads all route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.today_hora_main_item. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent(). The constructor is the only place the fields are set.
 */
package bindings;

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
 * Data binding for the layout {@code today_hora_main_item}; the mapper builds its implementation.
 */
public abstract class TodayHoraMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandIcon;

  /**
   * The three details fields are typed as plain View, so only View methods such as visibility
   * changes are available on them without a cast.
   */
  @NonNull
  public final View detailsThird;

  @NonNull
  public final View detailsSecond;

  @NonNull
  public final View detailsFirst;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView planetName;

  @NonNull
  public final TextView startEndTime;

  @NonNull
  public final ImageView ivPlanet;

  @NonNull
  public final TextView proHeader;

  @NonNull
  public final TextView proDescription;

  @NonNull
  public final TextView conHeader;

  @NonNull
  public final TextView conDescription;

  /**
   * tvRang through tvVaahan are seven separate text views, assigned in the constructor in the same
   * order they are declared here.
   */
  @NonNull
  public final TextView tvRang;

  @NonNull
  public final TextView tvRal;

  @NonNull
  public final TextView tvSankya;

  @NonNull
  public final TextView tvGathu;

  @NonNull
  public final TextView tvBhojan;

  @NonNull
  public final TextView tvPhool;

  @NonNull
  public final TextView tvVaahan;

  /**
   * A CardView from the AndroidX cardview library, unlike the MaterialCardView type used by other
   * bindings in this package.
   */
  @NonNull
  public final CardView cardToggle;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final TextView tvToday;

  /**
   * Takes 23 views after the three ViewDataBinding arguments. Because many of them share the
   * TextView type, swapping two arguments would still compile and wire the wrong views. The
   * parameter order must therefore match the field assignments below.
   */
  protected TodayHoraMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandIcon, View detailsThird, View detailsSecond, View detailsFirst,
      TextView description, TextView titleText, TextView planetName, TextView startEndTime,
      ImageView ivPlanet, TextView proHeader, TextView proDescription, TextView conHeader,
      TextView conDescription, TextView tvRang, TextView tvRal, TextView tvSankya, TextView tvGathu,
      TextView tvBhojan, TextView tvPhool, TextView tvVaahan, CardView cardToggle,
      Button helpButton, TextView tvToday) {
    // The ViewDataBinding constructor must run first, as Java requires, before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIcon = expandIcon;
    this.detailsThird = detailsThird;
    this.detailsSecond = detailsSecond;
    this.detailsFirst = detailsFirst;
    this.description = description;
    this.titleText = titleText;
    this.planetName = planetName;
    this.startEndTime = startEndTime;
    this.ivPlanet = ivPlanet;
    this.proHeader = proHeader;
    this.proDescription = proDescription;
    this.conHeader = conHeader;
    this.conDescription = conDescription;
    this.tvRang = tvRang;
    this.tvRal = tvRal;
    this.tvSankya = tvSankya;
    this.tvGathu = tvGathu;
    this.tvBhojan = tvBhojan;
    this.tvPhool = tvPhool;
    this.tvVaahan = tvVaahan;
    this.cardToggle = cardToggle;
    this.helpButton = helpButton;
    this.tvToday = tvToday;
  }

  @NonNull
  public static TodayHoraMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static TodayHoraMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodayHoraMainBinding>inflateInternal(inflater, R.layout.today_hora_main_item, root, attachToRoot, component);
  }

  @NonNull
  public static TodayHoraMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static TodayHoraMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false yield a detached root with no layout parameters from a
    // parent.
    return ViewDataBinding.<TodayHoraMainBinding>inflateInternal(inflater, R.layout.today_hora_main_item, null, false, component);
  }

  public static TodayHoraMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static TodayHoraMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding for this view is not a TodayHoraMainBinding.
    return (TodayHoraMainBinding) bind(component, view, R.layout.today_hora_main_item);
  }

}
