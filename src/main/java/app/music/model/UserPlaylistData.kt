/*
 * Holds one page of songs with current_page and total_pages counters, each defaulting to 1, and a
 * song list that defaults to empty. Keys that were absent, shown as clear seen1 bits, receive
 * those defaults.
 */
package app.music.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPlaylistData(
    @SerialName("current_page") val currentPage: Int = 1,
    @SerialName("total_pages") val totalPages: Int = 1,
    val songs: List<MusicSong> = emptyList()
) {
    // Deserialization constructor: fields whose bit is missing in seen1 take their defaults
    constructor(seen1: Int, currentPage: Int, totalPages: Int, songs: List<MusicSong>?) : this(
        if ((seen1 and 1) == 0) 1 else currentPage,
        if ((seen1 and 2) == 0) 1 else totalPages,
        if ((seen1 and 4) == 0) emptyList() else songs as List<MusicSong>
    )

    /**
     * Only slot 2, the songs list, needs a lazily built serializer. For example, seen1 = 4 yields
     * page 1 of 1 with the decoded songs.
     */
    companion object {
        @JvmField
        val serializers: Array<Lazy<*>?> =
            arrayOf(null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MusicSong.serializer()) })
    }
}
