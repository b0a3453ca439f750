/*
 * Pages a list of Card objects in a ViewPager2, one MandirInfoStripFragment per card. Each page is
 * keyed by the hash of its card's info code, so fragments can be matched to cards again after
 * setItems.
 */
package com.fennevia.v2.mandirHome.mandirinfo.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fennevia.model.Card
import com.fennevia.v2.mandirHome.mandirinfo.fragments.MandirInfoStripFragment

class MandirStripVpAdapter(
    fragment: Fragment,
    private var cardsList: ArrayList<Card>
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = cardsList.size

    /**
     * An out-of-range position or a null code gives null.hashCode(), which is 0, and cards with
     * equal codes share an id.
     */
    override fun getItemId(position: Int): Long {
        return cardsList.getOrNull(position)?.info?.code.hashCode().toLong()
    }

    /**
     * Derives ids the same way getItemId does, so FragmentStateAdapter keeps the fragments of
     * cards that are still listed.
     */
    override fun containsItem(itemId: Long): Boolean {
        return cardsList.any { it.info?.code.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return MandirInfoStripFragment.newInstance(cardsList[position], position)
    }

    /**
     * Swaps in the given list reference and then rebinds every page.
     */
    fun setItems(cards: ArrayList<Card>) {
        cardsList = cards
        notifyDataSetChanged()
    }
}
