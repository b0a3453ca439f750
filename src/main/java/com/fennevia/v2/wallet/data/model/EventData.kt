/*
 * Wraps one optional boolean flag that defaults to false, not null, when omitted.
 */
package com.fennevia.v2.wallet.data.model

data class EventData(
    val wallet_ab: Boolean? = false,
)
