package com.fennevia.v2.mynetwork.ui

import timber.log.Timber
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageWOPlaceHolder
import com.fennevia.v2.mynetwork.model.configresponse.AllowContactsPermissionBottomSheet
import databinding.FragmentMyNetworkContactPermissionBottomSheetBinding
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Content, counts and the permission callback arrive only through the secondary constructor. If
 * the no-arg constructor is used, they stay null: the texts show empty and the button only logs
 * and dismisses.
 */
class MyNetworkContactPermissionBottomSheetFragment() : BottomSheetDialogFragment() {

    lateinit var binding: FragmentMyNetworkContactPermissionBottomSheetBinding

    private val analytics: Analytics by inject()

    private var allowContactsPermissionBottomSheet: AllowContactsPermissionBottomSheet? = null
    private var onPermissionRequested: (() -> Unit)? = null
    private var referredCount: String? = null
    private var referredPMCount: String? = null

    constructor(
        allowContactsPermissionBottomSheet: AllowContactsPermissionBottomSheet?,
        referredCount: String?,
        referredPMCount: String?,
        onPermissionRequested: () -> Unit,
    ) : this() {
        this.allowContactsPermissionBottomSheet = allowContactsPermissionBottomSheet
        this.onPermissionRequested = onPermissionRequested
        this.referredCount = referredCount
        this.referredPMCount = referredPMCount
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            try {
                // Show the sheet fully expanded once it is displayed
                setOnShowListener {
                    // This runs in the show listener because the sheet container belongs to the
                    // dialog and is looked up once the dialog is shown.
                    val d = it as BottomSheetDialog
                    val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    val behavior = BottomSheetBehavior.from(bottomSheet ?: FrameLayout(requireContext()))
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_my_network_contact_permission_bottom_sheet, container, false)

        binding = FragmentMyNetworkContactPermissionBottomSheetBinding.bind(view)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is created, so a recreated view logs another impression.
        fireImpressionEvent()
        setupUI()
        onClicks()
    }

    private fun onClicks() {
        binding.btnOkay.setOnClickListener {
            // Logging first records the click whatever the callback does. dismiss runs only after
            // the callback returns.
            fireCtaEventClick()
            onPermissionRequested?.invoke()
            dismiss()
        }
    }

    private fun fireCtaEventClick() {
        try {
            // Each count goes out twice, once as attr1 or attr2 and once inside
            // the mixpanel properties. JSONObject.put with a null value removes the key, so a null count is
            // missing from the map.
            analytics.logEvent(
                event = "referral_ctc_perm_bs_cta",
                eventType = "user",
                subType = "click",
                location = "referral_section",
                attr1 = referredCount,
                attr2 = referredPMCount,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("current_referral_count", referredCount)
                    .put("current_earned_referral_bonus", referredPMCount)
            )
        } catch (e: Exception) {
            // Analytics errors are caught here so they never stop the callback or dismiss from
            // running.
            Timber.e("Event referral_ctc_perm_bs_cta Error : ${e}")
        }
    }

    private fun fireImpressionEvent() {
        try {
            analytics.logEvent(
                event = "referral_ctc_perm_bs_imp",
                eventType = "user",
                subType = "impression",
                location = "referral_section",
                attr1 = referredCount,
                attr2 = referredPMCount,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("current_referral_count", referredCount)
                    .put("current_earned_referral_bonus", referredPMCount)
            )
        } catch (e: Exception) {
            Timber.e("Event referral_ctc_perm_bs_imp Error : ${e}")
        }
    }

    private fun setupUI() {
        binding.run {
            // A null config or a null field leaves that text empty.
            tvTitle.text = allowContactsPermissionBottomSheet?.title
            tvSubtitle.text = allowContactsPermissionBottomSheet?.subtitle
            btnOkay.text = allowContactsPermissionBottomSheet?.ctaText
            ivImage.loadImageWOPlaceHolder(allowContactsPermissionBottomSheet?.imageUrl)
        }
    }
}
