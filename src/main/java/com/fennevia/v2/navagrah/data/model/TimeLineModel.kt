/*
 * One timeline with a title, a date and its items, kept as a Room row whose fields stay mutable
 * after creation.
 */
package com.fennevia.v2.navagrah.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Instances built without a primaryId all share the key -1.
 */
@Entity(tableName = TimeLineModel.NAVAGRAH_TIMELINE_TABLE)
data class TimeLineModel(
    @PrimaryKey
    val primaryId: Int? = -1,
    var title: String? = null,
    var date: String? = null,
    var items:List<Items>?=null
) {
    companion object {
        const val NAVAGRAH_TIMELINE_TABLE = "navagrah_timeline_model"
    }
}
