/*
 * Wraps an inflated music_tab_item view tree, with a LinearLayout root holding a TextView and an
 * ImageView, so callers reach both views through final fields instead of repeated lookups. The
 * inflate overloads build the tree and hand it to bind, which finds each child by id and calls the
 * private constructor. bind can also be used alone on a tree that was inflated elsewhere. If a
 * child is missing, bind throws a NullPointerException, so a binding that exists has every field
 * set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code music_tab_item}: one field for each view of the layout that
 * has an id.
 */
public final class MusicTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTab;

  @NonNull
  public final ImageView musicTabImage;

  private MusicTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTab,
      @NonNull ImageView musicTabImage) {
    this.rootView = rootView;
    this.nameTab = nameTab;
    this.musicTabImage = musicTabImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply layout params from parent
    // while still returning the new root rather than parent. Adding the root by hand afterwards
    // keeps it available for bind. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.music_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicTabItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.name_tab;
      TextView nameTab = ViewBindings.findChildViewById(rootView, id);
      if (nameTab == null) {
        break missingId;
      }

      id = R.id.music_tab_image;
      ImageView musicTabImage = ViewBindings.findChildViewById(rootView, id);
      if (musicTabImage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new MusicTabItemBinding((LinearLayout) rootView, nameTab, musicTabImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
