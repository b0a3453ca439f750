/*
 * Response wrapper holding a single required widget value.
 */
package app.music.model

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.Serializable

@Serializable
data class MusicSongDetailResponse(
    val widget: FlowCollector
)
