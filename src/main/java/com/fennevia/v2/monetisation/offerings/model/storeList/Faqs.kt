/*
 * Holds one question with its answer and an optional Int position.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

data class Faqs(
    val answer: String?,
    val position: Int?,
    val question: String?
) : Serializable
