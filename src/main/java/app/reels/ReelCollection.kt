/*
 * Describes a reel collection. Every field is optional with a null default, and transition is
 * typed through the ReelPageState alias for ReelCollectionTransition.
 */
package app.reels

import app.reels.ReelCollectionTransition as ReelPageState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelCollection(
    @SerialName("id")
    val id: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("list_titles")
    val listTitles: ReelCollectionListTitles? = null,
    @SerialName("transition")
    val transition: ReelPageState? = null,
)
