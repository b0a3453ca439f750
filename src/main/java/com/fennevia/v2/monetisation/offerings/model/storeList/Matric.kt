/*
 * Holds one info and icon pair; Metrics keeps a list of these.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

data class Matric(
    val info: String?,
    val icon: String?
) : Serializable
