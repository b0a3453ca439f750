/*
 * Inflates or wraps the address info item layout and holds its root LinearLayout, an EditText and
 * a TextView. Both inflate overloads delegate to bind. bind checks the EditText first and the
 * TextView second, and constructs the binding only when both are found. Callers read the two
 * fields from the returned object instead of searching the view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_pooja_address_info_item}: one field for each view of
 * the layout that has an id.
 */
public final class OfferingsPoojaAddressInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etYourNumber;

  @NonNull
  public final TextView tvUserAddressHeader;

  private OfferingsPoojaAddressInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etYourNumber, @NonNull TextView tvUserAddressHeader) {
    this.rootView = rootView;
    this.etYourNumber = etYourNumber;
    this.tvUserAddressHeader = tvUserAddressHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsPoojaAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaAddressInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here keeps the inflated root as the return value. parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.offerings_pooja_address_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsPoojaAddressInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // If et_your_number is missing, tv_user_address_header is never looked up. The exception names
    // et_your_number even if the second view is missing too.
    missingId: {
      id = R.id.et_your_number;
      EditText etYourNumber = ViewBindings.findChildViewById(rootView, id);
      if (etYourNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_address_header;
      TextView tvUserAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddressHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, before the constructor runs.
      return new OfferingsPoojaAddressInfoBinding((LinearLayout) rootView, etYourNumber,
          tvUserAddressHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
