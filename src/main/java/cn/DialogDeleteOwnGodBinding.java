/*
 * Binds the dialog_delete_own_god layout, giving typed access to two TextViews and two Buttons
 * under a LinearLayout root. bind locates the four ids in the order title, desc, no_button,
 * yes_button. It constructs the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code dialog_delete_own_god}: one field for each view of the layout
 * that has an id.
 */
public final class DialogDeleteOwnGodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  /**
   * Private and reachable only through bind, so every argument has already passed a null check.
   */
  private DialogDeleteOwnGodBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView desc, @NonNull Button noButton, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.title = title;
    this.desc = desc;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteOwnGodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteOwnGodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's own view. Attaching happens
    // next only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_own_god, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteOwnGodBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Example: if no_button is missing, title and desc are found and the break leaves id at
      // R.id.no_button. yes_button is never looked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.no_button;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Runs only if every lookup succeeded. A root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new DialogDeleteOwnGodBinding((LinearLayout) rootView, title, desc, noButton, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
