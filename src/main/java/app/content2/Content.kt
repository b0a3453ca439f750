/*
 * Describes a body by its size, compression, MIME type, text, encoding and comment, each tied to a
 * same-named key through Alias.
 */
package app.content2

import app.convert.Alias

data class Content(
    @Alias("size")
    val size: Long?,
    @Alias("compression")
    val compression: Int? = null,
    @Alias("mimeType")
    val mimeType: String,
    @Alias("text")
    val text: String?,
    @Alias("encoding")
    val encoding: String? = null,
    @Alias("comment")
    val comment: String? = null
){
    companion object{
        /**
         * An empty plain-text body whose size and compression are both zero.
         */
        val DEFAULT = Content(
            text = "",
            mimeType = "text/plain",
            size = 0,
            compression = 0
        )
    }
}
