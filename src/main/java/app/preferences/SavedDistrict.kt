/*
 * Holds an optional district slug, name, coordinate pair and slug fallback reason.
 */
package app.preferences

import kotlin.Pair

data class SavedDistrict(
    val slug: String?,
    val name: String?,
    val latLng: Pair<*, *>?,
    val slugFallbackReason: String?
)
