/*
 * Pairs required text and url strings with an Icon, the only field that can be reassigned.
 */
package com.fennevia.v2.wallet.data.model

data class Invoice(
    val text: String,
    val url: String,
    var icon: Icon
)
