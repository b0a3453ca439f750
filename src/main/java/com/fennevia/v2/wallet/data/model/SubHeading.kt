/*
 * Optional secondary caption text, colour strings and icon, as used by
 * RechargePackages.sub_heading.
 */
package com.fennevia.v2.wallet.data.model

data class SubHeading(
    val text: String? = null,
    val sub_text: String? = null,
    val sub_bg_color: String? = null,
    val sub_text_color: String? = null,
    val sub_icon: ImageIcon? = null
)
