package teltaza.data

import kotlinx.serialization.Serializable

@Serializable
data class TeltazaRecommendationsData(
    val section: RecommendedSection? = null,
) {
    // An element whose bit is missing from the seen mask keeps its default
    constructor(seen: Int, section: RecommendedSection?) : this(
        if ((seen and 1) == 0) null else section
    )
}
