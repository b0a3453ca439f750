/*
 * Turns the kundli layout into a typed holder of its views. inflate builds the view tree from the
 * layout resource, adds it to a parent when asked, and passes it to bind. bind finds each required
 * child by id in a fixed order, wraps the included no-internet layout in its own
 * LayoutNoInternetBinding, and only then calls the private constructor. If any lookup returns
 * null, bind throws a NullPointerException naming the first missing id, so a returned binding
 * never holds a null field. The fields are final, so a binding describes the tree as it was when
 * bind ran.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding for the layout {@code kundli}: one field for each view of the layout that has an id.
 */
public final class KundliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabExtendedShare;

  @NonNull
  public final LinearLayout linearFab;

  @NonNull
  public final RecyclerView rvContainerKundali;

  /**
   * Holds the nested binding of the included layout, not the include's root view; that root's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View snackBar;

  @NonNull
  public final TextView makeKundali;

  @NonNull
  public final TextView makeKundali2;

  @NonNull
  public final TextView pagesKundali;

  @NonNull
  public final TextView jyotishName;

  @NonNull
  public final TextView numberOfKundali;

  @NonNull
  public final TextView snackBarKundli;

  @NonNull
  public final RelativeLayout rlKundliVideo;

  @NonNull
  public final View shareKundliWa;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout constraintShareBanner;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView fabShare;

  @NonNull
  public final ImageView ivCancel;

  private KundliBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton fabExtendedShare, @NonNull LinearLayout linearFab,
      @NonNull RecyclerView rvContainerKundali,
      @NonNull LayoutNoInternetBinding noInternetStateLayout, @NonNull ProgressBar progressBar,
      @NonNull View snackBar, @NonNull TextView makeKundali, @NonNull TextView makeKundali2,
      @NonNull TextView pagesKundali, @NonNull TextView jyotishName,
      @NonNull TextView numberOfKundali, @NonNull TextView snackBarKundli,
      @NonNull RelativeLayout rlKundliVideo, @NonNull View shareKundliWa,
      @NonNull Button backButton, @NonNull ConstraintLayout constraintShareBanner,
      @NonNull Button btnShare, @NonNull ImageView fabShare, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.fabExtendedShare = fabExtendedShare;
    this.linearFab = linearFab;
    this.rvContainerKundali = rvContainerKundali;
    this.noInternetStateLayout = noInternetStateLayout;
    this.progressBar = progressBar;
    this.snackBar = snackBar;
    this.makeKundali = makeKundali;
    this.makeKundali2 = makeKundali2;
    this.pagesKundali = pagesKundali;
    this.jyotishName = jyotishName;
    this.numberOfKundali = numberOfKundali;
    this.snackBarKundli = snackBarKundli;
    this.rlKundliVideo = rlKundliVideo;
    this.shareKundliWa = shareKundliWa;
    this.backButton = backButton;
    this.constraintShareBanner = constraintShareBanner;
    this.btnShare = btnShare;
    this.fabShare = fabShare;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received as rootView and cast when it built the
    // binding.
    return rootView;
  }

  @NonNull
  public static KundliBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KundliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.kundli, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with parent null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Views are looked up after the root is attached, so a failed lookup in bind throws with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static KundliBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Every failed check breaks out of this block to the throw below; the return at its end runs
    // only when all nineteen lookups succeed.
    missingId: {
      id = R.id.fab_extended_share;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // result type is inferred from the variable it is assigned to.
      ExtendedFloatingActionButton fabExtendedShare = ViewBindings.findChildViewById(rootView, id);
      if (fabExtendedShare == null) {
        break missingId;
      }

      id = R.id.linear_fab;
      LinearLayout linearFab = ViewBindings.findChildViewById(rootView, id);
      if (linearFab == null) {
        break missingId;
      }

      id = R.id.rv_container_kundali;
      RecyclerView rvContainerKundali = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerKundali == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      // The include is found by the id set on the include tag, as a plain View, because its own
      // binding is built from a view.
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      // The nested binding is built right away, between lookups, so the constructor receives the
      // binding rather than the raw view.
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snack_bar;
      View snackBar = ViewBindings.findChildViewById(rootView, id);
      if (snackBar == null) {
        break missingId;
      }

      id = R.id.make_kundali;
      TextView makeKundali = ViewBindings.findChildViewById(rootView, id);
      if (makeKundali == null) {
        break missingId;
      }

      id = R.id.make_kundali2;
      TextView makeKundali2 = ViewBindings.findChildViewById(rootView, id);
      if (makeKundali2 == null) {
        break missingId;
      }

      id = R.id.pages_kundali;
      TextView pagesKundali = ViewBindings.findChildViewById(rootView, id);
      if (pagesKundali == null) {
        break missingId;
      }

      id = R.id.jyotish_name;
      TextView jyotishName = ViewBindings.findChildViewById(rootView, id);
      if (jyotishName == null) {
        break missingId;
      }

      id = R.id.number_of_kundali;
      TextView numberOfKundali = ViewBindings.findChildViewById(rootView, id);
      if (numberOfKundali == null) {
        break missingId;
      }

      id = R.id.snack_bar_kundli;
      TextView snackBarKundli = ViewBindings.findChildViewById(rootView, id);
      if (snackBarKundli == null) {
        break missingId;
      }

      id = R.id.rl_kundli_video;
      RelativeLayout rlKundliVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlKundliVideo == null) {
        break missingId;
      }

      id = R.id.share_kundli_wa;
      View shareKundliWa = ViewBindings.findChildViewById(rootView, id);
      if (shareKundliWa == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraint_share_banner;
      ConstraintLayout constraintShareBanner = ViewBindings.findChildViewById(rootView, id);
      if (constraintShareBanner == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fab_share;
      ImageView fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of another class makes it
      // throw ClassCastException.
      return new KundliBinding((LinearLayout) rootView, fabExtendedShare, linearFab,
          rvContainerKundali, binding_noInternetStateLayout, progressBar, snackBar, makeKundali,
          makeKundali2, pagesKundali, jyotishName, numberOfKundali, snackBarKundli, rlKundliVideo,
          shareKundliWa, backButton, constraintShareBanner, btnShare, fabShare, ivCancel);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName gives
    // the package:type/entry form, so a missing progress_bar is reported as the package name
    // followed by :id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never need to check what bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
