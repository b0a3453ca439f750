/*
 * Holds typed references to the 17 views with ids in the offerings_pooja_status_order_media_item
 * layout. Both inflate overloads end in bind, which looks the views up in a fixed order. bind
 * builds the binding only when every lookup succeeds and the root is a LinearLayout. A missing
 * view stops bind at once with a NullPointerException naming the first absent id. The binding sets
 * no text, images or listeners; callers fill and wire the views through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_pooja_status_order_media_item}: one field for each
 * view of the layout that has an id.
 */
public final class OfferingsPoojaStatusOrderMediaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mediaThumbnail, thumbnailImage and ivThumbnail are three separate ImageViews under three ids,
   * each found by its own lookup.
   */
  @NonNull
  public final ImageView mediaThumbnail;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * The three ripple RelativeLayouts are looked up in numeric order right after the two thumbnail
   * images.
   */
  @NonNull
  public final RelativeLayout rlLeft1Ripple1;

  @NonNull
  public final RelativeLayout rlLeft1Ripple2;

  @NonNull
  public final RelativeLayout rlLeft1Ripple3;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final FrameLayout frameBlink;

  /**
   * A plain View, so only View methods can be called without a cast.
   */
  @NonNull
  public final View viewDottedLine;

  /**
   * Found below the root, so this is a different object from the LinearLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintMedia;

  /**
   * btnVideo, linearButton, btnDownload and btnWhatsappShare are all typed Button and get no click
   * listeners here.
   */
  @NonNull
  public final Button btnVideo;

  @NonNull
  public final Button linearButton;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnWhatsappShare;

  /**
   * Only bind calls this, with all 17 views checked non-null. Several neighbours share a type,
   * such as the three ImageViews at the start and the four Buttons, so the argument order must
   * match the parameter list exactly; a swap still compiles.
   */
  private OfferingsPoojaStatusOrderMediaItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mediaThumbnail, @NonNull ImageView thumbnailImage,
      @NonNull RelativeLayout rlLeft1Ripple1, @NonNull RelativeLayout rlLeft1Ripple2,
      @NonNull RelativeLayout rlLeft1Ripple3, @NonNull ImageView ivStatus,
      @NonNull ImageView ivThumbnail, @NonNull FrameLayout frameBlink, @NonNull View viewDottedLine,
      @NonNull ConstraintLayout constraintMedia, @NonNull Button btnVideo,
      @NonNull Button linearButton, @NonNull ImageView ivPlayIcon, @NonNull TextView tvHeader,
      @NonNull TextView tvDesc, @NonNull Button btnDownload, @NonNull Button btnWhatsappShare) {
    this.rootView = rootView;
    this.mediaThumbnail = mediaThumbnail;
    this.thumbnailImage = thumbnailImage;
    this.rlLeft1Ripple1 = rlLeft1Ripple1;
    this.rlLeft1Ripple2 = rlLeft1Ripple2;
    this.rlLeft1Ripple3 = rlLeft1Ripple3;
    this.ivStatus = ivStatus;
    this.ivThumbnail = ivThumbnail;
    this.frameBlink = frameBlink;
    this.viewDottedLine = viewDottedLine;
    this.constraintMedia = constraintMedia;
    this.btnVideo = btnVideo;
    this.linearButton = linearButton;
    this.ivPlayIcon = ivPlayIcon;
    this.tvHeader = tvHeader;
    this.tvDesc = tvDesc;
    this.btnDownload = btnDownload;
    this.btnWhatsappShare = btnWhatsappShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsPoojaStatusOrderMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_* attributes on the root element produce no layout params; the
    // caller attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaStatusOrderMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params, and attaching is left to addView so that the item
    // root is returned. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.offerings_pooja_status_order_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere from the same layout. findChildViewById is generic,
   * so a view with the expected id but another class throws ClassCastException rather than being
   * reported missing.
   */
  @NonNull
  public static OfferingsPoojaStatusOrderMediaItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path below it.
    missingId: {
      // id is assigned before each lookup so that after a break it holds the failing view. For
      // example, if media_thumbnail through iv_status are found but iv_thumbnail is not, the
      // message names iv_thumbnail and the remaining ten lookups never run.
      id = R.id.media_thumbnail;
      ImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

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

      id = R.id.rl_left1_ripple3;
      RelativeLayout rlLeft1Ripple3 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft1Ripple3 == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.frame_blink;
      FrameLayout frameBlink = ViewBindings.findChildViewById(rootView, id);
      if (frameBlink == null) {
        break missingId;
      }

      id = R.id.view_dotted_line;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      id = R.id.constraint_media;
      ConstraintLayout constraintMedia = ViewBindings.findChildViewById(rootView, id);
      if (constraintMedia == null) {
        break missingId;
      }

      id = R.id.btn_video;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.linear_button;
      Button linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp_share;
      Button btnWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsappShare == null) {
        break missingId;
      }

      // The cast runs after all 17 lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new OfferingsPoojaStatusOrderMediaItemBinding((LinearLayout) rootView, mediaThumbnail,
          thumbnailImage, rlLeft1Ripple1, rlLeft1Ripple2, rlLeft1Ripple3, ivStatus, ivThumbnail,
          frameBlink, viewDottedLine, constraintMedia, btnVideo, linearButton, ivPlayIcon, tvHeader,
          tvDesc, btnDownload, btnWhatsappShare);
    }
    // Converts the failing int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
