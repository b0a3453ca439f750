/*
 * A hit node plus its path, built leaf first as each ancestor is prepended.
 */
package app.ui4

import app.webview.ViewNode

class NodeMatch(
    val node: ViewNode,
    index: Int,
    val exact: Boolean
) {
    val path = ArrayList<String>()

    /**
     * Width times height: right and bottom act as extents here, since NodeSearcher adds them to
     * left and top.
     */
    val area: Int = node.bottom * node.right

    init {
        prependSegment(node.nodeId, index, node.className)
    }

    fun prependSegment(id: Int, index: Int, type: String) {
        if (id != -1) {
            path.add(0, "/$type#$id[$index]")
            return
        }

        path.add(0, "/$type[$index]")
    }
}
