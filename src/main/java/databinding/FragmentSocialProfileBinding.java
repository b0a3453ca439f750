/*
 * Binds the fourteen views of the community profile screen under a LinearLayout root: background,
 * back, kebab and profile images; community name, members, title and description texts; the cta,
 * share and leave-community texts; two progress bars and a shimmer placeholder. Both inflate
 * overloads inflate fragment_social_profile and hand the root to bind, which resolves each id in a
 * fixed order before calling the private constructor. A layout lacking any of these ids makes bind
 * throw a NullPointerException naming the first absent resource, so no instance with a null field
 * is created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_social_profile}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentSocialProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  /**
   * Here back_button is bound as an ImageView, whereas the messages layout binds its view of the
   * same id name as a Button; each binding casts to the type its own layout declares.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView kebab;

  @NonNull
  public final ImageView communityProfile;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView communityMembers;

  @NonNull
  public final TextView communityTitle;

  @NonNull
  public final TextView communityDescription;

  @NonNull
  public final TextView cta;

  /**
   * A ProgressBar despite the tv prefix, kept apart from progressBar by its own id.
   */
  @NonNull
  public final ProgressBar tvProgressBar;

  @NonNull
  public final TextView ctaWhatsappShare;

  @NonNull
  public final TextView leaveCommunity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Takes the root plus all fourteen views by position; several share a type, so swapping two
   * TextView arguments in the call inside bind would still compile but wire the wrong views.
   */
  private FragmentSocialProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBackground, @NonNull ImageView backButton, @NonNull ImageView kebab, @NonNull ImageView communityProfile, @NonNull TextView communityName, @NonNull TextView communityMembers, @NonNull TextView communityTitle, @NonNull TextView communityDescription, @NonNull TextView cta, @NonNull ProgressBar tvProgressBar, @NonNull TextView ctaWhatsappShare, @NonNull TextView leaveCommunity, @NonNull ProgressBar progressBar, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.backButton = backButton;
    this.kebab = kebab;
    this.communityProfile = communityProfile;
    this.communityName = communityName;
    this.communityMembers = communityMembers;
    this.communityTitle = communityTitle;
    this.communityDescription = communityDescription;
    this.cta = cta;
    this.tvProgressBar = tvProgressBar;
    this.ctaWhatsappShare = ctaWhatsappShare;
    this.leaveCommunity = leaveCommunity;
    this.progressBar = progressBar;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as bind received it, after its cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSocialProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params on the root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent serves only to generate layout params here; attaching happens next, by hand, when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_social_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was absent.
    int id;
    // Leaving the labeled block by break skips the return and lands on the exception below; the
    // block cannot finish any other way, since it ends in return.
    missingId: {
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.kebab;
      ImageView kebab = ViewBindings.findChildViewById(rootView, id);
      if (kebab == null) {
        break missingId;
      }

      id = R.id.community_profile;
      ImageView communityProfile = ViewBindings.findChildViewById(rootView, id);
      if (communityProfile == null) {
        break missingId;
      }

      id = R.id.community_name;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.community_members;
      TextView communityMembers = ViewBindings.findChildViewById(rootView, id);
      if (communityMembers == null) {
        break missingId;
      }

      id = R.id.community_title;
      TextView communityTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.community_description;
      TextView communityDescription = ViewBindings.findChildViewById(rootView, id);
      if (communityDescription == null) {
        break missingId;
      }

      // cta is a TextView in this layout; a view of another type carrying this id makes the
      // assignment throw ClassCastException.
      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.tv_progress_bar;
      ProgressBar tvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBar == null) {
        break missingId;
      }

      id = R.id.cta_whatsapp_share;
      TextView ctaWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (ctaWhatsappShare == null) {
        break missingId;
      }

      id = R.id.leave_community;
      TextView leaveCommunity = ViewBindings.findChildViewById(rootView, id);
      if (leaveCommunity == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a LinearLayout or the
      // cast throws.
      return new FragmentSocialProfileBinding((LinearLayout) rootView, imgBackground, backButton, kebab, communityProfile, communityName, communityMembers, communityTitle, communityDescription, cta, tvProgressBar, ctaWhatsappShare, leaveCommunity, progressBar, shimmerFrameLayout);
    }
    // Turns the stored numeric id into a readable resource name, such as
    // package:id/leave_community when that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
