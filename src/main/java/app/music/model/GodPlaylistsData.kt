package app.music.model

import dispatch.UtilsCall

@u90.h
data class GodPlaylistsData(
    val playlists: List<UserPlaylistData> = emptyList(),
    val banner: MusicBanner? = null
) {
    // Decoding constructor: a clear bit in seen leaves that field at its default
    constructor(seen: Int, playlists: List<UserPlaylistData>?, banner: MusicBanner?) : this(
        if ((seen and 1) == 0) emptyList() else playlists!!,
        if ((seen and 2) == 0) null else banner
    )

    /**
     * Only the list-valued playlists slot has a lazily built serializer; banner needs none.
     */
    companion object {
        @JvmField
        val lazySerializers: Array<Lazy<u90.b_2<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION, UtilsCall(20)),
            null
        )
    }
}
