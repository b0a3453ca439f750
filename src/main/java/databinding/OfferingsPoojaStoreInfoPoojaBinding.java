/*
 * Wraps an inflated item layout and exposes eleven of its descendant views, plus the root
 * LinearLayout, as final fields, so callers can set text, images and visibility without repeated
 * findViewById calls. Both inflate overloads end in bind. bind looks each view up by id in a fixed
 * order and then either builds the binding in one constructor call or throws, naming the first id
 * it could not find. The fields are assigned once in the constructor and never change.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_pooja_status_store_info_item}: one field for each
 * view of the layout that has an id.
 */
public final class OfferingsPoojaStoreInfoPoojaBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException, and only after every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLeft1Ripple1;

  @NonNull
  public final RelativeLayout rlLeft1Ripple2;

  @NonNull
  public final RelativeLayout rlLeft1Ripple3;

  @NonNull
  public final ImageView ivTempleImage;

  @NonNull
  public final View viewDottedLine;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final FrameLayout frameBlink;

  @NonNull
  public final TextView tvPoojaName;

  @NonNull
  public final TextView tvPooja;

  @NonNull
  public final TextView tvMandirName;

  /**
   * Private, so instances come only from bind, which passes a view only after checking that its
   * lookup returned non-null.
   */
  private OfferingsPoojaStoreInfoPoojaBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLeft1Ripple1, @NonNull RelativeLayout rlLeft1Ripple2,
      @NonNull RelativeLayout rlLeft1Ripple3, @NonNull ImageView ivTempleImage,
      @NonNull View viewDottedLine, @NonNull ConstraintLayout constraintRoot,
      @NonNull ImageView ivStatus, @NonNull FrameLayout frameBlink, @NonNull TextView tvPoojaName,
      @NonNull TextView tvPooja, @NonNull TextView tvMandirName) {
    this.rootView = rootView;
    this.rlLeft1Ripple1 = rlLeft1Ripple1;
    this.rlLeft1Ripple2 = rlLeft1Ripple2;
    this.rlLeft1Ripple3 = rlLeft1Ripple3;
    this.ivTempleImage = ivTempleImage;
    this.viewDottedLine = viewDottedLine;
    this.constraintRoot = constraintRoot;
    this.ivStatus = ivStatus;
    this.frameBlink = frameBlink;
    this.tvPoojaName = tvPoojaName;
    this.tvPooja = tvPooja;
    this.tvMandirName = tvMandirName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached;
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static OfferingsPoojaStoreInfoPoojaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaStoreInfoPoojaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so the inflater returns this layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.offerings_pooja_status_store_info_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere. Each id is searched among the descendants of
   * rootView, not on rootView itself.
   */
  @NonNull
  public static OfferingsPoojaStoreInfoPoojaBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both rl_left1_ripple2 and
      // tv_pooja are absent, id still holds rl_left1_ripple2 when the block is left, so only that
      // name is reported.
      id = R.id.rl_left1_ripple1;
      RelativeLayout rlLeft1Ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft1Ripple1 == null) {
        break missingId;
      }

      id = R.id.rl_left1_ripple2;
      RelativeLayout rlLeft1Ripple2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft1Ripple2 == null) {
        break missingId;
      }

      id = R.id.rl_left1_ripple3;
      RelativeLayout rlLeft1Ripple3 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft1Ripple3 == null) {
        break missingId;
      }

      id = R.id.iv_temple_image;
      ImageView ivTempleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTempleImage == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id satisfies the lookup. For the
      // typed fields, a view of the wrong class throws ClassCastException at assignment instead of
      // being reported as missing.
      id = R.id.view_dotted_line;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.frame_blink;
      FrameLayout frameBlink = ViewBindings.findChildViewById(rootView, id);
      if (frameBlink == null) {
        break missingId;
      }

      id = R.id.tv_pooja_name;
      TextView tvPoojaName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoojaName == null) {
        break missingId;
      }

      id = R.id.tv_pooja;
      TextView tvPooja = ViewBindings.findChildViewById(rootView, id);
      if (tvPooja == null) {
        break missingId;
      }

      id = R.id.tv_mandir_name;
      TextView tvMandirName = ViewBindings.findChildViewById(rootView, id);
      if (tvMandirName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast is the last step that can
      // fail.
      return new OfferingsPoojaStoreInfoPoojaBinding((LinearLayout) rootView, rlLeft1Ripple1,
          rlLeft1Ripple2, rlLeft1Ripple3, ivTempleImage, viewDottedLine, constraintRoot, ivStatus,
          frameBlink, tvPoojaName, tvPooja, tvMandirName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
