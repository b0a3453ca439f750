/*
 * Holds a single string payload returned after posting a comment.
 */
package com.fennevia.v2.socialNew.data.model

data class PostCommentResponse(val data: String)
