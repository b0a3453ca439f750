/*
 * Binds one reminder action list item under a LinearLayout root: its name text, icon image and a
 * MaterialCardView background. Callers either inflate the layout or pass an existing view to bind.
 * bind looks up the three ids in order and throws NullPointerException naming the first one that
 * is absent.
 */
package bindings;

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
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the layout {@code reminder_action_list_item}: one field for each view of the
 * layout that has an id.
 */
public final class ReminderActionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final MaterialCardView cvBackground;

  /**
   * Only bind calls this constructor, after each of the three lookups has returned non-null.
   */
  private ReminderActionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionName, @NonNull ImageView ivActionIcon,
      @NonNull MaterialCardView cvBackground) {
    this.rootView = rootView;
    this.tvActionName = tvActionName;
    this.ivActionIcon = ivActionIcon;
    this.cvBackground = cvBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderActionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderActionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so that root is the inflated item itself. When attaching is
    // asked for, it happens through addView with the same parent, which must then be non-null.
    View root = inflater.inflate(R.layout.reminder_action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderActionListItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.iv_action_icon;
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      // The card is checked last, so when it and an earlier view are both missing, the earlier
      // view's id is the one reported.
      id = R.id.cv_background;
      MaterialCardView cvBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvBackground == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a view whose
      // root is of another type.
      return new ReminderActionListItemBinding((LinearLayout) rootView, tvActionName, ivActionIcon,
          cvBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
