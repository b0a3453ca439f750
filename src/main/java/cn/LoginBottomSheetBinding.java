/*
 * Binds the login_bottom_sheet layout: two buttons, a title and subtitle, and two images. Both
 * inflate overloads inflate the layout and delegate to bind. bind resolves the six ids in a fixed
 * order and throws a NullPointerException naming the first one absent. Once built, the final
 * fields point at the views of this one inflated tree; inflating again yields a separate binding
 * with separate views.
 */
package cn;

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
 * View binding for the layout {@code login_bottom_sheet}: one field for each view of the layout
 * that has an id.
 */
public final class LoginBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTcLogin;

  @NonNull
  public final Button btnOtpLogin;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icTopLogo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Arguments are positional and come in same-typed pairs (two Buttons, two TextViews, two
   * ImageViews), so swapping a pair in the call from bind compiles and silently exchanges the
   * fields.
   */
  private LoginBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnTcLogin,
      @NonNull Button btnOtpLogin, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull ImageView icTopLogo, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnTcLogin = btnTcLogin;
    this.btnOtpLogin = btnOtpLogin;
    this.title = title;
    this.subtitle = subtitle;
    this.icTopLogo = icTopLogo;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent's layout params;
    // attachToParent true requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.login_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Every break jumps past the constructor call to the throw below, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.btn_tc_login;
      Button btnTcLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnTcLogin == null) {
        break missingId;
      }

      id = R.id.btn_otp_login;
      Button btnOtpLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpLogin == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the generic ids title and subtitle
      // resolve to this layout's views even if the same ids exist elsewhere on screen.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.ic_top_logo;
      ImageView icTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (icTopLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LoginBottomSheetBinding((LinearLayout) rootView, btnTcLogin, btnOtpLogin, title,
          subtitle, icTopLogo, ivClose);
    }
    // The full resource name, of the form package:id/entry, identifies which of the six ids was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
