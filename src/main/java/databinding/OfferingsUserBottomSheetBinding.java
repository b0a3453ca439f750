/*
 * Binds the user bottom sheet layout: a submit button, two text inputs and a phone-number
 * container, all found under a LinearLayout root. The inflate overloads funnel into bind. Bind
 * resolves the four ids one after another and builds the binding only when all are present. The
 * first missing id ends the search and is reported by name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_user_bottom_sheet}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsUserBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Declared as plain View, so whatever view type carries layout_phone_number satisfies the lookup
   * with no narrower type check.
   */
  @NonNull
  public final View layoutPhoneNumber;

  private OfferingsUserBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etUserName, @NonNull EditText etPhoneNumber, @NonNull View layoutPhoneNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etUserName = etUserName;
    this.etPhoneNumber = etPhoneNumber;
    this.layoutPhoneNumber = layoutPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsUserBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsUserBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root pick up the parent's layout
    // parameters. The explicit addView below then attaches it at most once.
    View root = inflater.inflate(R.layout.offerings_user_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsUserBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups go button, name input, phone input, phone container. Only the earliest absent one is
    // named in the error.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layout_phone_number;
      View layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException.
      return new OfferingsUserBottomSheetBinding((LinearLayout) rootView, btnSubmit, etUserName,
          etPhoneNumber, layoutPhoneNumber);
    }
    // The id still holds the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
