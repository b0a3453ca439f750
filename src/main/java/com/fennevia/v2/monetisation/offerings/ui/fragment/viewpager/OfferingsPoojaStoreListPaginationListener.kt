/*
 * Paging hook for the pooja store list built on PaginationScrollListener. When the base listener
 * asks for more, loadMoreItems marks the fragment as loading, advances its page number, sets both
 * listener flags and requests that page for the current tag. isLastPage and isLoading read the
 * fragment's nullable flags and treat null as false.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import androidx.recyclerview.widget.LinearLayoutManager

import com.fennevia.v2.common.customlisteners.PaginationScrollListener

class OfferingsPoojaStoreListPaginationListener(
    layoutManager: LinearLayoutManager,
    private val fragment: OfferingsPoojaStoreListFragment
) : PaginationScrollListener(layoutManager) {

    override fun loadMoreItems() {
        fragment.isLoading = true
        fragment.currentPageNumber += 1
        fragment.isFromListener = true
        fragment.isFromMoreListener = true
        fragment.callMorePoojaStoreListApi(
            fragment.currentPageNumber.toString(),
            fragment.currentSelectedTag
        )
    }

    override fun isLastPage(): Boolean {
        return fragment.isLastPage ?: false
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading ?: false
    }
}
