/*
 * Shows a bottom sheet asking about reminder notification permission, with its text and image
 * taken from a PermissionBottomSheet model. Callers pass the model and an optional onDismiss
 * callback through the secondary constructor. onCreateView inflates the binding, and onViewCreated
 * then fills it through updateUI and wires the buttons. Every impression and button choice is
 * reported through fireEvent, which swallows analytics failures.
 */
package com.fennevia.v2.reminder.ui

import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import databinding.PermissionBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.reminder.model.PermissionBottomSheet
import org.koin.android.ext.android.get

class ReminderNotificationRequestBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PermissionBottomSheetBinding

    // Looked up from the dependency scope of this fragment
    val analyticsInstance: Analytics by  lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Analytics>()
    }

    private var onDismiss : (() -> Unit)? = null
    private var permissionBottomSheet: PermissionBottomSheet? = null

    /**
     * With the no-argument constructor both fields stay null, so updateUI sets null texts and
     * allow only dismisses.
     */
    constructor(
        permissionBottomSheet: PermissionBottomSheet?,
        onDismiss : (() -> Unit)? = null
    ) : this() {
        this.onDismiss = onDismiss
        this.permissionBottomSheet = permissionBottomSheet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PermissionBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on each view creation, so a recreated view reports another impression.
        fireEvent("reminder_permissionBottomSheet_impression","impression")

        updateUI()

        binding.allowButton.setOnClickListener {
            fireEvent("reminder_permissionBottomSheet_allow","click")
            // The callback runs before dismiss and only on allow; deny and the close button skip
            // it.
            onDismiss?.invoke()
            dismiss()
        }

        binding.denyButton.setOnClickListener {
            fireEvent("reminder_permissionBottomSheet_deny","click")
            dismiss()
        }

    }

    private fun updateUI(){
        binding.apply{
            allowButton.text = permissionBottomSheet?.allowCtaText
            denyButton.text=  permissionBottomSheet?.denyCtaText
            title.text= permissionBottomSheet?.title
            subtitle.text= permissionBottomSheet?.subtitle
            // The image loads only when the model provides one; otherwise ivWarning is left
            // untouched.
            permissionBottomSheet?.image?.let { ivWarning.loadImage(it) }

            closeButton.visibility = View.VISIBLE
            closeButton.setOnClickListener {
                dismiss()
            }

            allowButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            allowButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_bg_border_orange_8dp)
            // Padding is 27 dp horizontally and 8 dp vertically, converted to pixels for the
            // current context.
            val verticalPadding = DeviceDetails.dpToPx(requireContext(), 8)
            val horizontalPadding = DeviceDetails.dpToPx(requireContext(), 27)
            allowButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)


        }
    }

    /**
     * Reports a user event with source musicAlarm; the positional nulls and flags follow
     * logEvent's parameter order. Any Exception, including one from the lazy Analytics lookup, is
     * caught and logged, so the click handlers still go on to dismiss.
     */
    fun fireEvent(event: String, subType: String){
        try {
            analyticsInstance.logEvent(
                event = event,
                eventType = "user",
                subType = subType,
                source = "musicAlarm",
                null, null, null, null, null, null, null, null, null, null,
                false,
                null,
                true
            )
        } catch (e: Exception){
            Timber.e("$event error : $e")
        }
    }
}
