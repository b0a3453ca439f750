/*
 * Holds one multipart part: a required name plus an optional value, file name, content type and
 * comment.
 */
package network.multipart

import app.convert.Alias

data class Params(
    @field:Alias("name") var name: String,
    @field:Alias("value") var value: String?,
    @field:Alias("fileName") var fileName: String?,
    @field:Alias("contentType") var contentType: String?,
    @field:Alias("comment") var comment: String?,
)
