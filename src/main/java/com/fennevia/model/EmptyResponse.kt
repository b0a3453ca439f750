/*
 * Serializable type with no fields whose instances all compare equal and share one hash code.
 */
package com.fennevia.model

import java.io.Serializable

class EmptyResponse : Serializable {
    override fun equals(other: Any?): Boolean {
        // Checks the exact class, so instances of a subclass never count as equal.
        return if (this === other) true else other?.javaClass == EmptyResponse::class.java
    }

    override fun hashCode(): Int = EmptyResponse::class.java.hashCode()
}
