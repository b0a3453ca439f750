/*
 * Gives ViewPager2 one fragment page for each entry in listOfTabs and picks the fragment class
 * from that tab's type. Pages are tied to the given FragmentManager and to the lifecycle of the
 * view lifecycle owner.
 */
package com.fennevia.v2.navagrah.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fennevia.v2.navagrah.data.model.BioTabs
import com.fennevia.v2.navagrah.ui.screen.NavagrahAstroDetailsFragment
import com.fennevia.v2.navagrah.ui.screen.PersonalityDetailsFragment

class NavagrahAstroDetailsVpAdapter(
    fa: FragmentManager,
    val source: String,
    val actionId: String,
    viewLifecycleOwner: LifecycleOwner,
    val listOfTabs: List<BioTabs>?
) :
    FragmentStateAdapter(fa, viewLifecycleOwner.lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // A null type, or any type other than "astro" and "personality", falls through to the
        // personality page. ViewPager2 only asks for positions below getItemCount, so get does not
        // go out of range.
        val type = listOfTabs?.get(position)?.type
        return if (type == "astro") {
            // The astro page always gets "teltaza" as its second argument, not actionId.
            NavagrahAstroDetailsFragment.newInstance(source, "teltaza")
        } else if (type == "personality") {
            PersonalityDetailsFragment.newInstance(source, actionId)
        } else {
            PersonalityDetailsFragment.newInstance(source, actionId)
        }
    }

    override fun getItemCount(): Int {
        // A null tab list gives zero pages, so createFragment is never called.
        return listOfTabs?.size ?: 0
    }
}
