/*
 * Wraps an inflated fragment_monthly_calendar view tree in an object that holds typed references
 * to its views, so callers read fields instead of searching the tree. Both inflate methods end in
 * bind, and bind can also be given a tree inflated elsewhere. bind looks each view up once, in a
 * fixed order, and throws instead of returning a binding with missing views.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_monthly_calendar}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentMonthlyCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvFestivals;

  @NonNull
  public final TextView tvFestivalTitle;

  @NonNull
  public final View line;

  private FragmentMonthlyCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pb,
      @NonNull RecyclerView rvCalendar,
      @NonNull RecyclerView rvFestivals,
      @NonNull TextView tvFestivalTitle,
      @NonNull View line) {
    this.rootView = rootView;
    this.pb = pb;
    this.rvCalendar = rvCalendar;
    this.rvFestivals = rvFestivals;
    this.tvFestivalTitle = tvFestivalTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the layout params and attaching is
    // done by hand below; parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_monthly_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyCalendarBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The first lookup that returns null jumps past the return, so only the earliest missing id is
    // reported; with both rv_calendar and line absent, rv_calendar is named.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rv_festivals;
      RecyclerView rvFestivals = ViewBindings.findChildViewById(rootView, id);
      if (rvFestivals == null) {
        break missingId;
      }

      id = R.id.tv_festival_title;
      TextView tvFestivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMonthlyCalendarBinding((LinearLayout) rootView, pb, rvCalendar, rvFestivals, tvFestivalTitle, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
