/*
 * Hit-tests a view tree against a touch point and returns the chosen node with its path. Helpers
 * pick a label from a subtree and scale an offset against a length.
 */
package app.ui4

import app.metrics.events.TouchEvent
import app.sort.IndexedComparator
import app.tasks4.ErrorSource
import app.webview.ViewNode
import kotlin.math.floor

class NodeSearcher(
    val errorCallback: (Exception, ErrorSource) -> Unit
) {

    companion object {
        fun findMatchingNode(node: ViewNode, e: TouchEvent, i: Int): NodeMatch {

            // Counts siblings per className and nodeId, so each child's path index is its
            // occurrence number among siblings with the same key, counted from the last child.
            val idxMap = mutableMapOf<Pair<String?, Int>, Int>()

            val matches = mutableListOf<NodeMatch>()
            val focusable = node.focusable

            for (child in node.children.asReversed()) {
                val key = Pair(child.className, child.nodeId)
                val cidx = idxMap.getOrPut(key) { 0 }
                var match: NodeMatch?

                if (child.nodeId != 0 && e.x >= child.left && e.x <= (child.left + child.right) && e.y >= child.top && e.y <= (child.top + child.bottom)) {
                    match = findMatchingNode(child, e, cidx)
                    match.prependSegment(node.nodeId, i, node.className)
                    matches.add(match)
                }
                idxMap[key] = cidx + 1

            }

            val exactMatch = matches.filter { it.exact }.minWithOrNull(IndexedComparator(15))
            if (exactMatch != null) return exactMatch
            // Without an exact match every match is non-exact, so this list is non-empty; a
            // focusable node returns itself instead.
            if (!focusable && matches.isNotEmpty()) return matches.filter { !it.exact }.minWithOrNull(IndexedComparator(16))!!

            return NodeMatch(node, i, focusable)

        }

        fun findMinimumLabel(node: ViewNode): String? {
            var minLabel = node.text

            for (child in node.children) {
                val childLabel = findMinimumLabel(child)

                if (IndexedComparator(17).compare(minLabel, childLabel) < 0) minLabel = childLabel

            }

            return minLabel
        }

        fun scaleToRange(searcher: NodeSearcher, a: Float, b: Float, length: Float): Float {
            // Example: a 150, b 100 and length 200 give 0.25 × 32767 = 8191.75, floored to 8191;
            // negative results clamp to 0.
            return maxOf(floor(((a - b)/length) * 32767).toFloat(), 0f)
        }
    }
}
