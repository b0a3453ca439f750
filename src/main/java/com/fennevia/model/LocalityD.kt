/*
 * Wraps a single non-null Locality taken from the location service model.
 */
package com.fennevia.model

import com.fennevia.v2.locationservice.model.Locality

data class LocalityD(
    val
    locality: Locality,
)
