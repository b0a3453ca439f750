/*
 * Holds the four id-bearing views of a greeting card preview layout under a ConstraintLayout root:
 * a close image, a progress bar, the selected image and a share button. inflate builds the tree
 * and passes it to bind, which looks the views up in that order and throws on the first one
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the layout {@code fragment_greeting_card_preview}: one field for each view of
 * the layout that has an id.
 */
public final class GreetingCardPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * Public, so code can also build a binding from views it already holds; such instances skip the
   * lookups in bind, and the caller must pass the non-null views.
   */
  public GreetingCardPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ProgressBar pb, @NonNull ImageView selectedImage,
      @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pb = pb;
    this.selectedImage = selectedImage;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetingCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingCardPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; the parent only shapes layout params, and the explicit addView
    // below attaches the tree when asked.
    View root = inflater.inflate(R.layout.fragment_greeting_card_preview, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingCardPreviewBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups run close_button, pb, selected_image, share_button; a layout missing both pb and
    // share_button is reported only as missing pb.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast requires the root to be a
      // ConstraintLayout.
      return new GreetingCardPreviewBinding((ConstraintLayout) rootView, closeButton, pb,
          selectedImage, shareButton);
    }
    // Converts the stored id into a readable name such as package:id/share_button for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
