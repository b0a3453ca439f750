/*
 * Displays a confirmation screen for a submitted mannat, built entirely from navigation arguments:
 * metadata title, subtitle, images, a CTA button, and a horizontal list of numbered cards sized
 * from the streak count. onViewCreated first copies the arguments into fields, and every later
 * setup step reads only those fields. Tapping the CTA or any numbered card runs onCtaClick, which
 * rewrites the deeplink's screen parameter according to source before navigating. The secondary
 * button opens the mannat update screen. Analytics events are logged on impression and on each
 * click, and any logging exception is discarded.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.OfferingsMannatSubmittedBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fadeVisible
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.zoomIn
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.adapter.OfferingsMannatNumberedListAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatus.ActiveMannatMetadata
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatData
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatFulfilmentMetadata
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewmodel.MannatDetailsViewModel
import app.preferences.AppPreferences
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfferingsMannatSubmittedFragment :
    BaseFragment<OfferingsMannatSubmittedBinding>(),
    OfferingsMannatNumberedListAdapter.OnOfferingsMannatNumberCardClickListener {

    private var mannatActiveMetaData: ActiveMannatMetadata?= null
    private var mannatFulfilmentMetadata: MannatFulfilmentMetadata?= null
    private var mannatdata: MannatData?= null
    /**
     * Size of the numbered list. setupRecyclerView sets it and passes it to the adapter together
     * with the streak count.
     */
    private var listCount = 0
    /**
     * Stays null when mannatData or its streakCount is missing, and the RecyclerView then gets no
     * adapter.
     */
    var adapter : OfferingsMannatNumberedListAdapter? = null
    private var source: String = ""
    private var prayerText : String = ""
    private var opened: Boolean? = false
    /**
     * The staggered animation runs only when this is exactly true. Null or false shows all views
     * at once.
     */
    private var animationFlag: Boolean? = false
    /**
     * Nullable on purpose. Null leaves the secondary button with no navigation action, and the
     * read-wish event then reports source_location "order_details".
     */
    private var isMannat: Boolean? = false
    private var mannatID : String = ""
    private var streakCount : String= ""
    val queryParamMap = HashMap<String, String>()


    //navargs
    private val offeringsMannatSubmittedFragmentArgs: OfferingsMannatSubmittedFragmentArgs by navArgs()

    private val viewModel: MannatDetailsViewModel by viewModel()
    private val prefs : AppPreferences by inject()
    private val analytics: Analytics by inject()
    /**
     * Must run before every other setup step, because they all read the fields filled here rather
     * than the arguments.
     */
    private fun getNavArgs() {
        mannatActiveMetaData = offeringsMannatSubmittedFragmentArgs.mannatMetaData?.activeMannatMetadata
        mannatFulfilmentMetadata = offeringsMannatSubmittedFragmentArgs.mannatMetaData?.mannatFulfilmentMetadata
        mannatdata = offeringsMannatSubmittedFragmentArgs.mannatData
        // prayerText, mannatID and streakCount fall back to an empty string when mannatData or
        // the field is missing.
        prayerText = offeringsMannatSubmittedFragmentArgs.mannatData?.prayerText?.toString() ?: ""
        source= offeringsMannatSubmittedFragmentArgs.source.toString()
        animationFlag= offeringsMannatSubmittedFragmentArgs.animationFlag
        mannatID= offeringsMannatSubmittedFragmentArgs.mannatData?.id?.toString() ?: ""
        streakCount= offeringsMannatSubmittedFragmentArgs.mannatData?.streakCount?.toString() ?: ""
        isMannat = offeringsMannatSubmittedFragmentArgs.isMannat
    }

    /**
     * Sent from the CTA click only, after onCtaClick has started navigation. The empty catch keeps
     * a logging failure from affecting the click.
     */
    private fun fireTeltazaOrderEvent() {
        try {
            analyticsInstance.logEvent(
                event = "manokamna_tracker_teltaza",
                eventType = "user",
                subType = "click",
                attr1 = prayerText,
                attr2 = mannatID,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("wish_text", prayerText)
                    .put("wish_id", mannatID)
            )
        }catch (_: Exception){}
    }

    private fun fireImpressionEvent(eventName : String= "manokamna_tracker_impression"){
        try {
            analyticsInstance.logEvent(
                event = eventName,
                eventType = "app",
                subType = "impression"
            )
        }catch (_: Exception){}
    }

    /**
     * Logged as soon as the animation chain is started, and only in the animated path.
     */
    private fun fireImpressionEventAnimation(eventName : String="manokamna_submit_animation_impression"){
        try {
            analyticsInstance.logEvent(
                event = eventName,
                eventType = "app",
                subType = "impression"
            )
        }catch (_: Exception){}
    }

    private fun fireReadWishButton(){
        try{
            // Only an explicit true maps to "menu". Both false and null map to "order_details".
            val sourceLocation= if(isMannat==true) "menu" else "order_details"
            analytics.logEvent(
                event = "manokamna_tracker_read_wish",
                eventType = "user",
                subType = "click",
                attr1 = mannatID,
                attr2 = prayerText,
                attr3 = streakCount,
                attr4 = sourceLocation,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("wish_id", mannatID)
                    .put("wish_text", prayerText)
                    .put("teltaza_number", streakCount)
                    .put("source_location", sourceLocation)
            )
        }catch (_: Exception){}
    }

    /**
     * When animated, each view's fade starts in the completion callback of the previous one, so
     * the five 1000 ms steps play in sequence: card zoom, active card, background frame, secondary
     * button, container. In either branch the general impression event is logged once per call.
     */
    private fun setAnimation() {
        if(animationFlag==true) {
            binding?.submittedCard?.zoomIn(duration = 1000) {
                binding?.activeCard?.fadeVisible(1000) {
                    binding?.backgroundFrame?.fadeVisible(1000) {
                        binding?.secondaryButton?.fadeVisible(1000) {
                            binding?.container?.fadeVisible(1000) {
                            }
                        }
                    }
                }
            }
                fireImpressionEventAnimation()
        }else{
            binding?.submittedCard?.visibility=View.VISIBLE
            binding?.activeCard?.visibility = View.VISIBLE
            binding?.backgroundFrame?.visibility= View.VISIBLE
            binding?.secondaryButton?.visibility= View.VISIBLE
            binding?.container?.visibility= View.VISIBLE
        }
        fireImpressionEvent()

    }

    private fun setImage() {
        binding?.let { binding ->
            mannatActiveMetaData?.backgroundMedia?.mediaUrl?.let {
                binding.backgroundImage?.loadImageSvgOrNormal(it)
            }
            mannatActiveMetaData?.mannatMedia?.mediaUrl?.let {
                binding.mannatImage?.loadImageSvgOrNormal(it)
            }
            // A clickable view consumes taps on its area, so touches on the background frame do
            // not pass to views beneath it.
            binding.backgroundFrame?.setClickable(true)
            binding.backgroundFrame?.setFocusable(true)
            binding.backgroundFrame?.setFocusableInTouchMode(true)
        }
    }

    /**
     * Null metadata fields simply give empty text. Whether the views are shown is decided later by
     * setVisibility.
     */
    private fun setText() {
        binding?.let { binding ->
            binding.titleText.text = mannatActiveMetaData?.title
            binding.subtitleText.text= mannatActiveMetaData?.subTitle
            binding.ctaButton.text= mannatActiveMetaData?.offeringsCta?.text
            // A missing or badly formatted offeringsCta.color leaves the button's default
            // background.
            mannatActiveMetaData?.offeringsCta?.color?.let { color ->
                try {
                    binding.ctaButton.setBackgroundColor(Color.parseColor(color))
                } catch (_: Exception) {
                }
            }
        }
    }

    private fun onClick(){
        // The action is built once, when the listeners are attached, from the fields as they are
        // at that moment. If isMannat is null, no action exists and the secondary button only logs
        // its event.
        val action = isMannat?.let { isMannatFlag ->
            OfferingsMannatSubmittedFragmentDirections.actionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment(
                mannatdata,
                mannatFulfilmentMetadata,
                source,
                isMannatFlag
            )
        }

        binding?.let { binding->

                binding.ctaButton.setOnClickListener {
                    onCtaClick()
                    fireTeltazaOrderEvent()
                }
            binding.secondaryButton.setOnClickListener {
                fireReadWishButton()
                // Navigation is attempted only while this fragment's destination is current, and a
                // navigate exception is swallowed so the tap does nothing.
                if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMannatSubmittedFragment)) {
                    try {
                        if(action!=null) {
                            findNavController().navigate(action)
                        }
                    } catch (_: Exception) {
                    }
                }

            }
        }
    }



    private fun onCtaClick(){

        // A missing deeplink is parsed like any other string. The rewrite below then finds no
        // "teltaza" screen parameter and passes the Uri on unchanged.
        val deeplink = mannatActiveMetaData?.offeringsCta?.actionAttr?.deeplink ?: ""
        var deeplinkUri = Uri.parse(deeplink)
        // Stored in preferences before navigation, so the target screen can read which mannat
        // launched it.
        prefs.putString("mannat_id_deeplink", mannatID ?: "")
        // Each source rewrites the deeplink's "screen" parameter to match where the user came
        // from. "teltazaTab" and any other source turn "teltaza" into "teltazaTab". "teltaza"
        // turns "teltazaTab" back into "teltaza" and routes through the offerings main tab.
        if(source=="teltazaTab"){
            // Keeps the parsed Uri when the screen parameter is anything other than "teltaza".
            var updatedLink= deeplinkUri
            if(deeplinkUri.getQueryParameter("screen")=="teltaza") {
                updatedLink = OfferingsUtil().removeUriParameter(
                    uri = deeplinkUri,
                    key = "screen",
                    appendQueryParamKey = "screen",
                    appendQueryParamValue = "teltazaTab"
                )
            }
            // safeNavigateToDeepLink also receives mannatID. Any exception is swallowed, leaving
            // the user on this screen.
            try {
                findNavController().safeNavigateToDeepLink(
                    uri = updatedLink,
                    context = requireContext(),
                    mannatId = mannatID
                )
            } catch (_: Exception) {
            }
        }else if(source=="teltaza") {
            if (deeplinkUri.getQueryParameter("screen") == "teltazaTab") {
                deeplinkUri = OfferingsUtil().removeUriParameter(
                    uri = deeplinkUri,
                    key = "screen",
                    appendQueryParamKey = "screen",
                    appendQueryParamValue = "teltaza"
                )
                if (deeplinkUri != null) {
                    deeplinkUri.addUriParameter(
                        key = "screen",
                        newValue = "teltaza"
                    )
                }
            }
            try {
                findNavController().safeNavigateToDeepLink(
                    uri = deeplinkUri,
                    context = requireContext(),
                    mannatId = mannatID
                )
            }catch (e: Exception){
            }
        }else{
            // Same rewrite and navigation as the "teltazaTab" branch. It covers every other source
            // value.
            var updatedLink= deeplinkUri
            if(deeplinkUri.getQueryParameter("screen")=="teltaza") {
                updatedLink = OfferingsUtil().removeUriParameter(
                    uri = deeplinkUri,
                    key = "screen",
                    appendQueryParamKey = "screen",
                    appendQueryParamValue = "teltazaTab"
                )
            }
            try {
                findNavController().safeNavigateToDeepLink(
                    uri = updatedLink,
                    context = requireContext(),
                    mannatId = mannatID
                )
            } catch (_: Exception) {
            }
        }
    }

    //setting up recyclerView
    private fun setupRecyclerView() {
        binding?.let { binding ->
            val numberList = ArrayList<Int>()

            // Gives the smallest multiple of 7 above the streak. For example, a streak of 0 gives
            // (0+1)*7 = 7, 6 gives 7, 7 gives (1+1)*7 = 14, and 13 gives 14. A null streak takes
            // the fallback 1 and also yields 14 cards.
            val nextMultipleOf7 = ((mannatdata?.streakCount?.div(7) ?: 1)+1)*7
            listCount = nextMultipleOf7
            (1..nextMultipleOf7).forEach { number ->
                numberList.add(number)
            }

            // The adapter needs a non-null streakCount. Without one, no adapter is created and
            // submitList is skipped through the null-safe call.
            adapter= mannatdata?.streakCount?.let { streakCount ->
                OfferingsMannatNumberedListAdapter(analytics, prefs, streakCount, listCount, this)
            }
            binding.recyclerView?.adapter= adapter
            adapter?.submitList(numberList)
            // Scrolls toward the last card, so the full block of 7 that contains the current
            // streak is brought into view.
            onOfferingsSmoothScroll(nextMultipleOf7)
        }
    }


    //scrolling to the card
    private fun onOfferingsSmoothScroll(int: Int){
        // The scroll runs 10 ms later on the fragment's lifecycle scope instead of directly after
        // submitList. Binding is read again at that point and may be null, in which case nothing
        // happens. The position is converted to zero-based, so 14 scrolls to index 13.
        lifecycleScope.launch {
            delay(10)
            binding?.recyclerView?.smoothScrollToPosition(int-1)
        }
    }

    //visibility of text and image
    private fun setVisibility(){
        // Runs last in onViewCreated, so it decides the final visibility of text, CTA and image
        // views after they have been filled.
        binding?.let { binding ->
            val mannatActiveMetaData = mannatActiveMetaData
            mannatActiveMetaData?.title.let { title ->
                if(title.isNullOrEmpty()){
                    binding.titleText.visibility= View.GONE
                }else {
                    binding.titleText.visibility = View.VISIBLE
                }
            }
            mannatActiveMetaData?.subTitle.let { title ->
                if(title.isNullOrEmpty()){
                    binding.subtitleText.visibility= View.GONE
                }else {
                    binding.subtitleText.visibility = View.VISIBLE
                }
            }
            // The CTA is hidden only when visible is explicitly false. Missing offeringsCta or a
            // null visible flag leaves it shown.
            mannatActiveMetaData?.offeringsCta.let{
                if(it?.visible==false){
                    binding.ctaButton.visibility=View.GONE
                }else{
                    binding.ctaButton.visibility= View.VISIBLE
                }
            }

            // An image view stays visible only when its URL is non-empty, which matches setImage
            // loading only non-null URLs.
            mannatActiveMetaData?.backgroundMedia?.mediaUrl.let { title ->
                if(title.isNullOrEmpty()){
                    binding.backgroundImage.visibility= View.GONE
                }else {
                    binding.backgroundImage.visibility = View.VISIBLE
                }
            }
            mannatActiveMetaData?.mannatMedia?.mediaUrl.let { title ->
                if(title.isNullOrEmpty()){
                    binding.mannatImage.visibility= View.GONE
                }else {
                    binding.mannatImage.visibility = View.VISIBLE
                }
            }

        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): OfferingsMannatSubmittedBinding {
       return OfferingsMannatSubmittedBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters: arguments first, then animation and content, then the click listeners, which
     * capture the current fields, then the list, and finally the visibility overrides.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgs()
        setAnimation()
        setImage()
        setText()
        onClick()
        setupRecyclerView()
        setVisibility()
    }

    /**
     * Inflates and stores the binding itself before returning its root. All the binding?. calls in
     * the setup steps depend on this assignment having happened.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OfferingsMannatSubmittedBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A tap on a numbered card behaves like the main CTA but sends no teltaza click event.
     */
    override fun onOfferingsMannatNumber() {

    onCtaClick()
    }


}
