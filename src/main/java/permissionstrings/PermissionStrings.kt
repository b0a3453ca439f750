/*
 * Defines six localized texts for a media permission dialog as Compose Multiplatform
 * StringResource descriptors, each wrapped in a Lazy so it is built only when `.value` is first
 * read and then reused. Every descriptor lists twelve ResourceItems: one for each of eleven
 * language qualifiers, plus one with an empty qualifier set that the resource library falls back
 * to when the device language matches none of them, such as French. Each item points into a
 * generated .cvr file by byte offset and byte length, so the text is read straight from that
 * slice. The numbers therefore hold only for the .cvr files as they now stand. If the strings are
 * regenerated, the offsets can shift and every range in this object must be updated together. The
 * opt-in is required because these constructors belong to the library's internal resource API.
 */
package permissionstrings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The web permission dialog's default texts (PermissionDialog), at the byte ranges the first
 * commit's resource accessors give them in the strings.commonMain.cvr files.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
object PermissionStrings {
    /**
     * The title, looked up by the key media_permission_title and the id
     * "string:media_permission_title". In every file here its range comes right after the
     * rationale's. In values-en, rationale ends at byte 14080 (13978 + 102); title then starts at
     * 14081 and covers 58 bytes, through 14138. In the default file, rationale ends at 23317
     * (23075 + 242) and title starts at 23318. If the rationale's length changes, this offset
     * moves with it, so the two entries must be changed as a pair.
     */
    val title: Lazy<StringResource> = lazy {
        StringResource(
            "string:media_permission_title",
            "media_permission_title",
            setOf(
                ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19476L, 118L),
                ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14081L, 58L),
                ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19060L, 110L),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 24389L, 106L),
                ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 29090L, 126L),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18848L, 110L),
                ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19161L, 122L),
                ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18896L, 110L),
                ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18265L, 102L),
                ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20049L, 126L),
                ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 29366L, 118L),
                ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 23318L, 106L)
            )
        )
    }
    /**
     * The explanation text, under the key media_permission_rationale. Lengths are byte counts, not
     * characters, and they vary by language: 102 in values-en, 242 in values-hi and the default
     * file, 190 in values-ta. A wrong length would cut the text short or run into the next key's
     * bytes. In values-kn the range starts at 28851, one byte after open_settings ends (28712 +
     * 138 = 28850), and title follows at 28851 + 238 + 1 = 29090.
     */
    val rationale: Lazy<StringResource> = lazy {
        StringResource(
            "string:media_permission_rationale",
            "media_permission_rationale",
            setOf(
                ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19245L, 230L),
                ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13978L, 102L),
                ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18821L, 238L),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 24146L, 242L),
                ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 28851L, 238L),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18597L, 250L),
                ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18934L, 226L),
                ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18661L, 234L),
                ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18042L, 222L),
                ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19858L, 190L),
                ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 29135L, 230L),
                ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 23075L, 242L)
            )
        )
    }
    /**
     * The text shown when access is blocked, under the key media_permission_blocked. In every file
     * shown, its range has the lowest offset of the six. In values-en it covers 13683 to 13826
     * (144 bytes), and continue starts at 13828. In values-bn it covers 18662 + 356 = 19018 bytes,
     * and continue starts at 19019. So a change in this entry's length shifts every later offset
     * in that file.
     */
    val blocked: Lazy<StringResource> = lazy {
        StringResource(
            "string:media_permission_blocked",
            "media_permission_blocked",
            setOf(
                ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 18662L, 356L),
                ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13683L, 144L),
                ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18218L, 368L),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 23567L, 348L),
                ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 28156L, 424L),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18010L, 360L),
                ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18319L, 368L),
                ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18058L, 364L),
                ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17487L, 332L),
                ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19219L, 344L),
                ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 28448L, 400L),
                ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22496L, 348L)
            )
        )
    }
    /**
     * The confirm button's label. The Kotlin name continueLabel differs from its key,
     * media_permission_continue, and lookups go by the key and id, not the property name. In
     * values-bn its 77 bytes run from 19019 to 19095, and not_now begins at 19097. The one-byte
     * gap between neighbouring ranges appears in every file checked here.
     */
    val continueLabel: Lazy<StringResource> = lazy {
        StringResource(
            "string:media_permission_continue",
            "media_permission_continue",
            setOf(
                ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19019L, 77L),
                ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13828L, 45L),
                ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18587L, 69L),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 23916L, 69L),
                ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 28581L, 73L),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18371L, 61L),
                ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18688L, 77L),
                ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18423L, 69L),
                ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17820L, 65L),
                ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19564L, 65L),
                ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 28849L, 81L),
                ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22845L, 69L)
            )
        )
    }
    /**
     * The button leading to settings, under the key media_permission_open_settings. Its ranges sit
     * between not_now and rationale. In values-te, not_now ends at 29010 (28931 + 80); this entry
     * starts at 29012 and spans 122 bytes to 29133, and rationale then starts at 29135. The
     * values-raj item uses a three-letter language code, which matches a device locale whose
     * language is that code.
     */
    val openSettings: Lazy<StringResource> = lazy {
        StringResource(
            "string:media_permission_open_settings",
            "media_permission_open_settings",
            setOf(
                ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19158L, 86L),
                ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13919L, 58L),
                ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18730L, 90L),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 24051L, 94L),
                ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 28712L, 138L),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18506L, 90L),
                ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18835L, 98L),
                ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18562L, 98L),
                ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17951L, 90L),
                ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19727L, 130L),
                ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 29012L, 122L),
                ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22980L, 94L)
            )
        )
    }
    /**
     * The dismiss button's label, under the key media_permission_not_now. It sits between continue
     * and open_settings. In values-en, continue ends at 13872 (13828 + 45); this entry starts at
     * 13874 and spans 44 bytes to 13917, and open_settings starts at 13919. Like the other five
     * properties, nothing is read from the .cvr file until a caller resolves the StringResource;
     * reading `.value` only builds the descriptor.
     */
    val notNow: Lazy<StringResource> = lazy {
        StringResource(
            "string:media_permission_not_now",
            "media_permission_not_now",
            setOf(
                ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19097L, 60L),
                ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13874L, 44L),
                ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18657L, 72L),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 23986L, 64L),
                ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 28655L, 56L),
                ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18433L, 72L),
                ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18766L, 68L),
                ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18493L, 68L),
                ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17886L, 64L),
                ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19630L, 96L),
                ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 28931L, 80L),
                ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22915L, 64L)
            )
        )
    }
}
