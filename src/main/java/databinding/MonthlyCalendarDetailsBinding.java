/*
 * Wraps the inflated dialog_monthly_calendar_details layout: a LinearLayout root holding a button,
 * two ImageViews and four TextViews. The two inflate overloads inflate the layout and delegate to
 * bind, which resolves all seven views by id in a fixed order and throws on the first absent one.
 * Because the constructor is private, every instance comes through bind with no null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code dialog_monthly_calendar_details}: one field for each view of
 * the layout that has an id.
 */
public final class MonthlyCalendarDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImageMoon;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSeason;

  @NonNull
  public final TextView tvTime;

  private MonthlyCalendarDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkay,
      @NonNull ImageView ivCancel, @NonNull ImageView ivImageMoon, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView tvSeason, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.ivCancel = ivCancel;
    this.ivImageMoon = ivImageMoon;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvSeason = tvSeason;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_monthly_calendar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyCalendarDetailsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each break skips the construction and lands on the throw. The order is btn_okay, iv_cancel,
    // iv_image_moon, tv_day, tv_month, tv_season, tv_time, so if tv_day and tv_time are both
    // missing, only tv_day's name is reported.
    missingId: {
      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new MonthlyCalendarDetailsBinding((LinearLayout) rootView, btnOkay, ivCancel,
          ivImageMoon, tvDay, tvMonth, tvSeason, tvTime);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
