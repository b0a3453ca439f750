/*
 * Lets the user write a prayer note for a product, shows a running character count out of 300, and
 * on submit stores the text in OfferingsDetailsViewModel before navigating back. onViewCreated
 * reads the nav args first, then prefills the field and attaches the text watcher, wires the two
 * buttons and logs an impression. The impression must come after getNavArgs because it reports
 * source. Each analytics call is wrapped in a try block, so an exception from logging does not
 * stop navigation. Empty or whitespace-only notes are refused with a toast.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentPrayerInputBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsDetailsViewModel
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PrayerInputFragment : Fragment() {

    private lateinit var binding: FragmentPrayerInputBinding
    private var product: Product? = null
    /**
     * Stays "" when the nav arg is null, so attr1 and source_location in the impression never
     * receive null.
     */
    private var source: String = ""
    /**
     * This view model is scoped to the activity, so other fragments of the same activity can read
     * the text stored here after navigateUp pops this screen.
     */
    private val offeringsDetailsViewModel: OfferingsDetailsViewModel by activityViewModel()
    private val prayerInputFragmentArgs: PrayerInputFragmentArgs by navArgs()
    private val analytics: Analytics by inject()

    private fun fireImpressionEvent() {
        try {
            analytics.logEvent(
                event = "teltaza_item_prayer_note_impression",
                eventType = "app",
                subType = "impression",
                source = "mandir",
                location = "templeTab",
                attr1 = source,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("source_location", source)
            )
        } catch (_: Exception) {
        }
    }

    private fun getNavArgs() {
        product = prayerInputFragmentArgs.product
        source = prayerInputFragmentArgs.source ?: ""
    }

    private fun onClicks() {
        binding.ivBack.setOnClickListener {
            try {
                analytics.logEvent(
                    event = "teltaza_item_prayer_note_back",
                    eventType = "user",
                    subType = "click",
                    source = "mandir",
                    location = "templeTab",
                    attr1 = binding.etPrayerText.text.trim().toString(),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put("prayer_note", binding.etPrayerText.text.trim().toString())
                )
            } catch (_: Exception) {
            }
            // The typed text is logged but not passed to the view model, so going back discards
            // it.
            findNavController().navigateUp()
        }
        binding.btnSendPrayer.setOnClickListener {
            if (binding.etPrayerText.text.trim().isEmpty().not()) {
                offeringsDetailsViewModel.updatePrayerText(binding.etPrayerText.text.toString())
                try {
                    analytics.logEvent(
                        event = "teltaza_item_prayer_note_submit",
                        eventType = "user",
                        subType = "click",
                        source = "mandir",
                        location = "templeTab",
                        attr1 = binding.etPrayerText.text.trim().toString(),
                        isMixpanelEvent = true,
                        mixpanel = JSONObject().put("prayer_note", binding.etPrayerText.text.trim().toString())
                    )
                } catch (_: Exception) {
                }
                findNavController().navigateUp()
            } else {
                Toast.makeText(requireActivity(), "Please enter something.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun setWordCount() {
        // The field is prefilled before the watcher is attached, so the prefill does not run the
        // line-break stripping.
        updatePrayerText(binding)
        binding.etPrayerText.requestFocus()
        binding.etPrayerText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // This shows the length before the edit. onTextChanged then overwrites it at once
                // with the new length.
                binding.tvToolbarTextCount.text = String.format("%s/300", s.toString().length)
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, after: Int) {
                binding.tvToolbarTextCount.text =
                    String.format("%s/300", p0.toString().length)
            }

            override fun afterTextChanged(s: Editable?) {
                // This count includes spaces, unlike the trimmed count set in updatePrayerText.
                // For example, a prefill of "  hi" shows 2/300, and the first keystroke then shows
                // 5/300.
                binding.tvToolbarTextCount.text = String.format("%s/300", s.toString().length)
                // Strip a line break; the edit re-triggers this callback until none remain
                try {
                    // The scan runs from the end and removes only the last line break it finds.
                    // Pasting "a\nb\n" removes the final break, and the nested callback then
                    // removes the remaining one. A null Editable throws here and is swallowed by
                    // the catch.
                    var i = s!!.length - 1
                    while (i >= 0) {
                        if (s[i] == '\n') {
                            s.delete(i, i + 1)
                            return
                        }
                        i--
                    }
                } catch (_: Exception) {
                }
            }
        })
    }

    private fun updatePrayerText(binding: FragmentPrayerInputBinding) {
        // The field is prefilled only when the product carries a non-empty prayerText. Otherwise
        // it keeps its layout content.
        prayerInputFragmentArgs.product?.prayerText?.let {
            if (it.isNotEmpty()) {
                binding.etPrayerText.setText(prayerInputFragmentArgs.product?.prayerText ?: "")
            }
        }
        // This initial count uses the trimmed length, so surrounding spaces are not counted until
        // the user edits the text.
        binding.tvToolbarTextCount.text = "${binding.etPrayerText.text.trim().length}/300"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrayerInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because fireImpressionEvent reads source, which is filled in here.
        getNavArgs()
        setWordCount()
        onClicks()
        fireImpressionEvent()
    }
}
