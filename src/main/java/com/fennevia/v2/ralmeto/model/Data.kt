/*
 * Groups sign data by the twelve zodiac signs, with one non-null list of SignData for each sign.
 */
package com.fennevia.v2.ralmeto.model

data class Data(
    val aquarius: List<SignData>,
    val aries: List<SignData>,
    val cancer: List<SignData>,
    val capricorn: List<SignData>,
    val gemini: List<SignData>,
    val leo: List<SignData>,
    val libra: List<SignData>,
    val pisces: List<SignData>,
    val sagittarius: List<SignData>,
    val scorpio: List<SignData>,
    val taurus: List<SignData>,
    val virgo: List<SignData>
)
