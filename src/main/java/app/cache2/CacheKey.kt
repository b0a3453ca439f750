/*
 * Combines a string key and an extras map into one lookup key that is compared by value: equals
 * and hashCode both use the key and the extras.
 */
package app.cache2

import shared.StoryDetailsBuilder

internal class CacheKey(private val key: String, extras: Map<*, *>) {
    private val extras: Map<*, *> =
        StoryDetailsBuilder.toImmutableMap(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return (other is CacheKey
                && key == other.key
                && extras == other.extras)
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // This is the usual multiply-by-31 mix, so two keys with an equal key and equal extras
        // always get the same hash.
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }
}
