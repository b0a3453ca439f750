/*
 * A node in a captured view tree that records bounds, scroll, text and state flags, and turns
 * itself and its children into a GroupPayload. The parent is set at construction, and addChild
 * appends children. toProto uses the parent to emit only the values that differ from it, while a
 * node without a parent emits every value. toProto recurses through the children after the node's
 * own fields and then clears parent, so a second call encodes the node as a root.
 */
package app.webview

import app.options2.Describable
import app.proto.GroupPayload

class ViewNode(
    val nodeId: Int,
    val type: String,
    val timestamp: Long,
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val scrollX: Int,
    val scrollY: Int,
    val textSize: Int,
    val inputType: Int,
    val clickable: Boolean,
    val focusable: Boolean,
    val visible: Boolean,
    val enabled: Boolean,
    val layer: Int?,
    text: String,
    contentDescription: String,
    var selected: Boolean,
    @Transient val resourceId: String?,
    @Transient var parent: ViewNode?
) : Describable {
    /**
     * Filled by addChild in call order, which becomes the child order in the payload.
     */
    val children = ArrayList<ViewNode>()

    /**
     * Starts empty and, unlike text, is not truncated.
     */
    var hint: String = ""

    // Truncated to 128 characters
    var text: String = ""
        set(value) {
            field = value.take(128)
        }

    // Truncated to 128 characters
    @Transient
    var contentDescription: String = ""
        set(value) {
            field = value.take(128)
        }

    /**
     * The constructor values are assigned through the setters so the 128-character cap also
     * applies at construction.
     */
    init {
        this.text = text
        this.contentDescription = contentDescription
    }

    fun addChild(view: ViewNode) {
        children.add(view)
    }

    fun toProto(): GroupPayload {
        val builder = GroupPayload.newBuilder().setTimestamp(timestamp.toDouble())

        // Only include fields that changed from parent (delta encoding)
        fun <T> pickChanged(parentValue: T?, value: T): T? {
            // Returns null, meaning the field stays unset, only when a parent exists and the
            // values match. For example, left 10 under a parent with left 10 is skipped, while a
            // root always sets it.
            return if (parent != null && parentValue == value) null else value
        }

        pickChanged(parent?.nodeId, nodeId)?.let { builder.setNodeId(it) }
        pickChanged(parent?.type, type)?.let { builder.setType(it) }
        pickChanged(parent?.left, left)?.let { builder.setLeft(it) }
        pickChanged(parent?.top, top)?.let { builder.setTop(it) }
        pickChanged(parent?.right, right)?.let { builder.setRight(it) }
        pickChanged(parent?.bottom, bottom)?.let { builder.setBottom(it) }
        pickChanged(parent?.scrollX, scrollX)?.let { builder.setScrollX(it) }
        pickChanged(parent?.scrollY, scrollY)?.let { builder.setScrollY(it) }
        pickChanged(parent?.textSize, textSize)?.let { builder.setTextSize(it) }
        pickChanged(parent?.inputType, inputType)?.let { builder.setInputType(it) }
        pickChanged(parent?.clickable, clickable)?.let { builder.setClickable(it) }
        pickChanged(parent?.focusable, focusable)?.let { builder.setFocusable(it) }
        pickChanged(parent?.visible, visible)?.let { builder.setVisible(it) }
        pickChanged(parent?.enabled, enabled)?.let { builder.setEnabled(it) }
        pickChanged(parent?.selected, selected)?.let { builder.setSelected(it) }

        // layer is handled apart from pickChanged because a null result there could not tell a
        // null layer from an unchanged one. A root or a changed layer of null leaves the field
        // cleared.
        if (parent == null || parent?.layer != layer) {
            // Use clearLayer + layer for unset values
            builder.clearLayer()
            if (layer != null) builder.setLayer(layer)
        }

        pickChanged(parent?.hint, hint)?.let { builder.setHint(it) }
        // The comparison uses the raw text, so only values that differ from the parent are
        // sanitized. For example, say "hi" becomes say \"hi\", and "a\nb" becomes "a b".
        pickChanged(parent?.text, text)?.let { rawText ->
            // Sanitize text fields: replace newlines, escape quotes and backslashes
            val sanitized = rawText
                .replace("\\", "\\\\")  // Escape backslashes first
                .replace("\"", "\\\"")  // Escape quotes
                .replace("\r\n", " ")   // Replace CRLF with space
                .replace("\n", " ")     // Replace LF with space
            builder.setText(sanitized)
        }

        // Add children
        builder.addAllChildren(children.map { it.toProto() })

        // Clear parent reference
        parent = null

        // Build and return
        return builder.build()
    }
}
