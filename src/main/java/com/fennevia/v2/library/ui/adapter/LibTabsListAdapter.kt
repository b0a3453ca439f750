/*
 * Shows tagged library items in a RecyclerView through ListAdapter, diffing submitted lists by
 * item id and binding each row with LibTagItemViewHolder. A shared format string, set by
 * formatChanged, is handed to every row on bind, so changing it triggers a full rebind. Row clicks
 * reach onItemClickListener with the item and the row's bind position. cardImpressionEvent turns a
 * position into an analytics event, reading the item from the current submitted list.
 */
package com.fennevia.v2.library.ui.adapter

import android.annotation.SuppressLint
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
import com.fennevia.v2.library.ui.viewholder.LibTagItemViewHolder

import org.json.JSONObject

open class LibTabsListAdapter(val analyticsInstance : Analytics, val context: Context) :
    ListAdapter<LibraryDetailItemModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * While true, the last position is treated as a loading spinner row rather than an item.
     */
    private var isLoadingAdded = false
    /**
     * Stays null until set, and while it is null, row clicks do nothing; when set, it receives the
     * clicked item and the position the row was bound at.
     */
    var onItemClickListener: ((LibraryDetailItemModel,Int) -> Unit)? = null
    /**
     * Passed to every LibTagItemViewHolder on bind; it is empty until formatChanged is first
     * called.
     */
    private var format : String = ""

    /**
     * Builds the analytics properties for the item at a zero-based position.
     * card_horizontal_position is one-based, so position 0 becomes "1". Because it reads through
     * getItem, an out-of-range position throws.
     */
    private fun mixpanelAttr(position: Int,description : String) : JSONObject{
        var properties = JSONObject()
        properties.put("card_horizontal_position", (position + 1).toString())
        properties.put("section_title", description)
        properties.put("content_title", getItem(position).name)
        properties.put("content_subtitle", getItem(position).description)
        properties.put("content_media_type", getItem(position).type)
        properties.put("content_id", getItem(position).id)
        properties.put("content_tag_list", getItem(position).tags)
        properties.put("source_location", "tag_list_page")
        properties.put("content_media_format", getItem(position).formats)

        return properties
    }

    /**
     * attr2 and card_horizontal_position carry the same one-based index, and attr1 is empty for
     * this list.
     */
    fun cardImpressionEvent(position: Int,description : String){
        // Any exception, such as getItem on a position no longer in the list, is caught here, and
        // the impression is then not logged.
        try {
            analyticsInstance.logEvent(event = "library_content_card_impression", eventType = "internal", subType = "impression", source = "library",
                location = "mahabhandarTab", attr1 = "",
                attr2 = (position + 1).toString(), attr3 = description,
                attr4 = getItem(position).name, attr5 = getItem(position).description,
                attr6 = getItem(position).type,
                isMixpanelEvent = true, mixpanel = mixpanelAttr(position,description))
        }catch (e :Exception){}

    }

    @SuppressLint("NotifyDataSetChanged")
    fun formatChanged(tabFormat : String){
        this.format = tabFormat
        // Format is not part of the items, so DiffUtil would see no change; notifyDataSetChanged
        // rebinds every bound row so it picks up the new format.
        notifyDataSetChanged()
    }

    /**
     * itemCount is the submitted list's size. With 4 items and isLoadingAdded true, position 3 is
     * LOADING and 0 to 2 are ITEM; with it false, all four are ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1 && isLoadingAdded) ConstantTypes.LibraryTabListItemTypes.LOADING.ordinal
        else ConstantTypes.LibraryTabListItemTypes.ITEM.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is rechecked so that the holder cast matches the layout created in
        // onCreateViewHolder.
        if (getItemViewType(position) == ConstantTypes.LibraryTabListItemTypes.LOADING.ordinal) {
            (holder as LoadingViewHolder).progressBar.visibility = View.VISIBLE
        } else {
            (holder as LibTagItemViewHolder).setData(getItem(position),format) {
                // position is the value captured when the row was bound and is not re-read when
                // the click happens.
                onItemClickListener?.invoke(it,position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // LOADING gets progress_layout in a LoadingViewHolder, and every other type gets
        // lib_tag_list_item in a LibTagItemViewHolder.
        return if (viewType == ConstantTypes.LibraryTabListItemTypes.LOADING.ordinal) {
            val v2 = LayoutInflater.from(parent.context).inflate(R.layout.progress_layout, parent, false)
            LoadingViewHolder(v2)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.lib_tag_list_item, parent, false)
            LibTagItemViewHolder(
                parent.context,
                view
            )
        }
    }

    companion object {
        /**
         * Shared by all instances, it tells ListAdapter how to diff successive submitted lists.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<LibraryDetailItemModel>() {
            override fun areItemsTheSame(
                oldItem: LibraryDetailItemModel,
                newItem: LibraryDetailItemModel
            ): Boolean {
                // Identity is the id alone, so an item that keeps its id across lists is treated
                // as the same row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: LibraryDetailItemModel,
                newItem: LibraryDetailItemModel
            ): Boolean {
                // Uses equals, and when it returns false, the row is rebound with the new item.
                return oldItem == newItem
            }
        }
    }

    /**
     * Replaces any earlier listener; this has the same effect as assigning onItemClickListener
     * directly.
     */
    fun setItemClickListener(listener: (LibraryDetailItemModel,Int) -> Unit) {
        this.onItemClickListener = listener
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated layout must contain loadmore_progress; otherwise findViewById yields null
         * and the non-null property throws during construction.
         */
        val progressBar: ProgressBar = itemView.findViewById(R.id.loadmore_progress)
    }
}
