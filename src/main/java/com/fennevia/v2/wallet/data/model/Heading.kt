/*
 * Groups optional text, an ImageIcon and a background color string, all null by default.
 */
package com.fennevia.v2.wallet.data.model

data class Heading(
    val text: String? = null,
    val icon: ImageIcon? = null,
    val bg_color: String? = null,
)
