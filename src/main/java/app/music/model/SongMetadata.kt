package app.music.model

/**
 * Each constructor parameter maps to one bit of seen in declaration order, from 1 for
 * defaultIconUrl up to 0x20 for useCase.
 */
@u90.h
data class SongMetadata(
    val defaultIconUrl: String?=null,
    val audioType: String?=null,
    val bgImageUrl: String?=null,
    val hasLyrics: Boolean = false,
    val iconUrl: String?=null,
    val useCase: String?=null
) {
    // Decoding constructor: a clear bit in seen leaves that field at its default
    constructor(
        seen: Int,
        defaultIconUrl: String?,
        audioType: String?,
        bgImageUrl: String?,
        hasLyrics: Boolean,
        iconUrl: String?,
        useCase: String?
    ) : this(
        if ((seen and 1) == 0) null else defaultIconUrl,
        if ((seen and 2) == 0) null else audioType,
        if ((seen and 4) == 0) null else bgImageUrl,
        if ((seen and 8) == 0) false else hasLyrics,
        if ((seen and 0x10) == 0) null else iconUrl,
        if ((seen and 0x20) == 0) null else useCase
    )
}
