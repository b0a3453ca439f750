/*
 * Wraps the tag layout in a view binding that holds its root and three child views. inflate always
 * inflates detached, adds the root to a parent only when asked, and then hands it to bind. bind
 * looks up the views in declared order and either builds the binding or throws with the name of
 * the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code tag}: one field for each view of the layout that has an id.
 */
public final class TagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTagName;

  /**
   * Typed only as View, so a view of any kind with this id satisfies the lookup.
   */
  @NonNull
  public final View tagBackground;

  @NonNull
  public final TextView c;

  private TagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTagName,
      @NonNull View tagBackground, @NonNull TextView c) {
    this.rootView = rootView;
    this.tvTagName = tvTagName;
    this.tagBackground = tagBackground;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tag_background;
      View tagBackground = ViewBindings.findChildViewById(rootView, id);
      if (tagBackground == null) {
        break missingId;
      }

      // Reached only after tv_tag_name and tag_background have both been found.
      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new TagBinding((LinearLayout) rootView, tvTagName, tagBackground, c);
    }
    // Example: with the first two views present and c absent, id holds R.id.c when the block is
    // left, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
