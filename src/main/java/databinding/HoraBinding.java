/*
 * Inflates the hora layout, or wraps one already inflated, and returns an object holding typed
 * references to its twelve id-bearing views plus the root LinearLayout. Both inflate overloads end
 * in bind, which looks the views up by id in a fixed order and builds the instance only after
 * every lookup has found its view. The first id not found stops the lookups and becomes a
 * NullPointerException naming that resource, so a partly filled binding is never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.fennevia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the layout {@code hora}: one field for each view of the layout that has an id.
 */
public final class HoraBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a LinearLayout and returned by getRoot; a root of any other
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, as are district_name and fabShare, so callers must cast it before using
   * anything beyond View's own methods.
   */
  @NonNull
  public final View getString;

  @NonNull
  public final ViewPager viewPagerHora;

  @NonNull
  public final TextView tvLocationSelector;

  @NonNull
  public final AppBarLayout appBarLayouts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final View district_name;

  @NonNull
  public final View fabShare;

  @NonNull
  public final MaterialCardView radioToday;

  @NonNull
  public final TextView todayTv;

  @NonNull
  public final MaterialCardView radioTomorrow;

  @NonNull
  public final TextView tomorrowTv;

  /**
   * Private, so instances come only from bind, after every lookup returned a non-null view; that
   * is what makes the NonNull marks on the fields hold.
   */
  private HoraBinding(@NonNull LinearLayout rootView, @NonNull View getString,
      @NonNull ViewPager viewPagerHora, @NonNull TextView tvLocationSelector,
      @NonNull AppBarLayout appBarLayouts, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitleToolbar, @NonNull View district_name, @NonNull View fabShare,
      @NonNull MaterialCardView radioToday, @NonNull TextView todayTv,
      @NonNull MaterialCardView radioTomorrow, @NonNull TextView tomorrowTv) {
    this.rootView = rootView;
    this.getString = getString;
    this.viewPagerHora = viewPagerHora;
    this.tvLocationSelector = tvLocationSelector;
    this.appBarLayouts = appBarLayouts;
    this.toolbar = toolbar;
    this.tvTitleToolbar = tvTitleToolbar;
    this.district_name = district_name;
    this.fabShare = fabShare;
    this.radioToday = radioToday;
    this.todayTv = todayTv;
    this.radioTomorrow = radioTomorrow;
    this.tomorrowTv = tomorrowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false on purpose: a given parent only supplies layout params, and attaching
    // is done below by addView, so root stays the layout's own top view rather than the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.hora, parent, false);
    // true needs a non-null parent, or addView throws NullPointerException; the one-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoraBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break leaves this block, skips the return and lands on the throw below with id still
    // holding the failed lookup. Lookups run in the order written, so if toolbar and today_tv are
    // both absent only toolbar is reported.
    missingId: {
      id = R.id.get_string;
      View getString = ViewBindings.findChildViewById(rootView, id);
      if (getString == null) {
        break missingId;
      }

      id = R.id.view_pager_hora;
      ViewPager viewPagerHora = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHora == null) {
        break missingId;
      }

      id = R.id.tv_location_selector;
      TextView tvLocationSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSelector == null) {
        break missingId;
      }

      id = R.id.app_bar_layouts;
      AppBarLayout appBarLayouts = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayouts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.district_name;
      View district_name = ViewBindings.findChildViewById(rootView, id);
      if (district_name == null) {
        break missingId;
      }

      id = R.id.fab_share;
      View fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.radio_today;
      MaterialCardView radioToday = ViewBindings.findChildViewById(rootView, id);
      if (radioToday == null) {
        break missingId;
      }

      id = R.id.today_tv;
      TextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.radio_tomorrow;
      MaterialCardView radioTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (radioTomorrow == null) {
        break missingId;
      }

      id = R.id.tomorrow_tv;
      TextView tomorrowTv = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTv == null) {
        break missingId;
      }

      // Reached only when all twelve views were found.
      return new HoraBinding((LinearLayout) rootView, getString, viewPagerHora, tvLocationSelector,
          appBarLayouts, toolbar, tvTitleToolbar, district_name, fabShare, radioToday, todayTv,
          radioTomorrow, tomorrowTv);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_title_toolbar ends as a
    // message like "Missing required view with ID: <package>:id/tv_title_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
