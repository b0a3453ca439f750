/*
 * Binds the radio button, icon and label of the repeat_mode_list_item layout to final fields under
 * its LinearLayout root. The inflate overloads inflate the layout detached and attach it by hand
 * only if asked. They then call bind, which finds radio_button, iv_icon and tv_mode in that order.
 * bind throws NullPointerException naming the first view that is missing.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.RadioButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code repeat_mode_list_item}: one field for each
 * view of the layout that has an id.
 */
public final class RepeatModeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMode;

  private RepeatModeListItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton, @NonNull ImageView ivIcon, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.ivIcon = ivIcon;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatModeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root is returned without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatModeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because a true flag would make
    // the inflater return the parent rather than the item's root.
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
    // Example: a layout lacking iv_icon gets past radio_button, then breaks with id equal to
    // R.id.iv_icon, and tv_mode is skipped.
    missingId: {
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      return new RepeatModeListItemBinding((LinearLayout) rootView, radioButton, ivIcon, tvMode);
    }
    // The id is resolved with rootView's own resources to give the message a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
