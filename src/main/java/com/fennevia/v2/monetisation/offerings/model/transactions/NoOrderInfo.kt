package com.fennevia.v2.monetisation.offerings.model.transactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so each may be missing.
 */
data class NoOrderInfo(
    val description: String?,
    val header: String?,
    @b_2("icon_url")
    val iconUrl: String?
) : Serializable
