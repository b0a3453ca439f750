/*
 * Builds a typed handle over the astro_bio_banner layout, holding its image and its title and sign
 * texts under a LinearLayout root. The inflate overloads create the view tree and hand its root to
 * bind, which looks the three ids up in a fixed order. A binding is returned only when all three
 * are found; otherwise bind throws, naming the first id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code astro_bio_banner}: one field for each view of the layout that
 * has an id.
 */
public final class AstroBioBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView sign;

  /**
   * Private, so bind is the only way to get an instance; the views are stored as given.
   */
  private AstroBioBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView sign) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.sign = sign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroBioBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroBioBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the parent only lends its layout params, and adding the
    // root depends on the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.astro_bio_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstroBioBannerBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Example: if image is found but title is not, id holds R.id.title at the break, sign is never
    // looked up, and the message names title.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      return new AstroBioBannerBinding((LinearLayout) rootView, image, title, sign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
