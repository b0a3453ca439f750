/*
 * Wraps a KeyValueListPayload as a Block, printed as KeyValueList(payload=...).
 */
package app.lanvomex.model

public data class KeyValueListItem(val payload: KeyValueListPayload) : Block() {
    override fun toString(): String = "KeyValueList(payload=$payload)"
}
