/*
 * Holds loggers by key and forwards each log call to every registered one; with none registered,
 * logging does nothing.
 */
package com.moengage.condition.evaluator

object LoggerHandler {
    private var loggerInstance = mutableMapOf<String, Logger>()

    internal fun log(
        logLevel: LogLevel = LogLevel.VERBOSE,
        e: Throwable? = null,
        message: () -> String,
    ) {
        for ((_, logger) in loggerInstance) {
            logger.log(logLevel, e, message)
        }
    }

    fun removeLogger(key: String) {
        loggerInstance.remove(key)
    }

    fun setLogger(
        key: String,
        logger: Logger,
    ) {
        // An existing key keeps its first logger; call removeLogger before replacing it.
        if (loggerInstance[key] == null) {
            loggerInstance[key] = logger
        }
    }
}
