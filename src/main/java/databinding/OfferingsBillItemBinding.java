/*
 * Binds a bill line whose LinearLayout root holds four TextViews: item name, price, quantity with
 * price, and a name field. Inflation leads into bind, which finds each TextView by id in a fixed
 * order and throws on the first one absent. A returned binding therefore has all four fields
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_bill_item}: one field for each view of the layout
 * that has an id.
 */
public final class OfferingsBillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other three fields, this is a TextView assigned once in the constructor. Since all
   * four share a type, the compiler cannot tell them apart.
   */
  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantityAndPrice;

  @NonNull
  public final TextView tvName;

  /**
   * The argument order must match the order of the parameters. Swapping price and quantityAndPrice
   * would compile and silently write each value to the other view.
   */
  private OfferingsBillItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull TextView price, @NonNull TextView quantityAndPrice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.price = price;
    this.quantityAndPrice = quantityAndPrice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsBillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false and then added by hand, so bind always receives the layout's own
    // root view.
    View root = inflater.inflate(R.layout.offerings_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsBillItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Any null lookup breaks out to the code after this block; only a full set of four reaches the
    // return.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.price;
      // The lookup searches below rootView for the id price. If it is absent, the error names
      // price even when later ids are also missing.
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity_and_price;
      TextView quantityAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (quantityAndPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new OfferingsBillItemBinding((LinearLayout) rootView, itemName, price,
          quantityAndPrice, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message text ends with the missing id's resource name, for example one ending in
    // id/tv_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
