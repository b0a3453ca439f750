/*
 * Groups an icon, text, button_success and button_failure, each a nullable NavagrahaButton or
 * value defaulting to null.
 */
package com.fennevia.v2.navagrah.data.model

data class NavagrahaCancelPopUp(
    val icon: Image? = null,
    val text: String? = null,
    val button_success: NavagrahaButton? = null,
    val button_failure: NavagrahaButton? = null
)
