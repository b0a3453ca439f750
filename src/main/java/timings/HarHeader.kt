/*
 * Copies a parsed header's name and value into a HAR header entry whose comment starts as null.
 * The Alias annotations fix the JSON keys, and equals, hashCode and toString all cover the same
 * three fields.
 */
package timings

import com.google.gson.annotations.SerializedName as Alias
import httpheaders.ParsedHeader

class HarHeader(header: ParsedHeader) {
    @Alias("name")
    private val name: String = header.name

    @Alias("value")
    private val value: String = header.value

    @Alias("comment")
    private val comment: String? = null


    override fun hashCode(): Int {
        // Uses the same multiply-by-31 fold as the other HAR classes, with 0 added for any null
        // field.
        var result: Int = if (name != null) name.hashCode() else 0
        result = result * 31 + if (value != null) value.hashCode() else 0
        result = result * 31 + if (comment != null) comment.hashCode() else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val other1 = other as HarHeader?
        if (if (name != null) name != other1!!.name else other1!!.name != null) return false
        if (if (value != null) value != other1.value else other1.value != null) return false
        return !if (comment != null) comment != other1.comment else other1.comment != null
    }

    override fun toString(): String {
        return "Header(" +
                "name=" + name +
                ", value=" + value +
                ", comment=" + comment +
                ")"
    }
}
