/*
 * Wraps a nullable list of Matric entries with a non-null visible flag.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

data class Metrics(
    val data: List<Matric>?,
    val visible: Boolean
) : Serializable
