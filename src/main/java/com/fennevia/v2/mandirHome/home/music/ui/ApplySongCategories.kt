/*
 * Hides the category shimmer, then submits the categories to the adapter when one exists.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import com.fennevia.v2.musicplayer.model.SongCategory

internal fun MusicPlayerBottomSheetFragment.applySongCategories(
    categories: List<SongCategory>
) {
    binding.songCategoriesShimmer.hideShimmerAdapter()
    songCategoryAdapter?.submitList(categories)
}
