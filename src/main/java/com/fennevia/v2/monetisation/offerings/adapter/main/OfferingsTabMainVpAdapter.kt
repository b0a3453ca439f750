/*
 * Supplies the pages of a ViewPager2 for the offerings tabs, building one fragment for each string
 * key in fragmentList. The adapter is bound to the given lifecycle, so FragmentStateAdapter saves,
 * restores and removes its page fragments along with it. Item ids come only from positions, so the
 * page at a given index is identified by its index and not by its key.
 */
package com.fennevia.v2.monetisation.offerings.adapter.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager.AstroFeedFragment
import com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager.OfferingsPoojaStoreListFragment
import com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager.OfferingsServicesFeedFragment
import com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager.OfferingsStoreListFragment
import com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager.OfferingsTransactionFragment

/**
 * fragmentList sets both the page count and each page's kind, while source is passed to every
 * page; actionId reaches only the pooja page.
 */
class OfferingsTabMainVpAdapter(
    fa: FragmentManager,
    val source: String,
    val actionId: String,
    viewLifecycleOwner: LifecycleOwner,
    val fragmentList: List<String>
) :
    FragmentStateAdapter(fa, viewLifecycleOwner.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Each page's fragment is chosen by the key at this position, so the list order is the tab
        // order. An unknown key falls back to the teltaza store list rather than failing.
        return when (fragmentList[position]) {
            "astro" -> {
                AstroFeedFragment.newInstance(source = source, sourceTab = "teltazaTab")
            }

            "pooja" -> {
                // Unlike the other pages, this one is built through its constructor with a null
                // first argument instead of through newInstance.
                OfferingsPoojaStoreListFragment(
                    null, source, actionId, "teltazaTab"
                )
            }

            "teltaza" -> {
                OfferingsStoreListFragment.newInstance(
                    source = source, sourceTab = "teltazaTab"
                )
            }

            "services" -> {
                // Only this page is created without a sourceTab.
                OfferingsServicesFeedFragment.newInstance(source = source)
            }

            "booking_history" -> {
                OfferingsTransactionFragment.newInstance(
                    source = source, sourceTab = "teltazaTab"
                )
            }

            else -> {
                OfferingsStoreListFragment.newInstance(
                    source = source, sourceTab = "teltazaTab"
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * The id equals the position, so index 2 has id 2 whatever key sits there; replacing the list
     * with one of the same size changes no ids.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The default check accepts ids from 0 up to getItemCount() minus one, which matches the
     * position-based ids above.
     */
    override fun containsItem(itemId: Long): Boolean {
        return super.containsItem(itemId)
    }

}
