/*
 * Supplies one GodAvatarListFragment page per god in godList to a ViewPager2, keyed by each
 * model's hashCode so fragments stay matched to their gods across list changes. setItems diffs the
 * current list against the new one, swaps the contents in place and dispatches the changes.
 * Partial rebinds reuse the live fragment and call its updateUi instead of recreating it.
 */
package com.fennevia.v2.mandirHome.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

import com.fennevia.model.SelectGodModel
import com.fennevia.v2.mandirHome.avatars.GodAvatarListFragment

class GodHorizontalViewpagerAdapter(
    private val activity: FragmentActivity,
    val fragment: Fragment,
    var godList: ArrayList<SelectGodModel>?,
    private val aartiAnimationUrl: String,
    private val aartiSongUrl: String
) : FragmentStateAdapter(fragment) {

    /**
     * Must match getItemId: FragmentStateAdapter calls this to decide whether a saved fragment's
     * id still belongs to a model in the list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return godList?.find { it.hashCode().toLong() == itemId } != null
    }

    override fun createFragment(position: Int): Fragment {
        val model = godList?.get(position)
        // Each page receives the first user-uploaded god in the list as well as its own model, or
        // null when none exists.
        val ownGodModel: SelectGodModel? = godList?.find { it.isUserUploaded }
        return GodAvatarListFragment.newInstance(
            aartiAnimationUrl, aartiSongUrl, position, model, ownGodModel
        )
    }

    override fun getItemCount(): Int {
        return godList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // An out-of-range position or null list yields 0L.
        return godList?.getOrNull(position)?.hashCode()?.toLong() ?: 0L
    }

    fun setItems(newItems: List<SelectGodModel>) {
        godList?.let {
            // The diff is computed against the old contents before they are cleared; when godList
            // is null, setItems does nothing.
            val diffCallback = PagerDiffUtil(it, newItems)
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            godList?.clear()
            godList?.addAll(newItems)
            diffResult.dispatchUpdatesTo(this@GodHorizontalViewpagerAdapter)
        }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // FragmentStateAdapter tags each fragment it adds as "f" plus the item id, so this
            // finds the fragment already shown for this holder.
            val tag = "f${holder.itemId}"
            val fragment = this.fragment.childFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                (fragment as GodAvatarListFragment).updateUi()
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
}
