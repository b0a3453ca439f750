/*
 * Binds a section under a LinearLayout root: a large-list header text, a RecyclerView and an inner
 * ConstraintLayout. inflate hands the inflated tree to bind, which resolves the three ids in a
 * fixed order. It builds the binding only when all three are found, and otherwise throws
 * NullPointerException with the resource name of the first missing id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_service_today_importance_pooja}: one field for each
 * view of the layout that has an id.
 */
public final class TodayImportancePoojaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLargeListHeader;

  @NonNull
  public final RecyclerView rvListItemLarge;

  /**
   * Found by searching below the root, so it is a descendant of the LinearLayout and never the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * Private, so bind is the only way to construct it, with all three views already checked.
   */
  private TodayImportancePoojaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLargeListHeader, @NonNull RecyclerView rvListItemLarge,
      @NonNull ConstraintLayout constraintRoot) {
    this.rootView = rootView;
    this.tvLargeListHeader = tvLargeListHeader;
    this.rvListItemLarge = rvListItemLarge;
    this.constraintRoot = constraintRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayImportancePoojaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayImportancePoojaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the item view itself, which bind needs for its
    // LinearLayout cast.
    View root = inflater.inflate(R.layout.offerings_service_today_importance_pooja, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayImportancePoojaBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_large_list_header;
      TextView tvLargeListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeListHeader == null) {
        break missingId;
      }

      id = R.id.rv_list_item_large;
      RecyclerView rvListItemLarge = ViewBindings.findChildViewById(rootView, id);
      if (rvListItemLarge == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the header and the RecyclerView were both found.
      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      return new TodayImportancePoojaBinding((LinearLayout) rootView, tvLargeListHeader,
          rvListItemLarge, constraintRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
