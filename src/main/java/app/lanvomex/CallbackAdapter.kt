/*
 * Adapts one wrapped single-argument callback to many call sites, with the constructor's kind
 * choosing the branch in invoke. Each branch casts the incoming argument to the type its site
 * supplies, reshapes it, and then either forwards it to the callback or wraps the callback in
 * another object. An argument of the wrong type throws ClassCastException. Any kind not listed,
 * such as 23, falls through to forwarding a CtaItem's metaData.
 */
package app.lanvomex

import androidx.compose.runtime.DisposableEffectScope
import app.components.CtaComponent
import app.components.CtaUtils
import app.components2.CtaItem
import app.compose3.CardTokenizer
import app.compose3.FlowSource
import hashing.HashCombiner
import app.mandir.DisposableCallback
import search.SearchTag
import ui.typography.Typography

class CallbackAdapter(
    private val kind: Int,
    private val callback: Function1<Any?, Any?>
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when(kind){
            0 ->{ callback.invoke(p1 as Int); return Unit }
            1 -> {
                val cta = p1 as CtaComponent?
                val deeplink = cta?.payload?.deeplink ?: ""
                // A CTA passes through as is only when it is typed "deeplink" and has a non-blank
                // deeplink. Otherwise a link is built from the sign and tab, and with no usable
                // sign the callback is never called.
                if (cta?.type == "deeplink" && deeplink.isNotBlank()) {
                    callback.invoke(deeplink)
                } else {
                    // Fall back to a ralmeto detail link built from the navigation sign and tab
                    val sign = cta?.navigation?.sign ?: cta?.navigation?.params?.get("sign") as String?
                    if (sign != null && sign.isNotBlank()) {
                        // The tab comes from navigation.tab, then the "tab" param, then "today".
                        // For sign "leo" with neither set, the link ends in sign=leo&tab=today.
                        val tab = cta?.navigation?.tab ?: (cta?.navigation?.params?.get("tab") as String? ?: "today")
                        callback.invoke("panchangam://app/ralmeto/detail?sign=$sign&tab=$tab")
                    }
                }
                return Unit
            }
            2 -> {
                val snapshot = callback.invoke(p1 as d3.k_2) as d3.g
                // The read-modify-write of d3.m_2.d runs while holding the lock on d3.m_2.c, so
                // concurrent invocations cannot lose each other's updates.
                synchronized(d3.m_2.c) {
                    d3.m_2.d = d3.m_2.d.g(snapshot.g())
                }
                return snapshot
            }
            3 -> { p1 as DisposableEffectScope; return DisposableCallback(0, callback) }
            4 -> { p1 as DisposableEffectScope; return DisposableCallback(1, callback) }
            5, 6, 7, 8 ->{ callback.invoke((p1 as SearchTag).searchText); return Unit }
            9 ->{ return callback.invoke(p1 as Long) }
            10 -> {
                // Masking keeps the low 32 bits before toInt, so 0x100000005 becomes 5 and
                // 0xFFFFFFFF becomes -1.
                callback.invoke(((p1 as e5.l_2).a and 0xffffffffL).toInt()); return Unit
            }
            11 -> {
                val cta = p1 as CtaComponent
                // A CTA with a resolvable action is tagged with section "date_sheet"; otherwise it
                // is passed on unchanged.
                callback.invoke(if (CtaUtils.resolveAction(cta) != null) CtaUtils.withSection(cta, "date_sheet") else cta); return Unit }
            12 -> {
                return CardTokenizer(p1 as FlowSource, callback)
            }
            // Kind 13 never calls the callback and always throws.
            13 -> { throw HashCombiner.unexpected(p1) }
            14 -> { callback.invoke(p1 as Boolean); return Unit }
            15 -> {
                callback.invoke(p1 as Boolean); return Unit }
            16 -> {
                val typography = p1 as Typography
                val style = callback.invoke(typography) as r4.t0_2
                return r4.t0_2.b(style, 0L, gb0.k_2.D(8), null, null, 0L, 0L, gb0.k_2.D(12), null, null, 16646141)
            }
            17 -> {
                val typography = p1 as Typography
                val style = callback.invoke(typography) as r4.t0_2
                return r4.t0_2.b(style, 0L, gb0.k_2.D(34), null, null, 0L, 0L, gb0.k_2.D(34), null, null, 16646141)
            }
            // toLong truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
            18,19 -> { callback.invoke((p1 as Float).toLong()); return Unit }
            20 -> { callback.invoke(p1 as CtaItem?); return Unit }
            21 -> {
                val buffer = p1 as r90.a_2
                // Forwards one byte at a time until G() reports true, then returns true.
                while (!buffer.G()) {
                    callback.invoke(buffer.readByte())
                }
                return true
            }
            22 -> { callback.invoke(p1 as CtaItem?); return Unit }
        }
        callback.invoke((p1 as CtaItem?)?.metaData); return Unit
    }
}
