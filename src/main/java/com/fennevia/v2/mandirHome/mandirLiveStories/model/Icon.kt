/*
 * A serializable pair of type and URL for the icon a post shows.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories.model

import java.io.Serializable

data class Icon(
    val type: String, // image
    val url: String,
): Serializable
