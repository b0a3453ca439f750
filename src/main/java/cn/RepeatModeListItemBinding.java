package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code repeat_mode_list_item}: one field for each view of the layout
 * that has an id.
 */
public final class RepeatModeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View LayoutInflater;

  @NonNull
  public final ConstraintLayout View;

  @NonNull
  public final ConstraintLayout ViewGroup;

  private RepeatModeListItemBinding(@NonNull LinearLayout rootView, @NonNull View LayoutInflater,
      @NonNull ConstraintLayout View, @NonNull ConstraintLayout ViewGroup) {
    this.rootView = rootView;
    this.LayoutInflater = LayoutInflater;
    this.View = View;
    this.ViewGroup = ViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatModeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatModeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.repeat_mode_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatModeListItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_inflater;
      View LayoutInflater = ViewBindings.findChildViewById(rootView, id);
      if (LayoutInflater == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout View = ViewBindings.findChildViewById(rootView, id);
      if (View == null) {
        break missingId;
      }

      id = R.id.view_group;
      ConstraintLayout ViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (ViewGroup == null) {
        break missingId;
      }

      return new RepeatModeListItemBinding((LinearLayout) rootView, LayoutInflater, View, ViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
