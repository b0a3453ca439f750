/*
 * Binds a confirmation sheet laid out under a LinearLayout root. It holds five text views
 * (confirm_name, confirm_gender, confirm_occupation, confirm_location, confirm_date_time), an edit
 * text, a close icon, a save control and a view with id ll3. inflate uses the layout resource
 * navagrah_profile_confirm_bottomsheet, whose name differs from the class name, and passes the
 * root to bind. bind resolves all nine ids in the constructor's order and builds the binding only
 * when none is missing; otherwise it throws with the first missing id's name.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code navagrah_profile_confirm_bottomsheet}: one field for each view
 * of the layout that has an id.
 */
public final class NavagrahProfileConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View confirmSave;

  /**
   * Typed as EditText, so the view with id edit_cta must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText editCta;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView confirmName;

  @NonNull
  public final TextView confirmGender;

  /**
   * Only the base View type is kept for ll3, so layout-specific methods need a cast by the caller.
   */
  @NonNull
  public final View ll3;

  @NonNull
  public final TextView confirmOccupation;

  @NonNull
  public final TextView confirmLocation;

  @NonNull
  public final TextView confirmDateTime;

  private NavagrahProfileConfirmBinding(@NonNull LinearLayout rootView, @NonNull View confirmSave,
      @NonNull EditText editCta, @NonNull ImageView ivClose, @NonNull TextView confirmName,
      @NonNull TextView confirmGender, @NonNull View ll3, @NonNull TextView confirmOccupation,
      @NonNull TextView confirmLocation, @NonNull TextView confirmDateTime) {
    this.rootView = rootView;
    this.confirmSave = confirmSave;
    this.editCta = editCta;
    this.ivClose = ivClose;
    this.confirmName = confirmName;
    this.confirmGender = confirmGender;
    this.ll3 = ll3;
    this.confirmOccupation = confirmOccupation;
    this.confirmLocation = confirmLocation;
    this.confirmDateTime = confirmDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavagrahProfileConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavagrahProfileConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the sheet root, which bind then
    // casts to LinearLayout. Attaching to parent, when requested, is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.navagrah_profile_confirm_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavagrahProfileConfirmBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Nine lookups run in the order of the constructor's parameters. If confirm_gender and
    // confirm_location are both absent, only confirm_gender is named, since the labeled block is
    // left at the first null.
    missingId: {
      id = R.id.confirm_save;
      View confirmSave = ViewBindings.findChildViewById(rootView, id);
      if (confirmSave == null) {
        break missingId;
      }

      id = R.id.edit_cta;
      EditText editCta = ViewBindings.findChildViewById(rootView, id);
      if (editCta == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.confirm_name;
      TextView confirmName = ViewBindings.findChildViewById(rootView, id);
      if (confirmName == null) {
        break missingId;
      }

      id = R.id.confirm_gender;
      TextView confirmGender = ViewBindings.findChildViewById(rootView, id);
      if (confirmGender == null) {
        break missingId;
      }

      id = R.id.ll3;
      View ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.confirm_occupation;
      TextView confirmOccupation = ViewBindings.findChildViewById(rootView, id);
      if (confirmOccupation == null) {
        break missingId;
      }

      id = R.id.confirm_location;
      TextView confirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocation == null) {
        break missingId;
      }

      id = R.id.confirm_date_time;
      TextView confirmDateTime = ViewBindings.findChildViewById(rootView, id);
      if (confirmDateTime == null) {
        break missingId;
      }

      return new NavagrahProfileConfirmBinding((LinearLayout) rootView, confirmSave, editCta,
          ivClose, confirmName, confirmGender, ll3, confirmOccupation, confirmLocation,
          confirmDateTime);
    }
    // id still holds the value set just before the failed lookup, so getResourceName resolves the
    // name of that missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
