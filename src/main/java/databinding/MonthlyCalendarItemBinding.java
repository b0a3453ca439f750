/*
 * Wraps the inflated monthly_calendar_item layout: a LinearLayout root holding a CardView and two
 * TextViews. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * three views by id and, if any is absent, throws naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code monthly_calendar_item}: one field for each view of the layout
 * that has an id.
 */
public final class MonthlyCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocalDayName;

  private MonthlyCalendarItemBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull TextView tvDate, @NonNull TextView tvLocalDayName) {
    this.rootView = rootView;
    this.card = card;
    this.tvDate = tvDate;
    this.tvLocalDayName = tvLocalDayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent;
    // attachToParent true then adds it, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.monthly_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyCalendarItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break leaves the block before the return, so reaching the throw means a lookup failed;
    // card, tvDate and tv_local_day_name are tried in that order.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_local_day_name;
      TextView tvLocalDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalDayName == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a LinearLayout.
      return new MonthlyCalendarItemBinding((LinearLayout) rootView, card, tvDate, tvLocalDayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
