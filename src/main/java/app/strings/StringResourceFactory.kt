/*
 * Supplies Compose Multiplatform StringResource descriptors for 30 string keys, building one per
 * call according to the integer fixed at construction. invoke maps kinds 0 to 28 onto 29 private
 * builders and routes every other value to the thirtieth, login_agree_prefix. Each builder returns
 * a new StringResource whose id is its key prefixed with string:. Its items pair a language
 * qualifier set, or the empty set for the unqualified values directory, with a .cvr path plus an
 * offset and a size into that file. Nothing is cached or shared between calls, so the only
 * coupling is that these numbers must agree with the layout of the generated .cvr files.
 */
package app.strings

import qualifiers.QualifierSets
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource

/**
 * Builds one string resource description on demand; [kind] selects which one.
 */
class StringResourceFactory(@JvmField val kind: Int) : Function0<Any> {

    /**
     * Dispatches on kind without caching, so every call runs a builder and constructs a new
     * StringResource object. The result is typed Any, as Function0<Any> requires, so callers must
     * cast before using StringResource members. Kinds 0 to 28 each map to one builder. Any other
     * Int, such as -1 or 29, falls to the else branch and yields login_agree_prefix rather than
     * failing. Because kind is a val set in the constructor, one instance always produces the same
     * key.
     */
    override fun invoke(): Any = when (kind) {
        // Kind 0's values-en entry at 5795 is the lowest values-en offset among all 30 keys here,
        // and its unqualified entry at 10005 is likewise the lowest offset in that file.
        0 -> buildTeltazaCancelDialogMessage()
        // In values-en, kind 1 opens one unbroken chain at 9450. Skipping the teltaza kinds, that
        // chain runs through every other key built here up to login_agree_prefix at 10711.
        1 -> buildGodListingCta()
        // 9450 + 47 + 1 = 9498 in values-en, so kind 2's entry directly follows kind 1's there.
        2 -> buildGodListingInfoLine1()
        // Kind 3 starts at 9498 + 90 + 1 = 9589 in values-en.
        3 -> buildGodListingInfoLine2Highlight1()
        // Kind 4 breaks the values-en run because its entry sits at 6395, inside the teltaza
        // block, so the entry after kind 3 in that file belongs to kind 5.
        4 -> buildTeltazaNameEntryTitle()
        // 9589 + 61 + 1 = 9651 in values-en links kind 3 straight to kind 5, passing over kind 4.
        5 -> buildGodListingInfoLine2Highlight2()
        // Kind 6 starts at 9651 + 61 + 1 = 9713 in values-en.
        6 -> buildGodListingInfoLine2Normal()
        // Kind 7 starts at 9713 + 49 + 1 = 9763 in values-en.
        7 -> buildGodListingInfoLine2Suffix()
        // Kind 8 starts at 9763 + 41 + 1 = 9805 in values-en.
        8 -> buildGodListingMyMandir()
        // Kind 9 starts at 9805 + 41 + 1 = 9847 in values-en.
        9 -> buildGodListingReorder()
        // Kind 10 starts at 9847 + 39 + 1 = 9887 in values-en and at 16304 in the unqualified
        // file.
        10 -> buildGodListingSelectAtLeastOne()
        // Kind 11 starts at 9887 + 79 + 1 = 9967 in values-en but at 16304 + 139 + 1 = 16444 in
        // the unqualified file, because kind 10 has a different size in each of the two files.
        11 -> buildGodListingTitle()
        // Kind 12 is another teltaza key, at values-en 5906, outside the god_listing chain that
        // resumes with kind 13.
        12 -> buildTeltazaCancelDialogTitle()
        // 9967 + 61 + 1 = 10029 in values-en carries the chain from kind 11 to kind 13.
        13 -> buildGodSortingSubtitle()
        // Kind 14 starts at 10029 + 96 + 1 = 10126 in values-en.
        14 -> buildGodSortingTitle()
        // Kind 15 sits in the teltaza block at values-en 6469, so in that file kind 16 follows
        // kind 14 instead.
        15 -> buildTeltazaProfileContentDescription()
        // 10126 + 49 + 1 = 10176 in values-en, the start of kind 16.
        16 -> buildHelpCenterCallButton()
        // Kind 17 starts at 10176 + 55 + 1 = 10232 in values-en.
        17 -> buildHelpCenterChatButton()
        // Kind 18 starts at 10232 + 47 + 1 = 10280 in values-en.
        18 -> buildHelpCenterSubtitle()
        // Kind 19 starts at 10280 + 92 + 1 = 10373 in values-en.
        19 -> buildHelpCenterTitle()
        // Kind 20 starts at 10373 + 69 + 1 = 10443 in values-en.
        20 -> buildInteractionLike()
        // Kind 21 starts at 10443 + 32 + 1 = 10476 in values-en.
        21 -> buildInteractionShare()
        // Kind 22 starts at 10476 + 33 + 1 = 10510 in values-en.
        22 -> buildInteractionView()
        // Kind 23 starts at 10510 + 32 + 1 = 10543 in values-en.
        23 -> buildLanguageEnglish()
        // Kind 24 is a teltaza key at values-en 5991. There it directly follows kind 12, not kind
        // 23 or 25.
        24 -> buildTeltazaCartNudgeUrgency()
        // 10543 + 36 + 1 = 10580 in values-en links kind 23 to kind 25, across kind 24.
        25 -> buildLanguageHindi()
        // Kind 26 is the third teltaza key in this stretch of kinds, at values-en 6526.
        26 -> buildTeltazaSearchContentDescription()
        // Kind 27 starts at 10580 + 46 + 1 = 10627 in values-en. It is the only kind whose
        // resource has five entries instead of twelve.
        27 -> buildLiveConnecting()
        // Kind 28 starts at 10627 + 51 + 1 = 10679 in values-en. The else branch below it builds
        // the key at 10679 + 31 + 1 = 10711, login_agree_prefix.
        28 -> buildLoginAgreeAnd()
        else -> buildLoginAgreePrefix()
    }

    /**
     * Within one language file, the entries follow one chain rule: the first number plus the
     * second plus one gives the first number of the next key in that file. In values-en, this key
     * has 5795 and 110, so 5795 + 110 + 1 = 5906, which is where teltaza_cancel_dialog_title
     * starts. Editing one key's numbers without shifting its neighbours breaks that chain.
     */
    private fun buildTeltazaCancelDialogMessage(): Any = StringResource(
        id = "string:teltaza_cancel_dialog_message",
        key = "teltaza_cancel_dialog_message",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 7253, 110),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 5795, 110),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 7133, 110),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 9792, 210),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 11869, 218),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 7169, 110),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 6882, 110),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 7157, 110),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 6766, 110),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 7078, 110),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 12281, 210),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 10005, 110)
        )
    )

    /**
     * Sets the shape that every builder repeats, with live_connecting carrying only four
     * languages. There are eleven language entries, and the code passed to
     * QualifierSets.forLanguage must match the values-<code> directory in that entry's path. A
     * twelfth entry uses emptySet() for the unqualified values directory. In values-bn, 11895 +
     * 103 + 1 = 11999, where god_listing_info_line1 begins, and in the unqualified file 15867 + 47
     * + 1 = 15915 reaches the same neighbour. Offsets for one key range from 9450 in en to 19343
     * in te, since each file keeps its own chain.
     */
    private fun buildGodListingCta(): Any = StringResource(
        id = "string:god_listing_cta",
        key = "god_listing_cta",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 11895, 103),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 9450, 47),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 11655, 87),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 15764, 91),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 19031, 99),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 11487, 87),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 11512, 99),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 11531, 79),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 11080, 87),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 11736, 95),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 19343, 111),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 15867, 47)
        )
    )

    /**
     * In values-hi this key starts at 15856 with size 202, and 15856 + 202 + 1 = 16059 is where
     * god_listing_info_line2_highlight1 starts, so changing this size would force that offset to
     * move. The ta entry has the largest size of the twelve, 270, and 11832 + 270 + 1 = 12103
     * matches ta's next key. The en entry and the unqualified one share the smallest size here,
     * 90.
     */
    private fun buildGodListingInfoLine1(): Any = StringResource(
        id = "string:god_listing_info_line1",
        key = "god_listing_info_line1",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 11999, 182),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 9498, 90),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 11743, 174),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 15856, 202),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 19131, 218),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 11575, 162),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 11612, 178),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 11611, 170),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 11168, 174),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 11832, 270),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 19455, 210),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 15915, 90)
        )
    )

    /**
     * In values-kn, 19350 + 113 + 1 = 19464 leads to god_listing_info_line2_highlight2, and in
     * values-gu 11918 + 81 + 1 = 12000 does the same. The two highlight keys are split in kind
     * order by kind 4. Yet in values-en, values-kn, values-gu and values-bn they are file
     * neighbours, so reordering the when branches leaves these literal offsets unaffected.
     */
    private fun buildGodListingInfoLine2Highlight1(): Any = StringResource(
        id = "string:god_listing_info_line2_highlight1",
        key = "god_listing_info_line2_highlight1",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 12182, 89),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 9589, 61),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 11918, 81),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 16059, 89),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 19350, 113),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 11738, 97),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 11791, 93),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 11782, 93),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 11343, 101),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 12103, 109),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 19666, 117),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16006, 61)
        )
    )

    /**
     * This key's numbers fall in the lower range, close to the other teltaza keys, not next to
     * the god_listing keys that surround it in the kind order. File position and kind number are
     * unrelated.
     */
    private fun buildTeltazaNameEntryTitle(): Any = StringResource(
        id = "string:teltaza_name_entry_title",
        key = "teltaza_name_entry_title",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 8029, 73),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 6395, 73),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 7909, 73),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 10924, 165),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 13217, 173),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 7945, 73),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 7658, 73),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 7933, 73),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 7542, 73),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 7854, 73),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 13489, 161),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 10781, 73)
        )
    )

    /**
     * values-pa gives 11876 + 77 + 1 = 11954 and values-raj gives 11445 + 73 + 1 = 11519, each the
     * start of god_listing_info_line2_normal in that file. Sizes here run from 61 in en and the
     * unqualified file to 113 in ta. A size change in one language moves offsets only in that
     * language's file, leaving the other eleven entries of this key as they are.
     */
    private fun buildGodListingInfoLine2Highlight2(): Any = StringResource(
        id = "string:god_listing_info_line2_highlight2",
        key = "god_listing_info_line2_highlight2",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 12272, 97),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 9651, 61),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 12000, 97),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 16149, 97),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 19464, 93),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 11836, 97),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 11885, 97),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 11876, 77),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 11445, 73),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 12213, 113),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 19784, 81),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16068, 61)
        )
    )

    /**
     * Six languages (bn, mr, or, pa, raj, ta) share size 41, four entries (en, gu, hi and the
     * unqualified one) share 49, and kn and te share 73. Equal sizes do not mean equal offsets: bn
     * starts at 12370, pa at 11954. In values-te, 19866 + 73 + 1 = 19940 leads to
     * god_listing_info_line2_suffix, and in values-or 11983 + 41 + 1 = 12025 does the same.
     */
    private fun buildGodListingInfoLine2Normal(): Any = StringResource(
        id = "string:god_listing_info_line2_normal",
        key = "god_listing_info_line2_normal",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 12370, 41),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 9713, 49),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 12098, 49),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 16247, 49),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 19558, 73),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 11934, 41),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 11983, 41),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 11954, 41),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 11519, 41),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 12327, 41),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 19866, 73),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16130, 49)
        )
    )

    /**
     * In values-hi, 16297 + 113 + 1 = 16411 is the start of god_listing_my_mandir, and in
     * values-ta, 12369 + 69 + 1 = 12439 gives the same neighbour. The en and unqualified entries
     * both have size 41 but sit at 9763 and 16180, so the two files keep separate offset chains
     * even where the sizes agree.
     */
    private fun buildGodListingInfoLine2Suffix(): Any = StringResource(
        id = "string:god_listing_info_line2_suffix",
        key = "god_listing_info_line2_suffix",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 12412, 97),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 9763, 41),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 12148, 97),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 16297, 113),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 19632, 85),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 11976, 97),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 12025, 105),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 11996, 93),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 11561, 81),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 12369, 69),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 19940, 89),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16180, 41)
        )
    )

    /**
     * In values-pa, 12090 + 65 + 1 = 12156, and in values-raj, 11643 + 77 + 1 = 11721; each is
     * where god_listing_reorder starts in that file. The en entry and the unqualified one are both
     * size 41, while the other languages range from 65 to 77.
     */
    private fun buildGodListingMyMandir(): Any = StringResource(
        id = "string:god_listing_my_mandir",
        key = "god_listing_my_mandir",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 12510, 73),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 9805, 41),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 12246, 73),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 16411, 69),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 19718, 69),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 12074, 69),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 12131, 69),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 12090, 65),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 11643, 77),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 12439, 69),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 20030, 65),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16222, 41)
        )
    )

    /**
     * In values-bn, 12584 + 95 + 1 = 12680, and in values-or, 12201 + 79 + 1 = 12281. Each lands
     * on god_listing_select_at_least_one, which is kind 10, one more than this key's kind 9. Kind
     * order and file order agree here only through this run of god_listing keys; the when does not
     * enforce it.
     */
    private fun buildGodListingReorder(): Any = StringResource(
        id = "string:god_listing_reorder",
        key = "god_listing_reorder",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 12584, 95),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 9847, 39),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 12320, 63),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 16481, 67),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 19788, 79),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 12144, 63),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 12201, 79),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 12156, 63),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 11721, 63),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 12509, 83),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 20096, 83),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16264, 39)
        )
    )

    /**
     * The en entry has size 79 but the unqualified one has 139, so the two files store different
     * content for this key. Each file keeps its own chain: 9887 + 79 + 1 = 9967 in en and 16304 +
     * 139 + 1 = 16444 in the unqualified file, both leading to god_listing_title. The ta entry at
     * 12593 is the longest here at 247, and 12593 + 247 + 1 = 12841 matches ta's next key.
     */
    private fun buildGodListingSelectAtLeastOne(): Any = StringResource(
        id = "string:god_listing_select_at_least_one",
        key = "god_listing_select_at_least_one",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 12680, 191),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 9887, 79),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 12384, 179),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 16549, 159),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 19868, 195),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 12208, 135),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 12281, 171),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 12220, 159),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 11785, 135),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 12593, 247),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 20180, 159),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16304, 139)
        )
    )

    /**
     * In values-mr, 12344 + 137 + 1 = 12482, and in values-kn, 20064 + 177 + 1 = 20242. Each is
     * where god_sorting_subtitle, kind 13, begins. This key and kind 13 stay adjacent in
     * values-en, values-mr and values-kn even though kind 12 lies between them in the when.
     */
    private fun buildGodListingTitle(): Any = StringResource(
        id = "string:god_listing_title",
        key = "god_listing_title",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 12872, 169),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 9967, 61),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 12564, 141),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 16709, 145),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 20064, 177),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 12344, 137),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 12453, 145),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 12380, 109),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 11921, 129),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 12841, 209),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 20340, 145),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16444, 61)
        )
    )

    /**
     * In values-en, 5906 + 84 + 1 = 5991, the first number of teltaza_cart_nudge_urgency (kind
     * 24).
     */
    private fun buildTeltazaCancelDialogTitle(): Any = StringResource(
        id = "string:teltaza_cancel_dialog_title",
        key = "teltaza_cancel_dialog_title",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 7364, 84),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 5906, 84),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 7244, 84),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 10003, 160),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 12088, 156),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 7280, 84),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 6993, 84),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 7268, 84),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 6877, 84),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 7189, 84),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 12492, 152),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 10116, 84)
        )
    )

    /**
     * The te entry's size of 288 is the largest in this builder, and 20486 + 288 + 1 = 20775
     * matches te's god_sorting_title. values-raj gives 12051 + 176 + 1 = 12228 for the same
     * neighbour. Every entry here has a size of at least 96, so a shorter translation of this key
     * would pull a large stretch of later offsets back.
     */
    private fun buildGodSortingSubtitle(): Any = StringResource(
        id = "string:god_sorting_subtitle",
        key = "god_sorting_subtitle",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 13042, 216),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10029, 96),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 12706, 180),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 16855, 224),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 20242, 236),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 12482, 208),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 12599, 212),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 12490, 184),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 12051, 176),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 13051, 248),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 20486, 288),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16506, 96)
        )
    )

    /**
     * In values-or, 12812 + 109 + 1 = 12922, and in values-gu, 12887 + 93 + 1 = 12981; both are
     * help_center_call_button offsets. So in those files the god_sorting pair sits between the
     * god_listing keys and the help_center keys, just as in values-en.
     */
    private fun buildGodSortingTitle(): Any = StringResource(
        id = "string:god_sorting_title",
        key = "god_sorting_title",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 13259, 117),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10126, 49),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 12887, 93),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 17080, 121),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 20479, 105),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 12691, 93),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 12812, 109),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 12675, 97),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 12228, 89),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 13300, 129),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 20775, 141),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16603, 49)
        )
    )

    /**
     * In values-en, 6469 + 56 + 1 = 6526, the first number of teltaza_search_content_description
     * (kind 26).
     */
    private fun buildTeltazaProfileContentDescription(): Any = StringResource(
        id = "string:teltaza_profile_content_description",
        key = "teltaza_profile_content_description",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 8103, 76),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 6469, 56),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 7983, 76),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 11090, 80),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 13391, 76),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 8019, 76),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 7732, 76),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 8007, 76),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 7616, 76),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 7928, 76),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 13651, 76),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 10855, 76)
        )
    )

    /**
     * Nine entries share size 107 (bn, gu, hi, mr, or, pa, raj, ta and the unqualified file),
     * while en is 55, kn 119 and te 111. In the unqualified file, 16653 + 107 + 1 = 16761, and in
     * values-te, 20917 + 111 + 1 = 21029; both are help_center_chat_button offsets.
     */
    private fun buildHelpCenterCallButton(): Any = StringResource(
        id = "string:help_center_call_button",
        key = "help_center_call_button",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 13377, 107),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10176, 55),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 12981, 107),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 17202, 107),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 20585, 119),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 12785, 107),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 12922, 107),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 12773, 107),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 12318, 107),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 13430, 107),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 20917, 111),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16653, 107)
        )
    )

    /**
     * In values-kn, 20705 + 107 + 1 = 20813, and in values-hi, 17310 + 79 + 1 = 17390; each leads
     * to help_center_subtitle. Sizes are 47 in en, 91 in te, 107 in kn and 79 for the other nine
     * entries, the unqualified one included.
     */
    private fun buildHelpCenterChatButton(): Any = StringResource(
        id = "string:help_center_chat_button",
        key = "help_center_chat_button",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 13485, 79),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10232, 47),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13089, 79),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 17310, 79),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 20705, 107),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 12893, 79),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13030, 79),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 12881, 79),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 12426, 79),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 13538, 79),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 21029, 91),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16761, 79)
        )
    )

    /**
     * In values-bn, 13565 + 180 + 1 = 13746, and in values-te, 21121 + 260 + 1 = 21382; both begin
     * help_center_title. Eight entries share size 180, including the unqualified one, while en is
     * 92, hi 196, kn 244 and te 260.
     */
    private fun buildHelpCenterSubtitle(): Any = StringResource(
        id = "string:help_center_subtitle",
        key = "help_center_subtitle",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 13565, 180),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10280, 92),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13169, 180),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 17390, 196),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 20813, 244),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 12973, 180),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13110, 180),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 12961, 180),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 12506, 180),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 13618, 180),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 21121, 260),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 16841, 180)
        )
    )

    /**
     * In values-mr, 13154 + 125 + 1 = 13280, and in values-hi, 17587 + 141 + 1 = 17729; both begin
     * interaction_like. The unqualified entry at 17022 has size 125, the same as seven language
     * entries, and differs from en's 69.
     */
    private fun buildHelpCenterTitle(): Any = StringResource(
        id = "string:help_center_title",
        key = "help_center_title",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 13746, 125),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10373, 69),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13350, 125),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 17587, 141),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 21058, 161),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13154, 125),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13291, 125),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13142, 125),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 12687, 125),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 13799, 125),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 21382, 169),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17022, 125)
        )
    )

    /**
     * In values-hi, 17729 + 60 + 1 = 17790, and in values-te, 21552 + 44 + 1 = 21597; each starts
     * interaction_share. The like, share and view builders form one run in values-en, values-hi
     * and values-te, so a size change in one of them shifts the later ones in that language.
     */
    private fun buildInteractionLike(): Any = StringResource(
        id = "string:interaction_like",
        key = "interaction_like",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 13872, 40),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10443, 32),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13476, 40),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 17729, 60),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 21220, 40),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13280, 40),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13417, 40),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13268, 40),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 12813, 40),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 13925, 40),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 21552, 44),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17148, 40)
        )
    )

    /**
     * In values-kn, 21261 + 65 + 1 = 21327, and in the unqualified file, 17189 + 41 + 1 = 17231;
     * both begin interaction_view. In ten of the twelve entries this key's size is exactly one
     * more than interaction_like's, as with 41 against 40 in bn. kn (65 against 40) and te (69
     * against 44) differ by more.
     */
    private fun buildInteractionShare(): Any = StringResource(
        id = "string:interaction_share",
        key = "interaction_share",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 13913, 41),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10476, 33),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13517, 41),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 17790, 61),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 21261, 65),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13321, 41),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13458, 41),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13309, 41),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 12854, 41),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 13966, 41),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 21597, 69),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17189, 41)
        )
    )

    /**
     * In values-ta, 14008 + 40 + 1 = 14049, and in values-hi, 17852 + 44 + 1 = 17897; both begin
     * language_english, which follows the interaction run in each of those files.
     */
    private fun buildInteractionView(): Any = StringResource(
        id = "string:interaction_view",
        key = "interaction_view",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 13955, 40),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10510, 32),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13559, 40),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 17852, 44),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 21327, 40),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13363, 40),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13500, 40),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13351, 40),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 12896, 40),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14008, 40),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 21667, 48),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17231, 40)
        )
    )

    /**
     * In values-gu, 13600 + 56 + 1 = 13657, and in values-or, 13541 + 48 + 1 = 13590; both begin
     * language_hindi. The en, kn, te and unqualified entries share size 36, the smallest in this
     * builder, while hi is the largest at 60.
     */
    private fun buildLanguageEnglish(): Any = StringResource(
        id = "string:language_english",
        key = "language_english",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 13996, 48),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10543, 36),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13600, 56),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 17897, 60),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 21368, 36),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13404, 52),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13541, 48),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13392, 56),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 12937, 56),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14049, 56),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 21716, 36),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17272, 36)
        )
    )

    /**
     * In values-hi, 10164 + 163 + 1 = 10328. This key's numbers sit in the lower teltaza range,
     * not near the language keys beside it in the kind order.
     */
    private fun buildTeltazaCartNudgeUrgency(): Any = StringResource(
        id = "string:teltaza_cart_nudge_urgency",
        key = "teltaza_cart_nudge_urgency",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 7449, 75),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 5991, 75),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 7329, 75),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 10164, 163),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 12245, 215),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 7365, 75),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 7078, 75),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 7353, 75),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 6962, 75),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 7274, 75),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 12645, 175),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 10201, 75)
        )
    )

    /**
     * What follows this key depends on the language. values-hi has 17958 + 42 + 1 = 18001, the
     * start of live_connecting. values-bn has 14045 + 46 + 1 = 14092, the start of
     * login_agree_and, since live_connecting has no bn entry. values-gu likewise goes 13657 + 46 +
     * 1 = 13704 straight to login_agree_and, as do the other languages that live_connecting lacks.
     */
    private fun buildLanguageHindi(): Any = StringResource(
        id = "string:language_hindi",
        key = "language_hindi",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14045, 46),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10580, 46),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13657, 46),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 17958, 42),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 21405, 42),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13457, 42),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13590, 46),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13449, 42),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 12994, 42),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14106, 46),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 21753, 42),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17309, 46)
        )
    )

    /**
     * The teltaza keys cluster in the lower part of each file. In values-en they run from 5795 to
     * about 6577, below all the god_listing and help_center keys.
     */
    private fun buildTeltazaSearchContentDescription(): Any = StringResource(
        id = "string:teltaza_search_content_description",
        key = "teltaza_search_content_description",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 8180, 63),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 6526, 51),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 8060, 63),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 11171, 63),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 13468, 67),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 8096, 63),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 7809, 63),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 8084, 63),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 7693, 63),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 8005, 63),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 13728, 71),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 10932, 63)
        )
    )

    /**
     * Only five entries here: en, hi, kn, te and the unqualified file. For any other locale, such
     * as bn, none of the language entries can match, so resolution is left with the unqualified
     * entry at 17356, size 87. values-en gives 10627 + 51 + 1 = 10679 and the unqualified file
     * 17356 + 87 + 1 = 17444, both where login_agree_and starts.
     */
    private fun buildLiveConnecting(): Any = StringResource(
        id = "string:live_connecting",
        key = "live_connecting",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10627, 51),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 18001, 87),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 21448, 99),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 21796, 91),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17356, 87)
        )
    )

    /**
     * In values-ta, 14153 + 55 + 1 = 14209, and in values-raj, 13037 + 35 + 1 = 13073; each begins
     * login_agree_prefix, the key returned for every kind outside 0 to 28. In values-bn this key
     * starts at 14092, directly after language_hindi, since bn has no live_connecting entry.
     */
    private fun buildLoginAgreeAnd(): Any = StringResource(
        id = "string:login_agree_and",
        key = "login_agree_and",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14092, 39),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10679, 31),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13704, 39),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 18089, 35),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 21548, 43),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13500, 39),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13637, 39),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13492, 39),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13037, 35),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14153, 55),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 21888, 47),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17444, 35)
        )
    )

    /**
     * Reached through the else branch, so kind 29, any larger value and any negative value all
     * build this resource. Its te size of 362 and kn size of 318 are the two largest sizes in any
     * builder here. Traced through, values-te ends at 21936 + 362 = 22298 and values-en at 10711 +
     * 70 = 10781. Like every other builder, it returns a newly constructed StringResource on each
     * call.
     */
    private fun buildLoginAgreePrefix(): Any = StringResource(
        id = "string:login_agree_prefix",
        key = "login_agree_prefix",
        items = setOf(
            ResourceFileEntry(QualifierSets.forLanguage("bn"), "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14132, 134),
            ResourceFileEntry(QualifierSets.forLanguage("en"), "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 10711, 70),
            ResourceFileEntry(QualifierSets.forLanguage("gu"), "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 13744, 102),
            ResourceFileEntry(QualifierSets.forLanguage("hi"), "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 18125, 90),
            ResourceFileEntry(QualifierSets.forLanguage("kn"), "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 21592, 318),
            ResourceFileEntry(QualifierSets.forLanguage("mr"), "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 13540, 110),
            ResourceFileEntry(QualifierSets.forLanguage("or"), "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 13677, 158),
            ResourceFileEntry(QualifierSets.forLanguage("pa"), "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 13532, 118),
            ResourceFileEntry(QualifierSets.forLanguage("raj"), "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13073, 102),
            ResourceFileEntry(QualifierSets.forLanguage("ta"), "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14209, 198),
            ResourceFileEntry(QualifierSets.forLanguage("te"), "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 21936, 362),
            ResourceFileEntry(emptySet(), "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 17480, 90)
        )
    )
}
