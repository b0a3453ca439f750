/*
 * Carries a header, title, subtitle, icon URL, deeplink and a MediaOrderInfo, and every one may be
 * null.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class ServiceOrderInfo(
    val header: String?,
    val title: String?,
    val sub_title: String?,
    val media: MediaOrderInfo?,
    val icon_url: String?,
    val deeplink: String?
) : Serializable
