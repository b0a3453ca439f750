/*
 * Snapshot of the wallpaper screen: its filters, the chosen filter, the loaded sections, the
 * paging position and the loading and error flags.
 */
package app.wallpaper2

import app.ui6.BackendError
import app.wallpaper.network.WallpaperFilter
import app.wallpaper.network.WallpaperGridSection as WallpaperSection

/**
 * currentPage starts at 1, the first page requested. visibleSections keeps sections whose visible
 * flag is null as well as true.
 */
data class WallpaperScreenState(
    val filters: List<WallpaperFilter> = emptyList(),
    val selectedFilterId: String? = null,
    val sections: List<WallpaperSection> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isLastPage: Boolean = false,
    val currentPage: Int = 1,
    val error: BackendError? = null
) {
    /** The sections to show: those the backend did not mark invisible. */
    val visibleSections: List<WallpaperSection>
        get() = sections.filter { it.visible != false }
}
