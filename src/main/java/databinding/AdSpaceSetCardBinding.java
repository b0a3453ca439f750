/*
 * Builds a typed handle over the ad_space_set_card layout: the inflate overloads create the view
 * tree, and bind finds the RecyclerView, the title text and the header image under the root. bind
 * runs its three lookups in a fixed order and fails on the first one that comes back null, so a
 * returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code ad_space_set_card}: one field for each view of the layout that
 * has an id.
 */
public final class AdSpaceSetCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCtas;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivHeaderIcon;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private AdSpaceSetCardBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCtas,
      @NonNull TextView tvTitle, @NonNull ImageView ivHeaderIcon) {
    this.rootView = rootView;
    this.rvCtas = rvCtas;
    this.tvTitle = tvTitle;
    this.ivHeaderIcon = ivHeaderIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSpaceSetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSpaceSetCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent's layout params apply,
    // while adding to parent depends on the flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.ad_space_set_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSpaceSetCardBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Example: if rv_ctas and tv_title are found but iv_header_icon is not, id still holds
    // R.id.iv_header_icon when the break lands after the block, and that name goes into the
    // message.
    missingId: {
      id = R.id.rv_ctas;
      RecyclerView rvCtas = ViewBindings.findChildViewById(rootView, id);
      if (rvCtas == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new AdSpaceSetCardBinding((LinearLayout) rootView, rvCtas, tvTitle, ivHeaderIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
