/*
 * Wraps the menu_login layout, a LinearLayout root, giving typed access to seven children: a logo,
 * two FrameLayouts, an edit icon and three TextViews. inflate hands the new view tree to bind,
 * which looks up the seven ids in a fixed order and calls the private constructor only when all
 * are found. A missing id ends bind with a NullPointerException that names it.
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
 * View binding for the layout {@code menu_login}: one field for each view of the layout that has an
 * id.
 */
public final class MenuLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tcLogo;

  @NonNull
  public final FrameLayout openLogIn;

  @NonNull
  public final FrameLayout logInProfile;

  @NonNull
  public final ImageView editIcon;

  /**
   * Typed as TextView, not Button, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView logInCta;

  @NonNull
  public final TextView logInSubtitle;

  /**
   * The three trailing TextView parameters share one type, so their order must match the call in
   * bind; a swap would compile and bind the wrong views.
   */
  private MenuLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView tcLogo, @NonNull FrameLayout openLogIn, @NonNull FrameLayout logInProfile, @NonNull ImageView editIcon, @NonNull TextView loginButton, @NonNull TextView logInCta, @NonNull TextView logInSubtitle) {
    this.rootView = rootView;
    this.tcLogo = tcLogo;
    this.openLogIn = openLogIn;
    this.logInProfile = logInProfile;
    this.editIcon = editIcon;
    this.loginButton = loginButton;
    this.logInCta = logInCta;
    this.logInSubtitle = logInSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here; the root stays detached until the step below.
    View root = inflater.inflate(R.layout.menu_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLoginBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // If several views are missing, only the first one in this order is named; with tc_logo and
      // log_in_cta both absent, the error names tc_logo.
      id = R.id.tc_logo;
      ImageView tcLogo = ViewBindings.findChildViewById(rootView, id);
      if (tcLogo == null) {
        break missingId;
      }

      id = R.id.open_log_in;
      FrameLayout openLogIn = ViewBindings.findChildViewById(rootView, id);
      if (openLogIn == null) {
        break missingId;
      }

      id = R.id.log_in_profile;
      FrameLayout logInProfile = ViewBindings.findChildViewById(rootView, id);
      if (logInProfile == null) {
        break missingId;
      }

      // MenuLoggedInBinding also looks up R.id.edit_icon, but each search only covers its own
      // rootView, so the two layouts sharing the id do not clash.
      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.log_in_cta;
      TextView logInCta = ViewBindings.findChildViewById(rootView, id);
      if (logInCta == null) {
        break missingId;
      }

      id = R.id.log_in_subtitle;
      TextView logInSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (logInSubtitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new MenuLoginBinding((LinearLayout) rootView, tcLogo, openLogIn, logInProfile, editIcon, loginButton, logInCta, logInSubtitle);
    }
    // Reached only by a break, so id holds the failed lookup's id, given in the message as its
    // full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
