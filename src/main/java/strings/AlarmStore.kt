/*
 * Maps an integer index to one StringResource for an alarm text key, listing for each supported
 * language where that key's text sits inside that language's strings.commonMain.cvr file. The
 * index is fixed when the object is built and read only when the object is invoked as a function,
 * so one instance always answers with the same key. Indices 0 to 28 each pick a distinct key, and
 * every other value, negative ones included, falls through to alarm_screen_dismiss. Some keys are
 * built inline in the when, others by private helpers that fill an array and turn it into a set;
 * both routes give the same kind of object. Nothing is cached, so every invocation builds fresh
 * entry objects.
 */
package strings

import qualifiers.LanguageQualifiers
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource

/**
 * Builds one alarm-related string resource, chosen by [index], with its per-language file entries.
 */
class AlarmStore(
    val index: Int
) : () -> Any? {

    /**
     * Builds alarm_battery_perm_title, which invoke returns for index 21. It lists twelve entries:
     * eleven with a language qualifier and one with an empty qualifier set that points at the
     * plain values folder. That last entry is the one without a language, which the resource
     * library can use when no language entry matches. The return type is Any, to match invoke, so
     * callers see no StringResource type without a cast. Calling it twice builds two separate
     * objects from the same data.
     */
    private fun batteryPermTitle(): Any {
        // Each entry pairs a qualifier set with a path and two numbers, which ResourceItem takes
        // as the offset and size of the text inside that file. In the shown entries the ranges in
        // one file sit back to back with a gap of one: the bn entry of alarm_battery_perm_skip
        // starts at 521 with size 71, and 521 + 71 + 1 = 593, the bn offset used here. The
        // language code given to LanguageQualifiers.of must match the values-xx folder in the same
        // entry's path, or the text would be read from the wrong file.
        val elements = arrayOf(
            ResourceFileEntry(
                LanguageQualifiers.of("bn"),
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                593,
                108
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("en"),
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                847,
                68
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("gu"),
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                593,
                108
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("hi"),
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                1334,
                108
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("kn"),
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                1806,
                156
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("mr"),
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                593,
                108
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("or"),
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                593,
                108
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("pa"),
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                593,
                108
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("raj"),
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                593,
                108
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("ta"),
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                593,
                108
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("te"),
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                1846,
                144
            ),
            ResourceFileEntry(
                emptySet(),
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                1650,
                108
            )
        )
        // toSet keeps the array's order, so iterating the result goes bn, en, gu and so on through
        // te, then the entry with no qualifiers last. If two entries compared equal, the set would
        // keep only one of them, so the item count can be twelve or fewer but never more.
        val items = elements.toSet()
        // The id repeats the key behind a string: prefix. Every resource built in this class
        // follows that pattern, so an edit to one of the two needs the same edit to the other to
        // keep them matching.
        return StringResource(
            id = "string:alarm_battery_perm_title",
            key = "alarm_battery_perm_title",
            items = items
        )
    }

    /**
     * Builds alarm_perm_illustration_exact, which invoke returns for index 19. It has nine
     * entries, not twelve: there is none for or, raj or ta. For those languages the only entry
     * without a language is the one at offset 4683 in the plain values file. The missing or, raj
     * and ta entries also explain why later keys such as alarm_pick_song_hint sit at lower offsets
     * in those three files.
     */
    private fun permIllustrationExact(): Any {
        // The bn, gu, mr and pa entries all use offset 3102 and size 105, each in its own file,
        // while hi uses 4549, kn 5343 and te 5611. Offsets belong to one file only, so an equal
        // number in two files means an equal position in two different files, not shared text. In
        // values-bn this key follows alarm_perm_illustration_battery: 2994 + 107 + 1 = 3102.
        val elements = arrayOf(
            ResourceFileEntry(
                LanguageQualifiers.of("bn"),
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                3102,
                105
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("en"),
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                2304,
                61
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("gu"),
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                3102,
                105
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("hi"),
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                4549,
                105
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("kn"),
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                5343,
                121
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("mr"),
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                3102,
                105
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("pa"),
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                3102,
                105
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("te"),
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                5611,
                109
            ),
            ResourceFileEntry(
                emptySet(),
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                4683,
                105
            )
        )
        // The set is built again on every call, so two invocations with index 19 return two
        // distinct objects built from the same numbers.
        val items = elements.toSet()
        // In the plain values file this key follows alarm_perm_illustration_battery from case 18:
        // 4575 + 107 + 1 = 4683, which is the offset of the last entry above.
        return StringResource(
            id = "string:alarm_perm_illustration_exact",
            key = "alarm_perm_illustration_exact",
            items = items
        )
    }

    /**
     * Builds alarm_perm_illustration_notification, which invoke returns for index 22. It has the
     * same nine-language shape as permIllustrationExact: bn, en, gu, hi, kn, mr, pa, te and the
     * entry without qualifiers, with nothing for or, raj or ta. A language added to or removed
     * from one illustration key is not reflected in the others unless each list is edited
     * separately.
     */
    private fun permIllustrationNotification(): Any {
        // Positions continue from the exact illustration in each file. In values-en the exact
        // entry starts at 2304 with size 61, and 2304 + 61 + 1 = 2366 is this key's en offset; in
        // values-te, 5611 + 109 + 1 = 5721, so the te entry here at 5860 is not directly after it,
        // since case 20 comes in between. Sizes are 124 for bn, gu, kn, mr, pa and the plain file,
        // 132 for hi, 148 for te and 68 for en.
        val elements = arrayOf(
            ResourceFileEntry(
                LanguageQualifiers.of("bn"),
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                3208,
                124
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("en"),
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                2366,
                68
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("gu"),
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                3208,
                124
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("hi"),
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                4786,
                132
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("kn"),
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                5604,
                124
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("mr"),
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                3208,
                124
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("pa"),
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                3208,
                124
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("te"),
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                5860,
                148
            ),
            ResourceFileEntry(
                emptySet(),
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                4868,
                124
            )
        )
        // The set holds nine items, in the order written above.
        val items = elements.toSet()
        // id and key both name alarm_perm_illustration_notification; the id is the key with the
        // string: prefix.
        return StringResource(
            id = "string:alarm_perm_illustration_notification",
            key = "alarm_perm_illustration_notification",
            items = items
        )
    }

    /**
     * Builds alarm_pick_song_hint, which invoke returns for index 23, with all twelve entries. The
     * or, raj and ta files lack the three illustration keys that come before this one in the bn
     * file. As a result, their offset 2994 is lower than bn's 3333 by exactly 339 = (107 + 1) +
     * (105 + 1) + (124 + 1), the sizes of the three bn entries it skips, each with its gap of one.
     */
    private fun pickSongHint(): Any {
        // In every entry in this class, or, raj and ta share one offset with each other, and bn,
        // gu, mr and pa share one with each other. For keys before the illustration block the two
        // groups give the same number, as with alarm_exact_perm_cta at 1911; from here on they
        // differ, as with 3333 against 2994.
        val elements = arrayOf(
            ResourceFileEntry(
                LanguageQualifiers.of("bn"),
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                3333,
                116
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("en"),
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                2435,
                60
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("gu"),
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                3333,
                116
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("hi"),
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                4919,
                116
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("kn"),
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                5729,
                152
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("mr"),
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                3333,
                116
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("or"),
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                2994,
                116
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("pa"),
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                3333,
                116
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("raj"),
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                2994,
                116
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("ta"),
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                2994,
                116
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("te"),
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                6009,
                152
            ),
            ResourceFileEntry(
                emptySet(),
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                4993,
                116
            )
        )
        // Twelve entries go into the set, kept in array order.
        val items = elements.toSet()
        // This resource is built anew on each call of invoke with index 23; nothing keeps the
        // previous one.
        return StringResource(
            id = "string:alarm_pick_song_hint",
            key = "alarm_pick_song_hint",
            items = items
        )
    }

    /**
     * Builds alarm_pm, which invoke returns for index 24. All twelve of its entries have size 20,
     * the same as every alarm_am entry in case 15. These are the only two keys here whose size is
     * the same for every language, so a size check that expects variation by language would not
     * hold for them.
     */
    private fun pmLabel(): Any {
        // The plain values entry sits at 5110, which is 4993 + 116 + 1, right after
        // alarm_pick_song_hint in that file. In values-te the same step gives 6009 + 152 + 1 =
        // 6162, and in values-or it gives 2994 + 116 + 1 = 3111.
        val elements = arrayOf(
            ResourceFileEntry(
                LanguageQualifiers.of("bn"),
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                3450,
                20
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("en"),
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                2496,
                20
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("gu"),
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                3450,
                20
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("hi"),
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                5036,
                20
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("kn"),
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                5882,
                20
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("mr"),
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                3450,
                20
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("or"),
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                3111,
                20
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("pa"),
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                3450,
                20
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("raj"),
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                3111,
                20
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("ta"),
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                3111,
                20
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("te"),
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                6162,
                20
            ),
            ResourceFileEntry(
                emptySet(),
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                5110,
                20
            )
        )
        // The set keeps the twelve entries in the order above.
        val items = elements.toSet()
        // id and key are alarm_pm, the id with the usual string: prefix.
        return StringResource(
            id = "string:alarm_pm",
            key = "alarm_pm",
            items = items
        )
    }

    /**
     * Builds alarm_repeat_all_days, which invoke returns for index 25, with twelve entries. Most
     * entries have size 161, including te, with en at 89 and kn at 165. For most other keys te's
     * size differs from the bn group's.
     */
    private fun repeatAllDays(): Any {
        // Offsets follow straight on from alarm_pm in each file: bn 3450 + 20 + 1 = 3471, or 3111
        // + 20 + 1 = 3132, en 2496 + 20 + 1 = 2517, and the plain file 5110 + 20 + 1 = 5131.
        val elements = arrayOf(
            ResourceFileEntry(
                LanguageQualifiers.of("bn"),
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                3471,
                161
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("en"),
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                2517,
                89
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("gu"),
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                3471,
                161
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("hi"),
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                5057,
                161
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("kn"),
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                5903,
                165
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("mr"),
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                3471,
                161
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("or"),
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                3132,
                161
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("pa"),
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                3471,
                161
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("raj"),
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                3132,
                161
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("ta"),
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                3132,
                161
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("te"),
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                6183,
                161
            ),
            ResourceFileEntry(
                emptySet(),
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                5131,
                161
            )
        )
        // Twelve items result, in array order.
        val items = elements.toSet()
        // The id again is the key with the string: prefix.
        return StringResource(
            id = "string:alarm_repeat_all_days",
            key = "alarm_repeat_all_days",
            items = items
        )
    }

    /**
     * Builds alarm_repeat_daily, which invoke returns for index 26, with twelve entries. Its
     * offsets follow alarm_repeat_all_days in each file, for example 5131 + 161 + 1 = 5293 in the
     * plain values file and 3132 + 161 + 1 = 3294 in values-or.
     */
    private fun repeatDaily(): Any {
        // Besides en at 50, kn at 130 and te at 150 are the only sizes that differ from the 98
        // shared by bn, gu, hi, mr, or, pa, raj, ta and the plain file.
        val elements = arrayOf(
            ResourceFileEntry(
                LanguageQualifiers.of("bn"),
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                3633,
                98
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("en"),
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                2607,
                50
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("gu"),
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                3633,
                98
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("hi"),
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                5219,
                98
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("kn"),
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                6069,
                130
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("mr"),
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                3633,
                98
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("or"),
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                3294,
                98
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("pa"),
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                3633,
                98
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("raj"),
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                3294,
                98
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("ta"),
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                3294,
                98
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("te"),
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                6345,
                150
            ),
            ResourceFileEntry(
                emptySet(),
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                5293,
                98
            )
        )
        // The set keeps the array order, twelve items.
        val items = elements.toSet()
        // The id and key pair names alarm_repeat_daily.
        return StringResource(
            id = "string:alarm_repeat_daily",
            key = "alarm_repeat_daily",
            items = items
        )
    }

    /**
     * Builds alarm_autostart_perm_body, which invoke returns for index 27, with only five entries:
     * en, hi, kn, te and the one without qualifiers. For bn, gu, mr, or, pa, raj and ta there is
     * no language entry. The only entry left for them is the plain values one at offset 311.
     */
    private fun autostartPermBody(): Any {
        // The plain values entry, size 537, is the largest for this key, above every language
        // entry here, which range from 241 to 485. It starts at 311 = 290 + 20 + 1, right after
        // alarm_am in that file, and the en entry starts at 160 = 139 + 20 + 1, after en's
        // alarm_am.
        val elements = arrayOf(
            ResourceFileEntry(
                LanguageQualifiers.of("en"),
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                160,
                245
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("hi"),
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                347,
                241
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("kn"),
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                375,
                485
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("te"),
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                395,
                409
            ),
            ResourceFileEntry(
                emptySet(),
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                311,
                537
            )
        )
        // Five items result, in the order en, hi, kn, te, then the entry with no qualifiers.
        val items = elements.toSet()
        // The id is the key with the string: prefix.
        return StringResource(
            id = "string:alarm_autostart_perm_body",
            key = "alarm_autostart_perm_body",
            items = items
        )
    }

    /**
     * Builds alarm_saved_success, which invoke returns for index 28, with twelve entries. hi uses
     * size 119 where the bn group and the plain file use 135, kn uses 155 and te uses 139.
     */
    private fun savedSuccess(): Any {
        // Offsets follow alarm_repeat_daily: kn 6069 + 130 + 1 = 6200, te 6345 + 150 + 1 = 6496,
        // and or 3294 + 98 + 1 = 3393.
        val elements = arrayOf(
            ResourceFileEntry(
                LanguageQualifiers.of("bn"),
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                3732,
                135
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("en"),
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                2658,
                83
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("gu"),
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                3732,
                135
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("hi"),
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                5318,
                119
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("kn"),
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                6200,
                155
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("mr"),
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                3732,
                135
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("or"),
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                3393,
                135
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("pa"),
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                3732,
                135
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("raj"),
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                3393,
                135
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("ta"),
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                3393,
                135
            ),
            ResourceFileEntry(
                LanguageQualifiers.of("te"),
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                6496,
                139
            ),
            ResourceFileEntry(
                emptySet(),
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                5392,
                135
            )
        )
        // Twelve items, in array order.
        val items = elements.toSet()
        // This is the last helper; invoke's else branch covers the one key that follows it in each
        // file.
        return StringResource(
            id = "string:alarm_saved_success",
            key = "alarm_saved_success",
            items = items
        )
    }

    /**
     * Runs the when on index every time it is called and returns a new StringResource. The
     * declared type is Any?, but every branch returns a non-null StringResource, so callers can
     * cast the result. Cases 0 to 18, case 20 and the else branch build their resource inline with
     * setOf. Case 19 and cases 21 to 28 call the private helpers, which build an array first and
     * give the same kind of result.
     */
    override fun invoke(): Any? = when (index) {
        // Index 0 is alarm_exact_perm_cta, with twelve entries. bn, gu, mr, or, pa, raj and ta all
        // point at 1911 with size 120, each in its own file. The plain values file has it at 2968,
        // en at 1585, hi at 2568, kn at 3096 and te at 3220.
        0 -> StringResource(
            id = "string:alarm_exact_perm_cta",
            key = "alarm_exact_perm_cta",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    1911,
                    120
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    1585,
                    56
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    1911,
                    120
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    2568,
                    120
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    3096,
                    116
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    1911,
                    120
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    1911,
                    120
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    1911,
                    120
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    1911,
                    120
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    1911,
                    120
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    3220,
                    160
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    2968,
                    120
                )
            )
        )
        // Index 1 is alarm_exact_perm_skip. Each file places it right after alarm_exact_perm_cta:
        // bn 1911 + 120 + 1 = 2032, en 1585 + 56 + 1 = 1642, and the plain file 2968 + 120 + 1 =
        // 3089.
        1 -> StringResource(
            id = "string:alarm_exact_perm_skip",
            key = "alarm_exact_perm_skip",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    2032,
                    69
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    1642,
                    45
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    2032,
                    69
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    2689,
                    69
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    3213,
                    97
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    2032,
                    69
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    2032,
                    69
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    2032,
                    69
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    2032,
                    69
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    2032,
                    69
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    3381,
                    133
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    3089,
                    69
                )
            )
        )
        // Index 2 is alarm_exact_perm_title, again the next position in each file, for example en
        // 1642 + 45 + 1 = 1688 and te 3381 + 133 + 1 = 3515. te's entry is the largest here at
        // 162.
        2 -> StringResource(
            id = "string:alarm_exact_perm_title",
            key = "alarm_exact_perm_title",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    2102,
                    122
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    1688,
                    58
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    2102,
                    122
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    2759,
                    122
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    3311,
                    118
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    2102,
                    122
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    2102,
                    122
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    2102,
                    122
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    2102,
                    122
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    2102,
                    122
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    3515,
                    162
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    3159,
                    122
                )
            )
        )
        // Index 3 is alarm_already_set, with five entries: en, hi, kn, te and the plain file. en
        // offset 61 plus size 77 plus one gives 139, where en's alarm_am entry from case 15
        // begins. In the plain file, 144 + 145 + 1 = 290 leads to alarm_am in the same way.
        // bn-group files have no entry, so for those languages the only entry without a language
        // is the plain one.
        3 -> StringResource(
            id = "string:alarm_already_set",
            key = "alarm_already_set",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    61,
                    77
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    176,
                    149
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    208,
                    145
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    212,
                    161
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    144,
                    145
                )
            )
        )
        // Index 4, and the three cases after it, have four entries each: hi, kn, te and the plain
        // file, with no en entry. So in values-en the key after alarm_exact_perm_title is
        // alarm_menu_delete: 1688 + 58 + 1 = 1747. Here the plain entry's size, 174, is smaller
        // than each language entry, which range from 318 to 354.
        4 -> StringResource(
            id = "string:alarm_fullscreen_perm_body",
            key = "alarm_fullscreen_perm_body",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    2882,
                    318
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    3430,
                    354
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    3678,
                    350
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    3282,
                    174
                )
            )
        )
        // Index 5 is alarm_fullscreen_perm_cta. It follows the body key in each of its files:
        // plain 3282 + 174 + 1 = 3457, hi 2882 + 318 + 1 = 3201, and kn 3430 + 354 + 1 = 3785.
        5 -> StringResource(
            id = "string:alarm_fullscreen_perm_cta",
            key = "alarm_fullscreen_perm_cta",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    3201,
                    157
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    3785,
                    157
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    4029,
                    177
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    3457,
                    65
                )
            )
        )
        // Index 6 is alarm_fullscreen_perm_skip, with four entries. kn 3785 + 157 + 1 = 3943, te
        // 4029 + 177 + 1 = 4207, and plain 3457 + 65 + 1 = 3523.
        6 -> StringResource(
            id = "string:alarm_fullscreen_perm_skip",
            key = "alarm_fullscreen_perm_skip",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    3359,
                    74
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    3943,
                    102
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    4207,
                    138
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    3523,
                    50
                )
            )
        )
        // Index 7 is alarm_fullscreen_perm_title, the last of the four fullscreen keys. In the
        // plain file it starts at 3574 with size 67, and 3574 + 67 + 1 = 3642 is where
        // alarm_menu_delete from case 8 begins.
        7 -> StringResource(
            id = "string:alarm_fullscreen_perm_title",
            key = "alarm_fullscreen_perm_title",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    3434,
                    139
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    4046,
                    155
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    4346,
                    155
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    3574,
                    67
                )
            )
        )
        // Index 8 is alarm_menu_delete. It has en, kn, te and plain entries, but none for hi,
        // unlike cases 4 to 7 and 9. For hi the plain entry is the only one without a language
        // here. In values-hi the next key after alarm_fullscreen_perm_title is therefore
        // alarm_menu_edit: 3434 + 139 + 1 = 3574.
        8 -> StringResource(
            id = "string:alarm_menu_delete",
            key = "alarm_menu_delete",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    1747,
                    33
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    4202,
                    65
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    4502,
                    65
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    3642,
                    45
                )
            )
        )
        // Index 9 is alarm_menu_edit, with twelve entries. bn-group files go straight from
        // alarm_exact_perm_title to here, 2102 + 122 + 1 = 2225, because they have no fullscreen
        // or delete entries. en is at 1747 + 33 + 1 = 1781, after its delete entry.
        9 -> StringResource(
            id = "string:alarm_menu_edit",
            key = "alarm_menu_edit",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    2225,
                    31
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    1781,
                    31
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    2225,
                    31
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    3574,
                    59
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    4268,
                    63
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    2225,
                    31
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    2225,
                    31
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    2225,
                    31
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    2225,
                    31
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    2225,
                    31
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    4568,
                    71
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    3688,
                    63
                )
            )
        )
        // Index 10 is alarm_battery_perm_skip. Its bn entry at 521 with size 71 ends right before
        // alarm_battery_perm_title from case 21 at 593. The plain entry gives 1578 + 71 + 1 =
        // 1650, which leads to the same key in that file.
        10 -> StringResource(
            id = "string:alarm_battery_perm_skip",
            key = "alarm_battery_perm_skip",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    521,
                    71
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    799,
                    47
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    521,
                    71
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    1262,
                    71
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    1706,
                    99
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    521,
                    71
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    521,
                    71
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    521,
                    71
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    521,
                    71
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    521,
                    71
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    1710,
                    135
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    1578,
                    71
                )
            )
        )
        // Index 11 is alarm_notif_perm_body. In bn-group files it follows alarm_menu_edit: 2225 +
        // 31 + 1 = 2257. Sizes run from 101 for en to 269 for kn.
        11 -> StringResource(
            id = "string:alarm_notif_perm_body",
            key = "alarm_notif_perm_body",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    2257,
                    245
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    1813,
                    101
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    2257,
                    245
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    3634,
                    201
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    4332,
                    269
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    2257,
                    245
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    2257,
                    245
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    2257,
                    245
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    2257,
                    245
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    2257,
                    245
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    4640,
                    225
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    3752,
                    245
                )
            )
        )
        // Index 12 is alarm_notif_perm_cta, next after the body key: bn 2257 + 245 + 1 = 2503, hi
        // 3634 + 201 + 1 = 3836, and plain 3752 + 245 + 1 = 3998.
        12 -> StringResource(
            id = "string:alarm_notif_perm_cta",
            key = "alarm_notif_perm_cta",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    2503,
                    108
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    1915,
                    52
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    2503,
                    108
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    3836,
                    116
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    4602,
                    116
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    2503,
                    108
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    2503,
                    108
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    2503,
                    108
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    2503,
                    108
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    2503,
                    108
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    4866,
                    144
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    3998,
                    108
                )
            )
        )
        // Index 13 is alarm_notif_perm_disclaimer. te's entry at 5011 equals 4866 + 144 + 1.
        // Unlike most keys, te's size here, 191, is smaller than the bn group's 207.
        13 -> StringResource(
            id = "string:alarm_notif_perm_disclaimer",
            key = "alarm_notif_perm_disclaimer",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    2612,
                    207
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    1968,
                    103
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    2612,
                    207
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    3953,
                    207
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    4719,
                    255
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    2612,
                    207
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    2612,
                    207
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    2612,
                    207
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    2612,
                    207
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    2612,
                    207
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    5011,
                    191
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    4107,
                    207
                )
            )
        )
        // Index 14 is alarm_notif_perm_title. kn at 106 and te at 114 are smaller than the 138
        // used by the bn group and the plain file. Its plain offset is 4107 + 207 + 1 = 4315.
        14 -> StringResource(
            id = "string:alarm_notif_perm_title",
            key = "alarm_notif_perm_title",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    2820,
                    138
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    2072,
                    70
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    2820,
                    138
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    4161,
                    138
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    4975,
                    106
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    2820,
                    138
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    2820,
                    138
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    2820,
                    138
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    2820,
                    138
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    2820,
                    138
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    5203,
                    114
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    4315,
                    138
                )
            )
        )
        // Index 15 is alarm_am. Every entry has size 20, matching alarm_pm in case 24. bn-group
        // files hold it at 45, the lowest offset in this class. In the plain file it sits at 290,
        // right after alarm_already_set.
        15 -> StringResource(
            id = "string:alarm_am",
            key = "alarm_am",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    45,
                    20
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    139,
                    20
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    45,
                    20
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    326,
                    20
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    354,
                    20
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    45,
                    20
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    45,
                    20
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    45,
                    20
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    45,
                    20
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    45,
                    20
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    374,
                    20
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    290,
                    20
                )
            )
        )
        // Index 16 is alarm_one_time. In bn, 2820 + 138 + 1 = 2959 places it right after
        // alarm_notif_perm_title, and in en, 2072 + 70 + 1 = 2143.
        16 -> StringResource(
            id = "string:alarm_one_time",
            key = "alarm_one_time",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    2959,
                    34
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    2143,
                    34
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    2959,
                    34
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    4300,
                    46
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    5082,
                    42
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    2959,
                    34
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    2959,
                    34
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    2959,
                    34
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    2959,
                    34
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    2959,
                    34
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    5318,
                    54
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    4454,
                    34
                )
            )
        )
        // Index 17 is alarm_perm_illustration_autostart, with the same five-entry shape as
        // alarm_autostart_perm_body. Its en offset is 2143 + 34 + 1 = 2178. bn-group files have no
        // entry, so their alarm_perm_illustration_battery begins where alarm_one_time ends: 2959 +
        // 34 + 1 = 2994.
        17 -> StringResource(
            id = "string:alarm_perm_illustration_autostart",
            key = "alarm_perm_illustration_autostart",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    2178,
                    57
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    4347,
                    85
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    5125,
                    89
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    5373,
                    89
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    4489,
                    85
                )
            )
        )
        // Index 18 is alarm_perm_illustration_battery, with nine entries and none for or, raj or
        // ta. In those three files, offset 2994 is taken by alarm_pick_song_hint instead.
        18 -> StringResource(
            id = "string:alarm_perm_illustration_battery",
            key = "alarm_perm_illustration_battery",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    2994,
                    107
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    2236,
                    67
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    2994,
                    107
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    4433,
                    115
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    5215,
                    127
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    2994,
                    107
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    2994,
                    107
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    5463,
                    147
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    4575,
                    107
                )
            )
        )
        // Index 19 calls permIllustrationExact. It builds the same kind of object through an
        // array, and the result is not stored, so each call builds it again.
        19 -> permIllustrationExact()
        // Index 20 is alarm_perm_illustration_fullscreen, with four entries: hi, kn, te and plain.
        // The plain offset is 4683 + 105 + 1 = 4789, and its size, 78, is smaller than each
        // language entry.
        20 -> StringResource(
            id = "string:alarm_perm_illustration_fullscreen",
            key = "alarm_perm_illustration_fullscreen",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    4655,
                    130
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    5465,
                    138
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    5721,
                    138
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    4789,
                    78
                )
            )
        )
        // Index 21 returns alarm_battery_perm_title, which sits after alarm_battery_perm_skip from
        // case 10 in every file that has both.
        21 -> batteryPermTitle()
        // Index 22 returns the nine-entry notification illustration, which has no or, raj or ta
        // entry.
        22 -> permIllustrationNotification()
        // Index 23 returns alarm_pick_song_hint, whose or, raj and ta offsets are 339 lower than
        // the bn group's.
        23 -> pickSongHint()
        // Index 24 returns alarm_pm, with size 20 for all twelve entries.
        24 -> pmLabel()
        // Index 25 returns alarm_repeat_all_days.
        25 -> repeatAllDays()
        // Index 26 returns alarm_repeat_daily.
        26 -> repeatDaily()
        // Index 27 returns alarm_autostart_perm_body, with five entries.
        27 -> autostartPermBody()
        // Index 28 returns alarm_saved_success. Any other index, negative or above 28, reaches the
        // else branch and gets alarm_screen_dismiss. There, entries share offsets but not sizes:
        // bn 3868 with 64 against gu 3868 with 56, and or 3529 with 56 against raj 3529 with 60.
        28 -> savedSuccess()
        else -> StringResource(
            id = "string:alarm_screen_dismiss",
            key = "alarm_screen_dismiss",
            items = setOf(
                ResourceFileEntry(
                    LanguageQualifiers.of("bn"),
                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                    3868,
                    64
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("en"),
                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                    2742,
                    36
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("gu"),
                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                    3868,
                    56
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("hi"),
                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                    5438,
                    60
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("kn"),
                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                    6356,
                    52
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("mr"),
                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                    3868,
                    56
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("or"),
                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                    3529,
                    56
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("pa"),
                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                    3868,
                    56
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("raj"),
                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                    3529,
                    60
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("ta"),
                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                    3529,
                    60
                ),
                ResourceFileEntry(
                    LanguageQualifiers.of("te"),
                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                    6636,
                    68
                ),
                ResourceFileEntry(
                    emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                    5528,
                    60
                )
            )
        )
    }
}
