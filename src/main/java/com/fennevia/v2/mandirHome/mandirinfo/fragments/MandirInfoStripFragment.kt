/*
 * Shows one strip card on a pager page: an optional icon, the card text, an optional
 * call-to-action button and a close button. newInstance puts the Card and its page position in the
 * arguments, and onViewCreated reads them back and wires up the views. Taps go out through
 * callbacks held by MainActivitySharedViewModel, which is scoped to the host activity, so the
 * activity decides what opening a link or closing a card does. Link taps also log an analytics
 * event whose priority field is the page position.
 */
package com.fennevia.v2.mandirHome.mandirinfo.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import databinding.FragmentMandirInfoStripBinding

import com.fennevia.model.Card
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.visible
import com.fennevia.v2.mandirHome.utils.loadImage
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel

import org.json.JSONObject

class MandirInfoStripFragment : BaseFragment<FragmentMandirInfoStripBinding>() {

    /**
     * activityViewModels returns the instance shared by the host activity and its other fragments,
     * which is how the callbacks set there reach this fragment.
     */
    private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()

    companion object {
        const val TAG = "MandirInfoStripFragment"

        private const val CARD_INFO = "card_info"
        private const val POSITION = "position"

        // putSerializable needs a Serializable, so Card must implement it; the position is read
        // back only for the analytics priority field.
        fun newInstance(card: Card, position: Int): MandirInfoStripFragment {
            return MandirInfoStripFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CARD_INFO, card)
                    putInt(POSITION, position)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no card argument, the view stays as inflated and no listeners are set.
        val card = arguments?.getSerializable(CARD_INFO) as? Card ?: return
        binding?.apply {
            //Strip icon
            val iconUrl = card.info?.icon?.url
            // With no icon URL the image view is hidden, not left blank.
            if (iconUrl != null) {
                ivStripImage.visible()
                ivStripImage.loadImage(iconUrl, false)
            } else {
                ivStripImage.gone()
            }

            // content text
            tvContent.text = card.info?.text

            // Cta text
            card.info?.cta?.text?.let {
                tvCta.text = it
                mcvCta.visible()
            } ?: mcvCta.gone()

            // This listener is attached even when the CTA button is hidden.
            mcvCta.setOnClickListener {
                onCardCtaClick(card)
            }
            ivClose.setOnClickListener {
                onCloseClick(card)
            }

            // A tap anywhere else on the card goes through the same handling as the CTA button.
            rootLayout.setOnClickListener {
                onCardDeeplinkClick(card)
            }
        }
    }

    private fun onCloseClick(card: Card) {
        // Only forwards the card; if no callback is registered on the shared view model, the tap
        // does nothing.
        sharedViewModel.onCardCloseClick?.invoke(0, card)
    }

    private fun onCardCtaClick(card: Card) {
        try {
            // With no CTA deeplink, neither the callback nor the analytics event runs.
            card.info?.cta?.deeplink?.let {
                sharedViewModel.onStripCardClick?.invoke(
                    Uri.parse(it),
                    card.info?.code
                )
                // Logged only after the callback returns, so if the callback throws, the catch
                // below skips the event; priority is 0 when no position was stored.
                analyticsInstance.logEvent(
                    "mandir_strip_card_cta_click",
                    "app",
                    "impression",
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("card_type", card.cardType)
                        .put("card_text", card.info?.text)
                        .put("cta_text", card.info?.cta?.text)
                        .put("priority", arguments?.getInt(POSITION))
                        .put("service_name", card.fetchMeta?.service)
                        .put("card_code", card.info?.code)
                )
            }
        } catch (e: Throwable) {
            // Click handling failures are ignored
        }
    }

    /**
     * Same steps and event name as onCardCtaClick, so the event does not tell a card-body tap from
     * a button tap.
     */
    private fun onCardDeeplinkClick(card: Card) {
        try {
            card.info?.cta?.deeplink?.let {
                sharedViewModel.onStripCardClick?.invoke(
                    Uri.parse(it),
                    card.info?.code
                )
                analyticsInstance.logEvent(
                    "mandir_strip_card_cta_click",
                    "app",
                    "impression",
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("card_type", card.cardType)
                        .put("card_text", card.info?.text)
                        .put("cta_text", card.info?.cta?.text)
                        .put("priority", arguments?.getInt(POSITION))
                        .put("service_name", card.fetchMeta?.service)
                        .put("card_code", card.info?.code)
                )
            }
        } catch (e: Throwable) {
            // Click handling failures are ignored
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): FragmentMandirInfoStripBinding {
        // Inflates the layout without attaching it to the container; the fragment's container adds
        // the returned root itself.
        return FragmentMandirInfoStripBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }
}
