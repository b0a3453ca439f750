/*
 * Wraps the inflated offerings-transaction layout so callers reach its views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass its top view
 * to bind. bind finds each required child once, wraps the two included layouts in their own
 * bindings and stores everything in final fields. A missing view stops bind with an exception
 * naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_offerings_transaction}: one field for each view of
 * the layout that has an id.
 */
public final class FragmentOfferingsTransactionBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds what EmptyStateBinding.bind made of the included view, not the view itself.
   */
  @NonNull
  public final EmptyStateBinding layoutEmptyState;

  @NonNull
  public final NoInternetStateBinding layoutNoInternet;

  @NonNull
  public final ShimmerRecyclerView rvAstroTransactions;

  @NonNull
  public final ShimmerRecyclerView rvOfferingsTransactions;

  @NonNull
  public final RecyclerView rvServiceCategories;

  /**
   * Public, so code outside bind can build a binding from views it already holds. The arguments
   * are stored as given and are not checked.
   */
  public FragmentOfferingsTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateBinding layoutEmptyState, @NonNull NoInternetStateBinding layoutNoInternet,
      @NonNull ShimmerRecyclerView rvAstroTransactions,
      @NonNull ShimmerRecyclerView rvOfferingsTransactions,
      @NonNull RecyclerView rvServiceCategories) {
    this.rootView = rootView;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutNoInternet = layoutNoInternet;
    this.rvAstroTransactions = rvAstroTransactions;
    this.rvOfferingsTransactions = rvOfferingsTransactions;
    this.rvServiceCategories = rvServiceCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferingsTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferingsTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding by hand below lets parent supply layout
    // params. The returned view is still the layout's own top view, and bind wraps that view.
    View root = inflater.inflate(R.layout.fragment_offerings_transaction, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferingsTransactionBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Every break skips the return and lands on the throw, so the throw runs only after a lookup
    // has returned null.
    missingId: {
      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_layoutEmptyState = EmptyStateBinding.bind(layoutEmptyState);

      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      NoInternetStateBinding binding_layoutNoInternet = NoInternetStateBinding.bind(layoutNoInternet);

      id = R.id.rv_astro_transactions;
      ShimmerRecyclerView rvAstroTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvAstroTransactions == null) {
        break missingId;
      }

      id = R.id.rv_offerings_transactions;
      ShimmerRecyclerView rvOfferingsTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferingsTransactions == null) {
        break missingId;
      }

      id = R.id.rv_service_categories;
      RecyclerView rvServiceCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceCategories == null) {
        break missingId;
      }

      return new FragmentOfferingsTransactionBinding((ConstraintLayout) rootView,
          binding_layoutEmptyState, binding_layoutNoInternet, rvAstroTransactions,
          rvOfferingsTransactions, rvServiceCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
