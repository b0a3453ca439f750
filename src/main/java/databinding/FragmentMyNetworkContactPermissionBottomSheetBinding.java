/*
 * Binds fragment_my_network_contact_permission_bottom_sheet to a button, two text views and an
 * image. bind resolves btn_okay, tv_title, tv_subtitle and iv_image in that order and builds the
 * binding only when all four exist. The first absent view ends the search and is named in a
 * NullPointerException. Both inflate overloads lead to bind.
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
 * View binding for the layout {@code fragment_my_network_contact_permission_bottom_sheet}: one
 * field for each view of the layout that has an id.
 */
public final class FragmentMyNetworkContactPermissionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so a layout missing it fails before any text view is checked.
   */
  @NonNull
  public final Button btnOkay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ImageView ivImage;

  private FragmentMyNetworkContactPermissionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOkay, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNetworkContactPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNetworkContactPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. A given parent only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_my_network_contact_permission_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNetworkContactPermissionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The break target for every failed lookup; leaving the block this way leads to the throw.
    missingId: {
      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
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

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMyNetworkContactPermissionBottomSheetBinding((LinearLayout) rootView,
          btnOkay, tvTitle, tvSubtitle, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
