/*
 * Wraps a list of gods with an id, optional info and an optional timestamp. The companion holds
 * the select_god_model table name.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GodListModel(
    @SerializedName("gods") var gods: List<SelectGodModel>,
    var id: Int,
    @SerializedName("info") var info: GodsInfo? = GodsInfo(),
    var timestamp:Long? = null,
):Serializable{
    companion object {
        const val SELECT_GOD_TABLE_NAME = "select_god_model"
    }
}
