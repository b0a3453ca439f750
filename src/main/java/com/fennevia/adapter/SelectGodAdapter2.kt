/*
 * Shows a reorderable list of gods, binding each row's model into a per-holder view model and
 * reporting selection, edit taps and user-uploaded rows to a listener. Rows come from the mutable
 * data list rather than the list ListAdapter holds. A drag runs onRowSelected, then onRowMoved any
 * number of times, then onRowClear. The first snapshots the order and start position, the second
 * reorders data in place, and the last compares start and end to report the move and log an
 * analytics event. The drag flags are shared across these calls and are reset only in onRowClear.
 */
package com.fennevia.adapter

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.SelectGodItemBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.ItemMoveCallback
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.loadSVGImage
import app.preferences.AppPreferences
import storage.DefaultValues
import java.util.ArrayList
import java.util.Collections
import godselection.SelectGodViewModel
import org.json.JSONObject

class SelectGodAdapter2(
    val selectGodAdapterListener: SelectGodAdapterListener,
    val startDragListener: ItemMoveCallback.StartDragListener?,
    val analyticsInstance: Analytics,
    var prefsInstance: AppPreferences
) : ListAdapter<SelectGodModel, RecyclerView.ViewHolder>(DIFF_UTIL),
    ItemMoveCallback.ItemTouchHelperContract {
    /**
     * Set when a drag starts from the drag icon; onRowClear uses it to choose between the icon and
     * long-press event names.
     */
    private var isDraggedByIcon = false
    private var isGodDragged = false
    /**
     * Index the dragged row held when picked up; it stays fixed while onRowMoved updates
     * godToPosition, so the pair gives the overall move.
     */
    private var godFromPosition = 0
    private var godToPosition = 0
    /**
     * Copy of data taken in onRowSelected; reading it in onRowClear before any onRowSelected has
     * run throws, as it is lateinit.
     */
    private lateinit var prevGodOrder: ArrayList<SelectGodModel>
    /**
     * Becomes true once any user-uploaded item is bound; nothing here sets it back to false.
     */
    var mIsUserUploaded = false

    /**
     * Category, action and screen are fixed, and the id goes into both god id fields. god_type is
     * added to the extra params only when non-empty, so partial-drag events, which pass no type,
     * leave it out.
     */
    private fun fireEvent(
        eventName: String, id: String = "", previousRank: String = "", currentRank: String = "",
        godName: String = "", godType: String = ""
    ) = analyticsInstance.logEvent(
        eventName = eventName, category = "user", action = "drag", screen = "godSelection",
        idOfSelectedGod = id, previousOrderRankBeforeDragging = previousRank,
        currentOrderRankAfterDragging = currentRank, godName = godName,
        godIdOfDraggedGod = id, isUserEvent = true, appendEventParams = JSONObject().apply {
            put("god_id_of_selected_god", id)
            put("previous_order_rank_before_dragging", previousRank)
            put("current_order_rank_after_dragging", currentRank)
            put("god_name", godName)
            if (godType != "") {
                put("god_type", godType)
            }
        })

    /**
     * Counts data, not the list ListAdapter holds, so rows appear only through updateList or
     * direct assignment to data.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    fun updateList(iCurrenList: ArrayList<SelectGodModel>) {
        // Keeps the caller's list itself, so drag reordering later mutates that same list; nothing
        // here notifies the RecyclerView.
        this.data = iCurrenList
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SelectGodViewHolder
        if (data.isNotEmpty()) {
            val item = data[position]
            holder.modelCallback?.let { holder.vm.model.removeOnPropertyChangedCallback(it) }
            holder.vm.model.set(item)
            // A preselected item is reported at bind time, not only when its model later changes.
            if (item.userSelected) {
                selectGodAdapterListener.onItemSelected(item)
            }
            // The callback from the previous bind is removed above, so each holder keeps a single
            // callback that notifies the listener once per change.
            val callback = object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val model = holder.vm.model.get()
                    model?.let { selectGodAdapterListener.onItemSelected(it) }
                }
            }
            holder.modelCallback = callback
            holder.vm.model.addOnPropertyChangedCallback(callback)
            // Alpha, and the edit button's visibility below, are set in both branches because
            // holders are recycled and would otherwise keep a previous item's state.
            if (item.id == "00000000-0000-0000-0000-000000000000")
                holder.binding.ivGodBg.alpha = 0.5f
            else
                holder.binding.ivGodBg.alpha = 1f
            if (item.isUserUploaded) {
                mIsUserUploaded = true
                holder.binding.btnOwnGodEdit.visibility = View.VISIBLE
                selectGodAdapterListener.onUserUploaded()
            } else {
                holder.binding.btnOwnGodEdit.visibility = View.GONE
            }

            try {
                // A null thumbnail URL is passed as an empty string; a missing resource leaves the
                // image view unchanged.
                holder.binding.ivGodImage.loadSVGImage(item.thumbMedia?.url.orEmpty())
            } catch (e: Resources.NotFoundException) {
            }
            // ACTION_DOWN marks the drag as icon-started before the drag is requested; returning
            // false leaves the touch unconsumed.
            holder.binding.ivDragIcon.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    isDraggedByIcon = true
                    startDragListener?.requestDrag(holder)
                }
                false
            }
            holder.binding.btnOwnGodEdit.setOnClickListener {
                selectGodAdapterListener.onCLickOwnGodEdit(item)
            }
        }
    }

    companion object {
        /**
         * Items match by id, and their contents match by equality.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SelectGodModel>() {

            override fun areItemsTheSame(
                oldItem: SelectGodModel,
                newItem: SelectGodModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SelectGodModel,
                newItem: SelectGodModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    class SelectGodViewHolder(
        var binding: SelectGodItemBinding,
        val iAnalyticsInstance: Analytics,
        val iPrefsInstance: AppPreferences
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder gets its own view model, attached to the layout once in init and reused
         * across binds.
         */
        val vm = SelectGodViewModel(iAnalyticsInstance, iPrefsInstance)
        var modelCallback: Observable.OnPropertyChangedCallback? = null

        init {
            binding.vm = vm
        }

    }

    var data: ArrayList<SelectGodModel> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectGodViewHolder {
        val binding = DataBindingUtil.inflate<SelectGodItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.select_god_item2, parent, false, null
        )
        val holder = SelectGodViewHolder(binding, analyticsInstance, prefsInstance)
        return holder
    }

    /**
     * Moves the item by adjacent swaps so the rows between shift by one. From 1 to 3, indices 1
     * and 2 are swapped, then 2 and 3, leaving the moved item at 3 and the old rows 2 and 3 at 1
     * and 2. Each call overwrites godToPosition, so the last target wins.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        isGodDragged = true
        godToPosition = toPosition

        if (fromPosition < toPosition) {
            for (index in fromPosition until toPosition) {
                Collections.swap(data, index, index + 1)
            }
        } else {
            for (index in fromPosition downTo toPosition + 1) {
                Collections.swap(data, index, index - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(selectGodVH: SelectGodViewHolder) {
        selectGodVH.vm.selected.set(true)
        selectGodVH.binding.cardView.strokeColor = Color.WHITE
        godFromPosition = selectGodVH.bindingAdapterPosition

        // The snapshot keeps the pre-drag order, since onRowMoved reorders data and the dragged
        // god must still be found at godFromPosition.
        prevGodOrder = arrayListOf()
        prevGodOrder.addAll(data)
    }

    override fun onRowClear(selectGodVH: SelectGodViewHolder) {
        selectGodVH.vm.selected.set(false)

        val godId =
            if (prevGodOrder[godFromPosition].isUserUploaded) prevGodOrder[godFromPosition].id.toString() else prevGodOrder[godFromPosition].id
        // The type label depends on whether the dragged god was user-uploaded.
        val godType =
            if (prevGodOrder[godFromPosition].isUserUploaded) "user_upload" else "system_default"

        // Ranks are 1-based, so a move from index 0 to 2 logs previous rank 1 and current rank 3.
        // A drag that never moved, or ended where it began, logs a partial-drag event with no god
        // details.
        if (isGodDragged && godFromPosition != godToPosition) {
            this.selectGodAdapterListener.onRowMoved(godId)
            if (isDraggedByIcon) {
                // Any isOnboarding result other than true selects the non-onboarding event name.
                // The god name comes from the default names table, or is empty when it is not
                // found there.
                fireEvent(eventName = if (isOnboarding() == true) "onboarding_godSelection_reOrder_drag" else "godSelection_reOrder_drag",
                    id = godId!!, previousRank = (godFromPosition + 1).toString(),
                    currentRank = (godToPosition + 1).toString(),
                    godName = DefaultValues.godNamesById[this.prevGodOrder[godFromPosition].id] ?: "",
                    godType = godType)
            } else {
                fireEvent(eventName = if (isOnboarding() == true) "onboarding_godSelection_reOrder_dragLongPress" else "godSelection_reOrder_dragLongPress",
                    id = godId!!, previousRank = (godFromPosition + 1).toString(),
                    currentRank = (godToPosition + 1).toString(),
                    godName = DefaultValues.godNamesById[this.prevGodOrder[godFromPosition].id] ?: "",
                    godType = godType)
            }
        } else {
            if (isDraggedByIcon) {
                fireEvent(eventName = if (isOnboarding() == true) "onboarding_godSelection_reOrder_partialDrag" else "godSelection_reOrder_partialDrag")
            } else {
                fireEvent(eventName = if (isOnboarding() == true) "onboarding_godSelection_reOrder_partialDragLongPress" else "godSelection_reOrder_partialDragLongPress")
            }
        }

        // Only the flags reset; a stale godToPosition is ignored next time because isGodDragged
        // stays false until onRowMoved runs again.
        isDraggedByIcon = false
        isGodDragged = false
    }

    private fun isOnboarding() = prefsInstance.getBoolean("onboarding_godSelection")

    /**
     * The adapter reports through these calls: a finished move with its god id, selections and
     * model changes, edit taps on user-uploaded rows, and the binding of a user-uploaded item.
     */
    interface SelectGodAdapterListener {
        fun onRowMoved(godId: String)
        fun onItemSelected(iModel: SelectGodModel)
        fun onCLickOwnGodEdit(iModel: SelectGodModel)
        fun onUserUploaded()
    }
}
