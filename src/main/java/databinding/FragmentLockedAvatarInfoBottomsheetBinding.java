/*
 * Looks up thirteen child views of the fragment_locked_avatar_info_bottomsheet layout by id and
 * keeps them in final fields next to the ConstraintLayout root. inflate never lets the inflater
 * attach the root: it adds the root to the parent itself when asked, then calls bind. bind looks
 * each view up in a fixed order, stops at the first one missing and throws a NullPointerException
 * that names that resource, so an instance built by bind has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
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
  /**
   * Private and returned by getRoot as a ConstraintLayout, because bind casts the view it is given
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  /**
   * Declared as a plain View, so ImageView methods need a cast; the same holds for mcvPaymentCta
   * and both shine fields.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final ImageView ivHeadphoneIcon;

  @NonNull
  public final View mcvPaymentCta;

  @NonNull
  public final View pb;

  @NonNull
  public final View shine;

  @NonNull
  public final View shine2;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvMahima;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given, with no lookup or null check; bind is the path that
   * confirms each view exists.
   */
  public FragmentLockedAvatarInfoBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarBg, @NonNull View ivClose,
      @NonNull ImageView ivHeadphoneIcon, @NonNull View mcvPaymentCta, @NonNull View pb,
      @NonNull View shine, @NonNull View shine2, @NonNull TextView tvCta, @NonNull TextView tvMahima,
      @NonNull TextView tvStats, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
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
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockedAvatarInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from the parent without
    // attaching; attachment happens by hand below.
    View root = inflater.inflate(R.layout.fragment_locked_avatar_info_bottomsheet, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockedAvatarInfoBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the children of rootView, not rootView itself.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_headphone_icon;
      ImageView ivHeadphoneIcon = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_mahima;
      TextView tvMahima = ViewBindings.findChildViewById(rootView, id);
      if (tvMahima == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentLockedAvatarInfoBottomsheetBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarBg, ivClose, ivHeadphoneIcon, mcvPaymentCta, pb, shine, shine2, tvCta, tvMahima,
          tvStats, tvSubtitle, tvTitle);
    }
    // id still holds the first id whose lookup returned null, so the message names exactly one
    // view, as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
