/*
 * Binds the card_icon layout. inflate creates the view tree and hands it to bind, which fetches
 * ivGodImage and then b and builds an immutable holder around them and the LinearLayout root. A
 * missing view stops bind with a NullPointerException that names its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code card_icon}: one field for each view of the layout that has an
 * id.
 */
public final class CardIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGodImage;

  @NonNull
  public final ImageView b;

  private CardIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGodImage,
      @NonNull ImageView b) {
    this.rootView = rootView;
    this.ivGodImage = ivGodImage;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding by hand keeps root as the inflated view rather than parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.card_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardIconBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_god_image;
      ImageView ivGodImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGodImage == null) {
        break missingId;
      }

      // Reached only if ivGodImage was found. If b is missing, id is left at R.id.b for the error
      // below.
      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new CardIconBinding((LinearLayout) rootView, ivGodImage, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
