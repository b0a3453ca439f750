/*
 * Wraps promotions with a visibility flag, and either value may be null.
 */
package com.fennevia.v2.ralmeto.model

import com.fennevia.v2.calendar.daily.model.Promotions

data class TeltazaCards(
    val promotions: Promotions?,
    val visible: Boolean?
)
