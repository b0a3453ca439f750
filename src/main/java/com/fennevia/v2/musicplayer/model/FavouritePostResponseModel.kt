package com.fennevia.v2.musicplayer.model

import json.JsonField

/**
 * Data defaults to a non-null Data, giving a usable toastMessage chain when the key is absent.
 */
data class FavouritePostResponseModel(
    @field:JsonField("data")
    var data: Data? = Data()
)
