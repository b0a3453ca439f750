/*
 * Holds a LinearLayout root with a single ImageView for one payment entry. bind needs only that
 * one child, so it either returns a complete binding or throws an exception naming iv_payment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_assurance_info_payment_item}: one field for each
 * view of the layout that has an id.
 */
public final class OfferingsAssuranceInfoPaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayment;

  private OfferingsAssuranceInfoPaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayment) {
    this.rootView = rootView;
    this.ivPayment = ivPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsAssuranceInfoPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling with a null parent and attachToParent false, so the root is left detached
    // and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsAssuranceInfoPaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach false. When attachToParent is set, the view is added to parent
    // just below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.offerings_assurance_info_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsAssuranceInfoPaymentItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_payment;
      // Null here means no view below rootView carries iv_payment, which is then the only id that
      // can be reported.
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new OfferingsAssuranceInfoPaymentItemBinding((LinearLayout) rootView, ivPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of iv_payment is appended to the fixed prefix to form the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
