/*
 * Provides coroutine and text helpers that share no state: a wrapper that runs cleanup once a
 * producer's channel closes, a producer builder that starts its coroutine right away, and
 * lenientFormat, which fills %s placeholders without failing on an argument's toString.
 */
package app.text.split

import kotlinx.coroutines.channels.ProducerCoroutine
import app.coroutine2.ContextUtils
import app.coroutine2.CoroutineStart
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Suspends until this producer's channel is closed and then runs [block], also when the wait fails.
 * Must be called from the producer's own context.
 */
public suspend inline fun ProducerScope<*>.awaitClose2(crossinline block: () -> Unit) {
    try {
        awaitClose()
    } finally {
        block()
    }
}

/**
 * Builds a string by putting each argument's string form into the next %s, in order. A null
 * template becomes the text "null". For example, ("a %s b", 1, 2) gives "a 1 b [2]".
 */
fun lenientFormat(
    template: String?, vararg args: Any?
): String {
    var template = template
    template = template?.toString() ?: "null"

    // replace each argument by its string form, in place
    @Suppress("UNCHECKED_CAST")
    val args = args as Array<Any?>
    for (argIndex in args.indices) {
        val arg = args[argIndex]
        // A toString that throws is logged and replaced by a marker naming the object's class, its
        // identity hash and the exception class, so one bad argument does not stop the format.
        args[argIndex] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    // Stops when the arguments run out or no %s is left. Surplus placeholders stay as literal
    // text, so ("%s and %s", "x") gives "x and %s".
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        // Moves past the two characters of the placeholder just filled.
        templateStart = placeholderStart + 2
    }
    // Copies whatever text follows the last filled placeholder.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}


/**
 * Starts the producer at once in this scope combined with context. Its channel is requested with
 * rendezvous capacity and suspending overflow, and the returned coroutine is active from the start
 * and flushes on completion.
 */
public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend ProducerScope<E>.() -> Unit
): ProducerCoroutine<E> {
    val channel = ChannelUtils.createChannel(Channel.RENDEZVOUS, onBufferOverflow = BufferOverflow.SUSPEND)
    val newContext = ContextUtils.newCoroutineContext(this, context)
    val lazyScheduler = ProducerCoroutine<E>(newContext, channel, active = true, flushOnComplete = true)
    // The coroutine itself is passed as the receiver, so block runs with it as its ProducerScope.
    lazyScheduler.start(CoroutineStart.DEFAULT, lazyScheduler, block)
    return lazyScheduler
}
