/*
 * Binds ten views with ids from the prasad dispatch status item: three ripple views, a dotted
 * line, a status icon, a frame, two text views and a checkbox. bind searches the given root for
 * each in turn and throws NullPointerException with the resource name of the first one missing.
 * Only when all ten are found does it build the instance around the root cast to LinearLayout.
 * inflate creates the tree from the layout and defers to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_pooja_status_order_prasad_details_item}: one field
 * for each view of the layout that has an id.
 */
public final class PrasadDispatchStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods, and any view class with this
   * id satisfies bind.
   */
  @NonNull
  public final View ripple1;

  @NonNull
  public final View ripple2;

  @NonNull
  public final View ripple3;

  /**
   * A ConstraintLayout below the LinearLayout root; bind finds it by id like any other descendant.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final FrameLayout frameBlink;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView description;

  @NonNull
  public final CheckBox checkMark;

  /**
   * Only bind calls this, so each argument has already passed a null check.
   */
  private PrasadDispatchStatusBinding(@NonNull LinearLayout rootView, @NonNull View ripple1,
      @NonNull View ripple2, @NonNull View ripple3, @NonNull ConstraintLayout constraintRoot,
      @NonNull View dottedLine, @NonNull ImageView statusIcon, @NonNull FrameLayout frameBlink,
      @NonNull TextView header, @NonNull TextView description, @NonNull CheckBox checkMark) {
    this.rootView = rootView;
    this.ripple1 = ripple1;
    this.ripple2 = ripple2;
    this.ripple3 = ripple3;
    this.constraintRoot = constraintRoot;
    this.dottedLine = dottedLine;
    this.statusIcon = statusIcon;
    this.frameBlink = frameBlink;
    this.header = header;
    this.description = description;
    this.checkMark = checkMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrasadDispatchStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrasadDispatchStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is handled separately below, so the binding is made from the same root either way.
    View root = inflater.inflate(R.layout.offerings_pooja_status_order_prasad_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrasadDispatchStatusBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The ten lookups run in field order. For example, if frame_blink and check_mark were both
    // missing, frame_blink is reported because its lookup comes first.
    missingId: {
      id = R.id.ripple1;
      View ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      id = R.id.ripple2;
      View ripple2 = ViewBindings.findChildViewById(rootView, id);
      if (ripple2 == null) {
        break missingId;
      }

      id = R.id.ripple3;
      View ripple3 = ViewBindings.findChildViewById(rootView, id);
      if (ripple3 == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.dotted_line;
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.frame_blink;
      FrameLayout frameBlink = ViewBindings.findChildViewById(rootView, id);
      if (frameBlink == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.check_mark;
      // A view with this id that is not a CheckBox fails the inferred cast with ClassCastException
      // rather than giving a null result.
      CheckBox checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      return new PrasadDispatchStatusBinding((LinearLayout) rootView, ripple1, ripple2, ripple3,
          constraintRoot, dottedLine, statusIcon, frameBlink, header, description, checkMark);
    }
    // Converts the id left by the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
