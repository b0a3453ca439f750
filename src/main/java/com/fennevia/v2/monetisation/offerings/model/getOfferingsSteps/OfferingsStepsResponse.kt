/*
 * Carries a nullable primary id and an ordered list of Step objects, keyed by property names, plus
 * a companion string constant.
 */
package com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps

import java.io.Serializable

data class OfferingsStepsResponse(
    val primaryId: Int?,
    val steps: List<Step>?
): Serializable{
    companion object {
        const val OFFERINGS_STEPS = "offerings_steps"
    }
}
