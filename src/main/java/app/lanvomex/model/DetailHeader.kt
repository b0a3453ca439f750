/*
 * Wraps a required DetailHeaderPayload as a Block2 subtype.
 */
package app.lanvomex.model

data class DetailHeader(
    public val payload: DetailHeaderPayload,
) : Block2()
