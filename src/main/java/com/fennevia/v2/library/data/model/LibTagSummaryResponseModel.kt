/*
 * Describes one tag by id, name, description and image plus optional per-format counts; being
 * Java-serializable, it needs its nested counts serializable too.
 */
package com.fennevia.v2.library.data.model

import java.io.Serializable

@Suppress("EqualsOrHashCode")
data class LibTagSummaryResponseModel(
    val id: String,
    val name: String,
    val description: String,
    val image: String,
    var formatSummary: List<LibTagSummaryDataModel>?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibTagSummaryResponseModel) return false

        return id == other.id &&
                name == other.name &&
                description == other.description &&
                image == other.image &&
                formatSummary == other.formatSummary
    }
}
