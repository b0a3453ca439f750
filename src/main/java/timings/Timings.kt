/*
 * Holds a Gson-serializable breakdown of one Chucker HttpTransaction's timing. Only the wait phase
 * comes from the transaction: blocked, dns and ssl are null, the other phases are 0, and a fixed
 * comment marks the data as incomplete.
 */
package timings

import com.google.gson.annotations.SerializedName as Alias
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

class Timings(
    transaction: HttpTransaction,
) {
    @Alias("blocked")
    private val blockedMs: Long? = null

    @Alias("dns")
    private val dnsMs: Long? = null

    @Alias("ssl")
    private val sslMs: Long? = null

    @Alias("connect")
    private val connectMs: Long = 0

    @Alias("send")
    private val sendMs: Long = 0

    /**
     * A null tookMs becomes 0.
     */
    @Alias("wait")
    private val waitMs: Long = transaction.tookMs ?: 0

    @Alias("receive")
    private val receiveMs: Long = 0

    @Alias("comment")
    private val comment: String = "The information described by this object is incomplete."

    /**
     * Counts null phases as 0; for tookMs = 120 this is 0 + 0 + 0 + 0 + 0 + 120 + 0 = 120.
     */
    val total: Long get() = (blockedMs ?: 0L) + (dnsMs ?: 0L) + (sslMs ?: 0L) + connectMs + sendMs + waitMs + receiveMs

    /**
     * Compares all eight serialized fields; for constructor-built instances only waitMs varies, so
     * equality comes down to matching tookMs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Timings) return false
        return blockedMs == other.blockedMs &&
            dnsMs == other.dnsMs &&
            sslMs == other.sslMs &&
            connectMs == other.connectMs &&
            sendMs == other.sendMs &&
            waitMs == other.waitMs &&
            receiveMs == other.receiveMs &&
            comment == other.comment
    }

    /**
     * Uses the same fields as equals, with null hashing as 0 and each step multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = blockedMs?.hashCode() ?: 0
        result = 31 * result + (dnsMs?.hashCode() ?: 0)
        result = 31 * result + (sslMs?.hashCode() ?: 0)
        result = 31 * result + connectMs.hashCode()
        result = 31 * result + sendMs.hashCode()
        result = 31 * result + waitMs.hashCode()
        result = 31 * result + receiveMs.hashCode()
        result = 31 * result + comment.hashCode()
        return result
    }

    override fun toString(): String =
        "Timings(blocked=$blockedMs, dns=$dnsMs, ssl=$sslMs, connect=$connectMs, send=$sendMs, " +
            "wait=$waitMs, receive=$receiveMs, comment=$comment)"
}
