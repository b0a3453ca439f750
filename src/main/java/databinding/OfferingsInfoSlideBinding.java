/*
 * Binds the info-slide item layout: a LinearLayout root holding a MandirIndicatorView, a
 * RecyclerView and a header TextView. inflate feeds the tree into bind, which looks the three ids
 * up in that order and builds the binding only when all exist. Otherwise it throws
 * NullPointerException naming the first absent id.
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
import com.fennevia.v2.common.customviews.MandirIndicatorView;

/**
 * View binding for the layout {@code offerings_info_slide_item}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsInfoSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MandirIndicatorView is a custom view from the customviews package; the binding only stores the
   * reference and calls none of its methods.
   */
  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final RecyclerView rvInfoSlide;

  @NonNull
  public final TextView tvInfoSlideHeader;

  private OfferingsInfoSlideBinding(@NonNull LinearLayout rootView,
      @NonNull MandirIndicatorView indicator, @NonNull RecyclerView rvInfoSlide,
      @NonNull TextView tvInfoSlideHeader) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.rvInfoSlide = rvInfoSlide;
    this.tvInfoSlideHeader = tvInfoSlideHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsInfoSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with parent.addView after inflation, so a null parent with attachToParent
   * true throws NullPointerException.
   */
  @NonNull
  public static OfferingsInfoSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.offerings_info_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout with indicator present but no rv_info_slide breaks out at the second lookup,
   * id holds R.id.rv_info_slide, and tv_info_slide_header is never searched.
   */
  @NonNull
  public static OfferingsInfoSlideBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.indicator;
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_info_slide;
      RecyclerView rvInfoSlide = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoSlide == null) {
        break missingId;
      }

      id = R.id.tv_info_slide_header;
      TextView tvInfoSlideHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSlideHeader == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new OfferingsInfoSlideBinding((LinearLayout) rootView, indicator, rvInfoSlide,
          tvInfoSlideHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
