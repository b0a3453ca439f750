/*
 * Binds the transaction orders item layout, exposing a RecyclerView and a ProgressBar found under
 * a LinearLayout root. Inflation and binding follow the same path: inflate, optionally add to the
 * parent, then bind checks both ids in order. Bind either returns a fully filled binding or throws
 * on the first absent view. No adapter or visibility state is set here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code transaction_offerings_orders_item}: one field for each view of
 * the layout that has an id.
 */
public final class OfferingsTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the list view as found. Any adapter or layout manager must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvOfferingsOrders;

  @NonNull
  public final ProgressBar pbView;

  private OfferingsTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOfferingsOrders, @NonNull ProgressBar pbView) {
    this.rootView = rootView;
    this.rvOfferingsOrders = rvOfferingsOrders;
    this.pbView = pbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached; a true attachToParent adds it afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.transaction_offerings_orders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsTransactionItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The list is checked before the progress bar. When both are absent, the error names
    // rv_offerings_orders.
    missingId: {
      id = R.id.rv_offerings_orders;
      RecyclerView rvOfferingsOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferingsOrders == null) {
        break missingId;
      }

      id = R.id.pb_view;
      ProgressBar pbView = ViewBindings.findChildViewById(rootView, id);
      if (pbView == null) {
        break missingId;
      }

      return new OfferingsTransactionItemBinding((LinearLayout) rootView, rvOfferingsOrders, pbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as NullPointerException, so code guarding against a mismatched
    // layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
