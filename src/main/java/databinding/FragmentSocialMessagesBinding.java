/*
 * Gathers the twenty views of the community messages screen under a LinearLayout root, among them
 * a Lottie animation, community header texts and images, tab controls, an app bar, the messages
 * list and a shimmer placeholder. One of them, the offline-state block, is an included layout:
 * bind finds its root view and wraps it in a LayoutNoInternetBinding, so that field holds a nested
 * binding rather than a view. inflate always ends in bind, which resolves every id in order and
 * fails on the first missing one, so a constructed instance holds no null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the layout {@code fragment_social_messages}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentSocialMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * A LinearLayout child found by its own id, separate from the LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final TextView communityDescription;

  @NonNull
  public final TextView communityMembers;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView communityTitle;

  @NonNull
  public final TextView titleCursor;

  /**
   * cta and backButtonBlack are plain Views, while ctaButton and backButton are Buttons; each of
   * the four has its own id.
   */
  @NonNull
  public final View cta;

  @NonNull
  public final ImageView communityProfile;

  @NonNull
  public final ImageView imgBackground;

  /**
   * A nested binding for the included offline layout; its views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View backButtonBlack;

  @NonNull
  public final TextView tabCommunityTitle;

  @NonNull
  public final TabLayout tabShare;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView profileSmall;

  @NonNull
  public final RecyclerView socialMessagesRv;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSocialMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull LinearLayout llTabLayout,
      @NonNull TextView communityDescription, @NonNull TextView communityMembers,
      @NonNull TextView communityName, @NonNull TextView communityTitle,
      @NonNull TextView titleCursor, @NonNull View cta, @NonNull ImageView communityProfile,
      @NonNull ImageView imgBackground, @NonNull LayoutNoInternetBinding noInternetStateLayout,
      @NonNull Button backButton, @NonNull View backButtonBlack,
      @NonNull TextView tabCommunityTitle, @NonNull TabLayout tabShare, @NonNull Button ctaButton,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView profileSmall,
      @NonNull RecyclerView socialMessagesRv, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.animation = animation;
    this.llTabLayout = llTabLayout;
    this.communityDescription = communityDescription;
    this.communityMembers = communityMembers;
    this.communityName = communityName;
    this.communityTitle = communityTitle;
    this.titleCursor = titleCursor;
    this.cta = cta;
    this.communityProfile = communityProfile;
    this.imgBackground = imgBackground;
    this.noInternetStateLayout = noInternetStateLayout;
    this.backButton = backButton;
    this.backButtonBlack = backButtonBlack;
    this.tabCommunityTitle = tabCommunityTitle;
    this.tabShare = tabShare;
    this.ctaButton = ctaButton;
    this.appbarLayout = appbarLayout;
    this.profileSmall = profileSmall;
    this.socialMessagesRv = socialMessagesRv;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was handed to bind, so getRoot().findViewById reaches every bound
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentSocialMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is detached and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself; when asked, the
    // root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_social_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialMessagesBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Because lookups stop at the first failure, fixing one missing id in the layout can reveal
    // the next one on the following run.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.community_description;
      TextView communityDescription = ViewBindings.findChildViewById(rootView, id);
      if (communityDescription == null) {
        break missingId;
      }

      id = R.id.community_members;
      TextView communityMembers = ViewBindings.findChildViewById(rootView, id);
      if (communityMembers == null) {
        break missingId;
      }

      id = R.id.community_name;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.community_title;
      TextView communityTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.title_cursor;
      TextView titleCursor = ViewBindings.findChildViewById(rootView, id);
      if (titleCursor == null) {
        break missingId;
      }

      // Any view type satisfies this lookup, because cta is declared as View.
      id = R.id.cta;
      View cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.community_profile;
      ImageView communityProfile = ViewBindings.findChildViewById(rootView, id);
      if (communityProfile == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      // Looked up as a plain View, since only the root of the included layout is needed to build
      // the nested binding.
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      // LayoutNoInternetBinding.bind is called on the root of the include; whatever it throws
      // propagates out of this method unchanged, as nothing here catches it.
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_black;
      View backButtonBlack = ViewBindings.findChildViewById(rootView, id);
      if (backButtonBlack == null) {
        break missingId;
      }

      id = R.id.tab_community_title;
      TextView tabCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabCommunityTitle == null) {
        break missingId;
      }

      id = R.id.tab_share;
      TabLayout tabShare = ViewBindings.findChildViewById(rootView, id);
      if (tabShare == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      // Lookup order only decides which missing id is reported first; it does not affect the
      // finished binding.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.profile_small;
      ImageView profileSmall = ViewBindings.findChildViewById(rootView, id);
      if (profileSmall == null) {
        break missingId;
      }

      id = R.id.social_messages_rv;
      RecyclerView socialMessagesRv = ViewBindings.findChildViewById(rootView, id);
      if (socialMessagesRv == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, for the offline-state field; the cast
      // requires the root to be a LinearLayout.
      return new FragmentSocialMessagesBinding((LinearLayout) rootView, animation, llTabLayout,
          communityDescription, communityMembers, communityName, communityTitle, titleCursor, cta,
          communityProfile, imgBackground, binding_noInternetStateLayout, backButton,
          backButtonBlack, tabCommunityTitle, tabShare, ctaButton, appbarLayout, profileSmall,
          socialMessagesRv, shimmerFrameLayout);
    }
    // Resolves the numeric id left by the failed lookup to its resource name, for example
    // package:id/tab_share when the TabLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
