/*
 * Holds the path, type and URL strings of one info block.
 */
package com.fennevia.v2.mandirHome.ownGod.model

data class Info(
    val path: String,
    val type: String,
    val url: String
)
