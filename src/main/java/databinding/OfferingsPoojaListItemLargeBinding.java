/*
 * Holds typed references to the views of the item_offerings_pooja_list_item_large layout so
 * callers reach them without their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds 28 views by id in a fixed order and calls the private
 * constructor only when every lookup succeeds and the root is a LinearLayout. The first missing
 * view ends bind with a NullPointerException that names its id, so no binding ever exists with a
 * null field. The references are fixed once built and are never reassigned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_offerings_pooja_list_item_large}: one field for each view
 * of the layout that has an id.
 */
public final class OfferingsPoojaListItemLargeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, whose return
   * type narrows View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout metricsContainer;

  @NonNull
  public final TextView metricsLabel;

  @NonNull
  public final Button whatsappShareButton;

  @NonNull
  public final TextView metricText;

  @NonNull
  public final ImageView metricIcon;

  /**
   * The field keeps pointing at the stub itself. Once inflated, a ViewStub is swapped out of its
   * parent for the inflated layout, so that layout must be reached through the view inflate()
   * returns. A second inflate() on this field fails because the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub tagStub;

  @NonNull
  public final ConstraintLayout shineView;

  @NonNull
  public final ImageView ivDiscountMetricIcon;

  /**
   * Typed as plain View, so only View methods are reachable here; anything narrower needs a cast
   * by the caller.
   */
  @NonNull
  public final View discountPriceMetric;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView processDate;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final TextView discountText;

  /**
   * Found by searching below the root, so this is a separate object from the LinearLayout returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView headerText;

  /**
   * Also a plain View, like discountPriceMetric.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView lottieImage;

  @NonNull
  public final ConstraintLayout coverMediaView;

  /**
   * The same ViewStub rule as tagStub applies: the field holds the stub, not the view that
   * replaces it.
   */
  @NonNull
  public final ViewStub videoStub;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView imageButton;

  /**
   * Only bind calls this, after every lookup has returned non-null, so every public field is set
   * to a real view. The argument order must match the field list one for one. Many neighbours
   * share a type, such as the TextViews and ImageViews, so a swap would still compile and silently
   * bind the wrong view.
   */
  private OfferingsPoojaListItemLargeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout metricsContainer, @NonNull TextView metricsLabel,
      @NonNull Button whatsappShareButton, @NonNull TextView metricText,
      @NonNull ImageView metricIcon, @NonNull ViewStub tagStub, @NonNull ConstraintLayout shineView,
      @NonNull ImageView ivDiscountMetricIcon, @NonNull View discountPriceMetric,
      @NonNull TextView description, @NonNull TextView descriptionDivider, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView location, @NonNull TextView processDate,
      @NonNull Button ctaButton, @NonNull TextView discountText,
      @NonNull ConstraintLayout constraintRoot, @NonNull TextView headerText,
      @NonNull View headerDivider, @NonNull FrameLayout cardContainer, @NonNull ImageView imageCard,
      @NonNull ImageView lottieImage, @NonNull ConstraintLayout coverMediaView,
      @NonNull ViewStub videoStub, @NonNull ImageView ivLocation, @NonNull ImageView ivDate,
      @NonNull ImageView imageButton) {
    this.rootView = rootView;
    this.metricsContainer = metricsContainer;
    this.metricsLabel = metricsLabel;
    this.whatsappShareButton = whatsappShareButton;
    this.metricText = metricText;
    this.metricIcon = metricIcon;
    this.tagStub = tagStub;
    this.shineView = shineView;
    this.ivDiscountMetricIcon = ivDiscountMetricIcon;
    this.discountPriceMetric = discountPriceMetric;
    this.description = description;
    this.descriptionDivider = descriptionDivider;
    this.title = title;
    this.subtitle = subtitle;
    this.location = location;
    this.processDate = processDate;
    this.ctaButton = ctaButton;
    this.discountText = discountText;
    this.constraintRoot = constraintRoot;
    this.headerText = headerText;
    this.headerDivider = headerDivider;
    this.cardContainer = cardContainer;
    this.imageCard = imageCard;
    this.lottieImage = lottieImage;
    this.coverMediaView = coverMediaView;
    this.videoStub = videoStub;
    this.ivLocation = ivLocation;
    this.ivDate = ivDate;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root element have no parent to
   * build layout params from. The caller must attach the returned root itself.
   */
  @NonNull
  public static OfferingsPoojaListItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only so the root gets layout params that suit that parent, and
   * always passes false for attaching. Attaching is then done by addView when asked, so the method
   * returns the item root rather than the parent. parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static OfferingsPoojaListItemLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offerings_pooja_list_item_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere.
   * findChildViewById is generic, so a view with the right id but the wrong class throws
   * ClassCastException at its assignment instead of being reported as missing.
   */
  @NonNull
  public static OfferingsPoojaListItemLargeBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break leaves this labeled block before the return and lands on the error path. So reaching
    // the code after the block always means that one lookup failed.
    missingId: {
      // Each id is stored before its lookup, which is what makes the error name the view that
      // actually failed. For example, if metrics_container and metrics_label are found but
      // whatsapp_share_button is not, id still holds that third id at the break. Lookups after the
      // first failure never run, so one call reports at most one missing view.
      id = R.id.metrics_container;
      FrameLayout metricsContainer = ViewBindings.findChildViewById(rootView, id);
      if (metricsContainer == null) {
        break missingId;
      }

      id = R.id.metrics_label;
      TextView metricsLabel = ViewBindings.findChildViewById(rootView, id);
      if (metricsLabel == null) {
        break missingId;
      }

      id = R.id.whatsapp_share_button;
      Button whatsappShareButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShareButton == null) {
        break missingId;
      }

      id = R.id.metric_text;
      TextView metricText = ViewBindings.findChildViewById(rootView, id);
      if (metricText == null) {
        break missingId;
      }

      id = R.id.metric_icon;
      ImageView metricIcon = ViewBindings.findChildViewById(rootView, id);
      if (metricIcon == null) {
        break missingId;
      }

      id = R.id.tag_stub;
      ViewStub tagStub = ViewBindings.findChildViewById(rootView, id);
      if (tagStub == null) {
        break missingId;
      }

      id = R.id.shine_view;
      ConstraintLayout shineView = ViewBindings.findChildViewById(rootView, id);
      if (shineView == null) {
        break missingId;
      }

      id = R.id.iv_discount_metric_icon;
      ImageView ivDiscountMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountMetricIcon == null) {
        break missingId;
      }

      id = R.id.discount_price_metric;
      View discountPriceMetric = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceMetric == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_divider;
      TextView descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.process_date;
      TextView processDate = ViewBindings.findChildViewById(rootView, id);
      if (processDate == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.card_container;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.lottie_image;
      ImageView lottieImage = ViewBindings.findChildViewById(rootView, id);
      if (lottieImage == null) {
        break missingId;
      }

      id = R.id.cover_media_view;
      ConstraintLayout coverMediaView = ViewBindings.findChildViewById(rootView, id);
      if (coverMediaView == null) {
        break missingId;
      }

      id = R.id.video_stub;
      ViewStub videoStub = ViewBindings.findChildViewById(rootView, id);
      if (videoStub == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.image_button;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // This cast runs only after all 28 lookups succeed. A root that is not a LinearLayout can
      // therefore pass every lookup and still throw ClassCastException here.
      return new OfferingsPoojaListItemLargeBinding((LinearLayout) rootView, metricsContainer,
          metricsLabel, whatsappShareButton, metricText, metricIcon, tagStub, shineView,
          ivDiscountMetricIcon, discountPriceMetric, description, descriptionDivider, title,
          subtitle, location, processDate, ctaButton, discountText, constraintRoot, headerText,
          headerDivider, cardContainer, imageCard, lottieImage, coverMediaView, videoStub,
          ivLocation, ivDate, imageButton);
    }
    // getResourceName turns the int id into text of the form package:id/entry. For example, the
    // text ends in id/cta_button when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
