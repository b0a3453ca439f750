/*
 * Optional chip styling, every field null by default, read and written through
 * ReelCollectionChipThemeSerializer instead of a plugin-generated serializer.
 */
package app.reels

import kotlinx.serialization.Serializable

@Serializable(with = ReelCollectionChipThemeSerializer::class)
data class ReelCollectionChipTheme(
    val label: ReelTextTheme? = null,
    val prefixIcon: String? = null,
    val suffixIcon: String? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val borderRadius: Int? = null
) {
    companion object {}
}
