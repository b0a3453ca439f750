package app.strings

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Each property below maps one string key to the byte range it occupies in every per-language .cvr
 * file. The numbers must match the generated files exactly, so regenerate this object rather than
 * editing offsets by hand.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
public object Res {
    /**
     * Members are named after the raw resource keys, so snake_case names are kept. Renaming one
     * breaks the link between call sites and the key string passed to StringResource.
     */
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    public object string {
        /**
         * The first argument is the unique id ("string:" plus the key) and the second is the key
         * itself. Both must stay in step with the property name.
         */
        public val share_what_to_do_text: StringResource by lazy {
            // Only en, hi, kn and te have their own entries here. Any other locale falls back to
            // the entry with no qualifiers. For en, the string's 541 bytes start at 30603 and run
            // up to byte 31143.
            StringResource(
                "string:share_what_to_do_text",
                "share_what_to_do_text",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 30603L, 541L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 56395L, 1133L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 69255L, 1189L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 70912L, 1281L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 55367L, 1133L)
                )
            )
        }

        /**
         * There is no en entry, so an English locale gets the unqualified default text at 58524
         * (49 bytes). Adding an en entry would need a matching range in values-en.
         */
        public val timing_check_lanvomex: StringResource by lazy {
            // Entries in one file follow each other with one separator byte. In the default file
            // this one ends at 58524 + 49 = 58573, and timing_ends_in starts at 58574.
            StringResource(
                "string:timing_check_lanvomex",
                "timing_check_lanvomex",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59492L, 77L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72228L, 73L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73981L, 85L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58524L, 49L)
                )
            )
        }

        /**
         * Like the other timing_* strings, this one has no en entry and relies on the unqualified
         * fallback.
         */
        public val timing_ends_in: StringResource by lazy {
            // In the default file the range is 58574 + 34 = 58608, so the next key,
            // timing_starts_in, begins at 58609. Changing one length without shifting its
            // neighbours would make reads overlap or cut text short.
            StringResource(
                "string:timing_ends_in",
                "timing_ends_in",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59570L, 66L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72302L, 66L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 74067L, 66L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58574L, 34L)
                )
            )
        }

        /**
         * This key also has no en entry. Default range: 58609 + 36 = 58645, followed by update_now
         * at 58646.
         */
        public val timing_starts_in: StringResource by lazy {
            // The lazy delegate builds this object on first access, and the default lazy mode
            // synchronizes that first build across threads.
            StringResource(
                "string:timing_starts_in",
                "timing_starts_in",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59637L, 60L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72369L, 88L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 74134L, 84L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58609L, 36L)
                )
            )
        }

        /**
         * This is the full set of languages used by most keys here: bn, en, gu, hi, kn, mr, or,
         * pa, raj, ta and te, plus an unqualified default. Keys with fewer entries fall back to
         * the default for the missing ones.
         */
        public val settings_title: StringResource by lazy {
            // The last item has an empty qualifier set. That makes it the match of last resort, so
            // it must stay present for every key, or a locale without its own entry has nothing to
            // load.
            StringResource(
                "string:settings_title",
                "settings_title",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 34363L, 46L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26769L, 34L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 34479L, 54L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 49201L, 54L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 60637L, 66L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 34263L, 54L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 34320L, 50L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33607L, 54L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 33476L, 54L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 35552L, 62L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 62138L, 66L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 48165L, 54L)
                )
            )
        }

        /**
         * In the default file this starts at 58646, one byte after timing_starts_in ends at 58645.
         * Its 70 bytes run through 58715.
         */
        public val update_now: StringResource by lazy {
            // Offsets in different files are unrelated. The same number can appear for different
            // keys in different languages without conflict, because each item names its own path.
            StringResource(
                "string:update_now",
                "update_now",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36836L, 74L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32382L, 34L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36860L, 74L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59698L, 70L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72458L, 86L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36632L, 66L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36765L, 82L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35948L, 70L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35865L, 66L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 38129L, 110L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 74219L, 106L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58646L, 70L)
                )
            )
        }

        /**
         * Default range: 58717 + 34 = 58751, followed by video_download_success at 58752. Key
         * order in the file is not alphabetical by property name.
         */
        public val video_back: StringResource by lazy {
            StringResource(
                "string:video_back",
                "video_back",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36911L, 38L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32417L, 26L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36935L, 34L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59769L, 54L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72545L, 70L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36699L, 34L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36848L, 34L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36019L, 38L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35932L, 34L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 38240L, 50L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 74326L, 82L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58717L, 34L)
                )
            )
        }

        /**
         * Default range 58949 for 50 bytes. It follows video_downloading (58859 + 89 = 58948) in
         * the file, even though it is declared earlier here.
         */
        public val video_download: StringResource by lazy {
            StringResource(
                "string:video_download",
                "video_download",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37147L, 50L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32561L, 34L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37179L, 50L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60021L, 50L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72837L, 58L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36927L, 50L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 37072L, 50L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36251L, 50L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36176L, 50L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 38584L, 66L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 74630L, 58L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58949L, 50L)
                )
            )
        }

        /**
         * Default range: 58752 + 106 = 58858, then video_downloading at 58859.
         */
        public val video_download_success: StringResource by lazy {
            StringResource(
                "string:video_download_success",
                "video_download_success",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36950L, 114L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32444L, 70L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36970L, 106L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59824L, 106L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72616L, 114L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36734L, 106L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36883L, 106L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36058L, 98L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35967L, 110L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 38291L, 154L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 74409L, 118L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58752L, 106L)
                )
            )
        }

        /**
         * Byte lengths differ by script. For example, en uses 45 bytes and ta uses 137 for the
         * same key, so sizes cannot be carried across languages.
         */
        public val video_downloading: StringResource by lazy {
            StringResource(
                "string:video_downloading",
                "video_downloading",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37065L, 81L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32515L, 45L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37077L, 101L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59931L, 89L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72731L, 105L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36841L, 85L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36990L, 81L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36157L, 93L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36078L, 97L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 38446L, 137L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 74528L, 101L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58859L, 89L)
                )
            )
        }

        /**
         * There is no kn entry, so a Kannada locale shows the unqualified default (59000, 133
         * bytes) instead of a kn translation.
         */
        public val video_exit_fullscreen: StringResource by lazy {
            // Default range: 59000 + 133 = 59133, followed by video_fullscreen at 59134.
            StringResource(
                "string:video_exit_fullscreen",
                "video_exit_fullscreen",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37198L, 141L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32596L, 49L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37230L, 137L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60072L, 133L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36978L, 129L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 37123L, 133L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36302L, 125L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36227L, 129L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 38651L, 145L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 74689L, 165L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59000L, 133L)
                )
            )
        }

        /**
         * The bn and or entries are both 182 bytes long but sit at different offsets in their own
         * files. Only the path together with the offset identifies the text.
         */
        public val splash_description: StringResource by lazy {
            StringResource(
                "string:splash_description",
                "splash_description",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35263L, 182L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31145L, 62L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 35343L, 146L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 57529L, 150L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 70445L, 162L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35135L, 154L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35216L, 182L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 34475L, 146L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 34348L, 146L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 36468L, 206L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 72194L, 158L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 56501L, 138L)
                )
            )
        }

        /**
         * Default range: 59134 + 76 = 59210, then video_pause at 59211.
         */
        public val video_fullscreen: StringResource by lazy {
            StringResource(
                "string:video_fullscreen",
                "video_fullscreen",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37340L, 68L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32646L, 40L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37368L, 68L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60206L, 72L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72896L, 76L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 37108L, 68L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 37257L, 84L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36428L, 68L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36357L, 72L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 38797L, 64L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 74855L, 76L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59134L, 76L)
                )
            )
        }

        /**
         * Default range: 59211 + 39 = 59250, then video_play at 59251.
         */
        public val video_pause: StringResource by lazy {
            StringResource(
                "string:video_pause",
                "video_pause",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37409L, 39L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32687L, 27L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37437L, 35L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60279L, 39L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72973L, 55L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 37177L, 43L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 37342L, 47L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36497L, 35L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36430L, 35L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 38862L, 51L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 74932L, 63L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59211L, 39L)
                )
            )
        }

        /**
         * Default range: 59251 + 38 = 59289, then video_retry at 59290.
         */
        public val video_play: StringResource by lazy {
            StringResource(
                "string:video_play",
                "video_play",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37449L, 38L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32715L, 26L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37473L, 38L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60319L, 38L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 73029L, 54L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 37221L, 50L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 37390L, 46L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36533L, 34L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36466L, 50L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 38914L, 42L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 74996L, 62L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59251L, 38L)
                )
            )
        }

        /**
         * Default range: 59290 + 79 = 59369, then video_share at 59370.
         */
        public val video_retry: StringResource by lazy {
            StringResource(
                "string:video_retry",
                "video_retry",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37488L, 79L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32742L, 27L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37512L, 71L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60358L, 83L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 73084L, 83L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 37272L, 87L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 37437L, 87L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36568L, 87L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36517L, 67L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 38957L, 83L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 75059L, 95L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59290L, 79L)
                )
            )
        }

        /**
         * This sits much earlier in each file than the video_* keys (default at 48931). Offsets
         * follow the file's own key order, not the order of declarations here.
         */
        public val share_app: StringResource by lazy {
            StringResource(
                "string:share_app",
                "share_app",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35121L, 141L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 27187L, 49L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 35245L, 97L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 49959L, 113L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 61583L, 149L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35029L, 105L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35082L, 133L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 34373L, 101L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 34242L, 105L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 36326L, 141L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 63096L, 133L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 48931L, 113L)
                )
            )
        }

        /**
         * Default range: 59370 + 79 = 59449, then wallpaper_like_cd at 59450.
         */
        public val video_share: StringResource by lazy {
            StringResource(
                "string:video_share",
                "video_share",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37568L, 83L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32770L, 35L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37584L, 71L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60442L, 79L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 73168L, 87L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 37360L, 79L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 37525L, 87L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36656L, 75L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36585L, 75L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 39041L, 67L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 75155L, 87L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59370L, 79L)
                )
            )
        }

        /**
         * Default range: 59450 + 89 = 59539, then wallpaper_live_badge_label at 59540.
         */
        public val wallpaper_like_cd: StringResource by lazy {
            StringResource(
                "string:wallpaper_like_cd",
                "wallpaper_like_cd",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37652L, 101L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32806L, 45L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37656L, 85L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60522L, 89L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 73256L, 101L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 37440L, 85L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 37613L, 105L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36732L, 85L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36661L, 85L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 39109L, 125L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 75243L, 121L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59450L, 89L)
                )
            )
        }

        /**
         * Every language here has a 50-byte length except en (42), mr (58) and or (54). Equal
         * sizes do not mean equal text.
         */
        public val wallpaper_live_badge_label: StringResource by lazy {
            StringResource(
                "string:wallpaper_live_badge_label",
                "wallpaper_live_badge_label",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37754L, 50L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32852L, 42L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37742L, 50L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60612L, 50L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 73358L, 50L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 37526L, 58L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 37719L, 54L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36818L, 50L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36747L, 50L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 39235L, 50L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 75365L, 50L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59540L, 50L)
                )
            )
        }

        /**
         * Default range: 59591 + 104 = 59695, then wallpaper_picker_failed at 59696.
         */
        public val wallpaper_no_results: StringResource by lazy {
            StringResource(
                "string:wallpaper_no_results",
                "wallpaper_no_results",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37805L, 136L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32895L, 52L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37793L, 108L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60663L, 104L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 73409L, 140L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 37585L, 128L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 37774L, 128L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36869L, 108L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36798L, 108L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 39286L, 156L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 75416L, 136L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59591L, 104L)
                )
            )
        }

        /**
         * Default range: 59696 + 227 = 59923, then wallpaper_save_failed at 59924.
         */
        public val wallpaper_picker_failed: StringResource by lazy {
            StringResource(
                "string:wallpaper_picker_failed",
                "wallpaper_picker_failed",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 37942L, 215L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32948L, 91L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 37902L, 227L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60768L, 199L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 73550L, 339L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 37714L, 223L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 37903L, 203L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 36978L, 187L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 36907L, 171L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 39443L, 239L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 75553L, 283L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59696L, 227L)
                )
            )
        }

        /**
         * Default range: 59924 + 181 = 60105, then wallpaper_save_success at 60106.
         */
        public val wallpaper_save_failed: StringResource by lazy {
            StringResource(
                "string:wallpaper_save_failed",
                "wallpaper_save_failed",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 38158L, 165L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33040L, 73L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 38130L, 189L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 60968L, 177L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 73890L, 205L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 37938L, 181L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 38107L, 181L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 37166L, 181L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37079L, 125L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 39683L, 197L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 75837L, 193L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 59924L, 181L)
                )
            )
        }

        /**
         * Default range: 60106 + 102 = 60208, then wallpaper_screen_title at 60209.
         */
        public val wallpaper_save_success: StringResource by lazy {
            StringResource(
                "string:wallpaper_save_success",
                "wallpaper_save_success",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 38324L, 130L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33114L, 54L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 38320L, 98L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 61146L, 102L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 74096L, 122L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38120L, 102L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 38289L, 106L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 37348L, 106L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37205L, 102L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 39881L, 130L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 76031L, 110L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60106L, 102L)
                )
            )
        }

        /**
         * Default range: 60209 + 118 = 60327, then wallpaper_section_default_title at 60328.
         */
        public val wallpaper_screen_title: StringResource by lazy {
            StringResource(
                "string:wallpaper_screen_title",
                "wallpaper_screen_title",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 38455L, 130L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33169L, 58L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 38419L, 106L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 61249L, 118L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 74219L, 106L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38223L, 106L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 38396L, 126L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 37455L, 102L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37308L, 106L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 40012L, 146L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 76142L, 114L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60209L, 118L)
                )
            )
        }

        /**
         * Default range: 60328 + 55 = 60383, then wallpaper_set_success at 60384.
         */
        public val wallpaper_section_default_title: StringResource by lazy {
            StringResource(
                "string:wallpaper_section_default_title",
                "wallpaper_section_default_title",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 38586L, 79L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33228L, 55L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 38526L, 67L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 61368L, 67L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 74326L, 79L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38330L, 67L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 38523L, 71L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 37558L, 67L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37415L, 67L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 40159L, 83L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 76257L, 79L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60328L, 55L)
                )
            )
        }

        /**
         * Default range: 60384 + 189 = 60573, then wallpaper_times_set at 60574.
         */
        public val wallpaper_set_success: StringResource by lazy {
            StringResource(
                "string:wallpaper_set_success",
                "wallpaper_set_success",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 38666L, 165L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33284L, 85L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 38594L, 157L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 61436L, 189L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 74406L, 177L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38398L, 141L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 38595L, 157L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 37626L, 149L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37483L, 141L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 40243L, 213L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 76337L, 161L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60384L, 189L)
                )
            )
        }

        /**
         * This is the longest entry in this object. In te it reads 890 bytes from 62205, ending at
         * byte 63094, just before share_app's te entry at 63096.
         */
        public val share_app_text: StringResource by lazy {
            StringResource(
                "string:share_app_text",
                "share_app_text",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 34410L, 710L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26804L, 382L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 34534L, 710L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 49256L, 702L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 60704L, 878L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 34318L, 710L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 34371L, 710L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33662L, 710L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 33531L, 710L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 35615L, 710L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 62205L, 890L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 48220L, 710L)
                )
            )
        }

        /**
         * Default range: 56640 + 112 = 56751. This key sits right after splash_description in the
         * default file (56501 + 138 = 56639).
         */
        public val splash_recognized_by: StringResource by lazy {
            StringResource(
                "string:splash_recognized_by",
                "splash_recognized_by",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35446L, 56L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31208L, 48L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 35490L, 76L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 57680L, 112L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 70608L, 88L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35290L, 88L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35399L, 56L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 34622L, 76L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 34495L, 76L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 36675L, 104L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 72353L, 100L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 56640L, 112L)
                )
            )
        }

        /**
         * This is the last key declared here. Its default range is 60574 to 60632 (59 bytes).
         */
        public val wallpaper_times_set: StringResource by lazy {
            StringResource(
                "string:wallpaper_times_set",
                "wallpaper_times_set",
                setOf(
                    ResourceItem(setOf(LanguageQualifier("bn")), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 38832L, 87L),
                    ResourceItem(setOf(LanguageQualifier("en")), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 33370L, 47L),
                    ResourceItem(setOf(LanguageQualifier("gu")), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 38752L, 59L),
                    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 61626L, 59L),
                    ResourceItem(setOf(LanguageQualifier("kn")), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 74584L, 67L),
                    ResourceItem(setOf(LanguageQualifier("mr")), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 38540L, 63L),
                    ResourceItem(setOf(LanguageQualifier("or")), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 38753L, 59L),
                    ResourceItem(setOf(LanguageQualifier("pa")), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 37776L, 59L),
                    ResourceItem(setOf(LanguageQualifier("raj")), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 37625L, 59L),
                    ResourceItem(setOf(LanguageQualifier("ta")), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 40457L, 107L),
                    ResourceItem(setOf(LanguageQualifier("te")), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 76499L, 103L),
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 60574L, 59L)
                )
            )
        }

        public val action_pause: StringResource by lazy {
            StringResource(
                "string:action_pause",
                "action_pause",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61087L, 28L)
                )
            )
        }

        public val action_play: StringResource by lazy {
            StringResource(
                "string:action_play",
                "action_play",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61116L, 27L)
                )
            )
        }

        public val active_now: StringResource by lazy {
            StringResource(
                "string:active_now",
                "active_now",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61144L, 34L)
                )
            )
        }

        public val alarm_autostart_perm_body: StringResource by lazy {
            StringResource(
                "string:alarm_autostart_perm_body",
                "alarm_autostart_perm_body",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61179L, 121L)
                )
            )
        }

        public val alarm_autostart_perm_cta: StringResource by lazy {
            StringResource(
                "string:alarm_autostart_perm_cta",
                "alarm_autostart_perm_cta",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61301L, 52L)
                )
            )
        }

        public val alarm_autostart_perm_skip: StringResource by lazy {
            StringResource(
                "string:alarm_autostart_perm_skip",
                "alarm_autostart_perm_skip",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61354L, 41L)
                )
            )
        }

        public val alarm_autostart_perm_title: StringResource by lazy {
            StringResource(
                "string:alarm_autostart_perm_title",
                "alarm_autostart_perm_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61396L, 54L)
                )
            )
        }

        public val alarm_battery_perm_body: StringResource by lazy {
            StringResource(
                "string:alarm_battery_perm_body",
                "alarm_battery_perm_body",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61451L, 127L)
                )
            )
        }

        public val alarm_battery_perm_cta: StringResource by lazy {
            StringResource(
                "string:alarm_battery_perm_cta",
                "alarm_battery_perm_cta",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61579L, 42L)
                )
            )
        }

        public val alarm_battery_perm_skip: StringResource by lazy {
            StringResource(
                "string:alarm_battery_perm_skip",
                "alarm_battery_perm_skip",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61622L, 39L)
                )
            )
        }

        public val alarm_battery_perm_title: StringResource by lazy {
            StringResource(
                "string:alarm_battery_perm_title",
                "alarm_battery_perm_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61662L, 60L)
                )
            )
        }

        public val alarm_delete_confirm_delete: StringResource by lazy {
            StringResource(
                "string:alarm_delete_confirm_delete",
                "alarm_delete_confirm_delete",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61723L, 43L)
                )
            )
        }

        public val alarm_delete_confirm_keep: StringResource by lazy {
            StringResource(
                "string:alarm_delete_confirm_keep",
                "alarm_delete_confirm_keep",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61767L, 41L)
                )
            )
        }

        public val alarm_delete_confirm_message: StringResource by lazy {
            StringResource(
                "string:alarm_delete_confirm_message",
                "alarm_delete_confirm_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61809L, 80L)
                )
            )
        }

        public val alarm_exact_perm_body: StringResource by lazy {
            StringResource(
                "string:alarm_exact_perm_body",
                "alarm_exact_perm_body",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61890L, 117L)
                )
            )
        }

        public val alarm_exact_perm_cta: StringResource by lazy {
            StringResource(
                "string:alarm_exact_perm_cta",
                "alarm_exact_perm_cta",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62008L, 36L)
                )
            )
        }

        public val alarm_exact_perm_skip: StringResource by lazy {
            StringResource(
                "string:alarm_exact_perm_skip",
                "alarm_exact_perm_skip",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62045L, 37L)
                )
            )
        }

        public val alarm_exact_perm_title: StringResource by lazy {
            StringResource(
                "string:alarm_exact_perm_title",
                "alarm_exact_perm_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62083L, 54L)
                )
            )
        }

        public val alarm_fullscreen_perm_body: StringResource by lazy {
            StringResource(
                "string:alarm_fullscreen_perm_body",
                "alarm_fullscreen_perm_body",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62138L, 130L)
                )
            )
        }

        public val alarm_fullscreen_perm_cta: StringResource by lazy {
            StringResource(
                "string:alarm_fullscreen_perm_cta",
                "alarm_fullscreen_perm_cta",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62269L, 41L)
                )
            )
        }

        public val alarm_fullscreen_perm_skip: StringResource by lazy {
            StringResource(
                "string:alarm_fullscreen_perm_skip",
                "alarm_fullscreen_perm_skip",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62311L, 42L)
                )
            )
        }

        public val alarm_fullscreen_perm_title: StringResource by lazy {
            StringResource(
                "string:alarm_fullscreen_perm_title",
                "alarm_fullscreen_perm_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62354L, 59L)
                )
            )
        }

        public val alarm_perm_illustration_autostart: StringResource by lazy {
            StringResource(
                "string:alarm_perm_illustration_autostart",
                "alarm_perm_illustration_autostart",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62414L, 53L)
                )
            )
        }

        public val alarm_perm_illustration_battery: StringResource by lazy {
            StringResource(
                "string:alarm_perm_illustration_battery",
                "alarm_perm_illustration_battery",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62468L, 51L)
                )
            )
        }

        public val alarm_perm_illustration_exact: StringResource by lazy {
            StringResource(
                "string:alarm_perm_illustration_exact",
                "alarm_perm_illustration_exact",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62520L, 61L)
                )
            )
        }

        public val alarm_perm_illustration_fullscreen: StringResource by lazy {
            StringResource(
                "string:alarm_perm_illustration_fullscreen",
                "alarm_perm_illustration_fullscreen",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62582L, 78L)
                )
            )
        }

        public val allow_location: StringResource by lazy {
            StringResource(
                "string:allow_location",
                "allow_location",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62661L, 42L)
                )
            )
        }

        public val allow_location_granted: StringResource by lazy {
            StringResource(
                "string:allow_location_granted",
                "allow_location_granted",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62704L, 54L)
                )
            )
        }

        public val app_deeplink_error: StringResource by lazy {
            StringResource(
                "string:app_deeplink_error",
                "app_deeplink_error",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62759L, 66L)
                )
            )
        }

        public val app_deeplink_resolving_overlay_deeplink_loader_subtitle: StringResource by lazy {
            StringResource(
                "string:app_deeplink_resolving_overlay_deeplink_loader_subtitle",
                "app_deeplink_resolving_overlay_deeplink_loader_subtitle",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62826L, 91L)
                )
            )
        }

        public val app_deeplink_resolving_overlay_deeplink_loader_title: StringResource by lazy {
            StringResource(
                "string:app_deeplink_resolving_overlay_deeplink_loader_title",
                "app_deeplink_resolving_overlay_deeplink_loader_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62918L, 84L)
                )
            )
        }

        public val app_logo_description: StringResource by lazy {
            StringResource(
                "string:app_logo_description",
                "app_logo_description",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63003L, 40L)
                )
            )
        }

        public val app_name: StringResource by lazy {
            StringResource(
                "string:app_name",
                "app_name",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63044L, 28L)
                )
            )
        }

        public val auspicious_timings: StringResource by lazy {
            StringResource(
                "string:auspicious_timings",
                "auspicious_timings",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63073L, 50L)
                )
            )
        }

        public val authentication_app_name_aaaalo: StringResource by lazy {
            StringResource(
                "string:authentication_app_name_aaaalo",
                "authentication_app_name_aaaalo",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63124L, 50L)
                )
            )
        }

        public val back: StringResource by lazy {
            StringResource(
                "string:back",
                "back",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63175L, 20L)
                )
            )
        }

        public val bhakti_header_title: StringResource by lazy {
            StringResource(
                "string:bhakti_header_title",
                "bhakti_header_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63196L, 35L)
                )
            )
        }

        public val clear: StringResource by lazy {
            StringResource(
                "string:clear",
                "clear",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63232L, 21L)
                )
            )
        }

        public val close: StringResource by lazy {
            StringResource(
                "string:close",
                "close",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63254L, 21L)
                )
            )
        }

        public val close_story: StringResource by lazy {
            StringResource(
                "string:close_story",
                "close_story",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63276L, 35L)
                )
            )
        }

        public val continue_with_email: StringResource by lazy {
            StringResource(
                "string:continue_with_email",
                "continue_with_email",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63312L, 55L)
                )
            )
        }

        public val continue_with_facebook: StringResource by lazy {
            StringResource(
                "string:continue_with_facebook",
                "continue_with_facebook",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63368L, 62L)
                )
            )
        }

        public val continue_with_google: StringResource by lazy {
            StringResource(
                "string:continue_with_google",
                "continue_with_google",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63431L, 56L)
                )
            )
        }

        public val defaultUserName: StringResource by lazy {
            StringResource(
                "string:defaultUserName",
                "defaultUserName",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63488L, 35L)
                )
            )
        }

        public val deityImage: StringResource by lazy {
            StringResource(
                "string:deityImage",
                "deityImage",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63524L, 34L)
                )
            )
        }

        public val delete_account_agree: StringResource by lazy {
            StringResource(
                "string:delete_account_agree",
                "delete_account_agree",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63559L, 84L)
                )
            )
        }

        public val delete_account_confirm: StringResource by lazy {
            StringResource(
                "string:delete_account_confirm",
                "delete_account_confirm",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63644L, 50L)
                )
            )
        }

        public val delete_account_info_first: StringResource by lazy {
            StringResource(
                "string:delete_account_info_first",
                "delete_account_info_first",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63695L, 89L)
                )
            )
        }

        public val delete_account_info_second: StringResource by lazy {
            StringResource(
                "string:delete_account_info_second",
                "delete_account_info_second",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63785L, 66L)
                )
            )
        }

        public val delete_account_title: StringResource by lazy {
            StringResource(
                "string:delete_account_title",
                "delete_account_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63852L, 48L)
                )
            )
        }

        public val download_pdf: StringResource by lazy {
            StringResource(
                "string:download_pdf",
                "download_pdf",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63901L, 36L)
                )
            )
        }

        public val email_login_invalid_email: StringResource by lazy {
            StringResource(
                "string:email_login_invalid_email",
                "email_login_invalid_email",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63938L, 69L)
                )
            )
        }

        public val email_login_label: StringResource by lazy {
            StringResource(
                "string:email_login_label",
                "email_login_label",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64008L, 33L)
                )
            )
        }

        public val email_login_placeholder: StringResource by lazy {
            StringResource(
                "string:email_login_placeholder",
                "email_login_placeholder",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64042L, 55L)
                )
            )
        }

        public val email_login_send_otp: StringResource by lazy {
            StringResource(
                "string:email_login_send_otp",
                "email_login_send_otp",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64098L, 40L)
                )
            )
        }

        public val enter_location_manually: StringResource by lazy {
            StringResource(
                "string:enter_location_manually",
                "enter_location_manually",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64139L, 63L)
                )
            )
        }

        public val error_message: StringResource by lazy {
            StringResource(
                "string:error_message",
                "error_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64203L, 73L)
                )
            )
        }

        public val error_title: StringResource by lazy {
            StringResource(
                "string:error_title",
                "error_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64277L, 47L)
                )
            )
        }

        public val festivalsAndVratam: StringResource by lazy {
            StringResource(
                "string:festivalsAndVratam",
                "festivalsAndVratam",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64325L, 50L)
                )
            )
        }

        public val field_invalid: StringResource by lazy {
            StringResource(
                "string:field_invalid",
                "field_invalid",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64376L, 41L)
                )
            )
        }

        public val field_required: StringResource by lazy {
            StringResource(
                "string:field_required",
                "field_required",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64418L, 54L)
                )
            )
        }

        public val followOnInstagram: StringResource by lazy {
            StringResource(
                "string:followOnInstagram",
                "followOnInstagram",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64473L, 53L)
                )
            )
        }

        public val house_number_invalid: StringResource by lazy {
            StringResource(
                "string:house_number_invalid",
                "house_number_invalid",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64527L, 72L)
                )
            )
        }

        public val joinWhatsapp: StringResource by lazy {
            StringResource(
                "string:joinWhatsapp",
                "joinWhatsapp",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64600L, 44L)
                )
            )
        }

        public val keep_account: StringResource by lazy {
            StringResource(
                "string:keep_account",
                "keep_account",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64645L, 36L)
                )
            )
        }

        public val languageToggle: StringResource by lazy {
            StringResource(
                "string:languageToggle",
                "languageToggle",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64682L, 34L)
                )
            )
        }

        public val lanvomex_city_search_error: StringResource by lazy {
            StringResource(
                "string:lanvomex_city_search_error",
                "lanvomex_city_search_error",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64717L, 62L)
                )
            )
        }

        public val lanvomex_city_search_hint: StringResource by lazy {
            StringResource(
                "string:lanvomex_city_search_hint",
                "lanvomex_city_search_hint",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64780L, 49L)
                )
            )
        }

        public val lanvomex_city_search_no_results: StringResource by lazy {
            StringResource(
                "string:lanvomex_city_search_no_results",
                "lanvomex_city_search_no_results",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64830L, 59L)
                )
            )
        }

        public val lanvomex_city_search_popular: StringResource by lazy {
            StringResource(
                "string:lanvomex_city_search_popular",
                "lanvomex_city_search_popular",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64890L, 56L)
                )
            )
        }

        public val lanvomex_city_search_retry: StringResource by lazy {
            StringResource(
                "string:lanvomex_city_search_retry",
                "lanvomex_city_search_retry",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64947L, 42L)
                )
            )
        }

        public val lanvomex_home_share_message: StringResource by lazy {
            StringResource(
                "string:lanvomex_home_share_message",
                "lanvomex_home_share_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64990L, 147L)
                )
            )
        }

        public val lanvomex_image_share_message: StringResource by lazy {
            StringResource(
                "string:lanvomex_image_share_message",
                "lanvomex_image_share_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65138L, 132L)
                )
            )
        }

        public val lanvomex_location_tooltip: StringResource by lazy {
            StringResource(
                "string:lanvomex_location_tooltip",
                "lanvomex_location_tooltip",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65271L, 69L)
                )
            )
        }

        public val lanvomex_next_month: StringResource by lazy {
            StringResource(
                "string:lanvomex_next_month",
                "lanvomex_next_month",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65341L, 43L)
                )
            )
        }

        public val lanvomex_previous_month: StringResource by lazy {
            StringResource(
                "string:lanvomex_previous_month",
                "lanvomex_previous_month",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65385L, 51L)
                )
            )
        }

        public val lanvomex_weekday_fri: StringResource by lazy {
            StringResource(
                "string:lanvomex_weekday_fri",
                "lanvomex_weekday_fri",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65437L, 32L)
                )
            )
        }

        public val lanvomex_weekday_mon: StringResource by lazy {
            StringResource(
                "string:lanvomex_weekday_mon",
                "lanvomex_weekday_mon",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65470L, 32L)
                )
            )
        }

        public val lanvomex_weekday_sat: StringResource by lazy {
            StringResource(
                "string:lanvomex_weekday_sat",
                "lanvomex_weekday_sat",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65503L, 32L)
                )
            )
        }

        public val lanvomex_weekday_sun: StringResource by lazy {
            StringResource(
                "string:lanvomex_weekday_sun",
                "lanvomex_weekday_sun",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65536L, 32L)
                )
            )
        }

        public val lanvomex_weekday_thu: StringResource by lazy {
            StringResource(
                "string:lanvomex_weekday_thu",
                "lanvomex_weekday_thu",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65569L, 32L)
                )
            )
        }

        public val lanvomex_weekday_tue: StringResource by lazy {
            StringResource(
                "string:lanvomex_weekday_tue",
                "lanvomex_weekday_tue",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65602L, 32L)
                )
            )
        }

        public val lanvomex_weekday_wed: StringResource by lazy {
            StringResource(
                "string:lanvomex_weekday_wed",
                "lanvomex_weekday_wed",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65635L, 32L)
                )
            )
        }

        public val late_member_dialog_confirm: StringResource by lazy {
            StringResource(
                "string:late_member_dialog_confirm",
                "late_member_dialog_confirm",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65668L, 38L)
                )
            )
        }

        public val late_member_dialog_dismiss: StringResource by lazy {
            StringResource(
                "string:late_member_dialog_dismiss",
                "late_member_dialog_dismiss",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65707L, 42L)
                )
            )
        }

        public val late_member_dialog_message: StringResource by lazy {
            StringResource(
                "string:late_member_dialog_message",
                "late_member_dialog_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65750L, 110L)
                )
            )
        }

        public val late_member_dialog_note: StringResource by lazy {
            StringResource(
                "string:late_member_dialog_note",
                "late_member_dialog_note",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65861L, 83L)
                )
            )
        }

        public val late_member_dialog_title: StringResource by lazy {
            StringResource(
                "string:late_member_dialog_title",
                "late_member_dialog_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65945L, 64L)
                )
            )
        }

        public val launcher_image_description: StringResource by lazy {
            StringResource(
                "string:launcher_image_description",
                "launcher_image_description",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66010L, 46L)
                )
            )
        }

        public val like: StringResource by lazy {
            StringResource(
                "string:like",
                "like",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66057L, 20L)
                )
            )
        }

        public val listen_in_mandir: StringResource by lazy {
            StringResource(
                "string:listen_in_mandir",
                "listen_in_mandir",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66078L, 48L)
                )
            )
        }

        public val live_stream_interrupted: StringResource by lazy {
            StringResource(
                "string:live_stream_interrupted",
                "live_stream_interrupted",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66127L, 75L)
                )
            )
        }

        public val login_choice_subtitle: StringResource by lazy {
            StringResource(
                "string:login_choice_subtitle",
                "login_choice_subtitle",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66203L, 69L)
                )
            )
        }

        public val login_choice_title: StringResource by lazy {
            StringResource(
                "string:login_choice_title",
                "login_choice_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66273L, 34L)
                )
            )
        }

        public val logout_cancel: StringResource by lazy {
            StringResource(
                "string:logout_cancel",
                "logout_cancel",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66308L, 29L)
                )
            )
        }

        public val logout_confirm: StringResource by lazy {
            StringResource(
                "string:logout_confirm",
                "logout_confirm",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66338L, 34L)
                )
            )
        }

        public val logout_confirm_subtitle: StringResource by lazy {
            StringResource(
                "string:logout_confirm_subtitle",
                "logout_confirm_subtitle",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66373L, 75L)
                )
            )
        }

        public val logout_confirm_title: StringResource by lazy {
            StringResource(
                "string:logout_confirm_title",
                "logout_confirm_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66449L, 40L)
                )
            )
        }

        public val lorsanix: StringResource by lazy {
            StringResource(
                "string:lorsanix",
                "lorsanix",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66490L, 28L)
                )
            )
        }

        public val lorviRelTitle: StringResource by lazy {
            StringResource(
                "string:lorviRelTitle",
                "lorviRelTitle",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66519L, 37L)
                )
            )
        }

        public val lyrics: StringResource by lazy {
            StringResource(
                "string:lyrics",
                "lyrics",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66557L, 22L)
                )
            )
        }

        public val lyrics_unavailable: StringResource by lazy {
            StringResource(
                "string:lyrics_unavailable",
                "lyrics_unavailable",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66580L, 58L)
                )
            )
        }

        public val mandir_loading_establishing: StringResource by lazy {
            StringResource(
                "string:mandir_loading_establishing",
                "mandir_loading_establishing",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66639L, 67L)
                )
            )
        }

        public val mandir_loading_please_wait: StringResource by lazy {
            StringResource(
                "string:mandir_loading_please_wait",
                "mandir_loading_please_wait",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66707L, 50L)
                )
            )
        }

        public val mandir_loading_setup_text: StringResource by lazy {
            StringResource(
                "string:mandir_loading_setup_text",
                "mandir_loading_setup_text",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66758L, 69L)
                )
            )
        }

        public val mandir_streak_empty_subtitle: StringResource by lazy {
            StringResource(
                "string:mandir_streak_empty_subtitle",
                "mandir_streak_empty_subtitle",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66828L, 100L)
                )
            )
        }

        public val mandir_streak_empty_title: StringResource by lazy {
            StringResource(
                "string:mandir_streak_empty_title",
                "mandir_streak_empty_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66929L, 57L)
                )
            )
        }

        public val mandir_streak_share_text: StringResource by lazy {
            StringResource(
                "string:mandir_streak_share_text",
                "mandir_streak_share_text",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66987L, 88L)
                )
            )
        }

        public val mandir_task_pill_subtitle: StringResource by lazy {
            StringResource(
                "string:mandir_task_pill_subtitle",
                "mandir_task_pill_subtitle",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67076L, 65L)
                )
            )
        }

        public val mandir_tasks_completed_share_text: StringResource by lazy {
            StringResource(
                "string:mandir_tasks_completed_share_text",
                "mandir_tasks_completed_share_text",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67142L, 117L)
                )
            )
        }

        public val mandir_tool_cta_days_active: StringResource by lazy {
            StringResource(
                "string:mandir_tool_cta_days_active",
                "mandir_tool_cta_days_active",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67260L, 51L)
                )
            )
        }

        public val mandir_tool_cta_locked: StringResource by lazy {
            StringResource(
                "string:mandir_tool_cta_locked",
                "mandir_tool_cta_locked",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67312L, 38L)
                )
            )
        }

        public val mandir_tool_cta_unlock: StringResource by lazy {
            StringResource(
                "string:mandir_tool_cta_unlock",
                "mandir_tool_cta_unlock",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67351L, 38L)
                )
            )
        }

        public val masaSuffix: StringResource by lazy {
            StringResource(
                "string:masaSuffix",
                "masaSuffix",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67390L, 26L)
                )
            )
        }

        public val menuOptions: StringResource by lazy {
            StringResource(
                "string:menuOptions",
                "menuOptions",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67417L, 35L)
                )
            )
        }

        public val menu_guest_login_prompt: StringResource by lazy {
            StringResource(
                "string:menu_guest_login_prompt",
                "menu_guest_login_prompt",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67453L, 71L)
                )
            )
        }

        public val menu_guest_login_reward: StringResource by lazy {
            StringResource(
                "string:menu_guest_login_reward",
                "menu_guest_login_reward",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67525L, 63L)
                )
            )
        }

        public val menu_language_toggle_english: StringResource by lazy {
            StringResource(
                "string:menu_language_toggle_english",
                "menu_language_toggle_english",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67589L, 48L)
                )
            )
        }

        public val menu_language_toggle_subtitle: StringResource by lazy {
            StringResource(
                "string:menu_language_toggle_subtitle",
                "menu_language_toggle_subtitle",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67638L, 65L)
                )
            )
        }

        public val menu_login: StringResource by lazy {
            StringResource(
                "string:menu_login",
                "menu_login",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67704L, 26L)
                )
            )
        }

        public val menu_share_message: StringResource by lazy {
            StringResource(
                "string:menu_share_message",
                "menu_share_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67731L, 114L)
                )
            )
        }

        public val music_home_title: StringResource by lazy {
            StringResource(
                "string:music_home_title",
                "music_home_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67846L, 32L)
                )
            )
        }

        public val music_player_allow_modify_settings: StringResource by lazy {
            StringResource(
                "string:music_player_allow_modify_settings",
                "music_player_allow_modify_settings",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67879L, 118L)
                )
            )
        }

        public val mute: StringResource by lazy {
            StringResource(
                "string:mute",
                "mute",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67998L, 20L)
                )
            )
        }

        public val name_field_hint: StringResource by lazy {
            StringResource(
                "string:name_field_hint",
                "name_field_hint",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68019L, 43L)
                )
            )
        }

        public val name_invalid_characters: StringResource by lazy {
            StringResource(
                "string:name_invalid_characters",
                "name_invalid_characters",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68063L, 67L)
                )
            )
        }

        public val name_too_short: StringResource by lazy {
            StringResource(
                "string:name_too_short",
                "name_too_short",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68131L, 46L)
                )
            )
        }

        public val navigatorNext: StringResource by lazy {
            StringResource(
                "string:navigatorNext",
                "navigatorNext",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68178L, 29L)
                )
            )
        }

        public val navigatorPrevious: StringResource by lazy {
            StringResource(
                "string:navigatorPrevious",
                "navigatorPrevious",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68208L, 37L)
                )
            )
        }

        public val no_god_selected: StringResource by lazy {
            StringResource(
                "string:no_god_selected",
                "no_god_selected",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68246L, 51L)
                )
            )
        }

        public val no_internet_message: StringResource by lazy {
            StringResource(
                "string:no_internet_message",
                "no_internet_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68298L, 99L)
                )
            )
        }

        public val no_internet_title: StringResource by lazy {
            StringResource(
                "string:no_internet_title",
                "no_internet_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68398L, 41L)
                )
            )
        }

        public val no_wallpapers_found: StringResource by lazy {
            StringResource(
                "string:no_wallpapers_found",
                "no_wallpapers_found",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68440L, 55L)
                )
            )
        }

        public val nudge_cta: StringResource by lazy {
            StringResource(
                "string:nudge_cta",
                "nudge_cta",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68496L, 29L)
                )
            )
        }

        public val open_in_browser: StringResource by lazy {
            StringResource(
                "string:open_in_browser",
                "open_in_browser",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68526L, 43L)
                )
            )
        }

        public val open_with: StringResource by lazy {
            StringResource(
                "string:open_with",
                "open_with",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68570L, 29L)
                )
            )
        }

        public val otp_change_number: StringResource by lazy {
            StringResource(
                "string:otp_change_number",
                "otp_change_number",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68600L, 45L)
                )
            )
        }

        public val otp_not_received: StringResource by lazy {
            StringResource(
                "string:otp_not_received",
                "otp_not_received",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68646L, 56L)
                )
            )
        }

        public val otp_resend: StringResource by lazy {
            StringResource(
                "string:otp_resend",
                "otp_resend",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68703L, 34L)
                )
            )
        }

        public val otp_sent_to: StringResource by lazy {
            StringResource(
                "string:otp_sent_to",
                "otp_sent_to",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68738L, 43L)
                )
            )
        }

        public val otp_verify: StringResource by lazy {
            StringResource(
                "string:otp_verify",
                "otp_verify",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68782L, 26L)
                )
            )
        }

        public val own_god_cta: StringResource by lazy {
            StringResource(
                "string:own_god_cta",
                "own_god_cta",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68809L, 43L)
                )
            )
        }

        public val paksha: StringResource by lazy {
            StringResource(
                "string:paksha",
                "paksha",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68853L, 22L)
                )
            )
        }

        public val panchang_location_subtitle: StringResource by lazy {
            StringResource(
                "string:panchang_location_subtitle",
                "panchang_location_subtitle",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68876L, 78L)
                )
            )
        }

        public val panchang_location_title: StringResource by lazy {
            StringResource(
                "string:panchang_location_title",
                "panchang_location_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68955L, 51L)
                )
            )
        }

        public val pause: StringResource by lazy {
            StringResource(
                "string:pause",
                "pause",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69007L, 21L)
                )
            )
        }

        public val pdf_not_available: StringResource by lazy {
            StringResource(
                "string:pdf_not_available",
                "pdf_not_available",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69029L, 53L)
                )
            )
        }

        public val pdf_share_text: StringResource by lazy {
            StringResource(
                "string:pdf_share_text",
                "pdf_share_text",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69083L, 118L)
                )
            )
        }

        public val pin_code_lookup_failed: StringResource by lazy {
            StringResource(
                "string:pin_code_lookup_failed",
                "pin_code_lookup_failed",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69202L, 70L)
                )
            )
        }

        public val pin_code_not_serviceable: StringResource by lazy {
            StringResource(
                "string:pin_code_not_serviceable",
                "pin_code_not_serviceable",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69273L, 84L)
                )
            )
        }

        public val pitru_details_label: StringResource by lazy {
            StringResource(
                "string:pitru_details_label",
                "pitru_details_label",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69358L, 39L)
                )
            )
        }

        public val play: StringResource by lazy {
            StringResource(
                "string:play",
                "play",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69398L, 20L)
                )
            )
        }

        public val primary_section_title: StringResource by lazy {
            StringResource(
                "string:primary_section_title",
                "primary_section_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69419L, 41L)
                )
            )
        }

        public val privacyCta: StringResource by lazy {
            StringResource(
                "string:privacyCta",
                "privacyCta",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69461L, 26L)
                )
            )
        }

        public val privacyLinkText: StringResource by lazy {
            StringResource(
                "string:privacyLinkText",
                "privacyLinkText",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69488L, 43L)
                )
            )
        }

        public val profile: StringResource by lazy {
            StringResource(
                "string:profile",
                "profile",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69532L, 27L)
                )
            )
        }

        public val profileAvatar: StringResource by lazy {
            StringResource(
                "string:profileAvatar",
                "profileAvatar",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69560L, 41L)
                )
            )
        }

        public val rashifal_share_text: StringResource by lazy {
            StringResource(
                "string:rashifal_share_text",
                "rashifal_share_text",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69602L, 135L)
                )
            )
        }

        public val rateUs: StringResource by lazy {
            StringResource(
                "string:rateUs",
                "rateUs",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69738L, 26L)
                )
            )
        }

        public val read_less: StringResource by lazy {
            StringResource(
                "string:read_less",
                "read_less",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69765L, 29L)
                )
            )
        }

        public val read_more: StringResource by lazy {
            StringResource(
                "string:read_more",
                "read_more",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69795L, 29L)
                )
            )
        }

        public val reelPlay: StringResource by lazy {
            StringResource(
                "string:reelPlay",
                "reelPlay",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69825L, 24L)
                )
            )
        }

        public val reelsTransitionTitle: StringResource by lazy {
            StringResource(
                "string:reelsTransitionTitle",
                "reelsTransitionTitle",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69850L, 40L)
                )
            )
        }

        public val referral_title: StringResource by lazy {
            StringResource(
                "string:referral_title",
                "referral_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69891L, 42L)
                )
            )
        }

        public val retry: StringResource by lazy {
            StringResource(
                "string:retry",
                "retry",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69934L, 21L)
                )
            )
        }

        public val ringtone_like: StringResource by lazy {
            StringResource(
                "string:ringtone_like",
                "ringtone_like",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69956L, 29L)
                )
            )
        }

        public val ringtone_no_results: StringResource by lazy {
            StringResource(
                "string:ringtone_no_results",
                "ringtone_no_results",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69986L, 51L)
                )
            )
        }

        public val ringtone_perm_body: StringResource by lazy {
            StringResource(
                "string:ringtone_perm_body",
                "ringtone_perm_body",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70038L, 106L)
                )
            )
        }

        public val ringtone_perm_cta: StringResource by lazy {
            StringResource(
                "string:ringtone_perm_cta",
                "ringtone_perm_cta",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70145L, 33L)
                )
            )
        }

        public val ringtone_perm_disclaimer: StringResource by lazy {
            StringResource(
                "string:ringtone_perm_disclaimer",
                "ringtone_perm_disclaimer",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70179L, 84L)
                )
            )
        }

        public val ringtone_perm_title: StringResource by lazy {
            StringResource(
                "string:ringtone_perm_title",
                "ringtone_perm_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70264L, 51L)
                )
            )
        }

        public val ringtone_permission_message: StringResource by lazy {
            StringResource(
                "string:ringtone_permission_message",
                "ringtone_permission_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70316L, 115L)
                )
            )
        }

        public val ringtone_permission_title: StringResource by lazy {
            StringResource(
                "string:ringtone_permission_title",
                "ringtone_permission_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70432L, 57L)
                )
            )
        }

        public val ringtone_previous_set: StringResource by lazy {
            StringResource(
                "string:ringtone_previous_set",
                "ringtone_previous_set",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70490L, 49L)
                )
            )
        }

        public val ringtone_screen_title: StringResource by lazy {
            StringResource(
                "string:ringtone_screen_title",
                "ringtone_screen_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70540L, 41L)
                )
            )
        }

        public val ringtone_set_cta: StringResource by lazy {
            StringResource(
                "string:ringtone_set_cta",
                "ringtone_set_cta",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70582L, 40L)
                )
            )
        }

        public val ringtone_set_success: StringResource by lazy {
            StringResource(
                "string:ringtone_set_success",
                "ringtone_set_success",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70623L, 44L)
                )
            )
        }

        public val ringtone_settings_message: StringResource by lazy {
            StringResource(
                "string:ringtone_settings_message",
                "ringtone_settings_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70668L, 69L)
                )
            )
        }

        public val ringtone_snackbar_message: StringResource by lazy {
            StringResource(
                "string:ringtone_snackbar_message",
                "ringtone_snackbar_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70738L, 69L)
                )
            )
        }

        public val sankalp_form_subtitle: StringResource by lazy {
            StringResource(
                "string:sankalp_form_subtitle",
                "sankalp_form_subtitle",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70808L, 73L)
                )
            )
        }

        public val sankalp_form_title: StringResource by lazy {
            StringResource(
                "string:sankalp_form_title",
                "sankalp_form_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70882L, 46L)
                )
            )
        }

        public val save: StringResource by lazy {
            StringResource(
                "string:save",
                "save",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70929L, 20L)
                )
            )
        }

        public val saved_songs_tooltip: StringResource by lazy {
            StringResource(
                "string:saved_songs_tooltip",
                "saved_songs_tooltip",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70950L, 63L)
                )
            )
        }

        public val secondary_section_title: StringResource by lazy {
            StringResource(
                "string:secondary_section_title",
                "secondary_section_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71014L, 39L)
                )
            )
        }

        public val set_alarm: StringResource by lazy {
            StringResource(
                "string:set_alarm",
                "set_alarm",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71054L, 29L)
                )
            )
        }

        public val set_ringtone: StringResource by lazy {
            StringResource(
                "string:set_ringtone",
                "set_ringtone",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71084L, 36L)
                )
            )
        }

        public val set_wallpaper: StringResource by lazy {
            StringResource(
                "string:set_wallpaper",
                "set_wallpaper",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71121L, 41L)
                )
            )
        }

        public val share: StringResource by lazy {
            StringResource(
                "string:share",
                "share",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71163L, 21L)
                )
            )
        }

        public val shareApp: StringResource by lazy {
            StringResource(
                "string:shareApp",
                "shareApp",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71185L, 28L)
                )
            )
        }

        public val share_on_whatsapp: StringResource by lazy {
            StringResource(
                "string:share_on_whatsapp",
                "share_on_whatsapp",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71214L, 49L)
                )
            )
        }

        public val share_status: StringResource by lazy {
            StringResource(
                "string:share_status",
                "share_status",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71264L, 36L)
                )
            )
        }

        public val something_went_wrong: StringResource by lazy {
            StringResource(
                "string:something_went_wrong",
                "something_went_wrong",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71301L, 56L)
                )
            )
        }

        public val splash_tagline: StringResource by lazy {
            StringResource(
                "string:splash_tagline",
                "splash_tagline",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71358L, 50L)
                )
            )
        }

        public val statusShareSuccess: StringResource by lazy {
            StringResource(
                "string:statusShareSuccess",
                "statusShareSuccess",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71409L, 34L)
                )
            )
        }

        public val status_filter_label: StringResource by lazy {
            StringResource(
                "string:status_filter_label",
                "status_filter_label",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71444L, 35L)
                )
            )
        }

        public val status_no_results: StringResource by lazy {
            StringResource(
                "string:status_no_results",
                "status_no_results",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71480L, 45L)
                )
            )
        }

        public val status_share_success: StringResource by lazy {
            StringResource(
                "string:status_share_success",
                "status_share_success",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71526L, 48L)
                )
            )
        }

        public val status_share_text: StringResource by lazy {
            StringResource(
                "string:status_share_text",
                "status_share_text",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71575L, 129L)
                )
            )
        }

        public val status_title: StringResource by lazy {
            StringResource(
                "string:status_title",
                "status_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71705L, 28L)
                )
            )
        }

        public val storiesLikeLabel: StringResource by lazy {
            StringResource(
                "string:storiesLikeLabel",
                "storiesLikeLabel",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71734L, 32L)
                )
            )
        }

        public val storiesOmLabel: StringResource by lazy {
            StringResource(
                "string:storiesOmLabel",
                "storiesOmLabel",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71767L, 26L)
                )
            )
        }

        public val storiesPrayLabel: StringResource by lazy {
            StringResource(
                "string:storiesPrayLabel",
                "storiesPrayLabel",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71794L, 32L)
                )
            )
        }

        public val story_cta_hint: StringResource by lazy {
            StringResource(
                "string:story_cta_hint",
                "story_cta_hint",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71827L, 46L)
                )
            )
        }

        public val suggestions_loading: StringResource by lazy {
            StringResource(
                "string:suggestions_loading",
                "suggestions_loading",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71874L, 55L)
                )
            )
        }

        public val task_date_format: StringResource by lazy {
            StringResource(
                "string:task_date_format",
                "task_date_format",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71930L, 44L)
                )
            )
        }

        public val termsCta: StringResource by lazy {
            StringResource(
                "string:termsCta",
                "termsCta",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71975L, 60L)
                )
            )
        }

        public val termsEnd: StringResource by lazy {
            StringResource(
                "string:termsEnd",
                "termsEnd",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72036L, 20L)
                )
            )
        }

        public val termsLinkText: StringResource by lazy {
            StringResource(
                "string:termsLinkText",
                "termsLinkText",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72057L, 45L)
                )
            )
        }

        public val unmute: StringResource by lazy {
            StringResource(
                "string:unmute",
                "unmute",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72103L, 22L)
                )
            )
        }

        public val upcoming_lorsanix: StringResource by lazy {
            StringResource(
                "string:upcoming_lorsanix",
                "upcoming_lorsanix",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72126L, 49L)
                )
            )
        }

        public val videoExitFullscreen: StringResource by lazy {
            StringResource(
                "string:videoExitFullscreen",
                "videoExitFullscreen",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72176L, 51L)
                )
            )
        }

        public val videoFullscreen: StringResource by lazy {
            StringResource(
                "string:videoFullscreen",
                "videoFullscreen",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72228L, 39L)
                )
            )
        }

        public val video_download_message: StringResource by lazy {
            StringResource(
                "string:video_download_message",
                "video_download_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72268L, 54L)
                )
            )
        }

        public val video_please_wait: StringResource by lazy {
            StringResource(
                "string:video_please_wait",
                "video_please_wait",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72323L, 41L)
                )
            )
        }

        public val video_share_text: StringResource by lazy {
            StringResource(
                "string:video_share_text",
                "video_share_text",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72365L, 124L)
                )
            )
        }

        public val video_shared: StringResource by lazy {
            StringResource(
                "string:video_shared",
                "video_shared",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72490L, 36L)
                )
            )
        }

        public val viewFullLanvomex: StringResource by lazy {
            StringResource(
                "string:viewFullLanvomex",
                "viewFullLanvomex",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72527L, 48L)
                )
            )
        }

        public val views: StringResource by lazy {
            StringResource(
                "string:views",
                "views",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72576L, 21L)
                )
            )
        }

        public val wallpaper_applied: StringResource by lazy {
            StringResource(
                "string:wallpaper_applied",
                "wallpaper_applied",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72598L, 49L)
                )
            )
        }

        public val wallpaper_share_text: StringResource by lazy {
            StringResource(
                "string:wallpaper_share_text",
                "wallpaper_share_text",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72648L, 140L)
                )
            )
        }

        public val wallpapers: StringResource by lazy {
            StringResource(
                "string:wallpapers",
                "wallpapers",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72789L, 34L)
                )
            )
        }

        public val webview_unavailable_message: StringResource by lazy {
            StringResource(
                "string:webview_unavailable_message",
                "webview_unavailable_message",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72824L, 99L)
                )
            )
        }

        public val webview_unavailable_title: StringResource by lazy {
            StringResource(
                "string:webview_unavailable_title",
                "webview_unavailable_title",
                setOf(
                    ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72924L, 61L)
                )
            )
        }
    }

    /**
     * Each drawable is one whole file under drawable/, so offset and size are -1 (read it all).
     */
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    public object drawable {
        public val app_launcher_icon: DrawableResource by lazy {
            DrawableResource("drawable:app_launcher_icon", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/app_launcher_icon.xml", -1L, -1L)))
        }

        public val app_logo: DrawableResource by lazy {
            DrawableResource("drawable:app_logo", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/app_logo.xml", -1L, -1L)))
        }

        public val astro_ribbon_background: DrawableResource by lazy {
            DrawableResource("drawable:astro_ribbon_background", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/astro_ribbon_background.xml", -1L, -1L)))
        }

        public val defaultDeityIcon: DrawableResource by lazy {
            DrawableResource("drawable:defaultDeityIcon", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/defaultDeityIcon.xml", -1L, -1L)))
        }

        public val delete_account: DrawableResource by lazy {
            DrawableResource("drawable:delete_account", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/delete_account.xml", -1L, -1L)))
        }

        public val dpiit_logo: DrawableResource by lazy {
            DrawableResource("drawable:dpiit_logo", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/dpiit_logo.xml", -1L, -1L)))
        }

        public val icBack: DrawableResource by lazy {
            DrawableResource("drawable:icBack", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/icBack.xml", -1L, -1L)))
        }

        public val icExitFullscreen: DrawableResource by lazy {
            DrawableResource("drawable:icExitFullscreen", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/icExitFullscreen.xml", -1L, -1L)))
        }

        public val icFullscreen: DrawableResource by lazy {
            DrawableResource("drawable:icFullscreen", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/icFullscreen.xml", -1L, -1L)))
        }

        public val icHeart: DrawableResource by lazy {
            DrawableResource("drawable:icHeart", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/icHeart.xml", -1L, -1L)))
        }

        public val icOm: DrawableResource by lazy {
            DrawableResource("drawable:icOm", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/icOm.xml", -1L, -1L)))
        }

        public val icPlay: DrawableResource by lazy {
            DrawableResource("drawable:icPlay", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/icPlay.xml", -1L, -1L)))
        }

        public val icPray: DrawableResource by lazy {
            DrawableResource("drawable:icPray", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/icPray.xml", -1L, -1L)))
        }

        public val icShare: DrawableResource by lazy {
            DrawableResource("drawable:icShare", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/icShare.xml", -1L, -1L)))
        }

        public val icThemeIcon: DrawableResource by lazy {
            DrawableResource("drawable:icThemeIcon", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/icThemeIcon.xml", -1L, -1L)))
        }

        public val icVolumeOff: DrawableResource by lazy {
            DrawableResource("drawable:icVolumeOff", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/icVolumeOff.xml", -1L, -1L)))
        }

        public val icVolumeOn: DrawableResource by lazy {
            DrawableResource("drawable:icVolumeOn", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/icVolumeOn.xml", -1L, -1L)))
        }

        public val ic_back: DrawableResource by lazy {
            DrawableResource("drawable:ic_back", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_back.xml", -1L, -1L)))
        }

        public val ic_launcher: DrawableResource by lazy {
            DrawableResource("drawable:ic_launcher", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_launcher.png", -1L, -1L)))
        }

        public val ic_menu_burger: DrawableResource by lazy {
            DrawableResource("drawable:ic_menu_burger", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_menu_burger.xml", -1L, -1L)))
        }

        public val ic_pause: DrawableResource by lazy {
            DrawableResource("drawable:ic_pause", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_pause.xml", -1L, -1L)))
        }

        public val ic_play: DrawableResource by lazy {
            DrawableResource("drawable:ic_play", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_play.xml", -1L, -1L)))
        }

        public val ic_stat_calendar: DrawableResource by lazy {
            DrawableResource("drawable:ic_stat_calendar", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_stat_calendar.xml", -1L, -1L)))
        }

        public val ic_stat_chakra: DrawableResource by lazy {
            DrawableResource("drawable:ic_stat_chakra", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_stat_chakra.xml", -1L, -1L)))
        }

        public val ic_stat_coins: DrawableResource by lazy {
            DrawableResource("drawable:ic_stat_coins", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_stat_coins.xml", -1L, -1L)))
        }

        public val ic_tab_bhajan: DrawableResource by lazy {
            DrawableResource("drawable:ic_tab_bhajan", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_bhajan.xml", -1L, -1L)))
        }

        public val ic_tab_chadhava: DrawableResource by lazy {
            DrawableResource("drawable:ic_tab_chadhava", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_chadhava.xml", -1L, -1L)))
        }

        public val ic_tab_home: DrawableResource by lazy {
            DrawableResource("drawable:ic_tab_home", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_home.xml", -1L, -1L)))
        }

        public val ic_tab_mandir: DrawableResource by lazy {
            DrawableResource("drawable:ic_tab_mandir", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_mandir.xml", -1L, -1L)))
        }

        public val ic_tab_panchang: DrawableResource by lazy {
            DrawableResource("drawable:ic_tab_panchang", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_panchang.xml", -1L, -1L)))
        }

        public val ic_tab_puja: DrawableResource by lazy {
            DrawableResource("drawable:ic_tab_puja", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_tab_puja.xml", -1L, -1L)))
        }

        public val ic_views: DrawableResource by lazy {
            DrawableResource("drawable:ic_views", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/ic_views.xml", -1L, -1L)))
        }

        public val img_bell_image: DrawableResource by lazy {
            DrawableResource("drawable:img_bell_image", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/img_bell_image.xml", -1L, -1L)))
        }

        public val img_error: DrawableResource by lazy {
            DrawableResource("drawable:img_error", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/img_error.xml", -1L, -1L)))
        }

        public val img_interaction_mandala: DrawableResource by lazy {
            DrawableResource("drawable:img_interaction_mandala", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/img_interaction_mandala.png", -1L, -1L)))
        }

        public val img_mandir_praying_glow: DrawableResource by lazy {
            DrawableResource("drawable:img_mandir_praying_glow", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/img_mandir_praying_glow.png", -1L, -1L)))
        }

        public val img_mandir_praying_hands: DrawableResource by lazy {
            DrawableResource("drawable:img_mandir_praying_hands", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/img_mandir_praying_hands.png", -1L, -1L)))
        }

        public val img_no_internet: DrawableResource by lazy {
            DrawableResource("drawable:img_no_internet", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/img_no_internet.xml", -1L, -1L)))
        }

        public val img_own_god_bg: DrawableResource by lazy {
            DrawableResource("drawable:img_own_god_bg", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/img_own_god_bg.png", -1L, -1L)))
        }

        public val img_own_god_frames: DrawableResource by lazy {
            DrawableResource("drawable:img_own_god_frames", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/img_own_god_frames.png", -1L, -1L)))
        }

        public val img_temple_arch: DrawableResource by lazy {
            DrawableResource("drawable:img_temple_arch", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/img_temple_arch.png", -1L, -1L)))
        }

        public val language_flag: DrawableResource by lazy {
            DrawableResource("drawable:language_flag", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/language_flag.xml", -1L, -1L)))
        }

        public val launcher: DrawableResource by lazy {
            DrawableResource("drawable:launcher", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/launcher.xml", -1L, -1L)))
        }

        public val location_map: DrawableResource by lazy {
            DrawableResource("drawable:location_map", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/location_map.xml", -1L, -1L)))
        }

        public val logout_warning: DrawableResource by lazy {
            DrawableResource("drawable:logout_warning", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/logout_warning.xml", -1L, -1L)))
        }

        public val mandir_streak_header: DrawableResource by lazy {
            DrawableResource("drawable:mandir_streak_header", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/mandir_streak_header.xml", -1L, -1L)))
        }

        public val referral_flag: DrawableResource by lazy {
            DrawableResource("drawable:referral_flag", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/referral_flag.xml", -1L, -1L)))
        }

        public val story_background: DrawableResource by lazy {
            DrawableResource("drawable:story_background", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/story_background.xml", -1L, -1L)))
        }

        public val streakCardBackground: DrawableResource by lazy {
            DrawableResource("drawable:streakCardBackground", setOf(ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/drawable/streakCardBackground.xml", -1L, -1L)))
        }
    }

    /**
     * Reads a file from the files/ folder of this module's resources, e.g. "files/ringtone_playing.gif".
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/com.fennevia.common.generated.resources/" + path)
}
