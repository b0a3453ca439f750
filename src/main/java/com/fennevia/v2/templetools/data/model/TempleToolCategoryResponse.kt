package com.fennevia.v2.templetools.data.model

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

/**
 * equals is still field-based, so two equal responses can hash differently.
 */
data class TempleToolCategoryResponse(
    val primaryId: Int,
    @JsonField("categories")
    val categories: List<Category>?,

    @JsonField("info")
    val info: ToolCategoryInfo?,
) : Serializable {

    // Identity-based hash, not derived from the fields.
    override fun hashCode(): Int = super.hashCode()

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
