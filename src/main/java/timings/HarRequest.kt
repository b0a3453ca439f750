/*
 * Builds a HAR request entry from an HttpTransaction. The init block copies the method, URL,
 * protocol, headers and sizes, using empty strings, empty lists or 0 where the transaction has no
 * value. It also splits the URL's query into name/value pairs. Post data is attached only when a
 * request payload size is present. Each field carries an Alias annotation that sets its JSON name,
 * and equals, hashCode and toString cover every field.
 */
package timings

import com.google.gson.annotations.SerializedName as Alias
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import httpheaders.ParsedHeader
import io.ktor.http.URLBuilder as HttpUrlBuilder
import requestdata.HarPostData
import requestdata.HarQuery

class HarRequest(transaction: HttpTransaction) {
    @Alias("method")
    private val method: String

    @Alias("url")
    private val url: String

    @Alias("httpVersion")
    private val httpVersion: String

    @Alias("cookies")
    private val cookies: List<Any>

    @Alias("headers")
    private val headers: List<HarHeader>

    @Alias("queryString")
    private val queryString: List<HarQuery>

    @Alias("postData")
    private val postData: HarPostData?

    @Alias("headersSize")
    private val headersSize: Long

    @Alias("bodySize")
    private val bodySize: Long

    @Alias("totalSize")
    private val totalSize: Long

    @Alias("comment")
    private val comment: String? = null

    init {
        method = transaction.method ?: ""
        url =
            transaction.url ?: ""
        httpVersion =
            transaction.protocol ?: ""
        // Each parsed request header becomes a HarHeader, and a null header list produces an empty
        // list rather than null.
        headers = transaction.getParsedRequestHeaders()
            ?.map { parsedHeader: ParsedHeader -> HarHeader(parsedHeader) } ?: listOf()
        cookies = listOf()


        // QUERY STRING (list of name : value)
        val requestUrl = transaction.url
        queryString = if (requestUrl != null) {
            // The parsed query comes back as one flat list that alternates names and values, which
            // is why the pair count below is half its size.
            val queryNamesAndValues = HttpUrlBuilder().parse(null, requestUrl)
                .build()
                .queryNamesAndValues
            // This is integer halving: a flat list of 4 entries gives 2 pairs, and a null list
            // gives 0, so the map below runs no iterations.
            val querySize = if (queryNamesAndValues != null) queryNamesAndValues.size / 2 else 0
            (0 until querySize).map { index ->
                val namesAndValues = queryNamesAndValues ?: throw IndexOutOfBoundsException()
                // Names are asserted to be non-null, while a null value becomes an empty string.
                HarQuery(
                    namesAndValues[index * 2]!!,
                    namesAndValues[index * 2 + 1] ?: ""
                )
            }
        } else listOf()
        // Post data depends only on whether a payload size exists, not on its value, so a size of
        // 0 still produces a HarPostData.
        postData = if (transaction.requestPayloadSize != null) HarPostData(transaction) else null
        headersSize = transaction.requestHeadersSize ?: 0
        bodySize = transaction.requestPayloadSize ?: 0
        totalSize = transaction.requestTotalSize
    }

    override fun hashCode(): Int {
        var result: Int
        result = if (method != null) method.hashCode() else 0
        result = result * 31 + if (url != null) url.hashCode() else 0
        result = result * 31 + if (httpVersion != null) httpVersion.hashCode() else 0
        result = result * 31 + if (cookies != null) cookies.hashCode() else 0
        result = result * 31 + if (headers != null) headers.hashCode() else 0
        result = result * 31 + if (queryString != null) queryString.hashCode() else 0
        result = result * 31 + if (postData != null) postData.hashCode() else 0
        // Each Long is folded into an Int by xoring its high half onto its low half. For example,
        // 0x100000002 becomes 1 xor 2 = 3.
        result = result * 31 + (headersSize xor (headersSize ushr 32)).toInt()
        result = result * 31 + (bodySize xor (bodySize ushr 32)).toInt()
        result = result * 31 + (totalSize xor (totalSize ushr 32)).toInt()
        result = result * 31 + if (comment != null) comment.hashCode() else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass is never equal to a
        // HarRequest.
        if (other == null || javaClass != other.javaClass) return false
        val other1 = other as HarRequest?
        if (if (method != null) method != other1!!.method else other1!!.method != null) return false
        if (if (url != null) url != other1.url else other1.url != null) return false
        if (if (httpVersion != null) httpVersion != other1.httpVersion else other1.httpVersion != null) return false
        if (if (cookies != null) cookies != other1.cookies else other1.cookies != null) return false
        if (if (headers != null) headers != other1.headers else other1.headers != null) return false
        if (if (queryString != null) queryString != other1.queryString else other1.queryString != null) return false
        if (if (postData != null) postData != other1.postData else other1.postData != null) return false
        if (headersSize != other1.headersSize) return false
        if (bodySize != other1.bodySize) return false
        if (totalSize != other1.totalSize) return false
        return !if (comment != null) comment != other1.comment else other1.comment != null
    }

    override fun toString(): String {
        return "Request(" +
                "method=" + method +
                ", url=" + url +
                ", httpVersion=" + httpVersion +
                ", cookies=" + cookies +
                ", headers=" + headers +
                ", queryString=" + queryString +
                ", postData=" + postData +
                ", headersSize=" + headersSize +
                ", bodySize=" + bodySize +
                ", totalSize=" + totalSize +
                ", comment=" + comment +
                ")"
    }
}
