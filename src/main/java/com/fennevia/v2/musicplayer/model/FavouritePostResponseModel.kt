/*
 * Root of the favourite post response; reach the toast through data.toastMessage.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class FavouritePostResponseModel(
    @field:SerializedName("data")
    var data: Data? = Data()
)
