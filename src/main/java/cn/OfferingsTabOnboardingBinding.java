/*
 * Binds the offerings_tab_onboarding tree, keeping its LinearLayout root plus a ProgressBar, a
 * Button, three ImageViews and two TextViews. inflate creates the tree detached, attaches it to
 * parent only on request, and passes it to bind. bind resolves the seven ids in order and throws a
 * NullPointerException naming the first absent one, so a returned binding has no null fields.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_tab_onboarding}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsTabOnboardingBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot. Its type holds only because bind casts the root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ProgressBar is stored as-is; its visibility and progress are left entirely to the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button btnOfferNow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Called only from bind after all seven lookups return non-null. The parameter order matches the
   * fields, and changes to the layout must update both bind and this signature.
   */
  private OfferingsTabOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull Button btnOfferNow, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.btnOfferNow = btnOfferNow;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.ivAppIcon = ivAppIcon;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root comes back detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static OfferingsTabOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsTabOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated view. The addView below then
    // attaches it only when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.offerings_tab_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsTabOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A labelled block: a break skips the return and reaches the error path, with id holding the
    // failed lookup.
    missingId: {
      // The lookup order decides which id is reported. With progress_bar and iv_close both absent,
      // the message names progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btn_offer_now;
      Button btnOfferNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOfferNow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // This is the seventh and last lookup: if only iv_background is absent, the six before it
      // succeed and the message names iv_background.
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new OfferingsTabOnboardingBinding((LinearLayout) rootView, progressBar, btnOfferNow,
          ivClose, tvTitle, tvSubTitle, ivAppIcon, ivBackground);
    }
    // Only the labelled break reaches this point; getResourceName makes the id readable in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
