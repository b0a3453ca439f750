/*
 * Binds six views of the pooja_prasad_tracking_bottom_sheet layout to final fields beneath a
 * LinearLayout root: a RecyclerView, a ProgressBar, two TextViews and two ImageViews. Inflation
 * passes through bind. bind searches in the order rv_shipment_details, pb,
 * tv_delivery_partner_name, tv_tracking_id, iv_dismiss, iv_copy and stops at the first missing
 * view. The private constructor runs only when all six are present, so a returned binding never
 * holds a null view.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * View binding for the layout {@code pooja_prasad_tracking_bottom_sheet}: one field for each view
 * of the layout that has an id.
 */
public final class PoojaPrasadTrackingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShipmentDetails;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvDeliveryPartnerName;

  @NonNull
  public final TextView tvTrackingId;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivCopy;

  private PoojaPrasadTrackingBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShipmentDetails, @NonNull ProgressBar pb,
      @NonNull TextView tvDeliveryPartnerName, @NonNull TextView tvTrackingId,
      @NonNull ImageView ivDismiss, @NonNull ImageView ivCopy) {
    this.rootView = rootView;
    this.rvShipmentDetails = rvShipmentDetails;
    this.pb = pb;
    this.tvDeliveryPartnerName = tvDeliveryPartnerName;
    this.tvTrackingId = tvTrackingId;
    this.ivDismiss = ivDismiss;
    this.ivCopy = ivCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoojaPrasadTrackingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoojaPrasadTrackingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's root, not the parent,
    // before bind runs on it.
    View root = inflater.inflate(R.layout.pooja_prasad_tracking_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoojaPrasadTrackingBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Example: with every view present except iv_dismiss, the first four lookups succeed. id is
    // then set to R.id.iv_dismiss, the break fires, and iv_copy is never searched.
    missingId: {
      id = R.id.rv_shipment_details;
      RecyclerView rvShipmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvShipmentDetails == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_delivery_partner_name;
      TextView tvDeliveryPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_tracking_id;
      TextView tvTrackingId = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingId == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two TextViews, and likewise
      // the two ImageViews, share a type, so swapping either pair would still compile.
      return new PoojaPrasadTrackingBottomSheetBinding((LinearLayout) rootView, rvShipmentDetails,
          pb, tvDeliveryPartnerName, tvTrackingId, ivDismiss, ivCopy);
    }
    // Reached only by a break, with id naming the first view not found; the resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
