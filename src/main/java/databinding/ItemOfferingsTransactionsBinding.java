/*
 * Binds the views of the item_offerings_transactions layout to twenty-two typed fields plus the
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing root to bind, and both paths end in bind. bind looks up each id below the root
 * in field order. The first id not found stops the sequence and is reported by resource name in a
 * NullPointerException, so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_offerings_transactions}: one field for each view of the
 * layout that has an id.
 */
public final class ItemOfferingsTransactionsBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; a root that is not a LinearLayout fails the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout, so these ids must sit on RelativeLayout elements or subclasses in
   * the layout.
   */
  @NonNull
  public final RelativeLayout rlLeft1Ripple1;

  @NonNull
  public final RelativeLayout rlLeft1Ripple2;

  @NonNull
  public final ConstraintLayout constraintItem;

  @NonNull
  public final ConstraintLayout constraintCoverVideo;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvTransactionsHeader;

  /**
   * dividerEnd is a plain View, so its lookup accepts any view class.
   */
  @NonNull
  public final View dividerEnd;

  /**
   * Despite its name, this field is a CardView, not a ConstraintLayout. Code using it gets
   * CardView methods, and the layout element with this id must be a CardView for bind to succeed.
   */
  @NonNull
  public final CardView constraintDiscountMetrics;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final ImageView ivCtaIcon;

  @NonNull
  public final TextView tvDiscountMetricText;

  @NonNull
  public final ConstraintLayout constraintRipple;

  @NonNull
  public final ImageView ivCompleteMedia;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView ivTemple;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivDiscountMetricIcon;

  @NonNull
  public final TextView tvTempleName;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvPostOrderButtonText;

  @NonNull
  public final TextView tvName;

  /**
   * Like every other field, the progress bar must exist in the layout. Any layout variant resolved
   * for this resource must also contain it, or bind throws.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; the argument order matches both the call in bind and the field order. Several
   * neighbouring arguments share a type, so reordering one side alone would still compile but mix
   * up the views.
   */
  private ItemOfferingsTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLeft1Ripple1, @NonNull RelativeLayout rlLeft1Ripple2,
      @NonNull ConstraintLayout constraintItem, @NonNull ConstraintLayout constraintCoverVideo,
      @NonNull ImageView ivLine, @NonNull TextView tvTransactionsHeader, @NonNull View dividerEnd,
      @NonNull CardView constraintDiscountMetrics, @NonNull ImageView buttonImage,
      @NonNull ImageView ivCtaIcon, @NonNull TextView tvDiscountMetricText,
      @NonNull ConstraintLayout constraintRipple, @NonNull ImageView ivCompleteMedia,
      @NonNull ImageView playIcon, @NonNull ImageView ivTemple, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivDiscountMetricIcon, @NonNull TextView tvTempleName,
      @NonNull TextView tvDateDay, @NonNull TextView tvPostOrderButtonText,
      @NonNull TextView tvName, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.rlLeft1Ripple1 = rlLeft1Ripple1;
    this.rlLeft1Ripple2 = rlLeft1Ripple2;
    this.constraintItem = constraintItem;
    this.constraintCoverVideo = constraintCoverVideo;
    this.ivLine = ivLine;
    this.tvTransactionsHeader = tvTransactionsHeader;
    this.dividerEnd = dividerEnd;
    this.constraintDiscountMetrics = constraintDiscountMetrics;
    this.buttonImage = buttonImage;
    this.ivCtaIcon = ivCtaIcon;
    this.tvDiscountMetricText = tvDiscountMetricText;
    this.constraintRipple = constraintRipple;
    this.ivCompleteMedia = ivCompleteMedia;
    this.playIcon = playIcon;
    this.ivTemple = ivTemple;
    this.ivProductImage = ivProductImage;
    this.ivDiscountMetricIcon = ivDiscountMetricIcon;
    this.tvTempleName = tvTempleName;
    this.tvDateDay = tvDateDay;
    this.tvPostOrderButtonText = tvPostOrderButtonText;
    this.tvName = tvName;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout attributes are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added to it.
   */
  @NonNull
  public static ItemOfferingsTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root; the optional attach
    // happens next.
    View root = inflater.inflate(R.layout.item_offerings_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all twenty-two ids below rootView and builds the binding. It throws if any view is
   * missing or has an unexpected class.
   */
  @NonNull
  public static ItemOfferingsTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing. If both
      // rl_left1_ripple1 and progress_bar are absent, only rl_left1_ripple1 is named, because the
      // first break ends the block.
      id = R.id.rl_left1_ripple1;
      RelativeLayout rlLeft1Ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft1Ripple1 == null) {
        break missingId;
      }

      id = R.id.rl_left1_ripple2;
      RelativeLayout rlLeft1Ripple2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft1Ripple2 == null) {
        break missingId;
      }

      id = R.id.constraint_item;
      ConstraintLayout constraintItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintItem == null) {
        break missingId;
      }

      id = R.id.constraint_cover_video;
      ConstraintLayout constraintCoverVideo = ViewBindings.findChildViewById(rootView, id);
      if (constraintCoverVideo == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_transactions_header;
      TextView tvTransactionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionsHeader == null) {
        break missingId;
      }

      id = R.id.divider_end;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.constraint_discount_metrics;
      // The cast target is CardView, to match the field type, whatever the id name suggests.
      CardView constraintDiscountMetrics = ViewBindings.findChildViewById(rootView, id);
      if (constraintDiscountMetrics == null) {
        break missingId;
      }

      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.iv_cta_icon;
      ImageView ivCtaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCtaIcon == null) {
        break missingId;
      }

      id = R.id.tv_discount_metric_text;
      TextView tvDiscountMetricText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMetricText == null) {
        break missingId;
      }

      id = R.id.constraint_ripple;
      ConstraintLayout constraintRipple = ViewBindings.findChildViewById(rootView, id);
      if (constraintRipple == null) {
        break missingId;
      }

      id = R.id.iv_complete_media;
      ImageView ivCompleteMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteMedia == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_temple;
      ImageView ivTemple = ViewBindings.findChildViewById(rootView, id);
      if (ivTemple == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_discount_metric_icon;
      ImageView ivDiscountMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountMetricIcon == null) {
        break missingId;
      }

      id = R.id.tv_temple_name;
      TextView tvTempleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTempleName == null) {
        break missingId;
      }

      id = R.id.tv_date_day;
      TextView tvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tv_post_order_button_text;
      TextView tvPostOrderButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOrderButtonText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Every value here passed its null check, so the constructor receives only non-null views.
      return new ItemOfferingsTransactionsBinding((LinearLayout) rootView, rlLeft1Ripple1,
          rlLeft1Ripple2, constraintItem, constraintCoverVideo, ivLine, tvTransactionsHeader,
          dividerEnd, constraintDiscountMetrics, buttonImage, ivCtaIcon, tvDiscountMetricText,
          constraintRipple, ivCompleteMedia, playIcon, ivTemple, ivProductImage,
          ivDiscountMetricIcon, tvTempleName, tvDateDay, tvPostOrderButtonText, tvName, progressBar);
    }
    // Resolves the failing numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
