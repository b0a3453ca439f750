/*
 * Converts HeaderBarWidgetV0 to and from 14 indexed elements, and the order of names in the
 * descriptor sets the index that all three methods use. deserialize loops over the indices
 * returned by w and fills one local per index. It records each index in a bit mask, then passes
 * the mask and all 14 values to the HeaderBarWidgetV0 constructor. serialize walks the same
 * indices in order and writes an element only when y(descriptor) is true or the value differs from
 * a fixed one. childSerializers returns one serializer per index and takes slot 1 from
 * HeaderBarWidgetV0.cachedSerializers.
 */
package paywall.model

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer

object HeaderBarWidgetSerializer : y90.e0_2<HeaderBarWidgetV0> {
  /**
   * Names are registered in index order, so the position of each k call is the index used by the
   * when branches, the serialize calls and the childSerializers array; adding or moving a name
   * means changing all four in step.
   */
  override val descriptor: w90.g =
      y90.f1_2("header_bar_widget_v0", this, 14).apply {
        k("widget_id", true)
        k("event_params", true)
        k("visible", true)
        k("width_percent", true)
        k("has_gutter", true)
        k("top_margin", true)
        k("position", true)
        k("height", true)
        k("has_bg", true)
        k("bg_color", true)
        k("border", true)
        k("leading_icon", true)
        k("title", true)
        k("pill", true)
      }

  override fun deserialize(decoder: x90.c_2): HeaderBarWidgetV0 {
    // Only slot 1 is read, matching event_params at element index 1; the array slot number is the
    // element index.
    val cachedSerializers = HeaderBarWidgetV0.cachedSerializers
    return decoder.b(descriptor).run {
      // One bit per decoded element; the constructor uses it to apply defaults for the rest.
      var seen = 0
      var id: String? = null
      var eventParams: Map<String, String>? = null
      // Primitive locals start at false or 0, which are not the values serialize leaves out (true
      // for visible and hasGutter, 100 for widthPercent); only the seen bits show which ones were
      // actually read.
      var visible = false
      var widthPercent = 0
      var hasGutter = false
      var topMargin = 0
      var position = 0
      var height: Int? = null
      var hasBg = false
      var bgColor: ColorComponentV0? = null
      var border: BorderComponentV0? = null
      var leadingIcon: HeaderLeadingIcon? = null
      var title: TextComponent? = null
      var pill: IconTextPillV0? = null

      while (true) {
        // Each branch sets bit 1 shl index, so index 13 gives 0x2000, and input carrying only
        // visible and height ends with seen 0x84 (0x4 or 0x80); -1 leaves the loop, and any other
        // index throws aa0.u_2 carrying that index.
        when (val index = w(descriptor)) {
          0 -> {
            id = n(descriptor, 0, y90.s1_2.a, id)
            seen = seen or 0x1
          }
          1 -> {
            eventParams =
                n(
                    descriptor,
                    1,
                    cachedSerializers[1].value as u90.a_2<Map<String, String>>,
                    eventParams,
                )
            seen = seen or 0x2
          }
          2 -> {
            visible = i(descriptor, 2)
            seen = seen or 0x4
          }
          3 -> {
            widthPercent = t(descriptor, 3)
            seen = seen or 0x8
          }
          4 -> {
            hasGutter = i(descriptor, 4)
            seen = seen or 0x10
          }
          5 -> {
            topMargin = t(descriptor, 5)
            seen = seen or 0x20
          }
          6 -> {
            position = t(descriptor, 6)
            seen = seen or 0x40
          }
          7 -> {
            height = n(descriptor, 7, y90.m0_2.a, height)
            seen = seen or 0x80
          }
          8 -> {
            hasBg = i(descriptor, 8)
            seen = seen or 0x100
          }
          9 -> {
            bgColor = n(descriptor, 9, ColorComponentV0Serializer, bgColor)
            seen = seen or 0x200
          }
          10 -> {
            border = n(descriptor, 10, BorderComponentV0Serializer, border)
            seen = seen or 0x400
          }
          11 -> {
            leadingIcon =
                n(
                    descriptor,
                    11,
                    HeaderLeadingIconSerializer,
                    leadingIcon,
                )
            seen = seen or 0x800
          }
          12 -> {
            title = n(descriptor, 12, TextComponentSerializer, title)
            seen = seen or 0x1000
          }
          13 -> {
            pill = n(descriptor, 13, IconTextPillV0Serializer, pill)
            seen = seen or 0x2000
          }
          -1 -> break
          else -> throw aa0.u_2(index)
        }
      }
      d(descriptor)

      HeaderBarWidgetV0(
          seen,
          id,
          eventParams,
          visible,
          widthPercent,
          hasGutter,
          topMargin,
          position,
          height,
          hasBg,
          bgColor,
          border,
          leadingIcon,
          title,
          pill,
      )
    }
  }

  override fun serialize(encoder: x90.d_2, value: HeaderBarWidgetV0) {
    val cachedSerializers = HeaderBarWidgetV0.cachedSerializers
    encoder.b(descriptor).run {
      // When y(descriptor) is false, each element is written only if it differs from the value
      // tested. A widget with no nullable fields set, visible and hasGutter true, widthPercent
      // 100, topMargin and position 0, and hasBg false therefore writes no element at all.
      if (y(descriptor) || value.id != null) {
        z(descriptor, 0, y90.s1_2.a, value.id)
      }
      if (y(descriptor) || value.eventParams != null) {
        z(
            descriptor,
            1,
            cachedSerializers[1].value as u90.j_2<Map<String, String>>,
            value.eventParams,
        )
      }
      if (y(descriptor) || !value.visible) {
        i(descriptor, 2, value.visible)
      }
      if (y(descriptor) || value.widthPercent != 100) {
        B(3, value.widthPercent, descriptor)
      }
      if (y(descriptor) || !value.hasGutter) {
        i(descriptor, 4, value.hasGutter)
      }
      if (y(descriptor) || value.topMargin != 0) {
        B(5, value.topMargin, descriptor)
      }
      if (y(descriptor) || value.position != 0) {
        B(6, value.position, descriptor)
      }
      if (y(descriptor) || value.height != null) {
        z(descriptor, 7, y90.m0_2.a, value.height)
      }
      // hasBg is the one Boolean here written when true; visible and hasGutter are written when
      // false.
      if (y(descriptor) || value.hasBg) {
        i(descriptor, 8, value.hasBg)
      }
      if (y(descriptor) || value.bgColor != null) {
        z(descriptor, 9, ColorComponentV0Serializer, value.bgColor)
      }
      if (y(descriptor) || value.border != null) {
        z(descriptor, 10, BorderComponentV0Serializer, value.border)
      }
      if (y(descriptor) || value.leadingIcon != null) {
        z(descriptor, 11, HeaderLeadingIconSerializer, value.leadingIcon)
      }
      if (y(descriptor) || value.title != null) {
        z(descriptor, 12, TextComponentSerializer, value.title)
      }
      if (y(descriptor) || value.pill != null) {
        z(descriptor, 13, IconTextPillV0Serializer, value.pill)
      }
      d(descriptor)
    }
  }

  override fun childSerializers(): Array<u90.b_2<*>> {
    val cs = HeaderBarWidgetV0.cachedSerializers
    // Entries are in element-index order. Entries wrapped in na0.g.B sit exactly at the indices
    // that deserialize reads into nullable locals (0, 1, 7 and 9 to 13). y90.g.a sits at the
    // Boolean indices 2, 4 and 8, and bare y90.m0_2.a sits at the Int indices 3, 5 and 6.
    return arrayOf(
        na0.g.B(y90.s1_2.a),
        na0.g.B(cs[1].value as u90.b_2<Any>),
        y90.g.a,
        y90.m0_2.a,
        y90.g.a,
        y90.m0_2.a,
        y90.m0_2.a,
        na0.g.B(y90.m0_2.a),
        y90.g.a,
        na0.g.B(ColorComponentV0Serializer),
        na0.g.B(BorderComponentV0Serializer),
        na0.g.B(HeaderLeadingIconSerializer),
        na0.g.B(TextComponentSerializer),
        na0.g.B(IconTextPillV0Serializer),
    )
  }
}
