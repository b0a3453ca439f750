/*
 * Binds the my_network_search_contact_list_item layout: a LinearLayout root whose children include
 * contact name and number texts, a profile image, a RecyclerView, a MaterialCardView with its text
 * and icon, and a further status text. inflate builds the tree and calls bind, which finds all
 * nine children by id, one after another, and passes them to the private constructor. Callers then
 * change these views through the public final fields. A layout lacking any of the ids yields no
 * binding: bind stops at the first one it cannot find and throws a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.fennevia.R;

/**
 * View binding for the layout {@code my_network_search_contact_list_item}: one field for each view
 * of the layout that has an id.
 */
public final class MyNetworkSearchContactListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView tvRegisteredContactsHeader;

  @NonNull
  public final RecyclerView rvMiniUserProperties;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final MaterialCardView cvShareCta;

  @NonNull
  public final TextView tvCtaText;

  @NonNull
  public final ImageView ivShareCtaIcon;

  @NonNull
  public final TextView tvUserNotJoined;

  /**
   * Private, so instances come only from bind, after each of the nine views has been found.
   */
  private MyNetworkSearchContactListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactName, @NonNull ImageView ivProfileImage, @NonNull TextView tvRegisteredContactsHeader, @NonNull RecyclerView rvMiniUserProperties, @NonNull TextView tvContactNumber, @NonNull MaterialCardView cvShareCta, @NonNull TextView tvCtaText, @NonNull ImageView ivShareCtaIcon, @NonNull TextView tvUserNotJoined) {
    this.rootView = rootView;
    this.tvContactName = tvContactName;
    this.ivProfileImage = ivProfileImage;
    this.tvRegisteredContactsHeader = tvRegisteredContactsHeader;
    this.rvMiniUserProperties = rvMiniUserProperties;
    this.tvContactNumber = tvContactNumber;
    this.cvShareCta = cvShareCta;
    this.tvCtaText = tvCtaText;
    this.ivShareCtaIcon = ivShareCtaIcon;
    this.tvUserNotJoined = tvUserNotJoined;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkSearchContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent and must be added to
    // a view tree by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetworkSearchContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs, while a
    // given parent still provides layout params. Adding the root afterwards makes attachToParent
    // work. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_network_search_contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkSearchContactListItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The order of the lookups decides which id is reported. For example, with tv_contact_number
    // and tv_user_not_joined both absent, the first four lookups pass, the block breaks at
    // tv_contact_number, and tv_user_not_joined is never looked up.
    missingId: {
      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_registered_contacts_header;
      TextView tvRegisteredContactsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredContactsHeader == null) {
        break missingId;
      }

      id = R.id.rv_mini_user_properties;
      RecyclerView rvMiniUserProperties = ViewBindings.findChildViewById(rootView, id);
      if (rvMiniUserProperties == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.cv_share_cta;
      MaterialCardView cvShareCta = ViewBindings.findChildViewById(rootView, id);
      if (cvShareCta == null) {
        break missingId;
      }

      id = R.id.tv_cta_text;
      TextView tvCtaText = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaText == null) {
        break missingId;
      }

      id = R.id.iv_share_cta_icon;
      ImageView ivShareCtaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCtaIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_not_joined;
      TextView tvUserNotJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNotJoined == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The cast needs the item root to be a LinearLayout,
      // or it throws ClassCastException.
      return new MyNetworkSearchContactListItemBinding((LinearLayout) rootView, tvContactName,
          ivProfileImage, tvRegisteredContactsHeader, rvMiniUserProperties, tvContactNumber, cvShareCta, tvCtaText, ivShareCtaIcon, tvUserNotJoined);
    }
    // getResourceName gives a name of the form package:id/entry, so the message reads like Missing
    // required view with ID: package:id/cv_share_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
