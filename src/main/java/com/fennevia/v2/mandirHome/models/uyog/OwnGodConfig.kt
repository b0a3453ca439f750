/*
 * Holds the tutorial steps, which Gson maps from the JSON key tutorial_steps.
 */
package com.fennevia.v2.mandirHome.models.uyog

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class OwnGodConfig(
    @SerializedName("tutorial_steps") var tutorialSteps: ArrayList<OwnGodTutorialSteps>
)
