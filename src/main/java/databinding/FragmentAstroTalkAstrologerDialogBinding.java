/*
 * Gives typed access to the views of the inflated fragment_astro_talk_astrologer_dialog layout.
 * The inflate methods build the view tree and pass its root to bind. bind finds twelve views by
 * id, then wraps them and the root LinearLayout in a new instance. If any view is absent, bind
 * throws a NullPointerException naming the first missing one instead of returning a partial
 * binding.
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
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_astro_talk_astrologer_dialog}: one field for each
 * view of the layout that has an id.
 */
public final class FragmentAstroTalkAstrologerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivAgent;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvBaseCharge;

  @NonNull
  public final TextView tvChargeInfo;

  @NonNull
  public final TextView tvDiscountedInfo;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivCallMedia;

  @NonNull
  public final LottieAnimationView lottieCallMedia;

  /**
   * Only bind calls this private constructor, and it passes views already checked for null. That
   * is why every public field can be marked non-null and read without a check.
   */
  private FragmentAstroTalkAstrologerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull ImageView ivAgent, @NonNull ImageView ivUser,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvCharge,
      @NonNull TextView tvBaseCharge, @NonNull TextView tvChargeInfo,
      @NonNull TextView tvDiscountedInfo, @NonNull ImageView ivDot, @NonNull ImageView ivCallMedia,
      @NonNull LottieAnimationView lottieCallMedia) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivAgent = ivAgent;
    this.ivUser = ivUser;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvCharge = tvCharge;
    this.tvBaseCharge = tvBaseCharge;
    this.tvChargeInfo = tvChargeInfo;
    this.tvDiscountedInfo = tvDiscountedInfo;
    this.ivDot = ivDot;
    this.ivCallMedia = ivCallMedia;
    this.lottieCallMedia = lottieCallMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstroTalkAstrologerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstroTalkAstrologerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false and then added explicitly. Passing the
    // parent still lets the inflater use it for the root's layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_astro_talk_astrologer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstroTalkAstrologerDialogBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so a break carries the id of the view that was
    // not found. For example, if iv_user is absent, the first two lookups succeed and the third
    // breaks. The exception then names iv_user, whatever the state of the later views.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_agent;
      ImageView ivAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivAgent == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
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

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_base_charge;
      TextView tvBaseCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseCharge == null) {
        break missingId;
      }

      id = R.id.tv_charge_info;
      TextView tvChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeInfo == null) {
        break missingId;
      }

      id = R.id.tv_discounted_info;
      TextView tvDiscountedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedInfo == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_call_media;
      ImageView ivCallMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivCallMedia == null) {
        break missingId;
      }

      id = R.id.lottie_call_media;
      // The found view is cast to the declared type here. A view with this id that is not a
      // LottieAnimationView would throw ClassCastException rather than take the missing-view path.
      LottieAnimationView lottieCallMedia = ViewBindings.findChildViewById(rootView, id);
      if (lottieCallMedia == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here after
      // all twelve lookups succeed.
      return new FragmentAstroTalkAstrologerDialogBinding((LinearLayout) rootView, btnOk, ivAgent,
          ivUser, tvTitle, tvSubtitle, tvCharge, tvBaseCharge, tvChargeInfo, tvDiscountedInfo,
          ivDot, ivCallMedia, lottieCallMedia);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
