/*
 * Wraps the menu_banner_item layout, a LinearLayout root holding two ImageViews. inflate feeds the
 * new view tree into bind, which finds both children and builds the binding, or throws a
 * NullPointerException naming the first one it cannot find.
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
 * View binding for the layout {@code menu_banner_item}: one field for each view of the layout that
 * has an id.
 */
public final class MenuBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Found by its own id, separate from image; both must be present for bind to succeed.
   */
  @NonNull
  public final ImageView ivChevron;

  private MenuBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivChevron) {
    this.rootView = rootView;
    this.image = image;
    this.ivChevron = ivChevron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind runs on this layout's root, not on parent.
    View root = inflater.inflate(R.layout.menu_banner_item, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBannerItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // image is searched first, so if both views are missing, the error names image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new MenuBannerItemBinding((LinearLayout) rootView, image, ivChevron);
    }
    // The name comes from the resources of rootView, so the message shows the id's full
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
