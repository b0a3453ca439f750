/*
 * Holds a tag name and its count; it is Java-serializable, and two instances are equal exactly
 * when both name and count match.
 */
package com.fennevia.v2.library.data.model

import java.io.Serializable

@Suppress("EqualsOrHashCode")
data class LibTagSummaryDataModel(
    val name: String,
    val count: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibTagSummaryDataModel) return false

        return name == other.name &&
                count == other.count
    }
}
