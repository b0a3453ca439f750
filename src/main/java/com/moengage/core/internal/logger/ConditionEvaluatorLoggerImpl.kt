package com.moengage.core.internal.logger

import com.moengage.condition.evaluator.LogLevel
import com.moengage.core.internal.model.SdkInstance

/**
 * Logger implementation for the condition evaluation library.
 */
internal class ConditionEvaluatorLoggerImpl(private val sdkInstance: SdkInstance) :
    com.moengage.condition.evaluator.Logger {
    /**
     * Logging interface method for logger.
     *
     * @param logLevel level identifying log level. for error/ info flow logs etc
     * @param throwable optional throwable if the log is representing error
     * @param message message provider for the log that should be displayed
     */
    override fun log(
        logLevel: LogLevel,
        throwable: Throwable?,
        message: () -> String
    ) {
        // maps to the SDK log levels: 1 error, 2 warn, 3 info, 4 debug, 5 verbose
        when (logLevel) {
            // Each library level maps to a fixed SDK level, 1 for error through 5 for verbose; the
            // throwable and the lazy message are forwarded unchanged.
            LogLevel.ERROR -> sdkInstance.logger.log(
                1,
                throwable,
                message = message
            )

            LogLevel.WARN -> sdkInstance.logger.log(
                2,
                throwable,
                message = message
            )

            LogLevel.INFO -> sdkInstance.logger.log(
                3,
                throwable,
                message = message
            )

            LogLevel.DEBUG -> sdkInstance.logger.log(
                4,
                throwable,
                message = message
            )

            // The when covers every LogLevel value, so a new library level would need its own
            // mapping here.
            LogLevel.VERBOSE -> sdkInstance.logger.log(
                5,
                throwable,
                message = message
            )
        }
    }
}
