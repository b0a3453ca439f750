package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.DeleteItemDialogBinding
import cn.OfferingsPoojaFormBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.setMaxLength
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaAddressInfoAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.AddressX
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.PoojaMemberData
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.PreFormMetaData
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.UpdateMemberDataBody
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaFormViewModel
import app.preferences.AppPreferences
import logging.AppLogger
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Also serves as the adapter's text-change listener, so additional member names flow from each row
 * into the shared view model without the adapter holding any form state itself.
 */
class OfferingsPoojaFormFragment : BaseFragment<OfferingsPoojaFormBinding>(),
    OfferingsPoojaAddressInfoAdapter.OnOfferingsPoojaTextChangeListener {
    /**
     * Mirrors the WhatsApp checkbox; while true the mobile number is reused as the WhatsApp number
     * in the post body and analytics, and the WhatsApp field is neither required nor validated.
     */
    private var isWhatsappNumberSame: Boolean = false
    /**
     * Mirrors the address radio group and starts false, so until the positive radio is checked no
     * address is required by checkIfAddressEntered and createPostBody sends a null address.
     */
    private var isAddressEntered: Boolean = false
    /**
     * Taken from the navigation arguments; a value above 1 turns on the additional-member list,
     * and several loops below run from 0 to this value inclusive.
     */
    private var memberCount: Int = 0
    /**
     * Supplies the header texts that updateOfferingsPoojaFormMetaData places on the form.
     */
    private var preFormMetaData: PreFormMetaData? = null
    /**
     * Assigned only in getNavArgs; reading it earlier throws UninitializedPropertyAccessException,
     * which the analytics helpers would swallow but updateUi would not.
     */
    private lateinit var offeringsPoojaOrderStatusResponse: OfferingsPoojaOrderStatusResponse
    /**
     * Passed through unchanged into the bundle for the next destination.
     */
    private var orderId = ""
    /**
     * Filled by updateUi from the order's currency; createPostBody prefixes phone numbers with
     * "+91" only when this equals "INR" exactly.
     */
    private var currencyCode = ""
    private val analytics: Analytics by inject()
    /**
     * Injected through Koin and handed to the member adapter together with analytics.
     */
    private val prefs: AppPreferences by inject()

    private val offeringsPoojaFormNavArgs by navArgs<OfferingsPoojaFormFragmentArgs>()

    /**
     * Scoped to the activity, so poojaNameMap outlives this fragment's view and is visible to any
     * other screen using the same view model in that activity; onDestroy empties it.
     */
    private val offeringsPoojaFormViewModel: OfferingsPoojaFormViewModel by activityViewModel()


    /**
     * Static slots, one per callback: whichever instance ran onViewCreated last owns them, and any
     * instance's onDestroyView sets both back to null.
     */
    companion object {
        // Receives the CTA label; the lambda installed here logs it with the current form contents
        // and then invokes the status screen's save listener.
        var onOfferingsBottomSheetCtaClickListener: ((s: String) -> Unit)? = null
        // Receives whether the flow succeeded; only true triggers any logging.
        var onOfferingsBottomSheetDismissListener: ((success: Boolean) -> Unit)? = null
    }

    /**
     * Screen name and entry time are set before the view exists, so anything BaseFragment reads
     * from them during view creation is already populated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues()
    }

    /**
     * The setup order matters: arguments first, then UI that depends on them, then listeners that
     * read widget state when they fire.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must precede updateUi and the impression event, both of which dereference the lateinit
        // order response.
        getNavArgs()
        updateUi()
        // The first impression is tagged "fill_info_flow"; the dismiss listener later repeats the
        // same event tagged "edit_info_flow".
        fireImpressionEvent("fill_info_flow")
        // Fills the shared header list from the preform metadata before the member adapter is
        // created in the next step.
        updateOfferingsPoojaFormMetaData()
        setUpRecyclerView()
        // Installs the checkbox and radio listeners that keep isWhatsappNumberSame and
        // isAddressEntered in step with the widgets.
        toggleUi()
        onSaveClick()
        onClicks()
        // Registers the static callbacks; onDestroyView is what removes them.
        listenToBottomSheetDismiss()
    }

    /**
     * Called from both onCreate and onResume, so entryTime restarts every time the fragment comes
     * back to the foreground.
     */
    private fun setBaseFragmentValues() {
        screen = "teltaza_pooja_form"
        entryTime = System.currentTimeMillis()
    }

    /**
     * Copies every navigation argument into fields so the rest of the fragment reads plain
     * properties instead of the args object.
     */
    private fun getNavArgs() {
        memberCount = offeringsPoojaFormNavArgs.memberCount
        orderId = offeringsPoojaFormNavArgs.orderId
        preFormMetaData = offeringsPoojaFormNavArgs.preFormMetaData
        offeringsPoojaOrderStatusResponse = offeringsPoojaFormNavArgs.offeringsPoojaOrderStatusResponse
    }

    /**
     * The two flags change only through these listeners, so they keep their default false until
     * the user touches the checkbox or the radio group.
     */
    private fun toggleUi() {
        binding?.apply {
            checkboxWhatsappNumber.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    isWhatsappNumberSame = true
                    // Hiding the field keeps any text already typed, but while the flag is true
                    // that text is ignored by validation, the post body and analytics.
                    tiYourWhatsappNumber.visibility = View.GONE
                } else {
                    isWhatsappNumberSame = false
                    tiYourWhatsappNumber.visibility = View.VISIBLE
                }
            }

            // Any checked id other than the two known radios, such as -1 after a cleared
            // selection, matches neither branch and leaves the flag and visibility unchanged.
            radioOfferingsAddressSelector.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    radioAddressPositive.id -> {
                        isAddressEntered = true
                        // Shows the address inputs; setAddressVisibility controls only the header,
                        // description, line and radio group around them.
                        linearAddress.visibility = View.VISIBLE
                    }

                    radioAddressNegative.id -> {
                        isAddressEntered = false
                        // The typed address stays in the fields, but createPostBody sends no
                        // address while this flag is false.
                        linearAddress.visibility = View.GONE
                    }

                }
            }

        }
    }

    /**
     * Both lambdas read the form widgets at the moment they are invoked, not when they are
     * registered, so the logged values reflect what the user had typed when the callback arrived.
     */
    private fun listenToBottomSheetDismiss() {
        // A false success value does nothing; only a successful dismiss logs the edit impression
        // and the dismiss event.
        onOfferingsBottomSheetDismissListener = { success ->
            if (success) {
                // Reuses the form impression event, tagged as coming from the edit flow rather
                // than the initial fill flow.
                fireImpressionEvent("edit_info_flow")


                // Any exception from building the JSON or from the analytics call is caught here
                // and passed to AppLogger, so a bad payload never reaches the caller of the
                // listener.
                try {
                    // With no binding (view already gone) no event is built; the booking category
                    // is "completed_booking" only for an order status equal to "completed", and
                    // any other value including null gives "upcoming_booking".
                    binding?.let { binding ->
                        val eventAttributes = JSONObject()
                            .put(
                                "booking_category",
                                if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking"
                            )
                            .put("mandir_name", offeringsPoojaOrderStatusResponse?.store_name)
                            .put("mandir_id", offeringsPoojaOrderStatusResponse?.store_id)
                            .put("cart_item_count", offeringsPoojaOrderStatusResponse?.itemCount)
                            .put("cart_value", offeringsPoojaOrderStatusResponse?.total_amount.toString())
                            .put(
                                "teltaza_completed_date",
                                offeringsPoojaOrderStatusResponse?.completed_date.toString()
                            )
                            .put("teltaza_booking_id", offeringsPoojaOrderStatusResponse?.booking_id.toString())
                            .put(
                                "cart_items_sku",
                                offeringsPoojaOrderStatusResponse?.cards?.find { it?.type == "store_info_pooja" }?.store_info_pooja?.pooja_name
                            )
                            .put("cart_items_sku_cost", offeringsPoojaOrderStatusResponse?.total_amount)
                            .put(
                                "service_name",
                                OfferingsUtil.getTeltazaEventAttrName(offeringsPoojaOrderStatusResponse?.type)
                            )
                            .put("member_1_gotra", binding.etYourTribe.text?.trim().toString())
                            .put("member_1_mobile_number", binding.etUserMobileNumber.text?.trim().toString())
                            .put("is_whatsapp", if (isWhatsappNumberSame) "yes" else "no")
                            .put(
                                "member_1_whatsapp_number",
                                if (isWhatsappNumberSame) binding.etUserMobileNumber.text?.trim()
                                    .toString() else binding.etYourWhatsappNumber.text?.trim()
                                    .toString()
                            )
                            .put("prasad_delivery_required", if (!isAddressEntered) "no" else "yes")
                            .put("address_pincode", binding.etPinCode.text?.trim().toString())
                            .put("address_city", binding.etCityName.text?.trim().toString())
                            .put("address_state", binding.etStateName.text?.trim().toString())
                            .put("address_house_no", binding.etHouseNumber.text?.trim().toString())
                            .put("address_colony", binding.etRoadName.text?.trim().toString())
                            .put("address_landmark", binding.etEnterLandmark.text?.trim().toString())
                            .put("member_1_name", binding.etFullName.text?.trim().toString())

                        // Runs memberCount + 1 times with keys offset by two; for memberCount 3, i
                        // takes 0..3 and writes member_2_name through member_5_name, and a map
                        // position with no entry yields null, which org.json's put treats as
                        // removing that key.
                        for (i in 0..memberCount) {
                            eventAttributes.put(
                                "member_${i + 2}_name",
                                offeringsPoojaFormViewModel.poojaNameMap[i]?.trim()
                            )
                        }

                        // In this event attr1 through attr5 hold the booking category, store name,
                        // store id, item count and total; the CTA event below shifts them one
                        // place to make room for the CTA label.
                        analytics.logEvent(
                            "teltaza_booking_history_tab_booking_details_fill_info_confirmation_dismiss",
                            "user",
                            "click",
                            "mandir",
                            location = "templeTab",
                            attr1 = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                            attr2 = offeringsPoojaOrderStatusResponse?.store_name,
                            attr3 = offeringsPoojaOrderStatusResponse?.store_id,
                            attr4 = offeringsPoojaOrderStatusResponse?.itemCount,
                            attr5 = offeringsPoojaOrderStatusResponse?.total_amount.toString(),
                            isMixpanelEvent = true,
                            mixpanel = eventAttributes
                        )
                    }
                } catch (e: Exception) {
                    AppLogger.log("ExceptionOnTeltaza: ${e.printStackTrace()}")
                }
            }
        }

        // The implicit parameter is the CTA label from the caller; it leads both the JSON
        // attributes and attr1.
        onOfferingsBottomSheetCtaClickListener = {
            try {
                // Same attribute set as the dismiss payload plus the "cta" key; skipped entirely
                // when the binding is null.
                binding?.let { binding ->
                    val eventAttributes = JSONObject()
                        .put("cta", it)
                        .put(
                            "booking_category",
                            if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking"
                        )
                        .put("mandir_name", offeringsPoojaOrderStatusResponse?.store_name)
                        .put("mandir_id", offeringsPoojaOrderStatusResponse?.store_id)
                        .put("cart_item_count", offeringsPoojaOrderStatusResponse?.itemCount)
                        .put("cart_value", offeringsPoojaOrderStatusResponse?.total_amount.toString())
                        .put(
                            "teltaza_completed_date",
                            offeringsPoojaOrderStatusResponse?.completed_date.toString()
                        )
                        .put("teltaza_booking_id", offeringsPoojaOrderStatusResponse?.booking_id.toString())
                        .put(
                            "cart_items_sku",
                            offeringsPoojaOrderStatusResponse?.cards?.find { card -> card?.type == "store_info_pooja" }?.store_info_pooja?.pooja_name
                        )
                        .put("cart_items_sku_cost", offeringsPoojaOrderStatusResponse?.total_amount)
                        .put(
                            "service_name",
                            OfferingsUtil.getTeltazaEventAttrName(offeringsPoojaOrderStatusResponse?.type)
                        )
                        .put("member_1_gotra", binding.etYourTribe.text?.trim().toString())
                        .put("member_1_mobile_number", binding.etUserMobileNumber.text?.trim().toString())
                        .put("is_whatsapp", if (isWhatsappNumberSame) "yes" else "no")
                        .put(
                            "member_1_whatsapp_number",
                            if (isWhatsappNumberSame) binding.etUserMobileNumber.text?.trim()
                                .toString() else binding.etYourWhatsappNumber.text?.trim()
                                .toString()
                        )
                        .put("prasad_delivery_required", if (!isAddressEntered) "no" else "yes")
                        .put("address_pincode", binding.etPinCode.text?.trim().toString())
                        .put("address_city", binding.etCityName.text?.trim().toString())
                        .put("address_state", binding.etStateName.text?.trim().toString())
                        .put("address_house_no", binding.etHouseNumber.text?.trim().toString())
                        .put("address_colony", binding.etRoadName.text?.trim().toString())
                        .put("address_landmark", binding.etEnterLandmark.text?.trim().toString())
                        .put("member_1_name", binding.etFullName.text?.trim().toString())

                    // Same inclusive loop and key offset as in the dismiss listener, so both
                    // events carry identical member name keys for the same map.
                    for (i in 0..memberCount) {
                        eventAttributes.put(
                            "member_${i + 2}_name",
                            offeringsPoojaFormViewModel.poojaNameMap[i]?.trim()
                        )
                    }

                    // attr1 carries the CTA label, which pushes booking category, store name,
                    // store id, item count and total to attr2 through attr6.
                    analytics.logEvent(
                        "teltaza_booking_history_tab_booking_details_fill_info_confirmation_cta",
                        "user",
                        "click",
                        "mandir",
                        location = "templeTab",
                        attr1 = it,
                        attr2 = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                        attr3 = offeringsPoojaOrderStatusResponse?.store_name,
                        attr4 = offeringsPoojaOrderStatusResponse?.store_id,
                        attr5 = offeringsPoojaOrderStatusResponse?.itemCount,
                        attr6 = offeringsPoojaOrderStatusResponse?.total_amount.toString(),
                        isMixpanelEvent = true,
                        mixpanel = eventAttributes
                    )
                }

                // Runs after the event inside the same try, so an exception while building the
                // event skips it; a null binding skips only the event, not this call.
                OfferingsPoojaStatusFragment.poojaBottomSheetSaveListener?.invoke()

            } catch (e: Exception) {
                AppLogger.log("ExceptionOnTeltaza: ${e.printStackTrace()}")
            }
        }
    }

    // Adapter Callback
    override fun onOfferingsPoojaTextChanged(position: Int?, text: String, editText: EditText) {
        // Stores the latest text for the row, keyed by adapter position with a null position
        // treated as 0; repeated edits overwrite, and empty strings stay in the map but are
        // skipped by checkIfUserDetailsValid and createPostBody.
        offeringsPoojaFormViewModel.poojaNameMap[position ?: 0] = text ?: ""
    }


    /**
     * With texts ["A", "B", "C"] the form header becomes "A" and the shared list becomes ["B",
     * "C"]; with a single text only the header is set and the shared list keeps its previous
     * contents; with null or empty texts nothing changes.
     */
    private fun updateOfferingsPoojaFormMetaData() {
        // A mutable list held by OfferingsUtil rather than by this fragment, so what is written
        // here is visible wherever that list is read.
        val headersUtil = OfferingsUtil.poojaHeaderUtil
        // The first text heads the form, the remaining ones label the additional members
        val headers =
            preFormMetaData?.numberTexts?.toMutableList()?.takeIf { it.isNotEmpty() }?.also { list ->
                binding?.tvUserHeader?.text = list.first()
            }

        // Only rewrites the shared list when there is at least one text beyond the header, so it
        // is never cleared down to empty here.
        headers?.let { list ->
            if (list.size > 1) {
                headersUtil.clear()
                // Works on the copy made by toMutableList, so the metadata passed in through the
                // arguments keeps its first entry.
                list.removeFirst()
                headersUtil.addAll(list)
            }
        }

    }

    /**
     * With memberCount 0 or 1 the list gets no adapter, no rows can call back, and poojaNameMap
     * stays empty, so only the first member is submitted.
     */
    private fun setUpRecyclerView() {
        binding?.apply {
            if (memberCount > 1) {
                // The adapter gets memberCount and this fragment as its text-change listener; the
                // list submitted afterwards is empty.
                val offeringsPoojaUserInfoAdapter = OfferingsPoojaAddressInfoAdapter(
                    analytics, prefs, memberCount,
                    this@OfferingsPoojaFormFragment
                )
                rvUserInfo.adapter = offeringsPoojaUserInfoAdapter
                offeringsPoojaUserInfoAdapter.submitList(
                    emptyList()
                )
            }
        }
    }

    /**
     * The checks short-circuit left to right and each shows its own toast, so the user sees only
     * the message of the first check that fails and nothing after it runs.
     */
    private fun onSaveClick() {
        binding?.btnSaveForm?.setOnClickListener {
            // This local shadows the isAddressEntered field: it holds whether the address check
            // passed, which is also true when no address was requested.
            val isAddressEntered = checkIfAddressEntered()
            // The destination check comes last and only lets the action run while the nav
            // controller reports this form as its current destination.
            if (isAddressEntered && checkIfFirstUserDetailsPresent() && findNavController().checkCurrentDestinationFragment(
                    R.id.offeringsPoojaFormFragment
                )
            ) {

                // createPostBody is evaluated here and, besides building the body, fires the save
                // and confirmation-impression events; the preform flag is true and the member,
                // address and post-form entries are sent as null.
                val data = bundleOf(
                    "updateMemberDataBody" to binding?.let { createPostBody(it) },
                    "orderId" to orderId,
                    "isPreform" to true,
                    "memberCount" to memberCount,
                    "poojaMemberData" to null,
                    "poojaAddress" to null,
                    "pooja_post_form_meta_data" to null,
                    "source" to "fill_info"
                )

                // Navigates with the action id so the bundle above reaches the user-details
                // destination as its arguments.
                findNavController().navigate(
                    R.id.action_offeringsPoojaFormFragment_to_offeringsPoojaUserDetailsBottomSheet,
                    data
                )
            }


        }
    }

    /**
     * Both the toolbar back icon and the system back press route to the same confirmation dialog;
     * leaving the form only happens through the dialog's button that calls navigateUp.
     */
    private fun onClicks() {
        binding?.ivBack?.setOnClickListener {
            showDeleteItemDialog()
        }

        // Enabled from creation and never disabled, so while the view exists every system back
        // press is consumed here instead of popping the back stack.
        val pressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDeleteItemDialog()
            }
        }

        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed and a recreated view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, pressedCallback
        )

    }

    /**
     * Returns true when no address was requested or when the binding is null; otherwise all six
     * address fields must be non-blank after trimming, and any blank one shows a single toast and
     * returns false.
     */
    private fun checkIfAddressEntered(): Boolean {
        binding?.apply {
            if (isAddressEntered) {
                if (etPinCode.text?.trim().isNullOrEmpty() || etCityName.text?.trim()
                        .isNullOrEmpty() || etStateName.text?.trim()
                        .isNullOrEmpty() || etHouseNumber.text?.trim()
                        .isNullOrEmpty() || etRoadName.text?.trim()
                        .isNullOrEmpty() || etEnterLandmark.text?.trim().isNullOrEmpty()
                ) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_address_details), Toast.LENGTH_SHORT
                    )
                        .show()
                    return false
                }
            }

        }

        return true
    }

    /**
     * Checks five address fields through the view model's text validator; the pin code is not part
     * of the list.
     */
    private fun checkIfAddressValid(binding: OfferingsPoojaFormBinding): Boolean {
        val listPinAddress = listOf(
            binding.etCityName.text?.trim().toString(),
            binding.etStateName.text?.trim().toString(),
            binding.etHouseNumber.text?.trim().toString(),
            binding.etRoadName.text?.trim().toString(),
            binding.etEnterLandmark.text?.trim().toString(),
        )
        return offeringsPoojaFormViewModel.checkForValidText(listPinAddress)
    }

    /**
     * Emptiness is tested here without trimming, so a name made only of spaces passes this step
     * and is judged instead by the trimmed checks in checkIfUserDetailsValid; a null binding
     * returns true.
     */
    private fun checkIfFirstUserDetailsPresent(): Boolean {
        binding?.apply {
            if (etFullName.text.isNullOrEmpty() || etYourTribe.text.isNullOrEmpty() || etUserMobileNumber.text.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    "Please enter first person details!", Toast.LENGTH_SHORT
                ).show()
                return false
            }

            // A missing separate WhatsApp number shows the same message as a missing name, tribe
            // or mobile number.
            if (!checkIfWhatsappNumberPresent()) {
                Toast.makeText(
                    requireContext(),
                    "Please enter first person details!", Toast.LENGTH_SHORT
                ).show()
                return false
            } else {
                // The return inside apply leaves the whole function, so when a binding exists the
                // final true below is reached only if the binding is null.
                return checkIfUserDetailsValid(this)
            }
        }

        return true
    }

    /**
     * Only enforced when the user asked for a separate WhatsApp number; the text is checked
     * untrimmed.
     */
    private fun checkIfWhatsappNumberPresent(): Boolean {
        if (!isWhatsappNumberSame) {
            return !binding?.etYourWhatsappNumber?.text.isNullOrEmpty()
        }
        return true
    }

    /**
     * Builds separate lists for the generic text check, the name check, the tribe check and the
     * phone check, and returns true only when all of them pass; each failure path shows a toast.
     */
    private fun checkIfUserDetailsValid(binding: OfferingsPoojaFormBinding): Boolean {
        val listConfirmUserDetails = listOf(
            binding.etFullName.text?.trim().toString(),
            binding.etYourTribe.text?.trim().toString()
        )

        // The first member's trimmed name leads the list, followed by every non-empty additional
        // name from the view model.
        val listPooja = mutableListOf(
            binding.etFullName.text?.trim().toString()
        )

        // Map values are added as typed, not trimmed, unlike the first member's fields; iteration
        // follows the map's own order.
        offeringsPoojaFormViewModel.poojaNameMap.forEach {
            if (it.value.isNotEmpty()) {
                listPooja.add(it.value)
            }
        }

        val listTribe = listOf(
            binding.etYourTribe.text?.trim().toString(),
        )

        val listPhoneNumbers = mutableListOf(
            binding.etUserMobileNumber.text?.trim().toString(),
        )

        // The WhatsApp number joins the phone list only when it differs from the mobile number,
        // matching what createPostBody sends.
        if (!isWhatsappNumberSame) {
            listPhoneNumbers.add(
                binding.etYourWhatsappNumber.text?.trim().toString(),
            )
        }

        // Name and tribe checks run before the phone check, so a text problem reports "Please
        // enter valid text!" even when the phone number is also bad.
        if ((offeringsPoojaFormViewModel.checkForValidText(listConfirmUserDetails) && offeringsPoojaFormViewModel.checkForValidNameAndText(
                listPooja,
                2,
                128
            ) && offeringsPoojaFormViewModel.checkForValidNameAndText(
                listTribe,
                2,
                32
            ))
        ) {
            // Reached only after all text checks pass; the whole phone list must satisfy the view
            // model's check.
            if (!offeringsPoojaFormViewModel.checkForValidPhoneNumber(
                    listPhoneNumbers
                )
            ) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_enter_valid_phone_number),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }

            return true
        } else {
            Toast.makeText(
                requireContext(),
                "Please enter valid text!", Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }

    /**
     * The source location leads both attr1 and the JSON attributes; any exception, including one
     * from reading the lateinit order response too early, is swallowed so the screen keeps
     * working.
     */
    private fun fireImpressionEvent(sourceLocation: String) {
        try {
            analytics.logEvent(
                "teltaza_booking_history_tab_booking_details_fill_info_impression",
                "user",
                "impression",
                "mandir",
                location = "templeTab",
                attr1 = sourceLocation,
                attr2 = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                attr3 = offeringsPoojaOrderStatusResponse?.store_name,
                attr4 = offeringsPoojaOrderStatusResponse?.store_id,
                attr5 = offeringsPoojaOrderStatusResponse?.itemCount,
                attr6 = offeringsPoojaOrderStatusResponse?.total_amount.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("source_location", sourceLocation)
                    .put(
                        "booking_category",
                        if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking"
                    )
                    .put("mandir_name", offeringsPoojaOrderStatusResponse?.store_name)
                    .put("mandir_id", offeringsPoojaOrderStatusResponse?.store_id)
                    .put("cart_item_count", offeringsPoojaOrderStatusResponse?.itemCount)
                    .put("cart_value", offeringsPoojaOrderStatusResponse?.total_amount.toString())
                    .put("teltaza_completed_date", offeringsPoojaOrderStatusResponse?.completed_date.toString())
                    .put("teltaza_booking_id", offeringsPoojaOrderStatusResponse?.booking_id.toString())
                    .put(
                        "cart_items_sku",
                        offeringsPoojaOrderStatusResponse?.cards?.find { it?.type == "store_info_pooja" }?.store_info_pooja?.pooja_name
                    )
                    .put("cart_items_sku_cost", offeringsPoojaOrderStatusResponse?.total_amount)
                    .put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(offeringsPoojaOrderStatusResponse?.type)
                    )
            )
        } catch (e: Exception) {
            // Analytics failures are ignored
        }
    }


    /**
     * Logs which dialog button was tapped; the label passed in leads attr1 and the "cta" key, with
     * the order details shifted to attr2 through attr6.
     */
    private fun fireDialogClickEvent(cta: String) {
        try {
            analytics.logEvent(
                "teltaza_booking_history_tab_booking_details_fill_info_incomplete_form_popup_cta",
                "user",
                "click",
                "mandir",
                location = "templeTab",
                attr1 = cta,
                attr2 = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                attr3 = offeringsPoojaOrderStatusResponse?.store_name,
                attr4 = offeringsPoojaOrderStatusResponse?.store_id,
                attr5 = offeringsPoojaOrderStatusResponse?.itemCount,
                attr6 = offeringsPoojaOrderStatusResponse?.total_amount.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("cta", cta)
                    .put(
                        "booking_category",
                        if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking"
                    )
                    .put("mandir_name", offeringsPoojaOrderStatusResponse?.store_name)
                    .put("mandir_id", offeringsPoojaOrderStatusResponse?.store_id)
                    .put("cart_item_count", offeringsPoojaOrderStatusResponse?.itemCount)
                    .put("cart_value", offeringsPoojaOrderStatusResponse?.total_amount.toString())
                    .put("teltaza_completed_date", offeringsPoojaOrderStatusResponse?.completed_date.toString())
                    .put("teltaza_booking_id", offeringsPoojaOrderStatusResponse?.booking_id.toString())
                    .put(
                        "cart_items_sku",
                        offeringsPoojaOrderStatusResponse?.cards?.find { it?.type == "store_info_pooja" }?.store_info_pooja?.pooja_name
                    )
                    .put("cart_items_sku_cost", offeringsPoojaOrderStatusResponse?.total_amount)
                    .put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(offeringsPoojaOrderStatusResponse?.type)
                    )
            )
        } catch (e: Exception) {
            // Analytics failures are ignored
        }
    }


    /**
     * Carries no label of its own, so attr1 starts directly with the booking category.
     */
    private fun fireDialogImpressionEvent() {

        try {
            analytics.logEvent(
                "teltaza_booking_history_tab_booking_details_fill_info_incomplete_form_popup_impression",
                "user",
                "impression",
                "mandir",
                location = "templeTab",
                attr1 = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                attr2 = offeringsPoojaOrderStatusResponse?.store_name,
                attr3 = offeringsPoojaOrderStatusResponse?.store_id,
                attr4 = offeringsPoojaOrderStatusResponse?.itemCount,
                attr5 = offeringsPoojaOrderStatusResponse?.total_amount.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put(
                        "booking_category",
                        if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking"
                    )
                    .put("mandir_name", offeringsPoojaOrderStatusResponse?.store_name)
                    .put("mandir_id", offeringsPoojaOrderStatusResponse?.store_id)
                    .put("cart_item_count", offeringsPoojaOrderStatusResponse?.itemCount)
                    .put("cart_value", offeringsPoojaOrderStatusResponse?.total_amount.toString())
                    .put("teltaza_completed_date", offeringsPoojaOrderStatusResponse?.completed_date.toString())
                    .put("teltaza_booking_id", offeringsPoojaOrderStatusResponse?.booking_id.toString())
                    .put(
                        "cart_items_sku",
                        offeringsPoojaOrderStatusResponse?.cards?.find { it?.type == "store_info_pooja" }?.store_info_pooja?.pooja_name
                    )
                    .put("cart_items_sku_cost", offeringsPoojaOrderStatusResponse?.total_amount)
                    .put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(offeringsPoojaOrderStatusResponse?.type)
                    )
            )
        } catch (e: Exception) {
            // Analytics failures are ignored
        }
    }

    /**
     * Public so other code can show the same dialog; it is not cancelable, so only its two buttons
     * close it, and the transparent window background lets the inflated layout's own background
     * show.
     */
    fun showDeleteItemDialog() {
        val dialog = Dialog(requireActivity())
        val layoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Logged before the dialog is built, so the impression is recorded even if inflating or
        // showing fails afterwards.
        fireDialogImpressionEvent()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dialogBinding = DeleteItemDialogBinding.inflate(layoutInflater)

        dialog.setContentView(dialogBinding.root)

        val displayMetrics = requireContext().resources.displayMetrics
        // Screen width in pixels, used below to size the dialog window once it is shown.
        val width = displayMetrics.widthPixels


        dialogBinding.tvTitle.text = getString(R.string.offerings_pooja_form_delete_dialog_title)
        dialogBinding.tvSubTitle.text =
            getString(R.string.offerings_pooja_form_delete_dialog_description)
        dialogBinding.btnNext.text =
            getString(R.string.offerings_pooja_delete_dialog_positive_button)
        dialogBinding.btnFillInfo.text =
            getString(R.string.offerings_pooja_delete_dialog_negative_button)


        // The button labelled with the negative-button string logs "next", pops this form off the
        // back stack and then closes the dialog.
        dialogBinding.btnFillInfo.setOnClickListener {
            fireDialogClickEvent("next")
            findNavController().navigateUp()
            dialog.dismiss()
        }

        // The button labelled with the positive-button string logs "fill_info" and only closes the
        // dialog, keeping the user on the form.
        dialogBinding.btnNext.setOnClickListener {
            fireDialogClickEvent("fill_info")
            dialog.dismiss()
        }

        dialog.show()
        // Integer arithmetic sets the width to six sevenths of the screen; for a 1080-pixel
        // screen, 1080 * 6 / 7 = 925 pixels, with the height wrapping the content.
        dialog.window?.let {
            it.setLayout(
                width * 6 / 7,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The address section is shown only when the members_info card's is_collect_address is exactly
     * true; false, null or a missing card hides it.
     */
    private fun updateUi() {
        val isCollectAddress =
            offeringsPoojaOrderStatusResponse?.cards?.find { it?.type == "members_info" }?.members_info?.is_collect_address

        binding?.apply {
            if (isCollectAddress == true) {
                setAddressVisibility(View.VISIBLE)
            } else {
                setAddressVisibility(View.GONE)
            }
            val currency: String? = offeringsPoojaOrderStatusResponse?.currency
            // A null currency is stored as an empty string, which later means no "+91" prefix in
            // the post body.
            currencyCode = currency ?: ""
            // Case-sensitive and null-tolerant: "INR" selects the Indian setup, while "inr", null
            // or any other code falls to the international branch.
            val isIndianCurrency: Boolean = currency.equals("INR", ignoreCase = false)

            val whatsappNumberLayout = tiYourWhatsappNumber
            val mobileNumberLayout = tiYourNumber

            val whatsappNumber = etYourWhatsappNumber
            val mobileNumber = etUserMobileNumber

            if (isIndianCurrency) {
                mobileNumber.inputType = InputType.TYPE_CLASS_NUMBER
                whatsappNumber.inputType = InputType.TYPE_CLASS_NUMBER
                mobileNumber.setMaxLength(10)
                whatsappNumber.setMaxLength(10)
                // The prefix is only shown by the input layout and is not part of the typed text,
                // which is why createPostBody adds "+91" itself.
                mobileNumberLayout.prefixText = "+91 "
                whatsappNumberLayout.prefixText = "+91 "
            } else {
                // Free text with room for 15 characters lets numbers be entered with their own
                // country code, as the hints below ask.
                mobileNumber.inputType = InputType.TYPE_CLASS_TEXT
                whatsappNumber.inputType = InputType.TYPE_CLASS_TEXT
                mobileNumber.setMaxLength(15)
                whatsappNumber.setMaxLength(15)
                mobileNumberLayout.prefixText = ""
                whatsappNumberLayout.prefixText = ""
                mobileNumberLayout.hint = "Your mobile number with country code"
                whatsappNumberLayout.hint = "Your Whatsapp number with country code"
            }
        }

    }

    /**
     * Covers the header, description, divider and radio group only; the address inputs themselves
     * follow the radio selection in toggleUi.
     */
    private fun setAddressVisibility(visibility: Int) {
        binding?.apply {
            tvUserAddressHeader.visibility = visibility
            tvUserAddressDesc.visibility = visibility
            ivLine2.visibility = visibility
            radioOfferingsAddressSelector.visibility = visibility
        }
    }

    /**
     * Builds the request body from the current widgets and the view model, logging the save event
     * and the confirmation impression as side effects; both events ignore failures, so the body is
     * always returned.
     */
    private fun createPostBody(binding: OfferingsPoojaFormBinding): UpdateMemberDataBody {

        val poojaMemberData = mutableListOf<PoojaMemberData>()
        // Only when the user chose to enter an address; the six values are passed positionally in
        // the order road, city, house, landmark, pin code, state, which must match AddressX's
        // constructor.
        val address = if (isAddressEntered) {
            binding.run {
                AddressX(
                    etRoadName.text?.trim().toString(),
                    etCityName.text?.trim().toString(),
                    etHouseNumber.text?.trim().toString(),
                    etEnterLandmark.text?.trim().toString(),
                    etPinCode.text?.trim().toString(),
                    etStateName.text?.trim().toString()
                )
            }
        } else {
            null
        }

        // Index 0 builds the full first-member record and indexes 1..memberCount read poojaNameMap
        // at index - 1; for memberCount 2 with map {0: "A", 1: ""}, index 1 adds "A" and index 2
        // is skipped, giving two records.
        for (index in 0..memberCount) {
            if (index == 0) {
                binding.apply {
                    // Both numbers get "+91" in front only when currencyCode is exactly "INR";
                    // with the checkbox ticked the WhatsApp value repeats the mobile number.
                    poojaMemberData.add(
                        PoojaMemberData(
                            etFullName.text?.trim().toString(),
                            etYourTribe.text?.trim().toString(),
                            "${if (currencyCode == "INR") "+91" else ""}${etUserMobileNumber.text?.trim().toString()}",
                            isWhatsappNumberSame,
                            "${if (currencyCode == "INR") "+91" else ""}${if (isWhatsappNumberSame) etUserMobileNumber.text?.trim().toString() else etYourWhatsappNumber.text?.trim().toString()}",
                        )
                    )
                }
            } else {
                // A missing key gives null, which is skipped along with empty strings, so unfilled
                // rows never produce a member record.
                val name = offeringsPoojaFormViewModel.poojaNameMap[index - 1]
                if (!name.isNullOrEmpty()) {
                    poojaMemberData.add(
                        PoojaMemberData(
                            name.trim().toString()
                        )
                    )
                }

            }
        }

        try {
            // The save event uses the same detail payload as the confirmation impression below,
            // built from the widgets at the moment of saving.
            analytics.logEvent(
                "teltaza_booking_history_tab_booking_details_fill_info_save_cta",
                "user",
                "click",
                "mandir",
                location = "templeTab",
                attr1 = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                attr2 = offeringsPoojaOrderStatusResponse?.store_name,
                attr3 = offeringsPoojaOrderStatusResponse?.store_id,
                attr4 = offeringsPoojaOrderStatusResponse?.itemCount,
                attr5 = offeringsPoojaOrderStatusResponse?.total_amount.toString(),
                isMixpanelEvent = true,
                mixpanel = mixpanelJSONObjectUserDetails(binding)
            )

        } catch (e: Exception) {
            // Analytics failures are ignored
        }


        // Positional arguments: address (null when not entered), the address flag, then the member
        // list with the first member always first.
        val updatedBody = UpdateMemberDataBody(
            address,
            isAddressEntered,
            poojaMemberData
        )
        try {
            analytics.logEvent(
                "teltaza_booking_history_tab_booking_details_fill_info_confirmation_impression",
                "user",
                "impression",
                "mandir",
                location = "templeTab",
                attr1 = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking",
                attr2 = offeringsPoojaOrderStatusResponse?.store_name,
                attr3 = offeringsPoojaOrderStatusResponse?.store_id,
                attr4 = offeringsPoojaOrderStatusResponse?.itemCount,
                attr5 = offeringsPoojaOrderStatusResponse?.total_amount.toString(),
                isMixpanelEvent = true,
                mixpanel = mixpanelJSONObjectUserDetails(binding)
            )
        } catch (e: Exception) {
            // Analytics failures are ignored
        }
        return updatedBody
    }

    /**
     * Public builder shared by the save and confirmation events; it holds the same keys as the
     * static listeners' payloads without the "cta" key, and each call reads the widgets afresh.
     */
    fun mixpanelJSONObjectUserDetails(binding: OfferingsPoojaFormBinding): JSONObject = JSONObject()
        .put(
            "booking_category",
            if (offeringsPoojaOrderStatusResponse?.order_status == "completed") "completed_booking" else "upcoming_booking"
        )
        .put("mandir_name", offeringsPoojaOrderStatusResponse?.store_name)
        .put("mandir_id", offeringsPoojaOrderStatusResponse?.store_id)
        .put("cart_item_count", offeringsPoojaOrderStatusResponse?.itemCount)
        .put(
            "cart_value",
            offeringsPoojaOrderStatusResponse?.total_amount.toString()
        )
        .put(
            "teltaza_completed_date",
            offeringsPoojaOrderStatusResponse?.completed_date.toString()
        )
        .put(
            "teltaza_booking_id",
            offeringsPoojaOrderStatusResponse?.booking_id.toString()
        )
        .put(
            "cart_items_sku",
            offeringsPoojaOrderStatusResponse?.cards?.find { it?.type == "store_info_pooja" }?.store_info_pooja?.pooja_name
        )
        .put(
            "cart_items_sku_cost",
            offeringsPoojaOrderStatusResponse?.total_amount
        )
        .put(
            "service_name",
            OfferingsUtil.getTeltazaEventAttrName(offeringsPoojaOrderStatusResponse?.type)
        )
        .put("member_1_gotra", binding.etYourTribe.text?.trim().toString())
        .put(
            "member_1_mobile_number",
            binding.etUserMobileNumber.text?.trim().toString()
        )
        .put("is_whatsapp", if (isWhatsappNumberSame) "yes" else "no")
        .put(
            "member_1_whatsapp_number",
            if (isWhatsappNumberSame) binding.etUserMobileNumber.text?.trim()
                .toString() else binding.etYourWhatsappNumber.text?.trim()
                .toString()
        )
        .put(
            "prasad_delivery_required",
            if (!isAddressEntered) "no" else "yes"
        )
        .put("address_pincode", binding.etPinCode.text?.trim().toString())
        .put("address_city", binding.etCityName.text?.trim().toString())
        .put("address_state", binding.etStateName.text?.trim().toString())
        .put("address_house_no", binding.etHouseNumber.text?.trim().toString())
        .put("address_colony", binding.etRoadName.text?.trim().toString())
        .put(
            "address_landmark",
            binding.etEnterLandmark.text?.trim().toString()
        )
        .put("member_1_name", binding.etFullName.text?.trim().toString())
        .also {
            // Inclusive loop with a two-place key offset; for memberCount 1 it writes
            // member_2_name and member_3_name, and null map entries remove their key instead of
            // storing null.
            for (i in 0..memberCount) {
                it.put(
                    "member_${i + 2}_name",
                    offeringsPoojaFormViewModel.poojaNameMap[i]?.trim()
                )
            }
        }

    /**
     * Resets the screen values so entryTime marks the latest return to this screen.
     */
    override fun onResume() {
        super.onResume()
        setBaseFragmentValues()
    }

    /**
     * Clears the static callbacks before the view goes, so a late callback cannot build events
     * from a binding that no longer exists and the lambdas stop holding this fragment.
     */
    override fun onDestroyView() {
        onOfferingsBottomSheetDismissListener = null
        onOfferingsBottomSheetCtaClickListener = null
        super.onDestroyView()
    }

    /**
     * Emptied only when the fragment itself is destroyed, so names survive a view recreation on
     * the back stack but the next form starts with an empty map.
     */
    override fun onDestroy() {
        super.onDestroy()
        offeringsPoojaFormViewModel.poojaNameMap.clear()
    }

    /**
     * Builds the binding by hand from the inflated layout; on success the return inside run leaves
     * this function with the binding, and any missing view jumps out of run with viewId still
     * naming that view.
     */
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): OfferingsPoojaFormBinding {

        val layout = R.layout.fragment_offerings_pooja_form
        // Not attached to the container; the fragment framework adds the returned root itself.
        val view = inflater.inflate(layout, container, false)

        // Every required child is looked up in turn; the first missing one is reported by name
        var viewId = R.id.appbarLayout_offering
        run {
            // Some lookups only confirm that the view exists and keep no reference, because the
            // binding constructor below does not take them.
            ViewBindings.findChildViewById<AppBarLayout>(view, viewId) ?: return@run

            viewId = R.id.btn_save_form
            val btn_save_form = ViewBindings.findChildViewById<MaterialButton>(view, viewId) ?: return@run

            viewId = R.id.checkbox_whatsapp_number
            val checkbox_whatsapp_number = ViewBindings.findChildViewById<CheckBox>(view, viewId) ?: return@run

            viewId = R.id.et_city_name
            val et_city_name = ViewBindings.findChildViewById<TextInputEditText>(view, viewId) ?: return@run

            viewId = R.id.et_enter_tribe
            val et_enter_tribe = ViewBindings.findChildViewById<TextInputEditText>(view, viewId) ?: return@run

            viewId = R.id.et_full_name
            val et_full_name = ViewBindings.findChildViewById<TextInputEditText>(view, viewId) ?: return@run

            viewId = R.id.et_house_number
            val et_house_number = ViewBindings.findChildViewById<TextInputEditText>(view, viewId) ?: return@run

            viewId = R.id.et_landmark
            val et_landmark = ViewBindings.findChildViewById<TextInputEditText>(view, viewId) ?: return@run

            viewId = R.id.et_pin_code
            val et_pin_code = ViewBindings.findChildViewById<TextInputEditText>(view, viewId) ?: return@run

            viewId = R.id.et_road_name
            val et_road_name = ViewBindings.findChildViewById<TextInputEditText>(view, viewId) ?: return@run

            viewId = R.id.et_state_name
            val et_state_name = ViewBindings.findChildViewById<TextInputEditText>(view, viewId) ?: return@run

            viewId = R.id.et_your_number
            val et_your_number = ViewBindings.findChildViewById<TextInputEditText>(view, viewId) ?: return@run

            viewId = R.id.et_your_whatsapp_number
            val et_your_whatsapp_number =
                ViewBindings.findChildViewById<TextInputEditText>(view, viewId) ?: return@run

            viewId = R.id.iv_back
            val iv_back = ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@run

            viewId = R.id.iv_line
            ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@run

            viewId = R.id.iv_line_2
            val iv_line_2 = ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@run

            viewId = R.id.linear_address
            val linear_address = ViewBindings.findChildViewById<LinearLayoutCompat>(view, viewId) ?: return@run

            viewId = R.id.linear_first_user
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, viewId) ?: return@run

            // The root itself is cast rather than looked up, so a layout whose root is not a
            // NestedScrollView fails with ClassCastException instead of the missing-view
            // exception.
            val nsv_main_container = view as NestedScrollView

            viewId = R.id.radio_address_negative
            val radio_address_negative = ViewBindings.findChildViewById<RadioButton>(view, viewId) ?: return@run

            viewId = R.id.radio_address_positive
            val radio_address_positive = ViewBindings.findChildViewById<RadioButton>(view, viewId) ?: return@run

            viewId = R.id.radio_offerings_address_selector
            val radio_offerings_address_selector =
                ViewBindings.findChildViewById<RadioGroup>(view, viewId) ?: return@run

            viewId = R.id.rv_user_info
            val rv_user_info = ViewBindings.findChildViewById<RecyclerView>(view, viewId) ?: return@run

            viewId = R.id.separator
            ViewBindings.findChildViewById<View>(view, viewId) ?: return@run

            viewId = R.id.ti_city_name
            ViewBindings.findChildViewById<TextInputLayout>(view, viewId) ?: return@run

            viewId = R.id.ti_enter_landmark
            ViewBindings.findChildViewById<TextInputLayout>(view, viewId) ?: return@run

            viewId = R.id.ti_full_name
            ViewBindings.findChildViewById<TextInputLayout>(view, viewId) ?: return@run

            viewId = R.id.ti_house_number
            ViewBindings.findChildViewById<TextInputLayout>(view, viewId) ?: return@run

            viewId = R.id.ti_pin_code
            ViewBindings.findChildViewById<TextInputLayout>(view, viewId) ?: return@run

            viewId = R.id.ti_road_name
            ViewBindings.findChildViewById<TextInputLayout>(view, viewId) ?: return@run

            viewId = R.id.ti_state_name
            ViewBindings.findChildViewById<TextInputLayout>(view, viewId) ?: return@run

            viewId = R.id.ti_your_number
            val ti_your_number = ViewBindings.findChildViewById<TextInputLayout>(view, viewId) ?: return@run

            viewId = R.id.ti_your_tribe
            ViewBindings.findChildViewById<TextInputLayout>(view, viewId) ?: return@run

            viewId = R.id.ti_your_whatsapp_number
            val ti_your_whatsapp_number =
                ViewBindings.findChildViewById<TextInputLayout>(view, viewId) ?: return@run

            viewId = R.id.toolbar
            ViewBindings.findChildViewById<Toolbar>(view, viewId) ?: return@run

            viewId = R.id.tv_toolbar_title
            ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@run

            viewId = R.id.tv_user_address_desc
            val tv_user_address_desc = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@run

            viewId = R.id.tv_user_address_header
            val tv_user_address_header = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@run

            viewId = R.id.tv_user_header
            val tv_user_header = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@run

            viewId = R.id.tv_warning
            ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@run

            viewId = R.id.view
            ViewBindings.findChildViewById<View>(view, viewId) ?: return@run

            // Arguments are positional and must stay in the binding constructor's order, beginning
            // with the root scroll view.
            return OfferingsPoojaFormBinding(

                nsv_main_container,
                btn_save_form,

                checkbox_whatsapp_number,

                et_city_name,

                et_enter_tribe,

                et_full_name,

                et_house_number,

                et_landmark,

                et_pin_code,

                et_road_name,

                et_state_name,

                et_your_number,

                et_your_whatsapp_number,

                iv_back,

                iv_line_2,

                linear_address,

                radio_address_negative,

                radio_address_positive,

                radio_offerings_address_selector,

                rv_user_info,

                ti_your_number,

                ti_your_whatsapp_number,

                tv_user_address_desc,

                tv_user_address_header,

                tv_user_header,
            )
        }

        // Reached only when run exits early; getResourceName turns the failing id into its
        // resource name for the exception message.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
