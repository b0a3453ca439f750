/*
 * Holds optional auspicious and inauspicious timing groups, each null when absent.
 */
package app.lanvomex.model

import kotlinx.serialization.Serializable

@Serializable
data class ImportantTimingsPayload(
    val auspicious: TimingGroup? = null,
    val inauspicious: TimingGroup? = null
)
