/*
 * Pairs a header with a nullable Store list; serializing it needs each listed Store to be
 * Serializable.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import java.io.Serializable

data class TodayImportanceOfferings(
    val header: String?,
    val store_info: List<Store>?
) : Serializable
