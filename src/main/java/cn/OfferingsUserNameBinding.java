/*
 * Binds the offerings_user_name tree, keeping its LinearLayout root, a Button and an EditText.
 * inflate creates the tree detached, adds it to parent when asked, then calls bind. bind looks up
 * both ids and throws a NullPointerException naming the first absent one.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_user_name}: one field for each view of the layout
 * that has an id.
 */
public final class OfferingsUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  /**
   * The EditText is held directly; reading or validating its text is up to the caller.
   */
  @NonNull
  public final EditText nameEditText;

  /**
   * Only bind calls this, after both lookups return non-null.
   */
  private OfferingsUserNameBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull EditText nameEditText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.nameEditText = nameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static OfferingsUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated view, so bind receives the new
    // tree, not parent.
    View root = inflater.inflate(R.layout.offerings_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsUserNameBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break skips the return, with id left at the failed lookup.
    missingId: {
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new OfferingsUserNameBinding((LinearLayout) rootView, submitButton, nameEditText);
    }
    // Only the labelled break reaches here. If both views are absent, the message names
    // submit_button, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
