/*
 * Wraps the inflated banner layout, whose root is a LinearLayout, and exposes its four child views
 * as fields. Both inflate overloads build the view tree and pass it to bind. Bind looks up each
 * child by id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. The constructor is private, so every instance comes from bind and each field is
 * set exactly once there.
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
 * View binding for the layout {@code offerings_product_simple_banner}: one field for each view of
 * the layout that has an id.
 */
public final class OfferingsSimpleBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  private OfferingsSimpleBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowIcon, @NonNull ImageView ivInfoIcon, @NonNull TextView tvTitle,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.ivInfoIcon = ivInfoIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsSimpleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is added
    // to none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsSimpleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root, and
    // attachment is done by hand below. Calling with attachToParent true and a null parent fails
    // at parent.addView.
    View root = inflater.inflate(R.layout.offerings_product_simple_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsSimpleBannerBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, straight to the error
    // path. If iv_arrow_icon and tv_title are both absent, only iv_arrow_icon is reported, because
    // it is looked up first.
    missingId: {
      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_info_icon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout.
      return new OfferingsSimpleBannerBinding((LinearLayout) rootView, ivArrowIcon, ivInfoIcon,
          tvTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
