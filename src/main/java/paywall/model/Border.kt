package paywall.model

import kotlinx.serialization.Serializable

/**
 * A plan tag's border: its stroke width (0 draws none) and the colours it is drawn with (the
 * first usable one, with the gradient's alpha).
 */
@Serializable
data class Border(
    val width: Int = 0,
    val gradient: ColorComponentV0? = null,
)
