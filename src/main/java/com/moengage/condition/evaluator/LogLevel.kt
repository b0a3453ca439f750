/*
 * Severity levels passed to Logger, from most severe to most verbose.
 */
package com.moengage.condition.evaluator

enum class LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE,
}
