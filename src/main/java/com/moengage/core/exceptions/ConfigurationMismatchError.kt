/*
 * Internal Error subtype made from a message, a cause or both; catch (e: Exception) won't catch
 * it.
 */
package com.moengage.core.exceptions

internal class ConfigurationMismatchError : Error {
    constructor(detailMessage: String) : super(detailMessage)
    constructor(throwable: Throwable?) : super(throwable)
    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)
}
