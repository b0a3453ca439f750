/*
 * Shows a bottom sheet for a paid aarti, filling the description and CTA text from the AartiBSData
 * that newInstance puts into the arguments. Callers register callbacks with onCTAClick and
 * onCloseClick before the view is created. Each click runs its callback, if one is set, and then
 * dismisses the sheet. initViews sets the shared isBottomsheetVisible flag and onDestroy clears
 * it, so other code can check whether a sheet is up.
 */
package com.fennevia.v2.mandirHome.avatars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.model.AartiBSData
import databinding.BottomSheetPaidAartiBinding

/**
 * The constructor is public so the fragment manager can recreate the sheet; use newInstance to
 * build it with its arguments.
 */
class PaidAartiBottomsheet() : BottomSheetDialogFragment() {

    private var binding: BottomSheetPaidAartiBinding? = null
    private var onCtaClick: (() -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null


    companion object {

        const val TAG = "PaidAartiBottomsheet"
        const val BOTTOMSHEET_INFO = "bs_info"
        /**
         * Companion state shared by every instance, so a second sheet's onDestroy resets it even
         * while another is showing.
         */
        var isBottomsheetVisible = false

        @JvmStatic
        fun newInstance(bsInfo: AartiBSData): PaidAartiBottomsheet {
            val bottomsheet = PaidAartiBottomsheet()
            bottomsheet.arguments = Bundle().apply {
                putSerializable(BOTTOMSHEET_INFO, bsInfo)
            }
            return bottomsheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeTransparentBg)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BottomSheetPaidAartiBinding.inflate(layoutInflater, null, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        isBottomsheetVisible = false
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        isBottomsheetVisible = isAdded
        // If the argument is missing or of another type, the sheet stays without text and click
        // listeners.
        val bsInfo = arguments?.getSerializable(BOTTOMSHEET_INFO) as? AartiBSData ?: return
        // Listeners read the callback fields when clicked, so a callback registered after this
        // still runs.
        binding?.apply {
            tvDesc.text = bsInfo.description
            btnCta.text = bsInfo.ctaText
            ctaLayout.setOnClickListener {
                onCtaClick?.invoke()
                dismiss()
            }
            ivClose.setOnClickListener {
                onCloseClick?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Callbacks are plain fields, not arguments, so a sheet the system recreates has none until
     * they are set again.
     */
    fun onCTAClick(click: () -> Unit) {
        this.onCtaClick = click
    }

    fun onCloseClick(click: () -> Unit) {
        this.onCloseClick = click
    }

    override fun onDestroyView() {
        onCtaClick = null
        super.onDestroyView()
    }
}
