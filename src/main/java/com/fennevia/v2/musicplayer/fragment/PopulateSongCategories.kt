/*
 * Calls b() on the shimmer view, then submits the categories to their adapter.
 */
package com.fennevia.v2.musicplayer.fragment

import com.fennevia.v2.musicplayer.model.SongCategory

private fun GodPlaylistFragment.populateSongCategories(list: List<SongCategory>) {
    binding?.shimmerRecyclerView?.b()
    songCategoryAdapter?.submitList(list)
}
