/*
 * Wraps the confirmation bottom sheet layout so callers reach its close icon, edit field, confirm
 * texts and headings through typed fields. bind looks up eleven views by id in a fixed order and
 * builds the binding only when every one is found. The first missing id stops the search and its
 * resource name goes into a NullPointerException. The inflate overloads inflate without attaching,
 * add the root to the parent on request, then call bind, which casts the root to LinearLayout.
 */
package databinding;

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
 * View binding for the layout {@code astro_profile_confirm_bottomsheet}: one field for each view of
 * the layout that has an id.
 */
public final class AstroProfileConfirmBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText editCta;

  @NonNull
  public final TextView confirmSave;

  @NonNull
  public final TextView confirmName;

  @NonNull
  public final TextView confirmGender;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ll3;

  @NonNull
  public final TextView confirmLocation;

  @NonNull
  public final View ll4;

  @NonNull
  public final TextView confirmDateTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private AstroProfileConfirmBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull EditText editCta, @NonNull TextView confirmSave,
      @NonNull TextView confirmName, @NonNull TextView confirmGender, @NonNull View ll3,
      @NonNull TextView confirmLocation, @NonNull View ll4, @NonNull TextView confirmDateTime,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.editCta = editCta;
    this.confirmSave = confirmSave;
    this.confirmName = confirmName;
    this.confirmGender = confirmGender;
    this.ll3 = ll3;
    this.confirmLocation = confirmLocation;
    this.ll4 = ll4;
    this.confirmDateTime = confirmDateTime;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroProfileConfirmBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroProfileConfirmBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater use its layout params while still returning the sheet's
    // own root. With attachToParent true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.astro_profile_confirm_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstroProfileConfirmBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The lookups run in declaration order and stop at the first null. For example, a layout
    // without R.id.ll4 throws naming ll4 even when later views such as title are present, because
    // those are never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.edit_cta;
      EditText editCta = ViewBindings.findChildViewById(rootView, id);
      if (editCta == null) {
        break missingId;
      }

      id = R.id.confirm_save;
      TextView confirmSave = ViewBindings.findChildViewById(rootView, id);
      if (confirmSave == null) {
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

      id = R.id.confirm_location;
      TextView confirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocation == null) {
        break missingId;
      }

      id = R.id.ll4;
      View ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.confirm_date_time;
      TextView confirmDateTime = ViewBindings.findChildViewById(rootView, id);
      if (confirmDateTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views, so no field of the binding is null.
      return new AstroProfileConfirmBottomsheetBinding((LinearLayout) rootView, ivClose, editCta,
          confirmSave, confirmName, confirmGender, ll3, confirmLocation, ll4, confirmDateTime,
          title, subtitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
