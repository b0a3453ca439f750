/*
 * Wraps one nullable step string and is Serializable, so OfferingsStepsResponse can serialize its
 * list.
 */
package com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps

import java.io.Serializable

data class Step(
    val step: String?
): Serializable
