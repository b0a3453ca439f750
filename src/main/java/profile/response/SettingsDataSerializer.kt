/*
 * Reads and writes SettingsData as one element, settings, a list of MenuCta whose serializer is
 * the first entry of SettingsData.serializers. Decoding stores the list, which is null if absent,
 * and passes it with the 0-or-1 presence mask to the constructor. Any index other than 0 throws.
 * Encoding drops a list equal to the empty list unless the composite check passes.
 */
package profile.response

// Serializer for SettingsData
public object SettingsDataSerializer : y90.e0_2<SettingsData> {
	public override val descriptor: w90.g

	init {
		val generatedDescriptor: y90.f1_2 = y90.f1_2("com.fennevia.features.profile.network.response.SettingsData",
			this, 1)
		generatedDescriptor.k("settings", true)
		descriptor = generatedDescriptor
	}

	public override fun childSerializers(): Array<u90.b_2<*>> = arrayOf<u90.b_2<*>>(SettingsData.serializers[0]!!.value as u90.b_2<*>)

	public override fun deserialize(decoder: x90.c_2): SettingsData {
		val descriptor: w90.g = descriptor
		val composite: x90.a_2 = decoder.b(descriptor)
		val serializers = SettingsData.serializers
		var loopFlag: Boolean = true
		var index: Int = 0
		var settings: List<MenuCta>? = null
		while (loopFlag) {
			val elementIndex: Int = composite.w(descriptor)
			if (elementIndex != -1) {
				if (elementIndex == 0) {
					settings = composite.p(descriptor, 0, serializers[0]!!.value as u90.a_2<List<MenuCta>>, settings)
					index = 1
				} else {
					throw aa0.u_2(elementIndex)
				}
			} else {
				loopFlag = false
			}
		}
		composite.d(descriptor)
		return SettingsData(index, settings)
	}

	public override fun serialize(encoder: x90.d_2, `value`: SettingsData) {
		val descriptor: w90.g = descriptor
		val composite: x90.b_2 = encoder.b(descriptor)
		val serializers = SettingsData.serializers
		// Example: when the check is false, settings = listOf() is skipped, while a list holding
		// one MenuCta is always written.
		if (composite.y(descriptor) || `value`.settings != emptyList<MenuCta>()) {
			composite.E(descriptor, 0, serializers[0]!!.value as u90.j_2<List<MenuCta>>, `value`.settings)
		}
		composite.d(descriptor)
	}
}
