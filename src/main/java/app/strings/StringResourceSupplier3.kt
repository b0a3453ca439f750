/*
 * Maps an integer index to one of 30 fixed string resources and builds that resource each time the
 * supplier is invoked. Each StringResource carries an id, a key and a set of file entries. Each
 * entry gives a qualifier set, a strings.commonMain.cvr path under one values folder, and a byte
 * offset and length inside that file, in the order the compose resources ResourceItem constructor
 * takes them. The index is fixed at construction, so one instance always yields the same key, and
 * nothing is cached or shared between calls. Each qualified entry gets its qualifier set from
 * CommonHelpers.qualifiersOf, called with the same tag as the values folder suffix in its path.
 */
package app.strings

import app.inapp.support.CommonHelpers
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource

// Builds the string resource selected by index, listing the file entries of each localized variant.
class StringResourceSupplier3(@JvmField val index: Int) : () -> StringResource {
  /**
   * The when runs exactly one branch and calls the StringResource constructor there, so each
   * invoke returns a newly built object, even for the same index. Indices 0 through 28 each have
   * their own branch. Every other value, including negatives and anything from 29 up, falls to
   * else and yields payment_success_title. Branch order follows neither key names nor file
   * offsets, so find a key by reading the ids rather than by counting branches.
   */
  override fun invoke(): StringResource = when (index) {
    // Five entries: one each for en, hi, kn and te, plus one with an empty qualifier set pointing
    // into the plain values folder. In every branch the id is "string:" followed by the key, so a
    // rename must change both strings together. For en the text is 42 bytes from offset 20292, so
    // it stops before 20334. The en text for index 1 starts at 20335, so the two ranges do not
    // overlap.
    0 -> StringResource(
      id = "string:lanvomex_share_card_button",
      key = "lanvomex_share_card_button",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20292, 42), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 33090, 70), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 40080, 74), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 40644, 78), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 33241, 70)),
    )

    // Same five qualifier sets as index 0. Lengths for one key differ widely between files, from
    // 132 bytes in values-en to 352 in values-te, so a length cannot be copied from one locale to
    // another when an entry is edited. The unqualified entry starts at 33312, and the index 0
    // unqualified range (33241 + 70) stops before 33311, so that text lies just ahead of this one.
    1 -> StringResource(
      id = "string:lanvomex_share_card_subtitle",
      key = "lanvomex_share_card_subtitle",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20335, 132), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 33161, 264), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 40155, 344), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 40723, 352), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 33312, 332)),
    )

    // Twelve entries: one each for bn, en, gu, hi, kn, mr, or, pa, raj, ta and te, plus the
    // unqualified one. In each entry the folder suffix of the path matches the tag given to
    // qualifiersOf. If the two disagreed, that tag would read bytes from a file at an offset
    // worked out for another file. Example: the hi entry reads 78 bytes from 31102 in values-hi,
    // so it covers bytes 31102 to 31179.
    2 -> StringResource(
      id = "string:otp_verify_not_received_prefix",
      key = "otp_verify_not_received_prefix",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 24085, 66), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 18018, 70), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 23629, 82), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 31102, 78), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 36190, 82), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 23381, 90), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 23850, 94), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 23341, 86), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 22698, 86), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 24822, 90), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 36646, 70), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 29791, 98)),
    )

    // Like indices 0 and 1, this key lists only en, hi, kn and te plus the unqualified entry. Tags
    // such as bn, gu or mr, used by index 2, have no entry of their own here. The te text spans 97
    // bytes from 41076, up to byte 41172. The unqualified text spans 89 bytes from 33645.
    3 -> StringResource(
      id = "string:lanvomex_share_card_title",
      key = "lanvomex_share_card_title",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20468, 61), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 33426, 89), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 40500, 101), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 41076, 97), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 33645, 89)),
    )

    // Full twelve-entry set, as in index 2. Eight entries, the unqualified one among them, are 86
    // bytes long; en is 58, hi and kn are 90, and te is 102. Example: the raj entry reads 86 bytes
    // from 24642 and stops before 24728. Index 16's raj text begins at 24729, so these two keys
    // sit next to each other in values-raj even though their indices are far apart.
    4 -> StringResource(
      id = "string:lanvomex_special_for_today",
      key = "lanvomex_special_for_today",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25461, 86), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20530, 58), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25581, 86), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 33516, 90), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 40602, 90), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25337, 86), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25274, 86), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24725, 86), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24642, 86), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26270, 86), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 41174, 102), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 33735, 86)),
    )

    // Four entries: en, kn and te plus the unqualified one. Unlike indices 0, 1 and 3 there is no
    // hi entry, so hi has nothing of its own to match for this key. The kn text is 124 bytes from
    // 40693, ending before 40817. Index 6's kn text starts at 40818.
    5 -> StringResource(
      id = "string:lanvomex_story_explore_title",
      key = "lanvomex_story_explore_title",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20589, 64), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 40693, 124), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 41277, 108), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 33822, 100)),
    )

    // Only kn and te are listed, and there is no entry with an empty qualifier set. For any other
    // locale this resource therefore carries no entry that matches. The texts are long: 437 bytes
    // from 40818 in values-kn, ending before 41255, and 497 bytes from 41386 in values-te. Index
    // 7's kn text begins at 41256, right after.
    6 -> StringResource(
      id = "string:lanvomex_story_share_text_darshan",
      key = "lanvomex_story_share_text_darshan",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 40818, 437), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 41386, 497)),
    )

    // Same two-entry shape as index 6, with no unqualified entry. The kn range ends at 41256 + 386
    // = 41642, just before index 9's kn offset 41643. These share texts lie one after another in
    // values-kn even though index 8, a different key, sits between them here. The te text is 438
    // bytes from 41884.
    7 -> StringResource(
      id = "string:lanvomex_story_share_text_holidays",
      key = "lanvomex_story_share_text_holidays",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 41256, 386), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 41884, 438)),
    )

    // Twelve entries. Nine of them, the unqualified one among them, are 49 bytes long; hi, kn and
    // te are 113, 121 and 125. The offsets are lower than those of the neighbouring keys:
    // values-en holds this text at 17489, against 20292 for index 0. A branch's position in this
    // when says nothing about where its text sits in a file.
    8 -> StringResource(
      id = "string:music_unsave_song",
      key = "music_unsave_song",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 23554, 49), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 17489, 49), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 23138, 49), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 30069, 113), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 35097, 121), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 22894, 49), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 23275, 49), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 22858, 49), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 22247, 49), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 24183, 49), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 35581, 125), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 28802, 49)),
    )

    // kn and te only, with no unqualified entry. The te text is 571 bytes from 42323 and stops
    // before 42894. Index 10's te text begins at 42895. The kn text is 535 bytes from 43643 back
    // in the kn file's order, starting right after index 7's kn range.
    9 -> StringResource(
      id = "string:lanvomex_story_share_text_horoscope",
      key = "lanvomex_story_share_text_horoscope",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 41643, 535), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 42323, 571)),
    )

    // kn and te only. The kn length, 535, equals index 9's kn length, while the te lengths differ
    // (551 here against 571 there). Equal sizes in one file do not imply equal sizes in another.
    // The kn offset 42179 sits one byte past the end of index 9's kn range, which is 41643 + 535 =
    // 42178.
    10 -> StringResource(
      id = "string:lanvomex_story_share_text_image",
      key = "lanvomex_story_share_text_image",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 42179, 535), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 42895, 551)),
    )

    // kn and te only. The kn offset 42715 is one byte past the end of index 10's kn range (42179 +
    // 535 = 42714). Here the te text (484 bytes) is shorter than the kn text (492 bytes). In every
    // other kn-and-te-only key in this supplier, the te text is the longer one.
    11 -> StringResource(
      id = "string:lanvomex_story_share_text_mantra",
      key = "lanvomex_story_share_text_mantra",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 42715, 492), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 43447, 484)),
    )

    // kn and te only. The te entry reads 637 bytes, the largest length in this supplier, from
    // 43932 up to byte 44568. Index 14's te text begins at 44570. The kn text is 557 bytes from
    // 43208, ending before 43765.
    12 -> StringResource(
      id = "string:lanvomex_story_share_text_timings",
      key = "lanvomex_story_share_text_timings",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 43208, 557), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 43932, 637)),
    )

    // Twelve entries. The en entry reads only 38 bytes from 18089. It comes directly after index
    // 2's en text, which ends at 18018 + 70 = 18088, so the two otp_verify keys share a block of
    // values-en. The ta entry, at 106 bytes, is the longest for this key.
    13 -> StringResource(
      id = "string:otp_verify_resend_link",
      key = "otp_verify_resend_link",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 24152, 82), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 18089, 38), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 23712, 66), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 31181, 74), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 36273, 82), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 23472, 78), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 23945, 78), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 23428, 62), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 22785, 62), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 24913, 106), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 36717, 78), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 29890, 78)),
    )

    // Four entries: en, kn and te plus the unqualified one. The kn offset 43766 comes right after
    // index 12's kn range (43208 + 557 = 43765). The te text, 125 bytes from 44570, likewise
    // follows index 12's te range.
    14 -> StringResource(
      id = "string:lanvomex_story_share_whatsapp",
      key = "lanvomex_story_share_whatsapp",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20654, 61), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 43766, 137), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 44570, 125), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 33923, 117)),
    )

    // Four entries, as in index 14. The en offset 20716 follows index 14's en range, which ends at
    // 20654 + 61 = 20715. The kn and te texts (157 and 177 bytes) are longer than the unqualified
    // one (153 bytes).
    15 -> StringResource(
      id = "string:lanvomex_story_swipe_hint",
      key = "lanvomex_story_swipe_hint",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20716, 61), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 43904, 157), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 44696, 177), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 34041, 153)),
    )

    // Full twelve-entry set. Eleven of the entries are 48 bytes; en alone is 36. The unqualified
    // text runs from 34195 up to byte 34242, so index 17's unqualified entry, at 34244, starts one
    // byte past this range.
    16 -> StringResource(
      id = "string:lanvomex_lorsanix_label",
      key = "lanvomex_lorsanix_label",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25548, 48), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20778, 36), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25668, 48), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 33607, 48), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 44062, 48), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25424, 48), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25361, 48), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24812, 48), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24729, 48), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26357, 48), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 44874, 48), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 34195, 48)),
    )

    // Full twelve-entry set. Ten entries are 46 bytes, en is 34 and te is 50. In values-en the
    // text runs from 20815 to 20848, and index 18's en text starts at 20850.
    17 -> StringResource(
      id = "string:lanvomex_title",
      key = "lanvomex_title",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25597, 46), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20815, 34), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25717, 46), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 33656, 46), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 44111, 46), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25473, 46), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25410, 46), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24861, 46), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24778, 46), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26406, 46), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 44923, 50), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 34244, 46)),
    )

    // Four entries: en, kn and te plus the unqualified one. The unqualified offset 34291 follows
    // index 17's unqualified range (34244 + 46 = 34290). The kn text, at 247 bytes, is the longest
    // of the four.
    18 -> StringResource(
      id = "string:lanvomex_toast_calendar_updated",
      key = "lanvomex_toast_calendar_updated",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20850, 91), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 44158, 247), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 44974, 219), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 34291, 187)),
    )

    // Same four qualifier sets as index 18. The en offset 20942 sits one byte past index 18's en
    // range (20850 + 91 = 20941). The lengths run from 79 bytes in values-en to 191 in values-kn.
    19 -> StringResource(
      id = "string:lanvomex_toast_location_updated",
      key = "lanvomex_toast_location_updated",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 20942, 79), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 44406, 191), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 45194, 179), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 34479, 155)),
    )

    // Five entries, like index 0: en, hi, kn, te and the unqualified one. The offsets are much
    // lower than index 0's. The en text at 17539 follows index 8's en range (17489 + 49 = 17538).
    // The hi and unqualified texts are both 227 bytes.
    20 -> StringResource(
      id = "string:onboarding_swipe_horizontal",
      key = "onboarding_swipe_horizontal",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 17539, 99), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 30183, 227), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 35219, 199), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 35707, 199), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 28852, 227)),
    )

    // Full twelve-entry set. Ten entries are 36 bytes, kn is 44 and te is 48. The en offset 21022
    // sits one byte past index 19's en range (20942 + 79 = 21021).
    21 -> StringResource(
      id = "string:lanvomex_today_label",
      key = "lanvomex_today_label",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25644, 36), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 21022, 36), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25764, 36), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 33703, 36), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 44598, 44), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25520, 36), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25457, 36), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24908, 36), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24825, 36), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26453, 36), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 45374, 48), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 34635, 36)),
    )

    // Full twelve-entry set. Eight entries, the unqualified one among them, are 120 bytes; hi and
    // kn are 132, te is 124 and en is 76. The en text at 21059 follows index 21's en range (21022
    // + 36 = 21058).
    22 -> StringResource(
      id = "string:lanvomex_upcoming_lorsanix_holidays",
      key = "lanvomex_upcoming_lorsanix_holidays",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25681, 120), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 21059, 76), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25801, 120), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 33740, 132), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 44643, 132), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25557, 120), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25494, 120), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 24945, 120), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24862, 120), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26490, 120), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 45423, 124), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 34672, 120)),
    )

    // Four entries: en, kn and te plus the unqualified one. The en offset 21136 is one byte past
    // index 22's en range (21059 + 76 = 21135). The te text is 167 bytes, longer than the kn text
    // at 139.
    23 -> StringResource(
      id = "string:lanvomex_view_complete_lanvomex",
      key = "lanvomex_view_complete_lanvomex",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 21136, 91), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 44776, 139), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 45548, 167), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 34793, 155)),
    )

    // Full twelve-entry set. The en and unqualified texts are both 55 bytes, while every other tag
    // needs between 115 and 155. The en offset 18128 follows index 13's en range (18089 + 38 =
    // 18127).
    24 -> StringResource(
      id = "string:own_god_cta",
      key = "own_god_cta",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 24235, 131), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 18128, 55), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 23779, 131), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 31256, 119), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 36356, 123), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 23551, 127), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 24024, 155), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 23491, 139), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 22848, 135), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 25020, 155), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 36796, 115), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 29969, 55)),
    )

    // Full twelve-entry set. In values-en this text comes after index 27's: 21299 + 60 = 21359,
    // and this entry starts at 21360. The byte order in the file does not follow the branch order
    // of indices 25, 26 and 27.
    25 -> StringResource(
      id = "string:payment_failed",
      key = "payment_failed",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 26082, 78), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 21360, 42), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 26214, 74), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 34233, 82), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 45328, 86), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25950, 78), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25899, 70), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 25362, 66), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 25255, 66), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26919, 78), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 46112, 98), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 35245, 66)),
    )

    // Full twelve-entry set. The en text at 21228 follows index 23's en range (21136 + 91 =
    // 21227). Index 27 then follows at 21299 (21228 + 70 = 21298). In values-en the payment texts
    // therefore run in the order 26, 27, 25.
    26 -> StringResource(
      id = "string:payment_failed_redirection",
      key = "payment_failed_redirection",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25802, 158), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 21228, 70), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 25922, 162), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 33873, 186), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 44916, 254), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25678, 154), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25615, 162), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 25066, 170), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 24983, 150), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26611, 146), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 45716, 210), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 34949, 150)),
    )

    // Full twelve-entry set. The hi text is 172 bytes from 34060 and ends just before index 25's
    // hi offset 34233. The te text is 184 bytes from 45927, and the unqualified one is 144 bytes
    // from 35100.
    27 -> StringResource(
      id = "string:payment_failed_title",
      key = "payment_failed_title",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 25961, 120), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 21299, 60), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 26085, 128), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 34060, 172), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 45171, 156), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 25833, 116), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25778, 120), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 25237, 124), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 25134, 120), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26758, 160), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 45927, 184), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 35100, 144)),
    )

    // Full twelve-entry set. The en offset 21403 is one byte past index 25's en range (21360 + 42
    // = 21402). The else branch below handles every index not matched above and reads en from
    // 21463, one byte past this key's en range (21403 + 59 = 21462).
    28 -> StringResource(
      id = "string:payment_success_congratulations",
      key = "payment_success_congratulations",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 26161, 71), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 21403, 59), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 26289, 67), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 34316, 67), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 45415, 87), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 26029, 67), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 25970, 71), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 25429, 63), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 25322, 67), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 26998, 91), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 46211, 79), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 35312, 67)),
    )

    else -> StringResource(
      id = "string:payment_success_title",
      key = "payment_success_title",
      items = setOf(ResourceFileEntry(CommonHelpers.qualifiersOf("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 26233, 73), ResourceFileEntry(CommonHelpers.qualifiersOf("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 21463, 53), ResourceFileEntry(CommonHelpers.qualifiersOf("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 26357, 69), ResourceFileEntry(CommonHelpers.qualifiersOf("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 34384, 85), ResourceFileEntry(CommonHelpers.qualifiersOf("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 45503, 101), ResourceFileEntry(CommonHelpers.qualifiersOf("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 26097, 81), ResourceFileEntry(CommonHelpers.qualifiersOf("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 26042, 73), ResourceFileEntry(CommonHelpers.qualifiersOf("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 25493, 69), ResourceFileEntry(CommonHelpers.qualifiersOf("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 25390, 69), ResourceFileEntry(CommonHelpers.qualifiersOf("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 27090, 85), ResourceFileEntry(CommonHelpers.qualifiersOf("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 46291, 117), ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 35380, 69)),
    )
  }
}
