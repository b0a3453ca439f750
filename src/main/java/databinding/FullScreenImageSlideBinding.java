/*
 * Collects the views of full_screen_image_slide into one holder: a ViewPager2, a page-count text,
 * a back image and two buttons. inflate builds the tree and passes it to bind. bind checks each id
 * below the root in a fixed order. It returns the holder only when all five views are present.
 * Otherwise it throws with the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fennevia.R;

/**
 * View binding for the layout {@code full_screen_image_slide}: one field for each view of the
 * layout that has an id.
 */
public final class FullScreenImageSlideBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root it receives to LinearLayout, so a different top
   * element throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpImage;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnWhatsappShare;

  /**
   * bind passes the views in this same order; btnDownload and btnWhatsappShare are both Button, so
   * swapping them there would still compile.
   */
  private FullScreenImageSlideBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vpImage,
      @NonNull TextView tvPageCount, @NonNull ImageView ivBack, @NonNull Button btnDownload,
      @NonNull Button btnWhatsappShare) {
    this.rootView = rootView;
    this.vpImage = vpImage;
    this.tvPageCount = tvPageCount;
    this.ivBack = ivBack;
    this.btnDownload = btnDownload;
    this.btnWhatsappShare = btnWhatsappShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params are generated for the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenImageSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always left to the caller's flag below; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.full_screen_image_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageSlideBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.vp_image;
      // The found view is cast to ViewPager2 on assignment, so the layout must declare a
      // ViewPager2 or subclass at vp_image.
      ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      id = R.id.tv_page_count;
      TextView tvPageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Runs only after all five lookups succeed; the root cast assumes a LinearLayout.
      return new FullScreenImageSlideBinding((LinearLayout) rootView, vpImage, tvPageCount, ivBack,
          btnDownload, btnWhatsappShare);
    }
    // id still holds the id whose lookup failed, so the exception names that id and no other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
