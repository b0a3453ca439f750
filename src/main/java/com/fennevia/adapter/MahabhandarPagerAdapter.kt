/*
 * Maps each pager position to a tab id through tabSequence and builds the fragment for that id.
 * Only the page whose id equals the constructor's tabId receives source and subTab. Every other
 * page gets an empty source and subTab 0, and a null action becomes "" for all pages. Ids without
 * a case fall back to DefaultTabFragment.
 */
package com.fennevia.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import geeta.GeetaFragment
import com.fennevia.ui.fragment.mahabhandar.gatha.TVFragment
import com.fennevia.v2.calendar.CalendarFragmentV2
import com.fennevia.v2.chogadhiya.ChogadhiyaFragment
import com.fennevia.v2.home.base.fragment.HomeFragment
import com.fennevia.v2.hora.HoraFragment
import com.fennevia.v2.library.ui.screen.LibraryLandingPageFragment
import com.fennevia.v2.navagrah.ui.screen.NavagrahLandingFragment
import com.fennevia.v2.ralmeto.RalmetoFragment
import defaulttab.DefaultTabFragment
import mandirtab.TabFragment

class MahabhandarPagerAdapter(
    fm: Fragment,
    private var tabSequence: ArrayList<Int>,
    private val tabId: Int,
    val source: String,
    val action: String?,
    private val subTab: Int,
    val date: String
) : FragmentStateAdapter(fm) {

    /**
     * Returns instance of the fragment associated with this position.
     */
    override fun createFragment(position: Int): Fragment {
        // This local tabId shadows the property, so this.tabId is the requested tab. Example:
        // tabSequence [1, 4, 0] with tabId 4 gives position 1 a GeetaFragment with source and
        // subTab. Positions 0 and 2 get HomeFragment and CalendarFragmentV2 with "" as source.
        val tabId: Int = tabSequence[position]
        when (tabId) {
            6 -> return DefaultTabFragment.newInstance(
                if (tabId == this.tabId) source else "",
                action ?: ""
            )

            3 -> return TabFragment(
                if (tabId == this.tabId) source else "",
                if (tabId == this.tabId) subTab else 0
            )

            4 -> return GeetaFragment(
                if (tabId == this.tabId) source else "",
                if (tabId == this.tabId) subTab else 0
            )

            5 -> return TVFragment(if (tabId == this.tabId) source else "")

            // Unlike the other cases, the calendar always receives subTab and date, whether or not
            // it is the requested tab.
            0 -> return CalendarFragmentV2.newInstance(
                if (tabId == this.tabId) source else "",
                action ?: "", subTab, date
            )

            1 -> return HomeFragment.newInstance(
                if (tabId == this.tabId) source else "",
                action ?: "",
                if (tabId == this.tabId) subTab else 0,
                false
            )

            7 -> return RalmetoFragment.newInstance(
                if (tabId == this.tabId) source else "",
                action ?: ""
            )

            2 -> return LibraryLandingPageFragment.newInstance(
                if (tabId == this.tabId) source else "",
                action ?: "",
            )

            8 -> return HoraFragment.newInstance(
                if (tabId == this.tabId) source else "",
                action ?: "",
                if (tabId == this.tabId) subTab else 0
            )

            9 ->return ChogadhiyaFragment.newInstance(
                if (tabId == this.tabId) source else "",
                action ?: "",
                if (tabId == this.tabId) subTab else 0
            )

            10 ->return NavagrahLandingFragment.newInstance(
                if (tabId == this.tabId) source else "",
                action ?: "",
                if (tabId == this.tabId) subTab else 0
            )

            else -> {
                // Any id outside 0 to 10 is built the same way as id 6.
                return DefaultTabFragment.newInstance(
                    if (tabId == this.tabId) source else "",
                    action ?: ""
                )
            }
        }
    }

    /**
     * Returns number of items in the ViewPager.
     */
    override fun getItemCount(): Int = tabSequence.size
}
