/*
 * Reads and writes MusicBanner's three elements, all registered as optional. deserialize records
 * each element it reads as a bit in flags and lets MusicBanner's bitmask constructor fill in
 * defaults for clear bits. serialize skips any field equal to its default unless output.y(desc) is
 * true.
 */
package app.music.model

import y90.s1_2

object MusicBannerSerializer : y90.e0_2<MusicBanner> {

    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.features.music.network.model.MusicBanner", this, 3)
            .apply {
                k("type", true)
                k("media", true)
                k("cta", true)
            }

    /**
     * Order must follow the descriptor: the string serializer, then the media and cta serializers.
     */
    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(
        s1_2.a,
        BannerMediaSerializer,
        BannerCtaSerializer
    )

    override fun deserialize(decoder: x90.c_2): MusicBanner {
        val desc = descriptor
        val input = decoder.b(desc)
        var flags = 0
        var type: String? = null
        var media: BannerMedia? = null
        var cta: BannerCta? = null

        loop@ while (true) {
            when (val index = input.w(desc)) {
                -1 -> break@loop
                0 -> { type = input.h(desc, 0); flags = flags or 0x01 }
                1 -> { media = input.p(desc, 1, BannerMediaSerializer, media); flags = flags or 0x02 }
                2 -> { cta = input.p(desc, 2, BannerCtaSerializer, cta); flags = flags or 0x04 }
                else -> throw aa0.u_2(index)
            }
        }
        input.d(desc)
        // Example: input with only cta gives flags 0x04, so type becomes "" and media becomes
        // BannerMedia().
        return MusicBanner(flags, type, media, cta)
    }

    override fun serialize(encoder: x90.d_2, value: MusicBanner) {
        val desc = descriptor
        val output = encoder.b(desc)
        // A banner whose type is "" omits element 0 unless y(desc) returns true.
        if (output.y(desc) || value.type != "") {
            output.x(desc, 0, value.type)
        }
        if (output.y(desc) || value.media != BannerMedia()) {
            output.E(desc, 1, BannerMediaSerializer, value.media)
        }
        if (output.y(desc) || value.cta != BannerCta()) {
            output.E(desc, 2, BannerCtaSerializer, value.cta)
        }
        output.d(desc)
    }
}
