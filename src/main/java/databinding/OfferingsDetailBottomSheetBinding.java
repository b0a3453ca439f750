/*
 * Binds the detail bottom-sheet layout: a LinearLayout root and fifteen views found in it,
 * including quantity controls, two HtmlTextView text areas and a cancel image. inflate loads the
 * layout and hands the tree to bind, which resolves each id in declaration order. bind calls the
 * private constructor only after all fifteen are found. On the first missing id it throws
 * NullPointerException naming that id's resource, so a caller never holds a binding with a null
 * field. The references never change after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * View binding for the layout {@code fragment_offerings_detail_bottom_sheet}: one field for each
 * view of the layout that has an id.
 */
public final class OfferingsDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnRemoveFromCart;

  /**
   * An androidx CardView; the element with this id must be a CardView or a subclass, otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView cardAddRemoveQuantity;

  @NonNull
  public final TextView tvQuantityValue;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvProduct;

  /**
   * HtmlTextView comes from the org.sufficientlysecure htmltextview library and extends TextView,
   * so plain TextView calls also work on it.
   */
  @NonNull
  public final HtmlTextView tvProductDesc;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final FrameLayout flAddRemoveItem;

  @NonNull
  public final HtmlTextView tvProductAdditionalInfo;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvReduceQuantity;

  @NonNull
  public final TextView tvAddQuantity;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Takes the views in the same order bind finds them; the argument order must stay aligned with
   * the fields, since several parameters share a type and a swapped pair would still compile.
   */
  private OfferingsDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddToCart, @NonNull Button btnRemoveFromCart,
      @NonNull CardView cardAddRemoveQuantity, @NonNull TextView tvQuantityValue,
      @NonNull Button btnOkay, @NonNull ImageView ivProductImage, @NonNull TextView tvProduct,
      @NonNull HtmlTextView tvProductDesc, @NonNull TextView tvProductPrice,
      @NonNull FrameLayout flAddRemoveItem, @NonNull HtmlTextView tvProductAdditionalInfo,
      @NonNull TextView tvBasePrice, @NonNull TextView tvReduceQuantity,
      @NonNull TextView tvAddQuantity, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnRemoveFromCart = btnRemoveFromCart;
    this.cardAddRemoveQuantity = cardAddRemoveQuantity;
    this.tvQuantityValue = tvQuantityValue;
    this.btnOkay = btnOkay;
    this.ivProductImage = ivProductImage;
    this.tvProduct = tvProduct;
    this.tvProductDesc = tvProductDesc;
    this.tvProductPrice = tvProductPrice;
    this.flAddRemoveItem = flAddRemoveItem;
    this.tvProductAdditionalInfo = tvProductAdditionalInfo;
    this.tvBasePrice = tvBasePrice;
    this.tvReduceQuantity = tvReduceQuantity;
    this.tvAddQuantity = tvAddQuantity;
    this.ivCancel = ivCancel;
  }

  /**
   * Narrows ViewBinding's View return to LinearLayout, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is not attached, and its layout_ attributes are
   * ignored because there is no parent to generate LayoutParams.
   */
  @NonNull
  public static OfferingsDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added with addView
   * afterwards, which needs a non-null parent. Passing the parent even when not attaching lets the
   * inflater build LayoutParams from it.
   */
  @NonNull
  public static OfferingsDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offerings_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups, each required. Example: if the layout lacks tv_base_price, the first eleven
   * lookups succeed and the twelfth returns null. id keeps R.id.tv_base_price, the message names
   * that resource, and ivCancel is never looked up.
   */
  @NonNull
  public static OfferingsDetailBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_add_to_cart;
      Button btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_remove_from_cart;
      Button btnRemoveFromCart = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFromCart == null) {
        break missingId;
      }

      id = R.id.card_add_remove_quantity;
      CardView cardAddRemoveQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cardAddRemoveQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      HtmlTextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.fl_add_remove_item;
      FrameLayout flAddRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (flAddRemoveItem == null) {
        break missingId;
      }

      id = R.id.tv_product_additional_info;
      HtmlTextView tvProductAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_reduce_quantity;
      TextView tvReduceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvReduceQuantity == null) {
        break missingId;
      }

      id = R.id.tv_add_quantity;
      TextView tvAddQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuantity == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the tree came from this layout; another root type throws
      // ClassCastException here, after all lookups passed.
      return new OfferingsDetailBottomSheetBinding((LinearLayout) rootView, btnAddToCart,
          btnRemoveFromCart, cardAddRemoveQuantity, tvQuantityValue, btnOkay, ivProductImage,
          tvProduct, tvProductDesc, tvProductPrice, flAddRemoveItem, tvProductAdditionalInfo,
          tvBasePrice, tvReduceQuantity, tvAddQuantity, ivCancel);
    }
    // Resolves the kept id to a package:type/entry name; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
