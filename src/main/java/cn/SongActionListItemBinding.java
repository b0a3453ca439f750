/*
 * Gives typed references to the three views with ids in the song_action_list_item layout, whose
 * root is a LinearLayout. inflate inflates without attaching, adds the root to the parent on
 * request, then calls bind. bind finds container, ivIcon and tvAction in that order and throws
 * NullPointerException naming the first one missing.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code song_action_list_item}: one field for each view of the layout
 * that has an id.
 */
public final class SongActionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAction;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private SongActionListItemBinding(@NonNull LinearLayout rootView, @NonNull View container, @NonNull ImageView ivIcon, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongActionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongActionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.song_action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongActionListItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A failed lookup breaks out with id naming the missing view. The block ends in a return, so
    // the throw below runs only after a break.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails with
      // ClassCastException after the children were found.
      return new SongActionListItemBinding((LinearLayout) rootView, container, ivIcon, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
