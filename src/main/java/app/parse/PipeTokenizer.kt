/*
 * Splits a block of pipe-separated lines into segments and records them in a production holder.
 * Construction records a HEAD segment covering the first line, followed by that line's own TEXT
 * and SEPARATOR pieces. Each later scan either records one more line's pieces plus a TAIL segment
 * covering them, or rejects the line. splitSegments is the splitter they share, and stepCount
 * makes the first scan act differently from the rest.
 */
package app.parse

import blocks.BaseTokenizer
import blocks.StepResult
import blocks.TokenizerState
import elements.MediaState
import shared.StoryDetailsBuilder
import java.util.ArrayList
import lookahead.Position
import lookahead.ProductionSource
import matching.MatchUtils
import matching.Matcher2
import nodes.Segment
import production.ProductionHolder
import tokens.NodeKind
import tokens.SegmentKind

class PipeTokenizer(
    pos: Position,
    constraints: Matcher2,
    private val productionHolder: ProductionHolder,
    private val maxSegments: Int
) : BaseTokenizer(constraints, ProductionSource(productionHolder)) {
    /**
     * Counts calls to scan. Only the value 1 takes the first-step branch, so this counter must not
     * be reset or incremented anywhere else.
     */
    private var stepCount = 0

    init {
        productionHolder.addProduction(
            listOf(
                Segment(
                    IntRange(pos.offset, pos.lineEndOffset()),
                    NodeKind.HEAD
                )
            )
        )
        productionHolder.addProduction(splitSegments(pos))
    }

    override val nodeType: MediaState
        get() = NodeKind.BODY

    override val state: TokenizerState
        get() = TokenizerState.DONE

    override val isBlocking: Boolean
        get() = false

    override fun endOf(pos: Position): Int {
        return pos.lineEndOffset()
    }

    override fun isStart(pos: Position): Boolean {
        // An offset of -1 within the line is treated as the start of the line, and splitSegments
        // uses the same test.
        return pos.offsetInLine == -1
    }

    override fun scan(pos: Position, currentConstraints: Matcher2): StepResult {
        when (++stepCount) {
            1 -> {
                // On the first step the rest of the line becomes a single separator segment.
                productionHolder.addProduction(
                    listOf(
                        Segment(
                            IntRange(
                                pos.offset + 1,
                                pos.lineEndOffset()
                            ),
                            SegmentKind.SEPARATOR
                        )
                    )
                )
                return StepResult.ACCEPT
            }

            else -> {}
        }
        if (!pos.currentLine.contains('|')) {
            // A line without any pipe does not continue the block.
            return StepResult.REJECT
        }

        val chunks = splitSegments(pos)
        // An empty result leaves nothing to cover, and the first() and last() calls below would
        // throw on an empty list.
        if (chunks.isEmpty()) {
            return StepResult.REJECT
        }

        // TAIL runs from the start of the first piece to the end of the last one. For example,
        // pieces at 10..12 and 13..15 give a TAIL of 10..15.
        val start = chunks.first().range.first
        val end = chunks.last().range.last
        productionHolder.addProduction(
            chunks + listOf(
                Segment(
                    IntRange(start, end),
                    NodeKind.TAIL
                )
            )
        )
        return StepResult.ACCEPT
    }

    fun splitSegments(pos: Position): ArrayList<Segment> {
        val out = ArrayList<Segment>()
        var i = pos.offset
        val max = pos.currentLine
        if (pos.offsetInLine == -1) {
            // At the start of a line, skip past the constraints prefix.
            i += MatchUtils.prefixLength(constraints, max) + 1
        }
        // The split runs on the line with the constraints prefix removed, while i already points
        // past that prefix when scanning from the line start.
        val segments = StoryDetailsBuilder.splitUnescapedPipes(MatchUtils.stripPrefix(constraints, max))
        var segmentsCount = 0
        for ((index, segment) in segments.withIndex()) {
            // Blank segments are only emitted when they are not the first or the last one.
            if (!segment.isBlank() || (1 <= index && index <= segments.lastIndex - 1)) {
                // Each range is built as i..i+length. For pieces "ab" and "cd" starting at i = 10,
                // this gives TEXT 10..12, SEPARATOR 12..13, then TEXT 13..15.
                out += Segment(
                    IntRange(i, i + segment.length),
                    SegmentKind.TEXT
                )
                segmentsCount++
            }
            i += segment.length
            if (index < segments.lastIndex) {
                out += Segment(
                    IntRange(i, i + 1),
                    SegmentKind.SEPARATOR
                )
            }
            // Moves past the pipe character itself, so i points at the first character of the next
            // piece.
            i++
            if (segmentsCount >= maxSegments) {
                // Once the segment budget is used up, the rest of the line becomes a single
                // separator segment.
                if (i < pos.lineEndOffset()) {
                    out += Segment(
                        IntRange(i, pos.lineEndOffset()),
                        SegmentKind.SEPARATOR
                    )
                }
                break
            }
        }
        return out
    }
}
