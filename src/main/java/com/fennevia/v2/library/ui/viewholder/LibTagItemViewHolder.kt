/*
 * Binds one library item row: it sets the title and description, picks the thumbnail id and
 * reading or playing time from the metadata block that matches the tab format, and sizes the image
 * for that format. The sizes are chosen in dp and converted to pixels with the device density
 * before the image is loaded. The time label is shown only when the chosen time is positive. A
 * null item leaves the title and description empty and makes taps do nothing.
 */
package com.fennevia.v2.library.ui.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.LibTagItemBinding
import com.fennevia.R
import com.fennevia.v2.common.loadSmallSquareImage
import com.fennevia.v2.library.data.model.LibraryDetailItemModel

open class LibTagItemViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: LibTagItemBinding = LibTagItemBinding.bind(itemView)

    fun setData(
        libraryItem: LibraryDetailItemModel?,
        tabFormat: String,
        onItemClick: (LibraryDetailItemModel) -> Unit
    ) {

        binding.title.text = libraryItem?.name
        binding.description.text = libraryItem?.description

        // A tap is ignored when the item is null, so the callback never receives null.
        binding.root.setOnClickListener {
            if (libraryItem != null) {
                onItemClick.invoke(libraryItem)
            }
        }

        // Thumbnail size in dp depends on the tab format
        var width = 96
        var height = 128
        var thumbnailId = ""
        val consumptionTime: Int
        // "all" uses the top-level thumbnail but takes its time from `textMetaData`. An unknown
        // format keeps the thumbnail id empty, sets the time to 0 and shrinks the image to 0 by 0.
        when (tabFormat) {
            "all" -> {
                thumbnailId = libraryItem?.thumbnailId ?: ""
                consumptionTime = libraryItem?.textMetaData?.consumptionTime ?: 0
            }
            "pdf" -> {
                thumbnailId = libraryItem?.pdfMetaData?.thumbnailId ?: ""
                consumptionTime = libraryItem?.pdfMetaData?.consumptionTime ?: 0
            }
            "text" -> {
                thumbnailId = libraryItem?.textMetaData?.thumbnailId ?: ""
                consumptionTime = libraryItem?.textMetaData?.consumptionTime ?: 0
            }
            "audio" -> {
                thumbnailId = libraryItem?.audioMetaData?.thumbnailId ?: ""
                consumptionTime = libraryItem?.audioMetaData?.consumptionTime ?: 0
                // Audio thumbnails are 144 by 128 dp and video thumbnails are 128 by 128 dp. Every
                // other known format keeps the default of 96 by 128 dp.
                width = 144
            }
            "video" -> {
                thumbnailId = libraryItem?.videoMetaData?.thumbnailId ?: ""
                consumptionTime = libraryItem?.videoMetaData?.consumptionTime ?: 0
                width = 128
            }
            else -> {
                consumptionTime = 0
                width = 0
                height = 0
            }
        }

        // Converts dp to pixels by multiplying by the display density, and `toInt` drops any
        // fraction. For example, 144 dp at a density of 2.0 gives 288 px.
        val widthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            width.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        val heightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            height.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        binding.image.layoutParams.width = widthPx
        binding.image.layoutParams.height = heightPx
        // The layout parameters are changed in place, so a new layout pass has to be requested for
        // the new size to take effect.
        binding.image.requestLayout()
        binding.image.loadSmallSquareImage(thumbnailId)

        // A missing metadata block gives a time of 0, which hides the label instead of showing "0"
        // minutes.
        if (consumptionTime > 0) {
            binding.consumptionTime.visibility = View.VISIBLE
            binding.consumptionTime.text = "$consumptionTime " + context.resources.getString(R.string.minute_title)
        } else {
            binding.consumptionTime.visibility = View.GONE
        }
    }
}
