/*
 * Holds references to the views of one item_offerings_item_info row: a title, several price texts,
 * a quantity value with add and reduce texts, a remove icon, a card around the quantity controls
 * and a plain view. inflate builds the tree from the layout and hands it to bind. bind looks up
 * the twelve id'd views in a fixed order and builds the binding only when all are found. The
 * fields are final, so one instance stays tied to the tree it was bound to.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_offerings_item_info}: one field for each view of the
 * layout that has an id.
 */
public final class ItemOfferingsItemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a plain View, so only View methods are available without a cast, and the layout may
   * use any view class for this id.
   */
  @NonNull
  public final View view;

  @NonNull
  public final CardView cardAddRemoveQuantity;

  @NonNull
  public final ImageView ivCartRemove;

  @NonNull
  public final TextView tvOfferingsTitle;

  @NonNull
  public final TextView tvPriceOne;

  @NonNull
  public final TextView tvBasePriceOne;

  @NonNull
  public final TextView tvQuantityValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceWithoutBasePrice;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvAddQuantity;

  @NonNull
  public final TextView tvReduceQuantity;

  /**
   * Private, so bind is the only way to create an instance, which means every field was found
   * non-null.
   */
  private ItemOfferingsItemInfoBinding(@NonNull LinearLayout rootView, @NonNull View view,
      @NonNull CardView cardAddRemoveQuantity, @NonNull ImageView ivCartRemove,
      @NonNull TextView tvOfferingsTitle, @NonNull TextView tvPriceOne,
      @NonNull TextView tvBasePriceOne, @NonNull TextView tvQuantityValue,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceWithoutBasePrice,
      @NonNull TextView tvBasePrice, @NonNull TextView tvAddQuantity,
      @NonNull TextView tvReduceQuantity) {
    this.rootView = rootView;
    this.view = view;
    this.cardAddRemoveQuantity = cardAddRemoveQuantity;
    this.ivCartRemove = ivCartRemove;
    this.tvOfferingsTitle = tvOfferingsTitle;
    this.tvPriceOne = tvPriceOne;
    this.tvBasePriceOne = tvBasePriceOne;
    this.tvQuantityValue = tvQuantityValue;
    this.tvPrice = tvPrice;
    this.tvPriceWithoutBasePrice = tvPriceWithoutBasePrice;
    this.tvBasePrice = tvBasePrice;
    this.tvAddQuantity = tvAddQuantity;
    this.tvReduceQuantity = tvReduceQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferingsItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when parent is set, it is still used to
    // create the root's layout params.
    View root = inflater.inflate(R.layout.item_offerings_item_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException; the
      // one-argument inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferingsItemInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each found view is kept in a local, and the block is left at the first null, so only the
    // first missing id in this order is reported even when several are missing.
    missingId: {
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.card_add_remove_quantity;
      // findChildViewById casts to the declared type unchecked, so if the layout gives this id to
      // a view that is not a CardView, the assignment throws ClassCastException rather than
      // reporting a missing view.
      CardView cardAddRemoveQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cardAddRemoveQuantity == null) {
        break missingId;
      }

      id = R.id.iv_cart_remove;
      ImageView ivCartRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivCartRemove == null) {
        break missingId;
      }

      id = R.id.tv_offerings_title;
      TextView tvOfferingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_one;
      TextView tvPriceOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOne == null) {
        break missingId;
      }

      id = R.id.tv_base_price_one;
      TextView tvBasePriceOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePriceOne == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_without_base_price;
      TextView tvPriceWithoutBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWithoutBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_add_quantity;
      TextView tvAddQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuantity == null) {
        break missingId;
      }

      id = R.id.tv_reduce_quantity;
      TextView tvReduceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvReduceQuantity == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is some other view type,
      // for example a tree inflated from another layout.
      return new ItemOfferingsItemInfoBinding((LinearLayout) rootView, view, cardAddRemoveQuantity,
          ivCartRemove, tvOfferingsTitle, tvPriceOne, tvBasePriceOne, tvQuantityValue, tvPrice,
          tvPriceWithoutBasePrice, tvBasePrice, tvAddQuantity, tvReduceQuantity);
    }
    // getResourceName yields the full package:type/entry name, so a missing tv_price gives a
    // message ending in :id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
