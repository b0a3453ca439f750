/*
 * Serializable pair of a text label and an optional media icon.
 */
package app.mandir2

import kotlinx.serialization.Serializable
import mandir.network.response.Media

@Serializable
data class IconLabel(
    val text: String,
    val icon: Media? = null
)
