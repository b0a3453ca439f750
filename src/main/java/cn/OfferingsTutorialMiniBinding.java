/*
 * Binds the offerings_stores_feed_tutorial_mini tree, keeping its LinearLayout root, a plain View
 * under the layout id and two TextViews. Both inflate overloads end in bind. bind looks up the
 * three ids in order and throws a NullPointerException naming the first absent one, otherwise it
 * returns a binding whose fields are all non-null.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_stores_feed_tutorial_mini}: one field for each view
 * of the layout that has an id.
 */
public final class OfferingsTutorialMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View because bind never narrows it, so callers needing a specific subclass must
   * cast.
   */
  @NonNull
  public final View layout;

  @NonNull
  public final TextView tvTutorialDescription;

  @NonNull
  public final TextView tvTutorialTitle;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private OfferingsTutorialMiniBinding(@NonNull LinearLayout rootView, @NonNull View layout,
      @NonNull TextView tvTutorialDescription, @NonNull TextView tvTutorialTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvTutorialDescription = tvTutorialDescription;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsTutorialMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsTutorialMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is offerings_stores_feed_tutorial_mini, whose name differs from this
    // class's name. Attaching to a non-null parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.offerings_stores_feed_tutorial_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsTutorialMiniBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each break leaves id at the failed lookup and jumps past the return.
    missingId: {
      // This lookup runs first, so its id is the one reported if all three views are absent.
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_description;
      TextView tvTutorialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialDescription == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_title;
      TextView tvTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new OfferingsTutorialMiniBinding((LinearLayout) rootView, layout,
          tvTutorialDescription, tvTutorialTitle);
    }
    // getResourceName turns the failing id into text for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
