/*
 * Serializable model holding a nullable tools list alongside code, name and header strings.
 */
package com.fennevia.v2.templetools.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category(
    val code: String?,
    @SerializedName("tools")
    val tools: List<Tool>?,
    val name: String?,
    val header: String?
) : Serializable {
    /**
     * Prints only tools, leaving code, name and header out.
     */
    override fun toString(): String = "Category(tools=$tools)"
}
