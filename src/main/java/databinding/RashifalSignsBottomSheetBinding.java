/*
 * Holds typed references to the sign list and exit icon of rashifal_signs_bottom_sheet. bind finds
 * them once after inflation and keeps them in final fields beside the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code rashifal_signs_bottom_sheet}: one field for each view of the
 * layout that has an id.
 */
public final class RashifalSignsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSigns;

  @NonNull
  public final ImageView ivExit;

  private RashifalSignsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSigns, @NonNull ImageView ivExit) {
    this.rootView = rootView;
    this.rvSigns = rvSigns;
    this.ivExit = ivExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RashifalSignsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root's own layout_ parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RashifalSignsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens in the next
    // step, so bind always sees the layout root.
    View root = inflater.inflate(R.layout.rashifal_signs_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RashifalSignsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // rv_signs is checked before iv_exit, so when both are missing the exception names rv_signs.
    missingId: {
      id = R.id.rv_signs;
      RecyclerView rvSigns = ViewBindings.findChildViewById(rootView, id);
      if (rvSigns == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      return new RashifalSignsBottomSheetBinding((LinearLayout) rootView, rvSigns, ivExit);
    }
    // Reached only by a break, with id naming the first view not found. The error is a
    // NullPointerException with that resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
