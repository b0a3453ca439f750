/*
 * Converts TrustMarkerGridWidget to and from twelve keyed elements, from widget_id to inset, and
 * the descriptor, childSerializers and both methods all share their index order. Two entries,
 * event_params at index 1 and items at index 9, take their serializers from the companion's
 * lazySerializers list and are cast each time they are used. Reading collects every element into a
 * local and records its index as a bit before building the widget. Writing skips an element when
 * it equals the value checked for it (null, true, 100, 0, false or an empty list), unless the
 * composite's check returns true.
 */
package paywall.model

internal object TrustMarkerGridV0Serializer : y90.e0_2<TrustMarkerGridWidget> {
    override val descriptor: w90.g =
        y90.f1_2("trust_marker_grid_v0", this, 12).apply {
    k("widget_id", true)
    k("event_params", true)
    k("visible", true)
    k("width_percent", true)
    k("has_gutter", true)
    k("top_margin", true)
    k("height", true)
    k("has_bg", true)
    k("bg_color", true)
    k("items", true)
    k("divider", true)
    k("inset", true)
}

    override fun childSerializers(): Array<u90.b_2<*>>{
        // Only slots 1 and 9 of lazySerializers are read, and every other entry is named directly
        // here.
        val elementSerializers = TrustMarkerGridWidget.Companion.lazySerializers
        // Entries follow descriptor order, and slots 2, 3, 4, 5, 7 and 9 are used without the
        // na0.g.B wrapper that the other slots go through.
        return arrayOf(
    na0.g.B(y90.s1_2),
    na0.g.B(elementSerializers[1].value as u90.b_2<*>),
    y90.g,
    y90.m0_2,
    y90.g,
    y90.m0_2,
    na0.g.B(y90.m0_2),
    y90.g,
    na0.g.B(ColorComponentV0Serializer),
    elementSerializers[9].value,
    na0.g.B(TrustMarkerGridDividerV0Serializer),
    na0.g.B(InsetsComponentV0Serializer),
)
}

    override fun deserialize(decoder: x90.c_2): TrustMarkerGridWidget {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)
        val elementSerializers = TrustMarkerGridWidget.Companion.lazySerializers
        var running = true
        var widgetId: String? = null
    var eventParams: Map<*, *>? = null
    var visible = false
    var widthPercent = 0
    var hasGutter = false
    var topMargin = 0
    var height: Int? = null
    var hasBg = false
    var bgColor: ColorComponentV0? = null
    var items: List<TrustMarkerGridItemV0?>? = null
    var divider: TrustMarkerGridDivider? = null
    var inset: InsetsComponentV0? = null

    // Bit i mirrors index i, so reading only widget_id and items sets bits 0 and 9, which gives 1
    // + 512 = 513.
    var bitMask = 0

    while (running) {
        when (val index = composite.w(descriptor)) {
            -1 -> {
                running = false
            }
            0 -> {
                widgetId = composite.n(descriptor, 0, y90.s1_2, widgetId)

                bitMask = bitMask or (1 shl 0)
            }
            1 -> {
                eventParams = composite.n(descriptor, 1, elementSerializers[1].value as u90.a_2<Map<*, *>>, eventParams)

                bitMask = bitMask or (1 shl 1)
            }
            2 -> {
                visible = composite.i(descriptor, 2)

                bitMask = bitMask or (1 shl 2)
            }
            3 -> {
                widthPercent = composite.t(descriptor, 3)

                bitMask = bitMask or (1 shl 3)
            }
            4 -> {
                hasGutter = composite.i(descriptor, 4)

                bitMask = bitMask or (1 shl 4)
            }
            5 -> {
                topMargin = composite.t(descriptor, 5)

                bitMask = bitMask or (1 shl 5)
            }
            6 -> {
                height = composite.n(descriptor, 6, y90.m0_2, height)

                bitMask = bitMask or (1 shl 6)
            }
            7 -> {
                hasBg = composite.i(descriptor, 7)

                bitMask = bitMask or (1 shl 7)
            }
            8 -> {
                bgColor = composite.n(descriptor, 8, ColorComponentV0Serializer, bgColor)

                bitMask = bitMask or (1 shl 8)
            }
            9 -> {
                // Items are read through a different call than the other object fields, and their
                // serializer is the raw list entry from lazySerializers.
                items = composite.p(descriptor, 9, elementSerializers[9].value as u90.a_2<List<TrustMarkerGridItemV0?>>, items)

                bitMask = bitMask or (1 shl 9)
            }
            10 -> {
                divider = composite.n(descriptor, 10, TrustMarkerGridDividerV0Serializer, divider)

                bitMask = bitMask or (1 shl 10)
            }
            11 -> {
                inset = composite.n(descriptor, 11, InsetsComponentV0Serializer, inset)

                bitMask = bitMask or (1 shl 11)
            }
            else -> throw aa0.u_2(index)
        }
    }

    composite.d(descriptor)
    // the bit mask marks which fields were read; the rest take their defaults
    return TrustMarkerGridWidget(bitMask,widgetId,eventParams,visible,widthPercent,hasGutter,topMargin,height,hasBg,bgColor,items,divider,inset)
    }

    override fun serialize(encoder: x90.d_2, value: TrustMarkerGridWidget) {
        val descriptor = descriptor
        val composite = encoder.b(descriptor)
        val elementSerializers = TrustMarkerGridWidget.Companion.lazySerializers
        if (composite.y(descriptor) || value.widgetId != null) {
    composite.z(descriptor, 0, y90.s1_2, value.widgetId)
}

if (composite.y(descriptor) || value.eventParams != null) {
    composite.z(descriptor, 1, elementSerializers[1].value as u90.j_2<Map<*, *>>, value.eventParams)
}

// The visible flag is written only when it is false, and hasGutter below follows the same rule, so
// a true value is left out.
if (composite.y(descriptor) || !value.visible) {
    composite.i(descriptor, 2, value.visible)
}

// widthPercent is left out when it is 100 and topMargin when it is 0, so a width of 80 is written
// at index 3 while 100 writes nothing.
if (composite.y(descriptor) || value.widthPercent != 100) {
    composite.B(3, value.widthPercent, descriptor)
}

if (composite.y(descriptor) || !value.hasGutter) {
    composite.i(descriptor, 4, value.hasGutter)
}

if (composite.y(descriptor) || value.topMargin != 0) {
    composite.B(5, value.topMargin, descriptor)
}

if (composite.y(descriptor) || value.height != null) {
    composite.z(descriptor, 6, y90.m0_2, value.height)
}

// hasBg works the opposite way from visible and is written only when it is true.
if (composite.y(descriptor) || value.hasBg) {
    composite.i(descriptor, 7, value.hasBg)
}

if (composite.y(descriptor) || value.bgColor != null) {
    composite.z(descriptor, 8, ColorComponentV0Serializer, value.bgColor)
}

// Items are compared by value, so any empty list counts as the skipped case, and a non-empty list
// is written through the list serializer at index 9.
if (composite.y(descriptor) || value.items != emptyList<TrustMarkerGridItemV0?>()) {
    composite.E(descriptor, 9, elementSerializers[9].value as u90.j_2<List<TrustMarkerGridItemV0?>>, value.items)
}

if (composite.y(descriptor) || value.divider != null) {
    composite.z(descriptor, 10, TrustMarkerGridDividerV0Serializer, value.divider)
}

if (composite.y(descriptor) || value.inset != null) {
    composite.z(descriptor, 11, InsetsComponentV0Serializer, value.inset)
}

        composite.d(descriptor)
    }
}
