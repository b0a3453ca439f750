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
  public final ImageView dialogIvWarning;

  @NonNull
  public final MaterialButton dialogBtnDeleteReminder;

  @NonNull
  public final MaterialButton dialogBtnDeny;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final TextView dialogTitle;

  public DeleteReminderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogIvWarning, @NonNull MaterialButton dialogBtnDeleteReminder,
      @NonNull MaterialButton dialogBtnDeny, @NonNull TextView dialogDesc,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogIvWarning = dialogIvWarning;
    this.dialogBtnDeleteReminder = dialogBtnDeleteReminder;
    this.dialogBtnDeny = dialogBtnDeny;
    this.dialogDesc = dialogDesc;
    this.dialogTitle = dialogTitle;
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
      id = R.id.dialog_iv_warning;
      ImageView dialogIvWarning = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvWarning == null) {
        break missingId;
      }

      id = R.id.dialog_btn_delete_reminder;
      MaterialButton dialogBtnDeleteReminder = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnDeleteReminder == null) {
        break missingId;
      }

      id = R.id.dialog_btn_deny;
      MaterialButton dialogBtnDeny = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnDeny == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DeleteReminderDialogBinding((ConstraintLayout) rootView, dialogIvWarning,
          dialogBtnDeleteReminder, dialogBtnDeny, dialogDesc, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
