/*
 * Binds the offerings_services_order_info_item tree, keeping its LinearLayout root and six views:
 * a CardView, two ImageViews and three TextViews. Both inflate overloads inflate detached,
 * optionally attach to parent, and end in bind. bind resolves the six ids in order and throws a
 * NullPointerException naming the first absent one, so a returned binding has no null fields.
 */
package cn;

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
 * View binding for the layout {@code offerings_services_order_info_item}: one field for each view
 * of the layout that has an id.
 */
public final class OrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx CardView is held by its own type; because the lookup is typed, a view of another
   * class under card_root fails in bind with ClassCastException.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private and reached only from bind after every lookup succeeds; the argument order mirrors the
   * lookup order.
   */
  private OrderInfoBinding(@NonNull LinearLayout rootView, @NonNull CardView cardRoot,
      @NonNull ImageView ivBgImage, @NonNull ImageView ivIcon, @NonNull TextView tvHeader,
      @NonNull TextView tvTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.ivBgImage = ivBgImage;
    this.ivIcon = ivIcon;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Returns the root passed to bind; the layout resource is offerings_services_order_info_item
   * even though the class is named OrderInfoBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned root is the inflated view. The manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.offerings_services_order_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each break leaves id at the failed lookup and jumps to the error path.
    missingId: {
      id = R.id.card_root;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // tv_header is also used by other bindings, but the search covers only this rootView's
      // descendants.
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the sixth and last lookup: if only tv_sub_title is absent, the five earlier
      // lookups succeed and the message names it.
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new OrderInfoBinding((LinearLayout) rootView, cardRoot, ivBgImage, ivIcon, tvHeader,
          tvTitle, tvSubTitle);
    }
    // Reached only by a break; the resource name of the failing id becomes part of the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
