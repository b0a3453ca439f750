/*
 * Resolves the four views of generic_full_screen_image_fragment, two MaterialButton and two
 * ImageView, into a typed holder under a ConstraintLayout root. inflate creates the tree and calls
 * bind. bind checks each id below the root in a fixed order. It returns the holder only if all
 * four are found, otherwise it throws naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the layout {@code generic_full_screen_image_fragment}: one field for each view
 * of the layout that has an id.
 */
public final class GenericFullScreenImageBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton downloadImage;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton shareButton;

  public GenericFullScreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton downloadImage, @NonNull ImageView icBack,
      @NonNull ImageView image, @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.downloadImage = downloadImage;
    this.icBack = icBack;
    this.image = image;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.generic_full_screen_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericFullScreenImageBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.download_image;
      // The result is cast to MaterialButton on assignment, so a plain view at download_image
      // throws ClassCastException.
      MaterialButton downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.share_button;
      // share_button is the last id checked, so it is reported only when the three before it
      // exist.
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Argument order must match the constructor: downloadImage, icBack, image, shareButton.
      return new GenericFullScreenImageBinding((ConstraintLayout) rootView, downloadImage, icBack,
          image, shareButton);
    }
    // If image were absent, id would hold R.id.image at the break, and the message would end with
    // the app package followed by ":id/image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
