/*
 * Maps seven optional text attributes, each keyed by a Devanagari name. When reading, Gson also
 * accepts the listed alternate keys, while writing always uses the Devanagari key.
 */
package com.fennevia.v2.hora.model

import com.google.gson.annotations.SerializedName

/**
 * A field stays null when none of its key names appear in the input.
 */
data class Properties(
    @SerializedName(alternate = ["metal", "Metal"], value = "धातु")
    val `धातु`: String?,
    @SerializedName(alternate = ["flower", "Flower"], value = "फूल")
    val `फूल`: String?,
    @SerializedName(alternate = ["food", "Food"], value = "भोजन")
    val `भोजन`: String?,
    @SerializedName(alternate = ["Rang", "rang"], value = "रंग")
    val `रंग`: String?,
    @SerializedName(alternate = ["Ratna", "ratna"], value = "रत्न")
    val `रत्न`: String?,
    @SerializedName(alternate = ["Vehicle", "vehicle"], value = "वाहन")
    val `वाहन`: String?,
    @SerializedName(alternate = ["number", "Number"], value = "संख्या")
    val `संख्या`: String?
)
