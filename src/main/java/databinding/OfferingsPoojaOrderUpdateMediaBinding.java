/*
 * Holds typed references to the views of the offerings_pooja_status_order_update_media_item
 * layout. Both inflate overloads end in bind, which searches the tree for ten views by id in a
 * fixed order. bind calls the private constructor only when all ten are found and the root is a
 * LinearLayout. Otherwise the first missing view's id is turned into a readable name and thrown in
 * a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_pooja_status_order_update_media_item}: one field for
 * each view of the layout that has an id.
 */
public final class OfferingsPoojaOrderUpdateMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root, so this is a different object from the LinearLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * The binding attaches no adapter or layout manager; the caller must set both before any image
   * rows appear.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDottedLine;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final FrameLayout frameBlink;

  /**
   * Three RelativeLayouts share the ripple naming. bind looks them up as ripple1, ripple2, then
   * iv_status, then ripple3, so that is the order in which a missing one gets reported.
   */
  @NonNull
  public final RelativeLayout rlLeft1Ripple1;

  @NonNull
  public final RelativeLayout rlLeft1Ripple2;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout rlLeft1Ripple3;

  /**
   * Called only from bind with every argument already non-null. Fields of the same type sit next
   * to each other, so an argument swap would compile and bind the wrong view.
   */
  private OfferingsPoojaOrderUpdateMediaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull RecyclerView rvImages,
      @NonNull View viewDottedLine, @NonNull TextView tvHeader, @NonNull TextView tvDesc,
      @NonNull FrameLayout frameBlink, @NonNull RelativeLayout rlLeft1Ripple1,
      @NonNull RelativeLayout rlLeft1Ripple2, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout rlLeft1Ripple3) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.rvImages = rvImages;
    this.viewDottedLine = viewDottedLine;
    this.tvHeader = tvHeader;
    this.tvDesc = tvDesc;
    this.frameBlink = frameBlink;
    this.rlLeft1Ripple1 = rlLeft1Ripple1;
    this.rlLeft1Ripple2 = rlLeft1Ripple2;
    this.ivStatus = ivStatus;
    this.rlLeft1Ripple3 = rlLeft1Ripple3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsPoojaOrderUpdateMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_* attributes yield no layout params and the caller must
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaOrderUpdateMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so this returns the item root; addView below does the
    // attaching. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.offerings_pooja_status_order_update_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsPoojaOrderUpdateMediaBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Any break jumps past the return to the error path after this block.
    missingId: {
      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.view_dotted_line;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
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

      id = R.id.frame_blink;
      FrameLayout frameBlink = ViewBindings.findChildViewById(rootView, id);
      if (frameBlink == null) {
        break missingId;
      }

      // For example, if everything through frame_blink is found but rl_left1_ripple1 is not, id
      // holds R.id.rl_left1_ripple1 at the break. ripple2, iv_status and ripple3 are then never
      // checked.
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

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rl_left1_ripple3;
      RelativeLayout rlLeft1Ripple3 = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft1Ripple3 == null) {
        break missingId;
      }

      // The cast comes only after all ten lookups, so a root of another type passes them and then
      // throws ClassCastException here.
      return new OfferingsPoojaOrderUpdateMediaBinding((LinearLayout) rootView, constraintRoot,
          rvImages, viewDottedLine, tvHeader, tvDesc, frameBlink, rlLeft1Ripple1, rlLeft1Ripple2,
          ivStatus, rlLeft1Ripple3);
    }
    // getResourceName gives package:type/entry text, so the message names the view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
