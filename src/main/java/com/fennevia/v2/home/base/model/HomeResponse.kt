/*
 * Room entity in the feed table that also serves as the Gson body of the home feed response, keyed
 * by primaryId with nullable heading and cards.
 */
package com.fennevia.v2.home.base.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = HomeResponse.TABLE_NAME)
data class HomeResponse(

    @PrimaryKey
    val primaryId: Int,
    val heading: Heading? = null,
    @SerializedName("cards")
    var cards: MutableList<HomeModel>?
) {
    companion object {
        const val TABLE_NAME = "feed"
    }
}
