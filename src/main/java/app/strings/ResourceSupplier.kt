/*
 * Turns an integer selector into a newly built object on each call. Selectors 0 to 16 build a
 * StringResource, 17 to 27 and every unmatched value build a ConfigHolder, and 28 builds a
 * MapSerializer. Each StringResource pairs an id of the form string:name with the bare name and a
 * set of file entries. There is one entry per language qualifier plus one with no qualifier, and
 * each points at a byte range of a strings.commonMain.cvr file. Because invoke returns Any?, the
 * caller must know which type its selector produces and cast to it, and nothing is cached, so
 * repeated calls return distinct objects.
 */
package app.strings

import app.navigation2.CtaSerializer
import app.navigation2.InteractionSerializer
import app.resources.QualifierSets
import app.serialization.ConfigHolder
import app.serialization.EmptyMarker
import kotlinx.serialization.internal.FloatSerializer
import app.serialization.MapSerializer
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource
import live.model.BillItemDataSerializer
import live.model.FaqItemDataSerializer
import live.model.LiveMenuItemDataSerializer
import live.model.LiveNudgeStatusSerializer
import live.model.LivePollItemSerializer
import live.model.OrderChipItemDataSerializer

/**
 * selector is set at construction and is the only state, so one instance always takes the same
 * branch of invoke. Implementing () -> Any? lets an instance be passed wherever a no-argument
 * function is expected; for example, code holding ResourceSupplier(2) calls it and gets the
 * weekday_monday resource.
 */
class ResourceSupplier(val selector: Int) : () -> Any? {
    /**
     * The value is rebuilt from literals on every call by matching selector in the when below. No
     * branch reads shared state, so the result depends only on selector. Two calls on
     * ResourceSupplier(5) give two separate StringResource objects built from the same arguments,
     * not one shared object.
     */
    override fun invoke(): Any? {
        // The else branch makes the match cover every Int. Any selector outside 0 to 28, such as
        // 29 or -1, gets the OrderChipItemDataSerializer holder, so an out-of-range selector is
        // not reported here and simply yields that holder.
        return when (selector) {
            // In each ResourceFileEntry the third and fourth arguments are the byte offset and
            // size within the named file, as in the library's ResourceItem. For
            // wallpaper_unlike_cd in en that is 51 bytes from 33418, so 33418 + 51 = 33469 is the
            // first byte past it, and weekday_friday's en entry starts at 33470. The entry with an
            // empty qualifier set is listed last and is the one the library can use when no
            // language qualifier matches.
            0 -> StringResource(
                "string:wallpaper_unlike_cd",
                "wallpaper_unlike_cd",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 38920L, 111L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33418L, 51L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 38812L, 95L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 61686L, 99L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 74652L, 119L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38604L, 95L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 38813L, 115L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 37836L, 95L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37685L, 95L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 40565L, 135L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 76603L, 127L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60634L, 99L)
                )
            )
            // Translations differ in length, so each language has its own offset and size: en is
            // 30 bytes at 33470 while ta is 74 bytes at 40701. Within one file the ranges do not
            // overlap; the hi range here is 61786 + 54 = 61840 exclusive, and weekday_monday's hi
            // entry begins at 61841.
            1 -> StringResource(
                "string:weekday_friday",
                "weekday_friday",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 39032L, 54L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33470L, 30L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 38908L, 54L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 61786L, 54L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 74772L, 54L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38700L, 54L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 38929L, 54L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 37932L, 58L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37781L, 54L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 40701L, 74L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 76731L, 58L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60734L, 54L)
                )
            )
            // These offsets are positions in the .cvr files as they stand, so any change to a
            // string in, say, values-te moves the entries after it. Here te is 50 bytes at 76790,
            // ending before 76840, and weekday_saturday's te entry at 76841 depends on that end,
            // so both would have to change together.
            2 -> StringResource(
                "string:weekday_monday",
                "weekday_monday",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 39087L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33501L, 30L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 38963L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 61841L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 74827L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38755L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 38984L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 37991L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37836L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 40776L, 70L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 76790L, 50L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60789L, 46L)
                )
            )
            // Selector order does not follow file order. This en entry covers 62 bytes from 31257,
            // ending before 31319, and the next en entry among those in this class is splash_title
            // at 31320, which is selector 13, not 4. A reordered or added selector must therefore
            // keep each entry's own offset rather than derive it from its neighbours in this list.
            3 -> StringResource(
                "string:splash_tagline",
                "splash_tagline",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35503L, 126L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31257L, 62L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 35567L, 146L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 57793L, 102L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 70697L, 94L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35379L, 106L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35456L, 106L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 34699L, 94L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 34572L, 142L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 36780L, 126L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 72454L, 102L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 56753L, 110L)
                )
            )
            // For weekday_saturday the unqualified entry in values/strings.commonMain.cvr holds 48
            // bytes at 60836, so 60836 + 48 = 60884 is the first byte past it, and
            // weekday_sunday's unqualified entry starts at 60885. Most entries here are 48 bytes,
            // but en is 36 and ta 64, so no size can be copied from a sibling.
            4 -> StringResource(
                "string:weekday_saturday",
                "weekday_saturday",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 39134L, 48L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33532L, 36L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 39010L, 48L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 61888L, 48L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 74874L, 48L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38802L, 48L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 39031L, 48L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 38038L, 52L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37883L, 48L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 40847L, 64L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 76841L, 52L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60836L, 48L)
                )
            )
            // Sizes vary inside one resource: pa here is 42 bytes while most others are 46, and ta
            // is 82. kn is 50 bytes at 74923, giving 74973 as the first byte past it, and
            // weekday_thursday's kn entry is placed at 74974.
            5 -> StringResource(
                "string:weekday_sunday",
                "weekday_sunday",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 39183L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33569L, 30L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 39059L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 61937L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 74923L, 50L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38851L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 39080L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 38091L, 42L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37932L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 40912L, 82L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 76894L, 50L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60885L, 46L)
                )
            )
            // bn is the largest non-ta entry here at 68 bytes from 39230, where most languages use
            // 52. 39230 + 68 = 39298, and weekday_tuesday's bn entry starts at 39299. A 52-byte bn
            // text would have ended earlier, so the next offset depends on this exact length.
            6 -> StringResource(
                "string:weekday_thursday",
                "weekday_thursday",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 39230L, 68L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33600L, 36L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 39106L, 52L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 61984L, 52L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 74974L, 52L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38898L, 52L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 39127L, 52L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 38134L, 48L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37979L, 52L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 40995L, 72L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 76945L, 56L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60932L, 52L)
                )
            )
            // The or entry is 55 bytes at 39180, so 39180 + 55 = 39235, and weekday_wednesday's or
            // entry starts at 39236. The ta entry, 83 bytes at 41068, is the longest in this set,
            // and en is the shortest at 35.
            7 -> StringResource(
                "string:weekday_tuesday",
                "weekday_tuesday",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 39299L, 55L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33637L, 35L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 39159L, 51L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 62037L, 51L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 75027L, 51L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38951L, 51L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 39180L, 55L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 38183L, 51L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 38032L, 51L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 41068L, 83L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 77002L, 55L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60985L, 51L)
                )
            )
            // The weekday resources sit at selectors 1, 2, 4, 5, 6, 7 and 8, in alphabetical order
            // of their names rather than week order, with splash_tagline at 3 among them. A day's
            // selector therefore cannot be computed from its position in the week. Like the
            // others, this resource has all twelve entries, with en being 37 bytes at 33673.
            8 -> StringResource(
                "string:weekday_wednesday",
                "weekday_wednesday",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 39355L, 49L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33673L, 37L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 39211L, 49L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 62089L, 49L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 75079L, 49L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 39003L, 49L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 39236L, 49L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 38235L, 53L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 38084L, 49L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 41152L, 65L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 77058L, 53L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61037L, 49L)
                )
            )
            // Only five entries appear here: en, hi, kn, te and the unqualified file. A locale
            // such as bn or ta has no entry of its own and can only resolve to the unqualified
            // one, 1319 bytes at 49045, which has the same length as the hi entry at 50073. en
            // spans 695 bytes from 27237, so 27237 + 695 = 27932, and share_pdf_text's en entry
            // starts at 27933.
            9 -> StringResource(
                "string:share_lanvomex_text",
                "share_lanvomex_text",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 27237L, 695L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 50073L, 1319L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 61733L, 1459L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 63230L, 1471L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 49045L, 1319L)
                )
            )
            // This resource has the same five-entry shape as selector 9. It holds the largest
            // ranges in this class, up to 2242 bytes for te at 64702. hi spans 2038 bytes from
            // 51393, so 51393 + 2038 = 53431, and share_ralmeto_text's hi entry sits at 53432.
            10 -> StringResource(
                "string:share_pdf_text",
                "share_pdf_text",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 27933L, 1022L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 51393L, 2038L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 63193L, 2234L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 64702L, 2242L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 50365L, 2038L)
                )
            )
            // share_ralmeto_text has the same five-entry shape as selectors 9 and 10: en, hi, kn,
            // te and the unqualified file.
            11 -> StringResource(
                "string:share_ralmeto_text",
                "share_ralmeto_text",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 28956L, 875L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 53432L, 1651L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 65428L, 1831L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 66945L, 1815L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 52404L, 1651L)
                )
            )
            // In every file this resource comes after share_ralmeto_text. In en, 28956 + 875 =
            // 29831, and this entry starts at 29832. In hi, 53432 + 1651 = 55083, and this entry
            // starts at 55084. Like selectors 9 to 11, its hi and unqualified entries share a
            // length, here 869 bytes.
            12 -> StringResource(
                "string:share_status_text",
                "share_status_text",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 29832L, 517L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 55084L, 869L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 67260L, 1053L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 68761L, 1133L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 54056L, 869L)
                )
            )
            // In en this entry is 36 bytes at 31320, so 31320 + 36 = 31356, and the next en entry
            // is status_action_edit at 31357, because starts_in has no en entry. In bn, starts_in
            // does sit between them: 35630 + 64 = 35694, and starts_in's bn entry is at 35695.
            13 -> StringResource(
                "string:splash_title",
                "splash_title",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35630L, 64L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31320L, 36L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 35714L, 60L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 57896L, 60L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 70792L, 60L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35486L, 60L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35563L, 64L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 34794L, 56L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 34715L, 60L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 36907L, 68L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 72557L, 64L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 56864L, 60L)
                )
            )
            // This resource has eleven entries and no en qualifier, so an en locale can only
            // resolve to the unqualified text, 29 bytes at 56925. Most languages use 29 bytes
            // here, while hi, kn and te are larger at 53, 81 and 77. In bn, 35695 + 29 = 35724,
            // and status_action_edit's bn entry follows at 35725.
            14 -> StringResource(
                "string:starts_in",
                "starts_in",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35695L, 29L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 35775L, 29L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 57957L, 53L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 70853L, 81L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35547L, 29L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35628L, 29L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 34851L, 29L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 34776L, 29L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 36976L, 29L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 72622L, 77L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 56925L, 29L)
                )
            )
            // This resource pairs with status_action_save at selector 16, which follows it in each
            // file. In en, edit is 34 bytes at 31357, so 31357 + 34 = 31391, and save starts at
            // 31392. In kn, 70935 + 66 = 71001, and save starts at 71002.
            15 -> StringResource(
                "string:status_action_edit",
                "status_action_edit",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35725L, 58L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31357L, 34L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 35805L, 50L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58011L, 42L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 70935L, 66L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35577L, 50L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35658L, 54L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 34881L, 42L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 34806L, 50L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37006L, 58L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 72700L, 74L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 56955L, 42L)
                )
            )
            // This is the last StringResource branch, and every selector above 16 builds a
            // serializer object instead. A caller that casts the result to StringResource must
            // keep its selector within 0 to 16. The unqualified entry here is 38 bytes at 56998,
            // and kn is the longest at 46.
            16 -> StringResource(
                "string:status_action_save",
                "status_action_save",
                setOf(
                    ResourceFileEntry(QualifierSets.languageSet("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35784L, 54L),
                    ResourceFileEntry(QualifierSets.languageSet("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31392L, 34L),
                    ResourceFileEntry(QualifierSets.languageSet("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 35856L, 38L),
                    ResourceFileEntry(QualifierSets.languageSet("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58054L, 38L),
                    ResourceFileEntry(QualifierSets.languageSet("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71002L, 46L),
                    ResourceFileEntry(QualifierSets.languageSet("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35628L, 38L),
                    ResourceFileEntry(QualifierSets.languageSet("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35713L, 42L),
                    ResourceFileEntry(QualifierSets.languageSet("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 34924L, 38L),
                    ResourceFileEntry(QualifierSets.languageSet("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 34857L, 38L),
                    ResourceFileEntry(QualifierSets.languageSet("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37065L, 42L),
                    ResourceFileEntry(QualifierSets.languageSet("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 72775L, 42L),
                    ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 56998L, 38L)
                )
            )
            // From here on, every branch wraps a serializer with 0 as the second argument, except
            // selector 28. This one takes BillItemDataSerializer's instance member, while the
            // branches below pass each serializer object by its own name.
            17 -> ConfigHolder(BillItemDataSerializer.instance, 0)
            // CtaSerializer comes from app.navigation2, not live.model like the item serializers
            // around it.
            18 -> ConfigHolder(CtaSerializer, 0)
            // This branch wraps FaqItemDataSerializer, from live.model, with 0.
            19 -> ConfigHolder(FaqItemDataSerializer, 0)
            // Selectors 20, 21 and 22 all build a ConfigHolder from the same arguments,
            // EmptyMarker and 0. Each call still makes a separate object, so three selectors yield
            // holders that differ only in identity.
            20 -> ConfigHolder(EmptyMarker, 0)
            // This branch repeats selector 20's arguments.
            21 -> ConfigHolder(EmptyMarker, 0)
            // This branch repeats selector 20's arguments again.
            22 -> ConfigHolder(EmptyMarker, 0)
            // FloatSerializer is kotlinx.serialization's serializer for Float, imported here from
            // its internal package. It appears again in selector 28.
            23 -> ConfigHolder(FloatSerializer, 0)
            // This branch wraps LiveMenuItemDataSerializer with 0.
            24 -> ConfigHolder(LiveMenuItemDataSerializer, 0)
            // This branch wraps LivePollItemSerializer with 0.
            25 -> ConfigHolder(LivePollItemSerializer, 0)
            // This branch wraps LiveNudgeStatusSerializer with 0.
            26 -> ConfigHolder(LiveNudgeStatusSerializer, 0)
            // InteractionSerializer, like CtaSerializer, comes from app.navigation2.
            27 -> ConfigHolder(InteractionSerializer, 0)
            // This is the only branch that builds a MapSerializer rather than a ConfigHolder. It
            // takes EmptyMarker and FloatSerializer as its first two arguments and 1 as its third,
            // where every ConfigHolder branch passes 0.
            28 -> MapSerializer(EmptyMarker, FloatSerializer, 1)
            else -> ConfigHolder(OrderChipItemDataSerializer, 0)
        }
    }
}
