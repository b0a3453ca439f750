/*
 * Binds a banner row by loading the section's hero image and showing its title and sign.
 */
package com.fennevia.v2.navagrah.ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.AstroBioBannerBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadHeroImage
import com.fennevia.v2.navagrah.data.model.BioTabsSection

class AstroBioBannerViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics,
) : RecyclerView.ViewHolder(itemView) {

    val binding = AstroBioBannerBinding.bind(itemView)

    fun setData(data: BioTabsSection) {
        // A missing image or URL becomes an empty string, so loadHeroImage is still called on
        // every bind.
        binding.image.loadHeroImage(data.image?.url ?: "")
        binding.title.text = data.title
        binding.sign.text = data.sign
    }
}
