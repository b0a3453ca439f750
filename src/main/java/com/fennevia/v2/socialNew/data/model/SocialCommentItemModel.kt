/*
 * One comment: id, text, author id, name, picture and commented_on.
 */
package com.fennevia.v2.socialNew.data.model

data class SocialCommentItemModel constructor(
  val id :String,
  val text :String,
val user_id :String,
val commented_on :String,
val user_name :String,
val profile_picture :String)
