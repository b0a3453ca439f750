package com.fennevia.v2.templetools.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * equals and hashCode are both field-based, so two equal responses hash the same.
 */
data class TempleToolCategoryResponse(
    val primaryId: Int,
    @SerializedName("categories")
    val categories: List<Category>?,

    @SerializedName("info")
    val info: ToolCategoryInfo?,
) : Serializable {

    // Hash derived from the fields, consistent with equals.
    override fun hashCode(): Int = java.util.Objects.hash(primaryId, categories, info)

    /**
     * Prints only categories; primaryId and info are left out.
     */
    override fun toString(): String = "TempleToolCategoryResponse(categories=$categories)"

    companion object {
        /**
         * Table name kept alongside the model it stores.
         */
        const val TABLE_NAME = "temple_tools"
    }
}
