/*
 * Carries one page of playlist cards plus an is_last_page flag, defaulting to no cards and to
 * true. The seen1 constructor puts those defaults in place of keys that were absent, so seen1 = 1
 * gives isLastPage true whatever value was passed.
 */
package app.music.model

import app.navigation2.ScreenElement as MusicPlaylistCardData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class MusicPlaylistData(
    val cards: List<MusicPlaylistCardData> = emptyList(),
    @SerialName("is_last_page") val isLastPage: Boolean? = true
) {
    // Deserialization constructor: fields whose bit is missing in seen1 take their defaults
    constructor(seen1: Int, cards: List<MusicPlaylistCardData>?, isLastPage: Boolean?) : this(
        if ((seen1 and 1) == 0) emptyList() else cards as List<MusicPlaylistCardData>,
        if ((seen1 and 2) == 0) true else isLastPage
    )

    /**
     * Slot 0 builds the card list serializer lazily on first use. Slot 1 stays null because the
     * flag uses a built-in serializer.
     */
    companion object {
        @JvmField
        val serializers: Array<Lazy<*>?> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MusicPlaylistCardData.serializer()) }, null)
    }
}
