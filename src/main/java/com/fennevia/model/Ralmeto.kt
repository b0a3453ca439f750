/*
 * Wraps one nullable web URL; unlike the other models, it has no Gson name mapping and is not
 * Serializable.
 */
package com.fennevia.model

data class Ralmeto(
    val webUrl: String?,
)
