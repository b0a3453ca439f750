/*
 * Gives typed access to the views of promotional_banners_item. inflate builds the tree and passes
 * its root to bind, which resolves the banner list, the indicator text and the indicator view by
 * id and throws at once if any is absent. The returned object keeps those references, with the
 * LinearLayout root exposed through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code promotional_banners_item}: one field for each view of the
 * layout that has an id.
 */
public final class PromotionalBannersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPromotionalBanner;

  @NonNull
  public final TextView indicatorTextview;

  @NonNull
  public final View indicator;

  private PromotionalBannersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPromotionalBanner, @NonNull TextView indicatorTextview,
      @NonNull View indicator) {
    this.rootView = rootView;
    this.rvPromotionalBanner = rvPromotionalBanner;
    this.indicatorTextview = indicatorTextview;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionalBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionalBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root. With true it would return
    // parent, and the cast in bind would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.promotional_banners_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionalBannersBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first view not found, so only that id is named in
    // the exception, even if later ones are missing too.
    missingId: {
      id = R.id.rv_promotional_banner;
      RecyclerView rvPromotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotionalBanner == null) {
        break missingId;
      }

      id = R.id.indicator_textview;
      TextView indicatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTextview == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Casts the root without a check, so a layout whose root is not a LinearLayout ends in
      // ClassCastException rather than the missing-view error.
      return new PromotionalBannersBinding((LinearLayout) rootView, rvPromotionalBanner,
          indicatorTextview, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
