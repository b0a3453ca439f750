package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import androidx.recyclerview.widget.LinearLayoutManager

import com.fennevia.v2.common.customlisteners.PaginationScrollListener

/**
 * Scroll listener that triggers automatic pagination by delegating state to AstroFeedFragment.
 */
class AstroFeedPaginationListener(
  layoutManager: LinearLayoutManager,
  private val fragment: AstroFeedFragment,
) : PaginationScrollListener(layoutManager) {

  /**
   * A null loading flag counts as not loading, so the listener may request another page.
   */
  override fun isLoading(): Boolean {
    return fragment.isLoading ?: false
  }

  override fun isLastPage(): Boolean {
    return fragment.isLastPage ?: false
  }

  /**
   * The loading flag is set before the request so further scroll events skip this call until it is
   * cleared.
   */
  override fun loadMoreItems() {
    fragment.apply {
      // Mark loading
      this.isLoading = true
      // Advance offset by limit
      offset += limit
      callMoreAstroApi()
    }
  }
}
