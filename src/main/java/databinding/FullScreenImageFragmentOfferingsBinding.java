/*
 * Resolves the four views of full_screen_image_fragment_offerings into a typed holder. inflate
 * creates the view tree and hands it to bind. bind looks up each id below the root in the order
 * the fields are declared. It then either returns the holder or throws, naming the first id it
 * could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code full_screen_image_fragment_offerings}: one field for each view
 * of the layout that has an id.
 */
public final class FullScreenImageFragmentOfferingsBinding implements ViewBinding {
  /**
   * getRoot hands this back; bind casts the given root to LinearLayout, which throws
   * ClassCastException for any other layout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailImageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button btnWhatsappShare;

  @NonNull
  public final Button btnDownload;

  /**
   * Arguments are positional: the two ImageView parameters, and likewise the two Button
   * parameters, could be swapped in bind's call without a compile error.
   */
  private FullScreenImageFragmentOfferingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView detailImageView, @NonNull ImageView ivBack,
      @NonNull Button btnWhatsappShare, @NonNull Button btnDownload) {
    this.rootView = rootView;
    this.detailImageView = detailImageView;
    this.ivBack = ivBack;
    this.btnWhatsappShare = btnWhatsappShare;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageFragmentOfferingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes yield no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenImageFragmentOfferingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the layout params, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.full_screen_image_fragment_offerings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageFragmentOfferingsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.detail_image_view;
      ImageView detailImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailImageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp_share;
      // A view at btn_whatsapp_share that is not a Button makes this assignment throw
      // ClassCastException rather than reach the missing-id path.
      Button btnWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsappShare == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the argument order must match the constructor's
      // parameter order.
      return new FullScreenImageFragmentOfferingsBinding((LinearLayout) rootView, detailImageView,
          ivBack, btnWhatsappShare, btnDownload);
    }
    // Only the first absent id is reported, because the break skips all lookups after it; an
    // absent btn_download, for example, yields a message ending in ":id/btn_download".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
