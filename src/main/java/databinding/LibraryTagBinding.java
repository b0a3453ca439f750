/*
 * Gives typed access to the two views with ids in the library_tag_item layout. inflate creates the
 * tree and passes its root to bind. bind resolves library_tag and then tag_layout, throws naming
 * the first that is missing, and otherwise builds a final holder around the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code library_tag_item}: one field for each view of the layout that
 * has an id.
 */
public final class LibraryTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView libraryTag;

  @NonNull
  public final ConstraintLayout tagLayout;

  private LibraryTagBinding(@NonNull LinearLayout rootView, @NonNull TextView libraryTag,
      @NonNull ConstraintLayout tagLayout) {
    this.rootView = rootView;
    this.libraryTag = libraryTag;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.library_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryTagBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // If library_tag is present but tag_layout is not, the block breaks with id equal to
    // R.id.tag_layout.
    missingId: {
      id = R.id.library_tag;
      TextView libraryTag = ViewBindings.findChildViewById(rootView, id);
      if (libraryTag == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LibraryTagBinding((LinearLayout) rootView, libraryTag, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
