/*
 * Builds a typed handle on the views of the user-info bottom-sheet layout. Either inflate overload
 * creates the view tree from R.layout.fragment_my_network_user_info_bottom_sheet and hands it to
 * bind. bind looks up seven child views by id in a fixed order and constructs the binding only
 * once every lookup has succeeded. The first lookup that finds nothing stops the search and raises
 * a NullPointerException naming that id, so a caller never receives a binding with a null field.
 * The view references are final and never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_my_network_user_info_bottom_sheet}: one field for
 * each view of the layout that has an id.
 */
public final class FragmentMyNetworkUserInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout llDoj;

  @NonNull
  public final ImageView ivDoj;

  @NonNull
  public final TextView tvDoj;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvUserProperties;

  /**
   * Private so that bind is the only way to build one; the arguments are positional, so adding a
   * view means changing the parameter list, the fields and the call in bind together.
   */
  private FragmentMyNetworkUserInfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfileImage, @NonNull TextView tvUserName, @NonNull LinearLayout llDoj,
      @NonNull ImageView ivDoj, @NonNull TextView tvDoj, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvUserProperties) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.tvUserName = tvUserName;
    this.llDoj = llDoj;
    this.ivDoj = ivDoj;
    this.tvDoj = tvDoj;
    this.ivClose = ivClose;
    this.rvUserProperties = rvUserProperties;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNetworkUserInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNetworkUserInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can still derive the root's
    // layout params from the parent's type, while attaching is left to the step just below.
    View root = inflater.inflate(R.layout.fragment_my_network_user_info_bottom_sheet, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNetworkUserInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break out of this labeled block skips the return and lands on the error lines after it, so
    // reaching them means exactly one lookup failed.
    missingId: {
      id = R.id.iv_profile_image;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself;
      // the generic result is cast at this assignment, so a view with this id that is not an
      // ImageView throws ClassCastException here instead of the missing-view error.
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.ll_doj;
      LinearLayout llDoj = ViewBindings.findChildViewById(rootView, id);
      if (llDoj == null) {
        break missingId;
      }

      id = R.id.iv_doj;
      ImageView ivDoj = ViewBindings.findChildViewById(rootView, id);
      if (ivDoj == null) {
        break missingId;
      }

      id = R.id.tv_doj;
      TextView tvDoj = ViewBindings.findChildViewById(rootView, id);
      if (tvDoj == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_user_properties;
      RecyclerView rvUserProperties = ViewBindings.findChildViewById(rootView, id);
      if (rvUserProperties == null) {
        break missingId;
      }

      return new FragmentMyNetworkUserInfoBottomSheetBinding((LinearLayout) rootView,
          ivProfileImage, tvUserName, llDoj, ivDoj, tvDoj, ivClose, rvUserProperties);
    }
    // getResourceName turns the numeric id into its full name; for example, a failure at the
    // second lookup gives a message ending in "id/tv_user_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
