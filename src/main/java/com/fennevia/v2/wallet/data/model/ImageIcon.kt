/*
 * Holds optional type, url and path strings, each defaulting to null when absent.
 */
package com.fennevia.v2.wallet.data.model

data class ImageIcon(
    val type: String? = null,
    val url: String? = null,
    val path: String? = null,
)
