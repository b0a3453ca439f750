/*
 * Builds a HAR response entry from an HttpTransaction. The init block fills in the status, status
 * text, protocol, headers, content and sizes, using 0, empty strings or empty lists where the
 * transaction has no value. Each field carries an Alias annotation naming its JSON key, and
 * equals, hashCode and toString cover every field in the same order.
 */
package timings

import app.content2.Content
import com.google.gson.annotations.SerializedName as Alias
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import httpheaders.ParsedHeader

class HarResponse(transaction: HttpTransaction) {
    @Alias("status")
    private val status: Int

    @Alias("statusText")
    private val statusText: String

    @Alias("httpVersion")
    private val httpVersion: String

    @Alias("cookies")
    private val cookies: List<Any>

    @Alias("headers")
    private val headers: List<HarHeader>

    @Alias("content")
    private val content: Content?

    @Alias("redirectURL")
    private val redirectUrl: String

    @Alias("headersSize")
    private val headersSize: Long

    @Alias("bodySize")
    private val bodySize: Long

    @Alias("totalSize")
    private val totalSize: Long

    @Alias("comment")
    private val comment: String? = null

    init {
        status = transaction.responseCode ?: 0
        statusText =
            transaction.responseMessage ?: ""
        httpVersion =
            transaction.protocol ?: ""
        // Response headers go through the same HarHeader conversion as request headers, and the
        // result is an empty list when no headers were parsed.
        headers =
            transaction.getParsedResponseHeaders()
                ?.map { parsedHeader: ParsedHeader -> HarHeader(parsedHeader) } ?: listOf()
        cookies = listOf()


        // The content depends on whether a payload size exists. If it does, a Content is built
        // from the size, type and body; if not, the shared Content.DEFAULT is used. A missing
        // content type becomes the generic binary MIME type application/octet-stream.
        content = if (transaction.responsePayloadSize != null) {
            Content(
                transaction.responsePayloadSize,
                transaction.responseContentType ?: "application/octet-stream",
                transaction.responseBody
            )
        } else {
            Content.DEFAULT
        }
        // The redirect URL is always written as an empty string.
        redirectUrl = ""
        headersSize = transaction.responseHeadersSize ?: 0
        // The body and total sizes come from helper methods on the transaction rather than from
        // raw fields, unlike headersSize, which falls back to 0.
        bodySize = transaction.getHarResponseBodySize()
        totalSize = transaction.getResponseTotalSize()
    }

    override fun hashCode(): Int {
        var result: Int
        // The status Int seeds the hash directly, and each later field is folded in as result * 31
        // plus its hash.
        result = status
        result = result * 31 + if (statusText != null) statusText.hashCode() else 0
        result = result * 31 + if (httpVersion != null) httpVersion.hashCode() else 0
        result = result * 31 + if (cookies != null) cookies.hashCode() else 0
        result = result * 31 + if (headers != null) headers.hashCode() else 0
        result = result * 31 + if (content != null) content.hashCode() else 0
        result = result * 31 + if (redirectUrl != null) redirectUrl.hashCode() else 0
        // Each Long is folded the same way as in HarRequest, by xoring its high half onto its low
        // half.
        result = result * 31 + (headersSize xor (headersSize ushr 32)).toInt()
        result = result * 31 + (bodySize xor (bodySize ushr 32)).toInt()
        result = result * 31 + (totalSize xor (totalSize ushr 32)).toInt()
        result = result * 31 + if (comment != null) comment.hashCode() else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val other1 = other as HarResponse?
        if (status != other1!!.status) return false
        if (if (statusText != null) statusText != other1.statusText else other1.statusText != null) return false
        if (if (httpVersion != null) httpVersion != other1.httpVersion else other1.httpVersion != null) return false
        if (if (cookies != null) cookies != other1.cookies else other1.cookies != null) return false
        if (if (headers != null) headers != other1.headers else other1.headers != null) return false
        if (if (content != null) content != other1.content else other1.content != null) return false
        if (if (redirectUrl != null) redirectUrl != other1.redirectUrl else other1.redirectUrl != null) return false
        if (headersSize != other1.headersSize) return false
        if (bodySize != other1.bodySize) return false
        if (totalSize != other1.totalSize) return false
        return !if (comment != null) comment != other1.comment else other1.comment != null
    }

    override fun toString(): String {
        return "Response(" +
                "status=" + status +
                ", statusText=" + statusText +
                ", httpVersion=" + httpVersion +
                ", cookies=" + cookies +
                ", headers=" + headers +
                ", content=" + content +
                ", redirectUrl=" + redirectUrl +
                ", headersSize=" + headersSize +
                ", bodySize=" + bodySize +
                ", totalSize=" + totalSize +
                ", comment=" + comment +
                ")"
    }
}
