/*
 * Shows one section of library article cards and reads each item, the row count and click data
 * from the libDetailList given at construction instead of the ListAdapter's submitted list.
 * positionFeed and description identify the section in analytics, so cardImpressionEvent reports
 * both the section's and the card's one-based positions. addLoadingFooter appends one spinner row
 * after the items. getItemViewType, onCreateViewHolder and onBindViewHolder then route that extra
 * row to a LoadingViewHolder, and every other row binds through LibraryArticleViewHolder.
 */
package com.fennevia.v2.library.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.library.data.model.LibraryDetailItemModel
import com.fennevia.v2.library.ui.viewholder.article.LibraryArticleViewHolder

import org.json.JSONObject

/**
 * libDetailList is the only source of rows, and its size sets both the item count and the footer
 * index. positionFeed is the section's zero-based index in the feed. description is sent as
 * section_title and attr3 with every impression.
 */
open class LibraryArticleItemAdapter(
    val context: Context,
    val analytics: Analytics,
    private val positionFeed: Int,
    private val libDetailList: List<LibraryDetailItemModel>,
    val name : String,
    val description : String
) : ListAdapter<LibraryDetailItemModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Set by addLoadingFooter; while true, one extra row is counted and shown as the spinner
     * footer.
     */
    private var isLoadingAdded = false
    /**
     * Null until set; it receives the bound item and the position captured at bind time.
     */
    var onItemClickListener: ((LibraryDetailItemModel,Int) -> Unit)? = null

    /**
     * Builds the properties for the card at position in libDetailList. For example, positionFeed 2
     * and position 0 give section_vertical_position "3" and card_horizontal_position "1".
     */
    private fun mixpanelAttr(position: Int) : JSONObject{
        var properties = JSONObject()
        properties.put("section_vertical_position", (positionFeed + 1).toString())
        properties.put("card_horizontal_position", (position + 1).toString())
        properties.put("section_title", description)
        properties.put("content_title", libDetailList[position].name)
        properties.put("content_subtitle", libDetailList[position].description)
        properties.put("content_media_type", libDetailList[position].type)
        properties.put("content_id", libDetailList[position].id)
        properties.put("content_tag_list", libDetailList[position].tags)
        properties.put("source_location", "library_landing_page")
        properties.put("content_media_format", libDetailList[position].formats)

        return properties
    }

    /**
     * Adds one spinner row after the last item and notifies its insertion; a second call while the
     * footer is shown adds nothing.
     */
    fun addLoadingFooter() {
        if (isLoadingAdded) return
        isLoadingAdded = true
        // With 5 items the footer is inserted at position 5, the same index that getItemViewType
        // treats as LOADING.
        notifyItemInserted(libDetailList.size)
    }

    fun cardImpressionEvent(position: Int){
        try {
            // attr1 and attr2 repeat the section and card positions sent in the properties; if
            // position is out of range, the throw is caught below and the impression is dropped.
            analytics.logEvent(event = "library_content_card_impression", eventType = "internal", subType = "impression", source = "library",
                location = "mahabhandarTab",
                attr1 = (positionFeed + 1).toString(), attr2 = (position + 1).toString(),
                attr3 = description,
                attr4 = libDetailList[position].name, attr5 = libDetailList[position].description,
                attr6 = libDetailList[position].type,
                isMixpanelEvent = true, mixpanel = mixpanelAttr(position))
        }catch (e :Exception){}

    }

    /**
     * Overridden so the count comes from libDetailList rather than the ListAdapter's current list,
     * plus the loading footer's row while it is shown.
     */
    override fun getItemCount(): Int {
        // For example, 5 items with the footer shown give a count of 6.
        return libDetailList.size + if (isLoadingAdded) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is the row just past libDetailList's last item.
        return if (position == libDetailList.size && isLoadingAdded) ConstantTypes.LibraryTabDetailItemTypes.LOADING.ordinal
        else ConstantTypes.LibraryTabDetailItemTypes.ITEM.ordinal
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Checking the view type first keeps the footer position, which equals libDetailList.size,
        // from being used as a list index.
        if (getItemViewType(position) == ConstantTypes.LibraryTabDetailItemTypes.LOADING.ordinal) {
            (holder as LoadingViewHolder).progressBar.visibility = View.VISIBLE
        } else {
            (holder as LibraryArticleViewHolder).setData(libDetailList[position]) {
                // Reports the item that was bound, together with the position captured at bind
                // time.
                onItemClickListener?.invoke(it,position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The footer uses progress_layout; article rows inflate library_article_item with the
        // adapter's context and also receive analytics.
        return if (viewType == ConstantTypes.LibraryTabDetailItemTypes.LOADING.ordinal) {
            val v2 = LayoutInflater.from(parent.context).inflate(R.layout.progress_layout, parent, false)
            LoadingViewHolder(v2)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.library_article_item, parent, false)
            LibraryArticleViewHolder(
                context,
                view,
                analytics
            )
        }
    }

    companion object {
        /**
         * Used only when lists go through the ListAdapter's own diffing, while the rows shown here
         * come from libDetailList.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<LibraryDetailItemModel>() {
            override fun areItemsTheSame(
                oldItem: LibraryDetailItemModel,
                newItem: LibraryDetailItemModel
            ): Boolean {
                // Items are matched by id alone.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: LibraryDetailItemModel,
                newItem: LibraryDetailItemModel
            ): Boolean {
                // Uses equals to decide whether a matched row needs rebinding.
                return oldItem == newItem
            }
        }
    }

    fun setItemClickListener(listener: (LibraryDetailItemModel,Int) -> Unit) {
        this.onItemClickListener = listener
    }

    /**
     * Public so callers can read the item behind a row. It indexes libDetailList, so the footer
     * position, which equals the list's size, throws.
     */
    public override fun getItem(position: Int): LibraryDetailItemModel {
        return libDetailList[position]
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The progress_layout view must contain loadmore_progress, or this non-null property fails
         * during construction.
         */
        val progressBar: ProgressBar = itemView.findViewById(R.id.loadmore_progress)
    }


}
