/*
 * Holds two independently nullable paksha strings as one immutable value.
 */
package com.fennevia.model

data class MoonPaksha (
    val paksha: String?,
    val paksha2: String?
)
