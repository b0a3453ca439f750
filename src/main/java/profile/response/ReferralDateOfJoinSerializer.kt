/*
 * Reads and writes ReferralDateOfJoin as a single optional string element, text, at index 0.
 * Decoding loops until the index is -1, so an empty object yields text null, and any other index
 * throws. Encoding writes text when it is non-null or when the composite check passes.
 */
package profile.response

// Serializer for ReferralDateOfJoin
public object ReferralDateOfJoinSerializer : y90.e0_2<ReferralDateOfJoin> {
	public override val descriptor: w90.g

	init {
		val generatedDescriptor: y90.f1_2 = y90.f1_2("com.fennevia.features.profile.network.response.ReferralDateOfJoin",
			this, 1)
		generatedDescriptor.k("text", true)
		descriptor = generatedDescriptor
	}

	/**
	 * The single slot wraps the string serializer with na0.g.B, as the other optional string
	 * fields in this package do.
	 */
	public override fun childSerializers(): Array<u90.b_2<*>> = arrayOf<u90.b_2<*>>(na0.g.B(y90.s1_2.a))

	public override fun deserialize(decoder: x90.c_2): ReferralDateOfJoin {
		val descriptor: w90.g = descriptor
		val composite: x90.a_2 = decoder.b(descriptor)
		var loopFlag: Boolean = true
		var index: Int = 0
		var text: String? = null
		while (loopFlag) {
			val elementIndex: Int = composite.w(descriptor)
			if (elementIndex != -1) {
				if (elementIndex == 0) {
					text = composite.n(descriptor, 0, y90.s1_2.a, text) as String?
					index = 1
				} else {
					throw aa0.u_2(elementIndex)
				}
			} else {
				loopFlag = false
			}
		}
		composite.d(descriptor)
		return ReferralDateOfJoin(text)
	}

	public override fun serialize(encoder: x90.d_2, `value`: ReferralDateOfJoin) {
		val descriptor: w90.g = descriptor
		val composite: x90.b_2 = encoder.b(descriptor)
		if (composite.y(descriptor) || `value`.text != null) {
			composite.z(descriptor, 0, y90.s1_2.a, `value`.text)
		}
		composite.d(descriptor)
	}
}
