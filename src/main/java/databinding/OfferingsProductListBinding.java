/*
 * Binds a product list row: 25 views found by id under a LinearLayout root. Among them are
 * add-to-cart and remove-from-cart buttons, a quantity card with reduce, add and value texts,
 * price and name texts, metric and best-selling parts, and an HtmlTextView. Both inflate overloads
 * reach bind. bind performs the 25 lookups in declaration order and constructs the binding only if
 * every one returns a view; otherwise it throws a NullPointerException naming the first missing
 * id. Once construction succeeds, every field is final and non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_offerings_product_list}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsProductListBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind. It is distinct from constraintRoot, which is found among its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBestSelling;

  @NonNull
  public final ConstraintLayout constraintInner;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final ConstraintLayout constraintShine;

  /**
   * Both cart buttons are required. A layout that lacks either id makes bind throw for that id,
   * even if the other views are present.
   */
  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnRemoveFromCart;

  /**
   * Typed as the AndroidX CardView; a view of another class under this id throws
   * ClassCastException during bind.
   */
  @NonNull
  public final CardView cardAddRemoveQuantity;

  /**
   * Typed as HtmlTextView from the htmltextview library, so the view under
   * tv_product_additional_info must be that class or a subclass.
   */
  @NonNull
  public final HtmlTextView tvProductAdditionalInfo;

  @NonNull
  public final TextView tvReduceQuantity;

  @NonNull
  public final TextView tvAddQuantity;

  @NonNull
  public final TextView tvBestSelling;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout constraintMetric;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvMetricText;

  @NonNull
  public final TextView tvQuantityValue;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivMetricIcon;

  @NonNull
  public final FrameLayout flAddRemoveItem;

  @NonNull
  public final TextView tvInfoSlideHeader;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvProductDesc;

  /**
   * The parameter order must match the argument order in bind exactly. Many neighbours share a
   * type, for example tvBasePrice and tvInfoText are both TextView, so swapping two of them would
   * still compile but bind the wrong view to each field.
   */
  private OfferingsProductListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBestSelling, @NonNull ConstraintLayout constraintInner,
      @NonNull ConstraintLayout constraintRoot, @NonNull TextView tvBasePrice,
      @NonNull TextView tvInfoText, @NonNull ConstraintLayout constraintShine,
      @NonNull Button btnAddToCart, @NonNull Button btnRemoveFromCart,
      @NonNull CardView cardAddRemoveQuantity, @NonNull HtmlTextView tvProductAdditionalInfo,
      @NonNull TextView tvReduceQuantity, @NonNull TextView tvAddQuantity,
      @NonNull TextView tvBestSelling, @NonNull ImageView ivStar,
      @NonNull ConstraintLayout constraintMetric, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvMetricText,
      @NonNull TextView tvQuantityValue, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivMetricIcon, @NonNull FrameLayout flAddRemoveItem,
      @NonNull TextView tvInfoSlideHeader, @NonNull ImageView ivLine,
      @NonNull TextView tvProductDesc) {
    this.rootView = rootView;
    this.linearBestSelling = linearBestSelling;
    this.constraintInner = constraintInner;
    this.constraintRoot = constraintRoot;
    this.tvBasePrice = tvBasePrice;
    this.tvInfoText = tvInfoText;
    this.constraintShine = constraintShine;
    this.btnAddToCart = btnAddToCart;
    this.btnRemoveFromCart = btnRemoveFromCart;
    this.cardAddRemoveQuantity = cardAddRemoveQuantity;
    this.tvProductAdditionalInfo = tvProductAdditionalInfo;
    this.tvReduceQuantity = tvReduceQuantity;
    this.tvAddQuantity = tvAddQuantity;
    this.tvBestSelling = tvBestSelling;
    this.ivStar = ivStar;
    this.constraintMetric = constraintMetric;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvMetricText = tvMetricText;
    this.tvQuantityValue = tvQuantityValue;
    this.ivProductImage = ivProductImage;
    this.ivMetricIcon = ivMetricIcon;
    this.flAddRemoveItem = flAddRemoveItem;
    this.tvInfoSlideHeader = tvInfoSlideHeader;
    this.ivLine = ivLine;
    this.tvProductDesc = tvProductDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller gets back a binding whose root was either attached to parent or left for the caller
   * to add, depending on attachToParent.
   */
  @NonNull
  public static OfferingsProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this row's root even when a parent is given;
    // the parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_offerings_product_list, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches the descendants of rootView. Keeping the returned binding
   * lets later code reach all 25 views without searching again.
   */
  @NonNull
  public static OfferingsProductListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Order matters for error reporting. If linear_best_selling is present but both
      // constraint_inner and iv_star are missing, the block is left at constraint_inner, and only
      // that name appears in the message.
      id = R.id.linear_best_selling;
      LinearLayout linearBestSelling = ViewBindings.findChildViewById(rootView, id);
      if (linearBestSelling == null) {
        break missingId;
      }

      id = R.id.constraint_inner;
      ConstraintLayout constraintInner = ViewBindings.findChildViewById(rootView, id);
      if (constraintInner == null) {
        break missingId;
      }

      // Found as a descendant, so this constraint_root is a different view from the LinearLayout
      // root.
      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.constraint_shine;
      ConstraintLayout constraintShine = ViewBindings.findChildViewById(rootView, id);
      if (constraintShine == null) {
        break missingId;
      }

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

      id = R.id.tv_product_additional_info;
      // The lookup is cast to HtmlTextView, so a plain TextView under this id throws
      // ClassCastException here instead of taking the missing-id path.
      HtmlTextView tvProductAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAdditionalInfo == null) {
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

      id = R.id.tv_best_selling;
      TextView tvBestSelling = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSelling == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.constraint_metric;
      ConstraintLayout constraintMetric = ViewBindings.findChildViewById(rootView, id);
      if (constraintMetric == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_metric_text;
      TextView tvMetricText = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricText == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_metric_icon;
      ImageView ivMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMetricIcon == null) {
        break missingId;
      }

      id = R.id.fl_add_remove_item;
      // The FrameLayout type is checked here; the parent-child link between this frame and
      // cardAddRemoveQuantity is not checked.
      FrameLayout flAddRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (flAddRemoveItem == null) {
        break missingId;
      }

      id = R.id.tv_info_slide_header;
      TextView tvInfoSlideHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSlideHeader == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      // The arguments mirror the constructor signature position by position. The cast of rootView
      // to LinearLayout is evaluated first and throws ClassCastException for another root type.
      return new OfferingsProductListBinding((LinearLayout) rootView, linearBestSelling,
          constraintInner, constraintRoot, tvBasePrice, tvInfoText, constraintShine, btnAddToCart,
          btnRemoveFromCart, cardAddRemoveQuantity, tvProductAdditionalInfo, tvReduceQuantity,
          tvAddQuantity, tvBestSelling, ivStar, constraintMetric, tvProductName, tvProductPrice,
          tvMetricText, tvQuantityValue, ivProductImage, ivMetricIcon, flAddRemoveItem,
          tvInfoSlideHeader, ivLine, tvProductDesc);
    }
    // id holds the first failing lookup, so the message names exactly one of the 25 ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
