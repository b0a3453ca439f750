/*
 * Wraps the inflated monthly_festival_item layout: a LinearLayout root with date and title
 * TextViews and a plain View named clickTarget. Both inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the three views by id and, when any lookup fails, throws naming
 * the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code monthly_festival_item}: one field for each view of the layout
 * that has an id.
 */
public final class MonthlyFestivalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFestivalDate;

  @NonNull
  public final TextView tvFestivalTitle;

  /**
   * Typed only as View, so any view with the click_target id satisfies the lookup.
   */
  @NonNull
  public final View clickTarget;

  private MonthlyFestivalItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFestivalDate, @NonNull TextView tvFestivalTitle, @NonNull View clickTarget) {
    this.rootView = rootView;
    this.tvFestivalDate = tvFestivalDate;
    this.tvFestivalTitle = tvFestivalTitle;
    this.clickTarget = clickTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyFestivalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyFestivalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.monthly_festival_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyFestivalItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break skips the return and reaches the throw; the lookups run date, title, click_target,
    // so with title and click_target both absent the title id is reported.
    missingId: {
      id = R.id.tv_festival_date;
      TextView tvFestivalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalDate == null) {
        break missingId;
      }

      id = R.id.tv_festival_title;
      TextView tvFestivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalTitle == null) {
        break missingId;
      }

      id = R.id.click_target;
      View clickTarget = ViewBindings.findChildViewById(rootView, id);
      if (clickTarget == null) {
        break missingId;
      }

      return new MonthlyFestivalItemBinding((LinearLayout) rootView, tvFestivalDate,
          tvFestivalTitle, clickTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
