/*
 * Converts SkuListItem to and from nine indexed elements, keyed by the order of names in the
 * descriptor. id at index 0 is handled apart from the rest: it is registered with false instead of
 * true and read with h, which takes no previous value. It is also written on every call through x,
 * and its childSerializers entry is not wrapped. The other eight elements are read with one seen
 * bit per index and written only when set or when y(descriptor) is true. timeline and event_params
 * take their serializers from slots 7 and 8 of SkuListItem.lazySerializers.
 */
package paywall.model

import app.navigation2.MediaSerializer

public object SkuListItemSerializer : y90.e0_2<SkuListItem> {
  public override val descriptor: w90.g =
      y90.f1_2("com.fennevia.features.paywall.model.SkuListItem", this, 9).apply {
        k("id", false)
        k("is_default_selected", true)
        k("media", true)
        k("image_url", true)
        k("content_description", true)
        k("content", true)
        k("pricing", true)
        k("timeline", true)
        k("event_params", true)
      }

  public override fun deserialize(decoder: x90.c_2): SkuListItem {
    val lazySerializers = SkuListItem.lazySerializers
    return decoder.b(descriptor).run {
      // One bit per decoded element; the constructor uses it to apply defaults for the rest.
      var seen = 0
      var id: String? = null
      var isDefaultSelected = false
      var media: app.navigation2.MediaComponent? = null
      var imageUrl: String? = null
      var contentDescription: String? = null
      var content: SkuContent? = null
      var pricing: SkuItemPricing? = null
      // timeline is read with n and left out of serialize only when null, unlike the lists in
      // MembershipStatusWidgetSerializer, which use p and are left out when empty.
      var timeline: List<Any>? = null
      // Values are typed String, like the String maps used by the widget serializers.
      var eventParams: Map<String, String>? = null

      while (true) {
        // Bits run from 0x1 for id to 0x100 for event_params; an item carrying id, pricing and
        // timeline ends with seen 0xC1 (0x1 or 0x40 or 0x80).
        when (val index = w(descriptor)) {
          0 -> {
            id = h(descriptor, 0)
            seen = seen or 0x1
          }
          1 -> {
            isDefaultSelected = i(descriptor, 1)
            seen = seen or 0x2
          }
          2 -> {
            media = n(descriptor, 2, MediaSerializer, media)
            seen = seen or 0x4
          }
          3 -> {
            imageUrl = n(descriptor, 3, y90.s1_2.a, imageUrl)
            seen = seen or 0x8
          }
          4 -> {
            contentDescription =
                n(
                    descriptor,
                    4,
                    y90.s1_2.a,
                    contentDescription,
                )
            seen = seen or 0x10
          }
          5 -> {
            content = n(descriptor, 5, SkuItemContentSerializer, content)
            seen = seen or 0x20
          }
          6 -> {
            pricing = n(descriptor, 6, SkuItemPricingSerializer, pricing)
            seen = seen or 0x40
          }
          7 -> {
            timeline =
                n(descriptor, 7, lazySerializers[7].value as u90.a_2<List<Any>>, timeline)
            seen = seen or 0x80
          }
          8 -> {
            eventParams =
                n(descriptor, 8, lazySerializers[8].value as u90.a_2<Map<String, String>>, eventParams)
            seen = seen or 0x100
          }
          -1 -> break
          else -> throw aa0.u_2(index)
        }
      }
      d(descriptor)

      SkuListItem(
          seen,
          id,
          isDefaultSelected,
          media,
          imageUrl,
          contentDescription,
          content,
          pricing,
          timeline,
          eventParams,
      )
    }
  }

  public override fun serialize(encoder: x90.d_2, value: SkuListItem) {
    val lazySerializers = SkuListItem.lazySerializers
    encoder.b(descriptor).run {
      x(descriptor, 0, value.id)
      // isDefaultSelected is written only when true, so an unselected item omits index 1 unless
      // y(descriptor) is true.
      if (y(descriptor) || value.isDefaultSelected) {
        i(descriptor, 1, value.isDefaultSelected)
      }
      if (y(descriptor) || value.media != null) {
        z(descriptor, 2, MediaSerializer, value.media)
      }
      if (y(descriptor) || value.imageUrl != null) {
        z(descriptor, 3, y90.s1_2.a, value.imageUrl)
      }
      if (y(descriptor) || value.contentDescription != null) {
        z(descriptor, 4, y90.s1_2.a, value.contentDescription)
      }
      if (y(descriptor) || value.content != null) {
        z(descriptor, 5, SkuItemContentSerializer, value.content)
      }
      if (y(descriptor) || value.pricing != null) {
        z(descriptor, 6, SkuItemPricingSerializer, value.pricing)
      }
      if (y(descriptor) || value.timeline != null) {
        z(descriptor, 7, lazySerializers[7].value as u90.j_2<List<Any>>, value.timeline)
      }
      if (y(descriptor) || value.eventParams != null) {
        z(descriptor, 8, lazySerializers[8].value as u90.j_2<Map<String, String>>, value.eventParams)
      }
      d(descriptor)
    }
  }

  public override fun childSerializers(): Array<u90.b_2<*>> {
    val lazySerializers = SkuListItem.lazySerializers
    // Order matches the element indices; every entry from index 2 onward is wrapped in na0.g.B,
    // with slots 7 and 8 cast to u90.b_2<Any> first.
    return arrayOf(
        y90.s1_2.a,
        y90.g.a,
        na0.g.B(MediaSerializer),
        na0.g.B(y90.s1_2.a),
        na0.g.B(y90.s1_2.a),
        na0.g.B(SkuItemContentSerializer),
        na0.g.B(SkuItemPricingSerializer),
        na0.g.B(lazySerializers[7].value as u90.b_2<Any>),
        na0.g.B(lazySerializers[8].value as u90.b_2<Any>),
    )
  }
}
