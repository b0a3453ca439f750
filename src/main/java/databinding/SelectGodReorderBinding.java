/*
 * Wraps the inflated select_god_reorder view tree in typed fields, one for each view with an id.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up each view in
 * turn and builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code select_god_reorder}: one field for each view of the layout
 * that has an id.
 */
public final class SelectGodReorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View loader;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button uploadPhotoButton;

  /**
   * Private, so instances come only from bind, after all five lookups have found their view.
   */
  private SelectGodReorderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View loader, @NonNull Button doneButton,
      @NonNull Button backButton, @NonNull Button uploadPhotoButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loader = loader;
    this.doneButton = doneButton;
    this.backButton = backButton;
    this.uploadPhotoButton = uploadPhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGodReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGodReorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from the
    // parent while still returning the inflated view itself. addView then attaches it, so bind
    // gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.select_god_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGodReorderBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. Lookups
    // run in field order, so if done_button and back_button are both missing, done_button is the
    // one reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.upload_photo_button;
      Button uploadPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new SelectGodReorderBinding((LinearLayout) rootView, recyclerView, loader, doneButton,
          backButton, uploadPhotoButton);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
