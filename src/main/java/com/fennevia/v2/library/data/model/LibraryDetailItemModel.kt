/*
 * Holds one library entry: text fields, tag and format name lists, four metadata slots and display
 * flags. Equality checks all fourteen constructor properties, so it agrees with the generated
 * hashCode, and lists compare by element order.
 */
package com.fennevia.v2.library.data.model

@Suppress("EqualsOrHashCode")
data class LibraryDetailItemModel(
    val id: String,
    val name: String,
    val description: String,
    val tags: List<String>,
    val formats: List<String>,
    val textMetaData: MetaData?,
    val audioMetaData: MetaData?,
    val videoMetaData: MetaData?,
    val pdfMetaData: MetaData,
    val thumbnailId: String,
    val shareText: String,
    val type: String,
    val deeplink: String,
    val showThumbnailImage: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibraryDetailItemModel) return false

        // Nullable slots such as textMetaData or showThumbnailImage compare equal when both are
        // null; tags and formats must hold the same strings in the same order.
        return id == other.id
                && name == other.name
                && description == other.description
                && tags == other.tags
                && formats == other.formats
                && textMetaData == other.textMetaData
                && audioMetaData == other.audioMetaData
                && videoMetaData == other.videoMetaData
                && pdfMetaData == other.pdfMetaData
                && thumbnailId == other.thumbnailId
                && shareText == other.shareText
                && type == other.type
                && deeplink == other.deeplink
                && showThumbnailImage == other.showThumbnailImage
    }
}
