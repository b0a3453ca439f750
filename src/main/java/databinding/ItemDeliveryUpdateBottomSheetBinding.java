/*
 * Gives typed access to the seven id-bearing views of the item_delivery_update_bottom_sheet layout
 * beside its root LinearLayout, inflating the layout or binding one already inflated. bind looks
 * them up by id in a fixed order and constructs the binding only when every one is found; the
 * first missing view stops the search and is reported in a NullPointerException by its resource
 * name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_delivery_update_bottom_sheet}: one field for each view of
 * the layout that has an id.
 */
public final class ItemDeliveryUpdateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final FrameLayout flShipmentDetails;

  /**
   * Typed only as View and named view, so callers cast it before using anything type-specific.
   */
  @NonNull
  public final View view;

  /**
   * Private; only bind calls it, with all seven views already found.
   */
  private ItemDeliveryUpdateBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTimeIcon, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTimeText,
      @NonNull FrameLayout flShipmentDetails, @NonNull View view) {
    this.rootView = rootView;
    this.ivTimeIcon = ivTimeIcon;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTimeText = tvTimeText;
    this.flShipmentDetails = flShipmentDetails;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryUpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so root stays the layout's top view; a given parent only supplies
    // layout params, and addView below attaches it, needing a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_update_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryUpdateBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A failed lookup breaks out of this block to the throw with id still set; if tv_title and
    // view were both absent, the error would name tv_title, which is checked first.
    missingId: {
      id = R.id.iv_time_icon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      // This id is spelled tvDate, unlike the snake_case ids around it, so a rename in the layout
      // must match here.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.fl_shipment_details;
      FrameLayout flShipmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (flShipmentDetails == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemDeliveryUpdateBottomSheetBinding((LinearLayout) rootView, ivTimeIcon, tvDate,
          tvTitle, tvSubtitle, tvTimeText, flShipmentDetails, view);
    }
    // Gives the package:type/entry name of the failed id, for example ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
