/*
 * Builds one TempleToolsListFragment page per category of a nullable category response. Each page
 * gets its category's tools, the response info, and the god and item-limit values fixed at
 * construction. Page ids are category hash codes, so containsItem and getItemId must agree for
 * ViewPager2 to keep or recreate the right fragments. setData swaps the response and refreshes
 * every page. setToolSelectedListener must be called before any page is created.
 */
package com.fennevia.v2.templetools.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fennevia.v2.common.ObserverUtil
import com.fennevia.v2.templetools.data.model.TempleToolCategoryResponse
import com.fennevia.v2.templetools.ui.TempleToolsListFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TempleToolsViewpagerAdapter(
    fragment: Fragment, private var templeToolCategoryModel: TempleToolCategoryResponse?,
    private val godId: String, private val godName: String, private var godtype: String,
    private var godPosition: String, private var avatarPosition: String,
    private val godAvatarCode: String,
    private var maxOfferingsItems: Int,
    private var maxFlowerShowerItems: Int,
    private var attendanceMilestoneExp: String?
) : FragmentStateAdapter(fragment),
    KoinComponent {

    private lateinit var templeToolBottomsheetListener: TempleToolsListFragment.TempleToolBottomsheetListener
    val observerUtil: ObserverUtil by inject()
    /**
     * Keyed by position. A recreated page overwrites its entry, and nothing here removes entries.
     */
    val fragments = HashMap<Int, TempleToolsListFragment>()

    // Item ids are the categories' hash codes, see getItemId
    override fun containsItem(itemId: Long): Boolean {
        // This is a linear scan that returns false when the response or its category list is null.
        return templeToolCategoryModel?.categories?.firstOrNull { it.hashCode().toLong() == itemId } != null
    }

    override fun createFragment(position: Int): Fragment {
        // A null response gives a null category, so the page is built with null tools, code and
        // name.
        val category = templeToolCategoryModel?.categories?.get(position)
        val toolsList = category?.tools

        val fragment = TempleToolsListFragment.newInstance(
            toolsList,
            templeToolCategoryModel?.info,
            godId,
            godName,
            godtype,
            godPosition,
            avatarPosition,
            godAvatarCode,
            category?.code,
            category?.name,
            category?.name,
            maxOfferingsItems,
            maxFlowerShowerItems,
            attendanceMilestoneExp
        )

        // Store the fragment in the map
        fragments[position] = fragment

        // The listener is lateinit, so this throws UninitializedPropertyAccessException if
        // setToolSelectedListener was never called.
        fragment.setToolSelectedListener(templeToolBottomsheetListener)
        return fragment
    }

    override fun getItemCount(): Int {
        return templeToolCategoryModel?.categories?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        val category = templeToolCategoryModel?.categories?.get(position)
        // A null category gets id 0.
        return (category?.hashCode() ?: 0).toLong()
    }

    fun setData(templeToolCategoryModel: TempleToolCategoryResponse?) {
        this@TempleToolsViewpagerAdapter.templeToolCategoryModel = templeToolCategoryModel
        notifyDataSetChanged()
    }

    fun setToolSelectedListener(listener: TempleToolsListFragment.TempleToolBottomsheetListener) {
        templeToolBottomsheetListener = listener
    }
}
