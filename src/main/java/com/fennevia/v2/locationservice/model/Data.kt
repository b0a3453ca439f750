/*
 * Holds the list of localities in a response and an untyped total_result.
 */
package com.fennevia.v2.locationservice.model

data class Data(
    val localities: List<Locality>,
    val total_result: Any
)
