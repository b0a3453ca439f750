/*
 * Builds one ViewPager2 page per tab model, passing that tab's share text and deeplink; the first
 * page is a SuvicharFragment, each later page a CustomFragment that also receives its position as
 * a Long.
 */
package com.fennevia.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fennevia.model.SuvicharTabModel
import suvichar.CustomFragment
import suvichar.SuvicharFragment

class SuvicharTabsPagerAdapter(fm: Fragment, private val tabsList: List<SuvicharTabModel>) :
    FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            val waShareText = tabsList[position].waShareText
            val deeplink = tabsList[position].deeplink
            return SuvicharFragment.newInstance(waShareText, deeplink)
        } else {
            val waShareText = tabsList[position].waShareText
            val deeplink = tabsList[position].deeplink
            CustomFragment.newInstance(
                position.toLong(),
                waShareText,
                deeplink
            )
        }
    }

    /**
     * The page count follows the list given at construction.
     */
    override fun getItemCount() = tabsList.size
}
