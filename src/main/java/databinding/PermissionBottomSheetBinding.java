/*
 * Binds the permission bottom sheet's six views with ids, three of them buttons, to final fields.
 * Either inflate overload creates the layout and calls bind. bind resolves the children in
 * declaration order and throws on the first missing one. Otherwise the constructor stores them,
 * and getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code permission_bottom_sheet}: one field for each view of the
 * layout that has an id.
 */
public final class PermissionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final Button denyButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final Button closeButton;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private PermissionBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button allowButton,
      @NonNull Button denyButton, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull ImageView ivWarning, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.denyButton = denyButton;
    this.title = title;
    this.subtitle = subtitle;
    this.ivWarning = ivWarning;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's layout attributes have
    // no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded here: the parent only informs layout parameters, and
    // attaching happens after inflation through addView.
    View root = inflater.inflate(R.layout.permission_bottom_sheet, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Ids are checked in this order: allow, deny, title, subtitle, warning icon, close. The first
    // missing one ends the search.
    missingId: {
      id = R.id.allow_button;
      Button allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.deny_button;
      Button denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout, or this cast throws ClassCastException.
      return new PermissionBottomSheetBinding((LinearLayout) rootView, allowButton, denyButton,
          title, subtitle, ivWarning, closeButton);
    }
    // Converts the numeric id left by the failed lookup into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
