/*
 * Binds the offerings_pooja_status_member_info_item layout, a LinearLayout root with text, status
 * and call-to-action images, three ripple containers, two constraint layouts, a dotted line view,
 * a button and a frame. inflate creates the tree and passes its root to bind. bind checks fourteen
 * ids in order and builds the binding only when every one resolves. On the first miss it throws a
 * NullPointerException carrying that id's resource name.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for the layout {@code offerings_pooja_status_member_info_item}: one field for each
 * view of the layout that has an id.
 */
public final class OfferingsPoojaMemberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckMark;

  @NonNull
  public final TextView tvCtaText;

  @NonNull
  public final ImageView ivCtaIcon;

  /**
   * The three ripple containers have distinct ids (rl_left1_ripple1 to rl_left1_ripple3), and each
   * is a separate required lookup.
   */
  @NonNull
  public final RelativeLayout rlLeft1Ripple1;

  @NonNull
  public final RelativeLayout rlLeft1Ripple2;

  @NonNull
  public final RelativeLayout rlLeft1Ripple3;

  /**
   * A descendant found by id, distinct from rootView: findChildViewById does not match the root
   * itself, so this is not the LinearLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as plain View, so any view type with the id view_dotted_line satisfies the lookup.
   */
  @NonNull
  public final View viewDottedLine;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ConstraintLayout innerConstraint;

  @NonNull
  public final Button frameButton;

  @NonNull
  public final FrameLayout frameBlink;

  /**
   * Private: instances come only from bind, after all fourteen views have passed their null
   * checks.
   */
  private OfferingsPoojaMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckMark, @NonNull TextView tvCtaText, @NonNull ImageView ivCtaIcon,
      @NonNull RelativeLayout rlLeft1Ripple1, @NonNull RelativeLayout rlLeft1Ripple2,
      @NonNull RelativeLayout rlLeft1Ripple3, @NonNull ConstraintLayout constraintRoot,
      @NonNull TextView tvHeader, @NonNull TextView tvDesc, @NonNull View viewDottedLine,
      @NonNull ImageView ivStatus, @NonNull ConstraintLayout innerConstraint,
      @NonNull Button frameButton, @NonNull FrameLayout frameBlink) {
    this.rootView = rootView;
    this.ivCheckMark = ivCheckMark;
    this.tvCtaText = tvCtaText;
    this.ivCtaIcon = ivCtaIcon;
    this.rlLeft1Ripple1 = rlLeft1Ripple1;
    this.rlLeft1Ripple2 = rlLeft1Ripple2;
    this.rlLeft1Ripple3 = rlLeft1Ripple3;
    this.constraintRoot = constraintRoot;
    this.tvHeader = tvHeader;
    this.tvDesc = tvDesc;
    this.viewDottedLine = viewDottedLine;
    this.ivStatus = ivStatus;
    this.innerConstraint = innerConstraint;
    this.frameButton = frameButton;
    this.frameBlink = frameBlink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsPoojaMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's own root, which bind casts
    // to LinearLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.offerings_pooja_status_member_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsPoojaMemberInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Any break in this block skips the constructor call and goes to the error path after it, with
    // id holding the last attempted lookup.
    missingId: {
      id = R.id.iv_check_mark;
      ImageView ivCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMark == null) {
        break missingId;
      }

      id = R.id.tv_cta_text;
      TextView tvCtaText = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaText == null) {
        break missingId;
      }

      id = R.id.iv_cta_icon;
      ImageView ivCtaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCtaIcon == null) {
        break missingId;
      }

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

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_dotted_line;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.inner_constraint;
      ConstraintLayout innerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.frame_button;
      Button frameButton = ViewBindings.findChildViewById(rootView, id);
      if (frameButton == null) {
        break missingId;
      }

      id = R.id.frame_blink;
      FrameLayout frameBlink = ViewBindings.findChildViewById(rootView, id);
      if (frameBlink == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new OfferingsPoojaMemberInfoBinding((LinearLayout) rootView, ivCheckMark, tvCtaText,
          ivCtaIcon, rlLeft1Ripple1, rlLeft1Ripple2, rlLeft1Ripple3, constraintRoot, tvHeader,
          tvDesc, viewDottedLine, ivStatus, innerConstraint, frameButton, frameBlink);
    }
    // If iv_check_mark is present but tv_cta_text is missing, id holds R.id.tv_cta_text, and the
    // remaining twelve ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
