/*
 * Renders an astro details screen from a list of AstroDetailsModel rows. Each row's type string
 * selects one of five view holders: media list, agent info, review, title or footer. An unknown
 * type gets an empty calendar-style row. getItemViewType maps the type string to an
 * AstroDetailsTypes ordinal, and onCreateViewHolder inflates the layout for that ordinal.
 * onBindViewHolder then switches on the same string to cast the holder and hand it the row's
 * fields. A free-call model stored through setFreeCallMedium is passed to agent info rows when
 * they bind.
 */
package com.fennevia.v2.monetisation.offerings.adapter.astro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.AstroFooterBinding
import databinding.AstroTitleItemBinding
import databinding.ItemProductReviewAstroBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.viewholder.CalendarEmptyViewHolder
import com.fennevia.v2.common.ConstantTypes.AstroDetailsTypes
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroDetailsModel
import com.fennevia.v2.monetisation.offerings.model.astroDetails.ReviewsItem
import com.fennevia.v2.monetisation.offerings.model.astroFeed.FreeCallModel
import com.fennevia.v2.monetisation.offerings.viewholder.astro.AstroDetailsAgentInfoViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.astro.AstroDetailsMediaListViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.astro.AstroFooterViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.astro.AstroTitleViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.astro.OfferingsProductReviewListViewHolder
import app.preferences.AppPreferences
import java.util.HashMap

class AstroDetailsItemAdapter(
	val analytics: Analytics,
	val prefs: AppPreferences,
	val source: String,
	val tabSource: String,
	private val onAstroMediaListClickListener: AstroMediaListAdapter.OnAstroMediaListClickListener,
	private val loadMoreClickListener: AstroFooterViewHolder.LoadMoreClickListener
) :
	ListAdapter<AstroDetailsModel, RecyclerView.ViewHolder>(DIFF_UTIL)
{
	/**
	 * Assigned from the parent in every onCreateViewHolder call, so it must not be read before the
	 * first holder is created.
	 */
	lateinit var context: Context

	/**
	 * Stores a holder by adapter position on that position's first bind. An entry is never
	 * replaced, so if a position is later bound with a recycled or different holder, the first
	 * holder stays stored.
	 */
	var hashmap: HashMap<Int, RecyclerView.ViewHolder> = HashMap()
	/**
	 * Null until setFreeCallMedium is called, so agent info rows bound before then receive null.
	 */
	private var freeCallModel: FreeCallModel? = null

	companion object {
		private val DIFF_UTIL = object : DiffUtil.ItemCallback<AstroDetailsModel>() {
			// Rows are matched only by type, so several rows sharing a type, such as reviewItem
			// rows, all count as the same item. Only the equality check on their contents tells
			// them apart.
			override fun areItemsTheSame(oldItem: AstroDetailsModel, newItem: AstroDetailsModel): Boolean {
				return oldItem.type == newItem.type
			}

			override fun areContentsTheSame(
				oldItem: AstroDetailsModel,
				newItem: AstroDetailsModel
			) = oldItem.equals(newItem)
		}
	}

	override fun getItemViewType(position: Int): Int {
		// Unknown type strings map to -1, which onCreateViewHolder turns into an empty row.
		// onBindViewHolder has no branch for these types, so nothing is bound to them.
		return when (currentList[position].type) {
			"media_list_consolidated" -> {
				AstroDetailsTypes.ASTRO_MEDIA_LIST_CONSOLIDATION.ordinal
			}
			"astro_title" -> {
				AstroDetailsTypes.ASTRO_TITLE.ordinal
			}
			"reviewItem" -> {
				AstroDetailsTypes.REVIEW_ITEM.ordinal
			}
			"agent_info" -> {
				AstroDetailsTypes.ASTRO_AGENT_INFO.ordinal
			}
			"astro_footer" -> {
				AstroDetailsTypes.ASTRO_FOOTER.ordinal
			}
			else -> {
				-1
			}
		}
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int
	) {
		if (hashmap.contains(position).not()) {
			hashmap.put(position, holder)
		}

		// The casts below rely on getItemViewType having chosen the matching holder for the same
		// type string. They throw if the two mappings stop agreeing.
		when (currentList[position].type) {
			"reviewItem" -> {
				val astroReviewItem: ReviewsItem? = currentList[position].reviewItem
				(holder as OfferingsProductReviewListViewHolder).bind(astroReviewItem)
			}
			"agent_info" -> {
				val agentInfo = currentList[position].agentInfo
				// A missing visibility flag is treated as false, for media list rows as well as
				// agent info rows.
				val visible = currentList[position].visible
				(holder as AstroDetailsAgentInfoViewHolder).setData(
					agentInfo, visible?:false, freeCallModel)
			}
			"media_list_consolidated" -> {
				val allMediaList = currentList[position].mediaList
				val visible = currentList[position].visible
				(holder as AstroDetailsMediaListViewHolder).setData(allMediaList, position, visible?:false)
			}
			"astro_title" -> {
				(holder as AstroTitleViewHolder).bind(currentList[position].title)
			}
			"astro_footer" -> {
				(holder as AstroFooterViewHolder).bind(currentList[position].title)
			}
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		context = parent.context
		return when (viewType) {
			AstroDetailsTypes.ASTRO_MEDIA_LIST_CONSOLIDATION.ordinal -> {
				val mediaListView = LayoutInflater.from(context).inflate(
					R.layout.astro_media_list_item, parent, false)
				AstroDetailsMediaListViewHolder(mediaListView, analytics, prefs, tabSource,
					onAstroMediaListClickListener)
			}
			AstroDetailsTypes.ASTRO_AGENT_INFO.ordinal -> {
				val agentInfoView = LayoutInflater.from(context).inflate(
					R.layout.astro_agent_info_item, parent, false)
				AstroDetailsAgentInfoViewHolder(agentInfoView, analytics, prefs, tabSource)
			}
			AstroDetailsTypes.REVIEW_ITEM.ordinal -> {
				val view = LayoutInflater.from(context).inflate(
					R.layout.item_product_review_astro, parent, false)
				val binding = ItemProductReviewAstroBinding.bind(view)
				OfferingsProductReviewListViewHolder(binding)
			}
			AstroDetailsTypes.ASTRO_TITLE.ordinal -> {
				val titleView = LayoutInflater.from(context).inflate(
					R.layout.astro_title_item, parent, false)
				val binding = AstroTitleItemBinding.bind(titleView)
				AstroTitleViewHolder(binding)
			}
			AstroDetailsTypes.ASTRO_FOOTER.ordinal -> {
				val footerView = LayoutInflater.from(context).inflate(
					R.layout.astro_footer, parent, false)
				val binding = AstroFooterBinding.bind(footerView)
				AstroFooterViewHolder(binding, loadMoreClickListener)
			}
			-1 -> {
				val view = LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false)
				CalendarEmptyViewHolder(view)
			}
			else -> {
				val view = LayoutInflater.from(context).inflate(R.layout.calendar_empty_item, parent, false)
				CalendarEmptyViewHolder(view)
			}
		}
	}

	/**
	 * Only stores the model. Agent info rows that are already on screen keep the old value until
	 * they are bound again.
	 */
	fun setFreeCallMedium(freeCallModel: FreeCallModel?) {
		this.freeCallModel = freeCallModel
	}
}
