/*
 * Icon name and position, using the plugin-generated serializer since none is named.
 */
package app.reels

import kotlinx.serialization.Serializable

@Serializable
data class ReelIconTheme(
    val name: String = "",
    val position: String = ""
) {
    companion object {}
}
