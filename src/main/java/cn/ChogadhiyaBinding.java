/*
 * Maps the ten id'd children of the chogadhiya layout onto final fields of one binding object.
 * These are a ViewPager, a Toolbar, an AppBarLayout, two MaterialCardViews, four TextViews and a
 * plain View. inflate produces the views and passes the root to bind. bind finds each child in a
 * set order and builds the binding only if all ten exist; otherwise it throws, naming the first
 * one absent. The root must be a LinearLayout.
 */
package cn;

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
 * View binding for the layout {@code chogadhiya}: one field for each view of the layout that has an
 * id.
 */
public final class ChogadhiyaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView tvLocationSelector;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialCardView radioTomorrow;

  @NonNull
  public final MaterialCardView radioToday;

  /**
   * Declared only as View, so widget-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View fabShare;

  @NonNull
  public final TextView todayTv;

  @NonNull
  public final TextView tomorrowTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores them.
   */
  private ChogadhiyaBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
      @NonNull TextView tvTitleToolbar, @NonNull TextView tvLocationSelector,
      @NonNull Toolbar toolbar, @NonNull MaterialCardView radioTomorrow,
      @NonNull MaterialCardView radioToday, @NonNull View fabShare, @NonNull TextView todayTv,
      @NonNull TextView tomorrowTv, @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvLocationSelector = tvLocationSelector;
    this.toolbar = toolbar;
    this.radioTomorrow = radioTomorrow;
    this.radioToday = radioToday;
    this.fabShare = fabShare;
    this.todayTv = todayTv;
    this.tomorrowTv = tomorrowTv;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChogadhiyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChogadhiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps parent out of the tree for now while still letting it supply layout params. It
    // also keeps root as the layout's own view, which bind needs.
    View root = inflater.inflate(R.layout.chogadhiya, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChogadhiyaBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and landing on the error
    // code below.
    missingId: {
      // Order matters for the error. Example: if radio_today is absent, the first five lookups
      // succeed and id still holds R.id.radio_today when the break fires. fab_share through
      // app_bar_layout are never searched.
      id = R.id.view_pager;
      // findChildViewById looks only beneath rootView and yields null on no match. A view with
      // this id but another class fails with ClassCastException at this assignment.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_location_selector;
      TextView tvLocationSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSelector == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.radio_tomorrow;
      MaterialCardView radioTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (radioTomorrow == null) {
        break missingId;
      }

      id = R.id.radio_today;
      MaterialCardView radioToday = ViewBindings.findChildViewById(rootView, id);
      if (radioToday == null) {
        break missingId;
      }

      id = R.id.fab_share;
      View fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.today_tv;
      TextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.tomorrow_tv;
      TextView tomorrowTv = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTv == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ChogadhiyaBinding((LinearLayout) rootView, viewPager, tvTitleToolbar,
          tvLocationSelector, toolbar, radioTomorrow, radioToday, fabShare, todayTv, tomorrowTv,
          appBarLayout);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
