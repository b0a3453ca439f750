/*
 * Wraps an inflated item_pooja_tag_filter_bottom_sheet view tree, whose root must be a
 * LinearLayout, in an object that holds an image, a title text and a container view as final
 * fields. Both inflate methods end in bind, which looks up each view by id in a fixed order and
 * fails on the first one it cannot find. A binding therefore exists only when all three views were
 * found.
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
 * View binding for the layout {@code item_pooja_tag_filter_bottom_sheet}: one field for each view
 * of the layout that has an id.
 */
public final class ItemPoojaTagFilterBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind, cast rather than
   * copied.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategoryTitle;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final View container;

  private ItemPoojaTagFilterBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategoryTitle, @NonNull TextView tvCategoryTitle, @NonNull View container) {
    this.rootView = rootView;
    this.ivCategoryTitle = ivCategoryTitle;
    this.tvCategoryTitle = tvCategoryTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoojaTagFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoojaTagFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater builds layout params for it
    // while adding stays with this method. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_pooja_tag_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoojaTagFilterBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null. If tv_category_title is absent, id
    // ends as R.id.tv_category_title and container is never searched.
    missingId: {
      id = R.id.iv_category_title;
      ImageView ivCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ItemPoojaTagFilterBottomSheetBinding((LinearLayout) rootView, ivCategoryTitle,
          tvCategoryTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
