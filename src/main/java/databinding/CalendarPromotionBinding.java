/*
 * Binds the calendar_promotions_item layout, whose ConstraintLayout root is itself exposed as a
 * field, together with an indicator, a line image, a RecyclerView and a title. inflate builds the
 * tree and passes its root to bind. bind casts the root first and then finds the four children by
 * id in order. Unlike several other bindings here, the constructor is public and checks nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * View binding for the layout {@code calendar_promotions_item}: one field for each view of the
 * layout that has an id.
 */
public final class CalendarPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the root in both places, so there is no separate view to
   * look up.
   */
  @NonNull
  public final ConstraintLayout constraintPromotionsRoot;

  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RecyclerView rvPromotion;

  @NonNull
  public final TextView tvPromotionTitle;

  /**
   * Public and does no checks; only bind verifies that each view exists.
   */
  public CalendarPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPromotionsRoot, @NonNull MandirIndicatorView indicator,
      @NonNull ImageView ivLine, @NonNull RecyclerView rvPromotion,
      @NonNull TextView tvPromotionTitle) {
    this.rootView = rootView;
    this.constraintPromotionsRoot = constraintPromotionsRoot;
    this.indicator = indicator;
    this.ivLine = ivLine;
    this.rvPromotion = rvPromotion;
    this.tvPromotionTitle = tvPromotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attaching with a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.calendar_promotions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPromotionBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // ahead of any missing-id error.
      ConstraintLayout constraintPromotionsRoot = (ConstraintLayout) rootView;

      id = R.id.indicator;
      // The found view is cast to MandirIndicatorView, so the view with id indicator must be of
      // that class.
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rv_promotion;
      RecyclerView rvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_promotion_title;
      TextView tvPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTitle == null) {
        break missingId;
      }

      return new CalendarPromotionBinding((ConstraintLayout) rootView, constraintPromotionsRoot,
          indicator, ivLine, rvPromotion, tvPromotionTitle);
    }
    // Reports the first missing id by its resource name; for example, with rv_promotion absent,
    // tv_promotion_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
