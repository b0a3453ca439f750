/*
 * Wraps a cancel_dialog view tree and keeps typed references to its LinearLayout root and six
 * id-bearing child views. Both inflate overloads end in bind. bind looks each id up in a fixed
 * order and calls the private constructor only after every lookup succeeds. The first miss stops
 * the search with a NullPointerException that names that id. All fields are final and set once, so
 * a binding keeps pointing at the views it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code cancel_dialog}: one field for each view of the layout that has
 * an id.
 */
public final class CancelDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout closeLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView cancelSubscription;

  /**
   * Private, so instances come only from bind, which has already found every argument non-null.
   */
  private CancelDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout closeLayout, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView close, @NonNull TextView cancelSubscription) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.closeLayout = closeLayout;
    this.icon = icon;
    this.title = title;
    this.close = close;
    this.cancelSubscription = cancelSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to resolve the root's layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root instead of parent,
    // which bind needs. Attaching is done by hand below, and parent must then be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelDialogBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Breaking out of this labeled block skips the return, so the throw after it is reached only
    // when a lookup came back null.
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.close_layout;
      ConstraintLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cancel_subscription;
      TextView cancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscription == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new CancelDialogBinding((LinearLayout) rootView, closeImage, closeLayout, icon, title,
          close, cancelSubscription);
    }
    // Example: if close_image and close_layout are found but icon is not, id still holds R.id.icon
    // here. The message then names icon's full resource name, and title, close and
    // cancel_subscription are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
