/*
 * Binds the inflated offerings_pooja_user_details_bottom_sheet tree and keeps final references to
 * its LinearLayout root and eighteen views under it, among them a RecyclerView, three Buttons and
 * a nested LinearLayout. Callers get an instance from either inflate overload, which both end in
 * bind, or by calling bind on a tree inflated elsewhere. bind resolves all eighteen ids in a fixed
 * order and throws a NullPointerException naming the first absent one, so a returned binding never
 * holds a null field.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_pooja_user_details_bottom_sheet}: one field for each
 * view of the layout that has an id.
 */
public final class OfferingsPoojaUserDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a different object from linearPreformButtons, which is found by id
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is stored. No adapter or layout manager is set here, so the
   * caller must attach both before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvUserDetails;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final TextView tvUserHeader2;

  /**
   * Held as a LinearLayout because bind assigns the lookup to that type. If the view under this id
   * has another class, bind fails with ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout linearPreformButtons;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView ivLine3;

  @NonNull
  public final TextView tvUserHeader3;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvUserHeader;

  @NonNull
  public final TextView tvEnterFirstMemberTribe;

  @NonNull
  public final TextView tvEnterFirstMemberNumber;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView tvFirstMemberName;

  @NonNull
  public final TextView tvFirstMemberTribe;

  @NonNull
  public final TextView tvFirstMemberNumber;

  /**
   * Reached only from bind after all eighteen lookups succeed. Its argument order matches the
   * field list, and any view added to the layout must be threaded through both bind and this
   * signature.
   */
  private OfferingsPoojaUserDetailsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUserDetails, @NonNull TextView tvAddress, @NonNull ImageView ivLine2,
      @NonNull TextView tvUserHeader2, @NonNull LinearLayout linearPreformButtons,
      @NonNull Button btnOkay, @NonNull ImageView ivLine3, @NonNull TextView tvUserHeader3,
      @NonNull TextView tvHeader, @NonNull TextView tvUserHeader,
      @NonNull TextView tvEnterFirstMemberTribe, @NonNull TextView tvEnterFirstMemberNumber,
      @NonNull ImageView ivDismiss, @NonNull Button btnEdit, @NonNull Button btnSave,
      @NonNull TextView tvFirstMemberName, @NonNull TextView tvFirstMemberTribe,
      @NonNull TextView tvFirstMemberNumber) {
    this.rootView = rootView;
    this.rvUserDetails = rvUserDetails;
    this.tvAddress = tvAddress;
    this.ivLine2 = ivLine2;
    this.tvUserHeader2 = tvUserHeader2;
    this.linearPreformButtons = linearPreformButtons;
    this.btnOkay = btnOkay;
    this.ivLine3 = ivLine3;
    this.tvUserHeader3 = tvUserHeader3;
    this.tvHeader = tvHeader;
    this.tvUserHeader = tvUserHeader;
    this.tvEnterFirstMemberTribe = tvEnterFirstMemberTribe;
    this.tvEnterFirstMemberNumber = tvEnterFirstMemberNumber;
    this.ivDismiss = ivDismiss;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.tvFirstMemberName = tvFirstMemberName;
    this.tvFirstMemberTribe = tvFirstMemberTribe;
    this.tvFirstMemberNumber = tvFirstMemberNumber;
  }

  /**
   * Hands back the root given to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the returned root detached for the
   * caller to place.
   */
  @NonNull
  public static OfferingsPoojaUserDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static OfferingsPoojaUserDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so parent contributes only layout params and the returned
    // root is the inflated view itself.
    View root = inflater.inflate(R.layout.offerings_pooja_user_details_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the later bind call working on the new tree rather than on
      // parent.
      parent.addView(root);
    }
    // Any absent id in the freshly inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static OfferingsPoojaUserDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break anywhere inside jumps straight to the error path, with id still holding the lookup
    // that returned null.
    missingId: {
      // The lookups run in this fixed order, which decides which id is named when several views
      // are absent.
      id = R.id.rv_user_details;
      RecyclerView rvUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvUserDetails == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      ImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.tv_user_header2;
      TextView tvUserHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeader2 == null) {
        break missingId;
      }

      id = R.id.linear_preform_buttons;
      LinearLayout linearPreformButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearPreformButtons == null) {
        break missingId;
      }

      // For example, if btn_okay is absent, the five lookups before it succeed, id stays at
      // R.id.btn_okay, and the exception names that id.
      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.iv_line3;
      ImageView ivLine3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine3 == null) {
        break missingId;
      }

      id = R.id.tv_user_header3;
      TextView tvUserHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeader3 == null) {
        break missingId;
      }

      // tv_header is also used as an id by other bindings. The search covers only views below this
      // rootView, so matches in other trees are never picked up.
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_user_header;
      TextView tvUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeader == null) {
        break missingId;
      }

      id = R.id.tv_enter_first_member_tribe;
      TextView tvEnterFirstMemberTribe = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterFirstMemberTribe == null) {
        break missingId;
      }

      id = R.id.tv_enter_first_member_number;
      TextView tvEnterFirstMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterFirstMemberNumber == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tv_first_member_name;
      TextView tvFirstMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMemberName == null) {
        break missingId;
      }

      id = R.id.tv_first_member_tribe;
      TextView tvFirstMemberTribe = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMemberTribe == null) {
        break missingId;
      }

      id = R.id.tv_first_member_number;
      TextView tvFirstMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMemberNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a LinearLayout, so bind must be
      // given this layout's root.
      return new OfferingsPoojaUserDetailsBottomSheetBinding((LinearLayout) rootView, rvUserDetails,
          tvAddress, ivLine2, tvUserHeader2, linearPreformButtons, btnOkay, ivLine3, tvUserHeader3,
          tvHeader, tvUserHeader, tvEnterFirstMemberTribe, tvEnterFirstMemberNumber, ivDismiss,
          btnEdit, btnSave, tvFirstMemberName, tvFirstMemberTribe, tvFirstMemberNumber);
    }
    // getResourceName turns the int id into readable package:type/entry text for the message. The
    // labelled break is the only way execution reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
