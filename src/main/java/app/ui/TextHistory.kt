/*
 * Keeps a newest-first linked chain of text snapshots, collapsing edits that leave the text
 * unchanged and trimming the oldest entry once the summed text length passes 100000.
 */
package app.ui

import app.data.LinkedEntry
import app.textinput.AnnotatedText

class TextHistory {
    var head: LinkedEntry? = null

    var tail: LinkedEntry? = null

    var length: Int = 0

    var lastTimestamp: Long? = null

    var merging: Boolean = false

    fun record(c: AnnotatedText) {
        merging = false
        val a = head
        if (c == a?.value as AnnotatedText?) {
            return
        }
        val b = c.annotatedString.text


        val a2 = (head?.value as AnnotatedText?)?.annotatedString?.text
        // Equal text with an unequal value overwrites the head in place, so the chain does not
        // grow.
        if (b == a2) {
            head?.let {
                it.value = c
                return
            }
        } else {
            val a3 = head
            head = LinkedEntry(1, a3, c)
            tail = null
            length += c.annotatedString.text.length
            // Once the recorded text is too long, drop the oldest entry
            if (length > 100000) {
                // Walks to the second-to-last node and cuts its link, while a chain of a single
                // entry is left as it is.
                var node = head
                if (node?.next as LinkedEntry? != null) {
                    while (((node?.next as LinkedEntry?)?.next as LinkedEntry?) != null) {
                        node = node?.next as LinkedEntry?
                    }
                    node?.let {
                        it.next = null
                    }
                }
            }
        }
    }
}
