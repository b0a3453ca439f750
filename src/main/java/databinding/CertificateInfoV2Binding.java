/*
 * Gives typed access to the fifteen id-bearing views of the
 * offerings_teltaza_status_certificate_info_v2 layout under a LinearLayout root. Callers either
 * use inflate, which inflates the layout and passes it to bind, or call bind on a view tree they
 * already have. bind resolves the ids in a fixed order and returns a binding only when all fifteen
 * are found. A single missing id aborts the whole bind with a NullPointerException naming that id,
 * so no partly filled binding is ever returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;

/**
 * View binding for the layout {@code offerings_teltaza_status_certificate_info_v2}: one field for
 * each view of the layout that has an id.
 */
public final class CertificateInfoV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnWhatsappShare;

  /**
   * Typed as plain View, so any view class in the layout under view_dotted_line satisfies the
   * lookup.
   */
  @NonNull
  public final View viewDottedLine;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final FrameLayout frameBlink;

  @NonNull
  public final Button linearButton;

  @NonNull
  public final RecyclerView certificatesHorizontalCardsRv;

  /**
   * A project view type; the view under the indicator id must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final TextView tvCerificateCount;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final RelativeLayout rlLeft1Ripple1;

  @NonNull
  public final RelativeLayout rlLeft1Ripple2;

  @NonNull
  public final RelativeLayout rlLeft1Ripple3;

  /**
   * Private, so instances come only from bind, whose arguments must follow this parameter list
   * exactly. Several parameters share a type (three Buttons, three TextViews, three
   * RelativeLayouts), so a swap would still compile and put a view in the wrong field.
   */
  private CertificateInfoV2Binding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull Button btnWhatsappShare, @NonNull View viewDottedLine,
      @NonNull ConstraintLayout constraintRoot, @NonNull ImageView ivStatus,
      @NonNull FrameLayout frameBlink, @NonNull Button linearButton,
      @NonNull RecyclerView certificatesHorizontalCardsRv, @NonNull MandirIndicatorView indicator,
      @NonNull TextView tvCerificateCount, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderDesc, @NonNull RelativeLayout rlLeft1Ripple1,
      @NonNull RelativeLayout rlLeft1Ripple2, @NonNull RelativeLayout rlLeft1Ripple3) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnWhatsappShare = btnWhatsappShare;
    this.viewDottedLine = viewDottedLine;
    this.constraintRoot = constraintRoot;
    this.ivStatus = ivStatus;
    this.frameBlink = frameBlink;
    this.linearButton = linearButton;
    this.certificatesHorizontalCardsRv = certificatesHorizontalCardsRv;
    this.indicator = indicator;
    this.tvCerificateCount = tvCerificateCount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDesc = tvOrderDesc;
    this.rlLeft1Ripple1 = rlLeft1Ripple1;
    this.rlLeft1Ripple2 = rlLeft1Ripple2;
    this.rlLeft1Ripple3 = rlLeft1Ripple3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateInfoV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated layout root rather than parent.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.offerings_teltaza_status_certificate_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateInfoV2Binding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_download;
      // The result is cast to Button at this assignment, so a view of another class under
      // btn_download throws ClassCastException rather than breaking to the missing-id error.
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp_share;
      Button btnWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsappShare == null) {
        break missingId;
      }

      id = R.id.view_dotted_line;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.frame_blink;
      FrameLayout frameBlink = ViewBindings.findChildViewById(rootView, id);
      if (frameBlink == null) {
        break missingId;
      }

      id = R.id.linear_button;
      Button linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.certificates_horizontal_cards_rv;
      RecyclerView certificatesHorizontalCardsRv = ViewBindings.findChildViewById(rootView, id);
      if (certificatesHorizontalCardsRv == null) {
        break missingId;
      }

      // Same rule for the custom indicator view: a found view of the wrong class fails the cast
      // here, not the null check.
      id = R.id.indicator;
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_cerificate_count;
      TextView tvCerificateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCerificateCount == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_desc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      // The three ripple layouts are checked in numeric order, so if several are missing the error
      // names the first of them in this order.
      id = R.id.rl_left1_ripple1;
      RelativeLayout rlLeft1Ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft1Ripple1 == null) {
        break missingId;
      }

      id = R.id.rl_left1_ripple2;
      RelativeLayout rlLeft1Ripple2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft1Ripple2 == null) {
        break missingId;
      }

      id = R.id.rl_left1_ripple3;
      RelativeLayout rlLeft1Ripple3 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft1Ripple3 == null) {
        break missingId;
      }

      // Argument order mirrors the private constructor's parameter list. The root cast requires
      // the layout's top element to be a LinearLayout.
      return new CertificateInfoV2Binding((LinearLayout) rootView, btnDownload, btnWhatsappShare,
          viewDottedLine, constraintRoot, ivStatus, frameBlink, linearButton,
          certificatesHorizontalCardsRv, indicator, tvCerificateCount, tvOrderDate, tvOrderDesc,
          rlLeft1Ripple1, rlLeft1Ripple2, rlLeft1Ripple3);
    }
    // Example: with the first twelve views present and rl_left1_ripple1 absent, the break leaves
    // id equal to R.id.rl_left1_ripple1. The exception message is then the fixed prefix followed
    // by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
