/*
 * Wraps a WhatsappShare together with a type string and a nullable visibility flag.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable

data class WhatsappShareInfoX(
    val type: String?,
    val visible: Boolean?,
    val whatsapp_share: WhatsappShare?
): Serializable
