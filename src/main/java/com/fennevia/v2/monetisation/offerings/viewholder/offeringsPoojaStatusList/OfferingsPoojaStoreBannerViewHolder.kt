/*
 * Shows or collapses one banner row built from a ProcessDate. When the flag passed to setData is
 * not exactly true, the row's height is set to zero. Otherwise the height wraps its content. If
 * data is present, the row then gets its title and subtitle text, each text view is hidden when
 * its value is empty, and the text and background colours are applied.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsPoojaStoreBannerBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.common.visible
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.ProcessDate
import app.preferences.AppPreferences

class OfferingsPoojaStoreBannerViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences
) : RecyclerView.ViewHolder(view) {

    val binding = OfferingsPoojaStoreBannerBinding.bind(view)


    private fun setColor(date: ProcessDate?) {
        // Colour is applied only when a code is present; with a null or empty code the text keeps
        // whatever colour it already had, including one from an earlier binding of this recycled
        // row.
        if (!date?.textColorCode.isNullOrEmpty()) {
            binding.tvTitle.setTextColor(Color.parseColor(date?.textColorCode))
            binding.tvSubtitle.setTextColor(Color.parseColor(date?.textColorCode))
        }
        if (!date?.bgColorCode.isNullOrEmpty()) {
            binding.constraintLayout.setBackgroundColor(Color.parseColor(date?.bgColorCode))
        }
    }

    private fun setTexts(date: ProcessDate?) {
        binding.tvTitle.text = date?.header
        binding.tvSubtitle.text = date?.subHeader
    }


    private fun setVisibility(date: ProcessDate?){
        // GONE rather than INVISIBLE, so a missing header or subheader takes no vertical space.
        binding.tvTitle.visibility = if(date?.header.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvSubtitle.visibility = if(date?.subHeader.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    fun setData(processDate: ProcessDate?, visibilityOfDate: Boolean?) {

        // Both null and false collapse the row.
        if (visibilityOfDate == true) {
            binding.constraintRoot.makeHeightWrapContent()
            // With the flag true but no data, the row wraps its content and keeps whatever it
            // showed before.
            processDate?.let { data ->
                binding.constraintRoot.visible()
                setTexts(data)
                setVisibility(data)
                setColor(data)
            }
        } else {
            binding.constraintRoot.makeHeightZero()
        }
    }
}
