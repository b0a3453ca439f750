/*
 * Builds Compose resource StringResource descriptors on demand. An instance holds a selector
 * index, and each call to invoke picks one string key and turns that key's per-language rows into
 * a resource. Each row pairs a language code with a (path, offset, size) triple made by entry.
 * resource converts the code into a qualifier set through CommonHelpers.languageSet, or into no
 * qualifiers for the empty code, and wraps every row as a ResourceItem. Some keys are built inline
 * in the when and others by private helpers, and both routes go through the same resource
 * function. Nothing is cached, so every invoke allocates a fresh map, set and StringResource.
 */
package app.strings

import app.inapp.support.CommonHelpers
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource

/**
 * The class is itself a zero-argument function, so an instance can be handed to anything expecting
 * () -> Any and evaluated later. i is fixed at construction and is the only input that decides
 * which resource comes back. Because the declared result is Any, callers reach the StringResource
 * only through a cast or type check.
 */
class FailureLambda(val i: Int) : () -> Any {
    /**
     * The when maps i onto thirty distinct keys. Values 0 through 28 each name one key, and every
     * other value, negative or 29 and above, falls to else and yields temple_stories_cta_text
     * instead of failing. Branch numbers are not ordered by where a key sits in the files.
     * Renumbering or inserting a branch changes which string an existing index returns. Existing
     * indices stay intact only when a new key takes a number after 28.
     */
    override fun invoke(): Any = when (i) {
        // There are twelve rows: eleven language files plus the unqualified values file. Sizes
        // differ per language here, 94 for hi and te and 90 for kn against 62 elsewhere, so a
        // row's size cannot be copied from another language. In each file this key ends one byte
        // before the next key begins. In the default file 47699 + 62 + 1 = 47762, which is where
        // search_service_music starts.
        0 -> resource("string:search_result_heading_puja", "search_result_heading_puja", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 33901, 62),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26347, 62),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 34013, 62),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 48587, 94),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 60007, 90),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 33797, 62),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 33858, 62),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33141, 62),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 33010, 62),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 35078, 62),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 61468, 94),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47699, 62),
        ))
        // Offsets continue the one-byte-gap pattern from index 0 in every file: en 26347 + 62 + 1
        // = 26410 and te 61468 + 94 + 1 = 61563. Because the ranges are packed back to back, a
        // change in one key's byte length within a file shifts the offset of every later key in
        // that file's rows. Each row therefore depends on its neighbours, not only on its own key.
        1 -> resource("string:search_service_music", "search_service_music", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 33964, 36),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26410, 36),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 34076, 36),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 48682, 48),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 60098, 48),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 33860, 36),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 33921, 36),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33204, 36),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 33073, 36),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 35141, 36),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 61563, 52),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47762, 36),
        ))
        // The key is used exactly as written. The default offset comes from search_service_music:
        // 47762 + 36 + 1 = 47799. For hi the same rule gives 48682 + 48 + 1 = 48731. The
        // search_service_ralmeto branch below continues from this key's end in the same way.
        2 -> resource("string:search_service_lanvomex", "search_service_lanvomex", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 34001, 43),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26447, 43),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 34113, 43),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 48731, 55),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 60147, 55),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 33897, 43),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 33958, 43),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33241, 43),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 33110, 43),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 35178, 43),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 61616, 59),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47799, 43),
        ))
        // The unqualified entry follows lanvomex: 47799 + 43 + 1 = 47843. te needs 67 bytes here
        // against 55 for hi and kn.
        3 -> resource("string:search_service_ralmeto", "search_service_ralmeto", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 34045, 43),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26491, 43),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 34157, 43),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 48787, 55),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 60203, 55),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 33941, 43),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 34002, 43),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33285, 43),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 33154, 43),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 35222, 43),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 61676, 67),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47843, 43),
        ))
        // The default offset comes after ralmeto: 47843 + 43 + 1 = 47887. For kn it is 60203 + 55
        // + 1 = 60259. kn and te take 57 bytes while hi takes 53, so even the three languages that
        // run longer elsewhere do not share one size for this key.
        4 -> resource("string:search_service_status", "search_service_status", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 34089, 37),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26535, 37),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 34201, 37),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 48843, 53),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 60259, 57),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 33985, 37),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 34046, 37),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33329, 37),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 33198, 37),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 35266, 37),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 61744, 57),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47887, 37),
        ))
        // The default offset comes after search_service_status: 47887 + 37 + 1 = 47925. For en it
        // is 26535 + 37 + 1 = 26573. hi, kn and te jump to 94 bytes against 50 for every other
        // row, the widest gap in the search block.
        5 -> resource("string:search_service_vrat_tyohar", "search_service_vrat_tyohar", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 34127, 50),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26573, 50),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 34239, 50),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 48897, 94),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 60317, 94),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 34023, 50),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 34084, 50),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33367, 50),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 33236, 50),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 35304, 50),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 61802, 94),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47925, 50),
        ))
        // Only four rows exist: hi, kn, te and the empty code. A language with no row here, such
        // as bn, has no file entry of its own for this key. Lookup can then choose only among
        // these four, and the empty-code row is the one carrying no language qualifier. These
        // offsets sit well below the search block, for example default 37872 against 47699, so the
        // key lives elsewhere in each file.
        6 -> resource("string:puja_form_invalid_name_input", "puja_form_invalid_name_input", mapOf(
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 37680, 120),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 49123, 160),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 49827, 144),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 37872, 60),
        ))
        // This key has the same four-row shape as index 6. The default row's 224 bytes differ from
        // hi's 216, so the default is its own range and not an alias of the hi entry. kn at 440
        // and te at 432 are roughly double, so a change to either file's text moves more than this
        // key's own row.
        7 -> resource("string:puja_form_pitr_info_desc", "puja_form_pitr_info_desc", mapOf(
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 39276, 216),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 50851, 440),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 51535, 432),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 38748, 224),
        ))
        // The default offset follows vrat_tyohar: 47925 + 50 + 1 = 47976. For te it is 61802 + 94
        // + 1 = 61897. hi stays at 60 while kn and te need 72, another case where the three longer
        // languages do not agree on one size.
        8 -> resource("string:search_service_wallpaper", "search_service_wallpaper", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 34178, 44),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26624, 44),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 34290, 44),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 48992, 60),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 60412, 72),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 34074, 44),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 34135, 44),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33418, 44),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 33287, 44),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 35355, 44),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 61897, 72),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 47976, 44),
        ))
        // This branch opens the status block. Its sizes vary widely by language: en 35, ta 47, bn
        // and te 71, or 75. The next branch's en offset derives from it: 31427 + 35 + 1 = 31463. A
        // mistake in any size here would throw off the derived offset for add_badge in the same
        // file.
        9 -> resource("string:status_action_share", "status_action_share", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35839, 71),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31427, 35),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 35895, 55),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58093, 63),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71049, 67),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35667, 59),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35756, 75),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 34963, 63),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 34896, 59),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37108, 47),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 72818, 71),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 57037, 63),
        ))
        // The offsets follow search_service_wallpaper (index 8), not status_action_share (index
        // 9). Default 47976 + 44 + 1 = 48021 and en 26624 + 44 + 1 = 26669. This shows that branch
        // numbers and file order are independent. en needs 60 bytes, te 96 and every other row 88.
        10 -> resource("string:search_suggestion_search_for", "search_suggestion_search_for", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 34223, 88),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26669, 60),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 34335, 88),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 49053, 88),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 60485, 88),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 34119, 88),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 34180, 88),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33463, 88),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 33332, 88),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 35400, 88),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 61970, 96),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 48021, 88),
        ))
        // Every row, default included, is 35 bytes, so each file's next offset is simply this one
        // plus 36. For example en 31463 + 36 = 31499 and kn 71117 + 36 = 71153, the values used by
        // status_avatar_placeholder.
        11 -> resource("string:status_avatar_add_badge", "status_avatar_add_badge", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35911, 35),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31463, 35),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 35951, 35),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58157, 35),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71117, 35),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35727, 35),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35832, 35),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35027, 35),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 34956, 35),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37156, 35),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 72890, 35),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 57101, 35),
        ))
        // All rows are 37 bytes. For the default file, 57137 + 37 + 1 = 57175, where
        // status_filters_see_more begins. For bn, 35947 + 37 + 1 = 35985 lands directly on
        // status_profile_bio_placeholder. This confirms the bn file holds neither see_more nor
        // no_results between them.
        12 -> resource("string:status_avatar_placeholder", "status_avatar_placeholder", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35947, 37),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31499, 37),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 35987, 37),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58193, 37),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71153, 37),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35763, 37),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35868, 37),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35063, 37),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 34992, 37),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37192, 37),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 72926, 37),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 57137, 37),
        ))
        // Only en and the empty code have rows, so every other language has no entry of its own
        // and only the unqualified 63-byte row remains besides en. The en range ends where
        // no_results begins: 31537 + 43 + 1 = 31581.
        13 -> resource("string:status_filters_see_more", "status_filters_see_more", mapOf(
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31537, 43),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 57175, 63),
        ))
        // There are five rows: en, hi, kn, te and default. In hi, 58193 + 37 + 1 = 58231 follows
        // avatar_placeholder directly, matching hi's lack of a see_more row. In kn, 71191 + 125 +
        // 1 = 71317 is where kn's profile bio placeholder starts.
        14 -> resource("string:status_no_results", "status_no_results", mapOf(
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31581, 45),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58231, 97),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71191, 125),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 72964, 113),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 57239, 97),
        ))
        // All twelve languages appear again. The default offset follows no_results: 57239 + 97 + 1
        // = 57337. For te it is 72964 + 113 + 1 = 73078. The default and hi rows are both 110
        // bytes, while the rest range from 74 to 94.
        15 -> resource("string:status_profile_bio_placeholder", "status_profile_bio_placeholder", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 35985, 94),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31627, 74),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36025, 78),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58329, 110),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71317, 82),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35801, 82),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35906, 90),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35101, 82),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35030, 86),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37230, 94),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73078, 78),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 57337, 110),
        ))
        // The default offset follows the bio placeholder: 57337 + 110 + 1 = 57448. For gu it is
        // 36025 + 78 + 1 = 36104. For gu, bn and others without no_results rows, these ranges sit
        // right after bio, with nothing between.
        16 -> resource("string:status_profile_name_placeholder", "status_profile_name_placeholder", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36080, 75),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31702, 67),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36104, 79),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58440, 91),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71400, 83),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35884, 71),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 35997, 79),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35184, 79),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35117, 71),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37325, 87),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73157, 67),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 57448, 91),
        ))
        // Branches 17, 19 and 21 through 28 call private helpers instead of inlining their table.
        // Each helper passes its rows to resource exactly as the inline branches do. Moving a key
        // between inline and helper form therefore leaves the returned value unchanged, provided
        // its rows move intact.
        17 -> statusScreenTitle()
        // There are only three rows: en, hi and default. hi and default are both 90 bytes. The
        // default offset follows status_screen_title: 57540 + 103 + 1 = 57644. For en it is 31770
        // + 71 + 1 = 31842.
        18 -> resource("string:status_share_default_about", "status_share_default_about", mapOf(
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31842, 58),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58636, 90),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 57644, 90),
        ))
        // Index 19 uses a helper whose rows point far below the status block, default offset
        // 54926. Its neighbour indices 18 and 20 are therefore not its neighbours in the files.
        19 -> shareWallpaperText()
        // This key has the same three-row shape as index 18. The default offset continues from it:
        // 57644 + 90 + 1 = 57735. For en it is 31842 + 58 + 1 = 31901. The default and hi rows are
        // both 184 bytes, more than twice en's 80.
        20 -> resource("string:status_share_success", "status_share_success", mapOf(
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31901, 80),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58727, 184),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 57735, 184),
        ))
        // This key is built through the storiesDefaultSubtitle helper, which picks up in each file
        // right after status_share_success or, where that is absent, after status_screen_title.
        21 -> storiesDefaultSubtitle()
        // settings_logout_button sits at index 22 among the stories keys, yet its offsets belong
        // to the search block near 48110.
        22 -> settingsLogoutButton()
        // This key comes from the storiesDefaultTitle helper, whose offsets follow
        // stories_default_subtitle in every file.
        23 -> storiesDefaultTitle()
        // Index 24 is built by the helper for stories_like_label.
        24 -> storiesLikeLabel()
        // Index 25 is built by the helper for stories_om_label.
        25 -> storiesOmLabel()
        // Index 26 is built by the helper for stories_pray_label.
        26 -> storiesPrayLabel()
        // Index 27 is built by the helper for stories_share_label.
        27 -> storiesShareLabel()
        // Index 28 is the last numbered branch. Its helper's ranges end exactly where the else key
        // begins in each file: default 58358 + 89 + 1 = 58448.
        28 -> subscriptionOpenProfile()
        else -> resource("string:temple_stories_cta_text", "temple_stories_cta_text", mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36760, 75),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32334, 47),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36784, 75),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59416, 75),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72148, 79),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36556, 75),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36689, 75),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35872, 75),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35789, 75),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 38049, 79),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73901, 79),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58448, 75),
        ))
    }

    /**
     * entry packs one row in the fixed order path, offset, size. resource reads the values back as
     * first, second and third, so swapping arguments here would pass a size where an offset is
     * expected without any compile error. Both numbers are Long, matching the ResourceItem
     * parameters they end up in.
     */
    private fun entry(path: String, offset: Long, size: Long): Triple<String, Long, Long> = Triple(path, offset, size)

    // Entries keep their order; the empty language key marks the unqualified default file.
    private fun resource(id: String, key: String, entries: Map<String, Triple<String, Long, Long>>): StringResource =
        StringResource(id, key, entries.map { (language, file) ->
            val qualifiers = if (language.isEmpty()) emptySet() else CommonHelpers.languageSet(language)
            // The emptiness check runs first, so CommonHelpers.languageSet is never called from
            // here with an empty code. Each triple becomes one ResourceItem. mapOf keeps only the
            // last value for a repeated language key, so a duplicated code in any table silently
            // drops the earlier row. The following toSet would also merge items that compare
            // equal.
            ResourceFileEntry(qualifiers, file.first, file.second, file.third)
        }.toSet())

    /**
     * This helper has five rows: en, hi, kn, te and default. It holds the largest ranges in the
     * class, te 1016 and kn 940 bytes. The default and hi rows are both 440. Its offsets are not
     * adjacent to any other key returned here, so edits to it do not shift the other tables.
     */
    private fun shareWallpaperText(): StringResource = resource(
        "string:share_wallpaper_text",
        "share_wallpaper_text",
        mapOf(
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 30350, 252),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 55954, 440),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 68314, 940),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 69895, 1016),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 54926, 440),
        ),
    )

    /**
     * The default offset follows the profile name placeholder: 57448 + 91 + 1 = 57540. For kn it
     * is 71400 + 83 + 1 = 71484. The default and hi rows are both 103 bytes. bn, gu, mr, or, pa,
     * raj and ta share 75.
     */
    private fun statusScreenTitle(): StringResource = resource(
        "string:status_screen_title",
        "status_screen_title",
        mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36156, 75),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31770, 71),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36184, 75),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58532, 103),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71484, 91),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 35956, 75),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36077, 75),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35264, 75),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35189, 75),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37413, 75),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73225, 99),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 57540, 103),
        ),
    )

    /**
     * The default offset follows status_share_success: 57735 + 184 + 1 = 57920. kn has no
     * share_default_about or share_success rows, so its range comes right after its screen title:
     * 71484 + 91 + 1 = 71576. Every language except en, hi, kn and te uses 192 bytes.
     */
    private fun storiesDefaultSubtitle(): StringResource = resource(
        "string:stories_default_subtitle",
        "stories_default_subtitle",
        mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36232, 192),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 31982, 120),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36260, 192),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 58912, 168),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71576, 220),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36032, 192),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36153, 192),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35340, 192),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35265, 192),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37489, 192),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73325, 224),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 57920, 192),
        ),
    )

    /**
     * These offsets continue the search block after search_suggestion_search_for. For the default
     * file, 48021 + 88 + 1 = 48110. For en, 26669 + 60 + 1 = 26730. For te, 61970 + 96 + 1 =
     * 62067. The key keeps index 22 in invoke even though its data sits nowhere near the stories
     * keys.
     */
    private fun settingsLogoutButton(): StringResource = resource(
        "string:settings_logout_button",
        "settings_logout_button",
        mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 34312, 50),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 26730, 38),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 34424, 54),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 49142, 58),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 60574, 62),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 34208, 54),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 34269, 50),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 33552, 54),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 33421, 54),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 35489, 62),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 62067, 70),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 48110, 54),
        ),
    )

    /**
     * The default offset follows the subtitle: 57920 + 192 + 1 = 58113. For en it is 31982 + 120 +
     * 1 = 32103. kn and te need 77 bytes, en 45, and all others 73.
     */
    private fun storiesDefaultTitle(): StringResource = resource(
        "string:stories_default_title",
        "stories_default_title",
        mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36425, 73),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32103, 45),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36453, 73),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59081, 73),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71797, 77),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36225, 73),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36346, 73),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35533, 73),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35458, 73),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37682, 73),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73550, 77),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58113, 73),
        ),
    )

    /**
     * The default offset follows the title: 58113 + 73 + 1 = 58187. Only te (46) and en (34)
     * differ from the 42 bytes every other row uses.
     */
    private fun storiesLikeLabel(): StringResource = resource(
        "string:stories_like_label",
        "stories_like_label",
        mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36499, 42),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32149, 34),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36527, 42),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59155, 42),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71875, 42),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36299, 42),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36420, 42),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35607, 42),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35532, 42),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37756, 42),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73628, 46),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58187, 42),
        ),
    )

    /**
     * The default offset follows the like label: 58187 + 42 + 1 = 58230. en and hi are both 28
     * bytes while the rest are 32, so hi is not grouped with kn and te here as it is for many
     * search keys.
     */
    private fun storiesOmLabel(): StringResource = resource(
        "string:stories_om_label",
        "stories_om_label",
        mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36542, 32),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32184, 28),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36570, 32),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59198, 28),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71918, 32),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36342, 32),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36463, 32),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35650, 32),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35575, 32),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37799, 32),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73675, 32),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58230, 32),
        ),
    )

    /**
     * The default offset follows the om label: 58230 + 32 + 1 = 58263. All rows are 50 bytes
     * except en at 34, so each non-en file advances by 51 to reach stories_share_label.
     */
    private fun storiesPrayLabel(): StringResource = resource(
        "string:stories_pray_label",
        "stories_pray_label",
        mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36575, 50),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32213, 34),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36603, 50),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59227, 50),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 71951, 50),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36375, 50),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36496, 50),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35683, 50),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35608, 50),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37832, 50),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73708, 50),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58263, 50),
        ),
    )

    /**
     * The default offset follows the pray label: 58263 + 50 + 1 = 58314. For en it is 32213 + 34 +
     * 1 = 32248. en is 35 bytes and every other row 43.
     */
    private fun storiesShareLabel(): StringResource = resource(
        "string:stories_share_label",
        "stories_share_label",
        mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36626, 43),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32248, 35),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36654, 43),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59278, 43),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72002, 43),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36426, 43),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36547, 43),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35734, 43),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35659, 43),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37883, 43),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73759, 43),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58314, 43),
        ),
    )

    /**
     * The default offset follows the share label: 58314 + 43 + 1 = 58358. For bn, 36626 + 43 + 1 =
     * 36670. ta needs the most at 121 bytes. In every file this key's end plus one is the start
     * offset used by the else branch's temple_stories_cta_text, for example en 32284 + 49 + 1 =
     * 32334.
     */
    private fun subscriptionOpenProfile(): StringResource = resource(
        "string:subscription_open_profile",
        "subscription_open_profile",
        mapOf(
            "bn" to entry("composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 36670, 89),
            "en" to entry("composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 32284, 49),
            "gu" to entry("composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 36698, 85),
            "hi" to entry("composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 59322, 93),
            "kn" to entry("composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 72046, 101),
            "mr" to entry("composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 36470, 85),
            "or" to entry("composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 36591, 97),
            "pa" to entry("composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 35778, 93),
            "raj" to entry("composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 35703, 85),
            "ta" to entry("composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 37927, 121),
            "te" to entry("composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 73803, 97),
            "" to entry("composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 58358, 89),
        ),
    )
}
