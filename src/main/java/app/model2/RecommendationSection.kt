/*
 * Serializable pairing of an optional title with remarks; remarks reuse TitleComponent through an
 * import alias, and an absent field decodes to null or an empty list.
 */
package app.model2

import app.components2.TitleComponent
import app.components2.TitleComponent as RecommendationRemark
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationSection(
    val title: TitleComponent? = null,
    val remarks: List<RecommendationRemark> = emptyList(),
)
