/*
 * Binds the calendar_recommendation_item layout: a ConstraintLayout root holding a help image, a
 * line image, a RecyclerView and a title. inflate builds the tree detached, attaches it on request
 * and passes its root to bind. bind finds the four children by id in a fixed order before building
 * the instance. The first missing child ends the search and is named in a NullPointerException.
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

/**
 * View binding for the layout {@code calendar_recommendation_item}: one field for each view of the
 * layout that has an id.
 */
public final class CalendarRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView here, while the day-info and good-times bindings type iv_help_text as TextView;
   * each follows its own layout.
   */
  @NonNull
  public final ImageView ivHelpText;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RecyclerView rvRecommendation;

  @NonNull
  public final TextView tvRecommendationTitle;

  /**
   * Public and does no checks; bind is the path that ensures every view was found.
   */
  public CalendarRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHelpText, @NonNull ImageView ivLine,
      @NonNull RecyclerView rvRecommendation, @NonNull TextView tvRecommendationTitle) {
    this.rootView = rootView;
    this.ivHelpText = ivHelpText;
    this.ivLine = ivLine;
    this.rvRecommendation = rvRecommendation;
    this.tvRecommendationTitle = tvRecommendationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; a true flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.calendar_recommendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_help_text;
      ImageView ivHelpText = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpText == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rv_recommendation;
      RecyclerView rvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_recommendation_title;
      TextView tvRecommendationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationTitle == null) {
        break missingId;
      }

      // The root cast comes last here, so a missing child is reported before a root of the wrong
      // type.
      return new CalendarRecommendationBinding((ConstraintLayout) rootView, ivHelpText, ivLine,
          rvRecommendation, tvRecommendationTitle);
    }
    // Names the missing view by resource name, for example iv_line if the help image was found but
    // the line was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
