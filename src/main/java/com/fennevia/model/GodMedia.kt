/*
 * Pairs a media type with its URL, and both default to empty strings.
 */
package com.fennevia.model

import java.io.Serializable

data class GodMedia(var type :String? = "",
                    var url:String? = ""
                    ):Serializable {
}
