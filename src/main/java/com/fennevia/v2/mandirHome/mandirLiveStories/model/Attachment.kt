/*
 * A serializable pair of type and URL for a post's attachment.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories.model

import java.io.Serializable

data class Attachment(
    val type: String, // image
    val url: String
): Serializable
