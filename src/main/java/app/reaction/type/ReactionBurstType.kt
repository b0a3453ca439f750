package app.reaction.type

/**
 * Reaction kinds a story post can receive; [apiType] is the type string the stories API uses.
 */
enum class ReactionBurstType(val apiType: String) {
    HEART("heart"),
    NAMASTE("namaste"),
    OM("om"),
    SHARE("share")
}
