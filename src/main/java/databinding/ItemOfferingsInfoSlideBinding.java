/*
 * Wraps an inflated item_offerings_info_slide view tree so its root and its single image view can
 * be reached as fields instead of by repeated id lookups. Callers either use an inflate method,
 * which ends in bind, or pass an existing tree to bind directly; bind checks that the image view
 * is present and throws otherwise.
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

/**
 * View binding for the layout {@code item_offerings_info_slide}: one field for each view of the
 * layout that has an id.
 */
public final class ItemOfferingsInfoSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Takes views already found by bind and does no lookup or checking of its own, so passing views
   * from another tree would link fields that do not belong together.
   */
  public ItemOfferingsInfoSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsInfoSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferingsInfoSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies the root's layout
    // params, and adding is done below.
    View root = inflater.inflate(R.layout.item_offerings_info_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferingsInfoSlideBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_image;
      // findChildViewById searches only below rootView, so an iv_image id on the root itself would
      // not be found.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout, for
      // example when bind is given a view from another layout.
      return new ItemOfferingsInfoSlideBinding((ConstraintLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
