/*
 * Binds the offering certificate layout, whose root is a LinearLayout, to its two ImageViews,
 * ivTemple and cardTempleImage. inflate hands the inflated root to bind, which finds both ids
 * under it or throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offering_certificate}: one field for each view of the layout
 * that has an id.
 */
public final class OfferingCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTemple;

  @NonNull
  public final ImageView cardTempleImage;

  private OfferingCertificateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTemple,
      @NonNull ImageView cardTempleImage) {
    this.rootView = rootView;
    this.ivTemple = ivTemple;
    this.cardTempleImage = cardTempleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back unattached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.offering_certificate, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent throws
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingCertificateBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // iv_temple is checked first, so if both images are missing, the error names iv_temple.
      id = R.id.iv_temple;
      ImageView ivTemple = ViewBindings.findChildViewById(rootView, id);
      if (ivTemple == null) {
        break missingId;
      }

      id = R.id.card_temple_image;
      ImageView cardTempleImage = ViewBindings.findChildViewById(rootView, id);
      if (cardTempleImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new OfferingCertificateBinding((LinearLayout) rootView, ivTemple, cardTempleImage);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
