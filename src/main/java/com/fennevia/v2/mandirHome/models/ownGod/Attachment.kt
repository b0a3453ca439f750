/*
 * Holds a type string and a URL; Serializable, as Background, Base, Frame and TutorialStep embed
 * it.
 */
package com.fennevia.v2.mandirHome.models.ownGod

import java.io.Serializable

data class Attachment(val type: String, val url: String): Serializable
