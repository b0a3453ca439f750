/*
 * Shows a bottom sheet that asks for a name, prefilled from the "offerings_user_name" preference.
 * Once the view exists, the sheet is set to open fully expanded, the saved name goes into the
 * field, and the submit button is wired. On submit an accepted name is written back under the same
 * key, then callBack runs and the sheet closes.
 */
package com.fennevia.v2.liveFeed.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import cn.OfferingsUserNameBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import app.preferences.AppPreferences
import java.util.regex.Pattern
import org.koin.android.ext.android.inject

class OfferingsUserNameBottomSheet : BottomSheetDialogFragment() {

    /**
     * Invoked only after a valid name has been saved, just before dismiss.
     */
    var callBack: (() -> Unit)? = null
    private val prefs: AppPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, com.fennevia.R.style.CustomBottomSheetDialogTheme)
    }

    private lateinit var binding: OfferingsUserNameBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OfferingsUserNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomSheetExpanded()
        setNameInEditText()
        onClicks()
    }

    private fun onClicks() {
        binding.submitButton.setOnClickListener {
            onSubmitButtonClick()
        }
    }

    /**
     * Empty text shows the "enter your name" toast; text with any listed character, or of 2 or
     * fewer characters, shows the "valid name" toast; anything else is saved. Example: "Al" fails
     * on length, "R2D2" on digits, "Asha" is saved.
     */
    private fun onSubmitButtonClick() = with(binding) {
        // Names containing digits or symbols are rejected
        val specialCharacters = Pattern.compile("[0123456789$&+,:;=\\\\?@#|/'<>.^*()%!-]")
        if ("${nameEditText.text}".isEmpty()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.offerings_please_enter_your_name), Toast.LENGTH_SHORT
            ).show()
        } else if (specialCharacters.matcher(nameEditText.text ?: "").find() || (nameEditText.text?.toString()?.length
                ?: 0) <= 2
        ) {
            Toast.makeText(
                requireContext(),
                getString(R.string.offerings_please_enter_valid_name), Toast.LENGTH_SHORT
            ).show()
        } else {
            // LiveFeedViewModel reads this same key when building an order.
            prefs.putString("offerings_user_name", "${nameEditText.text}")
            callBack?.invoke()
            dismiss()
        }
    }

    private fun setBottomSheetExpanded() {
        // The listener fires once the dialog is shown, so the expanded state is applied then
        // instead of the sheet opening collapsed.
        dialog?.setOnShowListener { dialog ->

            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(
                R.id.design_bottom_sheet
            )
            // The state is forced and a relayout requested only if the sheet container is found.
            bottomSheetInternal?.let {
                d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetInternal.parent.parent.requestLayout()
            }
        }
    }

    private fun setNameInEditText() {
        binding.nameEditText.requestFocus()
        binding.nameEditText.setText(prefs.getString("offerings_user_name", "") ?: "")
        // Puts the cursor at the end of the prefilled text.
        binding.nameEditText.setSelection("${binding.nameEditText.text}".length);
    }

    companion object {
        /**
         * source goes into the arguments Bundle under "source"; callBack is set directly on the
         * instance.
         */
        fun newInstance(source: String?, callBack: () -> Unit) =
            OfferingsUserNameBottomSheet().apply {
                this.callBack = callBack
                val args = Bundle().apply {
                    putString("source", source)
                }
                arguments = args
            }
    }
}
