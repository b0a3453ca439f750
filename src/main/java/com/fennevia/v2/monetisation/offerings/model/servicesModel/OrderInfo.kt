/*
 * Serializable order entry made of non-null strings plus one nested MediaX item.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class OrderInfo(
    val deeplink: String,
    val header: String,
    val icon_url: String,
    val media: MediaX,
    val sub_title: String,
    val title: String
):Serializable
