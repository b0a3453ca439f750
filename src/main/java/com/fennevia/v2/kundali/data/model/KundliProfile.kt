/*
 * Mutable profile for a slot. Empty-string defaults and a null location let it be filled field by
 * field.
 */
package com.fennevia.v2.kundali.data.model

import com.fennevia.kundali.model.Location
import java.io.Serializable

data class KundliProfile(
    var dob: String = "",
    var gender: String = "",
    var location: Location? = null,
    var name: String = "",
    var slot_id: String = "",
    var time_of_birth: String = ""
) : Serializable
