/*
 * Holds an optional variant string, read and written by Note.
 */
package mandir.network.response

import kotlinx.serialization.Serializable

@Serializable(with = Note::class)
data class MandirTaskMetaData(
    val variant: String? = null,
) {
    companion object
}
