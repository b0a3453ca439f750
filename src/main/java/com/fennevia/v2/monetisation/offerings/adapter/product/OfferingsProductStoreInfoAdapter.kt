/*
 * Displays store info media, images and videos, as cards in a RecyclerView. onBindViewHolder
 * passes each InfoMedia and its mediaUrl to the holder. The holder first sizes the card from the
 * StoreInfo template flag and loads the URL, then sets view visibility by media type. For a video
 * it loads the thumbnail over that image, and when the row is at the first position it hands the
 * row to the listener's onVideoPlay. The context field is filled whenever a holder is created.
 */
package com.fennevia.v2.monetisation.offerings.adapter.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.StoreInfoImageBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.productList.InfoMedia
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import app.preferences.AppPreferences
import kotlin.math.roundToInt

class OfferingsProductStoreInfoAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val title: String,
    val offeringsStoreInfoThumbnailListener: OnOfferingsStoreInfoThumbnailListener,
    val storeInfo: StoreInfo?
) : ListAdapter<InfoMedia, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Reading this before the first onCreateViewHolder call throws
     * UninitializedPropertyAccessException; each later holder creation reassigns it from the
     * parent.
     */
    lateinit var context: Context

    /**
     * Declared inner so bind can read the adapter's storeInfo and listener.
     */
    inner class StoreInfoImageViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Binds to the already inflated item view instead of inflating a second one.
         */
        val binding = StoreInfoImageBinding.bind(view)
        fun bind(infoMedia: InfoMedia, url: String?, position: Int) {
            binding?.let {
                // setUi runs last, so for video its thumbnail load replaces the media URL load on
                // the same image view.
                setImagePropertiesBasedOnFlag(it,url, storeInfo)
                setUi(infoMedia)
            }
        }

        // Template V2 media is shown in a larger card than the default one
        private fun setImagePropertiesBasedOnFlag(binding:StoreInfoImageBinding,url:String?, storeInfo: StoreInfo?) {
            // Only an explicit true selects the large size; a null storeInfo or a null flag falls
            // to the default card.
            if (storeInfo?.isInfoMediaTemplateV2 == true) {
                binding.cardImage.apply {
                    val layoutParams = this.layoutParams
                    // At a density of 2.75, 328 dp gives 902 px and 226 dp gives 622 px.
                    layoutParams.width = dpToPx(328, this.context)
                    layoutParams.height = dpToPx(226, this.context)
                    // Reassigning the modified params makes the card pick up the new width and
                    // height.
                    this.layoutParams = layoutParams
                    this.requestLayout()
                }
                binding.ivStoreImage.loadImage(url ?: "")
            } else {
                binding.cardImage.apply {
                    val layoutParams = this.layoutParams
                    layoutParams.width = dpToPx(320, this.context)
                    layoutParams.height = dpToPx(160, this.context)
                    this.layoutParams = layoutParams
                    this.requestLayout()
                }
                binding.ivStoreImage.loadImage(url ?: "")
            }
        }

        private fun setUi(media: InfoMedia?) {
            // Type matching uses these exact lower-case strings; null media or any other type
            // leaves the visibilities as the recycled holder had them.
            if(media?.type == "image") {
                binding.ivStoreImage.visibility = View.VISIBLE
                binding.videoView.visibility = View.GONE
                binding.playIcon.visibility = View.GONE
            }else if(media?.type == "video") {
                binding.videoView.visibility = View.GONE
                binding.ivStoreImage.visibility = View.VISIBLE
                binding.playIcon.visibility = View.VISIBLE
                val thumbnailUrl:String?=media?.mediaThumbnail ?: ""
                binding.ivStoreImage?.loadImageSvgOrNormal(thumbnailUrl?:"")
                // bindingAdapterPosition is the holder's current place in this adapter, so only a
                // video in the first slot notifies the listener. videoView stays GONE here, and
                // the listener receives the binding to work with that row's views.
                if(bindingAdapterPosition==0){
                    offeringsStoreInfoThumbnailListener?.onVideoPlay(media,bindingAdapterPosition,binding)
                }
            }

        }
    }

    /**
     * Rounds to the nearest pixel: 160 dp at density 1.5 is 240 px, and 226 dp at 2.75 is 621.5,
     * which rounds to 622.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<InfoMedia>() {
            // Items with the same mediaUrl count as one item. areContentsTheSame then compares
            // full equality, so a changed type or thumbnail rebinds that row in place.
            override fun areItemsTheSame(oldItem: InfoMedia, newItem: InfoMedia): Boolean {
                return oldItem.mediaUrl == newItem.mediaUrl
            }

            override fun areContentsTheSame(oldItem: InfoMedia, newItem: InfoMedia): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_offerings_store_info_image, parent, false)
        return StoreInfoImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The URL is read here and passed separately from the item to bind.
        val focusedItem = currentList[position]
        val url = focusedItem.mediaUrl
        (holder as StoreInfoImageViewHolder).bind(currentList[position], url, position)
    }

    /**
     * Implemented by the host; onVideoPlay receives the media, its position and the row's binding.
     */
    interface OnOfferingsStoreInfoThumbnailListener{
        fun onThumbnailLoad(url:String,imageView: ImageView)
        fun onVideoPlay(infoMedia:InfoMedia?,position: Int?,binding: StoreInfoImageBinding)
    }
}
