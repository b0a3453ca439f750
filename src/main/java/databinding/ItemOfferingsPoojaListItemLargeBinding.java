/*
 * Binds the item_offerings_pooja_list_item_large tree, which has twenty-six id'd views: texts for
 * title, subtitle, location, date, description and cta, metric views, a Lottie animation, cover
 * media containers and six ViewStubs. inflate creates the tree from the layout and passes it to
 * bind. bind looks each view up below the root in a fixed order and constructs the binding only
 * once every one is found, so all fields are non-null. The ViewStub fields are placeholders whose
 * content appears only when they are inflated, and the binding itself never inflates a stub.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_offerings_pooja_list_item_large}: one field for each view
 * of the layout that has an id.
 */
public final class ItemOfferingsPoojaListItemLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMetricIcon;

  /**
   * Declared as an ImageView, so the lottie_image id must sit on an ImageView or a subclass;
   * anything else makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView lottieImage;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so after that this field still
   * points at the detached stub; a second inflate call on it throws IllegalStateException because
   * it has no parent.
   */
  @NonNull
  public final ViewStub coverMediaStub;

  @NonNull
  public final ViewStub tagStub;

  @NonNull
  public final ViewStub videoPlaceholderStub;

  @NonNull
  public final View metricsBackground;

  @NonNull
  public final View metricsDivider;

  @NonNull
  public final FrameLayout metricsContainer;

  @NonNull
  public final TextView tvMetricInfo;

  /**
   * Typed as LottieAnimationView, so the animation id in the layout must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout coverMediaLayout;

  @NonNull
  public final FrameLayout coverMediaContainer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProcessDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvCta;

  /**
   * Bound as a TextView, so the layout must keep a TextView or subclass under description_divider.
   */
  @NonNull
  public final TextView descriptionDivider;

  @NonNull
  public final ViewStub videoLoaderStub;

  @NonNull
  public final ViewStub playerStub;

  /**
   * A plain View type, so any view class may carry cover_media, but callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View coverMedia;

  @NonNull
  public final ViewStub thumbnailStub;

  /**
   * Private: only bind supplies the twenty-six views, each already checked non-null.
   */
  private ItemOfferingsPoojaListItemLargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMetricIcon, @NonNull ImageView lottieImage,
      @NonNull ViewStub coverMediaStub, @NonNull ViewStub tagStub,
      @NonNull ViewStub videoPlaceholderStub, @NonNull View metricsBackground,
      @NonNull View metricsDivider, @NonNull FrameLayout metricsContainer,
      @NonNull TextView tvMetricInfo, @NonNull LottieAnimationView animation,
      @NonNull ConstraintLayout coverMediaLayout, @NonNull FrameLayout coverMediaContainer,
      @NonNull ImageView ivLocation, @NonNull ImageView ivDate, @NonNull ImageView imageButton,
      @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvLocation,
      @NonNull TextView tvProcessDate, @NonNull TextView tvDescription, @NonNull TextView tvCta,
      @NonNull TextView descriptionDivider, @NonNull ViewStub videoLoaderStub,
      @NonNull ViewStub playerStub, @NonNull View coverMedia, @NonNull ViewStub thumbnailStub) {
    this.rootView = rootView;
    this.ivMetricIcon = ivMetricIcon;
    this.lottieImage = lottieImage;
    this.coverMediaStub = coverMediaStub;
    this.tagStub = tagStub;
    this.videoPlaceholderStub = videoPlaceholderStub;
    this.metricsBackground = metricsBackground;
    this.metricsDivider = metricsDivider;
    this.metricsContainer = metricsContainer;
    this.tvMetricInfo = tvMetricInfo;
    this.animation = animation;
    this.coverMediaLayout = coverMediaLayout;
    this.coverMediaContainer = coverMediaContainer;
    this.ivLocation = ivLocation;
    this.ivDate = ivDate;
    this.imageButton = imageButton;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvLocation = tvLocation;
    this.tvProcessDate = tvProcessDate;
    this.tvDescription = tvDescription;
    this.tvCta = tvCta;
    this.descriptionDivider = descriptionDivider;
    this.videoLoaderStub = videoLoaderStub;
    this.playerStub = playerStub;
    this.coverMedia = coverMedia;
    this.thumbnailStub = thumbnailStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsPoojaListItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferingsPoojaListItemLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating this layout creates every listed view and stub placeholder at once, but not the
    // stubs' content, which waits until each stub is inflated.
    View root = inflater.inflate(R.layout.item_offerings_pooja_list_item_large, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferingsPoojaListItemLargeBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The block is left on the first lookup that returns null, and id then holds that view's id,
    // so with several views missing only the earliest in this sequence is named.
    missingId: {
      id = R.id.iv_metric_icon;
      ImageView ivMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMetricIcon == null) {
        break missingId;
      }

      id = R.id.lottie_image;
      ImageView lottieImage = ViewBindings.findChildViewById(rootView, id);
      if (lottieImage == null) {
        break missingId;
      }

      id = R.id.cover_media_stub;
      // Once a stub has been inflated it is no longer in the tree, so calling bind again on that
      // same tree cannot return the stub for this id.
      ViewStub coverMediaStub = ViewBindings.findChildViewById(rootView, id);
      if (coverMediaStub == null) {
        break missingId;
      }

      id = R.id.tag_stub;
      ViewStub tagStub = ViewBindings.findChildViewById(rootView, id);
      if (tagStub == null) {
        break missingId;
      }

      id = R.id.video_placeholder_stub;
      ViewStub videoPlaceholderStub = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholderStub == null) {
        break missingId;
      }

      id = R.id.metrics_background;
      View metricsBackground = ViewBindings.findChildViewById(rootView, id);
      if (metricsBackground == null) {
        break missingId;
      }

      id = R.id.metrics_divider;
      View metricsDivider = ViewBindings.findChildViewById(rootView, id);
      if (metricsDivider == null) {
        break missingId;
      }

      id = R.id.metrics_container;
      FrameLayout metricsContainer = ViewBindings.findChildViewById(rootView, id);
      if (metricsContainer == null) {
        break missingId;
      }

      id = R.id.tv_metric_info;
      TextView tvMetricInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricInfo == null) {
        break missingId;
      }

      id = R.id.animation;
      // The generic cast checks the view class here; a plain ImageView under the animation id
      // would throw ClassCastException instead of giving the missing-view error.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.cover_media_layout;
      ConstraintLayout coverMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverMediaLayout == null) {
        break missingId;
      }

      id = R.id.cover_media_container;
      FrameLayout coverMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverMediaContainer == null) {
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_process_date;
      TextView tvProcessDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.description_divider;
      TextView descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.video_loader_stub;
      ViewStub videoLoaderStub = ViewBindings.findChildViewById(rootView, id);
      if (videoLoaderStub == null) {
        break missingId;
      }

      id = R.id.player_stub;
      ViewStub playerStub = ViewBindings.findChildViewById(rootView, id);
      if (playerStub == null) {
        break missingId;
      }

      id = R.id.cover_media;
      View coverMedia = ViewBindings.findChildViewById(rootView, id);
      if (coverMedia == null) {
        break missingId;
      }

      id = R.id.thumbnail_stub;
      ViewStub thumbnailStub = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailStub == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, because many neighbours share
      // a type (tvTitle and tvSubTitle are both TextViews) and a swap would still compile. The
      // cast requires the root to be a LinearLayout.
      return new ItemOfferingsPoojaListItemLargeBinding((LinearLayout) rootView, ivMetricIcon,
          lottieImage, coverMediaStub, tagStub, videoPlaceholderStub, metricsBackground,
          metricsDivider, metricsContainer, tvMetricInfo, animation, coverMediaLayout, coverMediaContainer, ivLocation, ivDate, imageButton,
          tvTitle, tvSubTitle, tvLocation, tvProcessDate, tvDescription, tvCta, descriptionDivider,
          videoLoaderStub, playerStub, coverMedia, thumbnailStub);
    }
    // For example, a missing thumbnail_stub yields a message ending in :id/thumbnail_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
