/*
 * Wraps the filter-list bottom-sheet layout in a typed object that holds its root LinearLayout,
 * one RecyclerView and one ImageView. inflate creates the tree and passes it to bind. bind checks
 * rv_filters and then ic_close, and throws a NullPointerException naming the first id it cannot
 * find, so both fields are non-null in any binding it returns.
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
 * View binding for the layout {@code fragment_offerings_filter_list_bottom_sheet}: one field for
 * each view of the layout that has an id.
 */
public final class FragmentOfferingsFilterListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final ImageView icClose;

  private FragmentOfferingsFilterListBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFilters, @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.rvFilters = rvFilters;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant LinearLayout return type lets callers use the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentOfferingsFilterListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferingsFilterListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes its layout params from parent even when it is not attached; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_offerings_filter_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferingsFilterListBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The lookups run in declaration order and stop at the first failure, so if both views are
    // absent only rv_filters is reported.
    missingId: {
      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new FragmentOfferingsFilterListBottomSheetBinding((LinearLayout) rootView, rvFilters,
          icClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
