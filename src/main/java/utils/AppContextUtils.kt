package utils

import teltaza.data.FeaturedStoresCardItemV0

object AppContextUtils {
    /** The key a featured stores card page is counted and its media duration kept under: its id and position. */
    fun pageKey(item: FeaturedStoresCardItemV0, index: Int): String = "${item.id}_$index"
}
