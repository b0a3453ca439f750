/*
 * Binds the prayer preview bottom sheet's five views with ids: edit and okay buttons, a cancel
 * icon, a description text and a prayer image. bind looks each one up under the given root and
 * throws on the first missing id. If all are present it builds the instance, whose getRoot returns
 * the root as a LinearLayout. Both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code prayer_preview_bottom_sheet}: one field for each view of the
 * layout that has an id.
 */
public final class PrayerPreviewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivPrayerImage;

  /**
   * Reached only from bind, which guarantees that no argument is null.
   */
  private PrayerPreviewBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnOkay, @NonNull ImageView ivCancel, @NonNull TextView tvDesc,
      @NonNull ImageView ivPrayerImage) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnOkay = btnOkay;
    this.ivCancel = ivCancel;
    this.tvDesc = tvDesc;
    this.ivPrayerImage = ivPrayerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerPreviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the result stands alone until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerPreviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A true attachToParent is honoured by
    // addView instead, and then parent must not be null.
    View root = inflater.inflate(R.layout.prayer_preview_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerPreviewBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookup order is edit, okay, cancel, description, image; only the first missing id is ever
    // reported.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.iv_prayer_image;
      ImageView ivPrayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayerImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PrayerPreviewBottomSheetBinding((LinearLayout) rootView, btnEdit, btnOkay,
          ivCancel, tvDesc, ivPrayerImage);
    }
    // The failed lookup's id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
