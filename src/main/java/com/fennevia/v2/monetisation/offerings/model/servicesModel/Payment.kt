/*
 * Serializable payment wrapper whose single Media field may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class Payment(
    val media: Media?
):Serializable
