/*
 * Recognizes heading lines that open with one to six '#' characters after at most three spaces.
 * matchHeaderMarker returns the range of the marker run, or null when there is no match. a reports
 * only whether a match exists. b takes the same marker range and finds where the heading ends by
 * dropping trailing whitespace and an unescaped closing '#' run, then builds a single ac0.a_2 from
 * them.
 */
package markdown.heading

class AtxHeaderProvider : zb0.j_2 {
    override fun a(pos: xb0.c_2, constraints: yb0.e_2): Boolean {
        return matchHeaderMarker(pos) != null
    }

    override fun b(
        pos: xb0.c_2,
        productionHolder: ga0.v_2,
        stateInfo: xb0.e_2
    ): List<ac0.a_2> {
        return matchHeaderMarker(pos)?.let {
            val tokenRefs = stateInfo.a
            val startTextPos = it.first
            val line = pos.b()
            val endPosOffset = pos.c
            var endTextPos = line.length - 1
            // 跳过尾随空格
            while (endTextPos > startTextPos && line[endTextPos].isWhitespace()) endTextPos--
            // 跳过尾随 markers. 没有转义标记。
            while (endTextPos > startTextPos && line[endTextPos] == '#' && line[endTextPos - 1] != '\\') endTextPos--
            val endPos = if (endTextPos + 1 < line.length && line[endTextPos].isWhitespace() && line[endTextPos + 1] == '#') {
                endTextPos++
                endPosOffset + endTextPos
            } else {
                // With no separate closing run, as in "# foo", the heading ends at the end of the
                // line.
                endPosOffset + line.length
            }
            val startOffset = pos.d()
            return listOf(ac0.a_2(tokenRefs, productionHolder, it, endPos, startOffset))
        } ?: emptyList()
    }

    companion object {
        @JvmStatic
        fun matchHeaderMarker(pos: xb0.c_2): IntRange? {
            // A position whose b is -1 never matches.
            if (pos.b == -1) return null
            val line = pos.b()
            var startTextPos = 0
            // skip up to 3 spaces
            for (x in 0..2) {
                // A fourth leading space stays unconsumed, so the '#' check below fails and the
                // line is rejected.
                if (startTextPos < line.length && line[startTextPos] == ' ') startTextPos++
            }
            if (startTextPos >= line.length || line[startTextPos] != '#') {
                return null
            }
            var endTextPos = startTextPos
            // skip up to 6 # and must be followed by a space, a tab or end of input
            for (x in 0..5) {
                if (endTextPos < line.length && line[endTextPos] == '#') endTextPos++
            }
            // "### x" yields 0..2, while "###x" or seven '#' in a row yield null, because the
            // character after the counted run is not a space or tab.
            return if (endTextPos >= line.length || (setOf(' ', '\t').contains(line[endTextPos]))) {
                IntRange(startTextPos, endTextPos - 1)
            } else {
                null
            }
        }
    }
}
