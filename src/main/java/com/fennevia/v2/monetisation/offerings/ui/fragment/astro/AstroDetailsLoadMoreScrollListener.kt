/*
 * Drives pagination of astrologer reviews. It reports the fragment's nullable isLastPage and
 * isLoading flags, treating null as false, and when more items are needed it sets isLoading to
 * true before asking the fragment for the next page.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import androidx.recyclerview.widget.LinearLayoutManager

import com.fennevia.v2.common.customlisteners.PaginationScrollListener

class AstroDetailsLoadMoreScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: AstroDetailsFragment,
) : PaginationScrollListener(layoutManager) {
    override fun isLastPage(): Boolean = fragment.isLastPage ?: false

    override fun isLoading(): Boolean = fragment.isLoading ?: false

    override fun loadMoreItems() {
        fragment.isLoading = true
        fragment.loadMoreAstroReview()
    }

}
