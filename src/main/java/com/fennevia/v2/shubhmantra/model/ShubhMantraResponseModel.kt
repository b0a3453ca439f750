/*
 * Room entity and Gson model in one class: the JSON field "data" maps to songInfoModel, stored
 * with a date under the primary key.
 */
package com.fennevia.v2.shubhmantra.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fennevia.v2.musicplayer.model.SongInfoModel
import com.google.gson.annotations.SerializedName

@Entity(tableName = "shubhMantraModel")
data class ShubhMantraResponseModel (
    @PrimaryKey
    var primaryKey: Int,
    var date: String? = null,
    @SerializedName("data")
    val songInfoModel: SongInfoModel? = null,
)
