/*
 * Wraps the navagrah_header layout in an object that holds direct references to six of its child
 * views. An inflate overload creates the view tree and hands its root to bind, which looks up each
 * child by id and either returns a binding holding all six or throws. The root must be a
 * LinearLayout. Beyond these final references the binding keeps no state, so it stays valid as
 * long as the inflated views do.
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
 * View binding for the layout {@code navagrah_header}: one field for each view of the layout that
 * has an id.
 */
public final class NavagrahHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView calenderIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final View edit;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private NavagrahHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull TextView title, @NonNull TextView description, @NonNull ImageView calenderIcon,
      @NonNull TextView date, @NonNull View edit) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.title = title;
    this.description = description;
    this.calenderIcon = calenderIcon;
    this.date = date;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavagrahHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavagrahHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.navagrah_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavagrahHeaderBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups run in field order, and the first failure ends the block, so when several views are
    // absent only the earliest is reported. For example, with both title and date missing, the
    // error names title.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.calender_icon;
      ImageView calenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (calenderIcon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit;
      View edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all lookups succeed.
      return new NavagrahHeaderBinding((LinearLayout) rootView, backgroundImage, title, description,
          calenderIcon, date, edit);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
