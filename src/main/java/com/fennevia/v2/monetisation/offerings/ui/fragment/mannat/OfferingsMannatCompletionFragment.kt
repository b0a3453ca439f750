/*
 * Shows a completion screen for a mannat, built from navigation arguments. onViewCreated copies
 * the arguments into the fields, then uses them to fill the title, subtitle and CTA button, set
 * which views are visible, attach click handlers and load a Lottie animation. The CTA button opens
 * the CTA's deeplink through safeNavigateToDeepLink, passing mannatId and popping back to
 * offeringsMainTabFragment. The back button pops this screen off the back stack.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fennevia.R
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import databinding.OfferingsMannatCompletionBinding

class OfferingsMannatCompletionFragment :
    BaseFragment<OfferingsMannatCompletionBinding>() {

    private val offeringsMannatCompletionFragmentArgs: OfferingsMannatCompletionFragmentArgs by navArgs()
  /**
   * Stays null when the nav args carry no fulfillment metadata, which leaves the CTA button
   * without text and hidden.
   */
  private var cta: Cta? =null
    private var source: String = ""
    private  var title: String = ""
    private  var subtitle: String = ""
    private var mannatId: String = ""
    val queryParamMap = hashMapOf<String, String>()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): OfferingsMannatCompletionBinding {
        return OfferingsMannatCompletionBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = OfferingsMannatCompletionBinding.inflate(inflater, container, false)
        // Throws if the inflate call above did not set binding; the later setup methods instead
        // skip their work when binding is null.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getNavArgs must run first, because setText and setVisibility read the fields it fills.
        // Without it, title and subtitle stay empty and both text views end up hidden.
        getNavArgs()
        setText()
        setVisibility()
        onClick()
        setLottieImage()
    }

    private fun getNavArgs() {
        // orEmpty turns a missing metadata object or title into "", which setVisibility then
        // treats as "hide the view".
        title = offeringsMannatCompletionFragmentArgs.mannatFulfillmentMetaData?.title.orEmpty()
        subtitle = offeringsMannatCompletionFragmentArgs.mannatFulfillmentMetaData?.subTitle.orEmpty()
        cta = offeringsMannatCompletionFragmentArgs.mannatFulfillmentMetaData?.cta
        // toString() on a null nav argument yields the text "null", not an empty string, so a
        // missing source never matches "teltazaTab".
        source = offeringsMannatCompletionFragmentArgs.source.toString()
        mannatId = offeringsMannatCompletionFragmentArgs.mannatId.toString()
    }

    private  fun onClick() {
        // Each lambda passes the clicked view on, but neither handler uses it.
        binding?.let {
            it.backButton.setOnClickListener { onBackClick(it) }
            it.ctaButton.setOnClickListener { onTeltazaClick(it) }
        }

    }

    private fun setLottieImage() {
        binding?.let {
            val lottieAnimationView = it.lottieAnimationView

            // Any exception thrown while the listener or animation is set is caught and dropped,
            // so the screen still shows, just without the animation.
            try {
                // Ignore load failures instead of letting Lottie's default listener throw
                lottieAnimationView.setFailureListener { result: Throwable? ->
                    onLottieFailure(
                        result
                    )
                }
                lottieAnimationView.setAnimation(R.raw.manat_completion_lottie)
            } catch (exception: Exception) {
            }
        }

    }

    private fun onLottieFailure(result: Throwable?) {
    }

    private fun setText() {
        binding?.let {
            it.titleText.text= title
            it.subtitleText.text= subtitle
            // A null cta or null text leaves the button blank.
            it.ctaButton.text= cta?.text
        }

    }

    private  fun setVisibility() {
        binding?.let {
            it.titleText.visibility= if (title.isEmpty()) View.GONE else View.VISIBLE
            it.subtitleText.visibility= if(subtitle.isEmpty()) View.GONE else View.VISIBLE
            // The button shows only when visible is exactly true; a null cta or a null visible
            // flag hides it.
            it.ctaButton.visibility= if (cta?.visible == true) View.VISIBLE else View.GONE
        }
    }

    private fun onTeltazaClick(view: View) {
        // The bottom bar visibility (visible from "teltazaTab", hidden otherwise) has no parameter
        // in safeNavigateToDeepLink, so both paths now do the same: pop this screen and return to
        // offeringsMainTabFragment.
        if(source == "teltazaTab") {
            findNavController().safeNavigateToDeepLink(
                Uri.parse(this.cta?.actionAttr?.deeplink?: ""),requireContext(), customPopBack = true, popBackFragmentId = R.id.offeringsMainTabFragment, mannatId = mannatId)
        } else {
            findNavController().safeNavigateToDeepLink(
                Uri.parse(this.cta?.actionAttr?.deeplink?: ""), requireContext(), customPopBack = true, popBackFragmentId = R.id.offeringsMainTabFragment, mannatId = mannatId)
        }
    }

    private fun  onBackClick(view : View) {
        // Returns to whatever destination opened this screen, without going through the deeplink
        // path.
        findNavController().popBackStack()
    }

    fun onBackPressed() {
        // Do nothing
    }
}
