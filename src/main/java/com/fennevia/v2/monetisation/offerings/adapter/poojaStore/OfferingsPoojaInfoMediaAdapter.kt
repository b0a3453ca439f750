/*
 * Shows a list of info media items as image or video cards, choosing each card's layout from the
 * item's mediaType string and using an empty card for any other value. ListAdapter diffs submitted
 * lists with DIFF_UTIL. onCreateViewHolder stores the parent's context in the shared context
 * field. Tapping an image card logs an analytics event and then opens the item's deeplink. Tapping
 * a video card opens the video player, and logs the event, only when the current destination is
 * offeringsMainTabFragment.
 */
package com.fennevia.v2.monetisation.offerings.adapter.poojaStore

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.StoreInfoImageBinding
import databinding.StoreInfoVideoBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.viewholder.CalendarEmptyViewHolder
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.InfoMediaItem
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragmentDirections
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil.Companion.modifyTeltazaAndSafeNavigateToDeeplink
import app.preferences.AppPreferences
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * analytics and categoryVerticalPosition are read by both holders' fireCardOpenEvent. sourceTab
 * goes along with image-card deeplink navigation. The constructor values are fixed for the
 * adapter's lifetime, so every card in one list reports the same category position.
 */
class OfferingsPoojaInfoMediaAdapter(val analytics: Analytics,val prefs: AppPreferences,val title:String,val categoryVerticalPosition:String,val sourceTab:String) :
    ListAdapter<InfoMediaItem, RecyclerView.ViewHolder>(DIFF_UTIL) {



    companion object {
        /**
         * mediaUrl is the row identity. Items whose URLs match count as the same row, and their
         * full contents are then compared with equals to decide whether the row is rebound.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<InfoMediaItem>() {
            override fun areItemsTheSame(
                oldItem: InfoMediaItem,
                newItem: InfoMediaItem
            ) = oldItem.mediaUrl == newItem.mediaUrl

            override fun areContentsTheSame(
                oldItem: InfoMediaItem,
                newItem: InfoMediaItem
            ) = oldItem == newItem
        }
    }

    /**
     * This is assigned only in onCreateViewHolder. Reading it before the first holder is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Converts dp to pixels using the screen density and rounds to the nearest pixel. For example,
     * 320 dp at density 2.75 gives 880 px, and 160 dp gives 440 px.
     */
    fun Int.dpToPx(context: Context): Int {
        return (this * context.resources.displayMetrics.density).roundToInt()
    }

    /**
     * The match is exact and case-sensitive, so "Image" or a blank type gets -1 and is given the
     * empty card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).mediaType) {
            "image" -> {
                ConstantTypes.OfferingsStoreInfoListTypes.OFFERINGS_STORE_INFO_IMAGE.ordinal
            }
            "video" -> {
                ConstantTypes.OfferingsStoreInfoListTypes.OFFERINGS_STORE_INFO_VIDEO.ordinal
            }
            else -> {
                -1
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branches must stay in step with getItemViewType so that each cast meets the holder
        // type created for that row. Rows of any other type are left as inflated and are not
        // bound.
        when (getItem(position).mediaType) {
            "image" -> {
                (holder as StoreInfoImageViewHolder).bind(getItem(position),position)
            }
            "video" -> {
                getItem(position).mediaUrl
                (holder as StoreInfoVideoViewHolder).bind(position,getItem(position))
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder{
        context = parent.context
        return when (viewType) {
            ConstantTypes.OfferingsStoreInfoListTypes.OFFERINGS_STORE_INFO_IMAGE.ordinal -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_offerings_store_info_image, parent, false)
                StoreInfoImageViewHolder(view)
            }
            ConstantTypes.OfferingsStoreInfoListTypes.OFFERINGS_STORE_INFO_VIDEO.ordinal -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_offerings_store_info_video, parent, false)
                StoreInfoVideoViewHolder(view)
            }
            -1 -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.calendar_empty_item,
                            parent, false
                        )
                CalendarEmptyViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.calendar_empty_item,
                            parent, false
                        )
                CalendarEmptyViewHolder(view)
            }
        }
    }



    inner class StoreInfoImageViewHolder(val view: View):RecyclerView.ViewHolder(view) {

        /**
         * The binding wraps the view that onCreateViewHolder inflated with the image layout.
         */
        val binding: StoreInfoImageBinding = StoreInfoImageBinding.bind(view)

        /**
         * For a null item nothing is bound, so a recycled holder keeps the click listener and
         * image from its previous item.
         */
        fun bind(item:InfoMediaItem?, position: Int) {
            if (item != null) {
                onImageClick(binding,item)
                setImagePropertiesBasedOnFlag(binding,item)
            }
        }


        private fun onImageClick(imageBinding: StoreInfoImageBinding, item: InfoMediaItem?) {
            // Each bind replaces the container's listener, so the tap always acts on the item
            // bound most recently.
            imageBinding.layoutContainer.setOnClickListener {
                // The event is logged before the context and deeplink checks, so it is recorded
                // even when the tap does not navigate.
                fireCardOpenEvent(item)
                (it.context as? MainActivity)?.let {
                    val deeplink = item?.deeplink ?: return@let
                    val navController= Navigation.findNavController(it, R.id.nav_host_fragment_activity_main)
                    // A null deeplink leaves the tap without navigation. The source tab travels with
                    // the navigation.
                    navController.modifyTeltazaAndSafeNavigateToDeeplink(Uri.parse(deeplink),sourceTab)
                }
            }
        }

        /**
         * bindingAdapterPosition is read at tap time. A card at position 2 reports
         * card_horizontal_position "3". A holder no longer bound to the adapter reads -1 and
         * reports "0".
         */
        private fun fireCardOpenEvent(item: InfoMediaItem?) {
            try {
                analytics.logEvent(
                    "teltaza_feed_tab_card_open",
                    "user",
                    "click",
                    "card",
                    "",
                    "info_media",
                    bindingAdapterPosition.toString() + "1",
                    categoryVerticalPosition + "1",
                    isMixpanelEvent = true, mixpanel = JSONObject()

                        .put("card_type", "info_media")
                        .put("card_horizontal_position", (bindingAdapterPosition + 1).toString())
                        .put("category_vertical_position", (categoryVerticalPosition + "1").toString())
                )
            } catch (e: Exception) {

            }
        }

        /**
         * Every image card gets a fixed size of 320 by 160 dp, whatever the item. A null mediaUrl
         * is passed on as an empty string.
         */
        private fun setImagePropertiesBasedOnFlag(imageBinding: StoreInfoImageBinding, urlx: InfoMediaItem?){
            val layoutParams = imageBinding.ivStoreImage.layoutParams
            layoutParams.width = 320.dpToPx(imageBinding.ivStoreImage.context)
            layoutParams.height = 160.dpToPx(imageBinding.ivStoreImage.context)
            imageBinding.ivStoreImage.layoutParams = layoutParams
            imageBinding.ivStoreImage.loadImage(urlx?.mediaUrl ?: "")
            // This requests a new layout pass so the changed size takes effect on a holder that
            // was already laid out.
            imageBinding.ivStoreImage.requestLayout()
        }

    }

    inner class StoreInfoVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = StoreInfoVideoBinding.bind(view)

        /**
         * The card is sized first, then its tap is wired. The thumbnail, not mediaUrl, is what
         * gets loaded into the view.
         */
        fun bind(position: Int, item: InfoMediaItem?) {
            if (item != null) {
                setImagePropertiesBasedOnFlag(binding)
                onClicks(item)
                setVideoThumbnail(item.thumbnail ?: "")
            }
        }

        private fun onClicks(item: InfoMediaItem?) {
            // The destination check keeps the player action from running while another fragment is
            // showing, since that action belongs to OfferingsTabMainFragment.
            binding.layoutContainer.setOnClickListener { view ->
                (view.context as? MainActivity)?.let {
                    if (Navigation.findNavController(
                            it,
                            R.id.nav_host_fragment_activity_main
                        )
                            .checkCurrentDestinationFragment(R.id.offeringsMainTabFragment)
                    ) {
                        // Two empty strings are passed as the first arguments, and the video's
                        // mediaUrl goes in as the third argument.
                        val action =
                            OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToHomeVideoPlayerFragment(
                                "",
                                "",
                                item?.mediaUrl
                            )
                        // Unlike the image card, the event is logged only after the destination
                        // check passes.
                        fireCardOpenEvent(item)
                        (view.context as? MainActivity)?.let {
                            (Navigation.findNavController(
                                    it,
                                    R.id.nav_host_fragment_activity_main
                                )).navigateWithAnimation(action
                            )
                        }

                    }
                }
            }
        }

        /**
         * This mirrors the image card's event, but the positional argument passes
         * categoryVerticalPosition unchanged, while the mixpanel property still appends "1".
         */
        private fun fireCardOpenEvent(item: InfoMediaItem?) {
            try {
                analytics.logEvent(
                    "teltaza_feed_tab_card_open",
                    "user",
                    "click",
                    "card",
                    "",
                    "info_media",
                    bindingAdapterPosition.toString() + "1",
                    categoryVerticalPosition,
                    isMixpanelEvent = true, mixpanel = JSONObject()

                        .put("card_type", "info_media")
                        .put(
                            "card_horizontal_position",
                            (bindingAdapterPosition + 1).toString()
                        )
                        .put("category_vertical_position", (categoryVerticalPosition + "1").toString())
                )
            } catch (e: Exception) {

            }
        }

        /**
         * Video cards are a fixed 130 by 160 dp. Only the size is set here, and setVideoThumbnail
         * fills the view afterwards.
         */
        private fun setImagePropertiesBasedOnFlag(videoBinding: StoreInfoVideoBinding) {
            val layoutParams = videoBinding.ivStoreVideo.layoutParams
            layoutParams.width = 130.dpToPx(videoBinding.ivStoreVideo.context)
            layoutParams.height = 160.dpToPx(videoBinding.ivStoreVideo.context)
            videoBinding.ivStoreVideo.layoutParams = layoutParams
            videoBinding.ivStoreVideo.requestLayout()
        }




        /**
         * Receives item.thumbnail, or an empty string if it is null. Any exception thrown by
         * loadImage is caught and ignored, so a failed load leaves the view as it was.
         */
        private fun setVideoThumbnail(
            call: String
        ) {
            try {
                val thumbnailUrl = call

                binding.ivStoreVideo.loadImage(thumbnailUrl)
            } catch (e: Exception) {
            }
        }

    }



    /**
     * Declares a callback that receives a URL together with the ImageView it belongs to.
     */
    interface OnOfferingsStoreInfoThumbnailListener {
        fun onThumbnailLoad(url: String, imageView: ImageView)
    }
}
