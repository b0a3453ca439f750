/*
 * Wraps a ParagraphBlockPayload as the Paragraph variant of Block.
 */
package app.lanvomex.model

public data class Paragraph(
	val payload: ParagraphBlockPayload,
) : Block()
