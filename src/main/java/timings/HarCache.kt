/*
 * Models the HAR cache object: an optional after-request entry, an optional before-request entry
 * and a comment. The Alias annotations set each field's JSON name. equals and hashCode treat a
 * null field as matching only another null.
 */
package timings

import com.google.gson.annotations.SerializedName as Alias
import cacheentry.HarCacheEntry

class HarCache {
    @Alias("afterRequest")
    private val afterRequest: HarCacheEntry? = null

    @Alias("beforeRequest")
    private val beforeRequest: HarCacheEntry? = null

    @Alias("comment")
    private val comment: String? = null


    override fun hashCode(): Int {
        // Each field is folded in as result * 31 plus its hash, with a null field adding 0, so an
        // object with all three fields null hashes to 0.
        var result: Int = if (afterRequest != null) afterRequest.hashCode() else 0
        result = result * 31 + if (beforeRequest != null) beforeRequest.hashCode() else 0
        result = result * 31 + if (comment != null) comment.hashCode() else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val other1 = other as HarCache?
        if (if (afterRequest != null) afterRequest != other1!!.afterRequest else other1!!.afterRequest != null) return false
        if (if (beforeRequest != null) beforeRequest != other1.beforeRequest else other1.beforeRequest != null) return false
        // The negated check returns true only when both comments are null or when they are equal.
        return !if (comment != null) comment != other1.comment else other1.comment != null
    }

    override fun toString(): String {
        return "Cache(" +
                "afterRequest=" + afterRequest +
                ", beforeRequest=" + beforeRequest +
                ", comment=" + comment +
                ")"
    }
}
