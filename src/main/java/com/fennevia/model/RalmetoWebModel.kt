/*
 * Holds one InfoModel as ralmetoInfo in an immutable data class.
 */
package com.fennevia.model

data class RalmetoWebModel(
    val ralmetoInfo : InfoModel
)
