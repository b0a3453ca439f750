/*
 * Wraps the view tree of the navigation_drawer_fragment layout in an object whose public final
 * fields point at its identified child views. The two inflate overloads build the tree and pass
 * its root to bind. bind looks up each required child by id in a fixed order, and it either
 * returns a fully filled binding or throws on the first id it cannot find. Three children
 * (log_in_cl, logged_in_layout, no_internet_state_layout) are stored as their own binding types
 * rather than as raw views. The root must be a LinearLayout.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import databinding.LayoutNoInternetBinding;
import databinding.MenuLoggedInBinding;
import databinding.MenuLoginBinding;

/**
 * View binding for the layout {@code navigation_drawer_fragment}: one field for each view of the
 * layout that has an id.
 */
public final class NavigationDrawerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the MenuLoginBinding that bind made from the log_in_cl view, not the raw view;
   * loggedInLayout and noInternetStateLayout follow the same pattern with their own binding types.
   */
  @NonNull
  public final MenuLoginBinding logInCL;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MenuLoggedInBinding loggedInLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivEditCollapsed;

  @NonNull
  public final TextView toolbarUsername;

  @NonNull
  public final TextView loginSubtitle;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView loginCtaCollapsed;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final Button newButton;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check there before arriving.
   */
  private NavigationDrawerFragmentBinding(@NonNull LinearLayout rootView, @NonNull MenuLoginBinding logInCL,
      @NonNull RecyclerView recyclerView, @NonNull MenuLoggedInBinding loggedInLayout,
      @NonNull Toolbar toolbar, @NonNull LayoutNoInternetBinding noInternetStateLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView ivProfile,
      @NonNull ImageView ivEditCollapsed, @NonNull TextView toolbarUsername,
      @NonNull TextView loginSubtitle, @NonNull ImageView ivChevron,
      @NonNull TextView loginCtaCollapsed, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView subTitle, @NonNull Button newButton) {
    this.rootView = rootView;
    this.logInCL = logInCL;
    this.recyclerView = recyclerView;
    this.loggedInLayout = loggedInLayout;
    this.toolbar = toolbar;
    this.noInternetStateLayout = noInternetStateLayout;
    this.footerLayout = footerLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.appbarLayout = appbarLayout;
    this.ivProfile = ivProfile;
    this.ivEditCollapsed = ivEditCollapsed;
    this.toolbarUsername = toolbarUsername;
    this.loginSubtitle = loginSubtitle;
    this.ivChevron = ivChevron;
    this.loginCtaCollapsed = loginCtaCollapsed;
    this.icon = icon;
    this.title = title;
    this.subTitle = subTitle;
    this.newButton = newButton;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout params declared on the layout's root are not applied, and the new
    // tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; with true, inflate would return the parent instead of the layout root, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.navigation_drawer_fragment, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here, so callers
      // passing true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The return at the end of this labeled block is its only successful exit; every break skips
    // it and lands on the resource-name lookup after the block.
    missingId: {
      id = R.id.log_in_cl;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id.
      View logInCL = ViewBindings.findChildViewById(rootView, id);
      if (logInCL == null) {
        break missingId;
      }
      // Only the found view is checked here; turning it into a nested binding is left to
      // MenuLoginBinding.bind.
      MenuLoginBinding binding_logInCL = MenuLoginBinding.bind(logInCL);

      id = R.id.recycler_view;
      // The generic result is cast to RecyclerView at this assignment, so a view with this id but
      // another type throws ClassCastException instead of taking the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.logged_in_layout;
      View loggedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedInLayout == null) {
        break missingId;
      }
      MenuLoggedInBinding binding_loggedInLayout = MenuLoggedInBinding.bind(loggedInLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_edit_collapsed;
      ImageView ivEditCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCollapsed == null) {
        break missingId;
      }

      id = R.id.toolbar_username;
      TextView toolbarUsername = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUsername == null) {
        break missingId;
      }

      id = R.id.login_subtitle;
      TextView loginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loginSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.login_cta_collapsed;
      TextView loginCtaCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (loginCtaCollapsed == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.new_button;
      Button newButton = ViewBindings.findChildViewById(rootView, id);
      if (newButton == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new NavigationDrawerFragmentBinding((LinearLayout) rootView, binding_logInCL, recyclerView,
          binding_loggedInLayout, toolbar, binding_noInternetStateLayout, footerLayout, shimmerFrameLayout,
          appbarLayout, ivProfile, ivEditCollapsed, toolbarUsername, loginSubtitle, ivChevron,
          loginCtaCollapsed, icon, title, subTitle, newButton);
    }
    // Lookups stop at the first null, so only the earliest missing view is named: if recycler_view
    // and toolbar are both absent, id still holds R.id.recycler_view. getResourceName turns that
    // integer into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view is reported at bind time, never leaving
    // a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
