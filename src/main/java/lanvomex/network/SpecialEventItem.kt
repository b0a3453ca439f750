/*
 * One special event entry whose text fields default to empty, plus an optional SpecialEventCta.
 */
package lanvomex.network

import kotlinx.serialization.Serializable

@Serializable
data class SpecialEventItem(
    val icon: String = "",
    val title: String = "",
    val subtitle: String = "",
    val date: String = "",
    val cta: SpecialEventCta? = null
)
