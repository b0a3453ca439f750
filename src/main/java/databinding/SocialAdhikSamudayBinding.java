/*
 * Binds the social_adhik_samuday layout, whose required views are three included sub-layouts, a
 * shimmer container, a back button and a RecyclerView. bind walks the ids in a fixed order. For
 * each include it hands the found view to that sub-layout's own binding class, so the result is a
 * tree of bindings rooted at one LinearLayout. The inflate overloads only create the views and
 * then delegate to bind, so both paths run the same checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;

/**
 * View binding for the layout {@code social_adhik_samuday}: one field for each view of the layout
 * that has an id.
 */
public final class SocialAdhikSamudayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding, not a view. Its own fields reach the views inside the
   * included layout, and its root is the view found under more_information_layout.
   */
  @NonNull
  public final LayoutMoreInformationLayoutBinding moreInformationLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final LayoutEmptyStateLayoutBinding emptyStateLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView rvCommunityList;

  private SocialAdhikSamudayBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMoreInformationLayoutBinding moreInformationLayout,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull LayoutNoInternetBinding noInternetStateLayout,
      @NonNull LayoutEmptyStateLayoutBinding emptyStateLayout, @NonNull Button backButton,
      @NonNull RecyclerView rvCommunityList) {
    this.rootView = rootView;
    this.moreInformationLayout = moreInformationLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.noInternetStateLayout = noInternetStateLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.backButton = backButton;
    this.rvCommunityList = rvCommunityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAdhikSamudayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialAdhikSamudayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the root is not added twice. The parent only supplies layout
    // params, and when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.social_adhik_samuday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAdhikSamudayBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.more_information_layout;
      View moreInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInformationLayout == null) {
        break missingId;
      }
      // The include is bound at once. A view missing inside the included layout therefore throws
      // from LayoutMoreInformationLayoutBinding.bind before any of the ids below are checked.
      LayoutMoreInformationLayoutBinding binding_moreInformationLayout = LayoutMoreInformationLayoutBinding.bind(moreInformationLayout);

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      // Same pattern as the first include: the view found under no_internet_state_layout becomes
      // the root passed to the nested bind.
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.empty_state_layout;
      View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      LayoutEmptyStateLayoutBinding binding_emptyStateLayout = LayoutEmptyStateLayoutBinding.bind(emptyStateLayout);

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rv_community_list;
      RecyclerView rvCommunityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The nested bindings are passed
      // rather than their raw views, so callers reach the included views through them.
      return new SocialAdhikSamudayBinding((LinearLayout) rootView, binding_moreInformationLayout,
          shimmerFrameLayout, binding_noInternetStateLayout, binding_emptyStateLayout, backButton,
          rvCommunityList);
    }
    // Only the first missing id in lookup order is reported, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
