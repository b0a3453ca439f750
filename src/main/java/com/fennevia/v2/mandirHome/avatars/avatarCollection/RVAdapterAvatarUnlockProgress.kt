/*
 * Shows a column of badges, each with a seek bar and a status icon. The row at activeItemIndex
 * shows partial progress. Rows before it show as completed and rows after it as locked. The last
 * row ignores the index and uses its own status flag. bind reports header data to the host through
 * setHeaderData, and sends taps on locked badges to onBadgeClick. All holders share one marker
 * job, which places a "unlocked/next milestone" label over the active row's thumb after a delay.
 */
package com.fennevia.v2.mandirHome.avatars.avatarCollection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.RvItemAvatarUnlockProgressBinding
import com.fennevia.R
import com.fennevia.model.Badge
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.setOnClickListenerDebounced
import com.fennevia.v2.common.visible
import com.fennevia.v2.mandirHome.utils.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * RecyclerView adapter showing the unlock progress of badges.
 */
class RVAdapterAvatarUnlockProgress(
    private var badgeList: List<Badge?>,
    private var activeItemIndex: Int,
    private var totalUnlockedAvatars: Int,
    private val setHeaderData: (image: String?, description: String?) -> Unit,
    val onBadgeClick: (image: String?, description: String?) -> Unit
) : RecyclerView.Adapter<RVAdapterAvatarUnlockProgress.BadgeViewHolder>() {
    /**
     * Only one marker job is pending at a time; each updateMarker call cancels the previous one
     * before starting its own.
     */
    private var markerJob: Job? = null
    /**
     * The binding the pending marker job writes into, compared by identity in bind to detect that
     * its holder is being reused.
     */
    private var markerBinding: RvItemAvatarUnlockProgressBinding? = null

    inner class BadgeViewHolder(val binding: RvItemAvatarUnlockProgressBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(position: Int) {
            // A reused holder may still have a pending marker job from its old position;
            // cancelling it keeps the label from being placed on the new item.
            if (markerBinding === binding) markerJob?.cancel()
            // A null entry returns before any view is touched, so the row keeps whatever it last
            // displayed.
            val currentItem = badgeList.get(position) ?: return

            binding.tvBadgeTitle.text = currentItem.name

            binding.ivBadge.loadImage(currentItem.iconAttachment?.url, false)
            val lastIndex = badgeList.size - 1
            val llMarker = binding.llMarker
            val ivStatus = binding.ivStatusBadge
            val seekBar = binding.seekbar
            // The last badge takes this branch even when it is also activeItemIndex, so it never
            // gets a marker or partial progress.
            when (position) {
                lastIndex -> {
                    seekBar.gone()
                    llMarker.gone()
                    if (currentItem.status == true) {
                        seekBar.progress = 100
                        // mutate gives this seek bar its own thumb drawable, so hiding the thumb
                        // here does not change the thumb on other rows.
                        seekBar.thumb.mutate().alpha = 0
                        // An unlocked last badge also reports its header, after any header the
                        // active row reported earlier in binding order.
                        setHeaderData(
                            currentItem.headerAttachment?.url, currentItem.headerDescription
                        )
                        ivStatus.setImageResource(R.drawable.ic_check_green_circle_filled)
                        binding.ivBadge.setOnClickListener(null)
                    } else {
                        seekBar.progress = 0
                        seekBar.thumb.mutate().alpha = 0
                        ivStatus.setImageResource(R.drawable.ic_lock_red_circle_filled)

                        binding.ivBadge.setOnClickListenerDebounced {
                            onBadgeClick(
                                currentItem.bottomsheetAttachment?.url,
                                currentItem.lockedDescription
                            )
                        }
                    }
                    // Returning here skips the shared setup below, which would make the hidden
                    // seek bar visible again.
                    return
                }
            }
            // The seek bar only displays progress; swallow touches so the user cannot drag it
            seekBar.setOnTouchListener { _, _ -> true }
            seekBar.visible()
            when (position) {
                activeItemIndex -> {
                    // Zero or missing progress is shown as 5 so a sliver of bar is still visible;
                    // for example 0 becomes 5 and 40 stays 40.
                    val progress =
                        if (currentItem.percentageAchieved == 0 || currentItem.percentageAchieved == null) 5
                        else currentItem.percentageAchieved
                    // progress is already non-null at this point; the fallback only narrows the
                    // nullable type.
                    seekBar.progress = progress ?: 5
                    seekBar.thumb.mutate().alpha = 255
                    // For example, 3 unlocked avatars and a next milestone of 5 give the label
                    // "3/5".
                    updateMarker("${totalUnlockedAvatars}/${currentItem.nextMilestone}", binding)
                    ivStatus.setImageResource(R.drawable.ic_person_green)

                    setHeaderData(
                        currentItem.headerAttachment?.url, currentItem.headerDescription
                    )

                    binding.ivBadge.setOnClickListener(null)
                }

                else -> {
                    // Rows before the active one are completed and cannot be tapped; rows after it
                    // are locked and open the locked-description sheet on tap.
                    if (position < activeItemIndex) {
                        seekBar.progress = 100
                        seekBar.thumb.mutate().alpha = 0
                        llMarker.gone()
                        ivStatus.setImageResource(R.drawable.ic_check_green_circle_filled)

                        binding.ivBadge.setOnClickListener(null)
                    } else {
                        seekBar.progress = 0
                        seekBar.thumb.mutate().alpha = 0
                        llMarker.gone()
                        ivStatus.setImageResource(R.drawable.ic_lock_red_circle_filled)

                        binding.ivBadge.setOnClickListenerDebounced {
                            onBadgeClick(
                                currentItem.bottomsheetAttachment?.url,
                                currentItem.lockedDescription
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a coroutine that shows the label and positions it; the coroutine is kept in markerJob
     * so it can be cancelled later.
     */
    private fun updateMarker(text: String, binding: RvItemAvatarUnlockProgressBinding) {
        val tvMarker = binding.tvProgress
        markerJob?.cancel()
        markerBinding = binding
        // Runs on the main dispatcher because it changes views.
        markerJob = CoroutineScope(Dispatchers.Main).launch {
            // Wait for the seek bar to lay out its thumb before positioning the marker
            delay(400)

            tvMarker.text = text
            binding.llMarker.visible()

            // The offset puts the marker's centre on the thumb's left edge; for example, a thumb
            // left of 200 and a marker width of 80 give 160.
            val seekBarWidth = binding.seekbar.thumb.bounds.left - (binding.llMarker.width / 2)
            // A zero duration moves the marker straight to its place without a visible animation.
            binding.llMarker.animate().translationX(seekBarWidth.toFloat()).setDuration(0).start()

        }
    }

    override fun getItemCount(): Int = badgeList.size

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        // The view is inflated without attaching it, because RecyclerView adds item views itself.
        val binding = RvItemAvatarUnlockProgressBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_rv_item_avatar_unlock_progress, parent, false))
        return BadgeViewHolder(binding)
    }
}
