/*
 * Binds the bottom-sheet layout's root LinearLayout and its header text, close icon and actions
 * list into one object whose fields never change. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind on a view tree they already have. bind checks that
 * all three views exist before the private constructor runs, so every public field is non-null
 * once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_reminder_actions_bottom_sheet}: one field for each
 * view of the layout that has an id.
 */
public final class FragmentReminderActionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvActions;

  private FragmentReminderActionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeader, @NonNull ImageView ivClose, @NonNull RecyclerView rvActions) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.ivClose = ivClose;
    this.rvActions = rvActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the root, so layout attributes
    // on the root element are not applied and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to create the root's layout params and
    // returns the layout root itself, so bind always receives that root rather than the parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_reminder_actions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderActionsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_actions;
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a tree whose
      // root is of another type, even when all three children were found.
      return new FragmentReminderActionsBottomSheetBinding((LinearLayout) rootView, tvHeader,
          ivClose, rvActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
