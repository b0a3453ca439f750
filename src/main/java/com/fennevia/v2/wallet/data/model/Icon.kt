/*
 * Pairs two required strings, a type and a path, with no default values.
 */
package com.fennevia.v2.wallet.data.model

data class Icon(
    val type: String,
    val path: String,
)
