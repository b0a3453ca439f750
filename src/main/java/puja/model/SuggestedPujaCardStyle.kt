/*
 * Describes a suggested puja card's look: a border and a list border of type NoFileResult, a
 * SuggestedShadow elevation, an optional title line limit, and a shimmer flag that defaults to
 * false.
 */
package puja.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import puja.model.SuggestedStroke as NoFileResult

@Serializable
data class SuggestedPujaCardStyle(
    val border: NoFileResult? = null,
    @SerialName("list_border") val listBorder: NoFileResult? = null,
    val elevation: SuggestedShadow? = null,
    @SerialName("title_max_lines") val titleMaxLines: Int? = null,
    val shimmer: Boolean = false,
) {
    companion object {}
}
