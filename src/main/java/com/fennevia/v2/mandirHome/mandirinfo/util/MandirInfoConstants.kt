/*
 * Groups three kinds of temple information as an enum nested in a holder class.
 */
package com.fennevia.v2.mandirHome.mandirinfo.util

class MandirInfoConstants {
    enum class InfoTypes {
        SIGNIFICANCE,
        HISTORY,
        ARCHITECTURE
    }
}
