/*
 * Holds an optional key and value title pair, both null by default.
 */
package puja.payload

import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class KeyValuePayload(
    val key: TitleComponent? = null,
    val value: TitleComponent? = null
)
