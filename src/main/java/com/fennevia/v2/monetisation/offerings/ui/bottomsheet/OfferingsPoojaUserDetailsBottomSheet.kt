/*
 * Shows a bottom sheet with the details of the members entered for a pooja booking, and on the
 * pre-form path lets the user save or edit them. onViewCreated expands the sheet, copies the
 * fragment arguments into fields, then builds the list, sets section visibility, fills the first
 * member's views and wires the buttons. Every later step reads those fields, so the arguments must
 * be read first. isPreForm chooses the data source: updateMemberDataBody on the pre-form path,
 * poojaMemberData and poojaAddress otherwise. The first member is shown in fixed views and the
 * others in a RecyclerView. Buttons report back through static listeners on
 * OfferingsPoojaFormFragment, log analytics events built from the order status response, or send
 * the member data with a PUT request and navigate up on success.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import cn.OfferingsPoojaUserDetailsBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaUserInfoAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.Address
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.MembersInfo
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.PoojaMemberData
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.PostFormMetaData
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.UpdateMemberDataBody
import com.fennevia.v2.monetisation.offerings.ui.fragment.pooja.OfferingsPoojaFormFragment
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaFormViewModel
import app.preferences.AppPreferences
import network.ApiClient
import logging.AppLogger
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each field below is set once in getNavArgs and then only read, so the sheet's content depends
 * entirely on the arguments it was opened with.
 */
class OfferingsPoojaUserDetailsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. submitMemberList reads this field directly rather than taking a
     * parameter, so it may only run after inflation.
     */
    private lateinit var binding: OfferingsPoojaUserDetailsBottomSheetBinding

    /**
     * "fill_info" makes onDestroy fire the form fragment's dismiss listener, and "display_info"
     * makes the dismiss icon log an analytics event. A missing argument becomes the empty string,
     * so neither case matches.
     */
    private var poojaSource: String = ""
    private val prefs by inject<AppPreferences>()
    private val analytics by inject<Analytics>()

    /**
     * Supplies the header and label texts, applied only on the non-pre-form path, and the
     * number_texts list handed to the adapter.
     */
    private var postFormMemberData: PostFormMetaData? = null
    /**
     * Nullable, but every check compares it with true, so null behaves the same as false.
     */
    private var isPreForm: Boolean? = false
    /**
     * Passed to the adapter and used as the upper bound of the member-name loops in the analytics
     * payloads.
     */
    private var memberCount: Int? = 0
    private var orderId: String? = ""
    private var poojaMemberData: List<PoojaMemberData>? = null

    /**
     * The only source of the order attributes sent with the three analytics events. When it is
     * null, every attribute read from it is null.
     */
    private var offeringsPoojaOrderStatusResponse: OfferingsPoojaOrderStatusResponse? = null
    private var poojaMemberInfo: MembersInfo? = null

    private var poojaAddress: Address? = null

    private val offeringsPoojaFromViewModel: OfferingsPoojaFormViewModel by activityViewModel()

    val apiClient: ApiClient by inject()

    /**
     * Request body for the PUT call and the pre-form source of the members, the prasad opt-in and
     * the address. Every analytics payload also reads member names 2 and later from it, whichever
     * path is active.
     */
    private var updateMemberDataBody: UpdateMemberDataBody? = null
    /**
     * Created in setUpRecyclerView. The safe call in submitMemberList makes submission a no-op if
     * the adapter does not exist yet.
     */
    private var offeringsPoojaUserInfoAdapter: OfferingsPoojaUserInfoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if it runs before the dialog is created, which is why
        // it is called in onCreate and not in a later callback.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // dialog itself.
        binding = OfferingsPoojaUserDetailsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs whenever this fragment is destroyed, however the sheet was closed (a button, a
        // swipe or navigation). For the fill_info source the form fragment is therefore always
        // told true.
        if (poojaSource == "fill_info")
            OfferingsPoojaFormFragment.onOfferingsBottomSheetDismissListener?.invoke(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This will make the sheet completely expanded
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // The dialog is cast with as?, so if it is not a BottomSheetDialog the behavior is null
        // and the sheet keeps its default peek height.
        val behaviour: BottomSheetBehavior<FrameLayout?>? = bottomSheetDialog?.behavior
        behaviour?.state = BottomSheetBehavior.STATE_EXPANDED

        // Must come first, because the four calls after it read the fields it fills.
        getNavArgs()
        setUpRecyclerView(binding)
        updateUi(binding)
        updateFirstMemberDetails(binding)
        onClicks(binding)
    }

    /**
     * Sends the request only when orderId is non-empty and a body exists. Otherwise nothing
     * happens, and the sheet stays open because the save button does not dismiss it. On a network
     * failure or a non-2xx response nothing is shown either.
     */
    private fun callPutMemberApi() {
        orderId?.let {
            if (it.isNotEmpty() && updateMemberDataBody != null) {
                apiClient.apiService().updateMemberData(
                    orderId = it,
                    body = updateMemberDataBody!!
                ).enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {
                    }

                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        // isSuccessful is true only for codes 200 to 299. The response body is
                        // never read.
                        if (response.isSuccessful) {
                            // The response can arrive after the fragment is detached, so context
                            // is checked before requireContext, which would throw.
                            // findNavController below is guarded by isAdded for the same reason.
                            if (context != null){
                                Toast.makeText(requireContext(), "Updated Member data!!", Toast.LENGTH_SHORT).show()
                            }
                            if (isAdded) {
                                // Each call pops one destination, so the pair removes this sheet
                                // and then the destination beneath it.
                                findNavController().navigateUp()
                                findNavController().navigateUp()
                            }
                        }
                    }

                })
            }
        }
    }

    /**
     * When the arguments bundle is null, every field keeps its declared default. getBoolean and
     * getInt return false and 0 for absent keys. The casts written with as throw if a stored value
     * has another type, while the two written with as? give null instead.
     */
    private fun getNavArgs() {
        arguments?.let {
            updateMemberDataBody = it.getSerializable("updateMemberDataBody") as UpdateMemberDataBody?
            isPreForm = it.getBoolean("isPreform")
            memberCount = it.getInt("memberCount")
            orderId = it.getString("orderId")
            poojaMemberData = it.getSerializable("poojaMemberData") as List<PoojaMemberData>?
            poojaAddress = it.getSerializable("poojaAddress") as Address?
            postFormMemberData = it.getSerializable("pooja_post_form_meta_data") as PostFormMetaData?
            poojaSource = it.getString("source") ?: ""
            offeringsPoojaOrderStatusResponse =
                it.getSerializable("offerings_pooja_order_status_response") as? OfferingsPoojaOrderStatusResponse
            poojaMemberInfo = it.getSerializable("members_info") as? MembersInfo
        }
    }

    private fun onClicks(binding: OfferingsPoojaUserDetailsBottomSheetBinding) {
        binding.apply {
            ivDismiss.setOnClickListener {

                // Only the display_info source logs the dismiss event. The sheet is dismissed
                // below in every case.
                if (poojaSource == "display_info") {
                    try {
                        // Nothing is logged when poojaMemberData is null or empty. The first
                        // element feeds every member_1 key.
                        poojaMemberData?.takeIf { it.isNotEmpty() }?.apply {
                            val data = this.first()
                            val jsonObject = JSONObject()

                            // The same status test is repeated below as sectionAttr. This value
                            // goes into the JSON payload and that one into attr1, so the two
                            // always match.
                            val bookingCategory = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") {
                                "completed_booking"
                            } else {
                                "upcoming_booking"
                            }

                            jsonObject.apply {
                                put("booking_category", bookingCategory)
                                // JSONObject.put with a null value stores nothing, so a missing
                                // store name leaves the key out. Values passed through toString,
                                // as in the next lines, become the text "null" instead. For
                                // example, a null total_amount gives cart_value "null".
                                put("mandir_name", offeringsPoojaOrderStatusResponse?.store_name)
                                put("mandir_id", offeringsPoojaOrderStatusResponse?.store_id)
                                put("cart_item_count", offeringsPoojaOrderStatusResponse?.itemCount)
                                put("cart_value", offeringsPoojaOrderStatusResponse?.total_amount.toString())
                                put("teltaza_completed_date", offeringsPoojaOrderStatusResponse?.completed_date.toString())
                                put("teltaza_booking_id", offeringsPoojaOrderStatusResponse?.booking_id.toString())
                                // Takes the pooja name from the first card of type
                                // "store_info_pooja". When there is no such card the value is null
                                // and the key is left out.
                                put("cart_items_sku", offeringsPoojaOrderStatusResponse?.cards?.find { it.type == "store_info_pooja" }?.store_info_pooja?.pooja_name)
                                put("cart_items_sku_cost", offeringsPoojaOrderStatusResponse?.total_amount)
                                put("service_name", OfferingsUtil.getTeltazaEventAttrName(offeringsPoojaOrderStatusResponse?.type))
                                // A null gotra skips trim, and toString turns it into the text
                                // "null", so this key is always present.
                                put("member_1_gotra", data.gotra?.trim().toString())
                                put("member_1_mobile_number", data.mobile_number)
                                put("is_whatsapp", data.same_as_mobile_number)
                                put("member_1_whatsapp_number", data.whatsapp_number)
                                put("prasad_delivery_required", poojaMemberInfo?.is_opted_for_prasad)

                                // Address information
                                poojaAddress?.apply {
                                    put("address_pincode", pin_code)
                                    put("address_city", city_name)
                                    put("address_state", state_name)
                                    put("address_house_no", house_info)
                                    put("address_colony", area_info)
                                    put("address_landmark", landmark)
                                }

                                put("member_1_name", data.full_name)
                                // The range 1 until count skips the first member, written above.
                                // With memberCount 3 it writes member_2_name and member_3_name from
                                // member_data indexes 1 and 2. Any exception from this block is
                                // caught below and only logged.
                                memberCount?.takeIf { it >= 0 }?.let { count ->
                                    for (k in 1 until count) {
                                        put(
                                            "member_${k + 1}_name",
                                            updateMemberDataBody?.member_data?.get(k)?.full_name
                                        )
                                    }
                                }
                            }

                            val sectionAttr = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") {
                                "completed_booking"
                            } else {
                                "upcoming_booking"
                            }

                            analytics.logEvent(
                                event = "teltaza_booking_history_tab_booking_details_display_info_dismiss",
                                eventType = "user",
                                subType = "click",
                                source = "mandir",
                                location = "templeTab",
                                attr1 = sectionAttr,
                                attr2 = offeringsPoojaOrderStatusResponse?.store_name,
                                attr3 = offeringsPoojaOrderStatusResponse?.store_id,
                                attr4 = offeringsPoojaOrderStatusResponse?.itemCount,
                                attr5 = offeringsPoojaOrderStatusResponse?.total_amount.toString(),
                                isMixpanelEvent = true,
                                mixpanel = jsonObject
                            )
                        }
                    } catch (e: Exception) {
                        AppLogger.log("ExceptionOnTeltaza: ${e.stackTraceToString()}")
                    }

                }
                // Runs whether or not the event was logged. For the fill_info source, dismissal
                // leads to onDestroy, which notifies the form fragment.
                dismiss()
            }

            btnEdit.setOnClickListener {
                // Tells the form fragment the user chose "edit_info" before closing the sheet, so
                // the fragment can react while the sheet goes away.
                OfferingsPoojaFormFragment.onOfferingsBottomSheetCtaClickListener?.invoke("edit_info")
                dismiss()
            }

            // This button is visible only on the non-pre-form path, as set in updateUi. It logs
            // the cta event built the same way as the dismiss event and then closes the sheet.
            btnOkay.setOnClickListener {

                try {
                    poojaMemberData?.takeIf { it.isNotEmpty() }?.apply {
                        val data = this.first()
                        val jsonObject = JSONObject()

                        val bookingCategory = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") {
                            "completed_booking"
                        } else {
                            "upcoming_booking"
                        }

                        jsonObject.apply {
                            put("booking_category", bookingCategory)
                            put("mandir_name", offeringsPoojaOrderStatusResponse?.store_name)
                            put("mandir_id", offeringsPoojaOrderStatusResponse?.store_id)
                            put("cart_item_count", offeringsPoojaOrderStatusResponse?.itemCount)
                            put("cart_value", offeringsPoojaOrderStatusResponse?.total_amount.toString())
                            put("teltaza_completed_date", offeringsPoojaOrderStatusResponse?.completed_date.toString())
                            put("teltaza_booking_id", offeringsPoojaOrderStatusResponse?.booking_id.toString())
                            put("cart_items_sku", offeringsPoojaOrderStatusResponse?.cards?.find { it.type == "store_info_pooja" }?.store_info_pooja?.pooja_name)
                            put("cart_items_sku_cost", offeringsPoojaOrderStatusResponse?.total_amount)
                            put("service_name", OfferingsUtil.getTeltazaEventAttrName(offeringsPoojaOrderStatusResponse?.type))
                            put("member_1_gotra", data.gotra?.trim().toString())
                            put("member_1_mobile_number", data.mobile_number)
                            put("is_whatsapp", data.same_as_mobile_number)
                            put("member_1_whatsapp_number", data.whatsapp_number)
                            put("prasad_delivery_required", poojaMemberInfo?.is_opted_for_prasad)

                            // Address information
                            poojaAddress?.apply {
                                put("address_pincode", pin_code)
                                put("address_city", city_name)
                                put("address_state", state_name)
                                put("address_house_no", house_info)
                                put("address_colony", area_info)
                                put("address_landmark", landmark)
                            }

                            put("member_1_name", data.full_name)
                            // Same loop as the dismiss event. Key k + 1 is used because
                            // member_1 is written from poojaMemberData.
                            memberCount?.takeIf { it >= 0 }?.let { count ->
                                for (k in 1 until count) {
                                    put(
                                        "member_${k + 1}_name",
                                        updateMemberDataBody?.member_data?.get(k)?.full_name
                                    )
                                }
                            }
                        }

                        val sectionAttr = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") {
                            "completed_booking"
                        } else {
                            "upcoming_booking"
                        }

                        analytics.logEvent(
                            event = "teltaza_booking_history_tab_booking_details_display_info_cta",
                            eventType = "user",
                            subType = "click",
                            source = "mandir",
                            location = "templeTab",
                            attr1 = sectionAttr,
                            attr2 = offeringsPoojaOrderStatusResponse?.store_name,
                            attr3 = offeringsPoojaOrderStatusResponse?.store_id,
                            attr4 = offeringsPoojaOrderStatusResponse?.itemCount,
                            attr5 = offeringsPoojaOrderStatusResponse?.total_amount.toString(),
                            isMixpanelEvent = true,
                            mixpanel = jsonObject
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from building or logging the event is caught here, so the
                    // dismiss below still runs.
                    AppLogger.log("ExceptionOnTeltaza: ${e.printStackTrace()}")
                }
                dismiss()
            }

            btnSave.setOnClickListener {
                // The form fragment is notified of "save" before the request is sent. The sheet
                // closes only when callPutMemberApi gets a successful response and navigates up.
                OfferingsPoojaFormFragment.onOfferingsBottomSheetCtaClickListener?.invoke("save")
                callPutMemberApi()
            }
        }
    }

    /**
     * Works on a copy made by toMutableList, so postFormMemberData's own list is not changed. The
     * first entry is dropped because the first member is shown outside the list. For example,
     * texts [A, B, C] become [B, C], so the adapter's first row lines up with the second member.
     * When number_texts is present it must hold at least one entry, since removeFirst throws on an
     * empty list. When it is null, the result is null.
     */
    private fun removeFirstMutableNumberTexts(): List<String>? {
        val numberTexts = postFormMemberData?.number_texts?.toMutableList()
        if (numberTexts != null) {
            numberTexts.removeFirst()
        } // removes the first item
        return numberTexts
    }
    private fun setUpRecyclerView(binding: OfferingsPoojaUserDetailsBottomSheetBinding) {

        val filteredNumberTexts = removeFirstMutableNumberTexts()
        // The adapter receives the member count and the trimmed texts. The member rows themselves
        // arrive later through submitList.
        offeringsPoojaUserInfoAdapter = OfferingsPoojaUserInfoAdapter(
            analytics,
            prefs,
            memberCount,
            filteredNumberTexts
        )

        binding.rvUserDetails.adapter = offeringsPoojaUserInfoAdapter
        // Runs only after the adapter is attached, so the submitted list goes to the adapter the
        // RecyclerView shows.
        submitMemberList()
    }

    /**
     * With exactly one member, the "other members" header and line are hidden and nothing is
     * submitted. With more, the header is shown and every member after the first is submitted. For
     * example, 3 members submit indexes 1 and 2. A null list goes to the else branch, shows the
     * header and submits null. An empty list submits an empty list, because subList only runs when
     * the size is above 1.
     */
    private fun submitMemberList() {
        if (isPreForm == true) {
            val memberData = updateMemberDataBody?.member_data
            if (memberData?.size == 1) {
                updateMemberDataUi(binding, true)
            } else {
                var memberDataFiltered = memberData?.toMutableList()
                updateMemberDataUi(binding, false)
                if ((memberDataFiltered?.size ?: 0) > 1)
                    // subList returns a view of the mutable copy, not of the original member_data.
                    memberDataFiltered = memberDataFiltered?.subList(1, memberDataFiltered.size)
                offeringsPoojaUserInfoAdapter?.submitList(
                    memberDataFiltered
                )
            }
        } else {
            val memberData = poojaMemberData?.toMutableList()
            if (memberData?.size == 1) {
                updateMemberDataUi(binding, true)
            } else {
                updateMemberDataUi(binding, false)
                if (memberData?.size == 1)
                    return
                else {
                    var memeberDataFiltered = memberData
                    if ((memeberDataFiltered?.size ?: 0) > 1)
                        memeberDataFiltered = memberData?.subList(1, memberData.size)

                    offeringsPoojaUserInfoAdapter?.submitList(
                        memeberDataFiltered
                    )
                }

            }
        }
    }

    /**
     * Suppressed because the address text below is built by string concatenation rather than from
     * a resource.
     */
    @SuppressLint("SetTextI18n")
    private fun updateFirstMemberDetails(binding: OfferingsPoojaUserDetailsBottomSheetBinding) {
        // On the pre-form path the address is written only when is_opted_for_prasad is true. When
        // it is false, updateUi has already hidden the address section.
        if (isPreForm == true) {
            updateMemberDataBody?.member_data?.let {
                if (it.isNotEmpty()) {
                    val data = it[0]
                    binding.apply {
                        tvFirstMemberName.text = data.full_name
                        tvFirstMemberTribe.text = data.gotra
                        tvFirstMemberNumber.text = data.whatsapp_number
                    }
                }
            }
            if (updateMemberDataBody?.is_opted_for_prasad == true) {
                val preAddress = updateMemberDataBody?.address
                // Produces three lines, for example house "H1", area "Area", city "City", pin
                // "100001" and landmark "L" give "H1\nArea,City - 100001\nL". Any null field
                // appears as the text "null".
                binding.tvAddress.text =
                    "${preAddress?.house_info}\n${preAddress?.area_info},${preAddress?.city_name} - ${preAddress?.pin_code}\n${preAddress?.landmark}"
            }
        } else {
            // On the non-pre-form path the first member's views are filled, and the impression
            // event is logged each time the view is created. Both happen only when poojaMemberData
            // is non-empty.
            poojaMemberData?.takeIf { it.isNotEmpty() }?.apply {
                val data = this.first()
                binding.apply {
                    tvFirstMemberName.text = data.full_name
                    tvFirstMemberTribe.text = data.gotra
                    tvFirstMemberNumber.text = data.whatsapp_number
                }

                try {
                    val jsonObject = JSONObject()
                    val bookingCategory = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") {
                        "completed_booking"
                    } else {
                        "upcoming_booking"
                    }

                    jsonObject.apply {
                        put("booking_category", bookingCategory)
                        put("mandir_name", offeringsPoojaOrderStatusResponse?.store_name)
                        put("mandir_id", offeringsPoojaOrderStatusResponse?.store_id)
                        put("cart_item_count", offeringsPoojaOrderStatusResponse?.itemCount)
                        put("cart_value", offeringsPoojaOrderStatusResponse?.total_amount.toString())
                        put("teltaza_completed_date", offeringsPoojaOrderStatusResponse?.completed_date.toString())
                        put("teltaza_booking_id", offeringsPoojaOrderStatusResponse?.booking_id.toString())
                        put("cart_items_sku", offeringsPoojaOrderStatusResponse?.cards?.find { it.type == "store_info_pooja" }?.store_info_pooja?.pooja_name)
                        put("cart_items_sku_cost", offeringsPoojaOrderStatusResponse?.total_amount)
                        put("service_name", OfferingsUtil.getTeltazaEventAttrName(offeringsPoojaOrderStatusResponse?.type))

                        // Member details
                        put("member_1_gotra", data.gotra?.trim().toString())
                        put("member_1_mobile_number", data.mobile_number)
                        put("is_whatsapp", data.same_as_mobile_number)
                        put("member_1_whatsapp_number", data.whatsapp_number)
                        put("prasad_delivery_required", poojaMemberInfo?.is_opted_for_prasad)

                        // Address information
                        poojaAddress?.apply {
                            put("address_pincode", pin_code)
                            put("address_city", city_name)
                            put("address_state", state_name)
                            put("address_house_no", house_info)
                            put("address_colony", area_info)
                            put("address_landmark", landmark)
                        }

                        // Member names
                        put("member_1_name", data.full_name)
                        // Same member-name loop as the click events. It reads from
                        // updateMemberDataBody even though this branch is the non-pre-form path.
                        memberCount?.takeIf { it >= 0 }?.let { count ->
                            for (k in 1 until count) {
                                put(
                                    "member_${k + 1}_name",
                                    updateMemberDataBody?.member_data?.get(k)?.full_name
                                )
                            }
                        }
                    }

                    val sectionAttr = if (offeringsPoojaOrderStatusResponse?.order_status == "completed") {
                        "completed_booking"
                    } else {
                        "upcoming_booking"
                    }

                    analytics.logEvent(
                        event = "teltaza_booking_history_tab_booking_details_display_info_impression",
                        eventType = "user",
                        subType = "impression",
                        source = "mandir",
                        location = "templeTab",
                        attr1 = sectionAttr,
                        attr2 = offeringsPoojaOrderStatusResponse?.store_name,
                        attr3 = offeringsPoojaOrderStatusResponse?.store_id,
                        attr4 = offeringsPoojaOrderStatusResponse?.itemCount,
                        attr5 = offeringsPoojaOrderStatusResponse?.total_amount.toString(),
                        isMixpanelEvent = true,
                        mixpanel = jsonObject
                    )

                } catch (e: Exception) {
                    AppLogger.log("ExceptionOnTeltaza: ${e.printStackTrace()}")
                }
            }
            // The address text is set whenever an address exists, even when updateUi hid the
            // section because pin_code is empty. In that case the text is filled but not shown.
            val address = poojaAddress
            address?.also {
                binding.tvAddress.text =
                    "${it.house_info}\n${it.area_info},${it.city_name} - ${it.pin_code}\n${it.landmark}"
            }
        }
    }

    /**
     * Shows or hides the second section (its line and "other members" header), depending on
     * whether there is more than one member.
     */
    private fun updateMemberDataUi(
        binding: OfferingsPoojaUserDetailsBottomSheetBinding,
        isSingle: Boolean
    ) {
        if (isSingle) {
            binding.ivLine2.visibility = View.GONE
            binding.tvUserHeader2.visibility = View.GONE
        } else {
            binding.ivLine2.visibility = View.VISIBLE
            binding.tvUserHeader2.visibility = View.VISIBLE
        }
    }

    /**
     * On the pre-form path the address section is hidden only when is_opted_for_prasad is exactly
     * false, so a null value keeps it visible. On the other path it is shown only when an address
     * exists and its pin_code is non-empty.
     */
    private fun updateUi(binding: OfferingsPoojaUserDetailsBottomSheetBinding) {
        if (isPreForm == true) {
            binding.linearPreformButtons.visibility = View.VISIBLE
            binding.btnOkay.visibility = View.GONE
            if (updateMemberDataBody?.is_opted_for_prasad == false) {
                binding.ivLine3.visibility = View.GONE
                binding.tvUserHeader3.visibility = View.GONE
                binding.tvAddress.visibility = View.GONE
            } else {
                binding.ivLine3.visibility = View.VISIBLE
                binding.tvUserHeader3.visibility = View.VISIBLE
                binding.tvAddress.visibility = View.VISIBLE
            }
        } else {
            binding.linearPreformButtons.visibility = View.GONE
            binding.btnOkay.visibility = View.VISIBLE

            if (poojaAddress != null) {
                if (poojaAddress?.pin_code.isNullOrEmpty()) {
                    binding.ivLine3.visibility = View.GONE
                    binding.tvUserHeader3.visibility = View.GONE
                    binding.tvAddress.visibility = View.GONE
                } else {
                    binding.ivLine3.visibility = View.VISIBLE
                    binding.tvUserHeader3.visibility = View.VISIBLE
                    binding.tvAddress.visibility = View.VISIBLE
                }
            } else {
                binding.ivLine3.visibility = View.GONE
                binding.tvUserHeader3.visibility = View.GONE
                binding.tvAddress.visibility = View.GONE
            }

            // The server-supplied texts replace the layout's headers and labels only on the
            // non-pre-form path. The pre-form path keeps the texts from the layout.
            postFormMemberData?.apply {
                binding.tvHeader.text = check_your_information_header
                binding.tvUserHeader.text = details_of_member_header
                binding.tvUserHeader2.text = other_members_text
                binding.tvUserHeader3.text = full_address_for_prasad_header
                binding.tvEnterFirstMemberTribe.text = gotra_text
                binding.tvEnterFirstMemberNumber.text = phone_number_text
                binding.btnOkay.text = okay_text
            }
        }

    }

}
