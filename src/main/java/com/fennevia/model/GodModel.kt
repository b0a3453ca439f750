/*
 * Wraps one SelectGodModel with an id and holds a table-name constant. Since equality ignores id,
 * two entries with different ids but equal gods are treated as the same.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GodModel(
    @SerializedName("god") var god: SelectGodModel,
    var id: Int
) : Serializable {

    // only god takes part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GodModel
        return god == other.god
    }

    /**
     * Hashing only god matches equals, so equal objects always share a hash.
     */
    override fun hashCode(): Int = god.hashCode()

    companion object {
        const val SELECT_SINGLE_GOD_TABLE_NAME = "select_single_god_model"
    }
}
