/*
 * Turns an inflated item_offerings_store_info_video view tree into a holder for its root
 * LinearLayout, a FrameLayout and an ImageView. Both inflate overloads inflate the layout and pass
 * it to bind. bind finds the two views by id, then either builds the binding or throws a
 * NullPointerException naming the id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_offerings_store_info_video}: one field for each view of
 * the layout that has an id.
 */
public final class StoreInfoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ImageView ivStoreVideo;

  private StoreInfoVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull ImageView ivStoreVideo) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.ivStoreVideo = ivStoreVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInfoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInfoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so parent only gives layout params. Attaching is left to
    // addView, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_offerings_store_info_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInfoVideoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // layout_container is searched first, so when both views are absent the message names
    // layout_container, not iv_store_video.
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.iv_store_video;
      ImageView ivStoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreVideo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type ends in
      // ClassCastException rather than the NullPointerException below.
      return new StoreInfoVideoBinding((LinearLayout) rootView, layoutContainer, ivStoreVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
