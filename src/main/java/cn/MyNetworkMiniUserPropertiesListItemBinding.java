/*
 * Binds a list item made of one icon and three text views (count, name and separator ids) under a
 * LinearLayout root. The single-argument inflate supplies no parent. The three-argument one
 * inflates against the given parent, attaches manually when asked and then calls bind. bind is the
 * only path to the private constructor and calls it only after all four lookups return non-null
 * views, so every public field is set.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code my_network_mini_user_properties_list_item}: one field for each
 * view of the layout that has an id.
 */
public final class MyNetworkMiniUserPropertiesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserPropertyIcon;

  @NonNull
  public final TextView tvUserPropertyCount;

  @NonNull
  public final TextView tvUserPropertyName;

  @NonNull
  public final TextView tvSeparator;

  private MyNetworkMiniUserPropertiesListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserPropertyIcon, @NonNull TextView tvUserPropertyCount, @NonNull TextView tvUserPropertyName, @NonNull TextView tvSeparator) {
    this.rootView = rootView;
    this.ivUserPropertyIcon = ivUserPropertyIcon;
    this.tvUserPropertyCount = tvUserPropertyCount;
    this.tvUserPropertyName = tvUserPropertyName;
    this.tvSeparator = tvSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkMiniUserPropertiesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetworkMiniUserPropertiesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the item's own root. With true
    // the inflater would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.my_network_mini_user_properties_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkMiniUserPropertiesListItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookup order decides which id the error names: if both tv_user_property_count and
    // tv_separator are missing, the message reports tv_user_property_count, because the block is
    // left at the first null.
    missingId: {
      id = R.id.iv_user_property_icon;
      ImageView ivUserPropertyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPropertyIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_property_count;
      TextView tvUserPropertyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPropertyCount == null) {
        break missingId;
      }

      id = R.id.tv_user_property_name;
      TextView tvUserPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPropertyName == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      return new MyNetworkMiniUserPropertiesListItemBinding((LinearLayout) rootView, ivUserPropertyIcon, tvUserPropertyCount, tvUserPropertyName, tvSeparator);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
