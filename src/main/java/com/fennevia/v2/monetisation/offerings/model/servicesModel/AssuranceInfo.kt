/*
 * Groups a header, assurance and payment lists, a footer and a visibility flag, and any of these
 * may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class AssuranceInfo(
    val assurance_list: List<AssuranceList>?,
    val footer: Footer?,
    val header: String?,
    val payment_list: List<Payment>?,
    val visible: Boolean?
) : Serializable
