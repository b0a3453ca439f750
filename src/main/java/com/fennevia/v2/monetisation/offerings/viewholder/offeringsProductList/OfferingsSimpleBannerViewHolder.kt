/*
 * Binds a tappable banner card with two icons, a title and a subtitle. When isVisible is exactly
 * true, setData expands the root, stores the position, loads the icons, sets the texts and
 * installs a click listener that passes cardPosition and the banner to the callback. A null banner
 * still shows the card, with null texts and empty icon URLs. Any other isVisible collapses the
 * card to zero height.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsSimpleBannerBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.model.productList.SimpleBanner
import app.preferences.AppPreferences

class OfferingsSimpleBannerViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onSimpleBannerClickListener: OnSimpleBannerClickListener
) : RecyclerView.ViewHolder(view) {
    val binding = OfferingsSimpleBannerBinding.bind(view)

    /**
     * Read when a click happens, not when the listener is set, so a click reports the position
     * from the latest visible bind.
     */
    var cardPosition: Int = 0

    private fun onClicks(simpleBanner: SimpleBanner?){
        binding.root.setOnClickListener {
            onSimpleBannerClickListener.onSimpleBannerClicked(cardPosition, simpleBanner)
        }
    }

    private fun setImages(simpleBanner: SimpleBanner?){
        binding.run {
            ivArrowIcon.loadImageSvgOrNormal(simpleBanner?.banner?.metaData?.arrowIcon ?: "")
            ivInfoIcon.loadImageSvgOrNormal(simpleBanner?.banner?.metaData?.infoIcon ?: "")
        }
    }

    private fun setTexts(simpleBanner: SimpleBanner?){
        binding.run {
            tvTitle.text = simpleBanner?.banner?.title
            tvSubTitle.text = simpleBanner?.banner?.subtitle
        }
    }

    /**
     * A hidden bind leaves the click listener and cardPosition from the previous visible bind in
     * place.
     */
    fun setData(simpleBanner: SimpleBanner?, position: Int, isVisible : Boolean?) {
        if(isVisible == true){
            binding.root.makeHeightWrapContent()
            cardPosition = position
            setImages(simpleBanner)
            setTexts(simpleBanner)
            onClicks(simpleBanner)
        }else{
            binding.root.makeHeightZero()
        }
    }

    /**
     * The position parameter is nullable, but this holder always passes a non-null cardPosition.
     */
    interface OnSimpleBannerClickListener{
        fun onSimpleBannerClicked(position: Int?, simpleBanner: SimpleBanner?)
    }

}
