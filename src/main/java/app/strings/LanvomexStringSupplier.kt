/*
 * Maps a fixed integer index to one Compose Multiplatform StringResource, which names a string key
 * and lists where that string's bytes sit in per-language strings.commonMain.cvr files. A caller
 * builds LanvomexStringSupplier with an index and later invokes it like a function. A single when
 * expression picks the branch: indices 0 to 28 each have their own key, and every other value,
 * negative ones included, yields lanvomex_retry. Nothing is cached or shared, so each invocation
 * builds a fresh StringResource and item set. The Compose resources runtime, not this code, later
 * matches one ResourceItem's qualifiers to the current environment and reads the bytes at that
 * item's offset and size.
 */
package app.strings

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import app.inapp.support.CommonHelpers

/**
 * The index is fixed at construction as a public val and is the only state. It is not
 * range-checked here, so an out-of-range value is accepted and only changes which branch invoke
 * takes. Implementing () -> StringResource lets an instance stand wherever a function returning
 * StringResource is expected, so building the resource can wait until it is needed. The numbering
 * does not follow key order: index 2 is a music key and index 10 an otp key placed among
 * language-name keys. Callers must use these exact numbers, and renumbering a branch changes what
 * every existing caller receives.
 */
class LanvomexStringSupplier(val index: Int) : () -> StringResource {
    /**
     * The result depends only on index and involves no I/O. The branch assembles the
     * StringResource description and returns it; the text itself is read only later, when the
     * resource is resolved. Trace: LanvomexStringSupplier(22)() lands on the lanvomex_masa branch.
     * LanvomexStringSupplier(29)() and LanvomexStringSupplier(-1)() match no numbered branch and
     * fall to else, returning lanvomex_retry rather than throwing. A new object and a new item set
     * are built on every call, so a caller that needs the resource often can keep the returned
     * value instead of invoking again.
     */
    override operator fun invoke(): StringResource = when (index) {
        // Index 0 is lanvomex_festival_and_vratam, with twelve items: eleven with language
        // qualifiers, plus a last one with an empty qualifier set. That last item points at the
        // unqualified values folder, which the resource runtime falls back to when no language
        // item matches. In each ResourceItem the last two numbers are a byte offset and a size
        // within that item's own file. For en, 18910 plus 60 gives 18970, and index 3's neighbour,
        // index 1, starts its en entry at 18971, one byte later. Offsets belong to one file only,
        // so hi's 31904 has no relation to en's 18910.
        0 -> StringResource(
            id = "string:lanvomex_festival_and_vratam",
            key = "lanvomex_festival_and_vratam",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 24883, 96),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 18910, 60),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 24427, 96),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 31904, 96),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 37658, 96),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24195, 96),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 24696, 96),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24147, 96),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 23500, 96),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 25692, 96),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 38154, 96),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31075, 96)
            )
        )
        // Index 1 is lanvomex_holiday_for, with the same twelve files as index 0. In the bn file,
        // index 0 ends at 24883 plus 96, which is 24979, and this entry begins at 24980. The same
        // one-byte step holds in the other files shown, so these entries sit back to back in key
        // order. Sizes differ by language here (en 52, hi 80, kn 76, te 92, most others 64), so a
        // size cannot be copied from one language's item to another. Each item must keep the pair
        // measured for its own file.
        1 -> StringResource(
            id = "string:lanvomex_holiday_for",
            key = "lanvomex_holiday_for",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 24980, 64),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 18971, 52),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 24524, 64),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32001, 80),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 37755, 76),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24292, 64),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 24793, 64),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24244, 64),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 23597, 64),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 25789, 64),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 38251, 92),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31172, 64)
            )
        )
        // Index 2 is music_saved_songs_tooltip, with only five items: en, hi, kn, te and the
        // empty-qualifier default. A device set to bn, gu, mr, or, pa, raj or ta finds no matching
        // qualifier and gets the default item at offset 28381, size 213. Its en offset 17260 comes
        // before the lanvomex en entries, which start at 18910, so the music keys occupy an
        // earlier stretch of each file. The next en entry, index 14, begins at 17260 plus 109 plus
        // 1, which is 17370.
        2 -> StringResource(
            id = "string:music_saved_songs_tooltip",
            key = "music_saved_songs_tooltip",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 17260, 109),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 29612, 213),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 34652, 229),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 35132, 201),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 28381, 213)
            )
        )
        // Index 3 is lanvomex_inauspicious_timings, with twelve items. In every file shown, it
        // directly follows index 1. In en, 18971 plus 52 is 19023, and this begins at 19024. In
        // the default file, 31172 plus 64 is 31236, and this begins at 31237. The sizes are mostly
        // 69, but kn and te are 81 and en is 65, so each file's pair was measured separately. In
        // the bn file the next entry is index 22 at 25115, because bn has no language-name or
        // location entries in between.
        3 -> StringResource(
            id = "string:lanvomex_inauspicious_timings",
            key = "lanvomex_inauspicious_timings",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25045, 69),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19024, 65),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 24589, 69),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32082, 69),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 37832, 81),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24357, 69),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 24858, 69),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24309, 69),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 23662, 69),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 25854, 69),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 38344, 81),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31237, 69)
            )
        )
        // Index 4 is lanvomex_language_name_english, with eight items: en, gu, hi, kn, mr, raj, te
        // and the empty-qualifier default. No bn, or, pa or ta item exists, so those locales
        // resolve to the default at 31307, size 74. In en, index 3 ends at 19024 plus 65, which is
        // 19089, and this entry starts at 19090. Indices 4 to 9, 11 and 12 share this
        // seven-language set. Adding a language to one of them means adding an item with that
        // file's own offset and size, not reusing another file's pair.
        4 -> StringResource(
            id = "string:lanvomex_language_name_english",
            key = "lanvomex_language_name_english",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19090, 50),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 24659, 70),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32152, 74),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 37914, 70),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24427, 66),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 23732, 70),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 38426, 70),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31307, 74)
            )
        )
        // Index 5 is lanvomex_language_name_gujarati, with the same seven languages and default as
        // index 4. In en, 19090 plus 50 is 19140, and this starts at 19141. In gu, 24659 plus 70
        // is 24729, and this starts at 24730. Every non-en size is 67 here, while en is 51. These
        // offsets rely on the file layout staying as it is: if an earlier entry in a file grew or
        // shrank, every later offset in that file would have to move with it.
        5 -> StringResource(
            id = "string:lanvomex_language_name_gujarati",
            key = "lanvomex_language_name_gujarati",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19141, 51),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 24730, 67),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32227, 67),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 37985, 67),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24494, 67),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 23803, 67),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 38497, 67),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31382, 67)
            )
        )
        // Index 6 is lanvomex_language_name_hindi. In hi, index 5 ends at 32227 plus 67, which is
        // 32294, and this starts at 32295. The sizes are en 44 and gu 60, and the other five
        // languages and the default are 56. The empty-qualifier item at 31450 is what the runtime
        // reads for any locale outside these seven. For example, a ta device gets this default
        // even though ta has its own item for index 3.
        6 -> StringResource(
            id = "string:lanvomex_language_name_hindi",
            key = "lanvomex_language_name_hindi",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19193, 44),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 24798, 60),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32295, 56),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 38053, 56),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24562, 56),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 23871, 56),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 38565, 56),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31450, 56)
            )
        )
        // Index 7 is lanvomex_language_name_kannada. In kn, 38053 plus 56 is 38109, so this entry
        // starts at 38110. The hi, raj and default items are 62 bytes, and the en item is 50. The
        // gu, kn, mr and te items are 58. This is one more case where the same key has different
        // sizes per file, so each item's size must be kept with its own path.
        7 -> StringResource(
            id = "string:lanvomex_language_name_kannada",
            key = "lanvomex_language_name_kannada",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19238, 50),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 24859, 58),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32352, 62),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 38110, 58),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24619, 58),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 23928, 62),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 38622, 58),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31507, 62)
            )
        )
        // Index 8 is lanvomex_language_name_marathi. In mr, index 7 ends at 24619 plus 58, which
        // is 24677, and this starts at 24678. Every non-en item here, the default included, is 58
        // bytes, and en is 50. The qualifier set is the same seven languages as indices 4 to 7, so
        // bn, or, pa and ta resolve to the default at 31570.
        8 -> StringResource(
            id = "string:lanvomex_language_name_marathi",
            key = "lanvomex_language_name_marathi",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19289, 50),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 24918, 58),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32415, 58),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 38169, 58),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24678, 58),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 23991, 58),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 38681, 58),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31570, 58)
            )
        )
        // Index 9 is lanvomex_language_name_rajasthani. In raj, index 8 ends at 23991 plus 58,
        // which is 24049, and this starts at 24050. Every non-en item and the default are 77
        // bytes, and en is 57. In the files shown, the entry after this one belongs to index 11,
        // not index 10: en 19340 plus 57 plus 1 gives 19398. This shows that index order and file
        // order differ.
        9 -> StringResource(
            id = "string:lanvomex_language_name_rajasthani",
            key = "lanvomex_language_name_rajasthani",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19340, 57),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 24977, 77),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32474, 77),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 38228, 77),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24737, 77),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24050, 77),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 38740, 77),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31629, 77)
            )
        )
        // Index 10 is otp_verification_verify_button, with twelve items. Although it is numbered
        // among the language-name keys, its bytes sit in a separate, earlier stretch of each file.
        // Its en offset 17918 is below index 0's 18910. In en, 17918 plus 46 plus 1 is 17965,
        // which is where index 21, otp_verify_change_number, begins. Any edit to this branch
        // should keep the key, the id and the twelve offset and size pairs together as one unit.
        10 -> StringResource(
            id = "string:otp_verification_verify_button",
            key = "otp_verification_verify_button",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 23905, 74),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 17918, 46),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 23485, 74),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 30950, 78),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 36014, 82),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 23237, 74),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 23646, 82),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 23197, 74),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 22554, 74),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 24642, 86),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 36466, 90),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 29639, 78)
            )
        )
        // Index 11 is lanvomex_language_name_telugu, and in file order it follows index 9. In en,
        // 19340 plus 57 is 19397, and this starts at 19398. In te, 38740 plus 77 is 38817, and
        // this starts at 38818. The non-en items and the default are all 61 bytes, and en is 45.
        // The same seven-language set applies, so bn, or, pa and ta fall back to the default at
        // 31707.
        11 -> StringResource(
            id = "string:lanvomex_language_name_telugu",
            key = "lanvomex_language_name_telugu",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19398, 45),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25055, 61),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32552, 61),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 38306, 61),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24815, 61),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24128, 61),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 38818, 61),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31707, 61)
            )
        )
        // Index 12 is lanvomex_language_sheet_title, the last branch using the seven-language set.
        // In en, 19398 plus 45 is 19443, and this starts at 19444. Sizes vary widely: 69 for en,
        // 105 for raj, and 141 for kn, the largest here. This is why a new translation needs its
        // own measured size. A wrong size would read past this entry into the next one, or stop
        // short inside it.
        12 -> StringResource(
            id = "string:lanvomex_language_sheet_title",
            key = "lanvomex_language_sheet_title",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19444, 69),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25117, 117),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32614, 109),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 38368, 141),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24877, 113),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24190, 105),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 38880, 125),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31769, 109)
            )
        )
        // Index 13 is lanvomex_location_allow, with only four items: en, kn, te and the default. A
        // gu device, which had its own item for index 12, falls back here to the default at 31879,
        // size 71. In en, 19444 plus 69 is 19513, and this starts at 19514. In kn, 38368 plus 141
        // is 38509, and this starts at 38510. Indices 15 to 20 and 25 use the same three-language
        // set.
        13 -> StringResource(
            id = "string:lanvomex_location_allow",
            key = "lanvomex_location_allow",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19514, 39),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 38510, 75),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 39006, 87),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31879, 71)
            )
        )
        // Index 14 is music_set_as_ringtone, numbered between two location keys but stored with
        // the music entries. In en, index 2 ends at 17260 plus 109, which is 17369, and this
        // starts at 17370. In hi, 29612 plus 213 is 29825, and this starts at 29826. It has twelve
        // items, with sizes of 125 for hi and te, 117 for kn and 49 for en, and 89 for the rest.
        // The default is at 28595.
        14 -> StringResource(
            id = "string:music_set_as_ringtone",
            key = "music_set_as_ringtone",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 23347, 89),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 17370, 49),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 22931, 89),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 29826, 125),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 34882, 117),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 22687, 89),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 23068, 89),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 22651, 89),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 22040, 89),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 23976, 89),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 35334, 125),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 28595, 89)
            )
        )
        // Index 15 is lanvomex_location_detecting, with the three-language set and a default. In
        // en, 19514 plus 39 is 19553, and this starts at 19554. In te, 39006 plus 87 is 39093, and
        // this starts at 39094. The default item is 103 bytes at 31951, and kn and te are both
        // 147. Any locale other than en, kn and te, such as hi, reads the default item.
        15 -> StringResource(
            id = "string:lanvomex_location_detecting",
            key = "lanvomex_location_detecting",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19554, 63),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 38586, 147),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 39094, 147),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 31951, 103)
            )
        )
        // Index 16 is lanvomex_location_enter_manually. In en, 19554 plus 63 is 19617, and this
        // starts at 19618. In kn, 38586 plus 147 is 38733, and this starts at 38734. The sizes are
        // 60 for en, 96 for kn and the default, and 112 for te. As with the other location keys,
        // only four items exist, so the runtime's fallback to the empty-qualifier item covers
        // every other language.
        16 -> StringResource(
            id = "string:lanvomex_location_enter_manually",
            key = "lanvomex_location_enter_manually",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19618, 60),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 38734, 96),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 39242, 112),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 32055, 96)
            )
        )
        // Index 17 is lanvomex_location_subtitle. In en, 19618 plus 60 is 19678, and this starts
        // at 19679. In the default file, 32055 plus 96 is 32151, and this starts at 32152. These
        // entries are among the longer ones: kn is 198, te 190, the default 154 and en 86. The
        // same key can need over twice as many bytes in one file as in another.
        17 -> StringResource(
            id = "string:lanvomex_location_subtitle",
            key = "lanvomex_location_subtitle",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19679, 86),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 38831, 198),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 39355, 190),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 32152, 154)
            )
        )
        // Index 18 is lanvomex_location_title. In en, 19679 plus 86 is 19765, and this starts at
        // 19766. In te, 39355 plus 190 is 39545, and this starts at 39546. The sizes are 63 for
        // en, 143 for kn, 139 for te and 115 for the default. It keeps the three-language set, so
        // mr and other locales use the default at 32307.
        18 -> StringResource(
            id = "string:lanvomex_location_title",
            key = "lanvomex_location_title",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19766, 63),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 39030, 143),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 39546, 139),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 32307, 115)
            )
        )
        // Index 19 is lanvomex_location_tooltip, which carries the largest sizes in this class: te
        // 321, kn 289, default 253 and en 113. In en, 19766 plus 63 is 19829, and this starts at
        // 19830. Entries this long make size errors easy to miss, because a short read still
        // returns valid-looking bytes from the start of the entry. So the size must match the file
        // exactly.
        19 -> StringResource(
            id = "string:lanvomex_location_tooltip",
            key = "lanvomex_location_tooltip",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19830, 113),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 39174, 289),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 39686, 321),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 32423, 253)
            )
        )
        // Index 20 is lanvomex_location_use_my_location, the last branch of the location group. In
        // en, 19830 plus 113 is 19943, and this starts at 19944. In kn, 39174 plus 289 is 39463,
        // and this starts at 39464. In te the entry is 141 bytes at 40008, and in the default it
        // is 117 at 32677. The next en entry, at 19944 plus 61 plus 1, is 20006, which belongs to
        // index 22.
        20 -> StringResource(
            id = "string:lanvomex_location_use_my_location",
            key = "lanvomex_location_use_my_location",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 19944, 61),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 39464, 113),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 40008, 141),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 32677, 117)
            )
        )
        // Index 21 is otp_verify_change_number, with twelve items stored next to index 10 in each
        // file. In en, 17918 plus 46 is 17964, and this starts at 17965. In bn, 23905 plus 74 is
        // 23979, and this starts at 23980. The or item is 120 bytes and bn is 104, while most
        // others are 68. Because index 10 and index 21 are far apart in the numbering yet adjacent
        // in storage, a maintainer cannot infer an entry's offset from its index.
        21 -> StringResource(
            id = "string:otp_verify_change_number",
            key = "otp_verify_change_number",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 23980, 104),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 17965, 52),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 23560, 68),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 31029, 72),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 36097, 92),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 23312, 68),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 23729, 120),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 23272, 68),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 22629, 68),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 24729, 92),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 36557, 88),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 29718, 72)
            )
        )
        // Index 22 is lanvomex_masa, with twelve items. In en, 19944 plus 61 is 20005, and this
        // starts at 20006. In te, 40008 plus 141 is 40149, and this starts at 40150. In bn, the
        // previous entry is index 3, ending at 25045 plus 69, which is 25114, so this starts at
        // 25115. The bn file has no language-name or location entries between them. Sizes are 33
        // for most files, 29 for en and 37 for te.
        22 -> StringResource(
            id = "string:lanvomex_masa",
            key = "lanvomex_masa",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25115, 33),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20006, 29),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25235, 33),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32724, 33),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 39578, 33),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 24991, 33),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 24928, 33),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24379, 33),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24296, 33),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 25924, 33),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 40150, 37),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 32795, 33)
            )
        )
        // Index 23 is lanvomex_nakshatra_label. In en, 20006 plus 29 is 20035, and this starts at
        // 20036. In te, 40150 plus 37 is 40187, and this starts at 40188. It has twelve items,
        // which are 64 bytes except en at 48 and te at 68. Every supported language has an item,
        // so the default at 32829 is read only for locales outside these eleven codes.
        23 -> StringResource(
            id = "string:lanvomex_nakshatra_label",
            key = "lanvomex_nakshatra_label",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25149, 64),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20036, 48),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25269, 64),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32758, 64),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 39612, 64),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25025, 64),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 24962, 64),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24413, 64),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24330, 64),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 25958, 64),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 40188, 68),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 32829, 64)
            )
        )
        // Index 24 is lanvomex_next_month. In en, 20036 plus 48 is 20084, and this starts at
        // 20085. In hi, 32758 plus 64 is 32822, and this starts at 32823. The sizes are 43 for en,
        // 67 for hi and te, 79 for kn, and 59 for the remaining eight files, the default included.
        // Index 28 holds the matching previous-month key with its own offsets.
        24 -> StringResource(
            id = "string:lanvomex_next_month",
            key = "lanvomex_next_month",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25214, 59),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20085, 43),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25334, 59),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32823, 67),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 39677, 79),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25090, 59),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25027, 59),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24478, 59),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24395, 59),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26023, 59),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 40257, 67),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 32894, 59)
            )
        )
        // Index 25 is lanvomex_no_results, back to only en, kn, te and the default. A bn device
        // gets its own items for indices 24 and 27, but here it falls back to the default at
        // 32954, size 99. In en, 20085 plus 43 is 20128, and this starts at 20129. In kn, 39677
        // plus 79 is 39756, and this starts at 39757.
        25 -> StringResource(
            id = "string:lanvomex_no_results",
            key = "lanvomex_no_results",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20129, 51),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 39757, 115),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 40325, 103),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 32954, 99)
            )
        )
        // Index 26 is music_suggestions_section_header, stored after index 14 in the music stretch
        // of each file. In en, 17370 plus 49 is 17419, and this starts at 17420. In bn, 23347 plus
        // 89 is 23436, and this starts at 23437. It has twelve items, mostly 116 bytes, while kn
        // is 96, te 120 and en 68. The default lives at 28685.
        26 -> StringResource(
            id = "string:music_suggestions_section_header",
            key = "music_suggestions_section_header",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 23437, 116),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 17420, 68),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 23021, 116),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 29952, 116),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 35000, 96),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 22777, 116),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 23158, 116),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 22741, 116),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 22130, 116),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 24066, 116),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 35460, 120),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 28685, 116)
            )
        )
        // Index 27 is lanvomex_paksha. In en, 20129 plus 51 is 20180, and this starts at 20181. In
        // kn, 39757 plus 115 is 39872, and this starts at 39873. In bn, which has no no_results
        // entry, index 24 ends at 25214 plus 59, which is 25273, so this starts at 25274. All
        // twelve items are 39 bytes except en at 31 and te at 43.
        27 -> StringResource(
            id = "string:lanvomex_paksha",
            key = "lanvomex_paksha",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25274, 39),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20181, 31),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25394, 39),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32891, 39),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 39873, 39),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25150, 39),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25087, 39),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24538, 39),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24455, 39),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26083, 39),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 40429, 43),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 33054, 39)
            )
        )
        // Index 28 is lanvomex_prev_month, the highest numbered branch. In en, 20181 plus 31 is
        // 20212, and this starts at 20213. The branch after it is else, which serves every index
        // not listed, including 29 upward and all negatives, with lanvomex_retry: twelve items, en
        // at 20213 plus 47 plus 1, which is 20261. A new numbered branch must go before else. Any
        // caller already passing that number would then stop getting the retry string.
        28 -> StringResource(
            id = "string:lanvomex_prev_month",
            key = "lanvomex_prev_month",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25314, 63),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20213, 47),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25434, 63),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 32931, 71),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 39913, 79),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25190, 63),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25127, 63),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24578, 63),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24495, 63),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26123, 63),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 40473, 71),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 33094, 63)
            )
        )
        else -> StringResource(
            id = "string:lanvomex_retry",
            key = "lanvomex_retry",
            items = setOf(
                ResourceItem(CommonHelpers.languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25378, 82),
                ResourceItem(CommonHelpers.languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20261, 30),
                ResourceItem(CommonHelpers.languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25498, 82),
                ResourceItem(CommonHelpers.languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 33003, 86),
                ResourceItem(CommonHelpers.languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 39993, 86),
                ResourceItem(CommonHelpers.languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25254, 82),
                ResourceItem(CommonHelpers.languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25191, 82),
                ResourceItem(CommonHelpers.languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24642, 82),
                ResourceItem(CommonHelpers.languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24559, 82),
                ResourceItem(CommonHelpers.languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26187, 82),
                ResourceItem(CommonHelpers.languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 40545, 98),
                ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 33158, 82)
            )
        )
    }
}
