/*
 * Binds the donation layout. inflate creates the tree, then bind checks imageview, title,
 * description, background and right_icon in that order. It casts the root to LinearLayout and
 * returns the views in final fields, or throws a NullPointerException with the resource name of
 * the first id not found. DonationImageBinding requires the same five ids with the same types, but
 * from the donation_image layout.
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
 * View binding for the layout {@code donation}: one field for each view of the layout that
 * has an id.
 */
public final class DonationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * Plain View: bind accepts any view class with id background, and callers must cast to use
   * subclass methods.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Private: only bind calls it, after every argument has passed its null check.
   */
  private DonationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview,
      @NonNull TextView title, @NonNull TextView description, @NonNull View background,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.title = title;
    this.description = description;
    this.background = background;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root is returned. parent, when given,
    // supplies layout params, and is joined by addView only on request; a null parent there
    // throws.
    View root = inflater.inflate(R.layout.donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must also be a LinearLayout or the
      // cast throws ClassCastException.
      return new DonationBinding((LinearLayout) rootView, imageview, title, description,
          background, rightIcon);
    }
    // id still holds the id of the lookup that returned null, expanded into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
