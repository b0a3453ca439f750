/*
 * Binds the offerings_details layout: inflate builds the tree, and bind fetches two required
 * children, progress_bar_click and view_hierarchy, in that order. bind returns a binding only when
 * both are found. Otherwise it throws with the resource name of the first missing id. The root
 * must be a LinearLayout.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_details}: one field for each view of the layout that
 * has an id.
 */
public final class OfferingsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarClick;

  /**
   * Typed as plain View, so whatever view type carries the id view_hierarchy passes its lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewHierarchy;

  private OfferingsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarClick, @NonNull View viewHierarchy) {
    this.rootView = rootView;
    this.progressBarClick = progressBarClick;
    this.viewHierarchy = viewHierarchy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind needs;
    // attachToParent is honoured by the addView call instead.
    View root = inflater.inflate(R.layout.offerings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.progress_bar_click;
      ProgressBar progressBarClick = ViewBindings.findChildViewById(rootView, id);
      if (progressBarClick == null) {
        break missingId;
      }

      id = R.id.view_hierarchy;
      View viewHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (viewHierarchy == null) {
        break missingId;
      }

      return new OfferingsDetailsBinding((LinearLayout) rootView, progressBarClick, viewHierarchy);
    }
    // If progress_bar_click is absent, id still holds R.id.progress_bar_click here and
    // view_hierarchy is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
