/*
 * Pairs a message id with its nullable message entity.
 */
package com.fennevia.v2.socialNew.data.model

import com.google.gson.annotations.SerializedName

data class SocialCommentRelationResponse constructor(
  var messageId :String,
  @SerializedName("message")
  var message : SocialMessagesChildEntity?)
{
  /**
   * Lists both properties; the message renders through its own toString.
   */
  override fun toString(): String {
    return "SocialCommentRelationResponse(messageId=$messageId, message=$message)"
  }
}
