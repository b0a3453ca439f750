/*
 * Binds a screen under a LinearLayout root that holds a back icon, a toolbar subtitle, a tab row,
 * a view pager, a shimmer layout, two plain views and an included section. bind looks up eight ids
 * in a fixed order. For the included section it finds the included root and binds it with
 * LayoutNoInternetBinding, storing that binding rather than the view. An instance is built only
 * when every lookup succeeds; the first missing id ends the lookups and is reported in a
 * NullPointerException.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;
import com.google.android.material.tabs.TabLayout;
import databinding.LayoutNoInternetBinding;

/**
 * View binding for the layout {@code navagrah_astro_details}: one field for each view of the layout
 * that has an id.
 */
public final class NavagrahAstroDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpAstroDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final View viewLine2;

  /**
   * Holds the nested binding of the included layout, so its inner views are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetState;

  @NonNull
  public final TextView tvToolbarSubTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  private NavagrahAstroDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 vpAstroDetails, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull View viewLine2, @NonNull LayoutNoInternetBinding noInternetState,
      @NonNull TextView tvToolbarSubTitle, @NonNull TabLayout tabLayout, @NonNull View divider,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.vpAstroDetails = vpAstroDetails;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.viewLine2 = viewLine2;
    this.noInternetState = noInternetState;
    this.tvToolbarSubTitle = tvToolbarSubTitle;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavagrahAstroDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavagrahAstroDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, when asked, is done by addView,
    // so bind always gets the inflated root; a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.navagrah_astro_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavagrahAstroDetailsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.vp_astro_details;
      ViewPager2 vpAstroDetails = ViewBindings.findChildViewById(rootView, id);
      if (vpAstroDetails == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The lookup finds the view that has the id no_internet_state; its own children are resolved
      // by the nested bind below, not by this class.
      id = R.id.no_internet_state;
      View noInternetState = ViewBindings.findChildViewById(rootView, id);
      if (noInternetState == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, tv_toolbar_sub_title and
      // the later ids are never checked.
      LayoutNoInternetBinding binding_noInternetState = LayoutNoInternetBinding.bind(noInternetState);

      id = R.id.tv_toolbar_sub_title;
      TextView tvToolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. viewLine2 and divider share
      // the type View, so swapping them would compile and assign each view to the other field.
      return new NavagrahAstroDetailsBinding((LinearLayout) rootView, vpAstroDetails,
          shimmerFrameLayout, viewLine2, binding_noInternetState, tvToolbarSubTitle, tabLayout,
          divider, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
