/*
 * Wraps a LinearLayout row that holds two TextViews, a commodity header and a price, so callers
 * reach them as fields instead of looking them up by id each time. Both inflate methods end in
 * bind. bind resolves each view and throws if one is absent, so any binding it returns has every
 * field set.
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
 * View binding for the layout {@code offerings_add_ons_item}: one field for each view of the layout
 * that has an id.
 */
public final class OfferingsAddOnsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommodityHeader;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind and only after both lookups have succeeded.
   */
  private OfferingsAddOnsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommodityHeader, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvCommodityHeader = tvCommodityHeader;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsAddOnsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsAddOnsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from parent without adding the root to it. The add is done by hand below.
    View root = inflater.inflate(R.layout.offerings_add_ons_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsAddOnsItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_commodity_header;
      TextView tvCommodityHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityHeader == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // If the view given to bind is not a LinearLayout, this cast throws ClassCastException even
      // though both children were found.
      return new OfferingsAddOnsItemBinding((LinearLayout) rootView, tvCommodityHeader, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the id's full resource name in package:type/entry form, ending in
    // id/tv_price when only the price view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
