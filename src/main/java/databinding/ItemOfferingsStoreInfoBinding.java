/*
 * Binds the views of the offerings_product_store_info_item layout to typed fields; the layout's
 * name differs from this class's name. inflate builds that layout and hands the root to bind. bind
 * finds six required ids below the root in order and throws a NullPointerException naming the
 * first one missing. Otherwise it builds the binding with the root cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;

/**
 * View binding for the layout {@code offerings_product_store_info_item}: one field for each view of
 * the layout that has an id.
 */
public final class ItemOfferingsStoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMetric;

  @NonNull
  public final RecyclerView rvProductInfo;

  /**
   * tvProductDesc and indicator are typed as the third-party HtmlTextView and the app's
   * MandirIndicatorView. bind's lookups cast to these exact types, so the layout elements must
   * match.
   */
  @NonNull
  public final HtmlTextView tvProductDesc;

  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final TextView tvMetricText;

  @NonNull
  public final ImageView ivMetricIcon;

  /**
   * Private; it is reached only from bind, once every lookup has been checked as non-null.
   */
  private ItemOfferingsStoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintMetric, @NonNull RecyclerView rvProductInfo,
      @NonNull HtmlTextView tvProductDesc, @NonNull MandirIndicatorView indicator,
      @NonNull TextView tvMetricText, @NonNull ImageView ivMetricIcon) {
    this.rootView = rootView;
    this.constraintMetric = constraintMetric;
    this.rvProductInfo = rvProductInfo;
    this.tvProductDesc = tvProductDesc;
    this.indicator = indicator;
    this.tvMetricText = tvMetricText;
    this.ivMetricIcon = ivMetricIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferingsStoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource name differs from the class name. Renaming either side must keep this
    // reference pointing at the layout whose ids bind expects.
    View root = inflater.inflate(R.layout.offerings_product_store_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferingsStoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A failed lookup leaves this block at once, so nothing later in the sequence runs. For
    // example, a missing rv_product_info means tv_product_desc is never looked up.
    missingId: {
      id = R.id.constraint_metric;
      ConstraintLayout constraintMetric = ViewBindings.findChildViewById(rootView, id);
      if (constraintMetric == null) {
        break missingId;
      }

      id = R.id.rv_product_info;
      RecyclerView rvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      HtmlTextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.indicator;
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_metric_text;
      TextView tvMetricText = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricText == null) {
        break missingId;
      }

      id = R.id.iv_metric_icon;
      ImageView ivMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMetricIcon == null) {
        break missingId;
      }

      return new ItemOfferingsStoreInfoBinding((LinearLayout) rootView, constraintMetric,
          rvProductInfo, tvProductDesc, indicator, tvMetricText, ivMetricIcon);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
