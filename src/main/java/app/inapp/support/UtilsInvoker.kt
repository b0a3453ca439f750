/*
 * Zero-argument factory selected by index: each invoke runs the chosen branch anew, so constructor
 * branches return a new object per call. Indexes 17, 26 and 27 give Unit, 23 to 25 give true,
 * false and null, and any index outside 0 to 28 builds the same serializer as 28. Branch 16 builds
 * a log sink through createLogSink.
 */
package app.inapp.support

import app.components.AstroConsultationHighlightSerializer
import app.components.SparkleDefaults
import app.compose4.NullableType
import app.music.util.ReflectLogger
import com.moengage.inapp.internal.A
import com.moengage.inapp.internal.B
import com.moengage.inapp.internal.G
import com.moengage.inapp.internal.I
import com.moengage.inapp.internal.J
import com.moengage.inapp.internal.K
import com.moengage.inapp.internal.N
import com.moengage.inapp.internal.P
import com.moengage.inapp.internal.a
import com.moengage.inapp.internal.d
import com.moengage.inapp.internal.f
import com.moengage.inapp.internal.g
import com.moengage.inapp.internal.s
import com.moengage.inapp.internal.w
import com.moengage.inapp.internal.x
import com.moengage.inapp.internal.z
import logdefaults.LogConfig2
import logfactory.LoggerHolder
import logsink.LogSink
import serialization.ConfigHolder
import serialization.EmptyMarker
import kotlinx.serialization.internal.GeneratedSerializer

class UtilsInvoker(val index: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> G()
        1 -> N()
        2 -> A()
        3 -> f()
        4 -> a()
        5 -> P()
        6 -> K()
        7 -> I()
        8 -> g()
        9 -> d()
        10 -> s()
        11 -> J()
        12 -> x()
        13 -> z()
        14 -> B()
        15 -> w()
        16 -> createLogSink()
        17 -> Unit
        // Serializer holders are built fresh on each call with the arguments shown; 20 and 21
        // produce equal setups, as do 19, 22 and 28.
        18 -> ConfigHolder(AstroConsultationHighlightSerializer, 0)
        19 -> GeneratedSerializer(EmptyMarker, EmptyMarker, 1)
        20 -> ConfigHolder(EmptyMarker, 0)
        21 -> ConfigHolder(EmptyMarker, 0)
        22 -> GeneratedSerializer(EmptyMarker, EmptyMarker, 1)
        23 -> {
            // The defaults holder is read but not used; the constant is the result.
            val defaultLocal: NullableType = SparkleDefaults.defaultValue
            true
        }
        24 -> {
            val defaultLocal: NullableType = SparkleDefaults.defaultValue
            false
        }
        25 -> {
            val defaultLocal: NullableType = SparkleDefaults.defaultValue
            null
        }
        26 -> Unit
        27 -> Unit
        28 -> GeneratedSerializer(EmptyMarker, EmptyMarker, 1)
        else -> GeneratedSerializer(EmptyMarker, EmptyMarker, 1)
    }

    // Uses the reflective android.util.Log logger only when that class exists and the SLF4J factory check matches.
    private fun createLogSink(): LogSink {
        // The fallback config is used on both paths that skip reflection and is also passed into
        // the reflective logger.
        val fallback = LogConfig2(7)
        val logClass: Class<*> = try {
            // Looking the class up by name lets this run where android.util.Log is absent, such as
            // on a plain JVM, returning the fallback sink instead of failing.
            Class.forName("android.util.Log")
        } catch (e: ClassNotFoundException) {
            return LogSink(fallback)
        }
        // The logger factory is checked on every call, so the choice follows the provider's
        // current factory.
        return if (LoggerHolder.provider().loggerFactory() !is org.slf4j.helpers.f_2) {
            LogSink(fallback)
        } else {
            LogSink(ReflectLogger(logClass, fallback))
        }
    }
}
