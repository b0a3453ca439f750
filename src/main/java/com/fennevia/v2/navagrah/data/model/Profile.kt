/*
 * Stores a profile whose birth date and time are split into separate integer fields.
 */
package com.fennevia.v2.navagrah.data.model

import com.fennevia.kundali.model.Location
import java.io.Serializable

/**
 * Most fields default to null, but name and gender_text start empty, gender_code at 0 and
 * exactTimeNotKnown at false.
 */
data class Profile (
    var id: String? = null,
    var location: Location? = null,
    var occupation: Occupation? = null,
    var name: String? = "",
    var gender_code: Int? = 0,
    var gender_text: String? = "",
    var date: Int? = null,
    var month: Int? = null,
    var year: Int? = null,
    var hour: Int? = null,
    var minute: Int? = null,
    var exactTimeNotKnown: Boolean? = false
): Serializable
