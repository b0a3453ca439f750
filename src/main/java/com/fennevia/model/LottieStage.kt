/*
 * Pairs an optional stage name with an optional URL; MiddleStates lists these.
 */
package com.fennevia.model

import java.io.Serializable

data class LottieStage(
    var stage: String? = null,
    var url: String? = null
) : Serializable
