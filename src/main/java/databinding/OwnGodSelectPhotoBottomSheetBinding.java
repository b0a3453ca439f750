/*
 * Binds the bottom sheet for choosing a photo source, exposing a ConstraintLayout and a
 * LinearLayout that sit under a LinearLayout root. The inflate overloads create the tree and pass
 * it to bind. Bind resolves both ids in order and throws a NullPointerException naming the first
 * absent one. No click handling is attached here; the two containers are only exposed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code own_god_select_photo_bottom_sheet}: one field for each view of
 * the layout that has an id.
 */
public final class OwnGodSelectPhotoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ConstraintLayout, so the layout's view with this id must be exactly that type or a
   * subclass.
   */
  @NonNull
  public final ConstraintLayout selectFromCameraRl;

  @NonNull
  public final LinearLayout selectFromGalleryLl;

  private OwnGodSelectPhotoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout selectFromCameraRl, @NonNull LinearLayout selectFromGalleryLl) {
    this.rootView = rootView;
    this.selectFromCameraRl = selectFromCameraRl;
    this.selectFromGalleryLl = selectFromGalleryLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnGodSelectPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnGodSelectPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters; the root is added to it below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.own_god_select_photo_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnGodSelectPhotoBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.select_from_camera_rl;
      // The generic lookup casts at this assignment: a view with this id of another type throws
      // ClassCastException rather than reaching the missing-id path.
      ConstraintLayout selectFromCameraRl = ViewBindings.findChildViewById(rootView, id);
      if (selectFromCameraRl == null) {
        break missingId;
      }

      id = R.id.select_from_gallery_ll;
      LinearLayout selectFromGalleryLl = ViewBindings.findChildViewById(rootView, id);
      if (selectFromGalleryLl == null) {
        break missingId;
      }

      // The root is a LinearLayout, like the gallery container.
      return new OwnGodSelectPhotoBottomSheetBinding((LinearLayout) rootView, selectFromCameraRl,
          selectFromGalleryLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
