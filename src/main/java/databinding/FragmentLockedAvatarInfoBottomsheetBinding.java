package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_locked_avatar_info_bottomsheet}: one field for each
 * view of the layout that has an id.
 */
public final class FragmentLockedAvatarInfoBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivAvatar;

  @NonNull
  public final View ivAvatarBg;

  @NonNull
  public final View ivClose;

  @NonNull
  public final View ivHeadphoneIcon;

  @NonNull
  public final View mcvPaymentCta;

  @NonNull
  public final View pb;

  @NonNull
  public final View shine;

  @NonNull
  public final View shine2;

  @NonNull
  public final View tvCta;

  @NonNull
  public final View tvMahima;

  @NonNull
  public final View tvStats;

  @NonNull
  public final View tvSubtitle;

  @NonNull
  public final View tvTitle;

  public FragmentLockedAvatarInfoBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivAvatar, @NonNull View ivAvatarBg, @NonNull View ivClose,
      @NonNull View ivHeadphoneIcon, @NonNull View mcvPaymentCta, @NonNull View pb,
      @NonNull View shine, @NonNull View shine2, @NonNull View tvCta, @NonNull View tvMahima,
      @NonNull View tvStats, @NonNull View tvSubtitle, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivClose = ivClose;
    this.ivHeadphoneIcon = ivHeadphoneIcon;
    this.mcvPaymentCta = mcvPaymentCta;
    this.pb = pb;
    this.shine = shine;
    this.shine2 = shine2;
    this.tvCta = tvCta;
    this.tvMahima = tvMahima;
    this.tvStats = tvStats;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockedAvatarInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockedAvatarInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_locked_avatar_info_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockedAvatarInfoBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      View ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      View ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_headphone_icon;
      View ivHeadphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadphoneIcon == null) {
        break missingId;
      }

      id = R.id.mcv_payment_cta;
      View mcvPaymentCta = ViewBindings.findChildViewById(rootView, id);
      if (mcvPaymentCta == null) {
        break missingId;
      }

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.shine;
      View shine = ViewBindings.findChildViewById(rootView, id);
      if (shine == null) {
        break missingId;
      }

      id = R.id.shine2;
      View shine2 = ViewBindings.findChildViewById(rootView, id);
      if (shine2 == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      View tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_mahima;
      View tvMahima = ViewBindings.findChildViewById(rootView, id);
      if (tvMahima == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      View tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      View tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentLockedAvatarInfoBottomsheetBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarBg, ivClose, ivHeadphoneIcon, mcvPaymentCta, pb, shine, shine2, tvCta, tvMahima,
          tvStats, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
