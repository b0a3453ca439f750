/*
 * Serializable wrapper for an untyped data list plus a visibility flag.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class Metrics(
    val `data`: List<Any>,
    val visible: Boolean
):Serializable
