package puja.model

import kotlinx.serialization.Serializable
import puja.model.SuggestedStroke as NoFileResult

/**
 * Every field has a default, so a payload with none of these keys still decodes.
 */
@Serializable
data class SuggestedPujaCardStyle(
    val border: NoFileResult? = null,
    val listBorder: NoFileResult? = null,
    val elevation: SuggestedShadow? = null,
    val titleMaxLines: Int? = null,
    val shimmer: Boolean = false,
) {
    companion object {}
}
