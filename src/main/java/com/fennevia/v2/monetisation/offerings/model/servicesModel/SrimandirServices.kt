/*
 * Pairs a header and a column count with a list of Services, all nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class SrimandirServices(
    val column_count: Int?,
    val header: String?,
    val services_list: List<Services>?
) : Serializable
