/*
 * Maps an integer id to a Compose Multiplatform StringResource: one string key plus, for each
 * language it is translated into, the strings.commonMain.cvr file that holds the text and the byte
 * offset and length of the text in that file. The class is a zero-argument function. invoke
 * switches on the id fixed at construction, builds an array of ResourceItem values for the chosen
 * key, turns the array into a set, and wraps it with the "string:"-prefixed id and the bare key.
 * Ids 0 to 22 and 24 are built inline, ids 23 and 25 to 28 go through private builders, and every
 * other id, negative ones included, yields referral_contacts_cta. Nothing is cached: each call
 * builds new objects, and the immutable id is the only state. In each .cvr file the shown offsets
 * rise in the alphabetical order of the key names, not in id order, and adjacent entries follow
 * the rule start + length + 1 = next start.
 */
package app.strings

import app.qualifiers.QualifierSets
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resource descriptor selected by the id.
class StringResourceSupplier4(
  @JvmField val id: Int
) : () -> StringResource {
  /**
   * Builds the reels_video_unavailable resource, which invoke returns for id 23. It has an item
   * for each of the eleven language qualifiers (bn, en, gu, hi, kn, mr, or, pa, raj, ta, te) plus
   * one unqualified item, the same shape as the full-coverage inline branches.
   */
  private fun reelsVideoUnavailable(): StringResource {
    // Each ResourceItem pairs a qualifier set with a .cvr path, a byte offset and a byte length.
    // The en item runs 55 bytes from 22735, and 22735 + 55 + 1 = 22791 is exactly where the next
    // en key, referral_bonus_section_title, begins. The language code passed to languageQualifiers
    // always matches the values-xx directory in the path.
    val entries = arrayOf(
      ResourceItem(
        QualifierSets.languageQualifiers("bn"),
        "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        28063L,
        91L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("en"),
        "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        22735L,
        55L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("gu"),
        "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        28171L,
        95L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("hi"),
        "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        41555L,
        107L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("kn"),
        "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        53209L,
        95L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("mr"),
        "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        27947L,
        103L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("or"),
        "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        28012L,
        99L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("pa"),
        "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        27295L,
        99L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("raj"),
        "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        27164L,
        99L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("ta"),
        "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        29220L,
        111L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("te"),
        "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        54586L,
        115L,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        40855L,
        107L,
      ),
    )
    // The first argument is the key with the "string:" prefix and the second is the bare key.
    // toSet hands the library the items it chooses from by qualifier, so the position of an item
    // in the array plays no part in which translation is picked.
    return StringResource(
      "string:reels_video_unavailable",
      "reels_video_unavailable",
      entries.toSet()
    )
  }

  /**
   * Builds referral_bonus_section_title for id 25, again with all eleven language items plus the
   * unqualified one. Each offset here depends on the length of reels_video_unavailable just before
   * it in the same file.
   */
  private fun referralBonusSectionTitle(): StringResource {
    // Offsets carry on from the previous key in each file. The default item of
    // reels_video_unavailable gives 40855 + 107 + 1 = 40963, which is this default item's start.
    // The te item gives 54586 + 115 + 1 = 54702, which is this te item's start.
    val entries = arrayOf(
      ResourceItem(
        QualifierSets.languageQualifiers("bn"),
        "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        28155L,
        136L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("en"),
        "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        22791L,
        60L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("gu"),
        "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        28267L,
        136L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("hi"),
        "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        41663L,
        104L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("kn"),
        "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        53305L,
        136L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("mr"),
        "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        28051L,
        136L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("or"),
        "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        28112L,
        136L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("pa"),
        "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        27395L,
        136L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("raj"),
        "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        27264L,
        136L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("ta"),
        "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        29332L,
        136L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("te"),
        "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        54702L,
        128L,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        40963L,
        136L,
      ),
    )
    // Key and name differ only by the "string:" prefix, as in every branch of this class. Changing
    // one without the other would make the two disagree about which key is meant.
    return StringResource(
      "string:referral_bonus_section_title",
      "referral_bonus_section_title",
      entries.toSet()
    )
  }

  /**
   * Builds referral_bullet_1 for id 26. Its items are laid out immediately after
   * referral_bonus_section_title in every language file.
   */
  private fun referralBullet1(): StringResource {
    // The hi item begins at 41663 + 104 + 1 = 41768, after referral_bonus_section_title's hi item,
    // and spans 249 bytes. Then 41768 + 249 + 1 = 42018 is where referral_bullet_2's hi item
    // begins. If any length here changed, every later hi offset in this class would have to move
    // by the same amount.
    val entries = arrayOf(
      ResourceItem(
        QualifierSets.languageQualifiers("bn"),
        "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        28292L,
        181L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("en"),
        "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        22852L,
        81L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("gu"),
        "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        28404L,
        181L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("hi"),
        "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        41768L,
        249L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("kn"),
        "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        53442L,
        205L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("mr"),
        "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        28188L,
        181L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("or"),
        "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        28249L,
        181L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("pa"),
        "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        27532L,
        181L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("raj"),
        "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        27401L,
        181L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("ta"),
        "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        29469L,
        181L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("te"),
        "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        54831L,
        213L,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        41100L,
        181L,
      ),
    )
    // Wraps the twelve items under the referral_bullet_1 key. Lookup later picks among them by
    // their language qualifier.
    return StringResource(
      "string:referral_bullet_1",
      "referral_bullet_1",
      entries.toSet()
    )
  }

  /**
   * Builds referral_bullet_2 for id 27, with the same eleven languages plus the unqualified item.
   */
  private fun referralBullet2(): StringResource {
    // The kn item begins at 53442 + 205 + 1 = 53648, right after referral_bullet_1's kn entry, and
    // is 189 bytes long. A wrong offset or length here would make a read cover the wrong bytes of
    // values-kn/strings.commonMain.cvr rather than this key's text.
    val entries = arrayOf(
      ResourceItem(
        QualifierSets.languageQualifiers("bn"),
        "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        28474L,
        141L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("en"),
        "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        22934L,
        77L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("gu"),
        "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        28586L,
        141L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("hi"),
        "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        42018L,
        141L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("kn"),
        "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        53648L,
        189L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("mr"),
        "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        28370L,
        141L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("or"),
        "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        28431L,
        141L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("pa"),
        "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        27714L,
        141L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("raj"),
        "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        27583L,
        141L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("ta"),
        "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        29651L,
        141L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("te"),
        "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        55045L,
        169L,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        41282L,
        141L,
      ),
    )
    // Wraps the twelve items under the referral_bullet_2 key.
    return StringResource(
      "string:referral_bullet_2",
      "referral_bullet_2",
      entries.toSet()
    )
  }

  /**
   * Builds referral_bullet_3 for id 28. It is the last private builder and the last key before the
   * else branch's referral_contacts_cta in every file.
   */
  private fun referralBullet3(): StringResource {
    // The bn item starts at 28474 + 141 + 1 = 28616 and is 209 bytes long. Then 28616 + 209 + 1 =
    // 28826 is the bn offset used by referral_contacts_cta in the else branch.
    val entries = arrayOf(
      ResourceItem(
        QualifierSets.languageQualifiers("bn"),
        "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        28616L,
        209L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("en"),
        "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        23012L,
        77L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("gu"),
        "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        28728L,
        209L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("hi"),
        "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        42160L,
        245L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("kn"),
        "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        53838L,
        221L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("mr"),
        "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        28512L,
        209L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("or"),
        "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        28573L,
        209L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("pa"),
        "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        27856L,
        209L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("raj"),
        "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        27725L,
        209L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("ta"),
        "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        29793L,
        209L,
      ),
      ResourceItem(
        QualifierSets.languageQualifiers("te"),
        "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        55215L,
        205L,
      ),
      ResourceItem(
        emptySet(),
        "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        41424L,
        209L,
      ),
    )
    // Wraps the twelve items under the referral_bullet_3 key.
    return StringResource(
      "string:referral_bullet_3",
      "referral_bullet_3",
      entries.toSet()
    )
  }

  /**
   * invoke reads only id and evaluates exactly one branch, so two calls with the same id return
   * separately built but equal-content resources. The ids 0 to 28 are matched explicitly, and the
   * else branch absorbs every other Int, so this never throws for an unknown id.
   */
  override fun invoke(): StringResource = when (id) {
    // Id 0, puja_form_confirm_pay_cta, has items only for hi, kn and te plus the unqualified one.
    // A request in any other language has no item of its own here and can match only the default
    // item.
    0 -> {
      // The hi item starts at 36818, and 36818 + 129 + 1 = 36948 is the hi start of
      // puja_form_confirm_title (id 12). In each file, key order follows the key names, not the id
      // numbers.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          36818L,
          129L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          48193L,
          121L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          48925L,
          125L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          37374L,
          53L,
        ),
      )
      // Wraps the four items under the puja_form_confirm_pay_cta key.
      StringResource(
        "string:puja_form_confirm_pay_cta",
        "puja_form_confirm_pay_cta",
        entries.toSet()
      )
    }
    // Id 1, puja_form_prefill_toast, has the same four-item coverage: hi, kn, te and the default.
    1 -> {
      // Lengths differ widely per language: hi 263, kn 327, te 307 and the default 131. Each
      // item's length belongs to its own file, so a length is never reusable across languages even
      // for the same key.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          39563L,
          263L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          51362L,
          327L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          52034L,
          307L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39019L,
          131L,
        ),
      )
      // Wraps the four items under the puja_form_prefill_toast key.
      StringResource(
        "string:puja_form_prefill_toast",
        "puja_form_prefill_toast",
        entries.toSet()
      )
    }
    // Id 2, puja_form_proceed_cta, covers hi, kn and te plus the default.
    2 -> {
      // The default item starts at 39019 + 131 + 1 = 39151, immediately after
      // puja_form_prefill_toast's default entry. Its own end gives 39151 + 49 + 1 = 39201, the
      // start of id 3's default item.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          39827L,
          73L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          51690L,
          81L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          52342L,
          101L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39151L,
          49L,
        ),
      )
      // Wraps the four items under the puja_form_proceed_cta key.
      StringResource(
        "string:puja_form_proceed_cta",
        "puja_form_proceed_cta",
        entries.toSet()
      )
    }
    // Id 3, puja_form_second_member_label, keeps the four-item pattern of the puja_form branches.
    3 -> {
      // The te item starts at 52342 + 101 + 1 = 52444, after puja_form_proceed_cta's te entry, and
      // runs 105 bytes. Then 52444 + 105 + 1 = 52550 is where id 4's te item starts.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          39901L,
          101L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          51772L,
          105L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          52444L,
          105L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39201L,
          65L,
        ),
      )
      // Wraps the four items under the puja_form_second_member_label key.
      StringResource(
        "string:puja_form_second_member_label",
        "puja_form_second_member_label",
        entries.toSet()
      )
    }
    // Id 4, puja_form_state_label, has hi, kn, te and the default only.
    4 -> {
      // hi and kn both have length 53, te 65 and the default 41. The te offset 52550 follows id
      // 3's te entry, and the hi offset 40003 comes from 39901 + 101 + 1.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          40003L,
          53L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          51878L,
          53L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          52550L,
          65L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39267L,
          41L,
        ),
      )
      // Wraps the four items under the puja_form_state_label key.
      StringResource(
        "string:puja_form_state_label",
        "puja_form_state_label",
        entries.toSet()
      )
    }
    // Id 5, puja_form_title, has the same four-item coverage as ids 0 to 4.
    5 -> {
      // The hi item starts at 40003 + 53 + 1 = 40057, right after puja_form_state_label's hi
      // entry. Then 40057 + 107 + 1 = 40165 is id 6's hi start.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          40057L,
          107L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          51932L,
          107L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          52616L,
          127L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39309L,
          51L,
        ),
      )
      // Wraps the four items under the puja_form_title key.
      StringResource(
        "string:puja_form_title",
        "puja_form_title",
        entries.toSet()
      )
    }
    // Id 6, puja_form_whatsapp_label, covers hi, kn, te and the default.
    6 -> {
      // The kn item starts at 51932 + 107 + 1 = 52040, after puja_form_title's kn entry. Then
      // 52040 + 136 + 1 = 52177 is where id 7's kn item begins.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          40165L,
          128L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          52040L,
          136L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          52744L,
          112L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39361L,
          64L,
        ),
      )
      // Wraps the four items under the puja_form_whatsapp_label key.
      StringResource(
        "string:puja_form_whatsapp_label",
        "puja_form_whatsapp_label",
        entries.toSet()
      )
    }
    // Id 7, puja_form_worshipper_label, is the last of the consecutive four-item puja_form
    // branches.
    7 -> {
      // The default item starts at 39361 + 64 + 1 = 39426, and 39426 + 86 + 1 = 39513 is where id
      // 8's default item begins. Keys with fewer translations still occupy the default file in
      // name order.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          40294L,
          138L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          52177L,
          134L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          52857L,
          122L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39426L,
          86L,
        ),
      )
      // Wraps the four items under the puja_form_worshipper_label key.
      StringResource(
        "string:puja_form_worshipper_label",
        "puja_form_worshipper_label",
        entries.toSet()
      )
    }
    // Id 8, puja_l1_floating_cta_book, has items for all eleven languages plus the default, unlike
    // the four-item puja_form branches just above it.
    8 -> {
      // Here the bn, gu, mr, or, pa, raj and ta items appear at the earliest offsets this class
      // uses in those files. For example, or starts at 26944, and 26944 + 77 + 1 = 27022 is the or
      // start of id 14.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          27135L,
          65L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22013L,
          41L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          27231L,
          61L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          40433L,
          77L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          52312L,
          85L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          26979L,
          61L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          26944L,
          77L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          26351L,
          65L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          26260L,
          65L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          27988L,
          73L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          52980L,
          105L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39513L,
          65L,
        ),
      )
      // Wraps the twelve items under the puja_l1_floating_cta_book key.
      StringResource(
        "string:puja_l1_floating_cta_book",
        "puja_l1_floating_cta_book",
        entries.toSet()
      )
    }
    // Id 9, puja_form_karta_family_suffix, has hi, kn, te and the default. Its default offset of
    // 37933 puts it before ids 1 to 8 in the file, because of name order.
    9 -> {
      // The hi item runs 65 bytes from 37801, and 37801 + 65 + 1 = 37867 is the hi start of id 20,
      // puja_form_living_info_desc. That key follows this one alphabetically.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          37801L,
          65L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          49284L,
          85L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          49972L,
          89L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          37933L,
          53L,
        ),
      )
      // Wraps the four items under the puja_form_karta_family_suffix key.
      StringResource(
        "string:puja_form_karta_family_suffix",
        "puja_form_karta_family_suffix",
        entries.toSet()
      )
    }
    // Id 10, puja_l1_floating_urgency_text, adds an en item to the hi, kn, te and default set,
    // giving five items.
    10 -> {
      // The en item starts at 22013 + 41 + 1 = 22055, after id 8's en entry. Its end gives 22055 +
      // 81 + 1 = 22137, id 11's en start.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22055L,
          81L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          40511L,
          169L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          52398L,
          217L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          53086L,
          177L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39579L,
          153L,
        ),
      )
      // Wraps the five items under the puja_l1_floating_urgency_text key.
      StringResource(
        "string:puja_l1_floating_urgency_text",
        "puja_l1_floating_urgency_text",
        entries.toSet()
      )
    }
    // Id 11, puja_l1_last_viewed_label, has en, kn, te and the default but no hi item. A Hindi
    // request for this key can match only the unqualified item.
    11 -> {
      // Because this key has no hi entry, the hi offsets skip it: id 10 gives 40511 + 169 + 1 =
      // 40681, which is id 14's hi start. In kn, 52398 + 217 + 1 = 52616 is this key's kn start.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22137L,
          93L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          52616L,
          213L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          53264L,
          213L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39733L,
          193L,
        ),
      )
      // Wraps the four items under the puja_l1_last_viewed_label key.
      StringResource(
        "string:puja_l1_last_viewed_label",
        "puja_l1_last_viewed_label",
        entries.toSet()
      )
    }
    // Id 12, puja_form_confirm_title, has hi, kn, te and the default. By name it sits between ids
    // 0 and 24.
    12 -> {
      // The kn item begins at 48193 + 121 + 1 = 48315 and the te item at 48925 + 125 + 1 = 49051.
      // Both directly follow id 0's entries in the same files.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          36948L,
          123L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          48315L,
          163L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          49051L,
          143L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          37428L,
          71L,
        ),
      )
      // Wraps the four items under the puja_form_confirm_title key.
      StringResource(
        "string:puja_form_confirm_title",
        "puja_form_confirm_title",
        entries.toSet()
      )
    }
    // Id 13, puja_temple_list_okay, has en, kn, te and the default. Its default length of 53 is
    // longer than the en length of 37.
    13 -> {
      // The en item starts at 22137 + 93 + 1 = 22231, after id 11's en entry. Then 22231 + 37 + 1
      // = 22269 is where id 14's en item begins.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22231L,
          37L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          52830L,
          41L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          53478L,
          41L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39927L,
          53L,
        ),
      )
      // Wraps the four items under the puja_temple_list_okay key.
      StringResource(
        "string:puja_temple_list_okay",
        "puja_temple_list_okay",
        entries.toSet()
      )
    }
    // Id 14, purchase_description, has all eleven language items plus the default.
    14 -> {
      // The ta item starts at 27988 + 73 + 1 = 28062, after id 8's ta entry. Its end gives 28062 +
      // 112 + 1 = 28175, the ta start of id 15.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          27201L,
          92L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22269L,
          56L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          27293L,
          88L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          40681L,
          96L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          52872L,
          88L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          27041L,
          88L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          27022L,
          88L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          26417L,
          80L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          26326L,
          84L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          28062L,
          112L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          53520L,
          104L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          39981L,
          96L,
        ),
      )
      // Wraps the twelve items under the purchase_description key.
      StringResource(
        "string:purchase_description",
        "purchase_description",
        entries.toSet()
      )
    }
    // Id 15, rate_us, has all eleven language items plus the default.
    15 -> {
      // The pa item starts at 26417 + 80 + 1 = 26498, after id 14's pa entry. Then 26498 + 87 + 1
      // = 26586 is the pa start of id 16.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          27294L,
          91L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22326L,
          51L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          27382L,
          83L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          40778L,
          111L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          52961L,
          115L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          27130L,
          95L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          27111L,
          99L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          26498L,
          87L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          26411L,
          83L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          28175L,
          123L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          53625L,
          115L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          40078L,
          111L,
        ),
      )
      // Wraps the twelve items under the rate_us key.
      StringResource(
        "string:rate_us",
        "rate_us",
        entries.toSet()
      )
    }
    // Id 16, reels_collection_ftux_hint, has ten language items but no kn. A Kannada request for
    // this key can match only the unqualified item.
    16 -> {
      // The kn offsets show no room for this key: id 15's kn entry ends where 52961 + 115 + 1 =
      // 53077 begins id 18's kn item. Ids 16 and 17 contribute nothing to the kn file.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          27386L,
          194L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22378L,
          94L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          27466L,
          234L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          40890L,
          234L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          27226L,
          246L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          27211L,
          250L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          26586L,
          222L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          26495L,
          226L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          28299L,
          306L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          53741L,
          286L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          40190L,
          234L,
        ),
      )
      // Wraps the eleven items under the reels_collection_ftux_hint key.
      StringResource(
        "string:reels_collection_ftux_hint",
        "reels_collection_ftux_hint",
        entries.toSet()
      )
    }
    // Id 17, reels_open_collection, also has no kn item and otherwise matches id 16's coverage.
    17 -> {
      // The gu item starts at 27466 + 234 + 1 = 27701, right after id 16's gu entry. Then 27701 +
      // 73 + 1 = 27775 is where id 18's gu item starts.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          27581L,
          77L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22473L,
          49L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          27701L,
          73L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          41125L,
          77L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          27473L,
          73L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          27462L,
          85L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          26809L,
          85L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          26722L,
          73L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          28606L,
          85L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          54028L,
          89L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          40425L,
          77L,
        ),
      )
      // Wraps the eleven items under the reels_open_collection key.
      StringResource(
        "string:reels_open_collection",
        "reels_open_collection",
        entries.toSet()
      )
    }
    // Id 18, reels_read_less, has all eleven language items, kn included, plus the default.
    18 -> {
      // The raj item begins at 26722 + 73 + 1 = 26796 and spans 51 bytes. Then 26796 + 51 + 1 =
      // 26848 is id 19's raj start.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          27659L,
          55L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22523L,
          35L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          27775L,
          63L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          41203L,
          55L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          53077L,
          59L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          27547L,
          55L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          27548L,
          67L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          26895L,
          59L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          26796L,
          51L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          28692L,
          87L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          54118L,
          75L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          40503L,
          55L,
        ),
      )
      // Wraps the twelve items under the reels_read_less key.
      StringResource(
        "string:reels_read_less",
        "reels_read_less",
        entries.toSet()
      )
    }
    // Id 19, reels_read_more, has the same full coverage as id 18, whose entries it directly
    // follows in every file.
    19 -> {
      // The or item starts at 27548 + 67 + 1 = 27616, and 27616 + 71 + 1 = 27688 is the or start
      // of id 21. Both en items, here and in id 18, have length 35.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          27715L,
          59L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22559L,
          35L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          27839L,
          59L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          41259L,
          55L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          53137L,
          71L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          27603L,
          59L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          27616L,
          71L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          26955L,
          59L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          26848L,
          51L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          28780L,
          75L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          54194L,
          71L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          40559L,
          55L,
        ),
      )
      // Wraps the twelve items under the reels_read_more key.
      StringResource(
        "string:reels_read_more",
        "reels_read_more",
        entries.toSet()
      )
    }
    // Id 20, puja_form_living_info_desc, has hi, kn, te and the default.
    20 -> {
      // The default item starts at 37933 + 53 + 1 = 37987, after id 9's default entry. At 258, 266
      // and 250 bytes, the hi, kn and te items are each about twice the default's 134.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          37867L,
          258L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          49370L,
          266L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          50062L,
          250L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          37987L,
          134L,
        ),
      )
      // Wraps the four items under the puja_form_living_info_desc key.
      StringResource(
        "string:puja_form_living_info_desc",
        "puja_form_living_info_desc",
        entries.toSet()
      )
    }
    // Id 21, reels_swipe_hint, has ten language items and no kn, like ids 16 and 17.
    21 -> {
      // The mr item begins at 27603 + 59 + 1 = 27663, after id 19's mr entry. Then 27663 + 96 + 1
      // = 27760 is the mr start of id 22.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          27775L,
          104L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22595L,
          56L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          27899L,
          96L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          41315L,
          80L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          27663L,
          96L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          27688L,
          128L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          27015L,
          84L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          26900L,
          76L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          28856L,
          128L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          54266L,
          116L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          40615L,
          80L,
        ),
      )
      // Wraps the eleven items under the reels_swipe_hint key.
      StringResource(
        "string:reels_swipe_hint",
        "reels_swipe_hint",
        entries.toSet()
      )
    }
    // Id 22, reels_transition_title, has ten language items and no kn.
    22 -> {
      // The ta item starts at 28856 + 128 + 1 = 28985, and 28985 + 234 + 1 = 29220 is the ta start
      // used by reelsVideoUnavailable. The kn chain goes straight from id 19 (53137 + 71 + 1 =
      // 53209) to that builder.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          27880L,
          182L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          22652L,
          82L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          27996L,
          174L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          41396L,
          158L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          27760L,
          186L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          27817L,
          194L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          27100L,
          194L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          26977L,
          186L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          28985L,
          234L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          54383L,
          202L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          40696L,
          158L,
        ),
      )
      // Wraps the eleven items under the reels_transition_title key.
      StringResource(
        "string:reels_transition_title",
        "reels_transition_title",
        entries.toSet()
      )
    }
    // Id 23 delegates to reelsVideoUnavailable, which builds its resource the same way the inline
    // branches do.
    23 -> reelsVideoUnavailable()
    // Id 24, puja_form_confirm_whatsapp_label, has hi, kn, te and the default.
    24 -> {
      // The hi item starts at 36948 + 123 + 1 = 37072 and the default at 37428 + 71 + 1 = 37500.
      // Both directly follow id 12's entries, in name order.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          37072L,
          96L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          48479L,
          76L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          49195L,
          72L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          37500L,
          60L,
        ),
      )
      // Wraps the four items under the puja_form_confirm_whatsapp_label key.
      StringResource(
        "string:puja_form_confirm_whatsapp_label",
        "puja_form_confirm_whatsapp_label",
        entries.toSet()
      )
    }
    // Id 25 delegates to referralBonusSectionTitle.
    25 -> referralBonusSectionTitle()
    // Id 26 delegates to referralBullet1.
    26 -> referralBullet1()
    // Id 27 delegates to referralBullet2.
    27 -> referralBullet2()
    // Id 28 delegates to referralBullet3, the last explicitly matched id.
    28 -> referralBullet3()
    else -> {
      // This branch runs for every id the when does not match, such as -1 or 29, so any unexpected
      // id quietly yields referral_contacts_cta rather than failing. Its items cover all eleven
      // languages plus the default.
      val entries = arrayOf(
        ResourceItem(
          QualifierSets.languageQualifiers("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          28826L,
          125L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          23090L,
          53L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          28938L,
          125L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          42406L,
          133L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          54060L,
          133L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          28722L,
          125L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          28783L,
          125L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          28066L,
          125L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          27935L,
          125L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          30003L,
          125L,
        ),
        ResourceItem(
          QualifierSets.languageQualifiers("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          55421L,
          145L,
        ),
        ResourceItem(
          emptySet(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          41634L,
          125L,
        ),
      )
      // The te item starts at 55215 + 205 + 1 = 55421, after referral_bullet_3's te entry, and the
      // hi item at 42160 + 245 + 1 = 42406. The same start + length + 1 chain holds for the other
      // languages.
      StringResource(
        "string:referral_contacts_cta",
        "referral_contacts_cta",
        entries.toSet()
      )
    }
  }
}
