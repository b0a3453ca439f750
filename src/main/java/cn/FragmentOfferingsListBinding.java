/*
 * Binds the inflated fragment_offerings_list tree into an object holding the shimmer list, an
 * inner ConstraintLayout and a nested binding for an included no-internet layout. Both inflate
 * methods finish in bind, which finds the three views in order and throws at the first one
 * missing.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.fennevia.R;
import databinding.LayoutNoInternetBinding;

/**
 * View binding for the layout {@code fragment_offerings_list}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentOfferingsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final ShimmerRecyclerView rvOfferingsList;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentOfferingsListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull ShimmerRecyclerView rvOfferingsList, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.rvOfferingsList = rvOfferingsList;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferingsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand afterwards, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_offerings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferingsListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A null lookup leaves the block early, so the exception names the first absent id in this
    // order: layout_no_internet, then rv_offerings_list, then root_layout.
    missingId: {
      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding, and the constructor stores this wrapper,
      // not the view.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.rv_offerings_list;
      ShimmerRecyclerView rvOfferingsList = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferingsList == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // rootLayout is a ConstraintLayout, so it is always a different view from the LinearLayout
      // root that getRoot returns; the cast fails with ClassCastException for any other root type.
      return new FragmentOfferingsListBinding((LinearLayout) rootView, binding_layoutNoInternet,
          rvOfferingsList, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
