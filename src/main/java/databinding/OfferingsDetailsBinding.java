/*
 * Binds the offerings-details screen layout, exposing twenty-one views under a LinearLayout root:
 * three list views, four ProgressBars, a cart group, share and navigation controls, title text and
 * two plain Views. inflate turns the layout resource into a tree and passes it to bind, which
 * resolves the ids one after another in field order. Construction happens only when every lookup
 * succeeds, so each public field is non-null. A single missing id stops the process with a
 * NullPointerException that names it. Fields are final, so a binding describes exactly one
 * inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_offerings_details}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three list views are bound: rvOfferingsDetails and productListRecyclerView as RecyclerView,
   * and recyclerView below as the shimmer variant; each has its own id and its own lookup.
   */
  @NonNull
  public final RecyclerView rvOfferingsDetails;

  /**
   * Typed as ShimmerRecyclerView from the cooltechworks shimmer library, not as a plain
   * RecyclerView, so its extra methods are reachable without a cast.
   */
  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final RecyclerView productListRecyclerView;

  /**
   * progress, progressBar, downloadProgress and progressBarClick are four separate ProgressBars
   * with separate ids; showing or hiding one does not affect the others.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button shareButton;

  /**
   * cartLayout is a ConstraintLayout; tvBasePrice, tvCartValue, tvCartTitle and tvCartAction are
   * bound by their own lookups, which search the whole tree below the root rather than this group.
   */
  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvCartValue;

  @NonNull
  public final TextView tvCartTitle;

  @NonNull
  public final TextView tvCartAction;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final Button btnShareVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button btnCart;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * anchorView and viewHierarchy are held as plain View, so only View methods apply without a
   * cast.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final ProgressBar progressBarClick;

  @NonNull
  public final View viewHierarchy;

  /**
   * Parameter order must match the argument order in bind; many parameters share a type (six
   * TextViews, four ProgressBars, three Buttons), so a swap would still compile and put views in
   * the wrong fields.
   */
  private OfferingsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOfferingsDetails, @NonNull ShimmerRecyclerView recyclerView,
      @NonNull RecyclerView productListRecyclerView, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull Button shareButton,
      @NonNull ConstraintLayout cartLayout, @NonNull TextView tvBasePrice,
      @NonNull TextView tvCartValue, @NonNull TextView tvCartTitle, @NonNull TextView tvCartAction,
      @NonNull ProgressBar downloadProgress, @NonNull Button btnShareVideo,
      @NonNull ImageView ivBack, @NonNull Button btnCart, @NonNull ImageView ivWhatsapp, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View anchorView,
      @NonNull ProgressBar progressBarClick, @NonNull View viewHierarchy) {
    this.rootView = rootView;
    this.rvOfferingsDetails = rvOfferingsDetails;
    this.recyclerView = recyclerView;
    this.productListRecyclerView = productListRecyclerView;
    this.progress = progress;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.cartLayout = cartLayout;
    this.tvBasePrice = tvBasePrice;
    this.tvCartValue = tvCartValue;
    this.tvCartTitle = tvCartTitle;
    this.tvCartAction = tvCartAction;
    this.downloadProgress = downloadProgress;
    this.btnShareVideo = btnShareVideo;
    this.ivBack = ivBack;
    this.btnCart = btnCart;
    this.ivWhatsapp = ivWhatsapp;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.anchorView = anchorView;
    this.progressBarClick = progressBarClick;
    this.viewHierarchy = viewHierarchy;
  }

  /**
   * Returns the LinearLayout bind was given, typed narrower than ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: nothing is attached and the root gets no parent-derived
   * LayoutParams.
   */
  @NonNull
  public static OfferingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach in every case; attaching, when asked for, happens through
   * addView, which needs parent to be non-null. bind runs after the add, so a missing view throws
   * with the root already in parent.
   */
  @NonNull
  public static OfferingsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offerings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty-one required lookups through ViewBindings.findChildViewById, which searches rootView's
   * children rather than rootView itself. Because lookups stop at the first null, the order
   * decides what gets reported: if both share_button and iv_back are missing, share_button is
   * named, since it comes sixth and iv_back fourteenth.
   */
  @NonNull
  public static OfferingsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_offerings_details;
      RecyclerView rvOfferingsDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferingsDetails == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.product_list_recycler_view;
      RecyclerView productListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productListRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.cart_layout;
      ConstraintLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_cart_value;
      TextView tvCartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCartValue == null) {
        break missingId;
      }

      id = R.id.tv_cart_title;
      TextView tvCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartTitle == null) {
        break missingId;
      }

      id = R.id.tv_cart_action;
      TextView tvCartAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCartAction == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.btn_share_video;
      Button btnShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnShareVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      Button btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.anchor_view;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.progress_bar_click;
      ProgressBar progressBarClick = ViewBindings.findChildViewById(rootView, id);
      if (progressBarClick == null) {
        break missingId;
      }

      id = R.id.view_hierarchy;
      View viewHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (viewHierarchy == null) {
        break missingId;
      }

      // Only reached after all twenty-one views were found; the LinearLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new OfferingsDetailsBinding((LinearLayout) rootView, rvOfferingsDetails, recyclerView,
          productListRecyclerView, progress, progressBar, shareButton, cartLayout, tvBasePrice,
          tvCartValue, tvCartTitle, tvCartAction, downloadProgress, btnShareVideo, ivBack, btnCart,
          ivWhatsapp, titleText, subtitleText, anchorView, progressBarClick, viewHierarchy);
    }
    // getResourceName gives the package:type/entry form of the id, making the message readable
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
