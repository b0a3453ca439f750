/*
 * Binds the astro_agent_info_item layout to one object holding twenty final child references under
 * a LinearLayout root. These are ten TextViews, four ImageViews, two ConstraintLayouts, a
 * MaterialCardView, two RecyclerViews and a plain View. inflate builds the view tree and passes
 * its root to bind. bind finds each child by id in a fixed order and calls the private constructor
 * only once all twenty are found. A missing child makes bind throw and name the first id it failed
 * on, so no partly filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the layout {@code astro_agent_info_item}: one field for each view of the layout
 * that has an id.
 */
public final class AstroAgentInformationCardViewIllusionMandirBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView ivAstroProfile;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final ConstraintLayout ratingView;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final ConstraintLayout callLayout;

  /**
   * Declared as a plain View, so callers must cast it before using any widget-specific methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView callTitle;

  @NonNull
  public final MaterialCardView cardAstroProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivVerificationBadge;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvDiscountPriceInfo;

  /**
   * bind only locates the two RecyclerViews. Nothing in this class gives them an adapter or a
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvExperience;

  @NonNull
  public final RecyclerView rvLanguages;

  /**
   * Private, so bind is the only way to create an instance. The constructor stores its arguments
   * as given and relies on bind having rejected every null.
   */
  private AstroAgentInformationCardViewIllusionMandirBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvDescription,
      @NonNull ImageView ivAstroProfile, @NonNull TextView tvRating, @NonNull ImageView ivRating,
      @NonNull ConstraintLayout ratingView, @NonNull TextView tvExperience,
      @NonNull ConstraintLayout callLayout, @NonNull View view1, @NonNull ImageView callIcon,
      @NonNull TextView callTitle, @NonNull MaterialCardView cardAstroProfile,
      @NonNull TextView tvName, @NonNull ImageView ivVerificationBadge, @NonNull TextView tvPrice,
      @NonNull TextView tvBasePrice, @NonNull TextView tvPriceInfo,
      @NonNull TextView tvDiscountPriceInfo, @NonNull RecyclerView rvExperience,
      @NonNull RecyclerView rvLanguages) {
    this.rootView = rootView;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDescription = tvDescription;
    this.ivAstroProfile = ivAstroProfile;
    this.tvRating = tvRating;
    this.ivRating = ivRating;
    this.ratingView = ratingView;
    this.tvExperience = tvExperience;
    this.callLayout = callLayout;
    this.view1 = view1;
    this.callIcon = callIcon;
    this.callTitle = callTitle;
    this.cardAstroProfile = cardAstroProfile;
    this.tvName = tvName;
    this.ivVerificationBadge = ivVerificationBadge;
    this.tvPrice = tvPrice;
    this.tvBasePrice = tvBasePrice;
    this.tvPriceInfo = tvPriceInfo;
    this.tvDiscountPriceInfo = tvDiscountPriceInfo;
    this.rvExperience = rvExperience;
    this.rvLanguages = rvLanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroAgentInformationCardViewIllusionMandirBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build layout params from, and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroAgentInformationCardViewIllusionMandirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that root is the inflated layout itself and never
    // parent, which is the view bind expects. Attaching is done below by hand instead.
    View root = inflater.inflate(R.layout.astro_agent_info_item, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as it came from this layout. The same
   * checks and the same error apply.
   */
  @NonNull
  public static AstroAgentInformationCardViewIllusionMandirBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labelled block is a jump target. Any failed lookup breaks out past the return to the
    // error code, so reaching the constructor proves all twenty views exist.
    missingId: {
      // Lookups run in this order and stop at the first miss. Example: if tv_rating is absent, the
      // first three lookups succeed and id holds R.id.tv_rating at the break. The sixteen later
      // ids are never searched, so only that one name is reported even if others are missing too.
      id = R.id.tv_description_title;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id. Its result type comes from the variable, so a view with this id
      // but a different class fails with ClassCastException.
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.iv_astro_profile;
      ImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.iv_rating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.rating_view;
      ConstraintLayout ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.call_layout;
      ConstraintLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.call_title;
      TextView callTitle = ViewBindings.findChildViewById(rootView, id);
      if (callTitle == null) {
        break missingId;
      }

      id = R.id.card_astro_profile;
      MaterialCardView cardAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardAstroProfile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_verification_badge;
      ImageView ivVerificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationBadge == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_discount_price_info;
      TextView tvDiscountPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPriceInfo == null) {
        break missingId;
      }

      id = R.id.rv_experience;
      RecyclerView rvExperience = ViewBindings.findChildViewById(rootView, id);
      if (rvExperience == null) {
        break missingId;
      }

      id = R.id.rv_languages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      // Runs only when no break fired. The cast throws ClassCastException if the layout's root
      // element is not a LinearLayout.
      return new AstroAgentInformationCardViewIllusionMandirBinding((LinearLayout) rootView,
          tvDescriptionTitle, tvDescription, ivAstroProfile, tvRating, ivRating, ratingView,
          tvExperience, callLayout, view1, callIcon, callTitle, cardAstroProfile, tvName,
          ivVerificationBadge, tvPrice, tvBasePrice, tvPriceInfo, tvDiscountPriceInfo, rvExperience,
          rvLanguages);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
