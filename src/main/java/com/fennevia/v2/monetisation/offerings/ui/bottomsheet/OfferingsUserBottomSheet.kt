/*
 * Collects a user's name and, for one login variant, an optional WhatsApp number before an
 * offerings purchase continues. onViewCreated copies the navigation arguments into fields, expands
 * the sheet, prefills both inputs from AppPreferences, wires the submit button and logs an
 * impression. A valid submit saves both inputs to preferences. It then either navigates to the
 * cart view, when showDralaRixPage is true, or calls static listeners on two host fragments, and
 * dismisses. The analytics payloads and the navigation action both read the fields that getNavArgs
 * fills, so getNavArgs has to run before either of them.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.OfferingsUserBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.fragment.common.OfferingsDetailsFragment
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.uicomponents.isValidMobile
import app.preferences.AppPreferences
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.regex.Pattern

class OfferingsUserBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: OfferingsUserBottomSheetBinding
    private val offeringsUserBottomSheetArgs: OfferingsUserBottomSheetArgs by navArgs()

    private val prefs by inject<AppPreferences>()
    private val analytics by inject<Analytics>()
    private val mainViewModel by activityViewModel<MainViewModel>()

    /**
     * Filled in getNavArgs, where null arguments become empty strings, so the analytics calls and
     * the cart action get "" rather than null for these.
     */
    private var storeId = ""
    private var storeName = ""
    private var source = ""
    private var store: Store? = null
    private var cardPosition = ""
    private var productMetaData: ProductMetaData? = null
    private var storeInfo: StoreInfo? = null
    /**
     * Nullable on purpose: only an explicit true takes the cart navigation path, while null and
     * false both fall through to the listener path.
     */
    private var showDralaRixPage : Boolean? = null


    /**
     * Sends the same store details twice, as plain attributes and as a Mixpanel JSON object. Any
     * exception from building the JSON or logging is swallowed, so a failed event never interrupts
     * the sheet.
     */
    private fun fireEvent(event: String) {
        try {
            //firing the analytics event
            analytics.logEvent(
                event = event,
                eventType = "app",
                subType = "impression",
                source = "mandir",
                location = storeName,
                attr1 = storeId,
                attr2 = cardPosition,
                attr3 = store?.displayTitle,
                attr4 = store?.subTitle,
                attr5 = OfferingsUtil.getTeltazaEventAttrName(store?.serviceType),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("mandir_name", storeName)
                    .put("mandir_id", storeId)
                    .put("temple_position_vertical", cardPosition)
                    .put("temple_display_title", store?.displayTitle)
                    .put("temple_display_subtitle", store?.subTitle)
                    .put("service_name", OfferingsUtil.getTeltazaEventAttrName(store?.serviceType))
            )
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate and not in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = OfferingsUserBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Must run before fireEvent below, which reads storeName, storeId, cardPosition and store
        // from the fields this fills.
        getNavArgs()
        setBottomSheetExpanded()
        setNameInEditText()
        onClicks()
        fireEvent("teltaza_prayer_username_bottomsheet_impression")
    }

    private fun getNavArgs() {
        storeId = offeringsUserBottomSheetArgs.storeId ?: ""
        storeName = offeringsUserBottomSheetArgs.storeName ?: ""
        source = offeringsUserBottomSheetArgs.source ?: ""
        store = offeringsUserBottomSheetArgs.store
        cardPosition = offeringsUserBottomSheetArgs.position ?: ""
        storeInfo = offeringsUserBottomSheetArgs.storeInfo
        productMetaData = offeringsUserBottomSheetArgs.productMetaData
        showDralaRixPage = offeringsUserBottomSheetArgs.showDralaRixPage
    }

    private fun navigateToCartViewFragment() {
        if (showDralaRixPage == true) {
            // Skips navigate when this sheet is no longer the current destination, for example
            // after a quick second tap. The action belongs to this destination, so the Navigation
            // library would throw if it were used from another one.
            if (findNavController().checkCurrentDestinationFragment(R.id.offeringsUserBottomSheet)) {
                val action =
                    OfferingsUserBottomSheetDirections.actionOfferingsUserBottomSheetToOfferingsCartViewFragment(
                        storeId, storeName, store, cardPosition, source, storeInfo, productMetaData
                    )
                findNavController().navigate(action)
            }
            // Runs whether or not the guarded navigation took place.
            dismiss()
        } else {
            // Both static callbacks are optional; each one that a host fragment has set gets
            // invoked, and if neither is set the sheet only dismisses.
            OfferingsTabMainFragment.userBottomSheetListener?.invoke()
            OfferingsDetailsFragment.userBottomSheetListener?.invoke()
            dismiss()
        }
    }

    private fun onClicks() {
        binding.btnSubmit.setOnClickListener {
            // names containing digits or special characters are rejected
            val pattern: Pattern = Pattern.compile("[0123456789$&+,:;=\\\\?@#|/'<>.^*()%!-]")
            // The checks run in order: empty, forbidden character, then a length above 2. A
            // two-letter name such as "Al" passes the first two and falls to the last else with
            // the valid-name toast.
            if (binding.etUserName.text.toString().isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.offerings_please_enter_your_name),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (binding.etUserName.text?.let { pattern.matcher(it).find() } == true) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.offerings_please_enter_valid_name),
                    Toast.LENGTH_SHORT
                ).show()
            } else if ((binding.etUserName.text?.toString()?.length ?: 0) > 2) {
                // The number is checked only under this login variant and only when something was
                // typed. An empty number is accepted and saved as an empty string.
                if (prefs.getString("login_variant", "") == "no_login_optional_whatsapp" && binding.etPhoneNumber.text.toString().isNotEmpty() && !isValidMobile(binding.etPhoneNumber.text.toString())) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.offerings_please_enter_valid_number),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Both values are always written together. When the phone field is hidden,
                    // setNameInEditText has already cleared it, so the stored number becomes "".
                    prefs.putString("offerings_user_name", binding.etUserName.text.toString())
                    prefs.putString("user_whatsapp_no", binding.etPhoneNumber.text.toString())
                    navigateToCartViewFragment()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.offerings_please_enter_valid_name),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Runs on every tap, including taps that the checks above rejected, so submit counts
            // include failed attempts.
            fireEvent("teltaza_prayer_username_bottomsheet_submit")
            if (binding.etPhoneNumber.text.toString().isNotEmpty()) {
                whatsAppFireEvent()
            }
        }
    }

    private fun setBottomSheetExpanded() {
        // expand the sheet fully once the dialog is shown
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = bottomSheetDialog.behavior
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // After the state is switched to expanded, a layout pass is requested on the
                // sheet's grandparent view.
                bottomSheet.parent.parent.requestLayout()
            }
        }
    }

    private fun setNameInEditText() {
        binding.etUserName.apply {
            requestFocus()
            // Prefills the name saved by the last successful submit. The selection then puts the
            // cursor after the last character.
            setText(prefs.getString("offerings_user_name", "") ?: "")
            setSelection(binding.etUserName.text.toString().length)
        }
        // The phone field appears only for users who are not logged in and are under the
        // optional-WhatsApp variant. In every other case it is hidden and emptied, so a submit
        // stores an empty number.
        if (!prefs.sharedPreferences.getBoolean("is_user_logged_in", false) && prefs.getString("login_variant", "") == "no_login_optional_whatsapp") {
            binding.layoutPhoneNumber.visibility = View.VISIBLE
            binding.etPhoneNumber.setText(prefs.getString("user_whatsapp_no", "") ?: "")
            binding.etPhoneNumber.setSelection(binding.etPhoneNumber.text.toString().length)
        } else {
            binding.layoutPhoneNumber.visibility = View.GONE
            binding.etPhoneNumber.setText("")
        }
    }

    /**
     * Logs a fixed event with no store attributes and an empty Mixpanel object. As in fireEvent,
     * any exception is swallowed.
     */
    private fun whatsAppFireEvent() {
        try {
            analytics.logEvent(
                "teltaza_whatsapp_number_filled",
                eventType = "app",
                subType = "impression",
                source = "mandir",
                isMixpanelEvent = true,
                mixpanel = JSONObject()
            )
        } catch (e: Exception) {
        }
    }

}
