/*
 * Wraps one LocalityData payload under a single data field.
 */
package com.fennevia.model

data class LocalityData(
    val data: LocalityD
)
