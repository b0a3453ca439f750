/*
 * Reads and writes OccupationDetails as three optional string elements, id, occupation and
 * occupationHindi, at indices 0, 1 and 2. Decoding reads elements in whatever order they come
 * until the index is -1, passing each field's current value into the read call. It then builds the
 * object from what it has seen, so an absent element stays null. Encoding works like
 * MenuCtaAttrSerializer: each null field is left out unless the composite check passes.
 */
package profile.response

// Serializer for OccupationDetails
public object OccupationDetailsSerializer : y90.e0_2<OccupationDetails> {
	public override val descriptor: w90.g

	init {
		val generatedDescriptor: y90.f1_2 = y90.f1_2("com.fennevia.features.profile.network.response.OccupationDetails",
			this, 3)
		// The registration order here sets the indices that deserialize and serialize switch on,
		// so reordering these lines changes the mapping.
		generatedDescriptor.k("id", true)
		generatedDescriptor.k("occupation", true)
		generatedDescriptor.k("occupationHindi", true)
		descriptor = generatedDescriptor
	}

	public override fun childSerializers(): Array<u90.b_2<*>> {
		val stringSerializer: y90.s1_2 = y90.s1_2.a
		return arrayOf<u90.b_2<*>>(na0.g.B(stringSerializer), na0.g.B(stringSerializer),
			na0.g.B(stringSerializer))
	}

	public override fun deserialize(decoder: x90.c_2): OccupationDetails {
		val descriptor: w90.g = descriptor
		val composite: x90.a_2 = decoder.b(descriptor)
		var loopFlag: Boolean = true
		var index: Int = 0
		var id: String? = null
		var occupation: String? = null
		var occupationHindi: String? = null
		while (loopFlag) {
			val elementIndex: Int = composite.w(descriptor)
			if (elementIndex != -1) {
				if (elementIndex == 0) {
					id = composite.n(descriptor, 0, y90.s1_2.a, id) as String?
					index = index or 1
				} else if (elementIndex == 1) {
					occupation = composite.n(descriptor, 1, y90.s1_2.a, occupation) as String?
					index = index or 2
				} else if (elementIndex == 2) {
					occupationHindi = composite.n(descriptor, 2, y90.s1_2.a, occupationHindi) as String?
					index = index or 4
				} else {
					throw aa0.u_2(elementIndex)
				}
			} else {
				loopFlag = false
			}
		}
		composite.d(descriptor)
		return OccupationDetails(id, occupation, occupationHindi)
	}

	public override fun serialize(encoder: x90.d_2, `value`: OccupationDetails) {
		val descriptor: w90.g = descriptor
		val composite: x90.b_2 = encoder.b(descriptor)
		// Example: with id "7", occupation null and the check false, only element 0 is written.
		// With the check true, all three are written, nulls included.
		if (composite.y(descriptor) || `value`.id != null) {
			composite.z(descriptor, 0, y90.s1_2.a, `value`.id)
		}
		if (composite.y(descriptor) || `value`.occupation != null) {
			composite.z(descriptor, 1, y90.s1_2.a, `value`.occupation)
		}
		if (composite.y(descriptor) || `value`.occupationHindi != null) {
			composite.z(descriptor, 2, y90.s1_2.a, `value`.occupationHindi)
		}
		composite.d(descriptor)
	}
}
