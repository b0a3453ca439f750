/*
 * Reads and writes MenuStat as three required string elements, title, value and icon, at indices 0
 * to 2. Decoding accepts them in any order and ORs one bit per element into index (1, 2 and 4). It
 * checks that mask before building the object, and an unknown index throws. Encoding writes all
 * three fields unconditionally, because none of them is nullable.
 */
package profile.response

// Serializer for MenuStat
public object MenuStatSerializer : y90.e0_2<MenuStat> {
	public override val descriptor: w90.g

	init {
		val generatedDescriptor: y90.f1_2 = y90.f1_2("com.fennevia.features.profile.network.response.MenuStat",
			this, 3)
		// Each element is registered with false, which matches the three MenuStat constructor
		// parameters that have no default.
		generatedDescriptor.k("title", false)
		generatedDescriptor.k("value", false)
		generatedDescriptor.k("icon", false)
		descriptor = generatedDescriptor
	}

	public override fun childSerializers(): Array<u90.b_2<*>> {
		val stringSerializer: y90.s1_2 = y90.s1_2.a
		// Unlike the serializers for optional fields, this one uses the string serializer as is in
		// all three slots.
		return arrayOf<u90.b_2<*>>(stringSerializer, stringSerializer, stringSerializer)
	}

	public override fun deserialize(decoder: x90.c_2): MenuStat {
		val descriptor: w90.g = descriptor
		val composite: x90.a_2 = decoder.b(descriptor)
		var loopFlag: Boolean = true
		var index: Int = 0
		var title: String? = null
		var value: String? = null
		var icon: String? = null
		while (loopFlag) {
			val elementIndex: Int = composite.w(descriptor)
			if (elementIndex != -1) {
				if (elementIndex != 0) {
					if (elementIndex != 1) {
						if (elementIndex != 2) {
							throw aa0.u_2(elementIndex)
						} else {
							icon = composite.h(descriptor, 2)
							index = index or 4
						}
					} else {
						value = composite.h(descriptor, 1)
						index = index or 2
					}
				} else {
					title = composite.h(descriptor, 0)
					index = index or 1
				}
			} else {
				loopFlag = false
			}
		}
		composite.d(descriptor)
		// All three fields are required
		if (7 != (index and 7)) {
			// Example: a payload without icon leaves index at 1 or 2 = 3. Because 3 != 7, this
			// call runs, and it receives the mask, the expected 7 and the descriptor.
			y90.d1_2.m(index, 7, descriptor)
		}
		return MenuStat(title!!, value!!, icon!!)
	}

	public override fun serialize(encoder: x90.d_2, `value`: MenuStat) {
		val descriptor: w90.g = descriptor
		val composite: x90.b_2 = encoder.b(descriptor)
		composite.x(descriptor, 0, `value`.title)
		composite.x(descriptor, 1, `value`.value)
		composite.x(descriptor, 2, `value`.icon)
		composite.d(descriptor)
	}
}
