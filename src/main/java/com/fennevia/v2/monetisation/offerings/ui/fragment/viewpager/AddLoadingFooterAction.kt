package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

/**
 * Action delegate to add loading footer when fragment is not on last page.
 */
class AddLoadingFooterAction(private val fragment: AstroFeedFragment) : () -> Unit {
  override fun invoke() {
    // The footer is added only when the flag is false; a null flag adds nothing.
    if (fragment.isLastPage == false) {
      fragment.astroFeedItemAdapter?.addLoadingFooter()
    }
  }
}
