/*
 * Single-method callback that gives its implementer a list of zodiacs and an integer position.
 */
package com.fennevia.v2.home.rashifalcard.interfaceClass

import com.fennevia.v2.ralmeto.model.Zodiac as Zodiacs

interface RalmetoCardIntereface {
    fun openBottomSheet(index: ArrayList<Zodiacs>, position:Int)
}
