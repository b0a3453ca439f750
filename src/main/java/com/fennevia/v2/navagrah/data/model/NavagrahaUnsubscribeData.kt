/*
 * Bundles an icon, header, sub_header and one NavagrahaButton, all nullable and null by default.
 */
package com.fennevia.v2.navagrah.data.model

data class NavagrahaUnsubscribeData(
    val icon: Image? = null,
    val header: String? = null,
    val sub_header: String? = null,
    val button: NavagrahaButton? = null
)
