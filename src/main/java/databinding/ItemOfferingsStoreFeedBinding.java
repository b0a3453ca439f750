/*
 * Binds the views of the item_offerings_store_feed layout to typed fields, using the same
 * inflate-then-bind path as the other bindings here. bind looks up twelve required ids below the
 * root in a fixed order. It stops at the first one it cannot find and reports it by resource name
 * in a NullPointerException. Otherwise the private constructor stores the views together with the
 * root cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_offerings_store_feed}: one field for each view of the
 * layout that has an id.
 */
public final class ItemOfferingsStoreFeedBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final ConstraintLayout constraintMetric;

  @NonNull
  public final ImageView ivMediaCoverImage;

  /**
   * cardRoot and tagCv are typed as the AndroidX CardView. The layout must declare those ids on
   * CardView elements or subclasses, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final TextView tvMetricText;

  @NonNull
  public final ImageView ivMetricIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView ivProceed;

  @NonNull
  public final CardView tagCv;

  @NonNull
  public final View tagBg;

  @NonNull
  public final TextView tagTv;

  /**
   * Only bind calls this; it stores the views in the order bind passes them.
   */
  private ItemOfferingsStoreFeedBinding(@NonNull LinearLayout rootView, @NonNull View container,
      @NonNull ConstraintLayout constraintMetric, @NonNull ImageView ivMediaCoverImage,
      @NonNull CardView cardRoot, @NonNull TextView tvMetricText, @NonNull ImageView ivMetricIcon,
      @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull ImageView ivProceed,
      @NonNull CardView tagCv, @NonNull View tagBg, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.container = container;
    this.constraintMetric = constraintMetric;
    this.ivMediaCoverImage = ivMediaCoverImage;
    this.cardRoot = cardRoot;
    this.tvMetricText = tvMetricText;
    this.ivMetricIcon = ivMetricIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.ivProceed = ivProceed;
    this.tagCv = tagCv;
    this.tagBg = tagBg;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsStoreFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferingsStoreFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent. The
    // returned view stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_offerings_store_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout as well as on the root from inflate, since
   * it only reads the tree below rootView.
   */
  @NonNull
  public static ItemOfferingsStoreFeedBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // container is typed as a plain View, so any view class with this id satisfies the lookup.
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.constraint_metric;
      ConstraintLayout constraintMetric = ViewBindings.findChildViewById(rootView, id);
      if (constraintMetric == null) {
        break missingId;
      }

      id = R.id.iv_media_cover_image;
      ImageView ivMediaCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaCoverImage == null) {
        break missingId;
      }

      id = R.id.card_root;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.tv_metric_text;
      TextView tvMetricText = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricText == null) {
        break missingId;
      }

      id = R.id.iv_metric_icon;
      ImageView ivMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMetricIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_proceed;
      ImageView ivProceed = ViewBindings.findChildViewById(rootView, id);
      if (ivProceed == null) {
        break missingId;
      }

      id = R.id.tag_cv;
      CardView tagCv = ViewBindings.findChildViewById(rootView, id);
      if (tagCv == null) {
        break missingId;
      }

      id = R.id.tag_bg;
      View tagBg = ViewBindings.findChildViewById(rootView, id);
      if (tagBg == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // Every argument is non-null here, and the root cast is the last check.
      return new ItemOfferingsStoreFeedBinding((LinearLayout) rootView, container, constraintMetric,
          ivMediaCoverImage, cardRoot, tvMetricText, ivMetricIcon, tvTitle, tvSubTitle, ivProceed,
          tagCv, tagBg, tagTv);
    }
    // If tag_tv alone is missing, for instance, id still holds R.id.tag_tv, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
