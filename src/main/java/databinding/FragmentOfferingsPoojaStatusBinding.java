/*
 * Binds the order-status layout. This is a LinearLayout root whose subtree holds forty-eight views
 * with ids: eighteen TextViews, eight ImageViews, eight ConstraintLayouts, three RecyclerViews,
 * two FrameLayouts, four plain Views, and a ProgressBar, a ScaleRatingBar, a Button, a
 * LinearLayout and a NestedScrollView. inflate builds the tree and calls bind, which looks up each
 * id in turn and stops at the first one it cannot find with a NullPointerException naming it. When
 * all forty-eight are found, they go with the root to the private constructor, so every public
 * field of a returned binding is non-null. The object only holds references; it sets no text,
 * visibility or adapter on any view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * View binding for the layout {@code fragment_offerings_pooja_status}: one field for each view of
 * the layout that has an id.
 */
public final class FragmentOfferingsPoojaStatusBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the view it is given to this type only
   * after every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is looked up first, so if it is absent the error names reorder_recycler_view even
   * when later views are missing too.
   */
  @NonNull
  public final RecyclerView reorderRecyclerView;

  /**
   * One of the four fields typed as a plain View; for these, bind checks only that the id exists,
   * not the view's class.
   */
  @NonNull
  public final View loginOverlay;

  @NonNull
  public final FrameLayout reorderContainer;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final FrameLayout reviewContainer;

  /**
   * findViewById also matches views that are hidden or gone, so a visibility set in the layout
   * does not affect whether bind succeeds; the view only has to exist in the tree.
   */
  @NonNull
  public final ConstraintLayout reviewSubmittedLayout;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final ImageView ivReviewIcon;

  @NonNull
  public final TextView tvReviewRating;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvReviewSubtitle;

  @NonNull
  public final View reviewDivider;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * A plain View despite its name, so only View methods are available through this field without a
   * cast.
   */
  @NonNull
  public final View warningSnackbar;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvStoreNameAmount;

  /**
   * The amount fields and their label fields are all TextViews; because they share a type, the
   * compiler cannot catch two of them swapped in the constructor call.
   */
  @NonNull
  public final TextView tvCommodityAmount;

  @NonNull
  public final TextView tvFacilitationFee;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvCommodityAmountLabel;

  @NonNull
  public final TextView tvFacilitationFeeLabel;

  @NonNull
  public final TextView tvTotalAmountLabel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPriceDifference;

  @NonNull
  public final TextView tvBillHeader;

  @NonNull
  public final TextView tvBillDescription;

  @NonNull
  public final ImageView ivBill;

  /**
   * Neither this RecyclerView nor the other two gets a layout manager or adapter from the binding;
   * the caller has to set them.
   */
  @NonNull
  public final RecyclerView rvOrderStatus;

  @NonNull
  public final RecyclerView rvBillItems;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ConstraintLayout constraintBill;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout reorderLayout;

  /**
   * ScaleRatingBar comes from the com.willy.ratingbar library; if the view under rating_bar is of
   * another class, bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final ImageView ivDownloadBill;

  /**
   * The only Button in this layout; it is looked up by see_more_btn, separate from the TextView
   * bound under tv_see_more.
   */
  @NonNull
  public final Button seeMoreBtn;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout orderDetailBillLayout;

  @NonNull
  public final ConstraintLayout orderPaymentDetailLayout;

  @NonNull
  public final ImageView ivDropDownIcon;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final View loginToEnroll;

  @NonNull
  public final LinearLayout fulfilmentMediaContainer;

  /**
   * This view is looked up last, so its absence is reported only after all forty-seven earlier
   * lookups have succeeded.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * There are forty-nine positional parameters: the root first, then the views in the same order
   * that bind finds them. Adding a view means changing the fields, this list, the assignments and
   * the call in bind together, keeping the order the same in all four.
   */
  private FragmentOfferingsPoojaStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reorderRecyclerView, @NonNull View loginOverlay,
      @NonNull FrameLayout reorderContainer, @NonNull TextView orderStatusText,
      @NonNull FrameLayout reviewContainer, @NonNull ConstraintLayout reviewSubmittedLayout,
      @NonNull ConstraintLayout ratingLayout, @NonNull ImageView ivReviewIcon,
      @NonNull TextView tvReviewRating, @NonNull TextView tvReviewTitle,
      @NonNull TextView tvReviewSubtitle, @NonNull View reviewDivider, @NonNull TextView tvSeeMore,
      @NonNull View warningSnackbar, @NonNull TextView tvWarning, @NonNull ImageView ivInfo,
      @NonNull TextView tvBookingId, @NonNull TextView tvStoreNameAmount,
      @NonNull TextView tvCommodityAmount, @NonNull TextView tvFacilitationFee,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvCommodityAmountLabel,
      @NonNull TextView tvFacilitationFeeLabel, @NonNull TextView tvTotalAmountLabel,
      @NonNull TextView tvDownload, @NonNull TextView tvPriceDifference,
      @NonNull TextView tvBillHeader, @NonNull TextView tvBillDescription,
      @NonNull ImageView ivBill, @NonNull RecyclerView rvOrderStatus,
      @NonNull RecyclerView rvBillItems, @NonNull ConstraintLayout shareLayout,
      @NonNull ImageView downloadIcon, @NonNull ConstraintLayout constraintBill,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout reorderLayout,
      @NonNull ScaleRatingBar ratingBar, @NonNull ConstraintLayout loginLayout,
      @NonNull ImageView ivDownloadBill, @NonNull Button seeMoreBtn, @NonNull ImageView backIcon,
      @NonNull ConstraintLayout orderDetailBillLayout,
      @NonNull ConstraintLayout orderPaymentDetailLayout, @NonNull ImageView ivDropDownIcon,
      @NonNull ImageView ivContactUs, @NonNull View loginToEnroll,
      @NonNull LinearLayout fulfilmentMediaContainer, @NonNull NestedScrollView nestedScrollView) {
    // The constructor only assigns references; it does not modify, measure or attach any of the
    // views.
    this.rootView = rootView;
    this.reorderRecyclerView = reorderRecyclerView;
    this.loginOverlay = loginOverlay;
    this.reorderContainer = reorderContainer;
    this.orderStatusText = orderStatusText;
    this.reviewContainer = reviewContainer;
    this.reviewSubmittedLayout = reviewSubmittedLayout;
    this.ratingLayout = ratingLayout;
    this.ivReviewIcon = ivReviewIcon;
    this.tvReviewRating = tvReviewRating;
    this.tvReviewTitle = tvReviewTitle;
    this.tvReviewSubtitle = tvReviewSubtitle;
    this.reviewDivider = reviewDivider;
    this.tvSeeMore = tvSeeMore;
    this.warningSnackbar = warningSnackbar;
    this.tvWarning = tvWarning;
    this.ivInfo = ivInfo;
    this.tvBookingId = tvBookingId;
    this.tvStoreNameAmount = tvStoreNameAmount;
    this.tvCommodityAmount = tvCommodityAmount;
    this.tvFacilitationFee = tvFacilitationFee;
    this.tvTotalAmount = tvTotalAmount;
    this.tvCommodityAmountLabel = tvCommodityAmountLabel;
    this.tvFacilitationFeeLabel = tvFacilitationFeeLabel;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.tvDownload = tvDownload;
    this.tvPriceDifference = tvPriceDifference;
    this.tvBillHeader = tvBillHeader;
    this.tvBillDescription = tvBillDescription;
    this.ivBill = ivBill;
    this.rvOrderStatus = rvOrderStatus;
    this.rvBillItems = rvBillItems;
    this.shareLayout = shareLayout;
    this.downloadIcon = downloadIcon;
    this.constraintBill = constraintBill;
    this.progressBar = progressBar;
    this.reorderLayout = reorderLayout;
    this.ratingBar = ratingBar;
    this.loginLayout = loginLayout;
    this.ivDownloadBill = ivDownloadBill;
    this.seeMoreBtn = seeMoreBtn;
    this.backIcon = backIcon;
    this.orderDetailBillLayout = orderDetailBillLayout;
    this.orderPaymentDetailLayout = orderPaymentDetailLayout;
    this.ivDropDownIcon = ivDropDownIcon;
    this.ivContactUs = ivContactUs;
    this.loginToEnroll = loginToEnroll;
    this.fulfilmentMediaContainer = fulfilmentMediaContainer;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferingsPoojaStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferingsPoojaStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that attaching, when asked for, happens separately
    // through addView; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_offerings_pooja_status, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferingsPoojaStatusBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each failed check breaks out of this labeled block, which skips the constructor call and
    // falls through to the reporting lines below.
    missingId: {
      id = R.id.reorder_recycler_view;
      // ViewBindings.findChildViewById searches the descendants of rootView rather than rootView
      // itself, and the generic result is cast at this assignment.
      RecyclerView reorderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reorderRecyclerView == null) {
        break missingId;
      }

      id = R.id.login_overlay;
      // For a plain View field there is no type to mismatch, so only a null result can make this
      // step fail.
      View loginOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loginOverlay == null) {
        break missingId;
      }

      id = R.id.reorder_container;
      FrameLayout reorderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reorderContainer == null) {
        break missingId;
      }

      id = R.id.order_status_text;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.review_container;
      FrameLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.review_submitted_layout;
      // The eight ConstraintLayout lookups each need a view of exactly that class or a subclass
      // under their id; a view of another class throws ClassCastException at the assignment.
      ConstraintLayout reviewSubmittedLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubmittedLayout == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.iv_review_icon;
      ImageView ivReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewIcon == null) {
        break missingId;
      }

      id = R.id.tv_review_rating;
      TextView tvReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewRating == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_subtitle;
      TextView tvReviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSubtitle == null) {
        break missingId;
      }

      id = R.id.review_divider;
      View reviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewDivider == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.warning_snackbar;
      View warningSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (warningSnackbar == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_booking_id;
      // The text views from here through tv_bill_description are required one by one; a layout
      // missing any of them fails at its own step, with id naming it.
      TextView tvBookingId = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingId == null) {
        break missingId;
      }

      id = R.id.tv_store_name_amount;
      TextView tvStoreNameAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameAmount == null) {
        break missingId;
      }

      id = R.id.tv_commodity_amount;
      TextView tvCommodityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityAmount == null) {
        break missingId;
      }

      id = R.id.tv_facilitation_fee;
      TextView tvFacilitationFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitationFee == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_commodity_amount_label;
      TextView tvCommodityAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_facilitation_fee_label;
      TextView tvFacilitationFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitationFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_label;
      TextView tvTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_price_difference;
      TextView tvPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDifference == null) {
        break missingId;
      }

      id = R.id.tv_bill_header;
      TextView tvBillHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBillHeader == null) {
        break missingId;
      }

      id = R.id.tv_bill_description;
      TextView tvBillDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDescription == null) {
        break missingId;
      }

      id = R.id.iv_bill;
      ImageView ivBill = ViewBindings.findChildViewById(rootView, id);
      if (ivBill == null) {
        break missingId;
      }

      id = R.id.rv_order_status;
      RecyclerView rvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderStatus == null) {
        break missingId;
      }

      id = R.id.rv_bill_items;
      RecyclerView rvBillItems = ViewBindings.findChildViewById(rootView, id);
      if (rvBillItems == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.constraint_bill;
      ConstraintLayout constraintBill = ViewBindings.findChildViewById(rootView, id);
      if (constraintBill == null) {
        break missingId;
      }

      // R.id values are shared across the whole app, so this lookup relies on the search being
      // limited to rootView's subtree to find the progress bar of this layout.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reorder_layout;
      ConstraintLayout reorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.login_layout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.iv_download_bill;
      ImageView ivDownloadBill = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadBill == null) {
        break missingId;
      }

      id = R.id.see_more_btn;
      // If the view under see_more_btn is some other kind of TextView, this assignment throws
      // ClassCastException rather than returning a null.
      Button seeMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreBtn == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.order_detail_bill_layout;
      ConstraintLayout orderDetailBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBillLayout == null) {
        break missingId;
      }

      id = R.id.order_payment_detail_layout;
      ConstraintLayout orderPaymentDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentDetailLayout == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_icon;
      ImageView ivDropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_contact_us;
      ImageView ivContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.login_to_enroll;
      // This is the last of the four plain-View lookups; like the others, it only has to exist in
      // the tree.
      View loginToEnroll = ViewBindings.findChildViewById(rootView, id);
      if (loginToEnroll == null) {
        break missingId;
      }

      id = R.id.fulfilment_media_container;
      LinearLayout fulfilmentMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (fulfilmentMediaContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // This is the final lookup; once it passes, the block falls through to the constructor call.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Reached only after all forty-eight checks pass; the cast requires the inflated root to be
      // a LinearLayout, and the arguments follow the order of the lookups above.
      return new FragmentOfferingsPoojaStatusBinding((LinearLayout) rootView, reorderRecyclerView,
          loginOverlay, reorderContainer, orderStatusText, reviewContainer, reviewSubmittedLayout,
          ratingLayout, ivReviewIcon, tvReviewRating, tvReviewTitle, tvReviewSubtitle,
          reviewDivider, tvSeeMore, warningSnackbar, tvWarning, ivInfo, tvBookingId,
          tvStoreNameAmount, tvCommodityAmount, tvFacilitationFee, tvTotalAmount,
          tvCommodityAmountLabel, tvFacilitationFeeLabel, tvTotalAmountLabel, tvDownload,
          tvPriceDifference, tvBillHeader, tvBillDescription, ivBill, rvOrderStatus, rvBillItems,
          shareLayout, downloadIcon, constraintBill, progressBar, reorderLayout, ratingBar,
          loginLayout, ivDownloadBill, seeMoreBtn, backIcon, orderDetailBillLayout,
          orderPaymentDetailLayout, ivDropDownIcon, ivContactUs, loginToEnroll,
          fulfilmentMediaContainer, nestedScrollView);
    }
    // For example, if only nested_scroll_view is missing, the first forty-seven lookups pass, id
    // holds R.id.nested_scroll_view, and the message ends in "id/nested_scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any missing view, so callers cannot tell this
    // failure from other null errors by type alone; the message carries the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
