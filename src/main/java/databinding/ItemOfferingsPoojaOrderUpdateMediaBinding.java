/*
 * Provides the thumbnail image and two count text views of one media item as fields. The inflate
 * methods create the tree and call bind, which finds the three views in order and throws a
 * NullPointerException naming the first one that is absent, so a returned binding always holds all
 * three.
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
 * View binding for the layout {@code offerings_pooja_status_order_update_media_item}: one field for
 * each view of the layout that has an id.
 */
public final class ItemOfferingsPoojaOrderUpdateMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvThumbCount;

  /**
   * The card_thumb_count id must sit on a TextView or a subclass; another view class there makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final TextView cardThumbCount;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private ItemOfferingsPoojaOrderUpdateMediaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvThumbCount,
      @NonNull TextView cardThumbCount) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvThumbCount = tvThumbCount;
    this.cardThumbCount = cardThumbCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsPoojaOrderUpdateMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferingsPoojaOrderUpdateMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here leaves attaching to the check below, while parent, if given, still decides the
    // root's layout params.
    View root = inflater.inflate(R.layout.offerings_pooja_status_order_update_media_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferingsPoojaOrderUpdateMediaBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Order matters only for the error: with tv_thumb_count and card_thumb_count both missing, the
    // message names tv_thumb_count.
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_thumb_count;
      TextView tvThumbCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbCount == null) {
        break missingId;
      }

      id = R.id.card_thumb_count;
      TextView cardThumbCount = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbCount == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ItemOfferingsPoojaOrderUpdateMediaBinding((LinearLayout) rootView, ivThumbnail,
          tvThumbCount, cardThumbCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
