/*
 * Entries of Config.frames have the same shape as Background and Base but are a distinct type.
 */
package com.fennevia.v2.mandirHome.models.ownGod

import java.io.Serializable

data class Frame(
    val attachment: Attachment,
    val id: String,
    val name: String,
    val thumbnail: Thumbnail
):Serializable
