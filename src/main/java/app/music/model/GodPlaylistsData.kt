/*
 * Holds a list of god playlists and an optional banner, both taking defaults when absent. The
 * companion's lazy array keeps the list serializer at index 0 and null for the banner.
 */
package app.music.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class GodPlaylistsData(
    val playlists: List<GodPlaylist> = emptyList(),
    val banner: MusicBanner? = null
) {
    // Decoding constructor: a clear bit in seen leaves that field at its default
    constructor(seen: Int, playlists: List<GodPlaylist>?, banner: MusicBanner?) : this(
        if ((seen and 1) == 0) emptyList() else playlists!!,
        if ((seen and 2) == 0) null else banner
    )

    companion object {
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(GodPlaylist.serializer()) },
            null
        )
    }
}
