/*
 * One social category with identifiers, names, description and integer rank.
 */
package com.fennevia.v2.socialNew.data.model

data class SocialCategoryItemModel constructor(
  val id :String,
  val code :String,
  val local_name :String,
  val description :String,
  val name :String,
  val rank :Int)
