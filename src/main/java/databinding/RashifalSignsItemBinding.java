/*
 * Maps one rashifal_signs_item onto typed fields: the sign image and label, an inner
 * ConstraintLayout and a selection image, plus the LinearLayout root. inflate creates the item,
 * and bind resolves the four ids in order, building the binding only if all four are found.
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
 * View binding for the layout {@code rashifal_signs_item}: one field for each view of the layout
 * that has an id.
 */
public final class RashifalSignsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Takes views that are already resolved. The constructor does no lookups or checks of its own,
   * so it is kept private behind bind.
   */
  private RashifalSignsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSign,
      @NonNull TextView tvSign, @NonNull ConstraintLayout constraintRoot,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.tvSign = tvSign;
    this.constraintRoot = constraintRoot;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RashifalSignsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RashifalSignsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View the item's own root, which bind
    // requires, while passing the parent still lets its layout parameters apply.
    View root = inflater.inflate(R.layout.rashifal_signs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RashifalSignsItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each step writes the id before its lookup, so after a break id is exactly the one that
    // failed. For example, a missing iv_selected leaves id at R.id.iv_selected after the first
    // three lookups succeed.
    missingId: {
      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // rootView is cast, not looked up: bind expects the item's LinearLayout root itself, and any
      // other view type fails here with ClassCastException.
      return new RashifalSignsItemBinding((LinearLayout) rootView, ivSign, tvSign, constraintRoot,
          ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
