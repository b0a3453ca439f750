/*
 * Shows a call-initiation card for an astrologer, with a title, charges, discount, two portraits
 * and call media, and logs impression and click analytics. In onViewCreated, getNavArgs first
 * copies the navigation arguments into plain fields; the impression event and the text, visibility
 * and image setters all read those fields, so they must run after it. An empty string stands for
 * an absent value and hides its view. Tapping the OK button logs a click. While this dialog is
 * still the current navigation destination, it then passes the card metadata to
 * AstroFeedFragment's static success listener and dismisses.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentAstroTalkAstrologerDialogBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AgentInfo
import com.fennevia.v2.monetisation.offerings.model.astroFeed.Agent
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroCallInfoCardMetadata
import com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager.AstroFeedFragment
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject

private const val SOURCE = "source"

class AstroTalkAstrologerDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView. onClick and the setters dereference it, so they must not run
     * before the view exists.
     */
    private lateinit var binding: FragmentAstroTalkAstrologerDialogBinding

    /**
     * The navArgs delegate parses the fragment arguments when first read, which happens in
     * getNavArgs.
     */
    private val astroTalkAstrologerDialogFragmentArgs by navArgs<AstroTalkAstrologerDialogFragmentArgs>()

    /**
     * These text fields default to empty, and setVisibility hides any view whose field stays
     * empty.
     */
    private var title = ""
    private var subTitle = ""
    private var charge = ""
    private var baseCharge = ""
    private var chargeInfo = ""
    private var discountInfo = ""
    private var ctaText = ""

    /**
     * Stays false unless the metadata's CTA says visible, which keeps the OK button hidden by
     * default.
     */
    private var ctaVisibility = false

    private var agentImage = ""
    private var userImage = ""
    /**
     * Filled from the "source" argument in onCreate, which newInstance sets.
     */
    private var source: String? = null
    private var agentInfo: AgentInfo? = null
    /**
     * Kept whole because setVisibility reads callMedia from it.
     */
    private var astroCallInfoCardMetaData: AstroCallInfoCardMetadata? = null
    /**
     * When non-null, fireEvent reports this feed agent instead of the agentInfo profile.
     */
    private var agent: Agent? = null
    private var sourceLocation = ""
    /**
     * Sent as attr1 and as card_position_vertical in both analytics branches.
     */
    private var cardVerticalPosition: Int = 0

    /**
     * Koin resolves the Analytics instance lazily, on the first event.
     */
    private val analyticsInstance by inject<Analytics>()


    // Uses the feed agent when present, otherwise the agent profile from agentInfo
    private fun fireEvent(eventName: String, eventAction: String) {
        // The feed branch logs eventType "app" with the fixed source_location "astro_listing_cta".
        // The profile branch logs "user" with the sourceLocation taken from the navigation args.
        if (agent != null) {
            // Any Exception thrown while building or logging the event is caught and dropped, so a
            // failed event does not interrupt onViewCreated or the click handler.
            try {
                // The expertise tags are copied into a JSONArray so the property is a list; null
                // tags give an empty array.
                val expertiseList = JSONArray()
                agent?.expertise_tags?.forEach { expertiseList.put(it) }

                // The attr values mirror the mixpanel properties. In org.json, put with a null
                // value removes the key, so a missing rating, for example, is simply absent from
                // the mixpanel payload.
                analyticsInstance.logEvent(
                    event = eventName,
                    eventType = "app",
                    subType = eventAction,
                    source = "mandir",
                    location = "templeTab",
                    attr1 = cardVerticalPosition.toString(),
                    attr2 = agent?.agentId,
                    attr3 = agent?.name,
                    attr4 = agent?.rating_info?.rating?.toString(),
                    attr5 = agent?.experience,
                    attr6 = agent?.base_charge?.toString(),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put("source_location", "astro_listing_cta")

                        .put("card_position_vertical", cardVerticalPosition.toString())
                        .put("astrologer_id", agent?.agentId)
                        .put("astrologer_name", agent?.name)
                        .put("astrologer_rating", agent?.rating_info?.rating?.toString())
                        .put("astrologer_experience", agent?.experience)
                        .put("astrologer_expertise", expertiseList)
                        .put("astrologer_original_price", agent?.base_charge?.toString())
                        .put("astrologer_discount_price", agent?.charge?.toString())
                )
            } catch (e: Exception) {
            }
        } else {
            // item is null when agentInfo or its profile is missing. The event is still logged,
            // with null attributes.
            val item = agentInfo?.agentProfile
            try {
                val expertiseList = JSONArray()
                item?.expertiseTags?.forEach { expertiseList.put(it) }
                analyticsInstance.logEvent(
                    event = eventName,
                    eventType = "user",
                    subType = eventAction,
                    source = "mandir",
                    location = "templeTab",
                    attr1 = cardVerticalPosition.toString(),
                    attr2 = item?.agentId,
                    attr3 = item?.name,
                    attr4 = item?.ratingInfo?.rating?.toString(),
                    attr5 = item?.experience,
                    attr6 = item?.baseCharge?.toString(),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put("source_location", sourceLocation)
                        .put("card_position_vertical", cardVerticalPosition.toString())
                        .put("astrologer_id", item?.agentId)
                        .put("astrologer_name", item?.name)
                        .put("astrologer_rating", item?.ratingInfo?.rating?.toString())
                        .put("astrologer_experience", item?.experience)
                        .put("astrologer_expertise", expertiseList)
                        .put("astrologer_original_price", item?.baseCharge?.toString())
                        .put("astrologer_discount_price", item?.charge?.toString())
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Each missing metadata value becomes "" or false. For example, a null cta gives an empty
     * ctaText and a false ctaVisibility, so the button is hidden. Header, description and charges
     * are converted with toString.
     */
    private fun getNavArgs() {
        title = astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata?.header?.toString() ?: ""
        subTitle = astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata?.description?.toString() ?: ""
        charge = astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata?.charge?.toString() ?: ""
        baseCharge = astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata?.baseCharge?.toString() ?: ""
        chargeInfo = astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata?.chargeInfo?.toString() ?: ""
        discountInfo = astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata?.discountInfo?.toString() ?: ""
        ctaText = astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata?.cta?.text?.toString() ?: ""
        ctaVisibility = astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata?.cta?.visible ?: false
        agentImage = astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata?.agentImage ?: ""
        userImage = astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata?.userImage ?: ""
        // The same metadata object is later handed unchanged to the success listener.
        astroCallInfoCardMetaData = astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata
        sourceLocation = astroTalkAstrologerDialogFragmentArgs.sourceLocation ?: ""
        agent = astroTalkAstrologerDialogFragmentArgs.astroAgent
        agentInfo = astroTalkAstrologerDialogFragmentArgs.agentInfo
        cardVerticalPosition = astroTalkAstrologerDialogFragmentArgs.cardVerticalPosition
    }
    /**
     * Reads "source" from the raw arguments bundle. If there are no arguments, source stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            source = it.getString("source")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the DialogFragment adds the returned root view itself.
        binding = FragmentAstroTalkAstrologerDialogBinding.inflate(inflater,container,false)

        return binding.root
    }

    /**
     * The window size is set in onStart because the dialog's window is available by then.
     */
    override fun onStart() {
        super.onStart()
        // If dialog is null, the window is neither resized nor restyled. The width is 92 percent
        // of the device width, truncated: 1080 px gives 993.6, which becomes 993.
        dialog?.let { nonNullDialog ->
            val width = (DeviceDetails.getDeviceWidth(requireContext()) * 0.92).toInt()
            nonNullDialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            // Replaces the window background with the rounded drawable, so the dialog shows that
            // shape instead of the default frame.
            nonNullDialog.window?.setBackgroundDrawableResource(R.drawable.rounded_dialog_curve)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because every call below reads the fields it fills.
        getNavArgs()
        // Runs on each view creation, so a recreated view logs another impression.
        fireEvent(
            eventName = "astro_callinitiation_impression",
            eventAction = "impression"
        )
        onClick()
        setText(binding)
        setVisibility(binding)
        setImages(binding)

    }

    private fun onClick() {
        binding.btnOk.setOnClickListener {
            // The block runs in the fragment's lifecycleScope, so it is cancelled if the lifecycle
            // is destroyed first.
            lifecycleScope.launch {
                // Every tap logs a click, including taps the destination check below then ignores.
                fireEvent(
                    eventName = "astro_call_initiation_cta_click",
                    eventAction = "click"
                )
                // After dismiss, the current destination changes, so a repeated tap no longer
                // reaches the listener or calls dismiss again.
                if (findNavController().checkCurrentDestinationFragment(R.id.astroTalkAstrologerDialogFragment)) {
                    // The listener is a nullable static. If it is null, nothing is delivered, but
                    // the dialog still dismisses.
                    AstroFeedFragment.astroTalkDialogSuccessListener?.invoke(
                        astroTalkAstrologerDialogFragmentArgs.astroCallInfoCardMetadata,
                        astroTalkAstrologerDialogFragmentArgs.metaData
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * Empty URLs are still passed to the loader; setVisibility hides both image views in that
     * case.
     */
    private fun setImages(binding: FragmentAstroTalkAstrologerDialogBinding)
    {
        binding.ivAgent.loadImageSvgOrNormal(agentImage)
        binding.ivUser.loadImageSvgOrNormal(userImage)

    }

    /**
     * Values are assigned even when empty, since setVisibility decides what is shown.
     */
    private fun setText(binding: FragmentAstroTalkAstrologerDialogBinding) {
        binding.tvTitle.text = title
        binding.tvSubtitle.text = subTitle
        binding.tvCharge.text = charge
        binding.tvBaseCharge.text = baseCharge
        // ORing the flag adds a strike-through to the base charge and keeps its other paint flags.
        binding.tvBaseCharge.paintFlags =
            binding.tvBaseCharge.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvChargeInfo.text = chargeInfo
        binding.tvDiscountedInfo.text = discountInfo
        binding.btnOk.text = ctaText
    }

    private fun setVisibility(binding: FragmentAstroTalkAstrologerDialogBinding) {
        binding.tvTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.tvSubtitle.visibility = if (subTitle.isEmpty()) View.GONE else View.VISIBLE
        binding.tvCharge.visibility = if (charge.isEmpty()) View.GONE else View.VISIBLE
        binding.tvBaseCharge.visibility = if (baseCharge.isEmpty()) View.GONE else View.VISIBLE
        binding.tvChargeInfo.visibility = if (chargeInfo.isEmpty()) View.GONE else View.VISIBLE
        // The dot is shown and hidden together with the discount text, so it never stands alone.
        if (discountInfo.isEmpty()) {
            binding.tvDiscountedInfo.visibility = View.GONE
            binding.ivDot.visibility = View.GONE
        } else {
            binding.tvDiscountedInfo.visibility = View.VISIBLE
            binding.ivDot.visibility = View.VISIBLE
        }
        binding.btnOk.visibility = if (ctaVisibility) View.VISIBLE else View.GONE
        // The portraits appear only as a pair. If either URL is empty, both are hidden.
        if (agentImage.isNotEmpty() && userImage.isNotEmpty()) {
            binding.ivAgent.visibility = View.VISIBLE
            binding.ivUser.visibility = View.VISIBLE
        } else {
            binding.ivAgent.visibility = View.GONE
            binding.ivUser.visibility = View.GONE
        }

        // The comparison is exact and case-sensitive. Any other type, including null metadata,
        // falls through to the image view.
        if (astroCallInfoCardMetaData?.callMedia?.mediaType == "LOTTIE") {
            binding.ivCallMedia.visibility = View.GONE
            binding.lottieCallMedia.visibility = View.VISIBLE
            // The URL is passed as is, even if null.
            binding.lottieCallMedia.setAnimationFromUrl(astroCallInfoCardMetaData?.callMedia?.mediaUrl)

        } else {
            binding.ivCallMedia.visibility = View.VISIBLE
            binding.lottieCallMedia.visibility = View.GONE
            // A null media URL is passed on as an empty string.
            binding.ivCallMedia.loadImageSvgOrNormal(astroCallInfoCardMetaData?.callMedia?.mediaUrl ?: "")
        }
    }

    /**
     * newInstance stores only "source" in the arguments bundle, which onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(source: String) =
            AstroTalkAstrologerDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                }
            }

    }
}
