package com.fennevia.v2.mandirHome.models.uyog

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as b_2

/**
 * Field is filled from the "tutorial_steps" key and is never null here.
 */
data class OwnGodConfig(
    @b_2("tutorial_steps") var tutorialSteps: ArrayList<OwnGodTutorialSteps>
)
