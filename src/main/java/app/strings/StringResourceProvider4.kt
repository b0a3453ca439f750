/*
 * Maps an integer kind to one string resource of the Compose resources library and builds it
 * afresh each time the instance is invoked as a function of no arguments. Each resource is
 * assembled the same way: a fixed-size array of ResourceItem entries is filled, with one entry per
 * language-qualified strings.commonMain.cvr file plus one unqualified entry. The array is then
 * checked for null slots, turned into a set and wrapped in a StringResource with an id and key.
 * Kinds 0 to 14 and the fallback are built inline in invoke, while kinds 15 to 28 each call one
 * private builder. Nothing is cached and kind is the only state, so the constructor argument alone
 * decides which key comes back.
 */
package app.strings

import qualifiers.LanguageSets
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource

/**
 * Implements () -> Any?, so an instance can be passed wherever a no-argument function returning
 * Any? is accepted, and calling it runs invoke. kind never changes after construction, so one
 * instance always yields a StringResource for the same key. Each call still returns a new object
 * built from fresh arrays. The declared return type is Any?, although every branch and every
 * private builder returns a non-null StringResource, so a caller has to cast the result before
 * using it as one.
 */
class StringResourceProvider4(val kind: Int) : () -> Any? {

    /**
     * Builds the resource for key mandir_mute, which invoke reaches when kind is 17. Like every
     * twelve-slot builder here, it lists eleven language entries in the fixed order bn, en, gu,
     * hi, kn, mr, or, pa, raj, ta, te and then the unqualified one. That order only fixes the
     * array indices and the iteration order of the resulting set.
     */
    private fun muteResource(): StringResource {
        // arrayOfNulls gives twelve null slots, and each one must be assigned below, because
        // requireNoNulls at the end throws IllegalArgumentException if any slot is still null.
        // Adding a language therefore means raising this size and filling the new index. Otherwise
        // the mismatch shows up on the first call with kind 17, either as that exception or as
        // ArrayIndexOutOfBoundsException if an index past 11 is written.
        val itemsList = arrayOfNulls<ResourceFileEntry>(12)
        // ResourceItem takes the qualifier set, the path of the resource file, and then the byte
        // offset and size of this string's entry in that file. For bn the entry starts at byte
        // 15913 and covers 79 bytes, so it spans bytes 15913 through 15991. Nothing here checks
        // these numbers against the file, so they have to match the layout of
        // values-bn/strings.commonMain.cvr exactly.
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",15913L, 79L)
        // The en entry covers 27 bytes from offset 12159. In values-en it sits right after
        // mandir_loading_setup_text, built for kind 6, whose 69 bytes from 12089 end at byte
        // 12157. Keys built by different branches and builders therefore read from neighbouring
        // ranges of the same file.
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",12159L, 27L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",15541L, 63L)
        itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",20681L, 71L)
        itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",24672L, 71L)
        itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",15317L, 63L)
        itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",15514L, 79L)
        itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",15373L, 67L)
        itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",14818L, 71L)
        itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",16358L, 67L)
        itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",25004L, 79L)
        // emptySet() as the qualifier set marks the entry in the unqualified values folder, the
        // default that carries no language code. It is the twelfth slot in every twelve-entry
        // builder. It has its own offset and size, 19560 and 71 here, separate from those of the
        // en entry.
        itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",19560L, 71L)
        // requireNoNulls turns Array<ResourceFileEntry?> into Array<ResourceFileEntry>, or throws
        // if a slot was left empty. toSet then copies the entries into a set that keeps insertion
        // order. Entries that are equal under ResourceItem's equals would collapse into one, so a
        // duplicated line here would leave fewer than twelve items without raising any error.
        val normalized = itemsList.requireNoNulls().toSet()
        // The first argument is the id, formed as "string:" followed by the key, and the second is
        // the key itself. Here both name mandir_mute, and the set built above supplies the
        // per-language file locations for that key.
        return StringResource("string:mandir_mute", "mandir_mute", normalized)
    }

    /**
     * Builds music_saved_songs_empty_title for kind 15. Sizes vary by language for the same key.
     * bn, en, gu and most other languages use 85 bytes, hi uses 173, kn 177 and te 181, and the
     * unqualified default uses 161, so no single length holds across the twelve entries.
     */
    private fun musicSavedSongsEmptyTitleResource(): StringResource {
        val itemsList = arrayOfNulls<ResourceFileEntry>(12)
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22948L, 85L)
        // In values-en this entry starts at 16953, one byte after
        // music_saved_songs_empty_hint_suffix (kind 14) ends at 16951. It ends at 17037, just
        // before music_saved_songs_empty (kind 12) begins at 17039. Kind numbers therefore do not
        // follow the order of entries in the file, and renumbering a branch in invoke has no link
        // to these offsets.
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16953L, 85L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",22532L, 85L)
        itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28989L, 173L)
        itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",33973L, 177L)
        itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",22288L, 85L)
        itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",22669L, 85L)
        itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",22252L, 85L)
        itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",21641L, 85L)
        itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",23577L, 85L)
        itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",34449L, 181L)
        // The unqualified default is 161 bytes from 27742, nearly twice the 85 bytes of the en
        // entry. The default is therefore stored as its own range in its own file rather than
        // sharing the English bytes.
        itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",27742L, 161L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:music_saved_songs_empty_title", "music_saved_songs_empty_title", normalized)
    }

    /**
     * Builds logo_url for kind 16. Unlike the other builders, all twelve entries have the same
     * size, 116 bytes, in every language file and in the default. Only the offsets differ, from
     * 11578 in the en file to 23875 in the te file.
     */
    private fun logoUrlResource(): StringResource {
        val itemsList = arrayOfNulls<ResourceFileEntry>(12)
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",15231L, 116L)
        // The en entry covers bytes 11578 through 11693. It follows login_title (kind 4), whose 27
        // bytes from 11550 end at 11576, so the two keys sit one byte apart in values-en.
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",11578L, 116L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",14823L, 116L)
        itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",19668L, 116L)
        itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",23515L, 116L)
        itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",14603L, 116L)
        itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",14820L, 116L)
        itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",14631L, 116L)
        itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",14128L, 116L)
        itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",15536L, 116L)
        itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",23875L, 116L)
        // The default entry also spans 116 bytes, from 18595 to 18710, the same size as every
        // language entry for this key.
        itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",18595L, 116L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:logo_url", "logo_url", normalized)
    }

    /**
     * Builds music_saved_songs_section_header for kind 18. The en entry is 64 bytes, while most
     * languages use 112 and hi and te use 116, so English is the shortest of the twelve entries
     * here.
     */
    private fun musicSavedSongsSectionHeaderResource(): StringResource {
        val itemsList = arrayOfNulls<ResourceFileEntry>(12)
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",23134L, 112L)
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",17139L, 64L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",22718L, 112L)
        // The hi entry is 116 bytes from 29395, ending at 29510. music_saved_songs_title (kind 20)
        // starts its hi entry at 29512, so these two builders read adjacent ranges of values-hi.
        itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",29395L, 116L)
        itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",34435L, 112L)
        itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",22474L, 112L)
        itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",22855L, 112L)
        itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",22438L, 112L)
        itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",21827L, 112L)
        itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",23763L, 112L)
        itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",34911L, 116L)
        itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",28168L, 112L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:music_saved_songs_section_header", "music_saved_songs_section_header", normalized)
    }

    /**
     * Builds lanvomex_city_search_error for kind 19 with only four entries: en, kn, te and the
     * unqualified default. bn, gu, hi, mr, or, pa, raj and ta have no entry of their own for this
     * key. For those languages, the only entry not tied to another language is the default. Kind
     * 19 and kinds 21 to 24 share this reduced coverage.
     */
    private fun lanvomexCitySearchErrorResource(): StringResource {
        // The array size is 4 here, not 12, and it must equal the number of assignments that
        // follow. The default entry therefore sits at index 3 instead of 11.
        val itemsList = arrayOfNulls<ResourceFileEntry>(4)
        // The en entry is 62 bytes from 18413, ending at 18474, just before
        // lanvomex_city_search_hint (kind 21) starts at 18476. The en entries for kind 19 and
        // kinds 21 to 28 follow one another in this order through values-en, each one starting one
        // byte after the previous one ends.
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",18413L, 62L)
        // The kn entry spans 86 bytes from 36813 to 36898. This key's three language entries all
        // differ in size: 62 for en, 86 for kn and 110 for te.
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",36813L, 86L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",37253L, 110L)
        itemsList[3] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",30314L, 82L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:lanvomex_city_search_error", "lanvomex_city_search_error", normalized)
    }

    /**
     * Builds music_saved_songs_title for kind 20. Nine of the twelve entries are 99 bytes, kn and
     * te are 103, and en is 55. The en entry at 17204 starts one byte after
     * music_saved_songs_section_header (kind 18) ends at 17202.
     */
    private fun musicSavedSongsTitleResource(): StringResource {
        val itemsList = arrayOfNulls<ResourceFileEntry>(12)
        // The bn entry is 99 bytes from 23247. The section header's bn entry spans 23134 to 23245,
        // so in values-bn the header and the title also sit next to each other.
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",23247L, 99L)
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",17204L, 55L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",22831L, 99L)
        itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",29512L, 99L)
        itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",34548L, 103L)
        itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",22587L, 99L)
        itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",22968L, 99L)
        itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",22551L, 99L)
        itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",21940L, 99L)
        itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",23876L, 99L)
        itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",35028L, 103L)
        itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",28281L, 99L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:music_saved_songs_title", "music_saved_songs_title", normalized)
    }

    /**
     * Same language coverage as lanvomexCitySearchErrorResource: en, kn and te plus the default,
     * four slots in all.
     */
    private fun lanvomexCitySearchHintResource(): StringResource {
        // requireNoNulls rejects any slot left null. Adding a fifth language here therefore needs
        // both an array size of 5 and an assignment to index 4.
        val itemsList = arrayOfNulls<ResourceFileEntry>(4)
        // The en entry runs 69 bytes from 18476 to 18544, one byte before the no_results entry at
        // 18546. In values-kn this key is 105 bytes from 36900, and in values-te it is 109 bytes
        // from 37364.
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",18476L, 69L)
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",36900L, 105L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",37364L, 109L)
        itemsList[3] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",30397L, 105L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:lanvomex_city_search_hint", "lanvomex_city_search_hint", normalized)
    }

    /**
     * Builds lanvomex_city_search_no_results for kind 22, with the same four-entry coverage as the
     * other city-search builders. The kn entry is the longest of its four at 111 bytes, against 59
     * for en, 95 for te and 99 for the default.
     */
    private fun lanvomexCitySearchNoResultsResource(): StringResource {
        val itemsList = arrayOfNulls<ResourceFileEntry>(4)
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",18546L, 59L)
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",37006L, 111L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",37474L, 95L)
        // The default entry is 99 bytes from 30503, ending at 30601. lanvomex_city_search_popular
        // starts at 30603 in the same unqualified file, so the default entries for kinds 22 and 23
        // are neighbours as well.
        itemsList[3] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",30503L, 99L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:lanvomex_city_search_no_results", "lanvomex_city_search_no_results", normalized)
    }

    /**
     * Builds lanvomex_city_search_popular for kind 23 from four entries. The en entry is 48 bytes
     * from 18606. The te entry is 84 bytes from 37570 and ends at 37653, just ahead of the retry
     * key's te entry at 37655.
     */
    private fun lanvomexCitySearchPopularResource(): StringResource {
        val itemsList = arrayOfNulls<ResourceFileEntry>(4)
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",18606L, 48L)
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",37118L, 88L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",37570L, 84L)
        itemsList[3] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",30603L, 72L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:lanvomex_city_search_popular", "lanvomex_city_search_popular", normalized)
    }

    /**
     * Builds lanvomex_city_search_retry for kind 24, the last of the four-entry city-search
     * builders. The lanvomex builders for kinds 25 to 28 return to full twelve-entry coverage. The
     * city-search keys are therefore the only ones in this class without bn, gu, hi, mr, or, pa,
     * raj and ta entries.
     */
    private fun lanvomexCitySearchRetryResource(): StringResource {
        val itemsList = arrayOfNulls<ResourceFileEntry>(4)
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",18655L, 42L)
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",37207L, 98L)
        // The te entry runs 110 bytes from 37655 to 37764, and lanvomex_coming_soon_snackbar's te
        // entry starts at 37766. Keys with full coverage and keys with reduced coverage therefore
        // share one run of offsets in values-te.
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",37655L, 110L)
        itemsList[3] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",30676L, 78L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:lanvomex_city_search_retry", "lanvomex_city_search_retry", normalized)
    }

    /**
     * Builds lanvomex_coming_soon_snackbar for kind 25 with all twelve entries. Nine of them, the
     * default included, are 125 bytes, while kn is 145, te is 165 and en is 85.
     */
    private fun lanvomexComingSoonSnackbarResource(): StringResource {
        val itemsList = arrayOfNulls<ResourceFileEntry>(12)
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",24563L, 125L)
        // The en entry runs 85 bytes from 18698 to 18782. lanvomex_complete_lanvomex follows at
        // 18784, built by completeLanvomexResource for kind 26.
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",18698L, 85L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",24107L, 125L)
        itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",31596L, 125L)
        itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",37306L, 145L)
        itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",23875L, 125L)
        itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",24376L, 125L)
        itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",23827L, 125L)
        itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",23180L, 125L)
        itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",25372L, 125L)
        itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",37766L, 165L)
        itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",30755L, 125L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:lanvomex_coming_soon_snackbar", "lanvomex_coming_soon_snackbar", normalized)
    }

    /**
     * The method name drops the prefix, but the key built here is lanvomex_complete_lanvomex.
     */
    private fun completeLanvomexResource(): StringResource {
        // This builder uses twelve slots again. hi is the odd size at 78 bytes and en is 58, while
        // the other ten entries, the default included, are 90 bytes each.
        val itemsList = arrayOfNulls<ResourceFileEntry>(12)
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",24689L, 90L)
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",18784L, 58L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",24233L, 90L)
        // The hi entry is 78 bytes from 31722, ending at 31799. lanvomex_dismiss follows it in
        // values-hi at 31801.
        itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",31722L, 78L)
        itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",37452L, 90L)
        itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",24001L, 90L)
        itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",24502L, 90L)
        itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",23953L, 90L)
        itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",23306L, 90L)
        itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",25498L, 90L)
        itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",37932L, 90L)
        itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",30881L, 90L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:lanvomex_complete_lanvomex", "lanvomex_complete_lanvomex", normalized)
    }

    /**
     * The key built here is lanvomex_dismiss, not a bare dismiss key.
     */
    private fun dismissResource(): StringResource {
        // This builder has twelve entries, reached from invoke as kind 27. en is 36 bytes, kn is
        // 48 and te is 64, and the remaining nine, the default included, are 56.
        val itemsList = arrayOfNulls<ResourceFileEntry>(12)
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",24780L, 56L)
        // The en entry covers 36 bytes from 18843, with its last byte at 18878, and lanvomex_ends
        // follows at 18880.
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",18843L, 36L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",24324L, 56L)
        itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",31801L, 56L)
        itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",37543L, 48L)
        itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",24092L, 56L)
        itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",24593L, 56L)
        itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",24044L, 56L)
        itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",23397L, 56L)
        itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",25589L, 56L)
        itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",38023L, 64L)
        itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",30972L, 56L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:lanvomex_dismiss", "lanvomex_dismiss", normalized)
    }

    /**
     * The key built here is lanvomex_ends.
     */
    private fun endsResource(): StringResource {
        // This is the builder that invoke calls for kind 28, the highest kind mapped to a key of
        // its own, so kind 29 and above go to the fallback. kn and te are 65 bytes, en is 29, and
        // the other nine entries are 45.
        val itemsList = arrayOfNulls<ResourceFileEntry>(12)
        itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",24837L, 45L)
        itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",18880L, 29L)
        itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",24381L, 45L)
        itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",31858L, 45L)
        itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",37592L, 65L)
        itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",24149L, 45L)
        itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",24650L, 45L)
        itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",24101L, 45L)
        itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",23454L, 45L)
        itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",25646L, 45L)
        itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",38088L, 65L)
        itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",31029L, 45L)
        val normalized = itemsList.requireNoNulls().toSet()
        return StringResource("string:lanvomex_ends", "lanvomex_ends", normalized)
    }

    // Builds the string resource selected by kind.
    override fun invoke(): Any? {
        // The when on kind returns the value of the matching branch directly. Branches 0 to 14
        // assemble their entry sets inline, and branches 15 to 28 delegate to the private builders
        // above. Every other Int falls through to else and yields otp_verification_title instead
        // of failing, including negative values and anything from 29 upward. An out-of-range kind
        // is therefore never reported.
        return when (kind) {
            // Kind 0 builds music_player_label_alarm. Its en entry is 40 bytes from 16298 and ends
            // at 16337. music_player_label_lyrics for kind 1 starts its en entry at 16339.
            0 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",21989L, 56L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16298L, 40L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",21573L, 56L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",27950L, 56L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",32718L, 52L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",21329L, 56L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",21710L, 56L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",21293L, 56L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",20682L, 56L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",22618L, 56L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",33138L, 52L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",26699L, 56L)
                // As in every builder, requireNoNulls throws if any of the twelve slots above
                // stayed null, and toSet copies the entries into an insertion-ordered set. The
                // check runs at call time, so a missing slot in one branch only shows up when that
                // kind is invoked.
                val normalized = itemsList.requireNoNulls().toSet()
                // The StringResource is the value of this branch, which the when returns as the
                // result of invoke. Its id is "string:" followed by the key
                // music_player_label_alarm.
                StringResource("string:music_player_label_alarm", "music_player_label_alarm", normalized)
            }
            // Kind 1 builds music_player_label_lyrics. The en entry is 41 bytes from 16339, ending
            // at 16379, and kind 2's en entry follows at 16381. kn at 85 and te at 81 are the
            // largest entries, and the other nine are 73 bytes.
            1 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22046L, 73L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16339L, 41L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",21630L, 73L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28007L, 73L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",32771L, 85L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",21386L, 73L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",21767L, 73L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",21350L, 73L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",20739L, 73L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",22675L, 73L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",33191L, 81L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",26756L, 73L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_player_label_lyrics", "music_player_label_lyrics", normalized)
            }
            // Kind 2 builds music_player_label_ringtone. kn and te are 75 bytes, en is 47, and the
            // other nine are 63. The en entry spans 16381 to 16427, and kind 3's en entry starts
            // at 16429.
            2 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22120L, 63L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16381L, 47L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",21704L, 63L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28081L, 63L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",32857L, 75L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",21460L, 63L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",21841L, 63L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",21424L, 63L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",20813L, 63L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",22749L, 63L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",33273L, 75L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",26830L, 63L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_player_label_ringtone", "music_player_label_ringtone", normalized)
            }
            // Kind 3 builds music_player_label_save. Here kn, at 51 bytes, is shorter than the
            // common 63, while te is longer at 75. The kn and te sizes therefore do not rise and
            // fall together for every key.
            3 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22184L, 63L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16429L, 39L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",21768L, 63L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28145L, 63L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",32933L, 51L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",21524L, 63L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",21905L, 63L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",21488L, 63L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",20877L, 63L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",22813L, 63L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",33349L, 75L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",26894L, 63L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_player_label_save", "music_player_label_save", normalized)
            }
            // Kind 4 builds login_title. Its sizes range widely, from 27 bytes for en to 71 for
            // te. Its offsets are far lower than those of the music_player keys: en starts at
            // 11550, against 16298 for kind 0. The order of branches in this when therefore says
            // nothing about position in the file.
            4 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",15195L, 35L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",11550L, 27L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",14783L, 39L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",19608L, 59L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",23451L, 63L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",14563L, 39L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",14784L, 35L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",14591L, 39L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",14088L, 39L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",15480L, 55L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",23803L, 71L)
                // The default entry spans 18535 to 18593, and logo_url's default entry (kind 16)
                // begins at 18595 in the same unqualified file.
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",18535L, 59L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:login_title", "login_title", normalized)
            }
            // Kind 5 builds music_player_label_status. en is 41 bytes from 16469, kn and te are
            // 61, and the other nine are 57. In values-en this entry follows kind 3's, which ends
            // at 16467, not kind 4's, whose en entry lies at 11550.
            5 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22248L, 57L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16469L, 41L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",21832L, 57L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28209L, 57L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",32985L, 61L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",21588L, 57L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",21969L, 57L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",21552L, 57L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",20941L, 57L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",22877L, 57L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",33425L, 61L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",26958L, 57L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_player_label_status", "music_player_label_status", normalized)
            }
            // Kind 6 builds mandir_loading_setup_text, which has the most varied sizes of the
            // inline branches. The twelve entries take nine different values, from 69 bytes for en
            // up to 165 for kn. The en entry ends at 12157, and mandir_mute (kind 17) begins at
            // 12159.
            6 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",15791L, 121L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",12089L, 69L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",15395L, 145L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",20551L, 129L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",24506L, 165L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",15191L, 125L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",15384L, 129L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",15231L, 141L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",14692L, 125L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",16208L, 149L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",24870L, 133L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",19434L, 125L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:mandir_loading_setup_text", "mandir_loading_setup_text", normalized)
            }
            // Kind 7 builds music_player_label_wallpaper. en is 48 bytes from 16511, kn and te are
            // 76, and the remaining nine are 64. The en entry starts one byte after kind 5's en
            // entry ends at 16509.
            7 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22306L, 64L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16511L, 48L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",21890L, 64L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28267L, 64L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",33047L, 76L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",21646L, 64L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",22027L, 64L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",21610L, 64L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",20999L, 64L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",22935L, 64L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",33487L, 76L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",27016L, 64L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_player_label_wallpaper", "music_player_label_wallpaper", normalized)
            }
            // Kind 8 builds music_popular_section_title. Here en matches most languages at 47
            // bytes, and only hi (67), kn (63) and te (79) differ.
            8 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22371L, 47L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16560L, 47L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",21955L, 47L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28332L, 67L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",33124L, 63L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",21711L, 47L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",22092L, 47L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",21675L, 47L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",21064L, 47L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",23000L, 47L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",33564L, 79L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",27081L, 47L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_popular_section_title", "music_popular_section_title", normalized)
            }
            // Kind 9 builds music_ringtone_set_failed. It holds the largest single entry built by
            // this class: 313 bytes for kn, starting at 33188. te is 277, hi is 209, en is 113,
            // and the other eight entries are 229.
            9 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22419L, 229L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16608L, 113L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",22003L, 229L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28400L, 209L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",33188L, 313L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",21759L, 229L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",22140L, 229L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",21723L, 229L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",21112L, 229L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",23048L, 229L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",33644L, 277L)
                // The default entry is 229 bytes from 27129, with its last byte at 27357.
                // music_ringtone_set_success's default entry (kind 10) starts at 27359.
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",27129L, 229L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_ringtone_set_failed", "music_ringtone_set_failed", normalized)
            }
            // Kind 10 builds music_ringtone_set_success. hi (94), kn (114) and te (118) are all
            // shorter than the 142 bytes shared by bn, gu, mr, or, pa, raj, ta and the default,
            // and en is the shortest at 74.
            10 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22649L, 142L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16722L, 74L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",22233L, 142L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28610L, 94L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",33502L, 114L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",21989L, 142L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",22370L, 142L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",21953L, 142L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",21342L, 142L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",23278L, 142L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",33922L, 118L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",27359L, 142L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_ringtone_set_success", "music_ringtone_set_success", normalized)
            }
            // Kind 11 builds music_save_song. Nine entries are 35 bytes, en and the default among
            // them, while hi is 71, kn is 75 and te is 87. The en entry ends at 16831, and kind
            // 13's en entry begins at 16833.
            11 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22792L, 35L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16797L, 35L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",22376L, 35L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28705L, 71L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",33617L, 75L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",22132L, 35L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",22513L, 35L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",22096L, 35L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",21485L, 35L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",23421L, 35L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",34041L, 87L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",27502L, 35L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_save_song", "music_save_song", normalized)
            }
            // Kind 12 builds music_saved_songs_empty. The default entry is 263 bytes while en is
            // 99, so the two cover ranges of different length. In values-en this entry, at 17039,
            // comes after kind 15's at 16953, which again shows that kind numbers and file order
            // are independent.
            12 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",23034L, 99L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",17039L, 99L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",22618L, 99L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",29163L, 231L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",34151L, 283L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",22374L, 99L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",22755L, 99L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",22338L, 99L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",21727L, 99L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",23663L, 99L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",34631L, 279L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",27904L, 263L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_saved_songs_empty", "music_saved_songs_empty", normalized)
            }
            // Kind 13 builds music_saved_songs_empty_hint_prefix. It becomes its own
            // StringResource, separate from kind 14's suffix, and nothing in this class joins the
            // two. Its default entry is 107 bytes, the same size as hi, while en is 63.
            13 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22828L, 63L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16833L, 63L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",22412L, 63L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28777L, 107L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",33693L, 155L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",22168L, 63L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",22549L, 63L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",22132L, 63L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",21521L, 63L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",23457L, 63L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",34129L, 191L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",27538L, 107L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_saved_songs_empty_hint_prefix", "music_saved_songs_empty_hint_prefix", normalized)
            }
            // Kind 14 builds music_saved_songs_empty_hint_suffix. Its en entry is 55 bytes, from
            // 16897 through 16951. It sits between kind 13's en entry, which spans 16833 to 16895,
            // and kind 15's, which starts at 16953.
            14 -> {
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",22892L, 55L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",16897L, 55L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",22476L, 55L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",28885L, 103L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",33849L, 123L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",22232L, 55L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",22613L, 55L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",22196L, 55L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",21585L, 55L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",23521L, 55L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",34321L, 127L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",27646L, 95L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:music_saved_songs_empty_hint_suffix", "music_saved_songs_empty_hint_suffix", normalized)
            }
            // Kinds 15 to 28 each call one private builder. The builders are plain functions with
            // no caching, so calling invoke twice with the same kind runs the builder twice and
            // returns two distinct StringResource objects.
            15 -> musicSavedSongsEmptyTitleResource()
            16 -> logoUrlResource()
            // Kind 17 maps to muteResource, although that builder is declared first. The mapping
            // in this when, not the order of declaration, decides which kind gets which key.
            17 -> muteResource()
            18 -> musicSavedSongsSectionHeaderResource()
            // Kind 19 and kinds 21 to 24 produce the four-entry city-search resources. They are
            // interleaved with kind 20, which has full twelve-entry coverage.
            19 -> lanvomexCitySearchErrorResource()
            20 -> musicSavedSongsTitleResource()
            21 -> lanvomexCitySearchHintResource()
            22 -> lanvomexCitySearchNoResultsResource()
            23 -> lanvomexCitySearchPopularResource()
            24 -> lanvomexCitySearchRetryResource()
            25 -> lanvomexComingSoonSnackbarResource()
            26 -> completeLanvomexResource()
            27 -> dismissResource()
            28 -> endsResource()
            else -> {
                // This is the fallback for every kind outside 0 to 28, for example 29 or -1, and
                // it builds otp_verification_title with twelve entries. A caller that passes an
                // unexpected kind still gets a resource, but for this key and without any error.
                // Its sizes range from 54 bytes (en and raj) to 86 (hi), and the default entry is
                // 82 bytes from 29556.
                val itemsList = arrayOfNulls<ResourceFileEntry>(12)
                itemsList[0] = ResourceFileEntry(LanguageSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",23834L, 70L)
                itemsList[1] = ResourceFileEntry(LanguageSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",17863L, 54L)
                itemsList[2] = ResourceFileEntry(LanguageSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",23422L, 62L)
                itemsList[3] = ResourceFileEntry(LanguageSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",30863L, 86L)
                itemsList[4] = ResourceFileEntry(LanguageSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",35943L, 70L)
                itemsList[5] = ResourceFileEntry(LanguageSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",23170L, 66L)
                itemsList[6] = ResourceFileEntry(LanguageSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",23579L, 66L)
                itemsList[7] = ResourceFileEntry(LanguageSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",23138L, 58L)
                itemsList[8] = ResourceFileEntry(LanguageSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",22499L, 54L)
                itemsList[9] = ResourceFileEntry(LanguageSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",24559L, 82L)
                itemsList[10] = ResourceFileEntry(LanguageSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",36399L, 66L)
                itemsList[11] = ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",29556L, 82L)
                val normalized = itemsList.requireNoNulls().toSet()
                StringResource("string:otp_verification_title", "otp_verification_title", normalized)
            }
        }
    }

}
