/*
 * Binds dialog_notification, a ConstraintLayout-rooted layout with two required ImageViews,
 * close_dialog_btn and dialog_image. bind looks them up in that order before wrapping them, and a
 * missing one yields a NullPointerException naming its resource. The constructor is public, so an
 * instance can also be assembled directly without those lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code dialog_notification}: one field for each view of the layout
 * that has an id.
 */
public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialogBtn;

  @NonNull
  public final ImageView dialogImage;

  public DialogNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialogBtn, @NonNull ImageView dialogImage) {
    this.rootView = rootView;
    this.closeDialogBtn = closeDialogBtn;
    this.dialogImage = dialogImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by addView after inflation so the layout root, not parent, is
    // returned. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.close_dialog_btn;
      ImageView closeDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogBtn == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and throws ClassCastException otherwise.
      return new DialogNotificationBinding((ConstraintLayout) rootView, closeDialogBtn, dialogImage);
    }
    // id holds whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
