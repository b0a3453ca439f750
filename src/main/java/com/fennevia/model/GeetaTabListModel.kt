/*
 * Response with a Long code, a message and a GeetaTabModel list.
 */
package com.fennevia.model

data class GeetaTabListModel(
    val code: Long,
    val msg: String,
    val tabs: List<GeetaTabModel>
)
