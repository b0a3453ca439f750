/*
 * Holds typed references to the root LinearLayout and thirty-one child views of
 * calendar_whole_calendar_item. These are ivLine, tvWholeCalendarTitle, tvDateTimeTitle,
 * tvDateTime, thirteen title and description TextView pairs, and ivHelpText. inflate creates the
 * root and calls bind, which looks up every child in a fixed order and returns a binding only when
 * all are present. A missing child stops the lookups at once and raises NullPointerException
 * carrying that id's resource name. After construction the binding only exposes the views.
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
 * View binding for the layout {@code calendar_whole_calendar_item}: one field for each view of the
 * layout that has an id.
 */
public final class WholeCalendarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivLine is the only ImageView. Every other child field is a TextView, ivHelpText included.
   */
  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvWholeCalendarTitle;

  @NonNull
  public final TextView tvDateTimeTitle;

  @NonNull
  public final TextView tvDateTime;

  /**
   * tvTitle1 to tvTitle3, with tvDesc1 to tvDesc3, form the first group of three title and
   * description pairs.
   */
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

  /**
   * The second group, with suffixes 11 to 44, has four pairs, and the id names follow the same
   * digits, as in tv_title22 and tv_desc22.
   */
  @NonNull
  public final TextView tvTitle11;

  @NonNull
  public final TextView tvDesc11;

  @NonNull
  public final TextView tvTitle22;

  @NonNull
  public final TextView tvDesc22;

  @NonNull
  public final TextView tvTitle33;

  @NonNull
  public final TextView tvDesc33;

  @NonNull
  public final TextView tvTitle44;

  @NonNull
  public final TextView tvDesc44;

  /**
   * The third group, with suffixes 111 to 666, has six pairs.
   */
  @NonNull
  public final TextView tvTitle111;

  @NonNull
  public final TextView tvDesc111;

  @NonNull
  public final TextView tvTitle222;

  @NonNull
  public final TextView tvDesc222;

  @NonNull
  public final TextView tvTitle333;

  @NonNull
  public final TextView tvDesc333;

  @NonNull
  public final TextView tvTitle444;

  @NonNull
  public final TextView tvDesc444;

  @NonNull
  public final TextView tvTitle555;

  @NonNull
  public final TextView tvDesc555;

  @NonNull
  public final TextView tvTitle666;

  @NonNull
  public final TextView tvDesc666;

  /**
   * ivHelpText is a TextView bound to R.id.iv_help_text, the last id that bind checks.
   */
  @NonNull
  public final TextView ivHelpText;

  /**
   * The constructor takes thirty-two views, and thirty of them are TextViews, so a swapped pair of
   * arguments compiles and quietly binds the wrong text. Keep this parameter list, the field list
   * and the call in bind in the same order.
   */
  private WholeCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull TextView tvWholeCalendarTitle, @NonNull TextView tvDateTimeTitle,
      @NonNull TextView tvDateTime, @NonNull TextView tvTitle1, @NonNull TextView tvDesc1,
      @NonNull TextView tvTitle2, @NonNull TextView tvDesc2, @NonNull TextView tvTitle3,
      @NonNull TextView tvDesc3, @NonNull TextView tvTitle11, @NonNull TextView tvDesc11,
      @NonNull TextView tvTitle22, @NonNull TextView tvDesc22, @NonNull TextView tvTitle33,
      @NonNull TextView tvDesc33, @NonNull TextView tvTitle44, @NonNull TextView tvDesc44,
      @NonNull TextView tvTitle111, @NonNull TextView tvDesc111, @NonNull TextView tvTitle222,
      @NonNull TextView tvDesc222, @NonNull TextView tvTitle333, @NonNull TextView tvDesc333,
      @NonNull TextView tvTitle444, @NonNull TextView tvDesc444, @NonNull TextView tvTitle555,
      @NonNull TextView tvDesc555, @NonNull TextView tvTitle666, @NonNull TextView tvDesc666,
      @NonNull TextView ivHelpText) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvWholeCalendarTitle = tvWholeCalendarTitle;
    this.tvDateTimeTitle = tvDateTimeTitle;
    this.tvDateTime = tvDateTime;
    this.tvTitle1 = tvTitle1;
    this.tvDesc1 = tvDesc1;
    this.tvTitle2 = tvTitle2;
    this.tvDesc2 = tvDesc2;
    this.tvTitle3 = tvTitle3;
    this.tvDesc3 = tvDesc3;
    this.tvTitle11 = tvTitle11;
    this.tvDesc11 = tvDesc11;
    this.tvTitle22 = tvTitle22;
    this.tvDesc22 = tvDesc22;
    this.tvTitle33 = tvTitle33;
    this.tvDesc33 = tvDesc33;
    this.tvTitle44 = tvTitle44;
    this.tvDesc44 = tvDesc44;
    this.tvTitle111 = tvTitle111;
    this.tvDesc111 = tvDesc111;
    this.tvTitle222 = tvTitle222;
    this.tvDesc222 = tvDesc222;
    this.tvTitle333 = tvTitle333;
    this.tvDesc333 = tvDesc333;
    this.tvTitle444 = tvTitle444;
    this.tvDesc444 = tvDesc444;
    this.tvTitle555 = tvTitle555;
    this.tvDesc555 = tvDesc555;
    this.tvTitle666 = tvTitle666;
    this.tvDesc666 = tvDesc666;
    this.ivHelpText = ivHelpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WholeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WholeCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching happens below,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.calendar_whole_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WholeCalendarBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it, while the
    // return inside ends the method once all children are found. No partly filled binding is ever
    // built.
    missingId: {
      // Lookups run in field order, so when several ids are missing the message names the
      // earliest. With tv_desc22 and iv_help_text both absent, it reports tv_desc22.
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_whole_calendar_title;
      TextView tvWholeCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeCalendarTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_time_title;
      TextView tvDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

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

      // From here the second group of pairs is searched, title before description for each suffix.
      id = R.id.tv_title11;
      TextView tvTitle11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle11 == null) {
        break missingId;
      }

      id = R.id.tv_desc11;
      TextView tvDesc11 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc11 == null) {
        break missingId;
      }

      id = R.id.tv_title22;
      TextView tvTitle22 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle22 == null) {
        break missingId;
      }

      id = R.id.tv_desc22;
      TextView tvDesc22 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc22 == null) {
        break missingId;
      }

      id = R.id.tv_title33;
      TextView tvTitle33 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle33 == null) {
        break missingId;
      }

      id = R.id.tv_desc33;
      TextView tvDesc33 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc33 == null) {
        break missingId;
      }

      id = R.id.tv_title44;
      TextView tvTitle44 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle44 == null) {
        break missingId;
      }

      id = R.id.tv_desc44;
      TextView tvDesc44 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc44 == null) {
        break missingId;
      }

      // Third group, 111 through 666, in the same title-then-description order.
      id = R.id.tv_title111;
      TextView tvTitle111 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle111 == null) {
        break missingId;
      }

      id = R.id.tv_desc111;
      TextView tvDesc111 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc111 == null) {
        break missingId;
      }

      id = R.id.tv_title222;
      TextView tvTitle222 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle222 == null) {
        break missingId;
      }

      id = R.id.tv_desc222;
      TextView tvDesc222 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc222 == null) {
        break missingId;
      }

      id = R.id.tv_title333;
      TextView tvTitle333 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle333 == null) {
        break missingId;
      }

      id = R.id.tv_desc333;
      TextView tvDesc333 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc333 == null) {
        break missingId;
      }

      id = R.id.tv_title444;
      TextView tvTitle444 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle444 == null) {
        break missingId;
      }

      id = R.id.tv_desc444;
      TextView tvDesc444 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc444 == null) {
        break missingId;
      }

      id = R.id.tv_title555;
      TextView tvTitle555 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle555 == null) {
        break missingId;
      }

      id = R.id.tv_desc555;
      TextView tvDesc555 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc555 == null) {
        break missingId;
      }

      id = R.id.tv_title666;
      TextView tvTitle666 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle666 == null) {
        break missingId;
      }

      id = R.id.tv_desc666;
      TextView tvDesc666 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc666 == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all thirty-one children were found.
      id = R.id.iv_help_text;
      TextView ivHelpText = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpText == null) {
        break missingId;
      }

      // Each lookup result is cast to its declared type when assigned, so a view of another type
      // throws ClassCastException there. The root is cast here, and it fails the same way when it
      // is not a LinearLayout.
      return new WholeCalendarBinding((LinearLayout) rootView, ivLine, tvWholeCalendarTitle,
          tvDateTimeTitle, tvDateTime, tvTitle1, tvDesc1, tvTitle2, tvDesc2, tvTitle3, tvDesc3,
          tvTitle11, tvDesc11, tvTitle22, tvDesc22, tvTitle33, tvDesc33, tvTitle44, tvDesc44,
          tvTitle111, tvDesc111, tvTitle222, tvDesc222, tvTitle333, tvDesc333, tvTitle444,
          tvDesc444, tvTitle555, tvDesc555, tvTitle666, tvDesc666, ivHelpText);
    }
    // getResourceName gives the full resource name in package:type/entry form, which makes the
    // message point at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers that catch a specific exception
    // around bind or inflate must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
