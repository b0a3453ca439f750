/*
 * Wraps a SectionHeaderPayload as a PayloadBase item; equality follows the payload.
 */
package app.payload2

import puja.payload.SectionHeaderPayload

data class SectionHeader(
    val payload: SectionHeaderPayload
) : PayloadBase()
