/*
 * Maps an integer index to one of the app's localized string resources and builds a Compose
 * Multiplatform StringResource for it on every call. invoke switches on the index fixed at
 * construction. Indices 0 to 15 build their resource inline, 16 to 28 call private builders, and
 * every other value, negatives included, goes to the builder for media_permission_not_now. Each
 * resource pairs qualifier sets with .cvr file paths and a byte offset and size inside each file.
 * The qualifier sets come from CommonHelpers.languageSet for a language tag, or are empty for the
 * default. No state is kept between calls apart from the immutable index.
 */
package app.strings

import app.inapp.support.CommonHelpers
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource

/**
 * Builds the string resource selected by [index]; any index without its own
 * branch yields `media_permission_not_now`.
 */
@Suppress("ktlint")
class StringResourceFactory2(val index: Int): Function0<Any> {
    /**
     * Returns the resource typed as Any, so a caller has to cast it to StringResource before
     * handing it to Compose resource lookups. Nothing is cached. Every call runs the selected
     * branch again, calls CommonHelpers.languageSet once per listed tag, and builds a new
     * StringResource with a new fileMapping set. A caller that needs the same resource repeatedly
     * can keep the returned object rather than invoking again.
     */
    override operator fun invoke(): Any {
        // The when is used as a statement and every branch returns, so no value flows past it. The
        // index is compared against exact integer literals, so 0 through 28 each select one fixed
        // resource and the else branch takes all remaining values. The numbering is the contract
        // with callers: moving a key to a different branch changes what every holder of that index
        // receives.
        when(index) {
            // Index 0 builds login_agree_suffix. It uses the twelve-entry layout shared by most
            // branches: eleven language-tagged entries plus one unqualified default entry for the
            // plain values directory.
            0 -> {
                // Each pN holds the qualifier set returned by CommonHelpers.languageSet for one
                // tag. A variable is tied to a file path only by being passed in the same
                // ResourceFileEntry call below. So p1 must stay with the values-bn path, p2 with
                // values-en, and so on. Swapping two tags here without swapping the paths would
                // serve one language's slice to another language.
                val p1 = CommonHelpers.languageSet("bn")
                // The eleven tags are listed in the same order in every twelve-entry branch and
                // builder. That makes one resource's entries easy to compare with another's when
                // checking offsets file by file.
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                // The tag raj is three letters where the others are two. It is passed through
                // unchanged, and its entry uses the values-raj directory. Selection can reach that
                // directory's slice only through the qualifier set produced by this call.
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                // The empty qualifier set marks the entry for the plain values directory. In
                // Compose resources an entry with no qualifiers is the default candidate. So this
                // entry is what a locale outside the listed tags ends up reading. Removing it
                // would leave such locales with no entry whose qualifiers match.
                val p12 = emptySet<Nothing>()
                // id is the key with a string: prefix, and key is the bare name. ResourceFileEntry
                // is an import alias for ResourceItem, whose last two arguments give a byte offset
                // and a byte count within the named file. Offset plus size is the first byte after
                // the slice. For the en entry, 10782 + 26 = 10808. Index 1's en entry starts at
                // 10809, leaving one byte between the two slices. Hindi shows the same spacing:
                // 18216 + 70 = 18286, and the next hi slice starts at 18287.
                return StringResource(
                    id = "string:login_agree_suffix",
                    key = "login_agree_suffix",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14267L, 26L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10782L, 26L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13847L, 26L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 18216L, 70L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 21911L, 94L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13651L, 26L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13836L, 26L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13651L, 26L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13176L, 26L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14408L, 26L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 22299L, 106L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17571L, 70L),
                    )
                )
            }
            // Index 1 builds login_choice_email in the same twelve-entry layout. Its default slice
            // at 17642 with size 54 gives 17696, and index 2's default slice begins at 17697. This
            // continues the one-byte spacing between consecutive login entries in the unqualified
            // file.
            1 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                // Every branch's unqualified entry points at the same plain values file, so all
                // default slices are ranges of one file. The traced ones do not overlap. For
                // example, index 0's 17571 + 70 = 17641 stops just short of this branch's 17642.
                val p12 = emptySet<Nothing>()
                // Reading uses only the recorded slice, so these numbers are valid only for the
                // exact .cvr contents they were computed from. If any earlier string in values-te
                // changed length, 22406 and every later te offset would stop pointing at the
                // intended bytes.
                return StringResource(
                    id = "string:login_choice_email",
                    key = "login_choice_email",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14294L, 54L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10809L, 54L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13874L, 54L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 18287L, 102L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 22006L, 94L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13678L, 54L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13863L, 54L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13678L, 54L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13203L, 54L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14435L, 54L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 22406L, 78L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17642L, 54L),
                    )
                )
            }
            // Index 2 builds login_choice_facebook. The hi, kn and te slices are larger than the
            // rest (113, 101 and 85 bytes, against 61 elsewhere). Sizes therefore cannot be copied
            // from one language to another when an entry is edited.
            2 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                val p12 = emptySet<Nothing>()
                // kn trace: 22101 + 101 = 22202, and index 3's kn slice starts at 22203. A changed
                // size here would also have to agree with where the next kn slice begins.
                return StringResource(
                    id = "string:login_choice_facebook",
                    key = "login_choice_facebook",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14349L, 61L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10864L, 61L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13929L, 61L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 18390L, 113L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 22101L, 101L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13733L, 61L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13918L, 61L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13733L, 61L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13258L, 61L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14490L, 61L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 22485L, 85L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17697L, 61L),
                    )
                )
            }
            // Index 3 builds login_choice_google. The values-mr and values-pa entries share the
            // offset 13795, which is consistent because each offset is relative to its own path.
            // Offsets from different files are never comparable with each other.
            3 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                val p12 = emptySet<Nothing>()
                // en trace: 10926 + 55 = 10981, which leaves one byte before index 4's en slice at
                // 10982.
                return StringResource(
                    id = "string:login_choice_google",
                    key = "login_choice_google",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14411L, 55L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10926L, 55L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13991L, 55L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 18504L, 103L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 22203L, 95L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13795L, 55L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13980L, 55L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13795L, 55L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13320L, 55L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14552L, 55L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 22571L, 83L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17759L, 55L),
                    )
                )
            }
            // Index 4 builds login_choice_subtitle. Its kn slice, at 197 bytes, is more than twice
            // the 85 used by most tags. The te slice at 22655 runs 189 bytes to 22844, and index
            // 5's te slice picks up at 22845.
            4 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                val p12 = emptySet<Nothing>()
                // Default trace: 17815 + 85 = 17900, and index 5's default slice starts at 17901.
                return StringResource(
                    id = "string:login_choice_subtitle",
                    key = "login_choice_subtitle",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14467L, 85L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10982L, 85L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 14047L, 85L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 18608L, 177L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 22299L, 197L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13851L, 85L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 14036L, 85L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13851L, 85L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13376L, 85L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14608L, 85L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 22655L, 189L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17815L, 85L),
                    )
                )
            }
            // Index 5 builds login_choice_title. The en size, 82, differs from the 78 used by bn,
            // gu, mr, or, pa, raj, ta and the default. en trace: 11068 + 82 = 11150. The next en
            // slice, at 11151, belongs to index 8, not index 6, so the order of the branches is
            // not the order of the bytes.
            5 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                val p12 = emptySet<Nothing>()
                return StringResource(
                    id = "string:login_choice_title",
                    key = "login_choice_title",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14553L, 78L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 11068L, 82L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 14133L, 78L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 18786L, 126L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 22497L, 146L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13937L, 78L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 14122L, 78L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13937L, 78L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13462L, 78L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14694L, 78L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 22845L, 158L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17901L, 78L),
                    )
                )
            }
            // Index 6 sits between login entries in the numbering, but its offsets are far lower:
            // 6067 in values-en against 11068 for index 5. The index order of this when does not
            // follow the byte order of the files, so neighbouring indices cannot be assumed to
            // have neighbouring slices.
            6 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                val p12 = emptySet<Nothing>()
                // Here hi, kn and te use 42 bytes while the other entries use 30. te trace: 12821
                // + 42 = 12863 is the first byte after that slice.
                return StringResource(
                    id = "string:teltaza_dialog_no",
                    key = "teltaza_dialog_no",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 7525L, 30L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 6067L, 30L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 7405L, 30L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 10328L, 42L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 12461L, 42L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 7441L, 30L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 7154L, 30L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 7429L, 30L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 7038L, 30L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 7350L, 30L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 12821L, 42L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 10277L, 30L),
                    )
                )
            }
            // Index 7's en slice is 51 bytes, while kn and te are shorter at 47 and 43. Most other
            // tags use 75. Sizes are set per language and per key, with no common rule connecting
            // them.
            7 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                val p12 = emptySet<Nothing>()
                // en trace: 6578 + 51 = 6629. Both this slice and index 6's (6067 + 30 = 6097) end
                // well before the first login slice in values-en.
                return StringResource(
                    id = "string:teltaza_services_title",
                    key = "teltaza_services_title",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 8244L, 75L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 6578L, 51L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 8124L, 75L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 11235L, 75L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 13536L, 47L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 8160L, 75L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 7873L, 75L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 8148L, 75L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 7757L, 75L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 8069L, 75L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 13800L, 43L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 10996L, 75L),
                    )
                )
            }
            // Index 8 builds login_email_hint. Its en slice at 11151 comes right after index 5's
            // en slice ends (11150), leaving the usual one byte.
            8 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                val p12 = emptySet<Nothing>()
                // hi trace: index 5's hi slice 18786 + 126 = 18912, and this one starts at 18913.
                // Its own 56 bytes end at 18969, one byte before index 10's hi slice.
                return StringResource(
                    id = "string:login_email_hint",
                    key = "login_email_hint",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14632L, 44L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 11151L, 48L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 14212L, 44L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 18913L, 56L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 22644L, 68L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 14016L, 44L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 14201L, 44L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 14016L, 44L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13541L, 44L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14773L, 44L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 23004L, 88L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17980L, 44L),
                    )
                )
            }
            // Index 9 lists only en, hi, kn and te plus the default, five entries in all. A locale
            // tagged bn, gu, mr, or, pa, raj or ta finds no entry of its own here. That leaves the
            // unqualified slice at 19632 (105 bytes) as its only candidate.
            9 -> {
                // In this branch p1 is the en set, not bn. Variable names restart in each branch,
                // so pN in one branch says nothing about pN in another.
                val p1 = CommonHelpers.languageSet("en")
                val p2 = CommonHelpers.languageSet("hi")
                val p3 = CommonHelpers.languageSet("kn")
                val p4 = CommonHelpers.languageSet("te")
                // The empty set is p5 here rather than p12. It is still passed with the plain
                // values path, which is what makes it the default entry.
                val p5 = emptySet<Nothing>()
                // The default and hi slices are both 105 bytes, while en is 65. en trace: 12187 +
                // 65 = 12252, one byte before index 11's en slice at 12253.
                return StringResource(
                    id = "string:mandir_task_all_done_subtitle",
                    key = "mandir_task_all_done_subtitle",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 12187L, 65L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 20753L, 105L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 24744L, 141L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 25084L, 137L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 19632L, 105L),
                    )
                )
            }
            // Index 10 returns to the twelve-entry layout. Its en slice starts at 11200, which is
            // 11151 + 48 + 1, so it follows index 8 in the en file even though index 9, a
            // different key group, sits between them in the numbering.
            10 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                val p12 = emptySet<Nothing>()
                // kn and te both use 179 bytes, more than twice the default's 75. te trace: index
                // 8's te slice 23004 + 88 = 23092, and this one starts at 23093.
                return StringResource(
                    id = "string:login_email_invalid",
                    key = "login_email_invalid",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14677L, 75L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 11200L, 55L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 14257L, 75L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 18970L, 131L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 22713L, 179L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 14061L, 75L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 14246L, 75L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 14061L, 75L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13586L, 75L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14818L, 75L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 23093L, 179L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 18025L, 75L),
                    )
                )
            }
            // Index 11 has the same four tagged languages as index 9, so the same seven tags fall
            // back to the default here. A hi request gets its own 78-byte slice, the same size as
            // the default slice.
            11 -> {
                val p1 = CommonHelpers.languageSet("en")
                val p2 = CommonHelpers.languageSet("hi")
                val p3 = CommonHelpers.languageSet("kn")
                val p4 = CommonHelpers.languageSet("te")
                val p5 = emptySet<Nothing>()
                // The hi offset 20859 is 20753 + 105 + 1, the position right after index 9's hi
                // slice. The kn offset 24886 follows index 9's kn slice the same way: 24744 + 141
                // + 1.
                return StringResource(
                    id = "string:mandir_task_all_done_title",
                    key = "mandir_task_all_done_title",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 12253L, 50L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 20859L, 78L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 24886L, 78L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 25222L, 82L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 19738L, 78L),
                    )
                )
            }
            // Index 12 has only three language entries: en, kn and te. Unlike indices 9 and 11, it
            // has no hi entry. A hi locale therefore has no slice of its own for this key, and
            // only the unqualified slice at 19817 is left for it.
            12 -> {
                // Because hi is absent, p2 here is the kn set and p3 the te set, one position
                // earlier than in indices 9 and 11.
                val p1 = CommonHelpers.languageSet("en")
                val p2 = CommonHelpers.languageSet("kn")
                val p3 = CommonHelpers.languageSet("te")
                val p4 = emptySet<Nothing>()
                // The default slice is 61 bytes while en is 41, so the two files hold different
                // bytes for this key. en trace: 12304 + 41 = 12345, and index 13's en slice begins
                // at 12346.
                return StringResource(
                    id = "string:mandir_task_completed",
                    key = "mandir_task_completed",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 12304L, 41L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 24965L, 77L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 25305L, 69L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 19817L, 61L),
                    )
                )
            }
            // Index 13 uses the same size, 52 bytes, in all twelve files. Offsets still differ per
            // file, from 12346 in values-en to 25375 in values-te, so a shared size does not mean
            // a shared position.
            13 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                val p12 = emptySet<Nothing>()
                // kn trace: index 12's kn slice 24965 + 77 = 25042, and this one starts at 25043,
                // keeping the one-byte spacing in that file.
                return StringResource(
                    id = "string:mandir_task_date_heading",
                    key = "mandir_task_date_heading",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 15993L, 52L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 12346L, 52L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 15605L, 52L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 20938L, 52L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 25043L, 52L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 15381L, 52L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 15594L, 52L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 15441L, 52L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 14890L, 52L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 16426L, 52L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 25375L, 52L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 19879L, 52L),
                    )
                )
            }
            // Index 14 has the largest slices among indices 0 to 15: 805 bytes in most files, 337
            // in en, 929 in kn and 889 in te.
            14 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                val p12 = emptySet<Nothing>()
                // en trace: 12399 + 337 = 12736, and index 15's en slice starts at 12737.
                return StringResource(
                    id = "string:mandir_task_streak_share_text",
                    key = "mandir_task_streak_share_text",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 16046L, 805L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 12399L, 337L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 15658L, 805L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 20991L, 805L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 25096L, 929L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 15434L, 805L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 15647L, 805L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 15494L, 805L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 14943L, 805L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 16479L, 805L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 25428L, 889L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 19932L, 805L),
                    )
                )
            }
            // Index 15 has many distinct sizes, from 72 in en to 152 in ta, so each entry's size
            // has to be taken from its own file rather than from a neighbouring tag.
            15 -> {
                val p1 = CommonHelpers.languageSet("bn")
                val p2 = CommonHelpers.languageSet("en")
                val p3 = CommonHelpers.languageSet("gu")
                val p4 = CommonHelpers.languageSet("hi")
                val p5 = CommonHelpers.languageSet("kn")
                val p6 = CommonHelpers.languageSet("mr")
                val p7 = CommonHelpers.languageSet("or")
                val p8 = CommonHelpers.languageSet("pa")
                val p9 = CommonHelpers.languageSet("raj")
                val p10 = CommonHelpers.languageSet("ta")
                val p11 = CommonHelpers.languageSet("te")
                val p12 = emptySet<Nothing>()
                // Default trace: 20738 + 116 = 20854. The next default slice, at 20855, is the one
                // built by buildTaskStreakZeroTitle, which index 16 reaches.
                return StringResource(
                    id = "string:mandir_task_streak_zero_subtitle",
                    key = "mandir_task_streak_zero_subtitle",
                    fileMapping = setOf(
                        ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 16852L, 108L),
                        ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 12737L, 72L),
                        ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 16464L, 108L),
                        ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 21797L, 116L),
                        ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 26026L, 112L),
                        ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 16240L, 116L),
                        ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 16453L, 136L),
                        ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 16300L, 108L),
                        ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 15749L, 104L),
                        ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 17285L, 152L),
                        ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 26318L, 140L),
                        ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 20738L, 116L),
                    )
                )
            }
            // Indices 16 to 28 call private builders that each return one fixed resource and take
            // no arguments. The builders are defined in a different order from the indices; for
            // example, 16 goes to the streak-zero title and 19 to logout. This when is the only
            // place that says which index reaches which builder.
            16 -> return buildTaskStreakZeroTitle()
            // Index 17 reaches the come-back CTA builder. Its default slice at 20929 follows index
            // 16's default slice: 20855 + 73 + 1.
            17 -> return buildTasksCompletedComeBackCta()
            // Index 18 reaches the share CTA builder. Its en slice at 12945 directly follows index
            // 17's en slice: 12868 + 76 + 1.
            18 -> return buildTasksCompletedShareCta()
            // Index 19 reaches buildLogout, the only builder whose key is a single word. In
            // values-en its slice at 11935 lies after the login slices and before the first task
            // slice at 12187.
            19 -> return buildLogout()
            // Index 20 reaches buildTasksCompletedShareText, whose kn slice of 1097 bytes is the
            // largest in the class.
            20 -> return buildTasksCompletedShareText()
            // Index 21 reaches the subtitle builder. Its en slice at 13400 is 12998 + 401 + 1,
            // immediately after index 20's en slice.
            21 -> return buildTasksCompletedSubtitle()
            // Index 22 goes back to a login key. Its en slice at 11256 is 11200 + 55 + 1, right
            // after index 10's en slice, so index number and file position are unrelated here as
            // well.
            22 -> return buildLoginEmailLabel()
            // Index 23 reaches the earn-coins builder. Its en offset 13492 is 13400 + 91 + 1,
            // following index 21's en slice.
            23 -> return buildToolEarnCoinsCta()
            // Index 24 reaches the offer-item builder. Its en offset 13563 is 13492 + 70 + 1,
            // following index 23.
            24 -> return buildToolOfferItemCta()
            // Index 25 reaches the unlock builder. Its en offset 13614 is 13563 + 50 + 1,
            // following index 24.
            25 -> return buildToolUnlockCta()
            // Index 26 reaches buildUnmute. Its en offset 13653 is 13614 + 38 + 1, following index
            // 25.
            26 -> return buildUnmute()
            // Index 27 reaches the blocked-permission builder. Its en offset 13683 is 13653 + 29 +
            // 1, following index 26. Its slices run from 144 to 424 bytes.
            27 -> return buildMediaPermissionBlocked()
            // Index 28 is the last explicit case. An index of 29 or above, or any negative value,
            // reaches the else branch and receives an ordinary resource instead of an exception.
            28 -> return buildMediaPermissionContinue()
            else -> return buildMediaPermissionNotNow()
        }
    }

    /**
     * Builds the logout resource, reached only through index 19. Sizes range from 22 bytes in en
     * to 54 in te, and the default slice is 42 bytes at 19144.
     */
    private fun buildLogout(): Any {
        // This builder reads no field and takes no parameters, so its result depends only on the
        // constants below and on what CommonHelpers.languageSet returns for each tag.
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // bn trace: 15756 + 34 = 15790, while index 13's bn slice begins at 15993. So this key's
        // slices are not adjacent to the task slices in that file.
        return StringResource(
            id = "string:logout",
            key = "logout",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 15756L, 34L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 11935L, 22L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 15356L, 38L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 20265L, 42L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 24180L, 46L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 15152L, 38L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 15349L, 34L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 15192L, 38L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 14653L, 38L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 16161L, 46L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 24576L, 54L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 19144L, 42L),
            )
        )
    }

    /**
     * Builds mandir_task_streak_zero_title for index 16. Sizes vary across languages, from 57 in
     * en to 105 in ta, with gu and raj both at 77.
     */
    private fun buildTaskStreakZeroTitle(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // bn trace: index 15's bn slice 16852 + 108 = 16960, and this one starts at 16961.
        return StringResource(
            id = "string:mandir_task_streak_zero_title",
            key = "mandir_task_streak_zero_title",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 16961L, 85L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 12810L, 57L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 16573L, 77L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 21914L, 73L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 26139L, 101L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 16357L, 89L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 16590L, 93L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 16409L, 81L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 15854L, 77L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 17438L, 105L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 26459L, 89L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 20855L, 73L),
            )
        )
    }

    /**
     * Builds the come-back CTA for index 17. Most files use 100 bytes, with 76 in en, 136 in kn
     * and 128 in te.
     */
    private fun buildTasksCompletedComeBackCta(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // gu trace: index 16's gu slice 16573 + 77 = 16650, and this one starts at 16651.
        return StringResource(
            id = "string:mandir_tasks_completed_come_back_cta",
            key = "mandir_tasks_completed_come_back_cta",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 17047L, 100L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 12868L, 76L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 16651L, 100L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 21988L, 100L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 26241L, 136L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 16447L, 100L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 16684L, 100L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 16491L, 100L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 15932L, 100L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 17544L, 100L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 26549L, 128L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 20929L, 100L),
            )
        )
    }

    /**
     * Builds the share CTA for index 18. Most files use 76 bytes, with 52 in en, 80 in kn and 84
     * in te.
     */
    private fun buildTasksCompletedShareCta(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // te trace: index 17's te slice 26549 + 128 = 26677, one byte before this te offset,
        // 26678.
        return StringResource(
            id = "string:mandir_tasks_completed_share_cta",
            key = "mandir_tasks_completed_share_cta",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 17148L, 76L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 12945L, 52L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 16752L, 76L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 22089L, 76L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 26378L, 80L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 16548L, 76L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 16785L, 76L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 16592L, 76L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 16033L, 76L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 17645L, 76L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 26678L, 84L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 21030L, 76L),
            )
        )
    }

    /**
     * Builds the share text for index 20. Its slices are longer than the streak share text at
     * index 14: 877 against 805 in most files, and 1097 against 929 in kn.
     */
    private fun buildTasksCompletedShareText(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // kn trace: index 18's kn slice 26378 + 80 = 26458, and this one starts at 26459. This
        // slice gives 26459 + 1097 = 27556, and index 21's kn slice starts at 27557.
        return StringResource(
            id = "string:mandir_tasks_completed_share_text",
            key = "mandir_tasks_completed_share_text",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 17225L, 877L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 12998L, 401L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 16829L, 877L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 22166L, 877L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 26459L, 1097L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 16625L, 877L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 16862L, 877L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 16669L, 877L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 16110L, 877L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 17722L, 877L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 26763L, 1061L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 21107L, 877L),
            )
        )
    }

    /**
     * Builds the subtitle for index 21. Most files use 147 bytes, with 91 in en, 187 in kn and 183
     * in te.
     */
    private fun buildTasksCompletedSubtitle(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // hi trace: index 20's hi slice 22166 + 877 = 23043, and this hi slice starts at 23044.
        return StringResource(
            id = "string:mandir_tasks_completed_subtitle",
            key = "mandir_tasks_completed_subtitle",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 18103L, 147L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13400L, 91L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 17707L, 147L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 23044L, 147L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 27557L, 187L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 17503L, 147L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 17740L, 147L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 17547L, 147L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 16988L, 147L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 18600L, 147L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 27825L, 183L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 21985L, 147L),
            )
        )
    }

    /**
     * Builds login_email_label for index 22. Its slices sit among the login slices of each file,
     * not next to those of index 21 or 23.
     */
    private fun buildLoginEmailLabel(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // pa trace: index 10's pa slice 14061 + 75 = 14136, and this one starts at 14137. The mr
        // file has the same numbers in its own file.
        return StringResource(
            id = "string:login_email_label",
            key = "login_email_label",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14753L, 49L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 11256L, 49L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 14333L, 49L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 19102L, 93L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 22893L, 97L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 14137L, 49L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 14322L, 49L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 14137L, 49L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13662L, 49L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14894L, 49L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 23273L, 109L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 18101L, 49L),
            )
        )
    }

    /**
     * Builds the earn-coins CTA for index 23. ta has the largest slice at 234 bytes and en the
     * smallest at 70.
     */
    private fun buildToolEarnCoinsCta(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // raj trace: index 21's raj slice 16988 + 147 = 17135, and this one starts at 17136.
        return StringResource(
            id = "string:mandir_tool_earn_coins_cta",
            key = "mandir_tool_earn_coins_cta",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 18251L, 178L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13492L, 70L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 17855L, 162L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 23192L, 142L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 27745L, 178L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 17651L, 146L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 17888L, 182L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 17695L, 154L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17136L, 138L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 18748L, 234L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 28009L, 178L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22133L, 142L),
            )
        )
    }

    /**
     * Builds the offer-item CTA for index 24, with sizes from 50 in en to 102 in ta.
     */
    private fun buildToolOfferItemCta(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // or trace: index 23's or slice 17888 + 182 = 18070, and this or slice begins at 18071.
        return StringResource(
            id = "string:mandir_tool_offer_item_cta",
            key = "mandir_tool_offer_item_cta",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 18430L, 82L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13563L, 50L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18018L, 62L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 23335L, 82L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 27924L, 74L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 17798L, 74L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18071L, 86L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 17850L, 66L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17275L, 66L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 18983L, 102L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 28188L, 86L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22276L, 70L),
            )
        )
    }

    /**
     * Builds the unlock CTA for index 25. en is 38 bytes and te is the largest at 90.
     */
    private fun buildToolUnlockCta(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // ta trace: index 24's ta slice 18983 + 102 = 19085, and this ta slice starts at 19086.
        return StringResource(
            id = "string:mandir_tool_unlock_cta",
            key = "mandir_tool_unlock_cta",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 18513L, 66L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13614L, 38L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18081L, 66L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 23418L, 70L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 27999L, 82L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 17873L, 66L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18158L, 78L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 17917L, 66L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17342L, 66L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19086L, 70L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 28275L, 90L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22347L, 70L),
            )
        )
    }

    /**
     * Builds mandir_unmute for index 26. en, at 29 bytes, is the shortest slice here, and bn, or
     * and te share the longest at 81.
     */
    private fun buildUnmute(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // Default trace: index 25's default slice 22347 + 70 = 22417, and this default slice
        // starts at 22418.
        return StringResource(
            id = "string:mandir_unmute",
            key = "mandir_unmute",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 18580L, 81L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13653L, 29L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18148L, 69L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 23489L, 77L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 28082L, 73L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 17940L, 69L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18237L, 81L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 17984L, 73L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17409L, 77L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19157L, 61L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 28366L, 81L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22418L, 77L),
            )
        )
    }

    /**
     * Builds media_permission_blocked for index 27. Sizes run from 144 in en to 424 in kn, with
     * the default at 348.
     */
    private fun buildMediaPermissionBlocked(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // mr trace: index 26's mr slice 17940 + 69 = 18009, and this one starts at 18010.
        return StringResource(
            id = "string:media_permission_blocked",
            key = "media_permission_blocked",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 18662L, 356L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13683L, 144L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18218L, 368L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 23567L, 348L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 28156L, 424L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18010L, 360L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18319L, 368L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18058L, 364L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17487L, 332L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19219L, 344L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 28448L, 400L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22496L, 348L),
            )
        )
    }

    /**
     * Builds media_permission_continue for index 28, the last index with an explicit case in
     * invoke.
     */
    private fun buildMediaPermissionContinue(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // kn trace: index 27's kn slice 28156 + 424 = 28580, and this kn slice starts at 28581.
        return StringResource(
            id = "string:media_permission_continue",
            key = "media_permission_continue",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19019L, 77L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13828L, 45L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18587L, 69L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 23916L, 69L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 28581L, 73L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18371L, 61L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18688L, 77L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18423L, 69L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17820L, 65L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19564L, 65L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 28849L, 81L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22845L, 69L),
            )
        )
    }

    /**
     * Builds media_permission_not_now, which invoke returns from its else branch for any index
     * outside 0 to 28, such as -1 or 29.
     */
    private fun buildMediaPermissionNotNow(): Any {
        val p1 = CommonHelpers.languageSet("bn")
        val p2 = CommonHelpers.languageSet("en")
        val p3 = CommonHelpers.languageSet("gu")
        val p4 = CommonHelpers.languageSet("hi")
        val p5 = CommonHelpers.languageSet("kn")
        val p6 = CommonHelpers.languageSet("mr")
        val p7 = CommonHelpers.languageSet("or")
        val p8 = CommonHelpers.languageSet("pa")
        val p9 = CommonHelpers.languageSet("raj")
        val p10 = CommonHelpers.languageSet("ta")
        val p11 = CommonHelpers.languageSet("te")
        val p12 = emptySet<Nothing>()
        // Default trace: index 28's default slice 22845 + 69 = 22914, and this one starts at
        // 22915. In en, 13874 + 44 = 13918 is the first byte after this slice.
        return StringResource(
            id = "string:media_permission_not_now",
            key = "media_permission_not_now",
            fileMapping = setOf(
                ResourceFileEntry(p1, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19097L, 60L),
                ResourceFileEntry(p2, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13874L, 44L),
                ResourceFileEntry(p3, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18657L, 72L),
                ResourceFileEntry(p4, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 23986L, 64L),
                ResourceFileEntry(p5, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 28655L, 56L),
                ResourceFileEntry(p6, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18433L, 72L),
                ResourceFileEntry(p7, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18766L, 68L),
                ResourceFileEntry(p8, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18493L, 68L),
                ResourceFileEntry(p9, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17886L, 64L),
                ResourceFileEntry(p10, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19630L, 96L),
                ResourceFileEntry(p11, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 28931L, 80L),
                ResourceFileEntry(p12, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22915L, 64L),
            )
        )
    }
}
