package live.model

import kotlinx.serialization.Serializable

/**
 * Defaults must match the constants hard-coded in DividerDataSerializer, or omitted keys will
 * decode differently.
 */
@Serializable(with = DividerDataSerializer::class)
data class DividerData(
    val color: String = "#E8E8E8",
    val thickness: Int = 1,
    val widthPercent: Int = 100
)
