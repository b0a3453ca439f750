/*
 * Holds a suggestion chip's message, optional avatar URL and whether a verified badge shows.
 */
package app.lastviewed

data class AstroSuggestionChip(
    val message: String,
    val avatarUrl: String?,
    val showVerifiedBadge: Boolean
)
