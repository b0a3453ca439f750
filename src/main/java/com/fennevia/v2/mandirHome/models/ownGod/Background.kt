/*
 * Holds an id, name, attachment and thumbnail, the same four fields as Base and Frame.
 */
package com.fennevia.v2.mandirHome.models.ownGod

import java.io.Serializable

data class Background(
    val attachment: Attachment,
    val id: String,
    val name: String,
    val thumbnail: Thumbnail
):Serializable
