/*
 * Binds the share card row in the store list: an image, a title, a subtitle and a button, shown
 * only when a store is selected and a card is present. Views are found once in the constructor.
 * setData fills them and attaches the click handlers. Tapping the button or the card calls the
 * optional OnShareCardClick with the card's deeplink and logs analytics. The card tap also logs a
 * separate feed share event first.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import cn.ItemOfferingsWhatsappShareBinding

import com.google.android.material.button.MaterialButton
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.model.storeList.WhatsappShare

import app.preferences.AppPreferences

class OfferingsWhatsappShareViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onShareCardClick: OnShareCardClick?,
) :
    RecyclerView.ViewHolder(
        view
    ) {
    /**
     * Built once per holder; bindViews throws if any required child is missing.
     */
    val binding: ItemOfferingsWhatsappShareBinding = bindViews(itemView)


    /**
     * Both click handlers pass an empty string as url and the deeplink read from
     * buttonInfo.cta.actionAttr, which may be null.
     */
    fun interface OnShareCardClick {
        fun setOnShareCardClick(url: String, deeplink: String?)
    }

    /**
     * Listeners are set again on every full bind, capturing the current shareCard, so a recycled
     * holder shares the card from its latest full bind.
     */
    private fun ItemOfferingsWhatsappShareBinding.onClicks(shareCard: WhatsappShare?) {
        cta.setOnClickListener {
            onCardShareClick(this@OfferingsWhatsappShareViewHolder, shareCard, it)
        }
        card.setOnClickListener {
            onFeedShareClick(this@OfferingsWhatsappShareViewHolder, shareCard, it)
        }
    }

    /**
     * A card without buttonInfo sets the button text to null.
     */
    private fun ItemOfferingsWhatsappShareBinding.setCta(shareCard: WhatsappShare?) {
        shareCard?.let { cta.text = it.buttonInfo?.buttonTxt }
    }

    private fun ItemOfferingsWhatsappShareBinding.setTexts(shareCard: WhatsappShare?) {
        // A null image URL skips loading and clears the image left from a previous bind.
        shareCard?.let { it.imageUrl?.let { it2 -> image.loadImageNormal(it2) } ?: image.setImageDrawable(null) }
        shareCard?.let { title.text = it.header }
        shareCard?.let { subTitle.text = it.subHeader }
    }

    /**
     * Also called from onFeedShareClick before the listener; a failure while logging is caught and
     * ignored.
     */
    fun fireClickEvent() {
        try {
            analytics.logEvent(
                "teltaza_feed_tab_share",
                "user",
                "click",
                "card",
                null,
                "templeTab"
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Binds only when isStoreSelected is exactly true, so null counts as false, and shareCard is
     * non-null. Otherwise the card view, not the root, goes through makeHeightZero and nothing is
     * rebound.
     */
    fun setData(
        shareCard: WhatsappShare?,
        position: Int, isStoreSelected: Boolean?,
    ) {
        if (isStoreSelected == true && shareCard != null) {
            binding.card.makeHeightWrapContent()
            binding.apply {
                setTexts(shareCard)
                setCta(shareCard)
                onClicks(shareCard)
            }
        } else {
            binding.card.makeHeightZero()
        }
    }

    companion object {
        // Binds the item layout, failing with the id of the first missing view.
        private fun bindViews(itemView: View): ItemOfferingsWhatsappShareBinding {
            // The cast runs before any lookup, so a root other than a ConstraintLayout throws
            // ClassCastException instead of the missing-view message.
            val rootView = itemView as ConstraintLayout
            // id tracks the last lookup, so the thrown message names the first missing view.
            var id = R.id.cta
            val mCta = ViewBindings.findChildViewById<View>(itemView, id) as MaterialButton?
            if (mCta != null) {
                id = R.id.image
                val mImage = ViewBindings.findChildViewById<View>(itemView, id) as ImageView?
                if (mImage != null) {
                    id = R.id.iv_header
                    if (ViewBindings.findChildViewById<View>(itemView, id) as ImageView? != null
                    ) {
                        id = R.id.sub_title
                        val mSubTitle = ViewBindings.findChildViewById<View>(itemView, id) as TextView?
                        if (mSubTitle != null) {
                            id = R.id.title
                            val mTitle = ViewBindings.findChildViewById<View>(itemView, id) as TextView?
                            if (mTitle != null) {
                                return ItemOfferingsWhatsappShareBinding(
                                    rootView,
                                    rootView,
                                    mCta,
                                    mImage,
                                    mSubTitle,
                                    mTitle
                                )
                            }
                        }
                    }
                }
            }
            val resourceName = itemView.resources.getResourceName(id)
            val stringBuilder = StringBuilder()
            stringBuilder.append("Missing required view with ID: ")
            stringBuilder.append(resourceName)
            val throwable = NullPointerException(stringBuilder.toString())
            throw throwable
        }

        /**
         * With no listener the share call is skipped, but the analytics event is still logged.
         */
        private fun onCardShareClick(
            holder: OfferingsWhatsappShareViewHolder,
            whatsappShare: WhatsappShare?,
            mTitle: View
        ) {
            holder.onShareCardClick?.setOnShareCardClick(
                "",
                whatsappShare?.buttonInfo?.cta?.actionAttr?.deeplink
            )
            try {
                holder.analytics.logEvent(
                    "teltaza_temple_list_tab_share",
                    "user",
                    "click",
                    "mandir",
                    null,
                    "templeTab"
                )
            } catch (e: Exception) {
            }
        }

        /**
         * A card tap logs two events, the feed share event through fireClickEvent and then the
         * same temple-list share event as the button, with the listener called in between.
         */
        private fun onFeedShareClick(
            holder: OfferingsWhatsappShareViewHolder,
            whatsappShare: WhatsappShare?,
            mTitle: View
        ) {
            holder.fireClickEvent()
            holder.onShareCardClick?.setOnShareCardClick(
                "",
                whatsappShare?.buttonInfo?.cta?.actionAttr?.deeplink
            )
            try {
                holder.analytics.logEvent(
                    "teltaza_temple_list_tab_share",
                    "user",
                    "click",
                    "mandir",
                    null,
                    "templeTab"
                )
            } catch (e: Exception) {
            }
        }
    }


}
