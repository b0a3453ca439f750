/*
 * Immutable dispatch-status value of one flag plus three non-null strings, with no logic.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class PrasadDispatchStatus(
    val description: String,
    val header: String,
    val is_prasad_dispatched: Boolean,
    val section_icon_url: String
): Serializable
