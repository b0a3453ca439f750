package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SelectGodListModel(
    @field:SerializedName("gods") var gods: List<SelectGodModel>,
    var id: Int,
) : Serializable {

    // Two models are equal when their god lists match; id is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SelectGodListModel
        return gods == other.gods
    }

    /**
     * Hashes only gods to stay consistent with equals, so models differing only by id collapse in
     * hash sets.
     */
    override fun hashCode(): Int {
        return gods.hashCode()
    }

    companion object {
        const val SELECT_GOD_SCREEN_TABLE_NAME = "select_god_screen_model"
    }
}
