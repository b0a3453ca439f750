/*
 * Implements one of three callbacks, picked by kind, over a receiver passed in as Any and cast per
 * branch. Kind 0 computes a vertical position from the "month_switcher" and "chips" items that
 * CalendarLazyContent adds, and returns it packed into a long. Kind 1 builds a text selection path
 * between two mapped offsets and passes it to the draw scope. Any other kind places a list of rows
 * side by side at a fixed step.
 */
package app.calendar3

import android.graphics.Path

class CalendarLayoutBlock(
    private val receiver: Any,
    private val start: Int,
    private val end: Int,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // The receiver and value casts must match the branch, so a kind that doesn't match its
            // receiver fails with a ClassCastException.
            val listState = receiver as t1.w_2
            val layoutState = listState.h()
            val switcher = layoutState.k
                .firstOrNull { (it as t1.n_2).k == "month_switcher" } as t1.n_2?
            var switcherBottom = if (switcher != null) switcher.o + switcher.p else 0
            val chips = layoutState.k
                .firstOrNull { (it as t1.n_2).k == "chips" } as t1.n_2?
            // Push the content below the sticky switcher, the chips row, or the end of the list
            if (chips != null) {
                // With chips at o=200 and end=8 this becomes max(56, 208) = 208.
                switcherBottom = maxOf(switcherBottom, chips.o + end)
            } else if (listState.e.b.h() <= start) {
                switcherBottom = layoutState.m + layoutState.p + 1
            }
            // Puts 0 in the high 32 bits and switcherBottom in the low 32 bits, so 208 packs to
            // 208L.
            e5.j_2(0L shl 32 or (switcherBottom.toLong() and 0xFFFFFFFFL))
        }
        1 -> {
            val drawScope = receiver as m3.j_2
            val textLayout = (value as r4.s_2).a
            // Both bounds pass through value.d before they are checked against the text length.
            val startOffset = value.d(start)
            val endOffset = value.d(end)
            val layoutInput = textLayout.e
            if (startOffset < 0 || startOffset > endOffset || endOffset > layoutInput.length) {
                x4.a_2.a(
                    "start(" + startOffset + ") or end(" + endOffset +
                        ") is out of range [0.." + layoutInput.length + "], or start > end!"
                )
            }
            val selectionPath = Path()
            val multipleParagraphs = textLayout.d
            multipleParagraphs.f.getSelectionPath(startOffset, endOffset, selectionPath)
            // The shift is skipped when h is 0 or the path is empty, since offsetting would change
            // nothing.
            if (multipleParagraphs.h != 0 && !selectionPath.isEmpty) {
                selectionPath.offset(
                    0.0f,
                    multipleParagraphs.h.toFloat()
                )
            }
            val selection = m3.j_2(selectionPath)
            // Stores the raw bits of value.f in the low 32 bits with a zero high half.
            selection.m(
                0L shl 32 or
                    (java.lang.Float.floatToRawIntBits(value.f).toLong() and 0xFFFFFFFFL)
            )
            m3.j_2.a(drawScope, selection)
            Unit
        }
        else -> {
            val rows = receiver as ArrayList<*>
            val placementScope = value as e4.n1_2
            // Each row goes at x = rowIndex * (start - end), y = 0; with start=48 and end=8 the
            // rows land at 0, 40 and 80.
            rows.forEachIndexed { rowIndex, row ->
                e4.n1_2.q(
                    placementScope,
                    row as e4.o1_2,
                    rowIndex * (start - end),
                    0
                )
            }
        }
    }
}
