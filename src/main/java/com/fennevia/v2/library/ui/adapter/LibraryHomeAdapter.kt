/*
 * Builds the library home list from tag sections and gives each row one of two view holders: a
 * featured tag strip or an article list. Taps go to one of three optional listeners, for a
 * featured tag, a whole section or a single article, each set through its own setter. The featured
 * row is filled from libraryFeatureModels, given at construction, while the other rows use the
 * ListAdapter's current list. Click callbacks read the row's adapterPosition when the tap happens
 * and ignore taps on rows that no longer have a position. cardImpressionEvent logs an analytics
 * impression for one row and discards any failure.
 */
package com.fennevia.v2.library.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.library.data.model.LibraryDetailItemModel
import com.fennevia.v2.library.data.model.LibraryTagModel
import com.fennevia.v2.library.ui.viewholder.article.LibraryListArticleViewHolder
import com.fennevia.v2.library.ui.viewholder.tag.LibraryListTagViewHolder
import com.fennevia.v2.library.ui.viewmodel.LibDetailListViewModel
import java.util.ArrayList
import org.json.JSONObject

open class LibraryHomeAdapter(
    private var libraryFeatureModels: ArrayList<LibraryTagModel>,
    val analytics: Analytics,
    val viewModel: LibDetailListViewModel,
) : ListAdapter<LibraryTagModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Assigned in onCreateViewHolder; RecyclerView creates a holder before binding it, so
     * onBindViewHolder can read it, but reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Receives the tapped article, the row position at tap time, the titlePosition reported by the
     * view holder, and the row's description and name as tagSEN and tagHIN.
     */
    var onItemClickListener: ((model: LibraryDetailItemModel, position: Int, titlePosition: Int, tagSEN: String, tagHIN: String) -> Unit)? =
        null


    private var onTagClickListener: ((model: LibraryTagModel, position: Int, from: String) -> Unit)? =
        null


    private var onFeaturedTagClickListener: ((model: LibraryTagModel) -> Unit)? = null

    companion object {
        private val DIFF_UTIL =
            object : DiffUtil.ItemCallback<LibraryTagModel>() {

                override fun areItemsTheSame(
                    oldItem: LibraryTagModel,
                    newItem: LibraryTagModel
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: LibraryTagModel,
                    newItem: LibraryTagModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Mixpanel properties that repeat the attr values passed to logEvent; getItem throws if
     * position is outside the current list.
     */
    private fun mixpanelAttr(position: Int): JSONObject {
        return JSONObject()
            .put(
                "section_vertical_position",
                position.toString()
            )
            .put("section_title", getItem(position).description)
            .put("section_type", "content_section")
            .put("tag", getItem(position).name)
            .put("tag_id", getItem(position).id)
    }

    fun cardImpressionEvent(position: Int) {
        // Any exception, including an out-of-range position or a logging failure, is swallowed, so
        // a failed impression never reaches the caller.
        try {

            analytics.logEvent(
                event = "library_home_tag_impression",
                eventType = "internal",
                subType = "impression",
                source = "library",
                location = "mahabhandarTab",
                attr1 = position.toString(),
                attr2 = getItem(position).description,
                attr3 = "content_section",
                attr4 = getItem(position).name,
                attr5 = getItem(position).id,
                isMixpanelEvent = true,
                mixpanel = mixpanelAttr(position)
            )


        } catch (e: Exception) {
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Only the row whose id is exactly "1" gets the tag-strip type; any other id, such as "7",
        // gets the article type. The returned int is the enum ordinal that onCreateViewHolder
        // checks.
        return if (getItem(position).id == "1")
            ConstantTypes.LibraryCardTypes.LIBRARY_TAG.ordinal
        else ConstantTypes.LibraryCardTypes.LIBRARY_ARTICLE.ordinal

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Recomputes the view type so the cast matches the holder class created for this position.
        if (getItemViewType(position) == ConstantTypes.LibraryCardTypes.LIBRARY_TAG.ordinal) {
            val pos = holder as LibraryListTagViewHolder
            val title = context.getString(R.string.library_popular_section_title)
            // The strip shows libraryFeatureModels, not this row's own data; the row's item is
            // only looked up when a tap arrives.
            pos.setData(
                title,
                libraryFeatureModels,
                position,
            ) {
                // Reads the item at the row's current position when the click happens.
                val current = holder.adapterPosition
                // NO_POSITION means the row was removed or its position is not yet known, so the
                // tap is dropped.
                if (current != RecyclerView.NO_POSITION) {
                    val model = getItem(current)
                    onFeaturedTagClickListener?.invoke(model)
                }
            }
        } else {
            val pos = holder as LibraryListArticleViewHolder
            // The first callback handles a tap on the section itself, ignores its argument and
            // reports the row's tag with its description; the second handles taps on single
            // articles.
            pos.setData(
                getItem(position).description, position, getItem(position).name,
                getItem(position).list, { _ ->
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) {
                        val model = getItem(current)
                        onTagClickListener?.invoke(model, current, getItem(current).description)
                    }
                }) { model, titlePos ->
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    // The row's description is passed as tagSEN and its name as tagHIN.
                    onItemClickListener?.invoke(model, current, titlePos,  getItem(current).description, getItem(current).name)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Refreshed from the parent on every creation, so it always matches the RecyclerView's
        // current context.
        this.context = parent.context
        // Both view types inflate the same library_list layout; only the view holder class
        // differs.
        if (viewType == ConstantTypes.LibraryCardTypes.LIBRARY_TAG.ordinal) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.library_list, parent, false)

            return LibraryListTagViewHolder(context, view, analytics)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.library_list, parent, false)
            return LibraryListArticleViewHolder(context, view, analytics)
        }

    }


    fun setItemClickListener(
        listener: ((model: LibraryDetailItemModel, position: Int, titlePosition: Int, tagSEN:String, tagHIN:String) -> Unit)
    ) {
        this.onItemClickListener = listener
    }

    fun setTagClickListener(
        listener: ((model: LibraryTagModel, position: Int, from:String) -> Unit)
    ) {
        this.onTagClickListener = listener
    }

    fun setFeaturedTagClickListener(
        listener: ((model: LibraryTagModel) -> Unit)
    ) {
        onFeaturedTagClickListener = listener
    }


}
