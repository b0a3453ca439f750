/*
 * Inflates or wraps the banner item layout and holds its root LinearLayout, a MandirIndicatorView,
 * a RecyclerView and a ConstraintLayout. The inflate overloads create the view tree and pass its
 * root to bind. bind finds the three views in order and only then builds the binding. A missing
 * view ends bind with a NullPointerException naming that view's id, so no partial binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;

/**
 * View binding for the layout {@code offerings_mannat_banner_item}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsMannatBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final RecyclerView rvMannatBanners;

  @NonNull
  public final ConstraintLayout clMannatBanner;

  private OfferingsMannatBannerBinding(@NonNull LinearLayout rootView,
      @NonNull MandirIndicatorView indicator, @NonNull RecyclerView rvMannatBanners,
      @NonNull ConstraintLayout clMannatBanner) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.rvMannatBanners = rvMannatBanners;
    this.clMannatBanner = clMannatBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsMannatBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsMannatBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. The view is added below when attachToParent is
    // true, so bind always gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.offerings_mannat_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsMannatBannerBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Example: when indicator and rv_mannat_banners are found but cl_mannat_banner is not, id
    // still holds cl_mannat_banner at the break, and the message reports that id.
    missingId: {
      id = R.id.indicator;
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_mannat_banners;
      RecyclerView rvMannatBanners = ViewBindings.findChildViewById(rootView, id);
      if (rvMannatBanners == null) {
        break missingId;
      }

      id = R.id.cl_mannat_banner;
      // The assignment casts whatever view carries this id to ConstraintLayout. A view of another
      // type gives ClassCastException rather than the missing-view error.
      ConstraintLayout clMannatBanner = ViewBindings.findChildViewById(rootView, id);
      if (clMannatBanner == null) {
        break missingId;
      }

      return new OfferingsMannatBannerBinding((LinearLayout) rootView, indicator, rvMannatBanners,
          clMannatBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
