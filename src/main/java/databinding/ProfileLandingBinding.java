/*
 * Binds the profile landing layout: nine views with ids plus two included layouts, each wrapped in
 * its own binding class. bind resolves each in turn under the given root. For an include, it first
 * checks that the include's view exists, then calls that binding's bind on it, so any failure
 * inside the include comes from that call and not from this method's error path. When all are
 * found, the instance holds them alongside the LinearLayout root. inflate builds the tree and
 * delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the layout {@code profile_landing}: one field for each view of the layout that
 * has an id.
 */
public final class ProfileLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: it is built by passing the view with id profile_details
   * to LayoutProfileDetailsBinding.bind, and that layout's views are reached through it.
   */
  @NonNull
  public final LayoutProfileDetailsBinding profileDetails;

  @NonNull
  public final EditText editProfile;

  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout notLoggedInView;

  /**
   * Plain View fields, so any view class carrying these ids satisfies bind.
   */
  @NonNull
  public final View profileNotCompleted;

  @NonNull
  public final View profileCompleted;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ProfileLandingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutProfileDetailsBinding profileDetails, @NonNull EditText editProfile,
      @NonNull LayoutNoInternetBinding noInternetStateLayout, @NonNull RecyclerView recyclerView,
      @NonNull Button backButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout notLoggedInView, @NonNull View profileNotCompleted,
      @NonNull View profileCompleted, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.profileDetails = profileDetails;
    this.editProfile = editProfile;
    this.noInternetStateLayout = noInternetStateLayout;
    this.recyclerView = recyclerView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.notLoggedInView = notLoggedInView;
    this.profileNotCompleted = profileNotCompleted;
    this.profileCompleted = profileCompleted;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching, when asked, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLandingBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookup order follows field order, so the included profile details are checked first, and a
    // missing one is reported before anything else.
    missingId: {
      id = R.id.profile_details;
      View profileDetails = ViewBindings.findChildViewById(rootView, id);
      if (profileDetails == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from inside the included layout is
      // thrown before later ids are checked at all.
      LayoutProfileDetailsBinding binding_profileDetails = LayoutProfileDetailsBinding.bind(profileDetails);

      id = R.id.edit_profile;
      EditText editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      // Same two steps as for the profile details: the view must exist here before the included
      // binding's bind is given it.
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.not_logged_in_view;
      ConstraintLayout notLoggedInView = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInView == null) {
        break missingId;
      }

      id = R.id.profile_not_completed;
      View profileNotCompleted = ViewBindings.findChildViewById(rootView, id);
      if (profileNotCompleted == null) {
        break missingId;
      }

      id = R.id.profile_completed;
      View profileCompleted = ViewBindings.findChildViewById(rootView, id);
      if (profileCompleted == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Passes the two nested bindings, not their views, so callers reach included views through
      // profileDetails and noInternetStateLayout.
      return new ProfileLandingBinding((LinearLayout) rootView, binding_profileDetails, editProfile,
          binding_noInternetStateLayout, recyclerView, backButton, bottomLayout, notLoggedInView,
          profileNotCompleted, profileCompleted, shimmerFrameLayout, scrollView);
    }
    // Only ids looked up directly in this method reach here; errors inside an include come from
    // that include's bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
