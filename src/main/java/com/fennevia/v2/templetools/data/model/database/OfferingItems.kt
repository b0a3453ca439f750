/*
 * Describes one offering_items row per caller-supplied godId; the Tool lists, Tool fields and Date
 * are stored as TEXT or INTEGER columns through type converters.
 */
package com.fennevia.v2.templetools.data.model.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fennevia.v2.templetools.data.model.Tool
import java.sql.Date
import com.google.gson.annotations.SerializedName

@Entity(tableName = "offering_items")
data class OfferingItems(
    @PrimaryKey(autoGenerate = false)
    val godId: String,
    @SerializedName("created_at")
    var createdAt: Date,
    var tools: ArrayList<Tool>? = null,
    var flowerRetention: ArrayList<Tool>? = null,
    var diyaTool: Tool? = null,
    var thali: Tool? = null,
    var dailyPrayerCompleted: Boolean = false,
    var bottomsheetClicks: Int = 0,
){
    companion object{
        const val OFFERING_ITEMS = "offering_items"
    }
}
