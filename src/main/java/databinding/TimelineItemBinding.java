/*
 * Binds the timeline_item layout to typed fields: a LinearLayout root with three TextViews and
 * three ImageViews below it. Either inflate overload goes through bind. bind checks the six ids in
 * declaration order and throws a NullPointerException naming the first one missing, so no field of
 * a returned binding is null.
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
 * View binding for the layout {@code timeline_item}: one field for each view of the layout that has
 * an id.
 */
public final class TimelineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView backgroundImage;

  private TimelineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView startTime,
      @NonNull TextView endTime, @NonNull TextView text, @NonNull ImageView icon,
      @NonNull ImageView chevron, @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.startTime = startTime;
    this.endTime = endTime;
    this.text = text;
    this.icon = icon;
    this.chevron = chevron;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent and no attach, so the root's layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflate detached so that root is the item's own view, then add it by hand only when asked;
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.start_time;
      // findChildViewById is generic, so each assignment casts: a view with this id that is not a
      // TextView raises ClassCastException here rather than yielding null.
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast needs the passed view to be a LinearLayout, otherwise a
      // ClassCastException follows.
      return new TimelineItemBinding((LinearLayout) rootView, startTime, endTime, text, icon,
          chevron, backgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
