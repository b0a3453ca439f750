/*
 * Wraps the views of the mannat_fragment layout, which has a LinearLayout root, so callers reach
 * six of its children through typed fields. Both inflate overloads end in bind, which finds each
 * child by id and only then calls the private constructor. Every instance therefore holds all six
 * views, and a missing child stops bind with a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code mannat_fragment}: one field for each view of the layout that
 * has an id.
 */
public final class MannatFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button crossButton;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final ImageView mannatImage;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subTitleText;

  /**
   * Private, so bind is the only way to build one; it stores views that bind has already checked
   * for null.
   */
  private MannatFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button crossButton,
      @NonNull Button ctaButton, @NonNull ImageView mannatImage,
      @NonNull ProgressBar progressLoader, @NonNull TextView titleText,
      @NonNull TextView subTitleText) {
    this.rootView = rootView;
    this.crossButton = crossButton;
    this.ctaButton = ctaButton;
    this.mannatImage = mannatImage;
    this.progressLoader = progressLoader;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MannatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MannatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout params
    // from parent without adding it; the add happens below, and only when asked.
    View root = inflater.inflate(R.layout.mannat_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException, because
      // nothing checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MannatFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one absent view is reported;
      // with both title_text and sub_title_text absent, id is left at title_text.
      id = R.id.cross_button;
      Button crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.mannat_image;
      ImageView mannatImage = ViewBindings.findChildViewById(rootView, id);
      if (mannatImage == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example a view from
      // another layout.
      return new MannatFragmentBinding((LinearLayout) rootView, crossButton, ctaButton, mannatImage,
          progressLoader, titleText, subTitleText);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message ends in
    // something like ":id/cross_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
