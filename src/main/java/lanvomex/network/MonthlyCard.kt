/*
 * Wraps an optional CalendarBanner, imported here under the alias ClickCallback.
 */
package lanvomex.network

import kotlinx.serialization.Serializable
import lanvomex.network.CalendarBanner as ClickCallback

@Serializable
data class MonthlyCard(
    val calendar: ClickCallback? = null
)
