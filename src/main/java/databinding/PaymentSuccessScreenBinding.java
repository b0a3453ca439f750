/*
 * Holds direct references to the twelve views with ids in the payment success screen, so callers
 * avoid repeated lookups. inflate builds the view tree from the layout and hands its root to bind.
 * bind finds each required child, stops at the first one that is absent, and passes them all to
 * the private constructor. The instance keeps no other state, and every field is fixed once bind
 * returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code payment_success_screen}: one field for each view of the layout
 * that has an id.
 */
public final class PaymentSuccessScreenBinding implements ViewBinding {
  /**
   * The root of the inflated tree, reachable only through getRoot. bind casts the given view to
   * LinearLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLineSteps;

  @NonNull
  public final TextView tvInfoSteps;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final Button rlCta;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final ImageView ivPaymentDone;

  @NonNull
  public final TextView tvSuccessSubTitle;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RecyclerView rvOfferingsSteps;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private PaymentSuccessScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLineSteps, @NonNull TextView tvInfoSteps, @NonNull ImageView ivCancel,
      @NonNull Button rlCta, @NonNull TextView tvSuccessTitle, @NonNull ImageView ivPaymentDone,
      @NonNull TextView tvSuccessSubTitle, @NonNull TextView tvCta, @NonNull ImageView ivHeader,
      @NonNull TextView tvBookingId, @NonNull TextView tvPrice,
      @NonNull RecyclerView rvOfferingsSteps) {
    this.rootView = rootView;
    this.ivLineSteps = ivLineSteps;
    this.tvInfoSteps = tvInfoSteps;
    this.ivCancel = ivCancel;
    this.rlCta = rlCta;
    this.tvSuccessTitle = tvSuccessTitle;
    this.ivPaymentDone = ivPaymentDone;
    this.tvSuccessSubTitle = tvSuccessSubTitle;
    this.tvCta = tvCta;
    this.ivHeader = ivHeader;
    this.tvBookingId = tvBookingId;
    this.tvPrice = tvPrice;
    this.rvOfferingsSteps = rvOfferingsSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to resolve against;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static PaymentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent only
    // supplies layout parameters; the view is added separately just below.
    View root = inflater.inflate(R.layout.payment_success_screen, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve children in a fixed order and stops at the first absent one. For example,
   * if both tv_price and rv_offerings_steps are missing, only tv_price is reported.
   */
  @NonNull
  public static PaymentSuccessScreenBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path; the
    // block itself can only end by returning or breaking.
    missingId: {
      id = R.id.iv_line_steps;
      // The lookup's result type is inferred from the variable, so a view with this id of an
      // unrelated class fails with ClassCastException rather than returning null.
      ImageView ivLineSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivLineSteps == null) {
        break missingId;
      }

      id = R.id.tv_info_steps;
      TextView tvInfoSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSteps == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rl_cta;
      Button rlCta = ViewBindings.findChildViewById(rootView, id);
      if (rlCta == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.iv_payment_done;
      ImageView ivPaymentDone = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentDone == null) {
        break missingId;
      }

      id = R.id.tv_success_sub_title;
      TextView tvSuccessSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_booking_id;
      TextView tvBookingId = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingId == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.rv_offerings_steps;
      RecyclerView rvOfferingsSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferingsSteps == null) {
        break missingId;
      }

      return new PaymentSuccessScreenBinding((LinearLayout) rootView, ivLineSteps, tvInfoSteps,
          ivCancel, rlCta, tvSuccessTitle, ivPaymentDone, tvSuccessSubTitle, tvCta, ivHeader,
          tvBookingId, tvPrice, rvOfferingsSteps);
    }
    // getResourceName turns the id of the first missing view into its package:type/entry name, so
    // the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
