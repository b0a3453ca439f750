/*
 * A Room row holding one offerings icon configuration, parsed from the JSON key config.
 */
package com.fennevia.v2.mandirHome.models.offeringsIcon

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = OfferingsIconModel.OFFERINGS_ICON_TABLE)
data class  OfferingsIconModel(
    @PrimaryKey(autoGenerate = false)
    var id:Int,
    @SerializedName("config")
    val offeringsIconConfig: OfferingsIconConfig
) {
    companion object {
        /**
         * Kept as a constant so the Entity annotation and other code can share one table name.
         */
        const val OFFERINGS_ICON_TABLE = "offerings_icon_table"
    }
}
