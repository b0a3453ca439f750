/*
 * Binds the calendar_day_info_item layout to typed fields so callers reach its views without
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * can also wrap a tree inflated elsewhere, and it finds each required child by id before building
 * the instance. The object only holds view references and sets no content. A missing child, or a
 * root that is not a LinearLayout, makes bind throw instead of returning a partial binding.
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
 * View binding for the layout {@code calendar_day_info_item}: one field for each view of the layout
 * that has an id.
 */
public final class CalendarDayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvDayInfoTitle;

  @NonNull
  public final ImageView ivImageMoon;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSeason;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView tvFestivalTitle;

  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed TextView, so the view with id iv_help_text in this layout has to be a TextView; the
   * lookup result is cast to this type when it is assigned.
   */
  @NonNull
  public final TextView ivHelpText;

  /**
   * Private, so an instance comes only from bind, after every view was found.
   */
  private CalendarDayInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull TextView tvDayInfoTitle, @NonNull ImageView ivImageMoon, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView tvSeason, @NonNull View viewLine,
      @NonNull TextView tvFestivalTitle, @NonNull TextView tvFestival, @NonNull TextView tvTime,
      @NonNull TextView ivHelpText) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvDayInfoTitle = tvDayInfoTitle;
    this.ivImageMoon = ivImageMoon;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvSeason = tvSeason;
    this.viewLine = viewLine;
    this.tvFestivalTitle = tvFestivalTitle;
    this.tvFestival = tvFestival;
    this.tvTime = tvTime;
    this.ivHelpText = ivHelpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, because passing true would make inflate return
    // the parent instead of the layout root, and bind needs the root. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.calendar_day_info_item, parent, false);
    // When true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Leaving this block by break reaches the error path; success returns from inside it. Lookups
    // run in this order and stop at the first gap, so with tv_day and tv_festival both absent only
    // tv_day is named.
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_day_info_title;
      TextView tvDayInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInfoTitle == null) {
        break missingId;
      }

      id = R.id.iv_image_moon;
      ImageView ivImageMoon = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMoon == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_season;
      TextView tvSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvSeason == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.tv_festival_title;
      TextView tvFestivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalTitle == null) {
        break missingId;
      }

      id = R.id.tv_festival;
      TextView tvFestival = ViewBindings.findChildViewById(rootView, id);
      if (tvFestival == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.iv_help_text;
      TextView ivHelpText = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is another type, even when every
      // child was found.
      return new CalendarDayInfoBinding((LinearLayout) rootView, ivLine, tvDayInfoTitle,
          ivImageMoon, tvDay, tvMonth, tvSeason, viewLine, tvFestivalTitle, tvFestival, tvTime,
          ivHelpText);
    }
    // Resolves the numeric id to its resource name so the message shows the id as declared, ending
    // in tv_season for instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
