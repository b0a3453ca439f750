/*
 * Renders a vertical feed of mixed sections. It picks a row layout from each FeedModel's
 * orientation string and forwards clicks to the three listeners passed in. getItemViewType maps
 * the orientation to a type code, onCreateViewHolder turns that code into one of four holder
 * classes, and onBindViewHolder hands the item to the matching holder's bind. Each type-1 row
 * hosts a nested RecyclerView, and the two pools held here are shared by all nested lists of the
 * same direction. Unrecognised orientations become an empty placeholder row.
 */
package com.fennevia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.CardsRecyclerHorizontalBinding
import databinding.FeedsFirstCardBinding
import databinding.SuvichaarFeedLayoutBinding
import com.fennevia.R
import com.fennevia.model.FeedModel

class FeedsAdapter(
    private val onHorizontalFeedCardClickListener: HorizontalFeedAdapter.OnHorizontalFeedCardClickListener,
    private val onVerticalFeedCardClickListener: VerticalFeedAdapter.OnVerticalFeedCardClickListener,
    private val onSuvichaarFeedClickListener: OnSuvichaarFeedClickListener
) : ListAdapter<FeedModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {

        /**
         * Rows are matched by segmentId and compared with ==, so a model with an existing
         * segmentId but different contents rebinds that row in place instead of being removed and
         * inserted.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<FeedModel>() {
            override fun areItemsTheSame(oldItem: FeedModel, newItem: FeedModel): Boolean {
                return oldItem.segmentId == newItem.segmentId
            }

            override fun areContentsTheSame(oldItem: FeedModel, newItem: FeedModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Horizontal rows attach horizontalViewPool and vertical rows verticalViewPool, so card views
     * released by one nested list can be reused by another row of the same direction.
     */
    val horizontalViewPool = RecyclerView.RecycledViewPool()
    val verticalViewPool = RecyclerView.RecycledViewPool()

    override fun getItemId(position: Int): Long {
        // The id is the hash of segmentId, so equal segmentIds give equal ids, and two different
        // segments can share an id if their hashes collide.
        return getItem(position).segmentId.hashCode().toLong()
    }

    // View types as handled in onCreateViewHolder
    override fun getItemViewType(position: Int): Int {
        // Comparisons ignore case, so "V" gives 1. For example, "calendar" gives 3, "a" gives 2,
        // and "x" gives 1001, which onCreateViewHolder turns into a BlankViewHolder.
        return when {
            (getItem(position).orientation.equals("v", true) || (getItem(position).orientation.equals("h",true))) -> {
                1
            }
            getItem(position).orientation.equals("a",true) -> {
                2
            }
            getItem(position).orientation.equals("t",true)
                    || (getItem(position).orientation.equals("calendar",true)) || (getItem(position).orientation.equals("library",true)) -> {
                        3
            }
            else -> {
                1001
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // BlankViewHolder has no branch here, so placeholder rows are created but never bound.
        when (holder) {
            is FeedCardViewHolder -> {
                val feedStaticCardModel = getItem(position)
                holder.bind(feedStaticCardModel, position, horizontalViewPool, verticalViewPool)
            }
            is FeedHeaderViewholder -> {
                val feedHeaderStaticModel = getItem(position)
                holder.bind(feedHeaderStaticModel)
            }
            is SuvichaarViewHolder -> {
                val feedModel = getItem(position)
                holder.bind(feedModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both "v" and "h" rows use this holder, and its bind checks the orientation again to
            // choose the direction.
            1 -> FeedCardViewHolder.from(
                parent,
                onVerticalFeedCardClickListener,
                onHorizontalFeedCardClickListener
            )
            2 -> FeedHeaderViewholder.from(parent)
            3 -> SuvichaarViewHolder.from(
                parent,
                onSuvichaarFeedClickListener
            )
            else -> BlankViewHolder.from(parent)
        }
    }

    class SuvichaarViewHolder private constructor(
        private val binding: SuvichaarFeedLayoutBinding,
        private val onSuvichaarFeedClickListener: OnSuvichaarFeedClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun from(
                parent: ViewGroup,
                onSuvichaarFeedClickListener: OnSuvichaarFeedClickListener
            ): SuvichaarViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = SuvichaarFeedLayoutBinding.inflate(layoutInflater, parent, false)
                return SuvichaarViewHolder(binding, onSuvichaarFeedClickListener)
            }
        }

        /**
         * The listener is reset on every bind and captures this model, so a recycled holder
         * reports the item it now shows.
         */
        fun bind(feedModel: FeedModel) {
            binding.feedModel = feedModel
            binding.root.setOnClickListener {
                onSuvichaarFeedClickListener.onSuvichaarFeedClicked(feedModel)
            }
        }
    }

    class FeedHeaderViewholder private constructor(private val binding: FeedsFirstCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun from(parent: ViewGroup): FeedHeaderViewholder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = FeedsFirstCardBinding.inflate(layoutInflater, parent, false)
                return FeedHeaderViewholder(binding)
            }
        }

        fun bind(item: FeedModel) {
        }
    }


    class FeedCardViewHolder private constructor(
        private val binding: CardsRecyclerHorizontalBinding,
        private val onHorizontalFeedCardClickListener: HorizontalFeedAdapter.OnHorizontalFeedCardClickListener,
        private val onVerticalFeedCardClickListener: VerticalFeedAdapter.OnVerticalFeedCardClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun from(
                parent: ViewGroup,
                onVerticalFeedCardClickListener: VerticalFeedAdapter.OnVerticalFeedCardClickListener,
                onHorizontalFeedCardClickListener: HorizontalFeedAdapter.OnHorizontalFeedCardClickListener
            ): FeedCardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    CardsRecyclerHorizontalBinding.inflate(layoutInflater, parent, false)
                return FeedCardViewHolder(
                    binding,
                    onHorizontalFeedCardClickListener,
                    onVerticalFeedCardClickListener
                )
            }
        }

        fun bind(
            item: FeedModel,
            position: Int,
            horizontalViewPool: RecyclerView.RecycledViewPool,
            verticalViewPool: RecyclerView.RecycledViewPool
        ) {

            binding.feedModel = item
            binding.recyclerViewMain.setHasFixedSize(true)

            // Only "v" in any case builds a vertical list. Every other orientation that reaches
            // this holder gets the horizontal branch, and from getItemViewType that is only "h".
            if (item.orientation.equals("v", true)) {
                // A new inner adapter is created on each bind, so a recycled row never keeps the
                // previous row's adapter or cards.
                val verticalFeedAdapter = VerticalFeedAdapter(onVerticalFeedCardClickListener)
                with(binding.recyclerViewMain) {
                    layoutManager = object : LinearLayoutManager(
                        binding.root.context,
                        RecyclerView.VERTICAL,
                        false
                    ) {
                        // Vertical scrolling is disabled so the nested vertical list does not take
                        // drags away from the outer feed.
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    setRecycledViewPool(verticalViewPool)
                    adapter = verticalFeedAdapter
                }
                // Submitted after the adapter is attached, so the nested list shows this row's
                // cards.
                verticalFeedAdapter.submitList(item.cards)
            } else {
                val horizontalFeedAdapter = HorizontalFeedAdapter(onHorizontalFeedCardClickListener)
                with(binding.recyclerViewMain) {
                    layoutManager = LinearLayoutManager(
                        binding.root.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    setRecycledViewPool(horizontalViewPool)
                    adapter = horizontalFeedAdapter
                }
                horizontalFeedAdapter.submitList(item.cards)
            }
        }
    }

    /**
     * Inflates blank_view_layout for unrecognised orientations and has no binding or click
     * handling.
     */
    class BlankViewHolder(blankView: View) :
        RecyclerView.ViewHolder(blankView) {

        companion object {
            fun from(parent: ViewGroup): BlankViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val blankView =
                    layoutInflater.inflate(R.layout.blank_view_layout, parent, false)
                return BlankViewHolder(
                    blankView
                )
            }
        }
    }

    /**
     * Receives taps on type-3 rows, which are orientations "t", "calendar" and "library".
     */
    interface OnSuvichaarFeedClickListener {
        fun onSuvichaarFeedClicked(feedModel: FeedModel)
    }
}
