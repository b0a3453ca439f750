/*
 * Turns the ad_space_card_cta_item layout into a typed handle holding its root LinearLayout and
 * its one image view. Both inflate overloads end in bind, which does the lookup, so a binding
 * exists only once the image view has been found.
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
 * View binding for the layout {@code ad_space_card_cta_item}: one field for each view of the layout
 * that has an id.
 */
public final class AdSpaceCardCtaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Private, so bind is the only way in; it stores the views it is given and checks nothing.
   */
  private AdSpaceCardCtaItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSpaceCardCtaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSpaceCardCtaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies layout params, and attaching is
    // left to the flag below; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ad_space_card_cta_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSpaceCardCtaItemBinding bind(@NonNull View rootView) {
    int id = R.id.iv_image;
    ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
    if (ivImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdSpaceCardCtaItemBinding((LinearLayout) rootView, ivImage);
  }
}
