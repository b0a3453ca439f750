/*
 * A media entry with optional type and URL, encoded by BookMediaSerializer.
 */
package bhakti

import kotlinx.serialization.Serializable

@Serializable(with = BookMediaSerializer::class)
data class BookMedia(val type: String? = null, val url: String? = null)
