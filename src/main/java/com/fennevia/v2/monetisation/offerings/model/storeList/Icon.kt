/*
 * Pairs a url with a nullable visible flag; either may be absent.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

data class Icon(
    val url: String?,
    val visible: Boolean?
) : Serializable
