/*
 * Response with a Long code, a message and a GeetaCardModel list.
 */
package com.fennevia.model

data class GeetaTabDetailModel(
    val code: Long,
    val msg: String,
    val cards: List<GeetaCardModel>
)
