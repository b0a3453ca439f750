/*
 * Holds one occupation entry with an id and two labels that default to empty but may be null.
 */
package com.fennevia.rewards.model

import java.io.Serializable

data class OccupationDetail(
    var id: String,
    var occupation: String? = "",
    var occupationHindi: String? = ""
) : Serializable {

}
