/*
 * Room entity that also maps from JSON through Gson, storing a top header, item list, subscription
 * and trial flag in one table row.
 */
package com.fennevia.v2.navagrah.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The subscribed column has no SerializedName, so Gson matches it by its property name.
 */
@Entity(tableName = NavagrahModel.NAVAGRAH_TABLE)
data class NavagrahModel (

    @PrimaryKey(autoGenerate = true)
    val primaryId : Int? = -1,

    @ColumnInfo
    val subscribed: Boolean? = false,

    @SerializedName("top_header")
    @ColumnInfo
    var top_header: TopHeader? = null,

    @SerializedName("items")
    @ColumnInfo
    var items: List<NavagrahItem>? = null,

    @SerializedName("subscription")
    @ColumnInfo
    var subscription: Subscription? = null,

    @SerializedName("free_trial_active")
    @ColumnInfo
    var free_trial_active: Boolean? = false

) {

    companion object {
        /**
         * Queries and the entity annotation share this constant, so renaming the table needs one
         * change.
         */
        const val NAVAGRAH_TABLE = "navagrah_model"
    }
}
