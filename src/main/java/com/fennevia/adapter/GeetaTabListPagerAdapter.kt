/*
 * Creates one ViewPager2 page per tab model, giving each GeetaTabFragment its position and the
 * model's waShareText; the page count follows the list size.
 */
package com.fennevia.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import geeta.GeetaTabFragment
import com.fennevia.model.GeetaTabModel

class GeetaTabListPagerAdapter(
    fm: Fragment,
    private val tabsList: List<GeetaTabModel>
) :
    FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment {
        val title = tabsList[position].waShareText
        return GeetaTabFragment.newInstance(position, title)
    }

    override fun getItemCount(): Int {
        return tabsList.size
    }
}
