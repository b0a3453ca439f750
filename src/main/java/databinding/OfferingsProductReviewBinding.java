/*
 * Binds a review item with nine views under a LinearLayout root. They are a user name, review
 * text, user image and RatingBar, a RecyclerView for an info slide with its header, a
 * MandirIndicatorView, a view named toFloat, and a ConstraintLayout. inflate leads to bind, which
 * finds the nine views by id in order and throws on the first absent one; otherwise the private
 * constructor stores them in final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;

/**
 * View binding for the layout {@code offerings_product_review_item}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserReview;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Declared as plain View, so the lookup accepts any view class under to_float.
   */
  @NonNull
  public final View toFloat;

  /**
   * Typed as the app's MandirIndicatorView; a different class under the indicator id throws
   * ClassCastException during bind instead of the missing-id error.
   */
  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final RecyclerView rvInfoSlide;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView tvInfoSlideHeader;

  /**
   * Private, so every instance comes from bind with all nine views already checked against null.
   */
  private OfferingsProductReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUserName, @NonNull TextView tvUserReview, @NonNull ImageView ivUserImage,
      @NonNull RatingBar ratingBar, @NonNull View toFloat, @NonNull MandirIndicatorView indicator,
      @NonNull RecyclerView rvInfoSlide, @NonNull ConstraintLayout constraintRoot,
      @NonNull TextView tvInfoSlideHeader) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
    this.tvUserReview = tvUserReview;
    this.ivUserImage = ivUserImage;
    this.ratingBar = ratingBar;
    this.toFloat = toFloat;
    this.indicator = indicator;
    this.rvInfoSlide = rvInfoSlide;
    this.constraintRoot = constraintRoot;
    this.tvInfoSlideHeader = tvInfoSlideHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsProductReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item root that bind expects; attaching,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.offerings_product_review_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsProductReviewBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first miss. If tv_user_name is present and both rating_bar and
      // indicator are missing, the message names rating_bar.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_review;
      TextView tvUserReview = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReview == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.to_float;
      View toFloat = ViewBindings.findChildViewById(rootView, id);
      if (toFloat == null) {
        break missingId;
      }

      id = R.id.indicator;
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_info_slide;
      RecyclerView rvInfoSlide = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoSlide == null) {
        break missingId;
      }

      // constraint_root is searched among descendants, so it cannot be the LinearLayout root
      // itself.
      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.tv_info_slide_header;
      TextView tvInfoSlideHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSlideHeader == null) {
        break missingId;
      }

      // Runs only after all nine lookups passed; the root cast to LinearLayout is the only step
      // left that can throw.
      return new OfferingsProductReviewBinding((LinearLayout) rootView, tvUserName, tvUserReview,
          ivUserImage, ratingBar, toFloat, indicator, rvInfoSlide, constraintRoot, tvInfoSlideHeader);
    }
    // Converts the first failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
