/*
 * Top-level type that Gson parses a location response into, wrapping Data.
 */
package com.fennevia.v2.locationservice.model

import java.io.Serializable

data class LocationResponse(
    val data: Data
) : Serializable
