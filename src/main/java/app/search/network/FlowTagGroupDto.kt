/*
 * Wraps a list of flow tag widgets, which defaults to empty when absent.
 */
package app.search.network

import kotlinx.serialization.Serializable

@Serializable
data class FlowTagGroupDto constructor(
    val data: List<FlowTagsWidgetDto> = emptyList(),
)
