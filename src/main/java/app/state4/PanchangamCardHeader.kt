package app.state4

import kotlinx.serialization.Serializable

/**
 * All five fields default to null, so an empty object decodes.
 */
@Serializable
data class PanchangamCardHeader(
    val title: String? = null,
    val subTitle: String? = null,
    val bgImage: String? = null,
    val startImage: String? = null,
    val endImage: String? = null
)
