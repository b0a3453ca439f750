/*
 * Holds one sign chooser entry: image, sign name and selection flag.
 */
package com.fennevia.v2.ralmeto

data class RalmetoSign(
    val ralmetoImage: Int?,
    val ralmetoSign: String?,
    var isSelected: Boolean? = false
)
