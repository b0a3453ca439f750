/*
 * Converts SkuListTheme to and from four optional nested themes, each handled by its own
 * serializer at a fixed index. The descriptor key order, the childSerializers array and the index
 * cases in both methods must stay aligned, since index 2 means timeline everywhere. Reading fills
 * locals until it sees index -1 and records each index it reads as a bit, while writing emits the
 * fields in index order.
 */
package paywall.model

internal object SkuListThemeSerializer : y90.e0_2<SkuListTheme> {

    override val descriptor: w90.g = y90.f1_2(
        "com.fennevia.features.paywall.model.SkuListTheme",
        this,
        4
    ).apply {
        k("card", true)
        k("selection_indicator", true)
        k("timeline", true)
        k("layout", true)
    }

    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(
        na0.g.B(SkuCardThemeSerializer),
        na0.g.B(SkuSelectionIndicatorThemeSerializer),
        na0.g.B(PaywallTimelineThemeSerializer),
        na0.g.B(SkuLayoutThemeSerializer)
    )

    override fun deserialize(decoder: x90.c_2): SkuListTheme {
        val desc = descriptor
        val c = decoder.b(desc)
        var card: SkuCardTheme? = null
        var indicator: SkuSelectionIndicatorTheme? = null
        var timeline: PaywallTimelineTheme? = null
        var layout: SkuLayoutTheme? = null
        // Bit i is set when index i is read, so reading only card and layout gives 0b1001, which
        // is 9.
        var bits = 0
        var running = true
        while (running) {
            when (val i = c.w(desc)) {
                -1 -> running = false
                0 -> { card = c.n(desc, 0, SkuCardThemeSerializer, card); bits = bits or 0b0001 }
                1 -> { indicator = c.n(desc, 1, SkuSelectionIndicatorThemeSerializer, indicator); bits = bits or 0b0010 }
                2 -> { timeline = c.n(desc, 2, PaywallTimelineThemeSerializer, timeline); bits = bits or 0b0100 }
                3 -> { layout = c.n(desc, 3, SkuLayoutThemeSerializer, layout); bits = bits or 0b1000 }
                else -> throw aa0.u_2(i)
            }
        }
        c.d(desc)
        // the bit mask marks which fields were read; the rest take their defaults
        return SkuListTheme(bits, card, indicator, timeline, layout)
    }

    override fun serialize(encoder: x90.d_2, value: SkuListTheme) {
        val desc = descriptor
        val c = encoder.b(desc)
        // Each nested theme is written when it is non-null or when the composite's check returns
        // true, and otherwise a null theme is left out.
        if (c.y(desc) || value.card != null)
            c.z(desc, 0, SkuCardThemeSerializer, value.card)
        if (c.y(desc) || value.selectionIndicator != null)
            c.z(desc, 1, SkuSelectionIndicatorThemeSerializer, value.selectionIndicator)
        if (c.y(desc) || value.timeline != null)
            c.z(desc, 2, PaywallTimelineThemeSerializer, value.timeline)
        if (c.y(desc) || value.layout != null)
            c.z(desc, 3, SkuLayoutThemeSerializer, value.layout)
        c.d(desc)
    }
}
