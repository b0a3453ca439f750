/*
 * Binds a LinearLayout item holding an icon and a text label, both found by id below the root.
 * Inflation goes through a layout resource and then bind, which checks iv_info before tv_info and
 * throws on the first one absent. When bind succeeds, the returned binding has both fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_service_assurance_info}: one field for each view of
 * the layout that has an id.
 */
public final class OfferingsAssuranceInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private, so a binding exists only when both children were found by bind.
   */
  private OfferingsAssuranceInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInfo, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsAssuranceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsAssuranceInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching and added to parent afterwards. This way bind sees
    // the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.offerings_service_assurance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsAssuranceInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_info;
      // The lookup order decides which id appears in the error. With both views absent, the
      // message names iv_info.
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new OfferingsAssuranceInfoItemBinding((LinearLayout) rootView, ivInfo, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose text ends with the id's resource
    // name, for example ending in id/tv_info.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
