/*
 * Wraps the menu_logged_in layout, a LinearLayout root, exposing nineteen of its children as typed
 * fields: profile views, an items container, and three cards for attendance, earnings and profile,
 * each a FrameLayout with an ImageView and a subtitle and title TextView. inflate passes the new
 * view tree to bind, which looks each child up in a fixed order and calls the private constructor
 * only after all nineteen are found. If any lookup fails, bind stops there and throws a
 * NullPointerException naming that id, so a partly filled binding never exists.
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
 * View binding for the layout {@code menu_logged_in}: one field for each view of the layout that has an
 * id.
 */
public final class MenuLoggedInBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout profileLayout;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final ImageView editIcon;

  /**
   * A LinearLayout; the three cards' frames are looked up directly under rootView, so bind does
   * not depend on whether they sit inside this container.
   */
  @NonNull
  public final LinearLayout itemsContainer;

  /**
   * Start of the first of three groups built the same way, attendance, earnings and profile, each
   * with a frame, an image (image1, image2, image3) and a subtitle and title text.
   */
  @NonNull
  public final FrameLayout frameAttendance;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView attendanceSubtitle;

  @NonNull
  public final TextView attendanceTitle;

  @NonNull
  public final FrameLayout frameEarnings;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView earningsSubtitle;

  @NonNull
  public final TextView earningsTitle;

  @NonNull
  public final FrameLayout frameProfile;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView profileSubtitle;

  @NonNull
  public final TextView profileTitle;

  /**
   * Every argument is positional and many share a type, for example ten TextViews, so swapping two
   * of them in the call from bind still compiles but binds the wrong views; the order here must
   * match the order in that call.
   */
  private MenuLoggedInBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout profileLayout, @NonNull ImageView ivEditProfile, @NonNull TextView profileStatus, @NonNull TextView userName, @NonNull ImageView profilePic, @NonNull ImageView editIcon, @NonNull LinearLayout itemsContainer, @NonNull FrameLayout frameAttendance, @NonNull ImageView image1, @NonNull TextView attendanceSubtitle, @NonNull TextView attendanceTitle, @NonNull FrameLayout frameEarnings, @NonNull ImageView image2, @NonNull TextView earningsSubtitle, @NonNull TextView earningsTitle, @NonNull FrameLayout frameProfile, @NonNull ImageView image3, @NonNull TextView profileSubtitle, @NonNull TextView profileTitle) {
    this.rootView = rootView;
    this.profileLayout = profileLayout;
    this.ivEditProfile = ivEditProfile;
    this.profileStatus = profileStatus;
    this.userName = userName;
    this.profilePic = profilePic;
    this.editIcon = editIcon;
    this.itemsContainer = itemsContainer;
    this.frameAttendance = frameAttendance;
    this.image1 = image1;
    this.attendanceSubtitle = attendanceSubtitle;
    this.attendanceTitle = attendanceTitle;
    this.frameEarnings = frameEarnings;
    this.image2 = image2;
    this.earningsSubtitle = earningsSubtitle;
    this.earningsTitle = earningsTitle;
    this.frameProfile = frameProfile;
    this.image3 = image3;
    this.profileSubtitle = profileSubtitle;
    this.profileTitle = profileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root layout params from it, while attachToRoot false keeps the tree
    // detached until the step below.
    View root = inflater.inflate(R.layout.menu_logged_in, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLoggedInBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Each step first sets id, then searches, so when a search fails, id already names the view
      // that was not found.
      id = R.id.profile_layout;
      FrameLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.iv_edit_profile;
      ImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.profile_status;
      TextView profileStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.items_container;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.frame_attendance;
      FrameLayout frameAttendance = ViewBindings.findChildViewById(rootView, id);
      if (frameAttendance == null) {
        break missingId;
      }

      // With profile_status and image1 both missing, the break at profile_status means image1 is
      // never searched, and the message names profile_status.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.attendance_subtitle;
      TextView attendanceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSubtitle == null) {
        break missingId;
      }

      id = R.id.attendance_title;
      TextView attendanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (attendanceTitle == null) {
        break missingId;
      }

      id = R.id.frame_earnings;
      FrameLayout frameEarnings = ViewBindings.findChildViewById(rootView, id);
      if (frameEarnings == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.earnings_subtitle;
      TextView earningsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (earningsSubtitle == null) {
        break missingId;
      }

      id = R.id.earnings_title;
      TextView earningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (earningsTitle == null) {
        break missingId;
      }

      id = R.id.frame_profile;
      FrameLayout frameProfile = ViewBindings.findChildViewById(rootView, id);
      if (frameProfile == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.profile_subtitle;
      TextView profileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSubtitle == null) {
        break missingId;
      }

      id = R.id.profile_title;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new MenuLoggedInBinding((LinearLayout) rootView, profileLayout, ivEditProfile, profileStatus, userName, profilePic, editIcon, itemsContainer, frameAttendance, image1, attendanceSubtitle, attendanceTitle, frameEarnings, image2, earningsSubtitle, earningsTitle, frameProfile, image3, profileSubtitle, profileTitle);
    }
    // Reached only by a break; getResourceName turns id into a full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
