package com.fennevia.v2.mandirHome.models.ownGod

import java.io.Serializable

/**
 * Serializable, like every model it holds, Info included.
 */
data class Config(
    val backgrounds: List<Background>,
    val bases: List<Base>,
    val frames: List<Frame>,
    val info: Info,
    val tutorial_steps: List<TutorialStep>
):Serializable
