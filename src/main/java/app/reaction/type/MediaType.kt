package app.reaction.type

/**
 * Media kind of a story attachment; [rawValue] is the type string the stories API sends.
 */
enum class MediaType(val rawValue: String) {
    IMAGE("image"),
    VIDEO("video"),
    LIVE_VIDEO("live_video"),
    UNKNOWN("unknown")
}
