/*
 * Binds the payment failure layout: a cancel icon, an okay button, a failure image and four texts
 * under a LinearLayout root. Both inflate overloads produce the tree and hand it to bind. Bind
 * resolves the seven ids in a fixed order and returns the binding only when all are found. The
 * first absent id stops the search and is reported by resource name in a NullPointerException. The
 * binding holds references only and sets no text, images or listeners.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_payment_failure}: one field for each view of the
 * layout that has an id.
 */
public final class PaymentFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final TextView tvPaymentFailed;

  @NonNull
  public final ImageView ivPaymentFailed;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeDetails;

  /**
   * Private, so each instance comes from bind with all seven views present and typed as declared.
   */
  private PaymentFailureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull Button btnOkay, @NonNull TextView tvPaymentFailed,
      @NonNull ImageView ivPaymentFailed, @NonNull TextView tvPaymentTitle,
      @NonNull TextView tvNotice, @NonNull TextView tvNoticeDetails) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.btnOkay = btnOkay;
    this.tvPaymentFailed = tvPaymentFailed;
    this.ivPaymentFailed = ivPaymentFailed;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvNotice = tvNotice;
    this.tvNoticeDetails = tvNoticeDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout parameters while attachment is delayed until the root exists.
    // A true attachToParent with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.fragment_payment_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFailureBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The order is cancel icon, okay button, failure text, failure image, title, notice, notice
    // details. If both iv_cancel and tv_notice_details are absent, the error names iv_cancel. A
    // view found with the wrong type throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.tv_payment_failed;
      TextView tvPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFailed == null) {
        break missingId;
      }

      id = R.id.iv_payment_failed;
      ImageView ivPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentFailed == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_details;
      TextView tvNoticeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDetails == null) {
        break missingId;
      }

      // All seven lookups succeeded; the LinearLayout cast of the root is the only check left.
      return new PaymentFailureBinding((LinearLayout) rootView, ivCancel, btnOkay, tvPaymentFailed,
          ivPaymentFailed, tvPaymentTitle, tvNotice, tvNoticeDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, with the full resource name of the first absent
    // view appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
