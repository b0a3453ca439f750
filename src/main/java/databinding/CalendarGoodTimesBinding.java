/*
 * Binds the calendar_good_times_item layout to typed fields: a title, four title and description
 * text pairs, a line image and a help text. The inflate overloads build the tree detached, attach
 * it on request and hand its root to bind. bind resolves every child by id before the private
 * constructor runs. A missing child or a non-LinearLayout root makes bind throw, so a returned
 * binding always has all eleven views.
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
 * View binding for the layout {@code calendar_good_times_item}: one field for each view of the
 * layout that has an id.
 */
public final class CalendarGoodTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvGoodTimesTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvDesc4;

  /**
   * A TextView here, so the iv_help_text view of this layout must be a TextView; the found view is
   * cast to this type on assignment.
   */
  @NonNull
  public final TextView ivHelpText;

  /**
   * Private: only bind creates instances, once all eleven lookups succeeded.
   */
  private CalendarGoodTimesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull TextView tvGoodTimesTitle, @NonNull TextView tvTitle1, @NonNull TextView tvDesc1,
      @NonNull TextView tvTitle2, @NonNull TextView tvDesc2, @NonNull TextView tvTitle3,
      @NonNull TextView tvDesc3, @NonNull TextView tvTitle4, @NonNull TextView tvDesc4,
      @NonNull TextView ivHelpText) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvGoodTimesTitle = tvGoodTimesTitle;
    this.tvTitle1 = tvTitle1;
    this.tvDesc1 = tvDesc1;
    this.tvTitle2 = tvTitle2;
    this.tvDesc2 = tvDesc2;
    this.tvTitle3 = tvTitle3;
    this.tvDesc3 = tvDesc3;
    this.tvTitle4 = tvTitle4;
    this.tvDesc4 = tvDesc4;
    this.ivHelpText = ivHelpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarGoodTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarGoodTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root rather than the parent;
    // the parent, if any, only lends layout params.
    View root = inflater.inflate(R.layout.calendar_good_times_item, parent, false);
    // A true flag with a null parent fails here, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarGoodTimesBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The block is left by break on the first view not found, and later lookups never run. For
    // example, if tv_desc2 is absent, tv_title3 through iv_help_text are not searched and tv_desc2
    // is the id reported.
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_good_times_title;
      TextView tvGoodTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTimesTitle == null) {
        break missingId;
      }

      // The ids tv_title1 and tv_desc1 have no underscore before the digit; the sunrise-sunset
      // layout uses distinct ids such as tv_title_1.
      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.iv_help_text;
      TextView ivHelpText = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for another root type.
      return new CalendarGoodTimesBinding((LinearLayout) rootView, ivLine, tvGoodTimesTitle,
          tvTitle1, tvDesc1, tvTitle2, tvDesc2, tvTitle3, tvDesc3, tvTitle4, tvDesc4, ivHelpText);
    }
    // Maps the id kept in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
