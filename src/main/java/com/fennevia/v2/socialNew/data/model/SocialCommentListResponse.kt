/*
 * Holds one page of comments for a message; the list may be null.
 */
package com.fennevia.v2.socialNew.data.model

import com.google.gson.annotations.SerializedName

data class SocialCommentListResponse constructor(

  var messageId :String,
  var page: Int,
  @SerializedName("comments")
  var comments: List<SocialCommentItemModel>?) {

  /**
   * Compile-time constant table name.
   */
  companion object {
    /** Name of the database table.  */
    const val TABLE_NAME = "socialComments"
  }
}
