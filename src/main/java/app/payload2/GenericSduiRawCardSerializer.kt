/*
 * Converts a GenericSduiRawCard field by field, addressing its ten fields by index 0 to 9. The
 * descriptor names the fields, childSerializers gives one serializer per index, and deserialize
 * and serialize use the same indices, so all four must change together. deserialize gathers values
 * into locals and builds the card once at the end. serialize drops fields that equal the defaults
 * deserialize fills in, so a round trip restores them.
 */
package app.payload2

object GenericSduiRawCardSerializer : y90.e0_2<GenericSduiRawCard> {
    /**
     * Registers the field names in index order; position here is the index that the branches and
     * writes below refer to.
     */
    override val descriptor: w90.g = y90.f1_2("com.fennevia.features.puja.model.GenericSduiRawCard", this, 10).apply {
        k("type", true)
        k("payload", true)
        k("meta_data", true)
        k("selected_image_url", true)
        k("carousel_data", true)
        k("additional_info_v2", true)
        k("cta", true)
        k("recommended", true)
        k("bestseller", true)
        k("show_additional_info", true)
    }

    /**
     * One entry per index. Only indices 0 and 2 are left unwrapped, matching type and meta_data,
     * the two fields deserialize never leaves null.
     */
    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(y90.s1_2.a, na0.g.B(z90.q_2.a), GenericSduiRawCard.lazySerializers[2].value, na0.g.B(y90.s1_2.a),
        na0.g.B(z90.q_2.a), na0.g.B(z90.q_2.a), na0.g.B(z90.q_2.a), na0.g.B(y90.g.a), na0.g.B(y90.g.a),
        na0.g.B(y90.g.a))

    /**
     * Fields may arrive in any order, and any field may be absent. Each branch overwrites its
     * local; the nullable fields pass their previous value along.
     */
    override fun deserialize(decoder: x90.c_2): GenericSduiRawCard {
        var type:String? = null
        var payload:z90.o_2? = null
        var metaData:Map<String, z90.o_2>? = null
        var selectedImageUrl:String? = null
        var carouselData:z90.o_2? = null
        var additionalInfoV2:z90.o_2? = null
        var cta:z90.o_2? = null
        var recommended:Boolean? = null
        var bestseller:Boolean? = null
        var showAdditionalInfo:Boolean? = null
        var done = true
        val input = decoder.b(descriptor)
        // An index of -1 marks the end of the structure
        while (done) when (val index = input.w(descriptor)) {
            -1 -> done = false
            0 -> {
                type = input.h(descriptor, 0)
            }
            1 -> {
                payload = input.n(descriptor, 1, z90.q_2.a, payload)
            }
            2 -> {
                // meta_data uses the same lazySerializers[2] entry as childSerializers and
                // serialize, cast here to the map type.
                metaData = input.p(descriptor, 2, GenericSduiRawCard.lazySerializers[2].value as u90.a_2<Map<String, z90.o_2>>, metaData)
            }
            3 -> {
                selectedImageUrl = input.n(descriptor, 3, y90.s1_2.a, selectedImageUrl)
            }
            4 -> {
                carouselData = input.n(descriptor, 4, z90.q_2.a, carouselData)
            }
            5 -> {
                additionalInfoV2 = input.n(descriptor, 5, z90.q_2.a, additionalInfoV2)
            }
            6 -> {
                cta = input.n(descriptor, 6, z90.q_2.a, cta)
            }
            7 -> {
                recommended = input.n(descriptor, 7, y90.g.a, recommended)
            }
            8 -> {
                bestseller = input.n(descriptor, 8, y90.g.a, bestseller)
            }
            9 -> {
                showAdditionalInfo = input.n(descriptor, 9, y90.g.a, showAdditionalInfo)
            }
            else -> throw aa0.u_2(index)
        }
        input.d(descriptor)
        // An absent type falls back to the default that serialize later omits, and an absent
        // meta_data becomes an empty map. All other missing fields stay null, so a card holding
        // only a payload reads back with null recommended, bestseller and showAdditionalInfo.
        return GenericSduiRawCard(type = type ?: "", payload = payload, metaData = metaData ?: emptyMap(), selectedImageUrl = selectedImageUrl,
            carouselData = carouselData, additionalInfoV2 = additionalInfoV2, cta = cta, recommended = recommended, bestseller = bestseller,
            showAdditionalInfo = showAdditionalInfo)
    }

    override fun serialize(encoder: x90.d_2, value: GenericSduiRawCard) {
        val output = encoder.b(descriptor)
        // A field is written when it differs from the default deserialize would fill in, or
        // whenever output.y(descriptor) holds. So a null cta is normally skipped and reads back as
        // null.
        if (output.y(descriptor) || value.type != "") output.x(descriptor, 0, value.type)
        if (output.y(descriptor) || value.payload != null) output.z(descriptor, 1, z90.q_2.a, value.payload)
        // metaData is compared with an empty map, so an empty map is omitted and deserialize
        // restores it as emptyMap().
        if (output.y(descriptor) || value.metaData != mapOf<String, z90.o_2>()) output.E(descriptor, 2, GenericSduiRawCard.lazySerializers[2].value as u90.j_2<Map<String, z90.o_2>>, value.metaData)
        if (output.y(descriptor) || value.selectedImageUrl != null) output.z(descriptor, 3, y90.s1_2.a, value.selectedImageUrl)
        if (output.y(descriptor) || value.carouselData != null) output.z(descriptor, 4, z90.q_2.a, value.carouselData)
        if (output.y(descriptor) || value.additionalInfoV2 != null) output.z(descriptor, 5, z90.q_2.a, value.additionalInfoV2)
        if (output.y(descriptor) || value.cta != null) output.z(descriptor, 6, z90.q_2.a, value.cta)
        if (output.y(descriptor) || value.recommended != null) output.z(descriptor, 7, y90.g.a, value.recommended)
        if (output.y(descriptor) || value.bestseller != null) output.z(descriptor, 8, y90.g.a, value.bestseller)
        if (output.y(descriptor) || value.showAdditionalInfo != null) output.z(descriptor, 9, y90.g.a, value.showAdditionalInfo)
        output.d(descriptor)
    }
}
