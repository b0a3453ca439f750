/*
 * Gives typed references to the views of the offerings_services_today_importance_item layout,
 * whose root is a LinearLayout. The class name does not follow the layout name, so inflate names
 * the layout explicitly. inflate inflates without attaching, adds the root to the parent on
 * request and calls bind. bind finds the seven children in a fixed order and throws
 * NullPointerException naming the first missing one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_services_today_importance_item}: one field for each
 * view of the layout that has an id.
 */
public final class TodayImportanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants by findChildViewById, so the card is a view inside the root
   * LinearLayout rather than the root itself.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvInfoTitle;

  private TodayImportanceBinding(@NonNull LinearLayout rootView, @NonNull CardView cardRoot,
      @NonNull ImageView ivImage, @NonNull ImageView ivInfoIcon, @NonNull TextView tvHeader,
      @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.ivImage = ivImage;
    this.ivInfoIcon = ivInfoIcon;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayImportanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayImportanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so layout params come from parent while adding waits for
    // attachToParent. Setting that flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.offerings_services_today_importance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayImportanceBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each failed lookup breaks out with id naming that view. The block ends in a return, so the
    // throw runs only after a break.
    missingId: {
      id = R.id.card_root;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_info_icon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // Cast after all seven lookups, so a wrong root type shows up as ClassCastException rather
      // than as a missing id.
      return new TodayImportanceBinding((LinearLayout) rootView, cardRoot, ivImage, ivInfoIcon,
          tvHeader, tvTitle, tvSubTitle, tvInfoTitle);
    }
    // Reports only the first missing id in lookup order: with tv_header and tv_info_title both
    // absent, tv_header is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
