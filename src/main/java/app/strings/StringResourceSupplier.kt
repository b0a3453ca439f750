/*
 * Maps an integer index to one Compose Multiplatform StringResource, building it from fixed tables
 * of ResourceItem entries. The class implements () -> StringResource, so an instance can be passed
 * around as a plain function and called later. caseIndex is set at construction and is the only
 * state it holds. invoke branches on caseIndex in a single when: cases 0–17 are built inline,
 * cases 18–28 call private builder methods, and every other value goes to a final else entry. Each
 * ResourceItem pairs a language qualifier set with a .cvr path, a byte offset and a byte size in
 * that file. The InternalResourceApi opt-in is what allows these library constructors to be called
 * here.
 */
package app.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import qualifiers.LanguageQualifierSets

// Builds the string resource selected by caseIndex, with one item per language file.
@OptIn(InternalResourceApi::class)
class StringResourceSupplier(
  val caseIndex: Int
) : () -> StringResource {
  /**
   * Builds a new StringResource and a new set of ResourceItems on every call, because no result is
   * cached. Calling it twice with the same caseIndex gives two separately built objects with the
   * same contents. The method reads nothing except caseIndex and the literals below, so the order
   * of calls does not matter.
   */
  override fun invoke(): StringResource {
    // There is no range check on caseIndex. Any value not matched by 0–28, such as -1 or 40, falls
    // to the else branch and yields booking_history_title, the same result as 29. A wrong index
    // therefore returns a real string instead of failing. The mapping from index to key lives only
    // in this when, and it does not follow key order: 2 is alarm_cta_add, placed between the
    // evening and morning greetings. Renumbering a case changes which string every caller holding
    // that index gets.
    return when (caseIndex) {
      // The id is always "string:" followed by the key. This entry has eleven language-qualified
      // items plus one item with emptySet() qualifiers, which carries no language and is the only
      // candidate for a locale that has no item of its own. In values-en this string spans offset
      // 2779 for 59 bytes, so 2779 + 59 + 1 = 2839, which is exactly where the evening greeting's
      // English item starts in case 1.
      0 -> 
      StringResource(
        id = "string:alarm_screen_greeting_afternoon",
        key = "alarm_screen_greeting_afternoon",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 3933, 75),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 2779, 59),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 3925, 71),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 5499, 75),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 6409, 87),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 3925, 75),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 3586, 83),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 3925, 83),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 3590, 75),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 3590, 87),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 6705, 91),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 5589, 75),
        ),
      )
      // Offsets inside one file continue from the previous entry. In the unqualified values file:
      // 5589 + 75 + 1 = 5665, so the afternoon item ends one byte before this one. In values-hi:
      // 5499 + 75 + 1 = 5575. Changing one translation's byte length would move every later offset
      // in that same file but leave other language files untouched.
      1 -> 
      StringResource(
        id = "string:alarm_screen_greeting_evening",
        key = "alarm_screen_greeting_evening",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4009, 81),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 2839, 53),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 3997, 69),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 5575, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 6497, 69),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4001, 89),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 3670, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4009, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 3666, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 3678, 85),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 6797, 85),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 5665, 77),
        ),
      )
      // These offsets are far lower than those of cases 0 and 1, so this key sits near the start
      // of each file. bn, gu, mr, or, pa, raj and ta all use offset 702 and size 73. Each of those
      // items names its own values-xx file, so the equal numbers refer to different bytes and do
      // not clash. The English chain runs 916 + 33 + 1 = 950, which is alarm_cta_set's start in
      // case 13.
      2 -> 
      StringResource(
        id = "string:alarm_cta_add",
        key = "alarm_cta_add",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 702, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 916, 33),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 702, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 1443, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 1963, 69),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 702, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 702, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 702, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 702, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 702, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 1991, 81),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 1759, 73),
        ),
      )
      // The English chain continues from case 1: 2839 + 53 + 1 = 2893. The unqualified file gives
      // 5665 + 77 + 1 = 5743. Both match the offsets below, so an entry's offset depends on every
      // entry that precedes it in the same file.
      3 -> 
      StringResource(
        id = "string:alarm_screen_greeting_morning",
        key = "alarm_screen_greeting_morning",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4091, 69),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 2893, 53),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4067, 69),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 5653, 69),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 6567, 61),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4091, 69),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 3748, 69),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4083, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 3744, 69),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 3764, 85),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 6883, 65),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 5743, 69),
        ),
      )
      // The Bengali chain runs 4091 + 69 + 1 = 4161. values-mr also starts this key at 4161, but
      // in a different file, so the two matches are a coincidence of equal earlier sizes. The
      // sizes here vary from 64 (en) to 104 (ta), which is why later offsets in each language
      // drift apart.
      4 -> 
      StringResource(
        id = "string:alarm_screen_listen_full",
        key = "alarm_screen_listen_full",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4161, 100),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 2947, 64),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4137, 92),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 5723, 84),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 6629, 88),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4161, 88),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 3818, 92),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4157, 80),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 3814, 84),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 3850, 104),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 6949, 96),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 5813, 84),
        ),
      )
      // The Hindi chain runs 5723 + 84 + 1 = 5808. The kn and te items are both 180 bytes while
      // most others are 100, so every later kn and te offset moves further ahead than in the other
      // files.
      5 -> 
      StringResource(
        id = "string:alarm_section_repeat",
        key = "alarm_section_repeat",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4262, 100),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3012, 56),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4230, 100),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 5808, 132),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 6718, 180),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4250, 100),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 3911, 100),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4238, 100),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 3899, 100),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 3955, 100),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 7046, 180),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 5898, 100),
        ),
      )
      // The English chain runs 3012 + 56 + 1 = 3069. The unqualified file gives 5898 + 100 + 1 =
      // 5999. The kn item (134 bytes) and the te item (142 bytes) are the only ones larger than
      // 118.
      6 -> 
      StringResource(
        id = "string:alarm_section_song",
        key = "alarm_section_song",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4363, 118),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3069, 58),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4331, 118),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 5941, 118),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 6899, 134),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4351, 118),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 4012, 118),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4339, 118),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 4000, 118),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 4056, 118),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 7227, 142),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 5999, 118),
        ),
      )
      // The unqualified chain runs 5999 + 118 + 1 = 6118. kn and te are again the outliers, at 98
      // bytes against 62 for the rest, continuing their growing lead in offsets.
      7 -> 
      StringResource(
        id = "string:alarm_section_time",
        key = "alarm_section_time",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4482, 62),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3128, 42),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4450, 62),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6060, 62),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7034, 98),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4470, 62),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 4131, 62),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4458, 62),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 4119, 62),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 4175, 62),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 7370, 98),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6118, 62),
        ),
      )
      // Only four items exist here: en, kn, te and the unqualified one. A bn, hi or other locale
      // without its own item here can match only the unqualified item at offset 6181. The
      // unqualified chain runs 6118 + 62 + 1 = 6181. Hindi has no entry for this key, so its next
      // string starts right after alarm_section_time: 6060 + 62 + 1 = 6123, which is
      // alarm_set_title's hi offset in case 10.
      8 -> 
      StringResource(
        id = "string:alarm_select_days_first",
        key = "alarm_select_days_first",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3171, 55),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7133, 127),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 7469, 127),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6181, 83),
        ),
      )
      // Five items: en, hi, kn, te and the unqualified one. The low offsets (406 in English) place
      // this key near the top of each file. The English chain runs 406 + 52 + 1 = 459, which is
      // where alarm_autostart_perm_skip starts in createAlarmAutostartPermSkipEntry.
      9 -> 
      StringResource(
        id = "string:alarm_autostart_perm_cta",
        key = "alarm_autostart_perm_cta",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 406, 52),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 589, 88),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 861, 112),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 805, 108),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 849, 88),
        ),
      )
      // The kn offset shows this string directly follows alarm_select_days_first in values-kn:
      // 7133 + 127 + 1 = 7261. Hindi, which lacks that key, starts at 6123 straight after
      // alarm_section_time. This is how a missing key in one language shows up as a shorter chain
      // in that file only.
      10 -> 
      StringResource(
        id = "string:alarm_set_title",
        key = "alarm_set_title",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4545, 79),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3227, 35),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4513, 79),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6123, 79),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7261, 79),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4533, 79),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 4194, 79),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4521, 79),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 4182, 79),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 4238, 79),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 7597, 87),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6265, 79),
        ),
      )
      // The English chain runs 3227 + 35 + 1 = 3263. In values-hi this item is 81 bytes while most
      // languages use 61, so Hindi's later offsets move ahead by the difference.
      11 -> 
      StringResource(
        id = "string:alarm_tab_all",
        key = "alarm_tab_all",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4625, 61),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3263, 37),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4593, 61),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6203, 81),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7341, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4613, 61),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 4274, 61),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4601, 61),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 4262, 61),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 4318, 61),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 7685, 73),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6345, 61),
        ),
      )
      // The English chain runs 3263 + 37 + 1 = 3301. The Telugu chain runs 7685 + 73 + 1 = 7759.
      // The te item is 109 bytes, the largest here.
      12 -> 
      StringResource(
        id = "string:alarm_tab_new",
        key = "alarm_tab_new",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4687, 81),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3301, 45),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4655, 81),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6285, 81),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7419, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4675, 81),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 4336, 81),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4663, 81),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 4324, 81),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 4380, 81),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 7759, 109),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6407, 81),
        ),
      )
      // Paired with case 2: in every language where alarm_cta_add starts at 702 with 73 bytes,
      // this key starts at 702 + 73 + 1 = 776. English gives 916 + 33 + 1 = 950. The unqualified
      // file gives 1759 + 73 + 1 = 1833.
      13 -> 
      StringResource(
        id = "string:alarm_cta_set",
        key = "alarm_cta_set",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 776, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 950, 33),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 776, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 1517, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 2033, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 776, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 776, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 776, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 776, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 776, 77),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 2073, 85),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 1833, 77),
        ),
      )
      // Only en, hi, kn, te and the unqualified file have this key. In values-bn, for example,
      // app_name comes directly after alarm_tab_new: 4687 + 81 + 1 = 4769. The English chain runs
      // 3301 + 45 + 1 = 3347. At 163 bytes, the unqualified item is much larger than English's 83.
      14 -> 
      StringResource(
        id = "string:app_exit_dialog_message",
        key = "app_exit_dialog_message",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3347, 83),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6367, 155),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7497, 139),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 7869, 175),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6489, 163),
        ),
      )
      // The English chain runs 3347 + 83 + 1 = 3431. The unqualified chain runs 6489 + 163 + 1 =
      // 6653. The hi, kn, te and unqualified items are all 42 bytes.
      15 -> 
      StringResource(
        id = "string:app_exit_dialog_no",
        key = "app_exit_dialog_no",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3431, 30),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6523, 42),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7637, 42),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 8045, 42),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6653, 42),
        ),
      )
      // The English chain runs 3431 + 30 + 1 = 3462. The Telugu chain runs 8045 + 42 + 1 = 8088.
      // The set of languages matches the other exit-dialog keys, so any locale outside it shows
      // the unqualified item.
      16 -> 
      StringResource(
        id = "string:app_exit_dialog_title",
        key = "app_exit_dialog_title",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3462, 37),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6566, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7680, 65),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 8088, 85),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6696, 65),
        ),
      )
      // The Telugu chain runs 8088 + 85 + 1 = 8174. The English item ends at 3500 + 31 + 1 = 3532,
      // which is where app_name starts in createAppNameEntry.
      17 -> 
      StringResource(
        id = "string:app_exit_dialog_yes",
        key = "app_exit_dialog_yes",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3500, 31),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6640, 39),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7746, 43),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 8174, 47),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6762, 39),
        ),
      )
      // From here on each case calls a private builder that returns the finished StringResource.
      // The builders are declared in a different order from these cases, so only this when fixes
      // which index yields which key. Index 18 yields app_name.
      18 -> createAppNameEntry()
      // Index 19 yields apply_wallpaper. As with the inline cases, a new object is built on every
      // call.
      19 -> createApplyWallpaperEntry()
      // Index 20 yields back_button_content_description.
      20 -> createBackButtonDescriptionEntry()
      // Index 21 yields alarm_autostart_perm_skip, while its neighbouring key
      // alarm_autostart_perm_cta is index 9. Adjacent keys do not have adjacent indexes.
      21 -> createAlarmAutostartPermSkipEntry()
      // Index 22 yields bhakti_header_title, whose builder covers only en, hi, kn, te and the
      // unqualified file.
      22 -> createBhaktiHeaderTitleEntry()
      // Index 23 yields booking_history_cta.
      23 -> createBookingHistoryCtaEntry()
      // Index 24 yields alarm_day_fri, which breaks the otherwise booking_history run of indexes
      // 23–28. A caller that assumes key order from the index would be wrong here.
      24 -> createAlarmDayFriEntry()
      // Index 25 yields booking_history_empty_subtitle.
      25 -> createBookingHistoryEmptySubtitleEntry()
      // Index 26 yields booking_history_empty_title.
      26 -> createBookingHistoryEmptyTitleEntry()
      // Index 27 yields booking_history_tab_teltaza.
      27 -> createBookingHistoryTabTeltazaEntry()
      // Index 28 yields booking_history_tab_puja. The next branch is the else that follows, which
      // also covers 29 and every index outside 0–28. Its English item starts at 3985 + 40 + 1 =
      // 4026, just past this key's English item.
      28 -> createBookingHistoryTabPujaEntry()
      else -> 
      StringResource(
        id = "string:booking_history_title",
        key = "booking_history_title",
        items = setOf(
          ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 5587, 89),
          ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 4026, 49),
          ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 5487, 85),
          ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 7522, 73),
          ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 8732, 97),
          ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 5519, 89),
          ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 5224, 97),
          ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 5495, 97),
          ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 5120, 81),
          ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 5396, 105),
          ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 9072, 77),
          ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 7652, 81),
        ),
      )
    }
  }

  /**
   * Called only from case 24. It continues the chain that starts in case 2 and continues in case
   * 13: wherever alarm_cta_set starts at 776 with 77 bytes, this key starts at 776 + 77 + 1 = 854.
   */
  private fun createAlarmDayFriEntry(): StringResource {
    // All items are 41 bytes except English at 25. The English chain runs 950 + 33 + 1 = 984. The
    // unqualified chain runs 1833 + 77 + 1 = 1911. Both follow alarm_cta_set.
    return StringResource(
      id = "string:alarm_day_fri",
      key = "alarm_day_fri",
      items = setOf(
        ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 854, 41),
        ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 984, 25),
        ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 854, 41),
        ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 1595, 41),
        ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 2111, 41),
        ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 854, 41),
        ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 854, 41),
        ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 854, 41),
        ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 854, 41),
        ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 854, 41),
        ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 2159, 41),
        ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 1911, 41),
      ),
    )
  }

  /**
   * Called only from case 18. All twelve items are present, so every listed language has its own
   * text.
   */
  private fun createAppNameEntry(): StringResource {
    // The English chain runs 3500 + 31 + 1 = 3532, straight after app_exit_dialog_yes. Bengali has
    // no exit-dialog keys, so its chain runs from alarm_tab_new instead: 4687 + 81 + 1 = 4769.
    return StringResource(
      id = "string:app_name",
      key = "app_name",
      items = setOf(
        ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4769, 60),
        ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3532, 32),
        ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4737, 56),
        ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6680, 56),
        ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7790, 56),
        ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4757, 56),
        ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 4418, 60),
        ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4745, 52),
        ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 4406, 56),
        ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 4462, 64),
        ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 8222, 60),
        ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6802, 56),
      ),
    )
  }

  /**
   * Called only from case 19.
   */
  private fun createApplyWallpaperEntry(): StringResource {
    // The English chain runs 3532 + 32 + 1 = 3565. The Telugu chain runs 8222 + 60 + 1 = 8283. The
    // bn, ta and te items are each 111 bytes.
    return StringResource(
      id = "string:apply_wallpaper",
      key = "apply_wallpaper",
      items = setOf(
        ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4830, 111),
        ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3565, 43),
        ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4794, 83),
        ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6737, 75),
        ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7847, 95),
        ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4814, 83),
        ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 4479, 99),
        ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4798, 71),
        ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 4463, 83),
        ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 4527, 111),
        ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 8283, 111),
        ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6859, 75),
      ),
    )
  }

  /**
   * Called only from case 20.
   */
  private fun createBackButtonDescriptionEntry(): StringResource {
    // The English chain runs 3565 + 43 + 1 = 3609. The Bengali chain runs 4830 + 111 + 1 = 4942.
    // The Telugu item is 103 bytes, the largest here.
    return StringResource(
      id = "string:back_button_content_description",
      key = "back_button_content_description",
      items = setOf(
        ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 4942, 59),
        ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3609, 47),
        ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4878, 55),
        ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6813, 75),
        ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 7943, 91),
        ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4898, 55),
        ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 4579, 55),
        ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4870, 59),
        ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 4547, 55),
        ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 4639, 71),
        ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 8395, 103),
        ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6935, 55),
      ),
    )
  }

  /**
   * Called only from case 21. It has the same five-item language set as alarm_autostart_perm_cta
   * in case 9.
   */
  private fun createAlarmAutostartPermSkipEntry(): StringResource {
    // Each offset follows the matching case-9 item in the same file. English gives 406 + 52 + 1 =
    // 459. Kannada gives 861 + 112 + 1 = 974. The unqualified file gives 849 + 88 + 1 = 938.
    return StringResource(
      id = "string:alarm_autostart_perm_skip",
      key = "alarm_autostart_perm_skip",
      items = setOf(
        ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 459, 49),
        ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 678, 73),
        ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 974, 101),
        ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 914, 117),
        ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 938, 73),
      ),
    )
  }

  /**
   * Called only from case 22. Only en, hi, kn, te and the unqualified file carry this key.
   */
  private fun createBhaktiHeaderTitleEntry(): StringResource {
    // The English chain runs 3609 + 47 + 1 = 3657. In files without this key, booking_history_cta
    // follows the back-button string directly; Bengali, for example, gives 4942 + 59 + 1 = 5002.
    return StringResource(
      id = "string:bhakti_header_title",
      key = "bhakti_header_title",
      items = setOf(
        ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3657, 35),
        ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6889, 47),
        ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 8035, 47),
        ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 8499, 47),
        ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 6991, 47),
      ),
    )
  }

  /**
   * Called only from case 23.
   */
  private fun createBookingHistoryCtaEntry(): StringResource {
    // The English chain runs 3657 + 35 + 1 = 3693. The Hindi chain runs 6889 + 47 + 1 = 6937. Both
    // follow bhakti_header_title.
    return StringResource(
      id = "string:booking_history_cta",
      key = "booking_history_cta",
      items = setOf(
        ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 5002, 83),
        ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3693, 47),
        ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4934, 63),
        ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 6937, 75),
        ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 8083, 103),
        ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 4954, 63),
        ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 4635, 75),
        ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 4930, 75),
        ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 4603, 71),
        ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 4711, 79),
        ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 8547, 75),
        ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 7039, 75),
      ),
    )
  }

  /**
   * Called only from case 25. These are the largest items in the class, from 138 bytes (en) to 362
   * bytes (ta), so an edit here moves the later offsets the most.
   */
  private fun createBookingHistoryEmptySubtitleEntry(): StringResource {
    // The English chain runs 3693 + 47 + 1 = 3741. The unqualified chain runs 7039 + 75 + 1 =
    // 7115.
    return StringResource(
      id = "string:booking_history_empty_subtitle",
      key = "booking_history_empty_subtitle",
      items = setOf(
        ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 5086, 278),
        ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3741, 138),
        ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 4998, 282),
        ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 7013, 282),
        ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 8187, 302),
        ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 5018, 270),
        ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 4711, 286),
        ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 5006, 270),
        ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 4675, 234),
        ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 4791, 362),
        ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 8623, 234),
        ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 7115, 310),
      ),
    )
  }

  /**
   * Called only from case 26.
   */
  private fun createBookingHistoryEmptyTitleEntry(): StringResource {
    // The English chain runs 3741 + 138 + 1 = 3880. The Tamil chain runs 4791 + 362 + 1 = 5154.
    // The Odia chain runs 4711 + 286 + 1 = 4998.
    return StringResource(
      id = "string:booking_history_empty_title",
      key = "booking_history_empty_title",
      items = setOf(
        ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 5365, 103),
        ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3880, 55),
        ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 5281, 99),
        ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 7296, 115),
        ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 8490, 139),
        ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 5289, 123),
        ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 4998, 123),
        ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 5277, 103),
        ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 4910, 99),
        ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 5154, 135),
        ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 8858, 119),
        ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 7426, 115),
      ),
    )
  }

  /**
   * English teltaza starts at 3936 = 3880 + 55 + 1. Telugu starts at 8978 = 8858 + 119 + 1.
   */
  private fun createBookingHistoryTabTeltazaEntry(): StringResource {
    // The same chain holds in the other files. The unqualified file gives 7426 + 115 + 1 = 7542.
    // gu gives 5281 + 99 + 1 = 5381, and pa gives 5277 + 103 + 1 = 5381, so both start at 5381 but
    // in separate files.
    return StringResource(
      id = "string:booking_history_tab_teltaza",
      key = "booking_history_tab_teltaza",
      items = setOf(
        ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 5469, 68),
        ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3936, 48),
        ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 5381, 56),
        ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 7412, 60),
        ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 8630, 52),
        ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 5413, 56),
        ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 5122, 52),
        ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 5381, 64),
        ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 5010, 60),
        ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 5290, 56),
        ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 8978, 48),
        ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 7542, 60),
      ),
    )
  }

  /**
   * Called only from case 28. It is the last builder, and its items sit just before the else
   * branch's booking_history_title in each file.
   */
  private fun createBookingHistoryTabPujaEntry(): StringResource {
    // The English chain runs 3936 + 48 + 1 = 3985. The unqualified chain runs 7542 + 60 + 1 =
    // 7603. Adding this item's 48 bytes plus one to 7603 gives 7652, the else branch's unqualified
    // offset.
    return StringResource(
      id = "string:booking_history_tab_puja",
      key = "booking_history_tab_puja",
      items = setOf(
        ResourceItem(LanguageQualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 5538, 48),
        ResourceItem(LanguageQualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 3985, 40),
        ResourceItem(LanguageQualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 5438, 48),
        ResourceItem(LanguageQualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 7473, 48),
        ResourceItem(LanguageQualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 8683, 48),
        ResourceItem(LanguageQualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 5470, 48),
        ResourceItem(LanguageQualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 5175, 48),
        ResourceItem(LanguageQualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 5446, 48),
        ResourceItem(LanguageQualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 5071, 48),
        ResourceItem(LanguageQualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 5347, 48),
        ResourceItem(LanguageQualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 9027, 44),
        ResourceItem(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 7603, 48),
      ),
    )
  }
}
