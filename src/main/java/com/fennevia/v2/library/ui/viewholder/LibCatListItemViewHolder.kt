/*
 * Binds one category row of a list, showing the category description and the counts of three
 * content formats taken from fixed positions in `formatSummary`. `setData` clears every count text
 * and hides both separator dots first, then fills in only the formats whose count is above zero.
 * It joins the three count texts into `text` and passes that string, together with the model, to
 * the click callback. The bottom divider is hidden on the last row.
 */
package com.fennevia.v2.library.ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.LibCatListItemBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.library.data.model.LibTagSummaryResponseModel

class LibCatListItemViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {
    val binding: LibCatListItemBinding = LibCatListItemBinding.bind(itemView)
    /**
     * Holds the joined count texts from the latest `setData`. The click listener reads this field
     * when the row is tapped, so it sees the value from the most recent bind.
     */
    var text = ""

    fun setData(
        isLast: Boolean,
        model: LibTagSummaryResponseModel,
        onItemClick: (LibTagSummaryResponseModel, String) -> Unit
    ) {
        binding.title.text = model.description
        // The texts and dots are reset on every bind so that a reused holder never shows counts
        // left over from an earlier row.
        binding.txtLekh.text = ""
        binding.txtVideo.text = ""
        binding.txtAudio.text = ""
        binding.dot.visibility = View.GONE
        binding.dotSecond.visibility = View.GONE
        // Position 0 of `formatSummary` is shown with `filter_text`, position 3 with
        // `filter_video` and position 2 with `filter_audio`. A null entry or a count of zero
        // leaves that text empty.
        if (model.formatSummary != null && model.formatSummary?.get(0) != null) {
            if ((model.formatSummary?.get(
                    0
                )?.count ?: 0
                ) > 0
            ) {
                binding.txtLekh.text = "${model.formatSummary?.get(0)?.count} ${
                    context.getString(R.string.filter_text)
                }"
            }
        }
        if (model.formatSummary != null && model.formatSummary?.get(3) != null) {
            if ((model.formatSummary?.get(
                    3
                )?.count ?: 0
                ) > 0
            ) {
                binding.txtVideo.text = "${model.formatSummary?.get(3)?.count} ${
                    context.getString(R.string.filter_video)
                }"
                // Each dot appears only when the video or audio count that it follows is shown.
                binding.dot.visibility = View.VISIBLE
            }
        }
        if (model.formatSummary != null && model.formatSummary?.get(2) != null) {
            if ((model.formatSummary?.get(
                    2
                )?.count ?: 0
                ) > 0
            ) {
                binding.txtAudio.text = "${model.formatSummary?.get(2)?.count}  ${
                    context.getString(R.string.filter_audio)
                }"
                binding.dotSecond.visibility = View.VISIBLE
            }
        }
        if (isLast) {
            binding.dividerFull.visibility = View.GONE
        } else {
            binding.dividerFull.visibility = View.VISIBLE
        }
        // The texts are joined with no separator. For example, a text count of 5 and a video count
        // of 2 give "5 <text label>2 <video label>", and an empty audio text adds nothing.
        text =
            "${binding.txtLekh.text}${binding.txtVideo.text}${binding.txtAudio.text}"
        binding.root.setOnClickListener {
            onItemClick.invoke(
                model,
                text
            )
        }
    }
}
