/*
 * Binds a LinearLayout root whose content holds a ConstraintLayout, a large list header, a footer
 * text with its icon, and two RecyclerViews, one named for assurance entries and one for payment
 * entries. Callers inflate or bind once, then fill the lists and texts through the public fields.
 * bind looks up the six views in a fixed order and stops at the first one that is absent, throwing
 * with its resource name. A partly filled binding is therefore never built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_service_assurance_info}: one field for each view of
 * the layout that has an id.
 */
public final class OfferingsAssuranceInfoBinding implements ViewBinding {
  /**
   * The root is never looked up by id; it is the view handed to bind, cast to LinearLayout, and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView tvLargeListHeader;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final RecyclerView rvAssurance;

  @NonNull
  public final RecyclerView rvPayments;

  private OfferingsAssuranceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull TextView tvLargeListHeader,
      @NonNull TextView tvFooter, @NonNull ImageView ivFooter, @NonNull RecyclerView rvAssurance,
      @NonNull RecyclerView rvPayments) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.tvLargeListHeader = tvLargeListHeader;
    this.tvFooter = tvFooter;
    this.ivFooter = ivFooter;
    this.rvAssurance = rvAssurance;
    this.rvPayments = rvPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsAssuranceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsAssuranceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached in every case, so bind receives the same detached-or-added
    // view whichever flag was passed.
    View root = inflater.inflate(R.layout.offerings_service_assurance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsAssuranceInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return. Reaching the code
    // after the block therefore always means that one view was missing.
    missingId: {
      id = R.id.constraint_root;
      // findChildViewById searches the views below rootView, so an id set on the root itself would
      // not be found here.
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.tv_large_list_header;
      TextView tvLargeListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeListHeader == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.iv_footer;
      ImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.rv_assurance;
      RecyclerView rvAssurance = ViewBindings.findChildViewById(rootView, id);
      if (rvAssurance == null) {
        break missingId;
      }

      id = R.id.rv_payments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The arguments follow the
      // constructor's parameter order, and both RecyclerViews share a type, so swapping
      // rvAssurance and rvPayments would still compile.
      return new OfferingsAssuranceInfoBinding((LinearLayout) rootView, constraintRoot,
          tvLargeListHeader, tvFooter, ivFooter, rvAssurance, rvPayments);
    }
    // If several views are absent, only the first in lookup order is named. With both
    // constraint_root and rv_payments missing, the message names constraint_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
