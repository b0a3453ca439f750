/*
 * Has the same type and URL fields as Attachment but is a separate type.
 */
package com.fennevia.v2.mandirHome.models.ownGod

import java.io.Serializable

data class Thumbnail(val type: String, val url: String):Serializable
