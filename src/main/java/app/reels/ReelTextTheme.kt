/*
 * Optional text styling and content, each field null unless supplied, encoded by
 * ReelTextThemeSerializer.
 */
package app.reels

import kotlinx.serialization.Serializable

@Serializable(with = ReelTextThemeSerializer::class)
data class ReelTextTheme(
    val fgColor: String? = null,
    val style: String? = null,
    val maxLines: Int? = null,
    val overflow: String? = null,
    val text: String? = null
) {
    companion object {}
}
