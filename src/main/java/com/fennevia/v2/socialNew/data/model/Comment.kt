/*
 * Comment entry in which every field, including the creation time, is a nullable string.
 */
package com.fennevia.v2.socialNew.data.model

data class Comment(
    val user_name:String?,
    val text:String?,
    val profile_picture:String?,
    val created_on:String?,
)
