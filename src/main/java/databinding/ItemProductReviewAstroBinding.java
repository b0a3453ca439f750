/*
 * Holds the seven views of an item_product_review_astro row under a LinearLayout root: two user
 * text views, an image, a ConstraintLayout, two more text views and a rating bar. The one-argument
 * inflate delegates to the three-argument one, which inflates the layout and hands its root to
 * bind. bind resolves every view before the private constructor runs, so no field is null on a
 * built binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_product_review_astro}: one field for each view of the
 * layout that has an id.
 */
public final class ItemProductReviewAstroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentReply;

  @NonNull
  public final RatingBar ratingBar;

  private ItemProductReviewAstroBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUserName, @NonNull TextView tvReview, @NonNull ImageView ivUserImage,
      @NonNull ConstraintLayout replyLayout, @NonNull TextView tvAgentName,
      @NonNull TextView tvAgentReply, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
    this.tvReview = tvReview;
    this.ivUserImage = ivUserImage;
    this.replyLayout = replyLayout;
    this.tvAgentName = tvAgentName;
    this.tvAgentReply = tvAgentReply;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewAstroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewAstroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_review_astro, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewAstroBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Seven lookups run in a fixed order, and the exception names the first view not found. For
    // example, a layout lacking both tv_review and rating_bar reports tv_review.
    missingId: {
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      // findChildViewById is generic, so the declared local type fixes the cast. A view with this
      // id of another class throws ClassCastException here rather than returning null.
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_agent_reply;
      TextView tvAgentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentReply == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemProductReviewAstroBinding((LinearLayout) rootView, tvUserName, tvReview,
          ivUserImage, replyLayout, tvAgentName, tvAgentReply, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
