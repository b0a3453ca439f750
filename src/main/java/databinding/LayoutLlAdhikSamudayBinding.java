/*
 * Holds typed references to the three id-bearing views of the layout_ll_adhik_samuday layout and
 * its LinearLayout root. An instance comes from an inflate overload, which inflates the layout and
 * then hands the root to bind, or from calling bind directly on a view that is already inflated.
 * bind looks each view up, builds the instance, and throws if any view is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code layout_ll_adhik_samuday}: one field for each view of the
 * layout that has an id.
 */
public final class LayoutLlAdhikSamudayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView llHeadingIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivStartIcon;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private LayoutLlAdhikSamudayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView llHeadingIcon, @NonNull TextView tvTitle, @NonNull ImageView ivStartIcon) {
    this.rootView = rootView;
    this.llHeadingIcon = llHeadingIcon;
    this.tvTitle = tvTitle;
    this.ivStartIcon = ivStartIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLlAdhikSamudayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so that it can supply layout
   * parameters for the root. The root is then added by hand only when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static LayoutLlAdhikSamudayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ll_adhik_samuday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLlAdhikSamudayBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_heading_icon;
      // findChildViewById searches under rootView and its generic result is cast to ImageView
      // here, so a view with this id of another class throws ClassCastException rather than
      // reaching the missing-view path.
      ImageView llHeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (llHeadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_start_icon;
      ImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      // The inflated root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutLlAdhikSamudayBinding((LinearLayout) rootView, llHeadingIcon, tvTitle,
          ivStartIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
