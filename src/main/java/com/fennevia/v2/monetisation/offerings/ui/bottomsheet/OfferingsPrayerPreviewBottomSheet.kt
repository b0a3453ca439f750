package com.fennevia.v2.monetisation.offerings.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import databinding.PrayerPreviewBottomSheetBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

import org.json.JSONObject

import org.koin.android.ext.android.inject

import kotlin.LazyThreadSafetyMode

class OfferingsPrayerPreviewBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: PrayerPreviewBottomSheetBinding
    private val offeringsPrayerPreviewBottomSheetArgs by navArgs<OfferingsPrayerPreviewBottomSheetArgs>()
    private var product: Product? = null
    /**
     * Starts empty and is filled by getNavArgs in onViewCreated.
     */
    private var storeName: String = ""
    /**
     * SYNCHRONIZED makes the first access, from any thread, resolve a single Analytics instance.
     */
    private val analytics: Analytics by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom bottom sheet theme must be set in onCreate, before the dialog is created, for
        // it to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrayerPreviewBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sends one impression each time the view is created, so recreating the view, such as after a
     * configuration change, logs it again.
     */
    private fun fireImpressionEvent() {
        try {
            val productType = OfferingsUtil.getTeltazaEventAttrNameProductType(product?.type)
            analytics.logEvent(
                "teltaza_cart_review_item_info_impression",
                "app",
                "impression",
                "mandir",
                attr1 = storeName,
                attr2 = product?.storeId,
                attr3 = productType,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("mandir_name", storeName)
                    // JSONObject.put with a null value removes the key, so mandir_id is absent
                    // from additionalInfo when product or its storeId is null.
                    put("mandir_id", product?.storeId)
                    put("service_name", OfferingsUtil.getTeltazaEventAttrNameProductType(product?.type))
                }
            )
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before setItems and fireImpressionEvent, because both use product
        // and storeName, which stay null and empty until this call.
        getNavArgs()
        setItems()
        onClicks()
        fireImpressionEvent()
    }

    private fun getNavArgs() {
        product = offeringsPrayerPreviewBottomSheetArgs.product
        // A missing store name becomes "" so later event fields and JSON values are never null for
        // the name.
        storeName = offeringsPrayerPreviewBottomSheetArgs.storeName ?: ""
    }

    private fun navigateToPrayerInputFragment() {
        // Navigates only while this sheet is the current destination. A second tap, arriving after
        // the first navigate has already moved the back stack, is ignored instead of calling an
        // action the new destination does not have.
        if (findNavController().checkCurrentDestinationFragment(R.id.offeringsPrayerPreviewBottomSheet)) {
            // "cart_review" is passed as the source, so the prayer input screen is opened with the
            // product shown here and this origin.
            val action = OfferingsPrayerPreviewBottomSheetDirections.actionOfferingsPrayerPreviewBottomSheetToPrayerInputFragment(product, "cart_review")
            findNavController().navigate(action)
        }
    }

    private fun onClicks() {
        binding.btnEdit.setOnClickListener {

            // Analytics failures, including a JSONException from put, are swallowed so they never
            // block the navigation below.
            try {
                val productType = OfferingsUtil.getTeltazaEventAttrNameProductType(product?.type)
                analytics.logEvent(
                    "teltaza_cart_review_item_info_edit",
                    "user",
                    "click",
                    "mandir",
                    attr1 = storeName,
                    attr2 = product?.storeId,
                    attr3 = productType,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().apply {
                        put("mandir_name", storeName)
                        put("mandir_id", product?.storeId)
                        put("service_name", OfferingsUtil.getTeltazaEventAttrNameProductType(product?.type))
                    }
                )
            } catch (e: Exception) { }

            navigateToPrayerInputFragment()
        }
        binding.btnOkay.setOnClickListener {

            // Logging is wrapped so that dismiss always runs, even when building or sending the
            // event throws.
            try {
                val productType = OfferingsUtil.getTeltazaEventAttrNameProductType(product?.type)
                analytics.logEvent(
                    "teltaza_cart_review_item_info_okay",
                    "user",
                    "click",
                    "mandir",
                    attr1 = storeName,
                    attr2 = product?.storeId,
                    attr3 = productType,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().apply {
                        put("mandir_name", storeName)
                        put("mandir_id", product?.storeId)
                        put("service_name", OfferingsUtil.getTeltazaEventAttrNameProductType(product?.type))
                    }
                )
            } catch (e: Exception) { }

            dismiss()
        }
        binding.ivCancel.setOnClickListener {
            try {
                val productType = OfferingsUtil.getTeltazaEventAttrNameProductType(product?.type)
                analytics.logEvent(
                    "teltaza_cart_review_item_info_dismiss",
                    "user",
                    "click",
                    "mandir",
                    attr1 = storeName,
                    attr2 = product?.storeId,
                    attr3 = productType,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().apply {
                        put("mandir_name", storeName)
                        put("mandir_id", product?.storeId)
                        put("service_name", OfferingsUtil.getTeltazaEventAttrNameProductType(product?.type))
                    }
                )
            } catch (e: Exception) { }
            dismiss()
        }

    }

    private fun setItems() {
        binding.tvDesc.text = product?.prayerText
        // A null image URL is passed as "" instead of null to loadImageNormal.
        binding.ivPrayerImage.loadImageNormal(product?.imageUrl ?: "")
    }
}
