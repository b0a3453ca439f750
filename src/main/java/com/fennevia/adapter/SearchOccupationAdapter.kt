/*
 * Lists UserOccupation entries for choosing an occupation. The chosen one is tracked by id in the
 * shared SearchOccupationFragment.occupationText. Binding marks the row whose id equals that value
 * as selected and reports that row to the OnOccupationClickListener. A tap logs an analytics event
 * named after source, stores the tapped id, notifies the listener, navigates up when hosted in
 * MainActivity and then rebinds every row so the highlight moves.
 */
package com.fennevia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.OccupationItemBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.rewards.fragments.SearchOccupationFragment
import com.fennevia.rewards.model.UserOccupation
import com.fennevia.v2.main.MainActivity
import defaults.DefaultValues
import occupation.OccupationViewModel
import java.io.Serializable
import org.json.JSONObject
import androidx.navigation.Navigation

class SearchOccupationAdapter(
    private val onOccupationClick: OnOccupationClickListener,
    val source: String,
    val analyticsInstance: Analytics

) : ListAdapter<UserOccupation, SearchOccupationAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<UserOccupation>() {
            override fun areItemsTheSame(
                oldItem: UserOccupation,
                newItem: UserOccupation
            ): Boolean {
                // Identity is by name, not id, so two entries that share a name count as the same
                // row for diffing.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: UserOccupation,
                newItem: UserOccupation
            ): Boolean {
                return oldItem == newItem
            }
        }

        private fun handleOccupationItemClick(
            adapter: SearchOccupationAdapter,
            holder: ViewHolder,
            view: View
        ) {

            // The item is read through holder.adapterPosition at click time, and its id is looked
            // up in DefaultValues.occupationDefaults to give the value logged as
            // selected_occupation.
            val props = JSONObject().put("selected_occupation", DefaultValues.occupationDefaults[adapter.getItem(holder.adapterPosition).id])

            // Any source other than the exact string "editProfile", including an empty one, logs
            // the kundli_details event instead.
            if (adapter.source == "editProfile") {
                adapter.analyticsInstance.logEvent(
                    "editProfile_occupation_select",
                    "user",
                    "click",
                    "editProfile",
                    location = DefaultValues.occupationDefaults[adapter.getItem(holder.adapterPosition).id],
                    isMixpanelEvent = true,
                    mixpanel = props,

                    )
            } else {
                adapter.analyticsInstance.logEvent(
                    "kundli_details_occupation_select",
                    "user",
                    "click",
                    "kundli_details",
                    location = DefaultValues.occupationDefaults[adapter.getItem(holder.adapterPosition).id],
                    isMixpanelEvent = true,
                    mixpanel = props,
                )
            }
            // This shared value is what onBindViewHolder compares ids against, so it must be set
            // before the notifyDataSetChanged below.
            SearchOccupationFragment.occupationText.set(adapter.getItem(holder.adapterPosition).id)
            adapter.onOccupationClick.onOccupationSelected(adapter.getItem(holder.adapterPosition))
            val context = holder.itemView.context
            // Navigation only happens inside MainActivity; under any other host the list stays on
            // screen.
            if ((context as? MainActivity) != null) {
                val navController = Navigation.findNavController(
                    context,
                    R.id.nav_host_fragment_activity_main
                )
                navController.navigateUp()

            }
            // A full refresh rebinds every row so isSelected is recomputed from the new stored id.
            // That rebind also makes the selected row call onOccupationSelected again.
            adapter.notifyDataSetChanged()
        }

    }

    interface OnOccupationClickListener : Serializable {
        fun onOccupationSelected(item: UserOccupation)

    }

    inner class ViewHolder(
        val binding: OccupationItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        val vm = OccupationViewModel()
        init {
            binding.vm = vm
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = OccupationItemBinding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // A single shared value for the whole screen, not per adapter.
        val occupationText = SearchOccupationFragment.occupationText
        val item = getItem(i)
        var id = occupationText.get()
        holder.vm.occupation.set(item)
        // Report the stored selection again when its item gets bound
        if (item.id == occupationText.get()) {
            // This runs on every bind of the matching row, so scrolling it back into view or a
            // full refresh reports the same selection again.
            onOccupationClick.onOccupationSelected(getItem(holder.adapterPosition))
            id = item.id
            occupationText.set(id)
        }
        // Once the block above has run, id always equals the stored value. A row is selected
        // exactly when its id matches it: with a stored id of 3, only the row with id 3 is
        // selected.
        if (getItem(i).id == id) {
            holder.vm.isSelected.set(true)
        } else {
            holder.vm.isSelected.set(false)
        }
        // The listener is set again on each bind, so a reused holder never keeps the handler of an
        // earlier position.
        holder.itemView.setOnClickListener {
            handleOccupationItemClick(
                this,
                holder,
                it
            )
        }
    }

}
