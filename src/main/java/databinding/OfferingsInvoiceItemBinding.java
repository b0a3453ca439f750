/*
 * Inflates or wraps the invoice row layout and holds its root LinearLayout and three TextViews.
 * Both inflate overloads end in bind, which finds every required view before the constructor runs.
 * A binding therefore either holds all its views or is never created, and callers read its fields
 * instead of searching the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_invoice_item}: one field for each view of the layout
 * that has an id.
 */
public final class OfferingsInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommodityHeader;

  @NonNull
  public final TextView tvDiscountedCost;

  @NonNull
  public final TextView tvActualCost;

  private OfferingsInvoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommodityHeader, @NonNull TextView tvDiscountedCost, @NonNull TextView tvActualCost) {
    this.rootView = rootView;
    this.tvCommodityHeader = tvCommodityHeader;
    this.tvDiscountedCost = tvDiscountedCost;
    this.tvActualCost = tvActualCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsInvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent, which is what bind
    // must receive. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.offerings_invoice_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The one-argument inflate passes false, so it
      // skips this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsInvoiceItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups stop at the first missing view. If tv_discounted_cost is absent, id holds that id,
    // the break skips tv_actual_cost and the constructor, and the exception names
    // tv_discounted_cost.
    missingId: {
      id = R.id.tv_commodity_header;
      TextView tvCommodityHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityHeader == null) {
        break missingId;
      }

      id = R.id.tv_discounted_cost;
      TextView tvDiscountedCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedCost == null) {
        break missingId;
      }

      id = R.id.tv_actual_cost;
      TextView tvActualCost = ViewBindings.findChildViewById(rootView, id);
      if (tvActualCost == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, when rootView is not a
      // LinearLayout.
      return new OfferingsInvoiceItemBinding((LinearLayout) rootView, tvCommodityHeader,
          tvDiscountedCost, tvActualCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
