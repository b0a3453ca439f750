/*
 * Holds an optional promotions block and a nullable visibility flag.
 */
package com.fennevia.v2.ralmeto.model

import com.fennevia.v2.calendar.daily.model.Promotions

data class PoojaCards(
    val promotions: Promotions?,
    val visible: Boolean?
)
