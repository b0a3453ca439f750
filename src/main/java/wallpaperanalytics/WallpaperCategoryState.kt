package wallpaperanalytics

/**
 * The wallpaper category last clicked on a listing, shared between listing screens: a listing
 * opened without filters reports it as its entry source.
 */
class WallpaperCategoryState {

    var category: String = ""
        private set

    fun updateCategory(category: String) {
        this.category = category
    }
}
