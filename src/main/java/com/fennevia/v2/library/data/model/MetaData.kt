/*
 * Attachment details in which youtubeLink and the reassignable m3u8 may be null.
 */
package com.fennevia.v2.library.data.model

data class MetaData(
    val attachmentId: String,
    val consumptionTime: Int,
    val thumbnailId: String,
    val youtubeLink:String?,
    var m3u8 : String? = null
)
