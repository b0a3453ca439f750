/*
 * Serializable tutorial step: an optional attachment with a nullable title and subtitle.
 */
package com.fennevia.v2.mandirHome.models.uyog

import java.io.Serializable

data class OwnGodTutorialSteps(
    var attachment: OwnGodAttachment? = null,
    var title: String? = null,
    var subtitle: String? = null
) : Serializable
