/*
 * Lists selectable frames in a RecyclerView and tracks a single selected row by its adapter
 * position. ListAdapter diffs submitted lists, matching frames by id for identity and by equality
 * for content. Each view holder paints its card green with a selected icon when its position
 * equals lastCheckedPos, and grey otherwise. A tap moves lastCheckedPos, redraws both the old and
 * the new rows, and reports the tapped frame to the listener.
 */
package com.fennevia.v2.mandirHome.ownGod.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemOwnGodSetFrameBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.mandirHome.models.ownGod.Frame
import app.preferences.AppPreferences

class OwnGodSetFrameAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String,
    val ownGodFrameSelectionListener: OwnGodFrameSelectionListener
) : ListAdapter<Frame, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * This is the position of the selected row. Starting at 0 makes the first frame show as
     * selected before any tap. It is not tied to a frame id, so it keeps pointing at the same
     * index after a new list is submitted.
     */
    private var lastCheckedPos = 0


    /**
     * Called on every tap with the tapped row's adapter position and its frame, including a tap on
     * the row that is already selected.
     */
    interface OwnGodFrameSelectionListener {
        fun onOwnGodFrameSelected(position: Int, frame: Frame)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Frame>() {
            override fun areContentsTheSame(oldItem: Frame, newItem: Frame): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: Frame, newItem: Frame): Boolean =
                oldItem.id == newItem.id

        }
    }


    /**
     * These ids are list positions, not frame ids.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OwnGodFrameItemViewHolder)?.let {
            val frame = getItem(position)
            it.bind(position, frame, analytics, prefs, source)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            ItemOwnGodSetFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OwnGodFrameItemViewHolder(view)
    }


    inner class OwnGodFrameItemViewHolder(val binding: ItemOwnGodSetFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set again on every bind, so it captures the frame currently shown in
         * this row.
         */
        private fun onClicks(frame: Frame) {
            binding?.let { binding ->
                binding.container.setOnClickListener {
                    // Example: with row 0 selected, tapping row 3 stores 0, sets lastCheckedPos to
                    // 3, then rebinds rows 0 and 3, so row 0 turns grey and row 3 turns green.
                    // Tapping the row that is already selected notifies the same position twice.
                    val curLastCheckedPos = lastCheckedPos
                    lastCheckedPos = bindingAdapterPosition
                    notifyItemChanged(curLastCheckedPos)
                    notifyItemChanged(lastCheckedPos)
                    ownGodFrameSelectionListener.onOwnGodFrameSelected(bindingAdapterPosition, frame)
                }
            }
        }

        private fun setFrameSelection(frame: Frame) {
            // Selection is decided by the holder's current bindingAdapterPosition, not by the
            // position passed to bind.
            if (bindingAdapterPosition == lastCheckedPos) {
                binding?.let { binding ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.cardFrameBg.apply {
                            setCardBackgroundColor(context.resources.getColor(R.color.green_frames_bg, null))
                            setStrokeColor(context.resources.getColor(R.color.green_100, null))
                        }

                    } else {
                        binding.cardFrameBg.apply {
                            setCardBackgroundColor(context.resources.getColor(R.color.green_frames_bg))
                            setStrokeColor(context.resources.getColor(R.color.green_100))
                        }
                    }
                    binding.ivFrameSelection.setImageResource(R.drawable.ic_god_selected)
                }
            } else {
                binding?.let { binding ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.cardFrameBg.apply {
                            setCardBackgroundColor(context.resources.getColor(R.color.grey_frames_bg, null))
                            // The stroke uses the background color, so an unselected card shows no
                            // visible border.
                            setStrokeColor(context.resources.getColor(R.color.grey_frames_bg, null))
                        }
                    } else {
                        binding.cardFrameBg.apply {
                            setCardBackgroundColor(
                                context.resources.getColor(
                                    R.color.grey_frames_bg
                                )
                            )
                            setStrokeColor(context.resources.getColor(R.color.grey_frames_bg))
                        }
                    }
                    binding.ivFrameSelection.setImageResource(R.drawable.circle_unselected_god_selection)
                }
            }
        }


        private fun setTexts(frame: Frame) {
            binding?.let {
                it.tvFrameName.text = frame.name
            }
        }

        fun bind(
            position: Int,
            frame: Frame,
            analytics: Analytics,
            prefs: AppPreferences,
            title: String
        ) {
            // Selection state is applied first, then the image from frame.attachment.url, then the
            // name, then the click listener.
            binding?.let {
                setFrameSelection(frame)
                it.ivFrame.loadImageNormal(frame.attachment.url)
                setTexts(frame)
                onClicks(frame)
            }
        }

    }
}
