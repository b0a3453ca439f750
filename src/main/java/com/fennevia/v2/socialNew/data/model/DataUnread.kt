/*
 * Unread counts: a total, a social flag, and per-key counts in a nullable map.
 */
package com.fennevia.v2.socialNew.data.model

import androidx.room.PrimaryKey

data class DataUnread(
    @PrimaryKey
    val primaryId:Int,
    val total_count: Int?,
    val social: Boolean?,
    val unread_messages_count: Map<String,Int>?,
){
    companion object{
        const val COUNT_MODEL_NAME = "count_model"
    }
}
