package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class FeedModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("card_url")
    val cardUrl: String,
    @SerializedName("segmentId")
    val segmentId: String,
    @SerializedName("orientation")
    val orientation: String,
    @SerializedName("cards")
    val cards: List<CardModel>,
    @SerializedName("type")
    val cardType: String,
) : Serializable {
    constructor(suvichaarData: String, suvichaarCardsList: List<CardModel>) : this(
        suvichaarData,
        "",
        "%%",
        "t",
        suvichaarCardsList,
        ""
    )

    constructor(dateAndGreet: String) : this(
        dateAndGreet,
        "",
        "\$\$",
        "a",
        mutableListOf(),
        ""
    )
}
