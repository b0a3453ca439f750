/*
 * Maps an integer index to one of thirty string descriptors for the Compose resources library.
 * Each descriptor names a string key and, for each language, the path, byte offset and size where
 * that string's text sits in a compiled .cvr file. The index is fixed at construction, and
 * invoke() branches on it with a when. Six branches call private builder methods, and the rest
 * build their descriptor inline. No state is held besides the read-only index, and invoke()
 * assembles a new descriptor on every call. Each entry pairs the qualifier set that
 * languageQualifiers returns for a language code, or an empty set for the unqualified values
 * folder, with a file location.
 */
package app.strings

import qualifiers.LanguageQualifierSets.languageQualifiers
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource

/**
 * Builds the string resource descriptor selected by [index], listing the
 * per-language locations of the string inside the compiled resource files.
 */
class StringResourceSupplier6(
  val index: Int,
) : () -> StringResource {
  /**
   * Builds the descriptor for puja_form_pin_code_not_serviceable_error and is called only from
   * index 26. It has entries for hi, kn and te plus the unqualified file. Its offsets follow
   * puja_form_pin_code_label in the same files. In hi, that label starts at 38934 with size 60,
   * and 38934 + 60 = 38994 falls one byte short of this entry's 38995. Likewise, in the
   * unqualified file 38554 + 48 = 38602 sits just before 38603.
   */
  private fun buildPinCodeNotServiceableError(): StringResource =
    StringResource(
      id = "string:puja_form_pin_code_not_serviceable_error",
      key = "puja_form_pin_code_not_serviceable_error",
      items = setOf(
        ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 38995, 280),
        ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 50574, 276),
        ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 51214, 320),
        ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 38603, 144)
      )
    )

  /**
   * Builds search_no_result_title, used only by index 22, with twelve entries: eleven
   * language-qualified ones and the unqualified one. In the en file it starts right after
   * search_no_result_message: 25829 + 92 = 25921, one byte before 25922. Its own en range, 25922
   * plus 54, ends at 25975, just ahead of search_placeholder at 25977.
   */
  private fun buildSearchNoResultTitle(): StringResource =
    StringResource(
      id = "string:search_no_result_title",
      key = "search_no_result_title",
      items = setOf(
        ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 33236, 102),
        ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25922, 54),
        ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 33348, 102),
        ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 47882, 102),
        ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 59214, 130),
        ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 33132, 102),
        ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 33193, 102),
        ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 32476, 102),
        ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 32345, 102),
        ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 34413, 102),
        ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 60675, 118),
        ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47034, 102)
      )
    )

  /**
   * Builds search_placeholder for index 23. Sizes differ by language even where offsets follow the
   * same pattern: most files use 70 bytes, while hi uses 106, kn 142 and te 126. In hi, the
   * previous key ends at 47882 + 102 = 47984, and this entry begins at 47985. Editing any of these
   * numbers by hand has to keep offset plus size inside the bytes that belong to this key in that
   * file.
   */
  private fun buildSearchPlaceholder(): StringResource =
    StringResource(
      id = "string:search_placeholder",
      key = "search_placeholder",
      items = setOf(
        ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 33339, 70),
        ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25977, 70),
        ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 33451, 70),
        ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 47985, 106),
        ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 59345, 142),
        ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 33235, 70),
        ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 33296, 70),
        ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 32579, 70),
        ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 32448, 70),
        ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 34516, 70),
        ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 60794, 126),
        ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47137, 70)
      )
    )

  /**
   * Builds search_popular_devotees_title for index 25. The hi entry starts at 48092 because
   * search_placeholder's hi entry spans 47985 + 106 = 48091. In en, 25977 + 70 = 26047 puts this
   * key at 26048. The kn size of 105 is the only one below the 109 shared by most entries.
   */
  private fun buildSearchPopularDevoteesTitle(): StringResource =
    StringResource(
      id = "string:search_popular_devotees_title",
      key = "search_popular_devotees_title",
      items = setOf(
        ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 33410, 109),
        ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26048, 69),
        ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 33522, 109),
        ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 48092, 117),
        ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 59488, 105),
        ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 33306, 109),
        ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 33367, 109),
        ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 32650, 109),
        ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 32519, 109),
        ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 34587, 109),
        ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 60921, 117),
        ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47208, 109)
      )
    )

  /**
   * Builds search_previous_title for index 27. In te, search_popular_devotees_title occupies 60921
   * + 117 = 61038, and this entry begins at 61039. The en entry at 26118 follows 26048 + 69 =
   * 26117 the same way, so the keys shown for the en file are packed one after another.
   */
  private fun buildSearchPreviousTitle(): StringResource =
    StringResource(
      id = "string:search_previous_title",
      key = "search_previous_title",
      items = setOf(
        ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 33520, 69),
        ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26118, 49),
        ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 33632, 69),
        ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 48210, 73),
        ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 59594, 105),
        ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 33416, 69),
        ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 33477, 69),
        ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 32760, 69),
        ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 32629, 69),
        ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 34697, 69),
        ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 61039, 89),
        ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47318, 69)
      )
    )

  /**
   * Builds search_puja_tagline_placeholder for index 28, the last of the builder-backed keys. Its
   * unqualified entry starts at 47388, right after search_previous_title's 47318 + 69 = 47387. It
   * ends at 47388 + 183 = 47571, which puts the offering heading returned by the else branch at
   * 47572.
   */
  private fun buildSearchPujaTaglinePlaceholder(): StringResource =
    StringResource(
      id = "string:search_puja_tagline_placeholder",
      key = "search_puja_tagline_placeholder",
      items = setOf(
        ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 33590, 183),
        ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26168, 103),
        ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 33702, 183),
        ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 48284, 183),
        ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 59700, 187),
        ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 33486, 183),
        ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 33547, 183),
        ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 32830, 183),
        ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 32699, 183),
        ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 34767, 183),
        ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 61129, 203),
        ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47388, 183)
      )
    )

  /**
   * Returns the descriptor for the stored index, with no range check. Indexes 0 through 28 each
   * select a fixed key, and any other value, negative or 29 and above, falls to the else branch
   * and yields search_result_heading_offering instead of failing. Nothing is cached, so each call
   * constructs a new StringResource and a new entry set. Because the class is a () ->
   * StringResource, an instance can be called as supplier() or passed wherever such a function is
   * expected.
   */
  override fun invoke(): StringResource {
    // Branch numbers do not follow key order. Puja-form keys appear at 0, 4, 12, 15, 24 and 26,
    // between ringtone and search keys, so an index cannot be derived from a key name. Renumbering
    // or inserting a branch changes which string every existing index returns.
    return when (index) {
      // For puja_form_gotra_label there are only hi, kn and te entries plus the unqualified one.
      // In hi, 37353 + 125 = 37478, so index 12's checkbox key starts at 37479. In kn, 48768 + 145
      // = 48913 leads to its 48914, so indexes 0, 12 and 24 hold adjacent ranges in each of these
      // files.
      0 -> StringResource(
        id = "string:puja_form_gotra_label",
        key = "puja_form_gotra_label",
        items = setOf(
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 37353, 125),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 48768, 145),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 49480, 157),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 37681, 65)
        )
      )

      // For ringtone_set_cta_done the set has nine entries, all with a language qualifier. Seven
      // of them share a size of 89 bytes, while kn uses 109 and te 113. setOf keeps insertion
      // order, so the entries stay in the listed order. Entries that compare equal would collapse
      // into one.
      1 -> StringResource(
        id = "string:ringtone_set_cta_done",
        key = "ringtone_set_cta_done",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 31832, 89),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 31944, 89),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 57674, 109),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 31728, 89),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 31789, 89),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 31072, 89),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 30941, 89),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 33009, 89),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 59083, 113)
        )
      )

      // ringtone_set_failed has three entries: en, hi and unqualified. The hi and unqualified
      // entries both have size 199, while en has 87. In the en file it occupies 24638 to 24724,
      // and 24638 + 87 = 24725 places ringtone_set_success_popup (index 5) at 24726.
      2 -> StringResource(
        id = "string:ringtone_set_failed",
        key = "ringtone_set_failed",
        items = setOf(
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24638, 87),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 45506, 199),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 44646, 199)
        )
      )

      // ringtone_set_success covers all eleven qualified languages plus the unqualified file. Its
      // en offset 24797 comes after ringtone_set_success_popup's 24726 + 70 = 24796. In hi,
      // ringtone_set_success_popup ends at 45706 + 134 = 45840, which places this key at 45841.
      3 -> StringResource(
        id = "string:ringtone_set_success",
        key = "ringtone_set_success",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 32007, 136),
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24797, 84),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 32119, 136),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 45841, 176),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 57885, 148),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 31903, 136),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 31964, 136),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 31247, 136),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 31116, 136),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 33184, 136),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 59306, 152),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 44981, 176)
        )
      )

      // puja_form_pin_code_invalid_error has entries for hi, kn, te and the unqualified file. In
      // hi, 38705 + 228 = 38933 is one byte before the pin-code label at 38934 (index 15). In the
      // unqualified file, 38437 + 116 = 38553 precedes that label's 38554, so indexes 4, 15 and 26
      // sit next to each other in each file.
      4 -> StringResource(
        id = "string:puja_form_pin_code_invalid_error",
        key = "puja_form_pin_code_invalid_error",
        items = setOf(
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 38705, 228),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 50248, 256),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 50892, 252),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 38437, 116)
        )
      )

      // ringtone_set_success_popup pairs an en entry with hi and unqualified entries of equal
      // size, 134. The en range, 24726 plus 70, ends just before ringtone_set_success at 24797,
      // even though that key is index 3 rather than a neighbouring index.
      5 -> StringResource(
        id = "string:ringtone_set_success_popup",
        key = "ringtone_set_success_popup",
        items = setOf(
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24726, 70),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 45706, 134),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 44846, 134)
        )
      )

      // For ringtone_sheet_body, en begins at 24882 because 24797 + 84 = 24881 ends
      // ringtone_set_success. The unqualified range, 45158 + 259 = 45417, stops one byte before
      // ringtone_sheet_cta at 45418. The ringtone_sheet keys occupy indexes 6 to 10 in the same
      // order as their en offsets.
      6 -> StringResource(
        id = "string:ringtone_sheet_body",
        key = "ringtone_sheet_body",
        items = setOf(
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24882, 123),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 46018, 259),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 45158, 259)
        )
      )

      // ringtone_sheet_cta is the shortest entry in this ringtone group: 50 bytes in en and 66 in
      // hi and unqualified. 25006 + 50 = 25056 places ringtone_sheet_disclaimer's en entry at
      // 25057.
      7 -> StringResource(
        id = "string:ringtone_sheet_cta",
        key = "ringtone_sheet_cta",
        items = setOf(
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25006, 50),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 46278, 66),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 45418, 66)
        )
      )

      // For ringtone_sheet_disclaimer, en spans 25057 + 93 = 25150, so the sheet title starts at
      // 25151. The hi range, 46345 + 157 = 46502, ends just before the title's hi entry at 46503.
      8 -> StringResource(
        id = "string:ringtone_sheet_disclaimer",
        key = "ringtone_sheet_disclaimer",
        items = setOf(
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25057, 93),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 46345, 157),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 45485, 157)
        )
      )

      // ringtone_sheet_title follows the same three-entry layout. 25151 + 76 = 25227 in en and
      // 46503 + 172 = 46675 in hi put ringtone_sheet_toggle at 25228 and 46676.
      9 -> StringResource(
        id = "string:ringtone_sheet_title",
        key = "ringtone_sheet_title",
        items = setOf(
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25151, 76),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 46503, 172),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 45643, 172)
        )
      )

      // ringtone_sheet_toggle is the last ringtone key in the en file. 25228 + 57 = 25285 ends it
      // one byte before search_collection_hint at 25286. Here the hi size of 133 differs from the
      // unqualified 125, while the other ringtone_sheet keys use one size for both.
      10 -> StringResource(
        id = "string:ringtone_sheet_toggle",
        key = "ringtone_sheet_toggle",
        items = setOf(
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25228, 57),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 46676, 133),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 45816, 125)
        )
      )

      // search_collection_hint is the first search key in the en file, at 25286, and has twelve
      // entries. Nine of them share a size of 190, while en uses 98, kn 214 and te 230. Each
      // file's range must match that file's own bytes, so a size from one language cannot be
      // copied to another.
      11 -> StringResource(
        id = "string:search_collection_hint",
        key = "search_collection_hint",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 32144, 190),
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25286, 98),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 32256, 190),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 46810, 190),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 58034, 214),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 32040, 190),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 32101, 190),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 31384, 190),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 31253, 190),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 33321, 190),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 59459, 230),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 45942, 190)
        )
      )

      // For puja_form_gotra_unknown_checkbox, in te, 49480 + 157 = 49637 places this entry at
      // 49638, just after the gotra label. In the unqualified file, 37681 + 65 = 37746 leads to
      // 37747. Like the other puja_form keys, it has only hi, kn and te qualified entries.
      12 -> StringResource(
        id = "string:puja_form_gotra_unknown_checkbox",
        key = "puja_form_gotra_unknown_checkbox",
        items = setOf(
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 37479, 136),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 48914, 132),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 49638, 120),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 37747, 72)
        )
      )

      // search_cta_book_puja begins in en at 25385, since search_collection_hint spans 25286 + 98
      // = 25384. Its en size of 44 is smaller than the 56 used by most other entries.
      13 -> StringResource(
        id = "string:search_cta_book_puja",
        key = "search_cta_book_puja",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 32335, 56),
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25385, 44),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 32447, 56),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 47001, 56),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 58249, 60),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 32231, 56),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 32292, 56),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 31575, 56),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 31444, 56),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 33512, 56),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 59690, 68),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 46133, 56)
        )
      )

      // search_cta_do_seva begins in en at 25430, right after 25385 + 44 = 25429. Ten entries use
      // 110 bytes, with en at 58 and te at 114. In bn, 32392 + 110 = 32502 is where the date
      // placeholder begins.
      14 -> StringResource(
        id = "string:search_cta_do_seva",
        key = "search_cta_do_seva",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 32392, 110),
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25430, 58),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 32504, 110),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 47058, 110),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 58310, 110),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 32288, 110),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 32349, 110),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 31632, 110),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 31501, 110),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 33569, 110),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 59759, 114),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 46190, 110)
        )
      )

      // For puja_form_pin_code_label, the te entry at 51145 follows the invalid-error range 50892
      // + 252 = 51144. Its own span, 51145 + 68 = 51213, ends one byte before the not-serviceable
      // error at 51214. That error is built by buildPinCodeNotServiceableError for index 26.
      15 -> StringResource(
        id = "string:puja_form_pin_code_label",
        key = "puja_form_pin_code_label",
        items = setOf(
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 38934, 60),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 50505, 68),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 51145, 68),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 38554, 48)
        )
      )

      // search_date_placeholder starts in en at 25489, after 25430 + 58 = 25488, and in bn at
      // 32503. Most entries use 171 bytes, with en 99, kn 175 and te 179.
      16 -> StringResource(
        id = "string:search_date_placeholder",
        key = "search_date_placeholder",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 32503, 171),
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25489, 99),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 32615, 171),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 47169, 171),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 58421, 175),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 32399, 171),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 32460, 171),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 31743, 171),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 31612, 171),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 33680, 171),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 59874, 179),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 46301, 171)
        )
      )

      // search_field_back_content_desc starts in en at 25589, after 25489 + 99 = 25588. It is the
      // first of three content-description keys, at indexes 17 to 19, whose en ranges follow one
      // another.
      17 -> StringResource(
        id = "string:search_field_back_content_desc",
        key = "search_field_back_content_desc",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 32675, 74),
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25589, 50),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 32787, 74),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 47341, 74),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 58597, 90),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 32571, 74),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 32632, 74),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 31915, 74),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 31784, 74),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 33852, 74),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 60054, 102),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 46473, 74)
        )
      )

      // search_field_clear_content_desc starts in hi at 47416, after the back description's 47341
      // + 74 = 47415. In en, 25589 + 50 = 25639 places it at 25640. The hi, kn and te sizes of
      // 123, 135 and 127 are larger than the 83 used elsewhere.
      18 -> StringResource(
        id = "string:search_field_clear_content_desc",
        key = "search_field_clear_content_desc",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 32750, 83),
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25640, 55),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 32862, 83),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 47416, 123),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 58688, 135),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 32646, 83),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 32707, 83),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 31990, 83),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 31859, 83),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 33927, 83),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 60157, 127),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 46548, 83)
        )
      )

      // search_field_search_content_desc starts in en at 25696, after 25640 + 55 = 25695. Most
      // entries are 72 bytes, but hi uses 60 and te 68.
      19 -> StringResource(
        id = "string:search_field_search_content_desc",
        key = "search_field_search_content_desc",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 32834, 72),
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25696, 56),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 32946, 72),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 47540, 60),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 58824, 64),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 32730, 72),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 32791, 72),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 32074, 72),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 31943, 72),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 34011, 72),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 60285, 68),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 46632, 72)
        )
      )

      // search_location_placeholder starts in en at 25753, after 25696 + 56 = 25752. In te, 60285
      // + 68 = 60353 places it at 60354. Its span there, 60354 + 139 = 60493, ends before the
      // no-result message at 60494.
      20 -> StringResource(
        id = "string:search_location_placeholder",
        key = "search_location_placeholder",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 32907, 127),
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25753, 75),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 33019, 127),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 47601, 127),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 58889, 131),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 32803, 127),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 32864, 127),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 32147, 127),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 32016, 127),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 34084, 127),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 60354, 139),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 46705, 127)
        )
      )

      // search_no_result_message spans 25829 to 25920 in en, one byte before the no-result title
      // that index 22 builds. In hi, the size is 152 against 200 in most files, so that title's hi
      // entry begins at 47729 + 152 + 1 = 47882.
      21 -> StringResource(
        id = "string:search_no_result_message",
        key = "search_no_result_message",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 33035, 200),
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 25829, 92),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 33147, 200),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 47729, 152),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 59021, 192),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 32931, 200),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 32992, 200),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 32275, 200),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 32144, 200),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 34212, 200),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 60494, 180),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 46833, 200)
        )
      )

      // Delegates to buildSearchNoResultTitle, the only caller of that method.
      22 -> buildSearchNoResultTitle()
      // Delegates to buildSearchPlaceholder, whose en entry follows the no-result title's range.
      23 -> buildSearchPlaceholder()
      // puja_form_gotra_unknown_default is built inline, while index 26's pin-code error goes
      // through a builder. In hi, 37479 + 136 = 37615 places it at 37616, and in the unqualified
      // file 37747 + 72 = 37819 places it at 37820.
      24 -> StringResource(
        id = "string:puja_form_gotra_unknown_default",
        key = "puja_form_gotra_unknown_default",
        items = setOf(
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 37616, 63),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 49047, 75),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 49759, 67),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 37820, 51)
        )
      )

      // Delegates to buildSearchPopularDevoteesTitle. Indexes 25, 27 and 28 call builders for keys
      // that follow one another in each file.
      25 -> buildSearchPopularDevoteesTitle()
      // Delegates to buildPinCodeNotServiceableError, which has only the hi, kn, te and
      // unqualified entries.
      26 -> buildPinCodeNotServiceableError()
      // Delegates to buildSearchPreviousTitle, whose te entry follows the popular-devotees range
      // at 61039.
      27 -> buildSearchPreviousTitle()
      // Delegates to buildSearchPujaTaglinePlaceholder, the last explicit index. Every other value
      // goes to the else branch below. That branch's en entry at 26272 equals the tagline's 26168
      // + 103 + 1, so it is the next range in that file.
      28 -> buildSearchPujaTaglinePlaceholder()
      else -> StringResource(
        id = "string:search_result_heading_offering",
        key = "search_result_heading_offering",
        items = setOf(
          ResourceFileEntry(languageQualifiers("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 33774, 126),
          ResourceFileEntry(languageQualifiers("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26272, 74),
          ResourceFileEntry(languageQualifiers("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 33886, 126),
          ResourceFileEntry(languageQualifiers("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 48468, 118),
          ResourceFileEntry(languageQualifiers("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 59888, 118),
          ResourceFileEntry(languageQualifiers("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 33670, 126),
          ResourceFileEntry(languageQualifiers("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 33731, 126),
          ResourceFileEntry(languageQualifiers("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33014, 126),
          ResourceFileEntry(languageQualifiers("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 32883, 126),
          ResourceFileEntry(languageQualifiers("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 34951, 126),
          ResourceFileEntry(languageQualifiers("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 61333, 134),
          ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47572, 126)
        )
      )
    }
  }
}
