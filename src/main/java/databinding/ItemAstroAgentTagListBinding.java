/*
 * Inflates the item_astro_agent_tag_list layout, or binds one already inflated, and keeps typed
 * references to its dot and tvTag views plus the root LinearLayout. bind fills them only when both
 * lookups succeed and otherwise throws a NullPointerException naming the id that was not found.
 */
package databinding;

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
 * View binding for the layout {@code item_astro_agent_tag_list}: one field for each view of the
 * layout that has an id.
 */
public final class ItemAstroAgentTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a caller needs a cast to use anything specific to the view's actual
   * class.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView tvTag;

  private ItemAstroAgentTagListBinding(@NonNull LinearLayout rootView, @NonNull View dot,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.dot = dot;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAstroAgentTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAstroAgentTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false; any attaching happens through addView just below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_astro_agent_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAstroAgentTagListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // dot is checked before tv_tag, so when both are missing the error names dot.
    missingId: {
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemAstroAgentTagListBinding((LinearLayout) rootView, dot, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
