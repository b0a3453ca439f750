/*
 * Serializable pair of an integer primary id and a Config, plus a tutorial_model string constant.
 */
package com.fennevia.v2.mandirHome.models.uyog

import com.fennevia.v2.mandirHome.models.ownGod.Config
import java.io.Serializable

data class OwnGodConfigResponse(val primaryId: Int, val config: Config) : Serializable {
    companion object {
        const val TUTORIAL_MODEL = "tutorial_model"
    }
}
