/*
 * Declares typed handles for localized strings, one StringResource per key, each listing where
 * that key's text sits in per-language resource files. Each handle pairs language-qualified
 * ResourceItems with one unqualified item. The Compose resources library picks the item whose
 * language matches the current locale and falls back to the unqualified values file when none
 * does. Each item locates its text by file path, starting byte offset and byte length, so these
 * numbers must stay in step with the bytes of the files they point into. A suspend readBytes
 * helper prefixes this module's resource directory to a relative path before reading it.
 */
package app.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Opts the whole Res object, including the nested string holder and readBytes, in to APIs the
 * resources library marks as experimental. readResourceBytes, called in readBytes, is one of those
 * APIs. Without this opt-in the compiler flags that call.
 */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
public object Res {
    /**
     * Holds every string handle. This nested opt-in covers the library's internal resource API,
     * which the StringResource, ResourceItem and LanguageQualifier constructor calls in each
     * property below rely on. Because every property uses a lazy delegate, touching this object
     * builds none of the thirty StringResource instances. Each one is created the first time its
     * own property is read.
     */
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    public object string {
        /**
         * Covers only en, hi, kn and te plus the unqualified fallback, five items in all. A device
         * whose language is bn, gu, mr, or, pa, raj or ta therefore reads the fallback text: 1133
         * bytes from offset 55367 of the values file. Kotlin's lazy delegate runs the initializer
         * once, under a lock by default, and returns the same instance on later reads.
         */
        public val share_what_to_do_text: StringResource by lazy {
            // The first argument is the id, always the key prefixed with string:. The second is
            // the key, matching the property name. The third is the set of candidate items. Each
            // ResourceItem gives its language qualifiers, the file path, the starting byte offset
            // and the byte length. The en item here therefore means bytes 30603 through 31143 of
            // the values-en file (30603 plus 541, minus one).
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
         * Unlike most handles, this one has no en item; only hi, kn and te are qualified. A device
         * whose language is en, bn, gu, mr, or, pa, raj or ta falls through to the unqualified
         * values file. There it reads 49 bytes from offset 58524.
         */
        public val timing_check_lanvomex: StringResource by lazy {
            // The default item covers bytes 58524 to 58572, and timing_ends_in's default item
            // begins at 58574, one byte further on. The hi ranges show the same spacing: 59492
            // plus 77 is 59569, and the next hi item starts at 59570. Changing the length of one
            // text moves every later entry in that file, so the offsets of neighbouring handles
            // change together.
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
         * Like the other two timing handles, it lists only hi, kn and te. English-language devices
         * get the unqualified text, 34 bytes at 58574, because no item here points into values-en.
         * That file needs no entry for this key.
         */
        public val timing_ends_in: StringResource by lazy {
            // All three qualified items are 66 bytes long while the fallback is 34, so a length
            // never follows from the key and must be taken from the file itself. In values-kn this
            // entry covers 72302 to 72367. The next kn entry, timing_starts_in, begins at 72369.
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
         * Third handle with the hi, kn and te set. A bn device, for instance, matches none of the
         * three and gets the unqualified text: 36 bytes at offset 58609.
         */
        public val timing_starts_in: StringResource by lazy {
            // Worked range for te: offset 74134 with length 84 covers bytes 74134 to 74217. The te
            // item of update_now starts at 74219. These two te entries therefore sit next to each
            // other in values-te with one byte between them.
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
         * First handle with the full set of eleven language items (bn, en, gu, hi, kn, mr, or, pa,
         * raj, ta, te) plus the fallback. Every later handle except video_exit_fullscreen uses
         * this same set. Under that set, only languages outside it reach the unqualified values
         * file.
         */
        public val settings_title: StringResource by lazy {
            // raj is a three-letter code and is passed to LanguageQualifier the same way as the
            // two-letter ones; the library compares it with the locale's language. Example: on an
            // or device this text comes from values-or, 50 bytes starting at 34320.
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
         * Built lazily like the rest. If the initializer ever threw, Kotlin's synchronized lazy
         * would stay uninitialized and run the initializer again on the next read, so the failure
         * would repeat on each access rather than being cached.
         */
        public val update_now: StringResource by lazy {
            // Lengths vary widely per language even for this short text: en is 34 bytes, ta 110
            // and te 106. The te range, 74219 to 74324, ends just before video_back's te item at
            // 74326.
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
         * Uses the full eleven-language set. Only language qualifiers appear here, so a locale
         * that also carries a region, such as hi with a country, is matched on its language and
         * lands on the hi item. The en text is the 26 bytes at 32417 of values-en.
         */
        public val video_back: StringResource by lazy {
            // In values-en this entry covers bytes 32417 to 32442, and video_download_success
            // begins at 32444, showing how consecutive keys share one file. The kn range 72545 to
            // 72614 is likewise followed by the next kn entry at 72616.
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
         * Full language set. A device whose language is mr reads the values-mr item, 50 bytes at
         * 36927. Because mr is listed, that device never falls back to the unqualified file for
         * this key.
         */
        public val video_download: StringResource by lazy {
            // In values-kn this entry covers 72837 to 72894, and video_fullscreen starts at 72896.
            // No range is left between them for a kn video_exit_fullscreen entry, which agrees
            // with that handle listing no kn item.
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
         * Full language set. The longest text is ta at 154 bytes and the shortest is en at 70, so
         * the byte length cannot be guessed from any other file's entry for the same key.
         */
        public val video_download_success: StringResource by lazy {
            // Default fallback range: 58752 plus 106 is 58858, and video_downloading's default
            // item starts at 58859. The unqualified file keeps these two keys adjacent, just as
            // values-en does, where 32444 plus 70 is 32514 and the next item starts at 32515.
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
         * Full language set. On a pa device the library reads 93 bytes from offset 36157 of
         * values-pa. On a device whose language is outside the set, it reads 89 bytes from offset
         * 58859 of the unqualified file.
         */
        public val video_downloading: StringResource by lazy {
            // The pa range 36157 to 36249 ends just before video_download's pa item at 36251. The
            // raj range 36078 to 36174 ends before 36176. Each file has its own offsets, so the
            // same key sits at a different position in each language file.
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
         * The only handle here with ten language items instead of eleven, because kn is absent. A
         * device whose language is kn shows the unqualified text, 133 bytes from offset 59000 of
         * the values file. On that same device, video_fullscreen still uses its own kn entry.
         */
        public val video_exit_fullscreen: StringResource by lazy {
            // Giving kn its own text means adding a ResourceItem for values-kn with the offset and
            // length that entry actually occupies in that file. The kn offsets in this object are
            // contiguous, so inserting an entry would move every later kn entry and change the
            // numbers in other handles too.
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
         * Full language set with some of the longer entries, from 62 bytes in en to 206 in ta. The
         * fallback is 138 bytes at 56501.
         */
        public val splash_description: StringResource by lazy {
            // On a te device the text is the 158 bytes at 72194 of values-te. 72194 plus 158 is
            // 72352, and splash_recognized_by's te item begins at 72353.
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
         * Full set including kn, unlike video_exit_fullscreen. A kn device therefore gets a
         * kn-specific text from this handle but the unqualified one from video_exit_fullscreen.
         */
        public val video_fullscreen: StringResource by lazy {
            // values-hi range: 60206 through 60277 (72 bytes). video_pause's hi item follows at
            // 60279.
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
         * Full language set. Sizes run from 27 bytes in en to 63 in te, with the fallback at 39.
         */
        public val video_pause: StringResource by lazy {
            // When the resolver falls back for an unlisted language, it reads bytes 59211 to 59249
            // of the values file. video_play's default item follows at 59251.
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
         * Full language set. The pa text, 34 bytes at 36533, is shorter than the 38-byte fallback,
         * so per-language lengths must be kept item by item.
         */
        public val video_play: StringResource by lazy {
            // The mr range 37221 to 37270 precedes video_retry's mr item at 37272. The bn range
            // 37449 to 37486 precedes 37488.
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
         * Full language set. A raj device reads 67 bytes at 36517 of values-raj. Languages outside
         * the set get 79 bytes at 59290 of the unqualified file.
         */
        public val video_retry: StringResource by lazy {
            // The ta entry covers 38957 to 39039 and is followed by video_share's ta item at
            // 39041, the same one-byte spacing seen in the other files.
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
         * Full language set. A locale such as hi with a region still resolves on its language to
         * the hi item, 113 bytes at 49959 of values-hi.
         */
        public val share_app: StringResource by lazy {
            // share_app_text's en item ends at 27186 (26804 plus 382), and this one starts at
            // 27187. The pair lies below 30000 in values-en, well away from the video_ keys that
            // start near 32417.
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
         * Full language set. A gu device reads 71 bytes at 37584 of values-gu, and an unlisted
         * language reads 79 bytes at 59370 of the unqualified file.
         */
        public val video_share: StringResource by lazy {
            // The default range 59370 to 59448 precedes wallpaper_like_cd's default item at 59450.
            // The kn range 73168 to 73254 precedes the next kn item at 73256.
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
         * Full language set. ta and te are the longest at 125 and 121 bytes, against 45 in en.
         */
        public val wallpaper_like_cd: StringResource by lazy {
            // The bn range 37652 to 37752 sits right before wallpaper_live_badge_label's bn item
            // at 37754.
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
         * Every item here is 50 bytes except en (42), mr (58) and or (54). Equal lengths across
         * files are therefore not a rule the code relies on; each item carries its own size.
         */
        public val wallpaper_live_badge_label: StringResource by lazy {
            // The te range 75365 to 75414 is followed by wallpaper_no_results' te item at 75416.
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
         * Full language set. On a device whose language is none of these, the 104 bytes at 59591
         * of the unqualified file are used.
         */
        public val wallpaper_no_results: StringResource by lazy {
            // The hi range 60663 to 60766 precedes wallpaper_picker_failed's hi item at 60768.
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
         * Full language set with some of the largest entries in this object: kn at 339 bytes and
         * te at 283, against 91 in en.
         */
        public val wallpaper_picker_failed: StringResource by lazy {
            // Worked range for or: 37903 plus 203 is 38106, and wallpaper_save_failed's or item
            // starts at 38107. An or device reads exactly those 203 bytes.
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
         * Full language set. raj's 125-byte text is shorter than the 181 bytes that mr, or, pa and
         * the fallback each take.
         */
        public val wallpaper_save_failed: StringResource by lazy {
            // The default range 59924 to 60104 precedes wallpaper_save_success's default item at
            // 60106.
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
         * Full language set. en is 54 bytes at 33114, and the fallback is 102 bytes at 60106.
         */
        public val wallpaper_save_success: StringResource by lazy {
            // The gu range 38320 to 38417 precedes wallpaper_screen_title's gu item at 38419.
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
         * Full language set. A device set to or reads 126 bytes at 38396 of values-or.
         */
        public val wallpaper_screen_title: StringResource by lazy {
            // The ta range 40012 to 40157 precedes wallpaper_section_default_title's ta item at
            // 40159.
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
         * Full language set. en and the fallback are both 55 bytes, at 33228 and 60328
         * respectively, in separate files.
         */
        public val wallpaper_section_default_title: StringResource by lazy {
            // The default range 60328 to 60382 precedes wallpaper_set_success's default item at
            // 60384.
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
         * Full language set. hi and the fallback both take 189 bytes, and ta is the longest at
         * 213.
         */
        public val wallpaper_set_success: StringResource by lazy {
            // The raj range 37483 to 37623 precedes wallpaper_times_set's raj item at 37625.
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
         * Holds the largest entries in this object: 382 bytes in en, 878 in kn, 890 in te and 710
         * in every other item. The lazy delegate caches only the StringResource descriptor. These
         * bytes are read when the text is resolved through the library, not when this property is
         * built.
         */
        public val share_app_text: StringResource by lazy {
            // settings_title's en item ends at 26803 (26769 plus 34), and this one starts at
            // 26804. This one then runs to 27185, just before share_app's en item at 27187.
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
         * Full language set. hi and the fallback are both 112 bytes, and en is 48 bytes at 31208.
         */
        public val splash_recognized_by: StringResource by lazy {
            // In the unqualified file, share_what_to_do_text ends at 56500 (55367 plus 1133).
            // splash_description follows at 56501 and ends at 56639, and this item starts at
            // 56640, so those three keys sit in a row there.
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
         * Last handle, with the full language set. ta and te are nearly twice the others at 107
         * and 103 bytes.
         */
        public val wallpaper_times_set: StringResource by lazy {
            // The fallback at 60574 starts right after wallpaper_set_success's default range,
            // which ends at 60573 (60384 plus 189). Every path string is written out in full per
            // item, so renaming or moving a language file means updating each item that names it.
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
    }

    /**
     * The drawables are declared as extension properties on this object, in Drawable0.commonMain.kt.
     */
    public object drawable

    /**
     * The fonts are declared as extension properties on this object, in Font0.commonMain.kt.
     */
    public object font

    /**
     * Reads a file from the files/ folder of this module's resources, e.g. "files/ringtone_playing.gif".
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/com.fennevia.common.generated.resources/" + path)
}
