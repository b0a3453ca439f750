/*
 * Shows a grid of temple tools, each with a thumbnail, a trimmed name and a lock, price or claimed
 * badge chosen from the tool's access type and purchase status. Items are read from the
 * constructor's tools list by position. Shared mutable fields (selected position, animating
 * position, unlocking flag and a space-joined string of ids unlocked in this session) are set
 * through the public setters and click handler, then read back on every bind. A click records the
 * selection, notifies the listener, logs analytics for claimed tools and rebinds every row so the
 * highlight and animations move to the new item.
 */
package com.fennevia.v2.templetools.ui.adapter

import timber.log.Timber
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.bounceScaleAnimation
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.invisible
import com.fennevia.v2.common.setOnClickListenerDebounced
import com.fennevia.v2.common.visible
import com.fennevia.v2.mandirHome.utils.loadToolImage
import com.fennevia.v2.templetools.data.model.Tool
import com.fennevia.v2.templetools.data.model.ToolCategoryInfo
import com.fennevia.v2.templetools.ui.templetoolsinterface.OnToolClickListener

import databinding.ItemTempleToolBinding

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TempleToolItemAdapter(
    private val tools: List<Tool>?,
    private val godId: String,
    private val godAvatarCode: String,
    private val onToolClickListener: OnToolClickListener,
    private val catCode: String?,
    val tabName: String?,
    private val toolsCategoryInfo: ToolCategoryInfo?
) : ListAdapter<Tool, TempleToolItemAdapter.ToolsItemViewHolder>(DIFF_UTIL), KoinComponent {
    /**
     * Position of the item the user last tapped; -1 means no selection, so no row gets the
     * highlight or the instrument animation.
     */
    private var lastCheckedPosition = -1
    /**
     * Position whose icon should play the bounce animation on its next bind; reset to -1 by a
     * click.
     */
    private var playAnimationForPosition = -1
    /**
     * Handle to the running bounce animation so startStopAnimForItem or a click can cancel it.
     */
    private var animator: ViewPropertyAnimator? = null

    /**
     * While true, bind leaves rows untouched and clicks are ignored.
     */
    private var unlockingItem = false
    private var lastUnlockedItem = -1
    /**
     * Ids joined with a trailing space each, e.g. after unlocking "a" then "b" it holds "a b ",
     * which splits to ["a", "b", ""].
     */
    private var currentlyUnlockedToolsIds = ""
    private val analyticsInstance: Analytics by inject()


    /**
     * Counts the constructor list rather than any list submitted to the ListAdapter; a null list
     * shows no rows.
     */
    override fun getItemCount(): Int {
        return tools?.size ?: 0
    }


    /**
     * Ids are positions, so they follow slots rather than particular tools.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    fun clearUnlockedToolsIds() {
        currentlyUnlockedToolsIds = ""
    }

    fun isCurrentlyUnlockedTool(toolId: String?): Boolean {
        toolId ?: return false
        // Compares whole tokens, so an id "ab" does not match a stored "abc".
        return currentlyUnlockedToolsIds.split(" ").contains(toolId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolsItemViewHolder {
        val binding = ItemTempleToolBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ToolsItemViewHolder(binding)
    }

    fun setIsUnlockingItem(isUnlocking: Boolean) {
        this.unlockingItem = isUnlocking
    }

    fun setLastUnlockedItemPos(lastPos: Int) {
        this.lastUnlockedItem = lastPos
    }

    fun setUnlockedToolId(id: String) {
        // Each call appends one token; a repeated id is stored twice, which the split-and-contains
        // lookups tolerate.
        currentlyUnlockedToolsIds += id.plus(" ")
    }

    /**
     * A null position only stops the current bounce; a position marks that row and rebinds it so
     * bind starts the animation there.
     */
    fun startStopAnimForItem(position: Int? = null) {
        if (position == null) {
            animator?.cancel()
            animator = null
            return
        }
        Timber.d("playAnimationStartAnimForItem: $position")
        playAnimationForPosition = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ToolsItemViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ToolsItemViewHolder(private var itemHolderBinding: ItemTempleToolBinding) : RecyclerView.ViewHolder(itemHolderBinding.root), KoinComponent {
        private var animationJob: Job? = null

        /**
         * Work is ordered: thumbnail, then scale reset or bounce, then selection background, then
         * status badges, then the click listener, so each recycled holder overwrites what the last
         * binding left.
         */
        fun bind(position: Int) {
            val tool: Tool? = tools?.get(position)

            // Matched as a whole id against the space-joined string.
            val isCurrentlyUnlockedTool = tool?.id?.let { currentlyUnlockedToolsIds.split(" ").contains(it) } == true

            itemHolderBinding.apply {
                // This return exits bind entirely, so during an unlock the row keeps its previous
                // contents and listener.
                if (unlockingItem) return
                // Names over 15 characters become their first 12 plus "...", e.g. a 20-character
                // name shows as 15 characters.
                tvToolName.text =
                    tool?.name?.let { if (it.length > 15) it.take(12) + "..." else it } ?: ""
                // The thumbnail type is compared case-insensitively; only "LOTTIE" takes the
                // animation path, every other type, including null, loads as an image.
                val type = tool?.thumbnail?.type
                val isPngImage = type?.uppercase() == "PNG"
                when {
                    isPngImage || type?.uppercase() == "JPG" -> {
                        tool?.thumbnail?.url?.let { ivToolIcon.loadToolImage(it) }
                    }

                    type?.uppercase() == "LOTTIE" -> {
                        tool?.thumbnail?.url?.let { url ->
                            try {
                                ivToolIcon.setAnimationFromUrl(url)
                            } catch (e: Exception) {
                            }
                        }
                    }

                    else -> {
                        tool?.thumbnail?.url?.let { ivToolIcon.loadToolImage(it) }
                    }
                }

                if (playAnimationForPosition == position) {
                    Timber.d("playAnimationOnBindInside: $playAnimationForPosition $position")
                    animator = ivToolIcon.bounceScaleAnimation()
                } else {
                    // Holders are recycled, so a row that is not animating is put back to full
                    // scale in case it last showed a bounced icon.
                    ivToolIcon.scaleX = 1f
                    ivToolIcon.scaleY = 1f
                }

                Timber.d("ToolInfo: AT:${tool?.accessType} PS:${tool?.purchaseStatus} P:$position LCP:$lastCheckedPosition")

                // The highlight goes only on the selected row when it is a paid tool still locked
                // or eligible; the "free" check is case-sensitive, and a tool unlocked this
                // session gets no highlight.
                if (position == lastCheckedPosition) {
                    if (isCurrentlyUnlockedTool) {
                        root.background = null
                    } else {
                        if (tool != null && tool.accessType != null && !tool.accessType.equals("free", false) && (tool.purchaseStatus == "locked" || tool.purchaseStatus == "eligible")) {
                            root.background = AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.rounded_corner_selected_tool
                            )
                        } else {
                            root.background = null
                        }
                    }

                    // Instrument rows also run the shrink-and-restore animation, which disables
                    // clicks until it ends.
                    if (catCode == "instrument") {
                        startAnimation(itemHolderBinding)
                    }
                } else {
                    root.background = null
                    // Re-enables clicks that startAnimation may have turned off while this holder
                    // showed the selected instrument.
                    root.isClickable = true
                }

                // A session unlock outranks the tool's stored purchase status, so a freshly
                // unlocked tool shows as claimed before its data is refreshed.
                if (isCurrentlyUnlockedTool) {
                    // Handle UI for claimed status regardless of accessType
                    setUiForClaimedStatus(tool)
                } else {
                    // accessType-based UI for tools not unlocked in this session
                    when (tool?.accessType) {
                        "free" -> {
                            ivBgCircle.invisible()
                            ivLock.invisible()
                            tvCoinDaysCount.invisible()
                            ivCheck.invisible()
                            ivToolBg.visible()
                            ivToolBgExtra.invisible()
                        }

                        "coins_based",
                        "days_active_based" -> {
                            when (tool?.purchaseStatus) {
                                "locked" -> {
                                    // Locked and eligible rows share the same visibility set-up
                                    // and differ only in how the count text is filled.
                                    ivLock.visibility = View.VISIBLE
                                    ivCheck.visibility = View.INVISIBLE
                                    ivBgCircle.visible()
                                    ivToolBgExtra.gone()
                                    ivToolBg.gone()
                                    tvCoinDaysCount.visibility = View.VISIBLE
                                    configAvailableAOrCoinsOrDaysForLocked(
                                        tool,
                                        tool?.accessType == "coins_based"
                                    )
                                }

                                "eligible" -> {

                                    ivLock.visibility = View.VISIBLE
                                    ivCheck.visibility = View.INVISIBLE
                                    ivBgCircle.visible()
                                    ivToolBgExtra.gone()
                                    ivToolBg.gone()
                                    tvCoinDaysCount.visible()
                                    configAvailableAOrCoinsOrDaysForEligible(
                                        tool,
                                        tool?.accessType == "coins_based"
                                    )
                                }

                                "claimed" -> {
                                    setUiForClaimedStatus(tool)
                                }
                            }
                        }
                    }
                }

                // Clicks within 300 ms are dropped, and layoutPosition is checked against the list
                // size so a click on a row being removed is ignored.
                root.setOnClickListenerDebounced(300L) {
                    val listSize = tools?.size ?: 0
                    val adapterPos = layoutPosition
                    if (adapterPos >= 0 && adapterPos < listSize) {
                        itemClick(tool)
                    }
                }
            }
        }

        /**
         * A category-wide availableText takes precedence and is shown in green with no icon;
         * otherwise the text is the tool's coin price with the coin icon, or the days milestone
         * text.
         */
        private fun configAvailableAOrCoinsOrDaysForEligible(tool: Tool?, isCoinAccess: Boolean) {
            if (toolsCategoryInfo?.availableText != null) {
                itemHolderBinding.tvCoinDaysCount.apply {
                    text = toolsCategoryInfo.availableText
                    setTextColor(context.resources.getColor(R.color.green_text_color))
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else {
                itemHolderBinding.tvCoinDaysCount.apply {
                    if (isCoinAccess) {
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_panel_item_punyamudra,
                            0
                        )
                        text = tool?.coins?.toString() ?: null
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        // The placeholder is replaced with the tool's days; e.g. "Active
                        // {ITEM_DAYS_ACTIVE} days" with daysActive 7 gives "Active 7 days", and a
                        // null count gives "-". Without milestone text the label is cleared.
                        val result = toolsCategoryInfo?.daysActiveInfo?.milestoneText?.replace(
                            "{ITEM_DAYS_ACTIVE}",
                            tool?.daysActive?.toString() ?: "-"
                        )
                        text = result
                    }
                    setTextColor(context.resources.getColor(R.color.white_60))
                }
            }
        }

        /**
         * Same coins-or-days text as the eligible case but never uses availableText.
         */
        private fun configAvailableAOrCoinsOrDaysForLocked(tool: Tool?, isCoinAccess: Boolean) {
            itemHolderBinding.tvCoinDaysCount.apply {
                if (isCoinAccess) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_panel_item_punyamudra,
                        0
                    )
                    text = tool?.coins?.toString() ?: null
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    val result = toolsCategoryInfo?.daysActiveInfo?.milestoneText?.replace(
                        "{ITEM_DAYS_ACTIVE}",
                        tool?.daysActive?.toString() ?: "-"
                    )
                    text = result
                }
                setTextColor(context.resources.getColor(R.color.white_60))
            }
        }

        /**
         * Runs on the main dispatcher; the handler discards any exception thrown by the listener
         * or the notify calls.
         */
        fun itemClick(tool: Tool?) {
            if (unlockingItem) return

            CoroutineScope(Dispatchers.Main)
                .launch(CoroutineExceptionHandler { _, _ -> }) {
                    animator?.cancel()
                    playAnimationForPosition = -1
                    // The selection is taken from the holder's current layout position, not the
                    // position bind was called with.
                    lastCheckedPosition = layoutPosition
                    onToolClickListener.onToolClicked(
                        tool?.copy(),
                        godId,
                        godAvatarCode,
                        catCode,
                        tabName,
                        layoutPosition
                    )
                    // Analytics reads the tool at the current layout position rather than the tool
                    // captured at bind time.
                    sendItemClickAnalytics(
                        tool = tools?.get(layoutPosition),
                        godId = godId,
                        godCode = godAvatarCode,
                        toolsCategory = catCode
                    )
                    // Every row is rebound so the previous highlight clears and the new selection
                    // is drawn.
                    notifyDataSetChanged()
                }

        }

        fun sendItemClickAnalytics(
            tool: Tool?,
            godId: String?,
            godCode: String?,
            toolsCategory: String?
        ) {
            try {
                // Only tools already claimed are logged; the event name ends with the category,
                // e.g. category "instrument" gives "mndr_itms_bs_item_offered_tab_instrument".
                if (tool?.purchaseStatus == "claimed") {
                    // With org.json, putting a null value removes the key, so missing fields are
                    // absent from the payload rather than sent as null.
                    val extraMap = JSONObject().put("item_id", tool.id)
                        .put("item_type", toolsCategory)
                        .put("item_coin_amount", tool.coins)
                        .put("item_currency", tool.accessType)
                        .put("item_code", tool.code)
                        .put("god_id", godId)
                        .put("god_avatar_code", godCode)
                    analyticsInstance.logEvent(
                        "mndr_itms_bs_item_offered_tab_$toolsCategory", "app", "click", "internal",
                        isMixpanelEvent = true, mixpanel = extraMap
                    )
                }
            } catch (e: Exception) {
            }
        }

        /**
         * The check mark and extra background mark a claim that is not permanent; a forever claim
         * shows only the plain tool background.
         */
        private fun setUiForClaimedStatus(tool: Tool?) {
            itemHolderBinding.ivBgCircle.gone()
            itemHolderBinding.ivLock.visibility = View.GONE
            itemHolderBinding.tvCoinDaysCount.visibility = View.INVISIBLE
            if (tool?.claimedForever == true) {
                itemHolderBinding.ivCheck.visibility = View.INVISIBLE
                itemHolderBinding.ivToolBgExtra.invisible()
            } else {
                itemHolderBinding.ivCheck.visibility = View.VISIBLE
                itemHolderBinding.ivToolBgExtra.visible()
            }
            itemHolderBinding.ivToolBg.visible()
        }

        /**
         * Shrinks the icon to 70% over 700 ms, holds it, and after 3.4 s starts a 700 ms restore
         * and re-enables clicks, roughly 4.1 s in all.
         */
        private fun startAnimation(binding: ItemTempleToolBinding) {
            // Disable clicks during animation
            binding.root.isClickable = false

            binding.ivToolIcon.animate().apply {
                scaleY(0.7f)
                scaleX(0.7f)
                duration = 700
            }.start()
            // Cancelling the earlier job keeps a stale restore from re-enabling clicks or resizing
            // the icon midway through a newer animation.
            animationJob?.cancel()
            animationJob = CoroutineScope(Dispatchers.Main).launch {
                delay(3400)
                binding.ivToolIcon.animate().apply {
                    scaleY(1f)
                    scaleX(1f)
                    duration = 700
                }.start()
                binding.root.isClickable = true
            }
        }
    }

    companion object {
        /**
         * Items count as the same tool when ids match, and as unchanged only when the whole Tool
         * is equal.
         */
        private val DIFF_UTIL: DiffUtil.ItemCallback<Tool> = object : DiffUtil.ItemCallback<Tool>() {
            override fun areContentsTheSame(oldItem: Tool, newItem: Tool): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Tool, newItem: Tool): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
