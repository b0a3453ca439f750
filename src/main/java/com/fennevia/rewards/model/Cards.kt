/*
 * Immutable card data; every field is nullable and must be passed.
 */
package com.fennevia.rewards.model

data class Cards(
    val feature : String?,
    val title:String?,
    val subtitle:String?,
    val imageUrl:String?,
    val isVisible:Boolean?,
    val isNew:Boolean?
)
