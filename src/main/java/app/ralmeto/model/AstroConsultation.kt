/*
 * Holds one ClickPayload as a data class that extends Pine.
 */
package app.ralmeto.model

import app.components.ClickPayload

data class AstroConsultation (
    val payload: ClickPayload
) : Pine()
