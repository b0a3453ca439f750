/*
 * Binds the delete_item_dialog layout to eighteen typed fields, and bind requires all eighteen ids
 * to be present in one inflated tree. bind checks them in declaration order, stops at the first
 * that is absent, and throws a NullPointerException naming it. Only a tree that passes every check
 * reaches the private constructor, so every field of a built instance refers to a found view.
 * DeleteItemDialogBinding2 inflates the same layout resource but requires only four ids, so a tree
 * that satisfies one class need not satisfy the other.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code delete_item_dialog}: one field for each view of the layout
 * that has an id.
 */
public final class DeleteItemDialogBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Button fields receive the generic lookup result through a cast, so a view of another class
   * carrying this id throws ClassCastException in bind rather than the missing-view exception.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnFillInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button yesButton;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView blessingMsg;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final Button yesBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Private: instances come only from bind, which has checked each of these arguments for null
   * before calling.
   */
  private DeleteItemDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvSubTitle, @NonNull Button btnNext, @NonNull Button btnFillInfo,
      @NonNull TextView tvDesc, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull TextView header, @NonNull TextView description, @NonNull Button yesButton,
      @NonNull Button noButton, @NonNull TextView tvDescription, @NonNull TextView title,
      @NonNull TextView blessingMsg, @NonNull Button noBtn, @NonNull Button yesBtn,
      @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.btnNext = btnNext;
    this.btnFillInfo = btnFillInfo;
    this.tvDesc = tvDesc;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.header = header;
    this.description = description;
    this.yesButton = yesButton;
    this.noButton = noButton;
    this.tvDescription = tvDescription;
    this.title = title;
    this.blessingMsg = blessingMsg;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached; the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false in this call, so the inflated root, not parent, is returned,
    // while parent still shapes its layout params. The optional addView then attaches it, and
    // fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.delete_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteItemDialogBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // The first null decides the reported id. For example, with tv_title present but
      // tv_sub_title absent, the message names tv_sub_title and the remaining sixteen ids are
      // never looked up.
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

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_fill_info;
      Button btnFillInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnFillInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // Ids such as header, description and title are shared names in R.id, so the lookup finds
      // whichever descendant of rootView carries them.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.no_button;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.blessing_msg;
      TextView blessingMsg = ViewBindings.findChildViewById(rootView, id);
      if (blessingMsg == null) {
        break missingId;
      }

      id = R.id.no_btn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast then requires the root
      // itself to be a LinearLayout, otherwise it throws ClassCastException.
      return new DeleteItemDialogBinding((LinearLayout) rootView, tvTitle, tvSubTitle, btnNext,
          btnFillInfo, tvDesc, btnNo, btnYes, header, description, yesButton, noButton,
          tvDescription, title, blessingMsg, noBtn, yesBtn, titleText, descriptionText);
    }
    // Reached only through a break, with id holding the failing lookup's id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
