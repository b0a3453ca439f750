/*
 * Keeps an immutable map from composition locals to value holders as a trie node plus a size.
 * Lookups go to the w2.b_2 base class. put returns a new map only when the trie changes. Both
 * builder entry points produce a DorreTroController that starts from this map.
 */
package app.composition

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import kotlin.collections.builders.MapBuilder

class PersistentCompositionLocalMap(node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>, size: Int) :
    w2.b_2<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size),
    r2.q1_2 {

    /**
     * These overrides only narrow the types and forward to the base class.
     */
    override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: ValueHolder<Any?>): ValueHolder<Any?> {
        return super.getOrDefault(key, defaultValue)
    }

    override fun containsValue(value: ValueHolder<Any?>): Boolean {
        return super.containsValue(value)
    }

    override fun containsKey(key: CompositionLocal<Any?>): Boolean {
        return super.containsKey(key)
    }

    override fun get(key: CompositionLocal<Any?>): ValueHolder<Any?>? {
        return super.get(key)
    }

    /**
     * builder and g_3 both return a DorreTroController seeded with this map.
     */
    override fun builder(): MapBuilder {
        val builder = DorreTroController(this)
        // map is set to this again after the constructor has received it.
        builder.map =
            this
        return builder
    }

    override fun g_3(): w2.c_2 {
        val builder = DorreTroController(this)
        builder.map =
            this
        return builder
    }

    fun put(
        key: CompositionLocal<Any?>,
        value: ValueHolder<Any?>
    ): PersistentCompositionLocalMap {
        val keyHash = key.hashCode()
        // The key's hashCode chooses the trie path. A null result means nothing changed, and then
        // the same instance is returned.
        val result = d.u(keyHash, key, value, 0)
            ?: return this
        // The new size is e plus the result's sizeDelta, and the new root is taken from its
        // uiClickableSettings field.
        return PersistentCompositionLocalMap(
            node = result.uiClickableSettings as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
            size = e + result.sizeDelta
        )
    }

    companion object {
        /**
         * A shared empty instance built on TrieNode.e with size 0.
         */
        @JvmField
        val EMPTY: PersistentCompositionLocalMap = PersistentCompositionLocalMap(
            node = TrieNode.e as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
            size = 0
        )
    }
}
