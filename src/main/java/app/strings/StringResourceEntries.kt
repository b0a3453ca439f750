/*
 * Turns a stored integer into one Compose string resource, described as a set of items that each
 * point at a byte range, given by offset and size, inside one language's strings.commonMain.cvr
 * file or inside the unqualified values/ file. The only state is index, set once in the
 * constructor, and invoke reads it to pick one branch of a single when expression. Most resources
 * are built inline in that branch, while thirteen keys are handed to private builder methods that
 * take no arguments and share nothing with each other. Every call constructs new StringResource
 * and ResourceItem objects, and nothing is cached between calls. Language items get their
 * qualifiers from LanguageQualifierSets.of with a language code, while the fallback item uses an
 * empty set.
 */
package app.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import qualifiers.LanguageQualifierSets

// Builds the string resource picked by index, with one item per language file plus the default file.
@OptIn(InternalResourceApi::class)
class StringResourceEntries(@JvmField val index: Int) : Function0<Any> {
    /**
     * The declared return type is Any only because the class implements Function0<Any>. Every
     * branch, including the thirteen that call private builders, produces a StringResource, so a
     * caller that needs that type has to cast the result. Nothing is stored, so two calls on the
     * same instance return distinct objects built the same way, and each call costs up to twelve
     * ResourceItem constructions. Because index is a val and is read only here, one instance
     * always answers with the same key.
     */
    override fun invoke(): Any {
        // The index is all a caller passes in: 0 through 28 each pick one key, and the else branch
        // answers every other value with teltaza_view_cart, including negatives and anything
        // above 28. No index throws here, so a stale or out-of-range number puts the cart label on
        // screen instead of failing. Callers hold the numbers, not the keys, so a new key needs a
        // fresh number, and existing numbers keep their meaning.
        return when (index) {
            // In each file an entry ends at offset + size, and the next entry in that file starts
            // one byte later. In values-en this slice is 4076 + 33 = 4109, and bottom_nav_teltaza
            // starts at 4110. In values/ it is 7734 + 37 = 7771, and the next starts at 7772. So a
            // changed size moves the offset of every later entry in that one file, and no other
            // file. The id is always "string:" followed by the key, here
            // "string:bottom_nav_bhajan", and the two have to change together. Each path's folder
            // suffix matches the language its qualifiers are built from, and the item with
            // emptySet() points at values/. Pairing a language with another language's path would
            // serve it bytes from the wrong file.
            0 -> StringResource(
                        id = "string:bottom_nav_bhajan",
                        key = "bottom_nav_bhajan",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 5677L,
                                size = 37L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4076L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 5573L,
                                size = 37L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 7596L,
                                size = 37L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 8830L,
                                size = 41L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 5609L,
                                size = 37L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 5322L,
                                size = 37L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 5593L,
                                size = 37L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5202L,
                                size = 37L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 5502L,
                                size = 41L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9150L,
                                size = 37L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 7734L,
                                size = 37L,
                            ),
                        ),
                    )

            // bottom_nav_teltaza directly follows bottom_nav_bhajan in all twelve files listed
            // here. Its size varies more than its neighbour's does: 59 in bn, 55 in pa, 51 in hi,
            // raj and values/, and 39 in en and te. In bn, 5677 + 37 = 5714, so this starts at
            // 5715, and 5715 + 59 = 5774, so bottom_nav_mandir starts at 5775. In te, 9188 + 39 =
            // 9227, and mandir starts at 9228. A size change here moves mandir, puja, sanatan and
            // every later entry in that one file, down through the calendar and teltaza_address
            // entries.
            1 -> StringResource(
                        id = "string:bottom_nav_teltaza",
                        key = "bottom_nav_teltaza",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 5715L,
                                size = 59L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4110L,
                                size = 39L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 5611L,
                                size = 47L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 7634L,
                                size = 51L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 8872L,
                                size = 43L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 5647L,
                                size = 47L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 5360L,
                                size = 43L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 5631L,
                                size = 55L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5240L,
                                size = 51L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 5544L,
                                size = 47L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9188L,
                                size = 39L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 7772L,
                                size = 51L,
                            ),
                        ),
                    )

            // bottom_nav_mandir comes after bottom_nav_teltaza in every file, so the bottom_nav
            // entries are not stored in alphabetical order of their keys. In pa, 5631 + 55 = 5686,
            // so mandir starts at 5687, and 5687 + 41 = 5728, so bottom_nav_puja starts at 5729.
            // In ta, 5592 + 53 = 5645, and puja begins at 5646. Sizes here range from 33 in en to
            // 53 in ta. Each language's offset therefore has to be taken from that file's own
            // chain and never worked out from another file.
            2 -> StringResource(
                        id = "string:bottom_nav_mandir",
                        key = "bottom_nav_mandir",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 5775L,
                                size = 49L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4150L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 5659L,
                                size = 45L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 7686L,
                                size = 45L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 8916L,
                                size = 45L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 5695L,
                                size = 45L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 5404L,
                                size = 49L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 5687L,
                                size = 41L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5292L,
                                size = 45L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 5592L,
                                size = 53L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9228L,
                                size = 49L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 7824L,
                                size = 45L,
                            ),
                        ),
                    )

            // alarm_autostart_perm_title has items only for en, hi, kn and te, besides values/. So
            // bn, gu, mr, or, pa, raj and ta all read the 110 bytes at 1012 in values/. In each of
            // the five files that hold it, it sits directly before alarm_battery_perm_body. In en,
            // 509 + 58 = 567, and the body starts at 568. In te, 1032 + 118 = 1150, and it starts
            // at 1151. hi, kn and values/ share the size 110 but not the offset: 752, 1076 and
            // 1012.
            3 -> StringResource(
                        id = "string:alarm_autostart_perm_title",
                        key = "alarm_autostart_perm_title",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 509L,
                                size = 58L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 752L,
                                size = 110L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 1076L,
                                size = 110L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 1032L,
                                size = 118L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 1012L,
                                size = 110L,
                            ),
                        ),
                    )

            // bottom_nav_puja is 39 bytes in ten of the twelve files, while en has 31 and te has
            // 35. In hi, 7686 + 45 = 7731, so this begins at 7732, and 7732 + 39 = 7771, so
            // bottom_nav_sanatan begins at 7772. In values/, 7870 + 39 = 7909, and sanatan starts
            // at 7910. The sizes match across most files while the offsets do not. An offset
            // copied from one language to another would therefore read a slice of the same length
            // from the wrong place.
            4 -> StringResource(
                        id = "string:bottom_nav_puja",
                        key = "bottom_nav_puja",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 5825L,
                                size = 39L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4184L,
                                size = 31L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 5705L,
                                size = 39L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 7732L,
                                size = 39L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 8962L,
                                size = 39L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 5741L,
                                size = 39L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 5454L,
                                size = 39L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 5729L,
                                size = 39L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5338L,
                                size = 39L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 5646L,
                                size = 39L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9278L,
                                size = 35L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 7870L,
                                size = 39L,
                            ),
                        ),
                    )

            // alarm_day_mon, alarm_day_sat and alarm_day_sun sit back to back in every file, well
            // before the bottom_nav entries. bn, gu, mr, or, pa, raj and ta all give this key
            // offset 896 and size 33, the same numbers in seven different files. In en, 1010 + 25
            // = 1035, and alarm_day_sat starts at 1036. This key is separate from calendar_day_mon
            // at index 11, which sits thousands of bytes later in each file. Changing one of the
            // two moves nothing in the other's byte range.
            5 -> StringResource(
                        id = "string:alarm_day_mon",
                        key = "alarm_day_mon",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 896L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 1010L,
                                size = 25L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 896L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 1637L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 2153L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 896L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 896L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 896L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 896L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 896L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 2201L,
                                size = 33L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 1953L,
                                size = 33L,
                            ),
                        ),
                    )

            // bottom_nav_sanatan closes the bottom_nav run in each file. The next entry is
            // browse_music_for_alarm_empty_hint, not browse_music_for_alarm_empty. In en, 4216 +
            // 34 = 4250, and the hint starts at 4251. In kn, 9002 + 42 = 9044, and the hint starts
            // at 9045. kn, ta and te use 42 bytes here, en uses 34, and bn, gu, hi, mr, or, pa,
            // raj and values/ use 38.
            6 -> StringResource(
                        id = "string:bottom_nav_sanatan",
                        key = "bottom_nav_sanatan",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 5865L,
                                size = 38L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4216L,
                                size = 34L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 5745L,
                                size = 38L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 7772L,
                                size = 38L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 9002L,
                                size = 42L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 5781L,
                                size = 38L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 5494L,
                                size = 38L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 5769L,
                                size = 38L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5378L,
                                size = 38L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 5686L,
                                size = 42L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9314L,
                                size = 42L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 7910L,
                                size = 38L,
                            ),
                        ),
                    )

            // In every file this entry comes after its own _hint entry, so index 7 points later in
            // the file than index 8. In bn, 5904 + 113 = 6017 puts this at 6018, and 6018 + 92 =
            // 6110 puts browse_music_for_alarm_title at 6111. bn, gu, mr, or, pa, raj, ta and
            // values/ share 92 bytes. hi has 136, kn 104, te 128 and en 60. In values/, 8063 + 92
            // = 8155, and the title starts at 8156.
            7 -> StringResource(
                        id = "string:browse_music_for_alarm_empty",
                        key = "browse_music_for_alarm_empty",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 6018L,
                                size = 92L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4321L,
                                size = 60L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 5898L,
                                size = 92L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 7925L,
                                size = 136L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 9183L,
                                size = 104L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 5934L,
                                size = 92L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 5647L,
                                size = 92L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 5922L,
                                size = 92L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5531L,
                                size = 92L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 5843L,
                                size = 92L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9503L,
                                size = 128L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 8063L,
                                size = 92L,
                            ),
                        ),
                    )

            // The hint is stored before browse_music_for_alarm_empty in each file, even though it
            // has the higher index. Most files give it 113 bytes, while en has 69, kn 137 and te
            // 145. In te, 9314 + 42 = 9356 puts this at 9357, and 9357 + 145 = 9502 puts the empty
            // message at 9503. In mr, 5781 + 38 = 5819, so this starts at 5820, and 5820 + 113 =
            // 5933 puts the empty message at 5934.
            8 -> StringResource(
                        id = "string:browse_music_for_alarm_empty_hint",
                        key = "browse_music_for_alarm_empty_hint",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 5904L,
                                size = 113L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4251L,
                                size = 69L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 5784L,
                                size = 113L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 7811L,
                                size = 113L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 9045L,
                                size = 137L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 5820L,
                                size = 113L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 5533L,
                                size = 113L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 5808L,
                                size = 113L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5417L,
                                size = 113L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 5729L,
                                size = 113L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9357L,
                                size = 145L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 7949L,
                                size = 113L,
                            ),
                        ),
                    )

            // browse_music_for_alarm_title ends the browse_music run, and calendar_day_fri follows
            // it in every file. In gu, 5991 + 140 = 6131, and fri starts at 6132. In kn, 9288 +
            // 116 = 9404, and fri starts at 9405. Only en (68), kn (116) and te (124) differ from
            // 140 here. So every file other than en spends at least 116 bytes on this title.
            9 -> StringResource(
                        id = "string:browse_music_for_alarm_title",
                        key = "browse_music_for_alarm_title",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 6111L,
                                size = 140L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4382L,
                                size = 68L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 5991L,
                                size = 140L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 8062L,
                                size = 140L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 9288L,
                                size = 116L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 6027L,
                                size = 140L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 5740L,
                                size = 140L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 6015L,
                                size = 140L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5624L,
                                size = 140L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 5936L,
                                size = 140L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9632L,
                                size = 124L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 8156L,
                                size = 140L,
                            ),
                        ),
                    )

            // calendar_day_fri opens the calendar_day run, which goes fri, mon, sat, sun, thu,
            // tue, wed in every file, the alphabetical order of the keys. The indices run 10 to 14
            // for fri through thu, then jump to 17 and 18 for tue and wed. All files but en use 44
            // bytes here, and en uses 28. In raj, 5624 + 140 = 5764, so this starts at 5765, and
            // 5765 + 44 = 5809, so calendar_day_mon starts at 5810.
            10 -> StringResource(
                        id = "string:calendar_day_fri",
                        key = "calendar_day_fri",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 6252L,
                                size = 44L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4451L,
                                size = 28L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 6132L,
                                size = 44L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 8203L,
                                size = 44L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 9405L,
                                size = 44L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 6168L,
                                size = 44L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 5881L,
                                size = 44L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 6156L,
                                size = 44L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5765L,
                                size = 44L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 6077L,
                                size = 44L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9757L,
                                size = 44L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 8297L,
                                size = 44L,
                            ),
                        ),
                    )

            // calendar_day_mon is a different key from alarm_day_mon at index 5, and it lives in a
            // different part of each file: 4480 in en against 1010 for the alarm key. Every file
            // except en gives it 36 bytes, and en gives it 28. In te, 9757 + 44 = 9801 puts this
            // at 9802, and 9802 + 36 = 9838 puts calendar_day_sat at 9839. In or, 5881 + 44 =
            // 5925, so this starts at 5926, and sat starts at 5963.
            11 -> StringResource(
                        id = "string:calendar_day_mon",
                        key = "calendar_day_mon",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 6297L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4480L,
                                size = 28L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 6177L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 8248L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 9450L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 6213L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 5926L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 6201L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5810L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 6122L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9802L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 8342L,
                                size = 36L,
                            ),
                        ),
                    )

            // calendar_day_sat and alarm_day_sat at index 16 are separate keys with separate byte
            // ranges. In en, this one is 28 bytes at 4509, and the alarm key is 25 bytes at 1036.
            // In hi, 8248 + 36 = 8284 puts this at 8285, and 8285 + 36 = 8321 puts
            // calendar_day_sun at 8322. In values/, 8342 + 36 = 8378, so this starts at 8379, and
            // sun begins at 8416.
            12 -> StringResource(
                        id = "string:calendar_day_sat",
                        key = "calendar_day_sat",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 6334L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4509L,
                                size = 28L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 6214L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 8285L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 9487L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 6250L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 5963L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 6238L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5847L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 6159L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9839L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 8379L,
                                size = 36L,
                            ),
                        ),
                    )

            // kn is the only file where calendar_day_sun takes 40 bytes instead of 36; en, as for
            // every calendar_day key, has 28. In kn, 9487 + 36 = 9523 sets this at 9524, and 9524
            // + 40 = 9564 sets calendar_day_thu at 9565. The same kind of kn-only difference shows
            // in alarm_day_sun, which has 37 bytes in kn against 33 elsewhere. A change to either
            // one shifts later offsets only inside values-kn.
            13 -> StringResource(
                        id = "string:calendar_day_sun",
                        key = "calendar_day_sun",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 6371L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4538L,
                                size = 28L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 6251L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 8322L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 9524L,
                                size = 40L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 6287L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 6000L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 6275L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5884L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 6196L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9876L,
                                size = 36L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 8416L,
                                size = 36L,
                            ),
                        ),
                    )

            // calendar_day_thu is the last calendar_day key built inline. tue and wed come from
            // builders at 17 and 18, but in each file they sit straight after this entry. Every
            // file except en uses 40 bytes here, and en uses 28. In ta, 6196 + 36 = 6232 puts this
            // at 6233, and 6233 + 40 = 6273 puts calendar_day_tue at 6274. In en, 4538 + 28 =
            // 4566, so this starts at 4567, and tue starts at 4596.
            14 -> StringResource(
                        id = "string:calendar_day_thu",
                        key = "calendar_day_thu",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 6408L,
                                size = 40L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4567L,
                                size = 28L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 6288L,
                                size = 40L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 8359L,
                                size = 40L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 9565L,
                                size = 40L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 6324L,
                                size = 40L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 6037L,
                                size = 40L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 6312L,
                                size = 40L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 5921L,
                                size = 40L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 6233L,
                                size = 40L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 9913L,
                                size = 40L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 8453L,
                                size = 40L,
                            ),
                        ),
                    )

            // Index 15 hands over to the builder for alarm_battery_perm_body, the largest entry in
            // this class at 415 bytes in te. In bn, gu, mr, or, pa, raj and ta, its items begin at
            // 66, the lowest offset this class reads in those seven files.
            15 -> alarmBatteryPermBodyEntry()
            // alarm_day_sat is built by a builder, while alarm_day_mon is inline at 5 and
            // alarm_day_sun is reached at 27. The three alarm weekday keys are therefore spread
            // over distant indices, even though their bytes sit next to each other in every file.
            // In hi, 1637 + 33 = 1670 puts sat at 1671, and 1671 + 33 = 1704 puts sun at 1705.
            16 -> alarmDaySatEntry()
            // Index 17 is calendar_day_tue. In kn, 9565 + 40 = 9605, so tue starts at 9606, and
            // 9606 + 40 = 9646, so calendar_day_wed starts at 9647.
            17 -> calendarDayTueEntry()
            // Index 18 is calendar_day_wed, which has 36 bytes in every file except en, where it
            // has 28. In te, 9954 + 40 = 9994, so wed starts at 9995, and 9995 + 36 = 10031 puts
            // teltaza_address_back_dialog_message at 10032.
            18 -> calendarDayWedEntry()
            // Index 19 begins the teltaza_address keys. In en, the message is 144 bytes from 4654,
            // right after calendar_day_wed ends at 4625 + 28 = 4653. In kn, 9647 + 36 = 9683, and
            // the message starts at 9684.
            19 -> teltazaAddressBackDialogMessageEntry()
            // Index 20 builds teltaza_address_back_dialog_title. In values/, 8572 + 144 = 8716
            // places it at 8717, and 8717 + 66 = 8783 places teltaza_address_confirm_title at
            // 8784. kn uses 134 bytes here, more than hi's 106. In the message just before, kn
            // used fewer bytes than hi, 248 against 296.
            20 -> teltazaAddressBackDialogTitleEntry()
            // Index 21 builds teltaza_address_confirm_title, which is 198 bytes in both kn and te,
            // 170 in hi and 86 everywhere else. In raj, 6185 + 66 = 6251 places it at 6252, and
            // 6252 + 86 = 6338 places teltaza_address_invalid_pincode at 6339. raj holds none of
            // the keys that en, kn and te put between this title and the pincode message.
            21 -> teltazaAddressConfirmTitleEntry()
            // Like 23, 24 and 28, this key exists only for en, kn, te and the unqualified file. A
            // device in bn, gu, hi, mr, or, pa, raj or ta reads the values/ text, 78 bytes from
            // 8871. In kn it follows teltaza_address_confirm_title directly: 10068 + 198 = 10266,
            // and this starts at 10267. In values/ it is 8871 + 78 = 8949, and
            // teltaza_address_field_required starts at 8950.
            22 -> StringResource(
                        id = "string:teltaza_address_field_invalid",
                        key = "teltaza_address_field_invalid",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 4953L,
                                size = 58L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 10267L,
                                size = 86L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 10667L,
                                size = 98L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 8871L,
                                size = 78L,
                            ),
                        ),
                    )

            // Index 23 is teltaza_address_field_required, another key with items only for en, kn,
            // te and values/. In kn, 10267 + 86 = 10353 puts it at 10354, and 10354 + 163 = 10517
            // puts teltaza_address_house_no_digit at 10518.
            23 -> teltazaAddressFieldRequiredEntry()
            // Index 24 is teltaza_address_house_no_digit. In te, 10766 + 175 = 10941 places it at
            // 10942, and 10942 + 163 = 11105 places teltaza_address_invalid_pincode at 11106. In
            // kn, 10518 + 187 = 10705, and the pincode entry begins at 10706.
            24 -> teltazaAddressHouseNoDigitEntry()
            // This is the one teltaza_address validation message with an item for every language
            // listed here.
            25 -> teltazaAddressInvalidPincodeEntry()
            // Index 26 is teltaza_address_make_payment, which has an item for every language
            // listed here. In values/, 9238 + 76 = 9314 places it at 9315, and 9315 + 53 = 9368
            // places teltaza_address_name_invalid_chars at 9369. In kn, 10871 + 77 = 10948, and
            // the name message starts at 10949.
            26 -> teltazaAddressMakePaymentEntry()
            // alarm_day_sun sits at 27 among teltaza_address keys, so the weekday keys for alarms
            // cannot be found by index ranges.
            27 -> alarmDaySunEntry()
            // teltaza_view_cart has no number of its own and is reached only through the else
            // branch. Any caller that reaches it with 29 would be switched to a new key if a
            // branch for 29 were added here. That also holds for any other value outside 0 to 28.
            // teltaza_address_name_invalid_chars itself has only en, kn, te and the unqualified
            // item, like the other three address keys with that short list.
            28 -> teltazaAddressNameInvalidCharsEntry()
            else -> StringResource(
                        id = "string:teltaza_view_cart",
                        key = "teltaza_view_cart",
                        items = setOf(
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("bn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                                offset = 8320L,
                                size = 34L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("en"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                                offset = 6630L,
                                size = 34L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("gu"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                                offset = 8200L,
                                size = 34L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("hi"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                                offset = 11311L,
                                size = 70L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("kn"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                                offset = 13584L,
                                size = 78L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("mr"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                                offset = 8236L,
                                size = 34L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("or"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                                offset = 7949L,
                                size = 34L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("pa"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                                offset = 8224L,
                                size = 34L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("raj"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                                offset = 7833L,
                                size = 34L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("ta"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                                offset = 8145L,
                                size = 34L,
                            ),
                            ResourceItem(
                                qualifiers = LanguageQualifierSets.of("te"),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                                offset = 13844L,
                                size = 98L,
                            ),
                            ResourceItem(
                                qualifiers = emptySet(),
                                path =
                                    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                                offset = 11072L,
                                size = 34L,
                            ),
                        ),
                    )
        }
    }

    /**
     * Builds alarm_battery_perm_body for index 15. In every file that holds
     * alarm_autostart_perm_title, each item starts directly after that title: hi 752 + 110 = 862,
     * so this starts at 863; kn 1076 + 110 = 1186, so it starts at 1187; values/ 1012 + 110 =
     * 1122, so it starts at 1123. The seven files without the title start it at 66 with 347 bytes,
     * the same size as values/. en has 163 bytes from 568, ending at 731, kn has 363 and te has
     * 415.
     */
    private fun alarmBatteryPermBodyEntry(): StringResource = StringResource(
                id = "string:alarm_battery_perm_body",
                key = "alarm_battery_perm_body",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("bn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                        offset = 66L,
                        size = 347L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 568L,
                        size = 163L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("gu"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                        offset = 66L,
                        size = 347L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("hi"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                        offset = 863L,
                        size = 291L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 1187L,
                        size = 363L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("mr"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                        offset = 66L,
                        size = 347L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("or"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                        offset = 66L,
                        size = 347L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("pa"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                        offset = 66L,
                        size = 347L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("raj"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                        offset = 66L,
                        size = 347L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("ta"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                        offset = 66L,
                        size = 347L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 1151L,
                        size = 415L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 1123L,
                        size = 347L,
                    ),
                ),
            )

    /**
     * Builds alarm_day_sat for index 16, with 33 bytes in every file except en, which has 25. In
     * kn, 2153 + 33 = 2186, so this starts at 2187, and 2187 + 33 = 2220, so alarm_day_sun starts
     * at 2221. In te, 2201 + 33 = 2234, so this starts at 2235. The bn, gu, mr, or, pa, raj and ta
     * items all point at 930, one offset shared by seven files.
     */
    private fun alarmDaySatEntry(): StringResource = StringResource(
                id = "string:alarm_day_sat",
                key = "alarm_day_sat",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("bn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                        offset = 930L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 1036L,
                        size = 25L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("gu"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                        offset = 930L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("hi"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                        offset = 1671L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 2187L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("mr"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                        offset = 930L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("or"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                        offset = 930L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("pa"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                        offset = 930L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("raj"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                        offset = 930L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("ta"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                        offset = 930L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 2235L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 1987L,
                        size = 33L,
                    ),
                ),
            )

    /**
     * Builds alarm_day_sun for index 27, the last of the three alarm weekday keys in each file. In
     * values/, 1987 + 33 = 2020 places it at 2021, and by the same sum it ends at 2054. kn alone
     * needs 37 bytes here, ending at 2221 + 37 = 2258. bn, gu, mr, or, pa, raj and ta all start it
     * at 964, since 930 + 33 = 963 in each of them.
     */
    private fun alarmDaySunEntry(): StringResource = StringResource(
                id = "string:alarm_day_sun",
                key = "alarm_day_sun",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("bn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                        offset = 964L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 1062L,
                        size = 25L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("gu"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                        offset = 964L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("hi"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                        offset = 1705L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 2221L,
                        size = 37L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("mr"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                        offset = 964L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("or"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                        offset = 964L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("pa"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                        offset = 964L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("raj"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                        offset = 964L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("ta"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                        offset = 964L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 2269L,
                        size = 33L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 2021L,
                        size = 33L,
                    ),
                ),
            )

    /**
     * Builds calendar_day_tue for index 17, and in each of the twelve files its item starts just
     * after calendar_day_thu. In bn, 6408 + 40 = 6448 puts it at 6449, and 6449 + 40 = 6489 puts
     * calendar_day_wed at 6490. In or, 6037 + 40 = 6077, so it starts at 6078, and 6078 + 40 =
     * 6118 puts wed at 6119. Outside en, its 40-byte size matches calendar_day_thu, while mon, sat
     * and wed use 36.
     */
    private fun calendarDayTueEntry(): StringResource = StringResource(
                id = "string:calendar_day_tue",
                key = "calendar_day_tue",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("bn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                        offset = 6449L,
                        size = 40L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 4596L,
                        size = 28L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("gu"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                        offset = 6329L,
                        size = 40L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("hi"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                        offset = 8400L,
                        size = 40L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 9606L,
                        size = 40L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("mr"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                        offset = 6365L,
                        size = 40L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("or"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                        offset = 6078L,
                        size = 40L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("pa"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                        offset = 6353L,
                        size = 40L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("raj"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                        offset = 5962L,
                        size = 40L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("ta"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                        offset = 6274L,
                        size = 40L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 9954L,
                        size = 40L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 8494L,
                        size = 40L,
                    ),
                ),
            )

    /**
     * This closes the calendar_day run in each file. teltaza_address_back_dialog_message comes
     * next. In bn, 6490 + 36 = 6526, and that entry starts at 6527. In values/, 8535 + 36 = 8571,
     * and it starts at 8572.
     */
    private fun calendarDayWedEntry(): StringResource = StringResource(
                id = "string:calendar_day_wed",
                key = "calendar_day_wed",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("bn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                        offset = 6490L,
                        size = 36L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 4625L,
                        size = 28L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("gu"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                        offset = 6370L,
                        size = 36L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("hi"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                        offset = 8441L,
                        size = 36L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 9647L,
                        size = 36L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("mr"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                        offset = 6406L,
                        size = 36L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("or"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                        offset = 6119L,
                        size = 36L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("pa"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                        offset = 6394L,
                        size = 36L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("raj"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                        offset = 6003L,
                        size = 36L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("ta"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                        offset = 6315L,
                        size = 36L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 9995L,
                        size = 36L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 8535L,
                        size = 36L,
                    ),
                ),
            )

    /**
     * hi, kn and te use far more bytes here than the other files: 296, 248 and 304 against 144. An
     * offset copied from one language to another lands in the wrong place. In hi, 8478 + 296 =
     * 8774, and teltaza_address_back_dialog_title starts at 8775.
     */
    private fun teltazaAddressBackDialogMessageEntry(): StringResource = StringResource(
                id = "string:teltaza_address_back_dialog_message",
                key = "teltaza_address_back_dialog_message",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("bn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                        offset = 6527L,
                        size = 144L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 4654L,
                        size = 144L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("gu"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                        offset = 6407L,
                        size = 144L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("hi"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                        offset = 8478L,
                        size = 296L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 9684L,
                        size = 248L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("mr"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                        offset = 6443L,
                        size = 144L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("or"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                        offset = 6156L,
                        size = 144L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("pa"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                        offset = 6431L,
                        size = 144L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("raj"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                        offset = 6040L,
                        size = 144L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("ta"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                        offset = 6352L,
                        size = 144L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 10032L,
                        size = 304L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 8572L,
                        size = 144L,
                    ),
                ),
            )

    /**
     * In te, 10337 + 130 = 10467, and teltaza_address_confirm_title starts at 10468. In en, 4799
     * + 66 = 4865, and it starts at 4866. Sizes match across en and the seven shared languages but
     * not hi, kn or te.
     */
    private fun teltazaAddressBackDialogTitleEntry(): StringResource = StringResource(
                id = "string:teltaza_address_back_dialog_title",
                key = "teltaza_address_back_dialog_title",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("bn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                        offset = 6672L,
                        size = 66L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 4799L,
                        size = 66L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("gu"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                        offset = 6552L,
                        size = 66L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("hi"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                        offset = 8775L,
                        size = 106L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 9933L,
                        size = 134L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("mr"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                        offset = 6588L,
                        size = 66L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("or"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                        offset = 6301L,
                        size = 66L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("pa"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                        offset = 6576L,
                        size = 66L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("raj"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                        offset = 6185L,
                        size = 66L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("ta"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                        offset = 6497L,
                        size = 66L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 10337L,
                        size = 130L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 8717L,
                        size = 66L,
                    ),
                ),
            )

    /**
     * In files that carry the three address-validation keys, this title is followed by
     * teltaza_address_field_invalid. In en, 4866 + 86 = 4952 and the next starts at 4953. Files
     * without those keys go straight to teltaza_address_invalid_pincode. In gu, 6619 + 86 = 6705
     * and the pincode entry starts at 6706. In hi, 8882 + 170 = 9052 and it starts at 9053. So
     * adding one of those keys to a file moves every later offset in that file.
     */
    private fun teltazaAddressConfirmTitleEntry(): StringResource = StringResource(
                id = "string:teltaza_address_confirm_title",
                key = "teltaza_address_confirm_title",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("bn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                        offset = 6739L,
                        size = 86L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 4866L,
                        size = 86L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("gu"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                        offset = 6619L,
                        size = 86L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("hi"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                        offset = 8882L,
                        size = 170L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 10068L,
                        size = 198L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("mr"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                        offset = 6655L,
                        size = 86L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("or"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                        offset = 6368L,
                        size = 86L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("pa"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                        offset = 6643L,
                        size = 86L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("raj"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                        offset = 6252L,
                        size = 86L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("ta"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                        offset = 6564L,
                        size = 86L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 10468L,
                        size = 198L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 8784L,
                        size = 86L,
                    ),
                ),
            )

    /**
     * This has the same four-file coverage as 22, so hi and the other listed languages read the
     * values/ text, 107 bytes from 8950. In en, 5012 + 71 = 5083, and
     * teltaza_address_house_no_digit starts at 5084. In te, 10766 + 175 = 10941, and it starts at
     * 10942.
     */
    private fun teltazaAddressFieldRequiredEntry(): StringResource = StringResource(
                id = "string:teltaza_address_field_required",
                key = "teltaza_address_field_required",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 5012L,
                        size = 71L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 10354L,
                        size = 163L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 10766L,
                        size = 175L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 8950L,
                        size = 107L,
                    ),
                ),
            )

    /**
     * This covers en, kn, te and the unqualified file only. In values/, 9058 + 179 = 9237, and
     * teltaza_address_invalid_pincode starts at 9238. In en, 5084 + 99 = 5183, and it starts at
     * 5184.
     */
    private fun teltazaAddressHouseNoDigitEntry(): StringResource = StringResource(
                id = "string:teltaza_address_house_no_digit",
                key = "teltaza_address_house_no_digit",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 5084L,
                        size = 99L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 10518L,
                        size = 187L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 10942L,
                        size = 163L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 9058L,
                        size = 179L,
                    ),
                ),
            )

    /**
     * Unlike its neighbours, this key has an item for every language listed in this class. In en,
     * 5184 + 76 = 5260, and teltaza_address_make_payment starts at 5261. In kn, 10706 + 164 =
     * 10870, and it starts at 10871.
     */
    private fun teltazaAddressInvalidPincodeEntry(): StringResource = StringResource(
                id = "string:teltaza_address_invalid_pincode",
                key = "teltaza_address_invalid_pincode",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("bn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                        offset = 6826L,
                        size = 76L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 5184L,
                        size = 76L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("gu"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                        offset = 6706L,
                        size = 76L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("hi"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                        offset = 9053L,
                        size = 144L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 10706L,
                        size = 164L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("mr"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                        offset = 6742L,
                        size = 76L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("or"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                        offset = 6455L,
                        size = 76L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("pa"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                        offset = 6730L,
                        size = 76L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("raj"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                        offset = 6339L,
                        size = 76L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("ta"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                        offset = 6651L,
                        size = 76L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 11106L,
                        size = 164L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 9238L,
                        size = 76L,
                    ),
                ),
            )

    /**
     * In en, 5261 + 53 = 5314, and teltaza_address_name_invalid_chars starts at 5315. In te,
     * 11271 + 101 = 11372, and it starts at 11373. In files without that key, nothing after this
     * entry among these items depends on its size.
     */
    private fun teltazaAddressMakePaymentEntry(): StringResource = StringResource(
                id = "string:teltaza_address_make_payment",
                key = "teltaza_address_make_payment",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("bn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
                        offset = 6903L,
                        size = 53L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 5261L,
                        size = 53L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("gu"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
                        offset = 6783L,
                        size = 53L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("hi"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
                        offset = 9198L,
                        size = 81L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 10871L,
                        size = 77L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("mr"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
                        offset = 6819L,
                        size = 53L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("or"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
                        offset = 6532L,
                        size = 53L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("pa"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
                        offset = 6807L,
                        size = 53L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("raj"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
                        offset = 6416L,
                        size = 53L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("ta"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
                        offset = 6728L,
                        size = 53L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 11271L,
                        size = 101L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 9315L,
                        size = 53L,
                    ),
                ),
            )

    /**
     * Builds teltaza_address_name_invalid_chars for index 28 with four items. kn needs 227 bytes
     * here, against 215 in te, 187 in values/ and 115 in en. Its items end at 5315 + 115 = 5430 in
     * en, 10949 + 227 = 11176 in kn, 11373 + 215 = 11588 in te and 9369 + 187 = 9556 in values/.
     * None of these reaches the teltaza_view_cart item in the same file, which starts at 6630,
     * 13584, 13844 and 11072 respectively.
     */
    private fun teltazaAddressNameInvalidCharsEntry(): StringResource = StringResource(
                id = "string:teltaza_address_name_invalid_chars",
                key = "teltaza_address_name_invalid_chars",
                items = setOf(
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("en"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
                        offset = 5315L,
                        size = 115L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("kn"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
                        offset = 10949L,
                        size = 227L,
                    ),
                    ResourceItem(
                        qualifiers = LanguageQualifierSets.of("te"),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
                        offset = 11373L,
                        size = 215L,
                    ),
                    ResourceItem(
                        qualifiers = emptySet(),
                        path =
                            "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
                        offset = 9369L,
                        size = 187L,
                    ),
                ),
            )
}
