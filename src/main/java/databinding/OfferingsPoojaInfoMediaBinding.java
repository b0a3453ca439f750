/*
 * Inflates or wraps the info media item layout, whose root is a ConstraintLayout. It holds the
 * root twice, as rootView and constraintRoot, plus a MandirIndicatorView and a RecyclerView. bind
 * casts the root, finds the two child views in order and builds the binding. A missing child ends
 * bind with a NullPointerException naming that id. The constructor is public, so callers may also
 * build a binding from views they already hold, without those checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for the layout {@code offerings_pooja_info_media_item}: one field for each view of
 * the layout that has an id.
 */
public final class OfferingsPoojaInfoMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final RecyclerView rvInfoMedia;

  public OfferingsPoojaInfoMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull MandirIndicatorView indicator,
      @NonNull RecyclerView rvInfoMedia) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.indicator = indicator;
    this.rvInfoMedia = rvInfoMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsPoojaInfoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaInfoMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.offerings_pooja_info_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsPoojaInfoMediaBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root's own view is obtained by a
      // cast. The cast throws ClassCastException when rootView is not a ConstraintLayout, before
      // any id is set.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      // id must be assigned before any break, because the error path reads it after the block. A
      // new check placed above this line would not compile.
      id = R.id.indicator;
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_info_media;
      RecyclerView rvInfoMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoMedia == null) {
        break missingId;
      }

      // constraintRoot and the cast root are the same object, so both fields refer to one view.
      return new OfferingsPoojaInfoMediaBinding((ConstraintLayout) rootView, constraintRoot,
          indicator, rvInfoMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
