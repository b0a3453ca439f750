/*
 * Turns an inflated calendar layout into one object that holds a typed reference to each of its
 * identified views, so callers use fields instead of repeated findViewById calls. Either inflate
 * overload creates the view tree, optionally adds it to a parent, and passes the root to bind.
 * bind can also be called directly on a tree inflated elsewhere. It looks up every view and calls
 * the private constructor only after all of them are found. All fields are final and set once, so
 * a binding keeps pointing at the views of the tree it was built from, and no field is ever null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the layout {@code fragment_calendar_v2}: one field for each view of the layout
 * that has an id.
 */
public final class FragmentCalendarV2Binding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind casts the view it was given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching id. None can be
   * null, because the constructor is reached only after every lookup succeeds.
   */
  @NonNull
  public final TextView collapsedTitle;

  /**
   * Declared as plain View, like findNavController, isNotEmpty, radioCalendarDateSelector and
   * district_name. bind accepts any view class under these ids, so callers must cast before using
   * a subclass method.
   */
  @NonNull
  public final View context;

  @NonNull
  public final View findNavController;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final CardView cvExtendedShare;

  @NonNull
  public final LinearLayout linearFab;

  @NonNull
  public final View isNotEmpty;

  @NonNull
  public final View radioCalendarDateSelector;

  @NonNull
  public final LinearLayout linearMonthSelector;

  @NonNull
  public final LinearLayout linearCalendarSelector;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final View district_name;

  @NonNull
  public final TextView tvMonthSelector;

  @NonNull
  public final ConstraintLayout constraintShareBanner;

  /**
   * radioDaily, radioMonthly, radioToday and radioTomorrow are each paired with a TextView field
   * of similar name. bind looks up each card and each text by its own id, so both ids must exist
   * in the layout.
   */
  @NonNull
  public final MaterialCardView radioDaily;

  @NonNull
  public final TextView dailyTv;

  @NonNull
  public final MaterialCardView radioMonthly;

  @NonNull
  public final TextView monthlyTv;

  @NonNull
  public final TextView tvDateSelector;

  @NonNull
  public final AppBarLayout appBarLayouts;

  @NonNull
  public final MaterialCardView radioToday;

  @NonNull
  public final TextView todayTv;

  @NonNull
  public final MaterialCardView radioTomorrow;

  @NonNull
  public final TextView tomorrowTv;

  @NonNull
  public final TextView tvLocationSelector;

  @NonNull
  public final TextView fabLabel;

  /**
   * Typed as Button. Any subclass, such as a MaterialButton, under btn_share also satisfies the
   * lookup in bind.
   */
  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView fabShare;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final ImageView ivMonthRight;

  @NonNull
  public final ImageView ivMonthLeft;

  @NonNull
  public final ImageView ivDateRight;

  @NonNull
  public final ImageView ivDateLeft;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Private, so instances come only from bind, which supplies every argument after its null check.
   * Arguments follow the field order, and two arguments of the same type swapped at the call site
   * would still compile.
   */
  private FragmentCalendarV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView collapsedTitle, @NonNull View context, @NonNull View findNavController,
      @NonNull ImageView imageButton, @NonNull CardView cvExtendedShare,
      @NonNull LinearLayout linearFab, @NonNull View isNotEmpty,
      @NonNull View radioCalendarDateSelector, @NonNull LinearLayout linearMonthSelector,
      @NonNull LinearLayout linearCalendarSelector, @NonNull TextView tvHeaderTitle,
      @NonNull View district_name, @NonNull TextView tvMonthSelector,
      @NonNull ConstraintLayout constraintShareBanner, @NonNull MaterialCardView radioDaily,
      @NonNull TextView dailyTv, @NonNull MaterialCardView radioMonthly,
      @NonNull TextView monthlyTv, @NonNull TextView tvDateSelector,
      @NonNull AppBarLayout appBarLayouts, @NonNull MaterialCardView radioToday,
      @NonNull TextView todayTv, @NonNull MaterialCardView radioTomorrow,
      @NonNull TextView tomorrowTv, @NonNull TextView tvLocationSelector,
      @NonNull TextView fabLabel, @NonNull Button btnShare, @NonNull ImageView fabShare,
      @NonNull TextView tvTitleToolbar, @NonNull ImageView ivMonthRight,
      @NonNull ImageView ivMonthLeft, @NonNull ImageView ivDateRight, @NonNull ImageView ivDateLeft,
      @NonNull ImageView ivCancel) {
    // Plain assignments with no copying or checking. The binding holds the same view objects that
    // live in the tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.collapsedTitle = collapsedTitle;
    this.context = context;
    this.findNavController = findNavController;
    this.imageButton = imageButton;
    this.cvExtendedShare = cvExtendedShare;
    this.linearFab = linearFab;
    this.isNotEmpty = isNotEmpty;
    this.radioCalendarDateSelector = radioCalendarDateSelector;
    this.linearMonthSelector = linearMonthSelector;
    this.linearCalendarSelector = linearCalendarSelector;
    this.tvHeaderTitle = tvHeaderTitle;
    this.district_name = district_name;
    this.tvMonthSelector = tvMonthSelector;
    this.constraintShareBanner = constraintShareBanner;
    this.radioDaily = radioDaily;
    this.dailyTv = dailyTv;
    this.radioMonthly = radioMonthly;
    this.monthlyTv = monthlyTv;
    this.tvDateSelector = tvDateSelector;
    this.appBarLayouts = appBarLayouts;
    this.radioToday = radioToday;
    this.todayTv = todayTv;
    this.radioTomorrow = radioTomorrow;
    this.tomorrowTv = tomorrowTv;
    this.tvLocationSelector = tvLocationSelector;
    this.fabLabel = fabLabel;
    this.btnShare = btnShare;
    this.fabShare = fabShare;
    this.tvTitleToolbar = tvTitleToolbar;
    this.ivMonthRight = ivMonthRight;
    this.ivMonthLeft = ivMonthLeft;
    this.ivDateRight = ivDateRight;
    this.ivDateLeft = ivDateLeft;
    this.ivCancel = ivCancel;
  }

  /**
   * Returns the stored root with its concrete LinearLayout type, narrowing ViewBinding's View
   * return type, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes have nothing to produce layout
    // params from and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, because with true
    // LayoutInflater would return the parent instead of the new root, and bind needs the root. The
    // parent is still passed so that the root's layout_ attributes become layout params suited to
    // it.
    View root = inflater.inflate(R.layout.fragment_calendar_v2, parent, false);
    if (attachToParent) {
      // Adding the root here has the same result as attaching during inflation. attachToParent
      // true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarV2Binding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labeled block gives failure a single exit: any break skips the constructor call and
    // lands on the error code after the block, while success returns from inside it.
    missingId: {
      id = R.id.collapsed_title;
      // findChildViewById is generic and infers TextView from this assignment, so a view of
      // another class under collapsed_title throws ClassCastException here instead of being
      // reported as missing.
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.context;
      // The order of lookups decides only which id is reported when several are absent: the first
      // one in this sequence wins, and the rest are not checked.
      View context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.find_nav_controller;
      View findNavController = ViewBindings.findChildViewById(rootView, id);
      if (findNavController == null) {
        break missingId;
      }

      id = R.id.image_button;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.cv_extended_share;
      CardView cvExtendedShare = ViewBindings.findChildViewById(rootView, id);
      if (cvExtendedShare == null) {
        break missingId;
      }

      id = R.id.linear_fab;
      LinearLayout linearFab = ViewBindings.findChildViewById(rootView, id);
      if (linearFab == null) {
        break missingId;
      }

      id = R.id.is_not_empty;
      View isNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (isNotEmpty == null) {
        break missingId;
      }

      id = R.id.radio_calendar_date_selector;
      View radioCalendarDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioCalendarDateSelector == null) {
        break missingId;
      }

      id = R.id.linear_month_selector;
      LinearLayout linearMonthSelector = ViewBindings.findChildViewById(rootView, id);
      if (linearMonthSelector == null) {
        break missingId;
      }

      id = R.id.linear_calendar_selector;
      LinearLayout linearCalendarSelector = ViewBindings.findChildViewById(rootView, id);
      if (linearCalendarSelector == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.district_name;
      View district_name = ViewBindings.findChildViewById(rootView, id);
      if (district_name == null) {
        break missingId;
      }

      id = R.id.tv_month_selector;
      TextView tvMonthSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSelector == null) {
        break missingId;
      }

      id = R.id.constraint_share_banner;
      ConstraintLayout constraintShareBanner = ViewBindings.findChildViewById(rootView, id);
      if (constraintShareBanner == null) {
        break missingId;
      }

      id = R.id.radio_daily;
      MaterialCardView radioDaily = ViewBindings.findChildViewById(rootView, id);
      if (radioDaily == null) {
        break missingId;
      }

      id = R.id.daily_tv;
      TextView dailyTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyTv == null) {
        break missingId;
      }

      id = R.id.radio_monthly;
      MaterialCardView radioMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radioMonthly == null) {
        break missingId;
      }

      id = R.id.monthly_tv;
      TextView monthlyTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTv == null) {
        break missingId;
      }

      id = R.id.tv_date_selector;
      TextView tvDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelector == null) {
        break missingId;
      }

      id = R.id.app_bar_layouts;
      AppBarLayout appBarLayouts = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayouts == null) {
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

      id = R.id.tv_location_selector;
      TextView tvLocationSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSelector == null) {
        break missingId;
      }

      id = R.id.fab_label;
      TextView fabLabel = ViewBindings.findChildViewById(rootView, id);
      if (fabLabel == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fab_share;
      ImageView fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.iv_month_right;
      ImageView ivMonthRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthRight == null) {
        break missingId;
      }

      id = R.id.iv_month_left;
      ImageView ivMonthLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthLeft == null) {
        break missingId;
      }

      id = R.id.iv_date_right;
      ImageView ivDateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDateRight == null) {
        break missingId;
      }

      id = R.id.iv_date_left;
      ImageView ivDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDateLeft == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout, which the lookups above do not check.
      return new FragmentCalendarV2Binding((LinearLayout) rootView, collapsedTitle, context,
          findNavController, imageButton, cvExtendedShare, linearFab, isNotEmpty,
          radioCalendarDateSelector, linearMonthSelector, linearCalendarSelector, tvHeaderTitle,
          district_name, tvMonthSelector, constraintShareBanner, radioDaily, dailyTv, radioMonthly,
          monthlyTv, tvDateSelector, appBarLayouts, radioToday, todayTv, radioTomorrow, tomorrowTv,
          tvLocationSelector, fabLabel, btnShare, fabShare, tvTitleToolbar, ivMonthRight,
          ivMonthLeft, ivDateRight, ivDateLeft, ivCancel);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, if tv_header_title is absent, the first ten lookups succeed, id holds
    // R.id.tv_header_title, and the message ends with id/tv_header_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets the inflate and bind methods be marked
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
