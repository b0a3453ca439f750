/*
 * Gives typed access to the eighteen views with ids in the item_astro_agent_list layout, under a
 * LinearLayout root. The inflate overloads create the tree and call bind, which resolves each id
 * in a fixed order and builds the binding only when all eighteen are present. The constructor
 * copies each view into a public final field, so the fields never change after construction and
 * none of them is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the layout {@code item_astro_agent_list}: one field for each view of the layout
 * that has an id.
 */
public final class AstroAgentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAstroCallDiscountInfo;

  @NonNull
  public final TextView tvCallCtaText;

  @NonNull
  public final RecyclerView rvExperienceTag;

  @NonNull
  public final ImageView ivAstroProfile;

  /**
   * Held as a MaterialCardView; call_cta is a separate Button below, and bind requires both ids to
   * be present.
   */
  @NonNull
  public final MaterialCardView clCallCta;

  /**
   * A plain ImageView: the assignment in bind casts whatever view carries image_button_call to
   * this type, so a view of another type there throws ClassCastException.
   */
  @NonNull
  public final ImageView imageButtonCall;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final ConstraintLayout clAstroAgentCard;

  @NonNull
  public final Button callCta;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final TextView tvRatingInfo;

  @NonNull
  public final TextView tvAstroAgemtExperience;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAstroCallPrice;

  @NonNull
  public final TextView tvAstroCallBasePrice;

  @NonNull
  public final TextView tvAstroCallPerMin;

  @NonNull
  public final ImageView ivVerificationBadge;

  /**
   * Arguments are positional and many share a type, so swapping two TextView or ImageView
   * arguments in the call from bind would still compile and silently cross the fields.
   */
  private AstroAgentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAstroCallDiscountInfo, @NonNull TextView tvCallCtaText,
      @NonNull RecyclerView rvExperienceTag, @NonNull ImageView ivAstroProfile,
      @NonNull MaterialCardView clCallCta, @NonNull ImageView imageButtonCall,
      @NonNull ImageView ivInfo, @NonNull TextView tvInfoText,
      @NonNull ConstraintLayout clAstroAgentCard, @NonNull Button callCta,
      @NonNull ImageView ivRating, @NonNull TextView tvRatingInfo,
      @NonNull TextView tvAstroAgemtExperience, @NonNull TextView tvAgentName,
      @NonNull TextView tvAstroCallPrice, @NonNull TextView tvAstroCallBasePrice,
      @NonNull TextView tvAstroCallPerMin, @NonNull ImageView ivVerificationBadge) {
    this.rootView = rootView;
    this.tvAstroCallDiscountInfo = tvAstroCallDiscountInfo;
    this.tvCallCtaText = tvCallCtaText;
    this.rvExperienceTag = rvExperienceTag;
    this.ivAstroProfile = ivAstroProfile;
    this.clCallCta = clCallCta;
    this.imageButtonCall = imageButtonCall;
    this.ivInfo = ivInfo;
    this.tvInfoText = tvInfoText;
    this.clAstroAgentCard = clAstroAgentCard;
    this.callCta = callCta;
    this.ivRating = ivRating;
    this.tvRatingInfo = tvRatingInfo;
    this.tvAstroAgemtExperience = tvAstroAgemtExperience;
    this.tvAgentName = tvAgentName;
    this.tvAstroCallPrice = tvAstroCallPrice;
    this.tvAstroCallBasePrice = tvAstroCallBasePrice;
    this.tvAstroCallPerMin = tvAstroCallPerMin;
    this.ivVerificationBadge = ivVerificationBadge;
  }

  /**
   * Returns the root as LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroAgentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroAgentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies layout params; attaching happens
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_astro_agent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstroAgentItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Example: if tv_info_text is the first id without a view, the first seven lookups succeed, id
    // holds R.id.tv_info_text at the break, and the remaining ten ids are never checked, so a
    // failure reports one missing view at a time.
    missingId: {
      id = R.id.tv_astro_call_discount_info;
      TextView tvAstroCallDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroCallDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_call_cta_text;
      TextView tvCallCtaText = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCtaText == null) {
        break missingId;
      }

      id = R.id.rv_experience_tag;
      RecyclerView rvExperienceTag = ViewBindings.findChildViewById(rootView, id);
      if (rvExperienceTag == null) {
        break missingId;
      }

      id = R.id.iv_astro_profile;
      ImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.cl_call_cta;
      // The generic lookup returns whatever type the variable asks for, so a view with this id
      // that is not a MaterialCardView throws ClassCastException here instead of taking the
      // missing-id path.
      MaterialCardView clCallCta = ViewBindings.findChildViewById(rootView, id);
      if (clCallCta == null) {
        break missingId;
      }

      id = R.id.image_button_call;
      ImageView imageButtonCall = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCall == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.cl_astro_agent_card;
      ConstraintLayout clAstroAgentCard = ViewBindings.findChildViewById(rootView, id);
      if (clAstroAgentCard == null) {
        break missingId;
      }

      id = R.id.call_cta;
      Button callCta = ViewBindings.findChildViewById(rootView, id);
      if (callCta == null) {
        break missingId;
      }

      id = R.id.iv_rating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_info;
      TextView tvRatingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingInfo == null) {
        break missingId;
      }

      id = R.id.tv_astro_agemt_experience;
      TextView tvAstroAgemtExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroAgemtExperience == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_astro_call_price;
      TextView tvAstroCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroCallPrice == null) {
        break missingId;
      }

      id = R.id.tv_astro_call_base_price;
      TextView tvAstroCallBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroCallBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_astro_call_per_min;
      TextView tvAstroCallPerMin = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroCallPerMin == null) {
        break missingId;
      }

      id = R.id.iv_verification_badge;
      ImageView ivVerificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationBadge == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new AstroAgentItemBinding((LinearLayout) rootView, tvAstroCallDiscountInfo,
          tvCallCtaText, rvExperienceTag, ivAstroProfile, clCallCta, imageButtonCall, ivInfo,
          tvInfoText, clAstroAgentCard, callCta, ivRating, tvRatingInfo, tvAstroAgemtExperience,
          tvAgentName, tvAstroCallPrice, tvAstroCallBasePrice, tvAstroCallPerMin,
          ivVerificationBadge);
    }
    // id holds the first id whose lookup returned null; getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
