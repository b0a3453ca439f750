/*
 * Second binding for the delete_item_dialog layout resource, requiring only tv_title,
 * tv_description, btn_no_continue and btn_yes_cancel. inflate passes the tree to bind, which
 * checks the four ids in that order and throws a NullPointerException naming the first missing
 * one. tv_title and tv_description are also required by DeleteItemDialogBinding, but the two
 * button ids are not.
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
public final class DeleteItemDialogBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button btnNoContinue;

  @NonNull
  public final Button btnYesCancel;

  private DeleteItemDialogBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvDescription, @NonNull Button btnNoContinue, @NonNull Button btnYesCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnNoContinue = btnNoContinue;
    this.btnYesCancel = btnYesCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteItemDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteItemDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the same resource id as DeleteItemDialogBinding.inflate; the two classes differ only in
    // which ids bind demands from the tree.
    View root = inflater.inflate(R.layout.delete_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteItemDialogBinding2 bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // If tv_title is absent, none of the three later ids are looked up and the message names
      // tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btn_no_continue;
      Button btnNoContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnNoContinue == null) {
        break missingId;
      }

      id = R.id.btn_yes_cancel;
      Button btnYesCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnYesCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // four lookups succeed.
      return new DeleteItemDialogBinding2((LinearLayout) rootView, tvTitle, tvDescription,
          btnNoContinue, btnYesCancel);
    }
    // id still holds the id of the lookup that returned null, expanded by getResourceName for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
