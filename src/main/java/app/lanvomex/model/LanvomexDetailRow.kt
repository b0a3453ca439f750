/*
 * Serializable row of three optional titles, label, value and subValue, the last read from the
 * sub_value key.
 */
package app.lanvomex.model

import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanvomexDetailRow(
    val label: TitleComponent? = null,
    val value: TitleComponent? = null,
    @SerialName("sub_value") val subValue: TitleComponent? = null
) {
    companion object
}
