/*
 * Binds the delete_reminder_dialog layout, whose root is a ConstraintLayout, to five typed fields.
 * bind checks iv_warning, tv_delete, tv_deny, tv_desc and tv_title in that order and throws a
 * NullPointerException naming the first one absent. Unlike the LinearLayout bindings' private
 * constructors, this constructor is public, so code can also build an instance from views it
 * already holds, skipping bind's lookups. In that case the @NonNull annotations are the only
 * guard.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the layout {@code delete_reminder_dialog}: one field for each view of the layout
 * that has an id.
 */
public final class DeleteReminderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  /**
   * The lookup result is cast to MaterialButton, so a view of another class with id tv_delete
   * throws ClassCastException in bind rather than the missing-view exception.
   */
  @NonNull
  public final MaterialButton tvDelete;

  @NonNull
  public final MaterialButton tvDeny;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public DeleteReminderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWarning, @NonNull MaterialButton tvDelete,
      @NonNull MaterialButton tvDeny, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.tvDelete = tvDelete;
    this.tvDeny = tvDeny;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteReminderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, then attaches only on
    // request. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.delete_reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteReminderDialogBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      MaterialButton tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_deny;
      MaterialButton tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new DeleteReminderDialogBinding((ConstraintLayout) rootView, ivWarning, tvDelete,
          tvDeny, tvDesc, tvTitle);
    }
    // Reached only by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
