/*
 * Pairs one attachment with a title and subtitle; Config keeps these in its tutorial_steps list.
 */
package com.fennevia.v2.mandirHome.models.ownGod

import java.io.Serializable

data class TutorialStep(
    val attachment: Attachment,
    val subtitle: String,
    val title: String
):Serializable
