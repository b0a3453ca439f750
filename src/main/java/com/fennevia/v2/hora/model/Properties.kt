package com.fennevia.v2.hora.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field takes the Hindi key or either listed alternate spelling, so casing differences in
 * keys still map; every field is nullable because any may be missing.
 */
data class Properties(
    @b_2(alternate = ["metal", "Metal"], value = "धातु")
    val `धातु`: String?,
    @b_2(alternate = ["flower", "Flower"], value = "फूल")
    val `फूल`: String?,
    @b_2(alternate = ["food", "Food"], value = "भोजन")
    val `भोजन`: String?,
    @b_2(alternate = ["Rang", "rang"], value = "रंग")
    val `रंग`: String?,
    @b_2(alternate = ["Ratna", "ratna"], value = "रत्न")
    val `रत्न`: String?,
    @b_2(alternate = ["Vehicle", "vehicle"], value = "वाहन")
    val `वाहन`: String?,
    @b_2(alternate = ["number", "Number"], value = "संख्या")
    val `संख्या`: String?
)
