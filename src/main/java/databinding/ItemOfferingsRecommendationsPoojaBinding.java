/*
 * Binds the item_offerings_recommendations_pooja layout, whose six id'd views are a product name,
 * an HtmlTextView description, a price, a base price, an image and an add-to-cart button. inflate
 * produces the tree and calls bind. bind resolves the ids in order and returns a binding only when
 * all are present; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id. The ids are the same six as in item_offerings_recommendations, but here the
 * image is looked up after the prices.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_offerings_recommendations_pooja}: one field for each view
 * of the layout that has an id.
 */
public final class ItemOfferingsRecommendationsPoojaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final HtmlTextView tvProductDesc;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final Button btnAddToCart;

  /**
   * Private: bind is the only caller, so each field is a view already checked non-null.
   */
  private ItemOfferingsRecommendationsPoojaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductName, @NonNull HtmlTextView tvProductDesc,
      @NonNull TextView tvProductPrice, @NonNull TextView tvBasePrice,
      @NonNull ImageView ivProductImage, @NonNull Button btnAddToCart) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
    this.tvProductDesc = tvProductDesc;
    this.tvProductPrice = tvProductPrice;
    this.tvBasePrice = tvBasePrice;
    this.ivProductImage = ivProductImage;
    this.btnAddToCart = btnAddToCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsRecommendationsPoojaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferingsRecommendationsPoojaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; the tree is attached by the explicit addView below, so
    // bind always receives this new root.
    View root = inflater.inflate(R.layout.item_offerings_recommendations_pooja, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferingsRecommendationsPoojaBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Because the image lookup comes after the prices here, a tree missing both tv_base_price and
    // iv_product_image reports tv_base_price.
    missingId: {
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      // The description must be an HtmlTextView or a subclass; a plain TextView here ends in
      // ClassCastException.
      HtmlTextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart;
      Button btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new ItemOfferingsRecommendationsPoojaBinding((LinearLayout) rootView, tvProductName,
          tvProductDesc, tvProductPrice, tvBasePrice, ivProductImage, btnAddToCart);
    }
    // The name comes from the same Resources as the view, for example ending in
    // :id/tv_product_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
