/*
 * Binds the two ImageViews and the TextView of the layout_rv_item_avatar_collection layout to
 * final fields under a LinearLayout root. The layout resource carries a layout_ prefix that the
 * class name lacks. inflate passes the inflated root to bind. bind looks up iv_image, iv_image_bg
 * and tv_title in turn and builds the binding only when all three are found.
 */
package cn;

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
 * View binding for the layout {@code layout_rv_item_avatar_collection}: one field for each view of
 * the layout that has an id.
 */
public final class RvItemAvatarCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageBg;

  @NonNull
  public final TextView tvTitle;

  private RvItemAvatarCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageBg = ivImageBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form with no parent inflates the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that the item's own root is returned; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_rv_item_avatar_collection, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAvatarCollectionBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The two image lookups come first. A layout missing iv_image_bg breaks with that id set, and
    // tv_title is never searched.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_bg;
      ImageView ivImageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RvItemAvatarCollectionBinding((LinearLayout) rootView, ivImage, ivImageBg, tvTitle);
    }
    // Reached only after a break, so id holds the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
