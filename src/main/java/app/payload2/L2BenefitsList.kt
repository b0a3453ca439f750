/*
 * Wraps an L2BenefitsListPayload as a PayloadBase item; equality follows the payload.
 */
package app.payload2

import puja.payload.L2BenefitsListPayload

data class L2BenefitsList(
    val payload: L2BenefitsListPayload
) : PayloadBase()
