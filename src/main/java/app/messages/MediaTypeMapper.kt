/*
 * Maps a media extension or type name to a MediaKind, ignoring case.
 */
package app.messages

object MediaTypeMapper {
    /**
     * Null or unlisted values give UNKNOWN; for example "PNG" lowercases to "png" and yields
     * IMAGE.
     */
    fun fromExtension(ext: String?): MediaKind = when (ext?.lowercase()) {
        "lottie" -> MediaKind.LOTTIE
        "rive" -> MediaKind.RIVE
        "webp" -> MediaKind.IMAGE
        "png" -> MediaKind.IMAGE
        "jpg" -> MediaKind.IMAGE
        "jpeg" -> MediaKind.IMAGE
        "image" -> MediaKind.IMAGE
        else -> MediaKind.UNKNOWN
    }
}
