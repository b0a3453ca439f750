/*
 * Has the same four fields as Background and Frame; data class equality compares all four.
 */
package com.fennevia.v2.mandirHome.models.ownGod

import java.io.Serializable

data class Base(
    val attachment: Attachment,
    val id: String,
    val name: String,
    val thumbnail: Thumbnail
):Serializable
