/*
 * Binds a cart screen whose LinearLayout root holds five RecyclerViews, a progress bar, an
 * indicator view, a proceed button, a back image, a divider image and a set of TextViews for
 * headers and amounts. Callers inflate or bind once and then fill the lists, prices and totals
 * through the public fields. bind resolves twenty-two views in a fixed order and throws on the
 * first absent one, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;

/**
 * View binding for the layout {@code offerings_cart_view}: one field for each view of the layout
 * that has an id.
 */
public final class OfferingsCartViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; it is not found by id and is reached
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final, set once in the constructor, and non-null once bind has returned.
   */
  @NonNull
  public final RecyclerView rvRecommendation;

  @NonNull
  public final RecyclerView rvRecommendationPooja;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final RecyclerView rvAddOns;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final RecyclerView rvItemInfo;

  /**
   * Typed as Button, so the view with this id must be a Button or a subclass. A view of another
   * type with the same id would fail the cast inside findChildViewById.
   */
  @NonNull
  public final Button frameCartProceedButton;

  @NonNull
  public final TextView tvInfoSlideHeader;

  @NonNull
  public final TextView tvBillInfo;

  @NonNull
  public final TextView tvInfoRecommendation;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final ImageView ivLineRecommendation;

  @NonNull
  public final ImageView ivBack;

  /**
   * One of thirteen TextView fields holding cart amounts and labels. Nothing but the constructor's
   * argument order keeps each one tied to its own id.
   */
  @NonNull
  public final TextView tvCartDiscountedValue;

  @NonNull
  public final TextView tvCommodityAmount;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvCartValue;

  @NonNull
  public final TextView tvCartMandirName;

  @NonNull
  public final TextView tvCommodityPrice;

  @NonNull
  public final TextView tvDiscountedPrice;

  /**
   * The parameters follow the lookup order in bind. Many of them share a type (thirteen TextViews,
   * five RecyclerViews, two ImageViews), so reordering them would compile and bind the wrong
   * views.
   */
  private OfferingsCartViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendation, @NonNull RecyclerView rvRecommendationPooja,
      @NonNull ProgressBar progressBar, @NonNull MandirIndicatorView indicator, @NonNull RecyclerView rvAddOns,
      @NonNull RecyclerView rvFaq, @NonNull RecyclerView rvInvoice,
      @NonNull RecyclerView rvItemInfo, @NonNull Button frameCartProceedButton,
      @NonNull TextView tvInfoSlideHeader, @NonNull TextView tvBillInfo,
      @NonNull TextView tvInfoRecommendation, @NonNull TextView tvFaq,
      @NonNull ImageView ivLineRecommendation, @NonNull ImageView ivBack,
      @NonNull TextView tvCartDiscountedValue, @NonNull TextView tvCommodityAmount,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvCartValue,
      @NonNull TextView tvCartMandirName, @NonNull TextView tvCommodityPrice,
      @NonNull TextView tvDiscountedPrice) {
    this.rootView = rootView;
    this.rvRecommendation = rvRecommendation;
    this.rvRecommendationPooja = rvRecommendationPooja;
    this.progressBar = progressBar;
    this.indicator = indicator;
    this.rvAddOns = rvAddOns;
    this.rvFaq = rvFaq;
    this.rvInvoice = rvInvoice;
    this.rvItemInfo = rvItemInfo;
    this.frameCartProceedButton = frameCartProceedButton;
    this.tvInfoSlideHeader = tvInfoSlideHeader;
    this.tvBillInfo = tvBillInfo;
    this.tvInfoRecommendation = tvInfoRecommendation;
    this.tvFaq = tvFaq;
    this.ivLineRecommendation = ivLineRecommendation;
    this.ivBack = ivBack;
    this.tvCartDiscountedValue = tvCartDiscountedValue;
    this.tvCommodityAmount = tvCommodityAmount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvCartValue = tvCartValue;
    this.tvCartMandirName = tvCartMandirName;
    this.tvCommodityPrice = tvCommodityPrice;
    this.tvDiscountedPrice = tvDiscountedPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsCartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater derive the root's layout params from
    // parent. The attach itself happens in the next step.
    View root = inflater.inflate(R.layout.offerings_cart_view, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsCartViewBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each null result breaks out of this labelled block, skipping the return below. Code after
    // the block therefore runs only when a view was missing.
    missingId: {
      id = R.id.rv_recommendation;
      // The search covers the views below rootView. If rv_recommendation is missing, it is
      // reported and none of the other twenty-one ids are checked.
      RecyclerView rvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendation == null) {
        break missingId;
      }

      id = R.id.rv_recommendation_pooja;
      RecyclerView rvRecommendationPooja = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendationPooja == null) {
        break missingId;
      }

      // The lookup result is typed as ProgressBar, so the view carrying progress_bar must be one.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This indicator is a MandirIndicatorView from the app's own package and must be present
      // like every other view.
      id = R.id.indicator;
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_add_ons;
      RecyclerView rvAddOns = ViewBindings.findChildViewById(rootView, id);
      if (rvAddOns == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.id.rv_item_info;
      RecyclerView rvItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvItemInfo == null) {
        break missingId;
      }

      id = R.id.frame_cart_proceed_button;
      Button frameCartProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (frameCartProceedButton == null) {
        break missingId;
      }

      id = R.id.tv_info_slide_header;
      TextView tvInfoSlideHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSlideHeader == null) {
        break missingId;
      }

      id = R.id.tv_bill_info;
      TextView tvBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBillInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_recommendation;
      TextView tvInfoRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.iv_line_recommendation;
      ImageView ivLineRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (ivLineRecommendation == null) {
        break missingId;
      }

      // ivBack is looked up here like any other view; the binding attaches no click handling to
      // it.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_cart_discounted_value;
      TextView tvCartDiscountedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCartDiscountedValue == null) {
        break missingId;
      }

      id = R.id.tv_commodity_amount;
      TextView tvCommodityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_cart_value;
      TextView tvCartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCartValue == null) {
        break missingId;
      }

      id = R.id.tv_cart_mandir_name;
      TextView tvCartMandirName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartMandirName == null) {
        break missingId;
      }

      id = R.id.tv_commodity_price;
      TextView tvCommodityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPrice == null) {
        break missingId;
      }

      // This is the last lookup. Only if all twenty-two return non-null does control reach the
      // constructor call.
      id = R.id.tv_discounted_price;
      TextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      // Arguments go in the same order as the constructor's parameters. A root that is not a
      // LinearLayout throws ClassCastException at the cast.
      return new OfferingsCartViewBinding((LinearLayout) rootView, rvRecommendation,
          rvRecommendationPooja, progressBar, indicator, rvAddOns, rvFaq, rvInvoice, rvItemInfo,
          frameCartProceedButton, tvInfoSlideHeader, tvBillInfo, tvInfoRecommendation, tvFaq,
          ivLineRecommendation, ivBack, tvCartDiscountedValue, tvCommodityAmount, tvTotalPrice,
          tvCartValue, tvCartMandirName, tvCommodityPrice, tvDiscountedPrice);
    }
    // The id left by the first failed lookup is resolved to its resource name. If only
    // tv_total_price is absent, the name ends in id/tv_total_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
