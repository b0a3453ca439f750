/*
 * Binds a media cards item whose root is itself a ConstraintLayout, exposing a RecyclerView and
 * its header TextView. bind takes constraintRoot from the root view directly and finds the other
 * two views by id. It therefore throws either ClassCastException for a root of the wrong type or
 * NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for the layout {@code offerings_pooja_store_list_media_cards_item}: one field for
 * each view of the layout that has an id.
 */
public final class OfferingsPoojaStoreMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RecyclerView poojaVideoSlide;

  @NonNull
  public final TextView poojaVideoSlideHeader;

  /**
   * Public, so callers may build a binding from views they already hold. It performs no lookups or
   * checks, so the arguments are stored exactly as given.
   */
  public OfferingsPoojaStoreMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot,
      @NonNull RecyclerView poojaVideoSlide,
      @NonNull TextView poojaVideoSlideHeader) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.poojaVideoSlide = poojaVideoSlide;
    this.poojaVideoSlideHeader = poojaVideoSlideHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsPoojaStoreMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaStoreMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.offerings_pooja_store_list_media_cards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsPoojaStoreMediaBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // The root itself fills constraintRoot, so constraintRoot and rootView are the same object.
      // This cast runs before any lookup; if it fails, it throws ClassCastException and never
      // reaches the missing-id report.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      // findChildViewById searches only the children of rootView and their descendants, so it
      // could not return the root itself.
      id = R.id.pooja_video_slide;
      RecyclerView poojaVideoSlide = ViewBindings.findChildViewById(rootView, id);
      if (poojaVideoSlide == null) {
        break missingId;
      }

      id = R.id.pooja_video_slide_header;
      TextView poojaVideoSlideHeader = ViewBindings.findChildViewById(rootView, id);
      if (poojaVideoSlideHeader == null) {
        break missingId;
      }

      return new OfferingsPoojaStoreMediaBinding((ConstraintLayout) rootView, constraintRoot,
          poojaVideoSlide, poojaVideoSlideHeader);
    }
    // Here id can only be pooja_video_slide or pooja_video_slide_header, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
