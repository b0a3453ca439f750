/*
 * Shows a bottom sheet asking the user to turn on notifications, in one of two variants chosen by
 * the source string. The alarm variant sets a fixed title and bundled artwork and intercepts the
 * Back key. The default variant saves today's day number to preferences, loads its image from
 * preferences and logs impression and click events. In both, the button opens the app's system
 * settings page when shouldShowRequestPermissionRationale returns true, otherwise it opens
 * NotificationPopupActivity, then dismisses. onCreateView inflates the layout and forces the sheet
 * expanded, and onViewCreated then picks the variant.
 */
package com.fennevia.v2.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import databinding.NotificationPopupBottomSheetBinding
import org.koin.android.ext.android.inject
import app.preferences.AppPreferences
import java.util.concurrent.TimeUnit

class NotificationPopupBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so the safe calls below do nothing if the view has not been inflated.
     */
    private var binding: NotificationPopupBottomSheetBinding? = null
    val prefsInstance: AppPreferences by inject()
    private val analyticsInstance: Analytics by inject()
    private var source: String = ""
    private var onDismiss: (() -> Unit)? = null

    /**
     * The empty primary constructor is the one used when the system recreates the fragment, so
     * after recreation source is "" and onDismiss is null, and the sheet shows the default
     * variant.
     */
    constructor(
        source: String,
        onDismiss: (() -> Unit)? = null
    ) : this() {
        this.source = source
        this.onDismiss = onDismiss
    }

    /**
     * Fills the sheet for the alarm source and wires its button, then installs the Back key
     * handler, which only this variant gets.
     */
    private fun forAlarmNotificationPopup() {
        binding?.title?.text = getString(R.string.alarm_notification_permission_popup)
        binding?.image?.also {
            // The artwork is a bundled drawable rather than a URL, and its corners are rounded by
            // 12 dp converted to pixels for the current screen density.
            it.load(ContextCompat.getDrawable(requireContext(), R.drawable.img_alarm_notification_artwork)) {
                error(R.drawable.img_default_horizontal_lg)
                transformations(
                    RoundedCornersTransformation(
                        DeviceDetails.dpToPx(
                            requireContext(),
                            12
                        ).toFloat()
                    )
                )
            }
        }
        binding?.apply {
            cta.setOnClickListener {
                // Once the permission has been denied, send the user to the app's settings page
                if (
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    Intent().also {
                        it.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", requireActivity().packageName, null)
                        it.data = uri
                        startActivity(it)
                    }
                } else {
                    startActivity(
                        Intent(
                            requireActivity(),
                            NotificationPopupActivity::class.java
                        )
                    )
                }
                dismiss()
            }
        }
        // Runs from onViewCreated, so view is already non-null here.
        setupBackPressListener()
    }

    /**
     * Makes the root view focusable and focused so that key events reach its listener.
     */
    private fun setupBackPressListener() {
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            // Back returns true on both key down and key up, so the key is reported as handled.
            // onDismiss runs only on ACTION_UP, once per press, and any other key returns false.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) onDismiss?.invoke()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Show the sheet fully expanded
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // design_bottom_sheet is the Material container that holds the sheet's behavior, and
            // setting it to STATE_EXPANDED skips the collapsed peek height.
            val bottomSheetDialogInternal =
                d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetDialogInternal?.also {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding =
            NotificationPopupBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An exact string match, and any other source, including "", takes the default branch.
        if(source == "com.fennevia.alarm.fragment.AlarmBottomSheet"){
            forAlarmNotificationPopup()
        } else {
            // Stores whole days since the epoch, rounded down, so for example 90,000,000 ms gives
            // 1.
            prefsInstance.putLong(
                TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()),
                "day_on_which_notification_popup_show"
            )
            binding?.image?.also {
                // The image address comes from preferences, and if loading fails the default
                // horizontal drawable is shown instead.
                it.load(prefsInstance.getString("notification_pop_up_image", "")) {
                    error(R.drawable.img_default_horizontal_lg)
                    transformations(
                        RoundedCornersTransformation(
                            DeviceDetails.dpToPx(
                                requireContext(),
                                12
                            ).toFloat()
                        )
                    )
                }
            }
            binding?.apply {
                cta.setOnClickListener {
                    // The click is logged before the navigation and before dismiss, so it is
                    // recorded on either path.
                    analyticsInstance.logEvent(
                        "notification_perm_bs_cta",
                        "user",
                        "click"
                    )
                    // Once the permission has been denied, send the user to the app's settings page
                    if (
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        Intent().also {
                            it.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", requireActivity().packageName, null)
                            it.data = uri
                            startActivity(it)
                        }
                    } else {
                        startActivity(
                            Intent(
                               requireActivity(),
                                NotificationPopupActivity::class.java
                            )
                        )
                    }
                    // Dismisses right after starting the activity, so the sheet does not stay open
                    // behind it.
                    dismiss()
                }
            }
            // Logged each time the view is created in the default variant, including when the view
            // is recreated.
            analyticsInstance.logEvent("notification_perm_bs_imp", "user", "impression")
        }
    }
}
