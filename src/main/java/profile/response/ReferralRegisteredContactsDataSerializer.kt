/*
 * Reads and writes ReferralRegisteredContactsData as one element, registered_contacts, which is a
 * list of ReferralRegisteredContact. The list serializer is the first entry of the class's
 * lazySerializers array, read through .value and cast to the type each call site needs. Decoding
 * passes the presence mask and the list, which is null if absent, to the constructor. Encoding
 * leaves out a list equal to the empty list unless the composite check passes.
 */
package profile.response

// Serializer for ReferralRegisteredContactsData
public object ReferralRegisteredContactsDataSerializer : y90.e0_2<ReferralRegisteredContactsData> {
	public override val descriptor: w90.g

	init {
		val generatedDescriptor: y90.f1_2 = y90.f1_2("com.fennevia.features.profile.network.response.ReferralRegisteredContactsData",
			this, 1)
		generatedDescriptor.k("registered_contacts", true)
		descriptor = generatedDescriptor
	}

	public override fun childSerializers(): Array<u90.b_2<*>> = arrayOf<u90.b_2<*>>(ReferralRegisteredContactsData.lazySerializers[0]!!.value as u90.b_2<*>)

	public override fun deserialize(decoder: x90.c_2): ReferralRegisteredContactsData {
		val descriptor: w90.g = descriptor
		val composite: x90.a_2 = decoder.b(descriptor)
		val lazySerializers = ReferralRegisteredContactsData.lazySerializers
		var loopFlag: Boolean = true
		var index: Int = 0
		var registeredContacts: List<ReferralRegisteredContact>? = null
		while (loopFlag) {
			val elementIndex: Int = composite.w(descriptor)
			if (elementIndex != -1) {
				if (elementIndex == 0) {
					registeredContacts = composite.p(descriptor, 0,
						lazySerializers[0]!!.value as u90.a_2<List<ReferralRegisteredContact>>, registeredContacts)
					index = 1
				} else {
					throw aa0.u_2(elementIndex)
				}
			} else {
				loopFlag = false
			}
		}
		composite.d(descriptor)
		// index is 1 only if registered_contacts appeared, so {} gives the arguments (0, null).
		return ReferralRegisteredContactsData(index, registeredContacts)
	}

	public override fun serialize(encoder: x90.d_2, `value`: ReferralRegisteredContactsData) {
		val descriptor: w90.g = descriptor
		val composite: x90.b_2 = encoder.b(descriptor)
		val lazySerializers = ReferralRegisteredContactsData.lazySerializers
		// The comparison uses list equality, so any empty list is skipped, not just one shared
		// instance.
		if (composite.y(descriptor) || `value`.registeredContacts != emptyList<ReferralRegisteredContact>()) {
			composite.E(descriptor, 0, lazySerializers[0]!!.value as u90.j_2<List<ReferralRegisteredContact>>,
				`value`.registeredContacts)
		}
		composite.d(descriptor)
	}
}
