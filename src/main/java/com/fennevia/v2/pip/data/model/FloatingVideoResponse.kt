/*
 * Room entity, with @ColumnInfo names on each field, storing the floating video settings: an id,
 * nested media and three visibility flags.
 */
package com.fennevia.v2.pip.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name comes from the companion constant, so the entity and DAO queries stay in step.
 */
@Entity(tableName = FloatingVideoResponse.FLOATING_VIDEO_TABLE_NAME)
data class FloatingVideoResponse(

        @PrimaryKey
        @ColumnInfo(name = "id")
        val id: Int? = -1,
        @ColumnInfo(name = "media")
        val media: Media? = null,
        @ColumnInfo(name = "visible")
        val visible: Boolean? = true,
        @ColumnInfo(name = "is_visible_slp_page")
        val is_visible_slp_page: Boolean? = true,
        @ColumnInfo(name = "is_visible_plp_page")
        val is_visible_plp_page: Boolean? = true,
) {
        /**
         * Lists all five fields in the data class format.
         */
        override fun toString(): String {
                return "FloatingVideoResponse(id=$id, media=$media, visible=$visible, is_visible_slp_page=$is_visible_slp_page, is_visible_plp_page=$is_visible_plp_page)"
        }

        companion object {

                /**
                 * Also used in the DAO's query strings.
                 */
                const val FLOATING_VIDEO_TABLE_NAME = "floating_video"
        }
}
