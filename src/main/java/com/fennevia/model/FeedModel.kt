package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

data class FeedModel(
    @JsonField("title")
    val title: String,
    @JsonField("card_url")
    val cardUrl: String,
    @JsonField("segmentId")
    val segmentId: String,
    @JsonField("orientation")
    val orientation: String,
    @JsonField("cards")
    val cards: List<CardModel>,
    @JsonField("type")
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
