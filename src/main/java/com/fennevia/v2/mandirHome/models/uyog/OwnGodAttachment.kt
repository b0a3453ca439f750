/*
 * Serializable holder for an attachment's type and url, both null by default.
 */
package com.fennevia.v2.mandirHome.models.uyog

import java.io.Serializable

data class OwnGodAttachment(
    var type: String? = null,
    var url: String? = null
) : Serializable
