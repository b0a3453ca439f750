/*
 * Attachment and thumbnail ids, read and written by PdfMetaDataSerializer; both default to empty.
 */
package lanvomex.network

import kotlinx.serialization.Serializable

@Serializable(with = PdfMetaDataSerializer::class)
data class PdfMetaData(
    val attachmentId: String = "",
    val thumbnailId: String = ""
) {
    companion object
}
