/*
 * Wraps the inflated set_reminder view tree in typed fields, one for each of its eighteen views
 * with an id, under a LinearLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each view in the order the fields are declared and calls the private
 * constructor only when all eighteen are found; the first lookup that fails ends the search and
 * raises a NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code set_reminder}: one field for each view of the layout that has
 * an id.
 */
public final class SetReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TimePicker tpReminder;

  /**
   * Typed as plain View, so this lookup accepts any view class that carries view_snack_bar_bg.
   */
  @NonNull
  public final View viewSnackBarBg;

  @NonNull
  public final CheckBox cbVibrate;

  @NonNull
  public final CheckBox cbAllDays;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSelectAction;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvSelectDays;

  @NonNull
  public final TextView tvSelectAllDays;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView tvSnackBar;

  @NonNull
  public final TextView tvEnableVibrate;

  @NonNull
  public final ImageView ivSnackBarIcon;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final CardView cvAction;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private: the only caller is bind, after every lookup has returned a view, which is what makes
   * each public field non-null.
   */
  private SetReminderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDays,
      @NonNull TimePicker tpReminder, @NonNull View viewSnackBarBg, @NonNull CheckBox cbVibrate,
      @NonNull CheckBox cbAllDays, @NonNull TextView tvHeader, @NonNull TextView tvSelectAction,
      @NonNull TextView tvSelectTime, @NonNull TextView tvSelectDays,
      @NonNull TextView tvSelectAllDays, @NonNull Button btnSave, @NonNull TextView tvSnackBar,
      @NonNull TextView tvEnableVibrate, @NonNull ImageView ivSnackBarIcon,
      @NonNull ImageView ivActionIcon, @NonNull TextView tvActionTitle, @NonNull CardView cvAction,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.rvDays = rvDays;
    this.tpReminder = tpReminder;
    this.viewSnackBarBg = viewSnackBarBg;
    this.cbVibrate = cbVibrate;
    this.cbAllDays = cbAllDays;
    this.tvHeader = tvHeader;
    this.tvSelectAction = tvSelectAction;
    this.tvSelectTime = tvSelectTime;
    this.tvSelectDays = tvSelectDays;
    this.tvSelectAllDays = tvSelectAllDays;
    this.btnSave = btnSave;
    this.tvSnackBar = tvSnackBar;
    this.tvEnableVibrate = tvEnableVibrate;
    this.ivSnackBarIcon = ivSnackBarIcon;
    this.ivActionIcon = ivActionIcon;
    this.tvActionTitle = tvActionTitle;
    this.cvAction = cvAction;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater build layout params from
    // the parent and still return the inflated view. attachToParent then adds it by hand, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.set_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Public, so it also works on a view tree inflated elsewhere, as long as the root is a
   * LinearLayout holding all eighteen ids.
   */
  @NonNull
  public static SetReminderBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, so the exception
    // is reached only when a lookup returned null. If cb_vibrate and btn_save were both absent,
    // cb_vibrate is checked first and is the one named.
    missingId: {
      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.tp_reminder;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // another class fails here with ClassCastException instead of returning null.
      TimePicker tpReminder = ViewBindings.findChildViewById(rootView, id);
      if (tpReminder == null) {
        break missingId;
      }

      id = R.id.view_snack_bar_bg;
      View viewSnackBarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackBarBg == null) {
        break missingId;
      }

      id = R.id.cb_vibrate;
      CheckBox cbVibrate = ViewBindings.findChildViewById(rootView, id);
      if (cbVibrate == null) {
        break missingId;
      }

      id = R.id.cb_all_days;
      CheckBox cbAllDays = ViewBindings.findChildViewById(rootView, id);
      if (cbAllDays == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_select_action;
      TextView tvSelectAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAction == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_select_days;
      TextView tvSelectDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDays == null) {
        break missingId;
      }

      id = R.id.tv_select_all_days;
      TextView tvSelectAllDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllDays == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tv_snack_bar;
      TextView tvSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackBar == null) {
        break missingId;
      }

      id = R.id.tv_enable_vibrate;
      TextView tvEnableVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableVibrate == null) {
        break missingId;
      }

      id = R.id.iv_snack_bar_icon;
      ImageView ivSnackBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSnackBarIcon == null) {
        break missingId;
      }

      id = R.id.iv_action_icon;
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.cv_action;
      CardView cvAction = ViewBindings.findChildViewById(rootView, id);
      if (cvAction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new SetReminderBinding((LinearLayout) rootView, rvDays, tpReminder, viewSnackBarBg,
          cbVibrate, cbAllDays, tvHeader, tvSelectAction, tvSelectTime, tvSelectDays,
          tvSelectAllDays, btnSave, tvSnackBar, tvEnableVibrate, ivSnackBarIcon, ivActionIcon,
          tvActionTitle, cvAction, ivBack);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
