/*
 * Gives typed references to the views of the social_community_list layout. Three included
 * sub-layouts are exposed as their own bindings rather than as views. The inflate methods inflate
 * without attaching, add the root to the parent on request, and call bind. bind looks up each
 * child by id in a fixed order and wraps each included layout's root with that layout's bind as
 * soon as it is found. It throws NullPointerException naming the first id it cannot find.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;
import databinding.LayoutLlAdhikSamudayBinding;
import databinding.LayoutMoreInformationLayoutBinding;
import databinding.LayoutNoInternetBinding;

/**
 * View binding for the layout {@code social_community_list}: one field for each view of the layout
 * that has an id.
 */
public final class SocialCommunityListBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding over the included layout's root; its views are reached through its own
   * fields, not through this class.
   */
  @NonNull
  public final LayoutLlAdhikSamudayBinding llAdhikSamuday;

  @NonNull
  public final LayoutNoInternetBinding noInternetState;

  @NonNull
  public final LayoutMoreInformationLayoutBinding moreInformationLayout;

  @NonNull
  public final RecyclerView rvCommunityCategories;

  @NonNull
  public final RecyclerView rvCommunityList;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so only bind builds instances, after every lookup and nested bind has succeeded.
   */
  private SocialCommunityListBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView ivBack,
      @NonNull LayoutLlAdhikSamudayBinding llAdhikSamuday,
      @NonNull LayoutNoInternetBinding noInternetState,
      @NonNull LayoutMoreInformationLayoutBinding moreInformationLayout,
      @NonNull RecyclerView rvCommunityCategories, @NonNull RecyclerView rvCommunityList,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull ConstraintLayout appBarLayout, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.ivBack = ivBack;
    this.llAdhikSamuday = llAdhikSamuday;
    this.noInternetState = noInternetState;
    this.moreInformationLayout = moreInformationLayout;
    this.rvCommunityCategories = rvCommunityCategories;
    this.rvCommunityList = rvCommunityList;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.appBarLayout = appBarLayout;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCommunityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent only to get its layout params. The view is added below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.social_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCommunityListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Any failed lookup breaks out with id set to that view's id. The block ends in a return, so
    // the lines after it run only on a break.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_adhik_samuday;
      // Found as a plain View, since only the included layout's binding knows its inner views.
      View llAdhikSamuday = ViewBindings.findChildViewById(rootView, id);
      if (llAdhikSamuday == null) {
        break missingId;
      }
      // Called only after the null check. Any exception from the included layout's bind passes
      // straight out of this method, so no binding of this class is built around a failed nested
      // one.
      LayoutLlAdhikSamudayBinding binding_llAdhikSamuday = LayoutLlAdhikSamudayBinding.bind(llAdhikSamuday);

      id = R.id.no_internet_state;
      View noInternetState = ViewBindings.findChildViewById(rootView, id);
      if (noInternetState == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_noInternetState = LayoutNoInternetBinding.bind(noInternetState);

      id = R.id.more_information_layout;
      View moreInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInformationLayout == null) {
        break missingId;
      }
      LayoutMoreInformationLayoutBinding binding_moreInformationLayout = LayoutMoreInformationLayoutBinding.bind(moreInformationLayout);

      id = R.id.rv_community_categories;
      RecyclerView rvCommunityCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityCategories == null) {
        break missingId;
      }

      id = R.id.rv_community_list;
      RecyclerView rvCommunityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityList == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      ConstraintLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not the missing-view error.
      return new SocialCommunityListBinding((LinearLayout) rootView, nestedScrollView, ivBack,
          binding_llAdhikSamuday, binding_noInternetState, binding_moreInformationLayout,
          rvCommunityCategories, rvCommunityList, shimmerFrameLayout, appBarLayout, tvToolbarTitle);
    }
    // Resource name of the first missing id in lookup order: if iv_back and tv_toolbar_title are
    // both absent, only iv_back is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
