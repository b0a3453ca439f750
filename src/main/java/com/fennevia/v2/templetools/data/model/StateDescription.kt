/*
 * Serializable value whose nullable text, link, colour and position fields are all required
 * constructor arguments.
 */
package com.fennevia.v2.templetools.data.model

import java.io.Serializable

data class StateDescription(
    var desc: String?,
    var cta_text: String?,
    var deeplink: String?,
    var text_color: String?,
    var btn_bg_color: String?,
    var pos: Int?

) : Serializable
