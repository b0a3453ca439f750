/*
 * Wraps many small, unrelated operations in one Function1 object and picks one by an integer mode
 * fixed at construction. Each call casts its single argument to the type that mode expects and
 * acts on it. Depending on the mode, it filters text-processing activities from a Context,
 * measures lengths, runs delete and select queries on a transactions table through an
 * SQLiteConnection, sets two flags on a JSON config builder, picks a locality key, or returns a
 * text style from Typography. Calls share no state beyond the mode itself, and no call has to come
 * before another.
 */
package app.textaction

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.sqlite.SQLiteConnection
import app.localities.di.Locality
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple
import dbutil.ConnectionUtils
import shared.StoryDetailsBuilder.requireColumnIndex
import ui.typography.Typography
import network.HttpMethod
import json.JsonConfigBuilder

/**
 * The mode never changes after construction, so each instance always runs the same branch. A null
 * argument, or one of the wrong type for that branch, fails at the cast before any work is done.
 */
class SwitchFunction(val mode: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Dispatch happens on every call. Modes 8 through 28, and every value not matched explicitly
     * (negative values included), end in a Typography lookup, so only modes 0 to 7 do anything
     * else.
     */
    public final override fun invoke(thiz: Any?): Any? = when (mode) {
        // Returns the activities that can handle plain-text PROCESS_TEXT intents and that this app
        // may start, kept in the order the package manager returned them.
        0 -> {
                        // The argument must be a Context. Its package manager runs the query, and
                        // its package name decides which results count as the app's own.
                        val context = thiz as Context
                        // Flags of 0 ask for no extra matching options, so the query covers
                        // whatever resolves for this action and MIME type. An empty result gives
                        // an empty list.
                        val activities = context.packageManager.queryIntentActivities(
                            Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
                        // Own activities are always offered; foreign ones must be exported and their permission granted
                        activities.filter { info: ResolveInfo ->
                            if (context.packageName == info.activityInfo.packageName) {
                                // An activity in the same package skips the export and permission
                                // checks, because the app can start its own components.
                                true
                            } else {
                                // For an activity from another package, both conditions must hold.
                                // For example, an exported activity guarded by a permission this
                                // app lacks is dropped, while an exported one with no permission
                                // is kept.
                                val activityInfo = info.activityInfo
                                val permission = activityInfo.permission
                                // The exported flag alone is not enough when the target declares a
                                // permission; checkSelfPermission must also report it as granted
                                // to this process.
                                activityInfo.exported &&
                                    (permission == null || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                            }
                        }
        }
        // Returns the number of chars, so a character outside the basic plane, stored as a
        // surrogate pair, counts as two.
        1 -> (thiz as CharSequence).length
            
        // Returns the length of the method's value property.
        2 -> (thiz as HttpMethod).value.length
        3 -> {
                        // Clears every row of the transactions table. The branch returns the count
                        // that ConnectionUtils reports for this connection after the delete has
                        // run.
                        val statement = (thiz as SQLiteConnection).prepare("DELETE FROM transactions")
                        // The try starts only after prepare has returned a statement, so the
                        // finally block only ever closes a statement that exists.
                        try {
                            // A DELETE produces no rows, so a single step runs it to completion
                            // and its boolean result is not needed.
                            statement.step()
                            // The count is read after the step and before the close, while the
                            // delete is the latest work done on this connection.
                            ConnectionUtils.getChangedRowCount(thiz)
                        } finally {
                            // The finally block releases the prepared statement even when step or
                            // the count lookup throws, so a failed delete does not leave it open
                            // on the connection.
                            statement.close()
                        }
                    
        }
        4 -> {
                        // Loads every stored transaction as a full HttpTransaction. There is no
                        // ORDER BY, so rows come back in whatever order SQLite returns them.
                        val statement = (thiz as SQLiteConnection).prepare("SELECT * FROM transactions")
                        try {
                            // Column positions are resolved by name once, before the loop. This
                            // lets SELECT * work whatever order the table declares its columns in,
                            // and each row is then read by index. Thirty lookups follow, one for
                            // each constructor argument.
                            val _columnIndexOfId = requireColumnIndex(statement, "id")
                            val _columnIndexOfRequestDate = requireColumnIndex(statement, "requestDate")
                            val _columnIndexOfResponseDate = requireColumnIndex(statement, "responseDate")
                            val _columnIndexOfTookMs = requireColumnIndex(statement, "tookMs")
                            val _columnIndexOfProtocol = requireColumnIndex(statement, "protocol")
                            val _columnIndexOfMethod = requireColumnIndex(statement, "method")
                            val _columnIndexOfUrl = requireColumnIndex(statement, "url")
                            val _columnIndexOfHost = requireColumnIndex(statement, "host")
                            val _columnIndexOfPath = requireColumnIndex(statement, "path")
                            val _columnIndexOfScheme = requireColumnIndex(statement, "scheme")
                            val _columnIndexOfResponseTlsVersion = requireColumnIndex(statement, "responseTlsVersion")
                            val _columnIndexOfResponseCipherSuite = requireColumnIndex(statement, "responseCipherSuite")
                            val _columnIndexOfRequestPayloadSize = requireColumnIndex(statement, "requestPayloadSize")
                            val _columnIndexOfRequestContentType = requireColumnIndex(statement, "requestContentType")
                            val _columnIndexOfRequestHeaders = requireColumnIndex(statement, "requestHeaders")
                            val _columnIndexOfRequestHeadersSize = requireColumnIndex(statement, "requestHeadersSize")
                            val _columnIndexOfRequestBody = requireColumnIndex(statement, "requestBody")
                            val _columnIndexOfIsRequestBodyEncoded = requireColumnIndex(statement, "isRequestBodyEncoded")
                            val _columnIndexOfResponseCode = requireColumnIndex(statement, "responseCode")
                            val _columnIndexOfResponseMessage = requireColumnIndex(statement, "responseMessage")
                            val _columnIndexOfError = requireColumnIndex(statement, "error")
                            val _columnIndexOfResponsePayloadSize = requireColumnIndex(statement, "responsePayloadSize")
                            val _columnIndexOfResponseContentType = requireColumnIndex(statement, "responseContentType")
                            val _columnIndexOfResponseHeaders = requireColumnIndex(statement, "responseHeaders")
                            val _columnIndexOfResponseHeadersSize = requireColumnIndex(statement, "responseHeadersSize")
                            val _columnIndexOfResponseBody = requireColumnIndex(statement, "responseBody")
                            val _columnIndexOfIsResponseBodyEncoded = requireColumnIndex(statement, "isResponseBodyEncoded")
                            val _columnIndexOfResponseImageData = requireColumnIndex(statement, "responseImageData")
                            val _columnIndexOfGraphQlDetected = requireColumnIndex(statement, "graphQlDetected")
                            val _columnIndexOfGraphQlOperationName = requireColumnIndex(statement, "graphQlOperationName")
                            // Rows are collected into a fresh list, so an empty table returns an
                            // empty list rather than null.
                            val _result = mutableListOf<HttpTransaction>()
                            // step returns true for each row it exposes and false once the rows
                            // are exhausted, which ends the loop.
                            while (statement.step()) {
                                val _item: HttpTransaction
                                val _tmpId: Long
                                // The id is read with no null check, because the field it fills is
                                // a non-null Long.
                                _tmpId = statement.getLong(_columnIndexOfId)
                                // Each nullable column is checked with isNull first, because
                                // SQLite reads a NULL integer as 0. Checking keeps a missing date
                                // apart from a stored date of 0.
                                val _tmpRequestDate: Long?
                                if (statement.isNull(_columnIndexOfRequestDate)) {
                                    _tmpRequestDate = null
                                } else {
                                    _tmpRequestDate = statement.getLong(_columnIndexOfRequestDate)
                                }
                                val _tmpResponseDate: Long?
                                if (statement.isNull(_columnIndexOfResponseDate)) {
                                    _tmpResponseDate = null
                                } else {
                                    _tmpResponseDate = statement.getLong(_columnIndexOfResponseDate)
                                }
                                val _tmpTookMs: Long?
                                if (statement.isNull(_columnIndexOfTookMs)) {
                                    _tmpTookMs = null
                                } else {
                                    _tmpTookMs = statement.getLong(_columnIndexOfTookMs)
                                }
                                val _tmpProtocol: String?
                                if (statement.isNull(_columnIndexOfProtocol)) {
                                    _tmpProtocol = null
                                } else {
                                    _tmpProtocol = statement.getText(_columnIndexOfProtocol)
                                }
                                val _tmpMethod: String?
                                if (statement.isNull(_columnIndexOfMethod)) {
                                    _tmpMethod = null
                                } else {
                                    _tmpMethod = statement.getText(_columnIndexOfMethod)
                                }
                                val _tmpUrl: String?
                                if (statement.isNull(_columnIndexOfUrl)) {
                                    _tmpUrl = null
                                } else {
                                    _tmpUrl = statement.getText(_columnIndexOfUrl)
                                }
                                val _tmpHost: String?
                                if (statement.isNull(_columnIndexOfHost)) {
                                    _tmpHost = null
                                } else {
                                    _tmpHost = statement.getText(_columnIndexOfHost)
                                }
                                val _tmpPath: String?
                                if (statement.isNull(_columnIndexOfPath)) {
                                    _tmpPath = null
                                } else {
                                    _tmpPath = statement.getText(_columnIndexOfPath)
                                }
                                val _tmpScheme: String?
                                if (statement.isNull(_columnIndexOfScheme)) {
                                    _tmpScheme = null
                                } else {
                                    _tmpScheme = statement.getText(_columnIndexOfScheme)
                                }
                                val _tmpResponseTlsVersion: String?
                                if (statement.isNull(_columnIndexOfResponseTlsVersion)) {
                                    _tmpResponseTlsVersion = null
                                } else {
                                    _tmpResponseTlsVersion = statement.getText(_columnIndexOfResponseTlsVersion)
                                }
                                val _tmpResponseCipherSuite: String?
                                if (statement.isNull(_columnIndexOfResponseCipherSuite)) {
                                    _tmpResponseCipherSuite = null
                                } else {
                                    _tmpResponseCipherSuite = statement.getText(_columnIndexOfResponseCipherSuite)
                                }
                                val _tmpRequestPayloadSize: Long?
                                if (statement.isNull(_columnIndexOfRequestPayloadSize)) {
                                    _tmpRequestPayloadSize = null
                                } else {
                                    _tmpRequestPayloadSize = statement.getLong(_columnIndexOfRequestPayloadSize)
                                }
                                val _tmpRequestContentType: String?
                                if (statement.isNull(_columnIndexOfRequestContentType)) {
                                    _tmpRequestContentType = null
                                } else {
                                    _tmpRequestContentType = statement.getText(_columnIndexOfRequestContentType)
                                }
                                val _tmpRequestHeaders: String?
                                if (statement.isNull(_columnIndexOfRequestHeaders)) {
                                    _tmpRequestHeaders = null
                                } else {
                                    _tmpRequestHeaders = statement.getText(_columnIndexOfRequestHeaders)
                                }
                                val _tmpRequestHeadersSize: Long?
                                if (statement.isNull(_columnIndexOfRequestHeadersSize)) {
                                    _tmpRequestHeadersSize = null
                                } else {
                                    _tmpRequestHeadersSize = statement.getLong(_columnIndexOfRequestHeadersSize)
                                }
                                val _tmpRequestBody: String?
                                if (statement.isNull(_columnIndexOfRequestBody)) {
                                    _tmpRequestBody = null
                                } else {
                                    _tmpRequestBody = statement.getText(_columnIndexOfRequestBody)
                                }
                                val _tmpIsRequestBodyEncoded: Boolean
                                val _tmp: Int
                                // Booleans are stored as integers: any nonzero value, such as 1 or
                                // 2, becomes true, and only 0 becomes false. This column has no
                                // null check, so a NULL reads as 0 and gives false.
                                _tmp = statement.getLong(_columnIndexOfIsRequestBodyEncoded).toInt()
                                _tmpIsRequestBodyEncoded = _tmp != 0
                                val _tmpResponseCode: Int?
                                if (statement.isNull(_columnIndexOfResponseCode)) {
                                    _tmpResponseCode = null
                                } else {
                                    // The response code is read as a 64-bit integer and narrowed
                                    // with toInt, which keeps the low 32 bits. A code such as 404
                                    // passes through unchanged.
                                    _tmpResponseCode = statement.getLong(_columnIndexOfResponseCode).toInt()
                                }
                                val _tmpResponseMessage: String?
                                if (statement.isNull(_columnIndexOfResponseMessage)) {
                                    _tmpResponseMessage = null
                                } else {
                                    _tmpResponseMessage = statement.getText(_columnIndexOfResponseMessage)
                                }
                                val _tmpError: String?
                                if (statement.isNull(_columnIndexOfError)) {
                                    _tmpError = null
                                } else {
                                    _tmpError = statement.getText(_columnIndexOfError)
                                }
                                val _tmpResponsePayloadSize: Long?
                                if (statement.isNull(_columnIndexOfResponsePayloadSize)) {
                                    _tmpResponsePayloadSize = null
                                } else {
                                    _tmpResponsePayloadSize = statement.getLong(_columnIndexOfResponsePayloadSize)
                                }
                                val _tmpResponseContentType: String?
                                if (statement.isNull(_columnIndexOfResponseContentType)) {
                                    _tmpResponseContentType = null
                                } else {
                                    _tmpResponseContentType = statement.getText(_columnIndexOfResponseContentType)
                                }
                                val _tmpResponseHeaders: String?
                                if (statement.isNull(_columnIndexOfResponseHeaders)) {
                                    _tmpResponseHeaders = null
                                } else {
                                    _tmpResponseHeaders = statement.getText(_columnIndexOfResponseHeaders)
                                }
                                val _tmpResponseHeadersSize: Long?
                                if (statement.isNull(_columnIndexOfResponseHeadersSize)) {
                                    _tmpResponseHeadersSize = null
                                } else {
                                    _tmpResponseHeadersSize = statement.getLong(_columnIndexOfResponseHeadersSize)
                                }
                                val _tmpResponseBody: String?
                                if (statement.isNull(_columnIndexOfResponseBody)) {
                                    _tmpResponseBody = null
                                } else {
                                    _tmpResponseBody = statement.getText(_columnIndexOfResponseBody)
                                }
                                val _tmpIsResponseBodyEncoded: Boolean
                                val _tmp_1: Int
                                // The response body flag follows the same integer-to-boolean rule
                                // as the request flag, again with no null check.
                                _tmp_1 = statement.getLong(_columnIndexOfIsResponseBodyEncoded).toInt()
                                _tmpIsResponseBodyEncoded = _tmp_1 != 0
                                val _tmpResponseImageData: ByteArray?
                                if (statement.isNull(_columnIndexOfResponseImageData)) {
                                    _tmpResponseImageData = null
                                } else {
                                    // Image data is the one blob column in the row and is read as
                                    // raw bytes with getBlob.
                                    _tmpResponseImageData = statement.getBlob(_columnIndexOfResponseImageData)
                                }
                                val _tmpGraphQlDetected: Boolean
                                val _tmp_2: Int
                                // The GraphQL detection flag uses the same rule: nonzero is true,
                                // and 0 or NULL is false.
                                _tmp_2 = statement.getLong(_columnIndexOfGraphQlDetected).toInt()
                                _tmpGraphQlDetected = _tmp_2 != 0
                                val _tmpGraphQlOperationName: String?
                                if (statement.isNull(_columnIndexOfGraphQlOperationName)) {
                                    _tmpGraphQlOperationName = null
                                } else {
                                    _tmpGraphQlOperationName = statement.getText(_columnIndexOfGraphQlOperationName)
                                }
                                // The constructor takes its thirty values by position in exactly
                                // this order. Adding or moving a column means keeping this call,
                                // the index lookups and the entity in step.
                                _item = HttpTransaction(_tmpId, _tmpRequestDate, _tmpResponseDate, _tmpTookMs, _tmpProtocol, _tmpMethod, _tmpUrl, _tmpHost, _tmpPath, _tmpScheme, _tmpResponseTlsVersion, _tmpResponseCipherSuite, _tmpRequestPayloadSize, _tmpRequestContentType, _tmpRequestHeaders, _tmpRequestHeadersSize, _tmpRequestBody, _tmpIsRequestBodyEncoded, _tmpResponseCode, _tmpResponseMessage, _tmpError, _tmpResponsePayloadSize, _tmpResponseContentType, _tmpResponseHeaders, _tmpResponseHeadersSize, _tmpResponseBody, _tmpIsResponseBodyEncoded, _tmpResponseImageData, _tmpGraphQlDetected, _tmpGraphQlOperationName)
                                _result.add(_item)
                            }
                            // The list is returned from inside the try, and the finally block
                            // still closes the statement before the caller receives the list.
                            _result
                        } finally {
                            statement.close()
                        }
                    
        }
        5 -> {
                        // Reads a narrower projection of fourteen columns, newest first by
                        // requestDate, and in SQLite a NULL requestDate sorts last under DESC.
                        // SQLite matches column names without regard to case, so graphQLDetected
                        // here names the same column as graphQlDetected in the full read.
                        val statement = (thiz as SQLiteConnection).prepare("SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error, graphQLDetected, graphQlOperationName FROM transactions ORDER BY requestDate DESC")
                        try {
                            // A fresh list means an empty table yields an empty list.
                            val _result = mutableListOf<HttpTransactionTuple>()
                            while (statement.step()) {
                                val _item: HttpTransactionTuple
                                val _tmpId: Long
                                // Columns are read by position, matching the SELECT list: id is 0,
                                // requestDate is 1, tookMs is 2, and so on up to
                                // graphQlOperationName at 13. Reordering the SELECT requires
                                // renumbering every read below.
                                _tmpId = statement.getLong(0)
                                val _tmpRequestDate: Long?
                                if (statement.isNull(1)) {
                                    _tmpRequestDate = null
                                } else {
                                    _tmpRequestDate = statement.getLong(1)
                                }
                                val _tmpTookMs: Long?
                                if (statement.isNull(2)) {
                                    _tmpTookMs = null
                                } else {
                                    _tmpTookMs = statement.getLong(2)
                                }
                                val _tmpProtocol: String?
                                if (statement.isNull(3)) {
                                    _tmpProtocol = null
                                } else {
                                    _tmpProtocol = statement.getText(3)
                                }
                                val _tmpMethod: String?
                                if (statement.isNull(4)) {
                                    _tmpMethod = null
                                } else {
                                    _tmpMethod = statement.getText(4)
                                }
                                val _tmpHost: String?
                                if (statement.isNull(5)) {
                                    _tmpHost = null
                                } else {
                                    _tmpHost = statement.getText(5)
                                }
                                val _tmpPath: String?
                                if (statement.isNull(6)) {
                                    _tmpPath = null
                                } else {
                                    _tmpPath = statement.getText(6)
                                }
                                val _tmpScheme: String?
                                if (statement.isNull(7)) {
                                    _tmpScheme = null
                                } else {
                                    _tmpScheme = statement.getText(7)
                                }
                                val _tmpResponseCode: Int?
                                if (statement.isNull(8)) {
                                    _tmpResponseCode = null
                                } else {
                                    // Position 8 is responseCode, narrowed with toInt as in the
                                    // full read; 500 stays 500.
                                    _tmpResponseCode = statement.getLong(8).toInt()
                                }
                                val _tmpRequestPayloadSize: Long?
                                if (statement.isNull(9)) {
                                    _tmpRequestPayloadSize = null
                                } else {
                                    _tmpRequestPayloadSize = statement.getLong(9)
                                }
                                val _tmpResponsePayloadSize: Long?
                                if (statement.isNull(10)) {
                                    _tmpResponsePayloadSize = null
                                } else {
                                    _tmpResponsePayloadSize = statement.getLong(10)
                                }
                                val _tmpError: String?
                                if (statement.isNull(11)) {
                                    _tmpError = null
                                } else {
                                    _tmpError = statement.getText(11)
                                }
                                val _tmpGraphQLDetected: Boolean
                                val _tmp: Int
                                // Position 12 is the detection flag. Nonzero means true, and NULL
                                // reads as 0 and gives false.
                                _tmp = statement.getLong(12).toInt()
                                _tmpGraphQLDetected = _tmp != 0
                                val _tmpGraphQlOperationName: String?
                                if (statement.isNull(13)) {
                                    _tmpGraphQlOperationName = null
                                } else {
                                    _tmpGraphQlOperationName = statement.getText(13)
                                }
                                // The tuple's constructor takes its fourteen values in the same
                                // order as the SELECT list, so its arguments line up with
                                // positions 0 through 13.
                                _item = HttpTransactionTuple(_tmpId, _tmpRequestDate, _tmpTookMs, _tmpProtocol, _tmpMethod, _tmpHost, _tmpPath, _tmpScheme, _tmpResponseCode, _tmpRequestPayloadSize, _tmpResponsePayloadSize, _tmpError, _tmpGraphQLDetected, _tmpGraphQlOperationName)
                                _result.add(_item)
                            }
                            _result
                        } finally {
                            // Closing in finally releases the statement whether the loop finishes
                            // or a read throws.
                            statement.close()
                        }
                    
        }
        // Sets two flags on the builder in place. The block's last statement is an assignment, so
        // this branch returns Unit, and its only effect is on the builder.
        6 -> {
                (thiz as JsonConfigBuilder).run {
                    ignoreUnknownKeys = true
                    isLenient = true
                }
            
        }
        // Uses localityId as the key unless it is empty or only whitespace, in which case
        // displayName is returned. For example, an id of a single space yields the display name.
        7 -> (thiz as Locality).let { it.localityId.ifBlank { it.displayName } }
        // Modes 8 to 28 each return one Typography style, and several modes share a style; for
        // example, 8 and 9 both give size14Weight4. The mapping from mode to style is therefore
        // not one to one.
        8 -> (thiz as Typography).size14Weight4
        9 -> (thiz as Typography).size14Weight4
        10 -> (thiz as Typography).size16Weight1
        11 -> (thiz as Typography).size14Weight3
        12 -> (thiz as Typography).size14Weight3
        // Mode 13 is the only mode that returns size14Weight2.
        13 -> (thiz as Typography).size14Weight2
        14 -> (thiz as Typography).size16Weight1
        15 -> (thiz as Typography).size14Weight3
        // Mode 16 is the only mode that returns size18Weight1.
        16 -> (thiz as Typography).size18Weight1
        // size10Weight2 is shared by four modes: 17, 23, 26 and 28.
        17 -> (thiz as Typography).size10Weight2
        18 -> (thiz as Typography).size12Weight3
        19 -> (thiz as Typography).size16Weight2
        20 -> (thiz as Typography).size12Weight3
        21 -> (thiz as Typography).size12Weight2
        22 -> (thiz as Typography).size20Weight1
        23 -> (thiz as Typography).size10Weight2
        24 -> (thiz as Typography).size20Weight1
        25 -> (thiz as Typography).size16Weight2
        26 -> (thiz as Typography).size10Weight2
        27 -> (thiz as Typography).size20Weight1
        // Any mode not matched above, such as 29 or -1, falls to the final branch and returns
        // size20Weight1, the same style as modes 22, 24 and 27.
        28 -> (thiz as Typography).size10Weight2
        else -> (thiz as Typography).size20Weight1
    }
}
