/*
 * Base for ViewPager2 fragment adapters whose pages come from a list diffed by AsyncListDiffer.
 * submitList hands a new list to the differ, which compares it with the diff callback and sends
 * change notifications to this adapter, while getItemCount and getItem read the differ's current
 * list. Subclasses still supply createFragment.
 */
package com.fennevia.v2.templetools.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class DiffFragmentStateAdapter<T> : FragmentStateAdapter {
    private val differ: AsyncListDiffer<T>

    constructor(fragmentActivity: FragmentActivity, diffCallback: DiffUtil.ItemCallback<T>) : super(fragmentActivity) {
        differ = AsyncListDiffer<T>(this, diffCallback)
    }

    constructor(fragment: Fragment, diffCallback: DiffUtil.ItemCallback<T>) : super(fragment) {
        differ = AsyncListDiffer<T>(this, diffCallback)
    }

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, diffCallback: DiffUtil.ItemCallback<T>) : super(
        fragmentManager,
        lifecycle
    ) {
        differ = AsyncListDiffer<T>(this, diffCallback)
    }

    fun getCurrentList(): List<T> {
        return differ.currentList
    }

    fun getItem(position: Int): T {
        return differ.currentList.get(position)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    @JvmOverloads
    fun submitList(list: List<T>?, runnable: Runnable? = null) {
        // The differ keeps showing its old list until the diff finishes, and the runnable runs
        // once the new list is applied.
        differ.submitList(list, runnable)
    }
}
