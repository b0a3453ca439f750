package app.lanvomex.model

import kotlinx.serialization.Serializable

/**
 * Serialized through ImportantTimingsPayloadSerializer; both groups may be absent.
 */
@Serializable(with = ImportantTimingsPayloadSerializer::class)
data class ImportantTimingsPayload(
    val auspicious: TimingGroup? = null,
    val inauspicious: TimingGroup? = null
)
