/*
 * Pairs a required integer id with an optional message; JSON keys equal the property names.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

data class MannatPostCallResponse (
    val primaryId: Int,
    val msg: String? = null
): Serializable {
    companion object {
        const val MANNAT_POST_LIST_MODEL = "mannat_post_call_model"
    }
}
