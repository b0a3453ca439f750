/*
 * Pairs a non-null active flag with a non-null time string.
 */
package com.fennevia.model

data class Kaal(
    val isActive: Boolean,val time: String
)
