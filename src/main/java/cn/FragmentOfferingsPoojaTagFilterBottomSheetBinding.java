/*
 * Binds the inflated fragment_offerings_pooja_tag_filter_bottom_sheet tree into an object with
 * typed references to its tag list and cancel image. The inflate methods create the tree and hand
 * it to bind, which checks both views and throws if either is absent.
 */
package cn;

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
 * View binding for the layout {@code fragment_offerings_pooja_tag_filter_bottom_sheet}: one field
 * for each view of the layout that has an id.
 */
public final class FragmentOfferingsPoojaTagFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTagFilters;

  @NonNull
  public final ImageView ivCancel;

  private FragmentOfferingsPoojaTagFilterBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTagFilters, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.rvTagFilters = rvTagFilters;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferingsPoojaTagFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferingsPoojaTagFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only feeds layout params to the inflater. Attaching happens on the next lines and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_offerings_pooja_tag_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferingsPoojaTagFilterBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // rv_tag_filters is checked first, so when both views are absent the message names
    // rv_tag_filters.
    missingId: {
      id = R.id.rv_tag_filters;
      RecyclerView rvTagFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvTagFilters == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new FragmentOfferingsPoojaTagFilterBottomSheetBinding((LinearLayout) rootView,
          rvTagFilters, ivCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
