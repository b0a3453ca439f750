/*
 * One live-story post as Gson parses it. Gson maps icon_text and view_time to camelCase fields.
 * Attachment, cta, share and reaction counts may be absent, but desc, header, icon, iconText, id,
 * pinned and the times are not declared nullable.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories.model

import com.fennevia.model.Cta
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Post(
    val tutorial: Boolean? = false,
    val attachment: Attachment? = null,
    val cta: Cta? = null,
    val desc: String, // This is a Live Mandir Post
    val header: String, // Live Stories
    val icon: Icon,
    @SerializedName( "icon_text" )
    val iconText: String, // Live Stories
    val id: String,
    val pinned: Boolean, // true
    val start_time: Long,
    val share: Share? = null,
    @SerializedName( "view_time" )
    val viewTime: Long,
    val reaction_counts: List<Reaction>? = null,
    val compressed: Boolean? = false
): Serializable
