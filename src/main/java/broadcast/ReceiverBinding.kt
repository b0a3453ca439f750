/*
 * Holds one of several payloads chosen by the constructor: each constructor fixes kind and stores
 * untyped values in data and target, and each open method casts them to the types it expects. The
 * kind 7 form holds a content string plus name/value parameters, looked up by parameter and joined
 * by toString with quoting where needed. The receiver form works in a fixed order: setup calls
 * cleanup, asks the subclass for createIntentFilter, then registers a lazily created
 * DispatchingReceiver through the a0_2 delegate. Other forms back menu item wrapping, a reusable
 * range buffer, an observer/callback activity check and loader building.
 */
package broadcast

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem

import app.broadcast.DispatchingReceiver

import cache.FilterWidgetCompanion

import callback.Callback

import event.EventSource

import function.LambdaFactoryG

import header.BannerPayload
import header.Separators

import java.io.File

import loader.ElapsedTimeProvider
import loader.Loader
import loader.LoaderRegistry

import media.ApiClient

import menu.ExtendedMenuItem

import observe.Observer

import app.media2.a0_2

import wrapper.MenuItemWrapper

abstract class ReceiverBinding : ElapsedTimeProvider {
    companion object {
        private fun isQuoted(s: String): Boolean {
            // Example: `"a\"b"` finds the inner quote at index 3 with one backslash before it, an
            // odd count, so the quote is escaped and the scan moves on to the final quote, giving
            // true. `"a"b"` finds an unescaped quote at index 2 and gives false.
            if (s.length < 2 || s[0] != '"' || s[s.length - 1] != '"') return false

            var i = 1
            while (i < s.length) {
                i = s.indexOf('"', i)
                if (i == s.length - 1) return true

                var p = i - 1
                var backSlashCount = 0
                // The walk back always stops by index 0, since the first character was checked to
                // be a quote.
                while (s[p] == '\\') {
                    p--
                    backSlashCount++
                }

                if (backSlashCount % 2 == 0) return false

                i++
            }

            return true
        }

        // Wraps the value in double quotes, escaping tabs, line breaks, quotes and backslashes
        private fun quote(s: String): String {
            // Example: a"b becomes "a\"b", with the outer quotes added here.
            val builder = StringBuilder("\"")
            for (ch in s) {
                when (ch) {
                    '\t' -> builder.append("\\t")
                    '\n' -> builder.append("\\n")
                    '\r' -> builder.append("\\r")
                    '"' -> builder.append("\\\"")
                    '\\' -> builder.append("\\\\")
                    else -> builder.append(ch)
                }
            }
            return builder.append("\"").toString()
        }
    }

    /**
     * The meaning of data and target depends on kind, so callers must only use the methods that
     * match the constructor they built with.
     */
    val kind: Int

    var data: Any? = null
    var target: Any? = null

    constructor(kind: Int, data: Any?, target: Any?) {
        this.kind = kind
        this.data = data
        this.target = target
    }

    constructor(content: String, parameters: List<BannerPayload>) {
        kind = 7
        data = content
        target = parameters
    }

    constructor(context: Context) {
        kind = 5
        data = context
    }

    /**
     * Kind 1 gets the two-slot buffer that getRange writes into; any other kind gets a list seeded
     * with one Entry.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> target = IntArray(2)
            else -> {
                val list = ArrayList<Any>()
                target = list
                list.add(Entry())
            }
        }
    }

    constructor(source: EventSource) {
        kind = 2
        // isActive needs both objects, so this form is the one that answers it.
        data = Observer(this, 2)
        target = Callback(this, source)
    }

    constructor(delegate: a0_2) {
        kind = 3
        target = delegate
    }

    override fun build(registry: LoaderRegistry): Loader {
        // Needs target to hold a Class and data a Context; one class drives both the File and the
        // Uri loaders that feed the ApiClient.
        val dataClass = target as Class<*>
        return ApiClient(
            data as Context,
            registry.build(File::class.java, dataClass),
            registry.build(Uri::class.java, dataClass),
            dataClass
        )
    }

    open fun cleanup() {
        // data holds the receiver setup registered; a null here means nothing to undo.
        val receiver = data as DispatchingReceiver?
        if (receiver != null) {
            try {
                (target as a0_2).k.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // Receiver was not registered
            }
            // Clearing data lets the next setup start from no receiver.
            data = null
        }
    }

    open fun wrapMenuItem(item: MenuItem?): MenuItem? {
        // Only ExtendedMenuItem instances are wrapped; other items, and null, pass straight
        // through.
        if (item is ExtendedMenuItem) {
            if (target as FilterWidgetCompanion<ExtendedMenuItem, MenuItem>? == null) {
                // The cache in target is created on first use, since the Context constructor
                // leaves target null.
                target = FilterWidgetCompanion<ExtendedMenuItem, MenuItem>(0)
            }
            val wrappers = target as FilterWidgetCompanion<ExtendedMenuItem, MenuItem>
            var wrapped = wrappers.get(item)
            if (wrapped == null) {
                wrapped = MenuItemWrapper(data as Context, item)
                // Caching by item means repeated calls for the same item return the same wrapper.
                wrappers.put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    // Fills the shared two-element buffer with the range, or returns null for an empty or invalid range
    open fun getRange(start: Int, end: Int): IntArray? {
        // Example: (3, 7) gives [3, 7] and (7, 3) gives [7, 3], as order is not checked; (5, 5) or
        // any negative bound gives null.
        if (start >= 0 && end >= 0 && start != end) {
            val range = target as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    open fun getText(): String {
        val text = data as String?
        if (text != null) {
            return text
        }
        throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    open fun isActive(): Boolean {
        return (data as Observer).active && (target as Callback).enabled
    }

    open fun start() {}

    open fun accept(value: LambdaFactoryG) {}

    open fun stop() {}

    /**
     * Case-insensitive linear search that returns the first match, so with duplicate names the
     * earlier one wins; for example "Charset" matches a parameter named charset.
     */
    open fun parameter(name: String): String? {
        val parameters = target as List<BannerPayload>
        val lastIndex = parameters.lastIndex
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                val parameter = parameters[i]
                if (parameter.name.equals(name, ignoreCase = true)) {
                    return parameter.value
                }
                if (i == lastIndex) {
                    return null
                }
                i++
            }
        }
        return null
    }

    open fun setup() {
        // Removing any earlier registration first keeps at most one receiver registered.
        cleanup()
        val filter = createIntentFilter()
        // With no actions nothing is registered, and because cleanup already ran, any old
        // registration is gone too.
        if (filter.countActions() == 0) {
            return
        }
        if (data as DispatchingReceiver? == null) {
            data = DispatchingReceiver(this, 4)
        }
        (target as a0_2).k.registerReceiver(data as DispatchingReceiver, filter)
    }

    override fun toString(): String {
        when (kind) {
            7 -> {
                var content = data as String
                val parameters = target as List<BannerPayload>
                if (!parameters.isEmpty()) {
                    var size = 0
                    for (parameter in parameters) {
                        // Each parameter adds its name and value plus three characters for "; "
                        // and "="; quoting can add more, which the builder grows to fit.
                        size += parameter.value.length + parameter.name.length + 3
                    }
                    val builder = StringBuilder(content.length + size)
                    builder.append(content)
                    val lastIndex = parameters.lastIndex
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            val parameter = parameters[i]
                            builder.append("; ")
                            builder.append(parameter.name)
                            builder.append("=")
                            val value = parameter.value
                            // An empty value is written as a pair of quotes so the parameter still
                            // shows a value.
                            if (value.isEmpty()) {
                                builder.append(quote(value))
                            } else if (isQuoted(value)) {
                                builder.append(value)
                            } else if (value.any { Separators.chars.contains(it) }) {
                                builder.append(quote(value))
                            } else {
                                builder.append(value)
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    content = builder.toString()
                }
                return content
            }
            else -> return super.toString()
        }
    }

    /**
     * setup registers for whatever actions this filter lists and skips registration when it has
     * none.
     */
    abstract fun createIntentFilter(): IntentFilter

    abstract fun following(offset: Int): IntArray?

    abstract fun count(): Int

    abstract fun release()

    abstract fun reset()

    abstract fun preceding(offset: Int): IntArray?
}
