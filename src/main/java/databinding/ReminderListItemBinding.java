/*
 * Gives typed access to the seven id-bearing views of reminder_list_item: two icons, an enable
 * checkbox and four text views, under a LinearLayout root. Inflation and binding are split, so an
 * existing view can be wrapped with bind alone, while inflate creates the tree first and then
 * calls bind. bind throws on the first absent id, so every field of a built binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code reminder_list_item}: one field for each view of the layout
 * that has an id.
 */
public final class ReminderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared as CheckBox, so the tb_enable view must be a CheckBox or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CheckBox tbEnable;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvReminderTime;

  @NonNull
  public final TextView tvReminderAmPm;

  @NonNull
  public final TextView tvDaysSelected;

  private ReminderListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActionIcon,
      @NonNull ImageView ivMore, @NonNull CheckBox tbEnable, @NonNull TextView tvActionName,
      @NonNull TextView tvReminderTime, @NonNull TextView tvReminderAmPm,
      @NonNull TextView tvDaysSelected) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.ivMore = ivMore;
    this.tbEnable = tbEnable;
    this.tvActionName = tvActionName;
    this.tvReminderTime = tvReminderTime;
    this.tvReminderAmPm = tvReminderAmPm;
    this.tvDaysSelected = tvDaysSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the item is created detached and its own layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the View handed to bind is the item root. When attachToParent is true
    // the root is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.reminder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderListItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Seven lookups in fixed order share the exit below, and the first one that returns null ends
    // the block with id still set to it.
    missingId: {
      id = R.id.iv_action_icon;
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tb_enable;
      CheckBox tbEnable = ViewBindings.findChildViewById(rootView, id);
      if (tbEnable == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      id = R.id.tv_reminder_am_pm;
      TextView tvReminderAmPm = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderAmPm == null) {
        break missingId;
      }

      id = R.id.tv_days_selected;
      TextView tvDaysSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysSelected == null) {
        break missingId;
      }

      // Built only after all seven views are found. The root is cast to LinearLayout, so a
      // different root type throws here.
      return new ReminderListItemBinding((LinearLayout) rootView, ivActionIcon, ivMore, tbEnable,
          tvActionName, tvReminderTime, tvReminderAmPm, tvDaysSelected);
    }
    // A missing view is reported as a NullPointerException carrying the resource name. For
    // example, a layout that lacks tv_reminder_am_pm but has the five views before it yields a
    // message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
