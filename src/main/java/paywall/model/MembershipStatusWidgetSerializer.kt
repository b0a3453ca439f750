/*
 * Converts MembershipStatusWidgetV0 to and from 11 indexed elements, and the order of names in the
 * descriptor fixes the index each method uses. deserialize collects values per index into locals
 * and a bit mask, then passes both to the constructor. serialize writes elements in index order
 * and leaves out those that match a fixed value unless y(descriptor) is true. Serializers for
 * event_params, benefits and rows come from slots 1, 9 and 10 of
 * MembershipStatusWidgetV0.lazySerializers, the same numbers as their element indices.
 */
package paywall.model

object MembershipStatusWidgetSerializer :
    y90.e0_2<MembershipStatusWidgetV0> {
  override val descriptor: w90.g =
      y90.f1_2("membership_status_widget_v0", this, 11).apply {
        k("widget_id", true)
        k("event_params", true)
        k("visible", true)
        k("width_percent", true)
        k("has_gutter", true)
        k("top_margin", true)
        k("show_divider", true)
        k("title", true)
        k("status_chip", true)
        k("benefits", true)
        k("rows", true)
      }

  override fun deserialize(decoder: x90.c_2): MembershipStatusWidgetV0 {
    val lazySerializers = MembershipStatusWidgetV0.lazySerializers
    return decoder.b(descriptor).run {
      // One bit per decoded element; the constructor uses it to apply defaults for the rest.
      var seen = 0
      var id: String? = null
      var eventParams: Map<String, String>? = null
      var visible = false
      var widthPercent = 0
      var hasGutter = false
      var topMargin = 0
      var showDivider = false
      var title: String? = null
      var statusChip: MembershipStatusChipV0? = null
      // benefits and rows are the two elements read through p instead of n, and the only ones with
      // an unwrapped entry in childSerializers.
      var benefits: List<Any>? = null
      var rows: List<Any>? = null

      while (true) {
        // Bits run from 0x1 at index 0 to 0x400 at index 10; for example, input with only title
        // and rows gives seen 0x480 (0x80 or 0x400). -1 stops the loop, and any other index throws
        // aa0.u_2.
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
                    lazySerializers[1].value as u90.a_2<Map<String, String>>,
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
            showDivider = i(descriptor, 6)
            seen = seen or 0x40
          }
          7 -> {
            title = n(descriptor, 7, y90.s1_2.a, title)
            seen = seen or 0x80
          }
          8 -> {
            statusChip =
                n(descriptor, 8, MembershipStatusChipV0Serializer, statusChip)
            seen = seen or 0x100
          }
          9 -> {
            benefits =
                p(descriptor, 9, lazySerializers[9].value as u90.a_2<List<Any>>, benefits)
            seen = seen or 0x200
          }
          10 -> {
            rows = p(descriptor, 10, lazySerializers[10].value as u90.a_2<List<Any>>, rows)
            seen = seen or 0x400
          }
          -1 -> break
          else -> throw aa0.u_2(index)
        }
      }
      d(descriptor)

      MembershipStatusWidgetV0(
          seen,
          id,
          eventParams,
          visible,
          widthPercent,
          hasGutter,
          topMargin,
          showDivider,
          title,
          statusChip,
          benefits,
          rows,
      )
    }
  }

  override fun serialize(encoder: x90.d_2, value: MembershipStatusWidgetV0) {
    val lazySerializers = MembershipStatusWidgetV0.lazySerializers
    encoder.b(descriptor).run {
      if (y(descriptor) || value.id != null) {
        z(descriptor, 0, y90.s1_2.a, value.id)
      }
      if (y(descriptor) || value.eventParams != null) {
        z(
            descriptor,
            1,
            lazySerializers[1].value as u90.j_2<Map<String, String>>,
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
      // showDivider is written only when true, whereas visible and hasGutter above are written
      // only when false.
      if (y(descriptor) || value.showDivider) {
        i(descriptor, 6, value.showDivider)
      }
      if (y(descriptor) || value.title != null) {
        z(descriptor, 7, y90.s1_2.a, value.title)
      }
      if (y(descriptor) || value.statusChip != null) {
        z(descriptor, 8, MembershipStatusChipV0Serializer, value.statusChip)
      }
      // The test uses list equality, so any empty list is left out, not only the emptyList()
      // instance; a list with one or more items is written through E with slot 9's serializer, and
      // rows below follows the same rule with slot 10.
      if (y(descriptor) || value.benefits != emptyList<Any>()) {
        E(descriptor, 9, lazySerializers[9].value as u90.j_2<List<Any>>, value.benefits)
      }
      if (y(descriptor) || value.rows != emptyList<Any>()) {
        E(descriptor, 10, lazySerializers[10].value as u90.j_2<List<Any>>, value.rows)
      }
      d(descriptor)
    }
  }

  override fun childSerializers(): Array<u90.b_2<*>> {
    val lazySerializers = MembershipStatusWidgetV0.lazySerializers
    // Entries follow element-index order; slots 9 and 10 are returned as stored, while the entries
    // at indices 0, 1, 7 and 8 are wrapped in na0.g.B.
    return arrayOf(
        na0.g.B(y90.s1_2.a),
        na0.g.B(lazySerializers[1].value as u90.b_2<Any>),
        y90.g.a,
        y90.m0_2.a,
        y90.g.a,
        y90.m0_2.a,
        y90.g.a,
        na0.g.B(y90.s1_2.a),
        na0.g.B(MembershipStatusChipV0Serializer),
        lazySerializers[9].value,
        lazySerializers[10].value,
    )
  }
}
