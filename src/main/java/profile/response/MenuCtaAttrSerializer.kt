/*
 * Reads and writes MenuCtaAttr as two optional string elements, deeplink and key. The descriptor
 * built in init fixes their element indices, and childSerializers, deserialize and serialize all
 * rely on those same indices, 0 and 1. Decoding loops until the element index is -1, so the keys
 * may arrive in any order. An absent key leaves its field null, and any other index throws.
 * Encoding leaves out a null field unless the composite check passes.
 */
package profile.response

// Serializer for MenuCtaAttr
public object MenuCtaAttrSerializer : y90.e0_2<MenuCtaAttr> {
	public override val descriptor: w90.g

	init {
		val generatedDescriptor: y90.f1_2 = y90.f1_2("com.fennevia.features.profile.network.response.MenuCtaAttr",
			this, 2)
		// The registration order sets the indices used below: deeplink is 0 and key is 1.
		generatedDescriptor.k("deeplink", true)
		generatedDescriptor.k("key", true)
		descriptor = generatedDescriptor
	}

	public override fun childSerializers(): Array<u90.b_2<*>> {
		val stringSerializer: y90.s1_2 = y90.s1_2.a
		return arrayOf<u90.b_2<*>>(na0.g.B(stringSerializer), na0.g.B(stringSerializer))
	}

	public override fun deserialize(decoder: x90.c_2): MenuCtaAttr {
		val descriptor: w90.g = descriptor
		val composite: x90.a_2 = decoder.b(descriptor)
		var loopFlag: Boolean = true
		var index: Int = 0
		var deeplink: String? = null
		var key: String? = null
		while (loopFlag) {
			val elementIndex: Int = composite.w(descriptor)
			if (elementIndex != -1) {
				if (elementIndex != 0) {
					if (elementIndex == 1) {
						key = composite.n(descriptor, 1, y90.s1_2.a, key) as String?
						index = index or 2
					} else {
						throw aa0.u_2(elementIndex)
					}
				} else {
					deeplink = composite.n(descriptor, 0, y90.s1_2.a, deeplink) as String?
					index = index or 1
				}
			} else {
				loopFlag = false
			}
		}
		composite.d(descriptor)
		return MenuCtaAttr(deeplink, key)
	}

	public override fun serialize(encoder: x90.d_2, `value`: MenuCtaAttr) {
		val descriptor: w90.g = descriptor
		val composite: x90.b_2 = encoder.b(descriptor)
		// Example: if deeplink is null, key is set and the check is false, only element 1 is
		// written.
		if (composite.y(descriptor) || `value`.deeplink != null) {
			composite.z(descriptor, 0, y90.s1_2.a, `value`.deeplink)
		}
		if (composite.y(descriptor) || `value`.key != null) {
			composite.z(descriptor, 1, y90.s1_2.a, `value`.key)
		}
		composite.d(descriptor)
	}
}
