/*
 * Holds the views of the reminder list screen, whose root is a MotionLayout: the new-reminder
 * button, a ViewStub for the offline state, a progress bar, the reminders RecyclerView and an
 * empty-list message. Both inflate overloads end in bind, which looks up each view by id in a
 * fixed order and throws at the first one missing, so an instance built by bind never has a null
 * field. The constructor is public, so code can also build an instance from views it already
 * holds, with no lookup at all.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding for the layout {@code fragment_reminder_list}: one field for each view of the layout
 * that has an id.
 */
public final class FragmentReminderListBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnNewReminder;

  /**
   * Holds the stub itself; once the stub is inflated it removes itself from its parent, so this
   * reference then points at a detached view and the inflated layout has to be taken from the
   * value inflate() returns.
   */
  @NonNull
  public final ViewStub noInternetStateLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvReminders;

  @NonNull
  public final TextView tvNoReminders;

  public FragmentReminderListBinding(@NonNull MotionLayout rootView,
      @NonNull ExtendedFloatingActionButton btnNewReminder, @NonNull ViewStub noInternetStateLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvReminders,
      @NonNull TextView tvNoReminders) {
    this.rootView = rootView;
    this.btnNewReminder = btnNewReminder;
    this.noInternetStateLayout = noInternetStateLayout;
    this.progressBar = progressBar;
    this.rvReminders = rvReminders;
    this.tvNoReminders = tvNoReminders;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params; it is attached afterwards by
    // addView when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_new_reminder;
      ExtendedFloatingActionButton btnNewReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnNewReminder == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      // The stub is looked up like any other view, so bind has to run before the stub is inflated
      // and leaves the tree.
      ViewStub noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_reminders;
      RecyclerView rvReminders = ViewBindings.findChildViewById(rootView, id);
      if (rvReminders == null) {
        break missingId;
      }

      id = R.id.tv_no_reminders;
      TextView tvNoReminders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReminders == null) {
        break missingId;
      }

      // The root is cast to MotionLayout; a tree with a different root type throws
      // ClassCastException here even though all five children were found.
      return new FragmentReminderListBinding((MotionLayout) rootView, btnNewReminder,
          noInternetStateLayout, progressBar, rvReminders, tvNoReminders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
