/*
 * Receives evaluator log output; the message is a lambda, built on demand.
 */
package com.moengage.condition.evaluator

interface Logger {
    fun log(
        logLevel: LogLevel = LogLevel.VERBOSE,
        e: Throwable? = null,
        message: () -> String,
    )
}
