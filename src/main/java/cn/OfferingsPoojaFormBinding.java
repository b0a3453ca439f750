/*
 * Binds the fragment_offerings_pooja_form layout, whose root is a NestedScrollView holding a form
 * of text inputs, a checkbox, an address radio group, a list and headers. bind checks twenty-four
 * required ids in a fixed order and throws with the name of the first missing one. The three
 * @Nullable fields are filled by the constructor itself, which searches from its rootView
 * argument, so an absent view leaves null there instead of failing. Unlike the other bindings
 * here, the constructor is public, so an instance can also be built from views found elsewhere,
 * and the optional lookups still run.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the layout {@code fragment_offerings_pooja_form}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsPoojaFormBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a NestedScrollView, not as a LinearLayout like the other bindings
   * in this package.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSaveForm;

  @NonNull
  public final CheckBox checkboxWhatsappNumber;

  @NonNull
  public final TextInputEditText etCityName;

  @NonNull
  public final TextInputEditText etEnterTribe;

  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final TextInputEditText etHouseNumber;

  @NonNull
  public final TextInputEditText etLandmark;

  @NonNull
  public final TextInputEditText etPinCode;

  @NonNull
  public final TextInputEditText etRoadName;

  @NonNull
  public final TextInputEditText etStateName;

  @NonNull
  public final TextInputEditText etYourNumber;

  @NonNull
  public final TextInputEditText etYourWhatsappNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final LinearLayoutCompat linearAddress;

  @NonNull
  public final RadioButton radioAddressNegative;

  @NonNull
  public final RadioButton radioAddressPositive;

  @NonNull
  public final RadioGroup radioOfferingsAddressSelector;

  @NonNull
  public final RecyclerView rvUserInfo;

  @NonNull
  public final TextInputLayout tiYourNumber;

  @NonNull
  public final TextInputLayout tiYourWhatsappNumber;

  @NonNull
  public final TextView tvUserAddressDesc;

  @NonNull
  public final TextView tvUserAddressHeader;

  @NonNull
  public final TextView tvUserHeader;

  /**
   * This field and the next two are the only fields a caller must null-check; they are never
   * checked by bind and cannot trigger its exception.
   */
  @Nullable
  public final EditText etYourTribe;

  @Nullable
  public final EditText etUserMobileNumber;

  @Nullable
  public final EditText etEnterLandmark;

  /**
   * Public, so callers can build the binding directly from views found elsewhere; the required
   * views are then taken as given without the checks bind performs.
   */
  public OfferingsPoojaFormBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSaveForm, @NonNull CheckBox checkboxWhatsappNumber,
      @NonNull TextInputEditText etCityName, @NonNull TextInputEditText etEnterTribe,
      @NonNull TextInputEditText etFullName, @NonNull TextInputEditText etHouseNumber,
      @NonNull TextInputEditText etLandmark, @NonNull TextInputEditText etPinCode,
      @NonNull TextInputEditText etRoadName, @NonNull TextInputEditText etStateName,
      @NonNull TextInputEditText etYourNumber, @NonNull TextInputEditText etYourWhatsappNumber,
      @NonNull ImageView ivBack, @NonNull ImageView ivLine2,
      @NonNull LinearLayoutCompat linearAddress, @NonNull RadioButton radioAddressNegative,
      @NonNull RadioButton radioAddressPositive, @NonNull RadioGroup radioOfferingsAddressSelector,
      @NonNull RecyclerView rvUserInfo, @NonNull TextInputLayout tiYourNumber,
      @NonNull TextInputLayout tiYourWhatsappNumber, @NonNull TextView tvUserAddressDesc,
      @NonNull TextView tvUserAddressHeader, @NonNull TextView tvUserHeader) {
    this.rootView = rootView;
    this.btnSaveForm = btnSaveForm;
    this.checkboxWhatsappNumber = checkboxWhatsappNumber;
    this.etCityName = etCityName;
    this.etEnterTribe = etEnterTribe;
    this.etFullName = etFullName;
    this.etHouseNumber = etHouseNumber;
    this.etLandmark = etLandmark;
    this.etPinCode = etPinCode;
    this.etRoadName = etRoadName;
    this.etStateName = etStateName;
    this.etYourNumber = etYourNumber;
    this.etYourWhatsappNumber = etYourWhatsappNumber;
    this.ivBack = ivBack;
    this.ivLine2 = ivLine2;
    this.linearAddress = linearAddress;
    this.radioAddressNegative = radioAddressNegative;
    this.radioAddressPositive = radioAddressPositive;
    this.radioOfferingsAddressSelector = radioOfferingsAddressSelector;
    this.rvUserInfo = rvUserInfo;
    this.tiYourNumber = tiYourNumber;
    this.tiYourWhatsappNumber = tiYourWhatsappNumber;
    this.tvUserAddressDesc = tvUserAddressDesc;
    this.tvUserAddressHeader = tvUserAddressHeader;
    this.tvUserHeader = tvUserHeader;
    // Callers also read these views; they are found here because the constructor
    // arguments stop at the views the layout requires.
    this.etYourTribe = ViewBindings.findChildViewById(rootView, R.id.et_your_tribe);
    // Runs on every construction, including direct calls to the public constructor, and searches
    // under the rootView argument, not under any of the other arguments.
    this.etUserMobileNumber = ViewBindings.findChildViewById(rootView, R.id.et_user_mobile_number);
    this.etEnterLandmark = ViewBindings.findChildViewById(rootView, R.id.et_enter_landmark);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsPoojaFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the NestedScrollView root itself; with true it
    // would return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_offerings_pooja_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsPoojaFormBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Order matters for reporting: this is the first of twenty-four lookups, and the first one
      // to fail decides which id appears in the message.
      id = R.id.btn_save_form;
      MaterialButton btnSaveForm = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveForm == null) {
        break missingId;
      }

      id = R.id.checkbox_whatsapp_number;
      CheckBox checkboxWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWhatsappNumber == null) {
        break missingId;
      }

      id = R.id.et_city_name;
      TextInputEditText etCityName = ViewBindings.findChildViewById(rootView, id);
      if (etCityName == null) {
        break missingId;
      }

      id = R.id.et_enter_tribe;
      TextInputEditText etEnterTribe = ViewBindings.findChildViewById(rootView, id);
      if (etEnterTribe == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      TextInputEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_house_number;
      TextInputEditText etHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumber == null) {
        break missingId;
      }

      // et_landmark is required here, while et_enter_landmark is the separate optional id read in
      // the constructor; a layout with only the latter still fails at this lookup.
      id = R.id.et_landmark;
      TextInputEditText etLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etLandmark == null) {
        break missingId;
      }

      id = R.id.et_pin_code;
      TextInputEditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.et_road_name;
      TextInputEditText etRoadName = ViewBindings.findChildViewById(rootView, id);
      if (etRoadName == null) {
        break missingId;
      }

      id = R.id.et_state_name;
      TextInputEditText etStateName = ViewBindings.findChildViewById(rootView, id);
      if (etStateName == null) {
        break missingId;
      }

      id = R.id.et_your_number;
      TextInputEditText etYourNumber = ViewBindings.findChildViewById(rootView, id);
      if (etYourNumber == null) {
        break missingId;
      }

      id = R.id.et_your_whatsapp_number;
      TextInputEditText etYourWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (etYourWhatsappNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_line_2;
      ImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.linear_address;
      LinearLayoutCompat linearAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearAddress == null) {
        break missingId;
      }

      // The two radio buttons and their group are separate required lookups, so all three must
      // carry ids in the layout.
      id = R.id.radio_address_negative;
      RadioButton radioAddressNegative = ViewBindings.findChildViewById(rootView, id);
      if (radioAddressNegative == null) {
        break missingId;
      }

      id = R.id.radio_address_positive;
      RadioButton radioAddressPositive = ViewBindings.findChildViewById(rootView, id);
      if (radioAddressPositive == null) {
        break missingId;
      }

      id = R.id.radio_offerings_address_selector;
      RadioGroup radioOfferingsAddressSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioOfferingsAddressSelector == null) {
        break missingId;
      }

      id = R.id.rv_user_info;
      RecyclerView rvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvUserInfo == null) {
        break missingId;
      }

      // ti_your_number is the TextInputLayout and et_your_number the TextInputEditText inside the
      // form; each needs its own id, and a wrong type throws ClassCastException at this
      // assignment.
      id = R.id.ti_your_number;
      TextInputLayout tiYourNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiYourNumber == null) {
        break missingId;
      }

      id = R.id.ti_your_whatsapp_number;
      TextInputLayout tiYourWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiYourWhatsappNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_address_desc;
      TextView tvUserAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_address_header;
      TextView tvUserAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddressHeader == null) {
        break missingId;
      }

      id = R.id.tv_user_header;
      TextView tvUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeader == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; inflate passes the layout's own root, but a
      // view handed straight to bind must match.
      return new OfferingsPoojaFormBinding((NestedScrollView) rootView, btnSaveForm,
          checkboxWhatsappNumber, etCityName, etEnterTribe, etFullName, etHouseNumber, etLandmark,
          etPinCode, etRoadName, etStateName, etYourNumber, etYourWhatsappNumber, ivBack, ivLine2,
          linearAddress, radioAddressNegative, radioAddressPositive, radioOfferingsAddressSelector,
          rvUserInfo, tiYourNumber, tiYourWhatsappNumber, tvUserAddressDesc, tvUserAddressHeader,
          tvUserHeader);
    }
    // For example, if btn_save_form is missing, bind stops at the first lookup and names
    // btn_save_form, even when later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
