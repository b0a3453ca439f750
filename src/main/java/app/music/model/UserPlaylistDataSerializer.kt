/*
 * Converts UserPlaylistData to and from three optional elements: two page counters and a song
 * list. deserialize collects each element it reads and sets its bit in flags, then passes both to
 * UserPlaylistData's bitmask constructor. serialize skips a field that matches the value it is
 * compared against unless output.y(desc) is true.
 */
package app.music.model

object UserPlaylistDataSerializer : y90.e0_2<UserPlaylistData> {

    override val descriptor: w90.g =
        y90.f1_2("com.fennevia.features.music.network.model.UserPlaylistData", this, 3)
            .apply {
                k("current_page", true)
                k("total_pages", true)
                k("songs", true)
            }

    /**
     * Order follows the descriptor, and the song list serializer comes from
     * UserPlaylistData.serializers at index 2.
     */
    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(
        y90.m0_2.a,
        y90.m0_2.a,
        UserPlaylistData.serializers[2]!!.value
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: x90.c_2): UserPlaylistData {
        val desc = descriptor
        val input = decoder.b(desc)
        var flags = 0
        var currentPage = 0
        var totalPages = 0
        var songs: List<String>? = null

        loop@ while (true) {
            when (val index = input.w(desc)) {
                -1 -> break@loop
                0 -> { currentPage = input.t(desc, 0); flags = flags or 0x01 }
                1 -> { totalPages = input.t(desc, 1); flags = flags or 0x02 }
                2 -> { songs = input.p(desc, 2, UserPlaylistData.serializers[2]!!.value as u90.a_2<List<String>>, songs); flags = flags or 0x04 }
                else -> throw aa0.u_2(index)
            }
        }
        input.d(desc)
        return UserPlaylistData(flags, currentPage, totalPages, songs)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: x90.d_2, value: UserPlaylistData) {
        val desc = descriptor
        val output = encoder.b(desc)
        // Example: a currentPage of 1 is omitted, while a currentPage of 3 is written as element
        // 0.
        if (output.y(desc) || value.currentPage != 1) {
            output.B(0, value.currentPage, desc)
        }
        if (output.y(desc) || value.totalPages != 1) {
            output.B(1, value.totalPages, desc)
        }
        // List equality compares elements, so any empty songs list is omitted, not only one
        // particular instance.
        if (output.y(desc) || value.songs != emptyList<String>()) {
            output.E(desc, 2, UserPlaylistData.serializers[2]!!.value as u90.j_2<List<String>>, value.songs)
        }
        output.d(desc)
    }
}
