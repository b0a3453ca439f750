/*
 * Wraps one inflated layout and keeps direct references to a progress bar, two buttons and two
 * text views, so callers don't have to look them up again. Both inflate methods end in bind. bind
 * finds each view below the root in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first view it could not find. bind is therefore the
 * only way an instance is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code social_login_bottom_sheet}: one field for each view of the
 * layout that has an id.
 */
public final class SocialLoginBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor, like every view field here, and never null once bind has
   * returned, because bind rejects any null lookup before constructing.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final Button btnFacebookLogin;

  @NonNull
  public final Button btnGmailLogin;

  @NonNull
  public final TextView tvTAndC;

  @NonNull
  public final TextView tvPrivacy;

  private SocialLoginBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressView, @NonNull Button btnFacebookLogin,
      @NonNull Button btnGmailLogin, @NonNull TextView tvTAndC, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGmailLogin = btnGmailLogin;
    this.tvTAndC = tvTAndC;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent only lends
    // its layout parameters here, and the view is added by hand below, so root stays the layout's
    // own root rather than the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.social_login_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLoginBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.btn_facebook_login;
      Button btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btn_gmail_login;
      Button btnGmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGmailLogin == null) {
        break missingId;
      }

      id = R.id.tv_tand_c;
      TextView tvTAndC = ViewBindings.findChildViewById(rootView, id);
      if (tvTAndC == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The root itself is cast to
      // LinearLayout, so a root of another class throws ClassCastException.
      return new SocialLoginBottomSheetBinding((LinearLayout) rootView, progressView,
          btnFacebookLogin, btnGmailLogin, tvTAndC, tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
