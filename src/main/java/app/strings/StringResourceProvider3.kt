/*
 * Maps an integer id to one of thirty Compose string resources and builds the chosen
 * StringResource only when invoke runs. Each branch fills an array of ResourceItem rows, one per
 * translation. A row names a strings.commonMain.cvr file under a values folder, plus the offset
 * and length of the key inside that file. The array goes through x_2.Z, and the result is handed
 * to StringResource along with the key and its string:-prefixed id. Ids 20 to 28 go to private
 * helpers that use the same layout, and any id without its own branch falls through to
 * month_september.
 */
package app.strings

import app.inapp.support.singletonSet
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource
import kotlin.collections.o0_2

/**
 * Builds one string resource on demand. [id] selects which one, and the result lists every
 * translation file that holds it with its offset and length.
 */
class StringResourceProvider3(
  @JvmField val id: Int,
) : () -> Any {
  /**
   * Returns Any rather than StringResource, so callers must cast. Every branch and helper returns
   * a StringResource, so that cast holds for any Int. Because id is a val, one instance always
   * picks the same key, yet invoke itself keeps no cache: each call allocates a new array and a
   * new StringResource. Ids do not follow key or file order. For example, id 11 is
   * logout_confirm_cancel_button, placed between menu keys, so an id cannot be inferred from where
   * its key sits in the .cvr files.
   */
  public override fun invoke(): Any {
    // The when acts as a statement and every branch ends in return, so no path reaches the end of
    // invoke without a result. Duplicate constants in a when make only the first matching branch
    // reachable, so a new id must use a number no branch already takes.
    when (id) {
      // Id 0 lists twelve rows: eleven language folders plus the unqualified values folder.
      // Offsets belong to each file separately, so the same key sits at 15348 in values-bn but at
      // 11695 in values-en. Copying a row from another language would point into the wrong bytes.
      0 -> {
          // The array size must equal the number of assignments that follow. arrayOfNulls leaves
          // any slot that is never assigned as null, and that null would be passed on to x_2.Z and
          // then StringResource. Assigning the same index twice silently replaces the earlier row.
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          // The tag given to singletonSet has to agree with the folder in the path on the next
          // line. Here that is bn and values-bn, because the set and the path together describe
          // one translation.
          val bnSet = singletonSet("bn")
          // The bn row starts at 15348 and covers 73 units, so it stops before 15348 + 73 = 15421.
          // The constructor takes a length, not an end offset, so changing the text length means
          // changing this number, not the offset.
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 15348L, 73L)
          val enSet = singletonSet("en")
          // In the en file this key starts at 11695 and runs 45, reaching 11740. The next en key,
          // logout_confirm_cancel_button in id 11, starts at 11741, one position later.
          // Neighbouring keys in each file keep this one-step gap, so growing one length without
          // moving every later offset in that file would make reads overlap.
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 11695L, 45L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 14940L, 65L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 19785L, 89L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 23632L, 97L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 14720L, 69L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 14937L, 61L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 14748L, 69L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 14245L, 69L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 15653L, 77L)
          val teSet = singletonSet("te")
          // Lengths vary widely by language for the same key: te takes 117 and kn 97, against 45
          // for en. No length can be reused from a neighbouring row.
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 23992L, 117L)
          // o0_2.a is the qualifier value used only for the row whose path has no language suffix.
          // In every branch and helper that row is the last slot.
          val defaultSet = o0_2.a
          // The values-folder offset 18712 has no relation to the en offset 11695. The unqualified
          // file is laid out on its own, so its offsets must be taken from that file, not derived
          // from a language file.
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 18712L, 85L)
          // By this point all twelve slots are assigned. x_2.Z receives the whole array, and its
          // result is what StringResource takes as its items.
          val entrySet = kotlin.collections.x_2.Z(entries)
          // The first argument is the key with a string: prefix, and the second is the bare key.
          // Both must name the same key, here logout_confirm_button, or the id and key of the
          // resource would disagree.
          return StringResource("string:logout_confirm_button", "logout_confirm_button", entrySet)
      }
      // Id 1 builds media_permission_open_settings with the same twelve languages as id 0. In en
      // it starts at 13919 and runs 58. 13919 + 58 = 13977, and id 2's en row begins at 13978, one
      // step later, because the two keys are neighbours in that file.
      1 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          val bnSet = singletonSet("bn")
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19158L, 86L)
          val enSet = singletonSet("en")
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13919L, 58L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18730L, 90L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 24051L, 94L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 28712L, 138L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18506L, 90L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18835L, 98L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18562L, 98L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 17951L, 90L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19727L, 130L)
          val teSet = singletonSet("te")
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 29012L, 122L)
          val defaultSet = o0_2.a
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 22980L, 94L)
          // As in id 0, the array is complete before this call, with indices 0 to 11 each assigned
          // exactly once.
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:media_permission_open_settings", "media_permission_open_settings", entrySet)
      }
      // Id 2 has the largest lengths among the twelve-row cases written inline in invoke: 102 in
      // en and up to 250 in mr. Each file's offset still advances by length plus one to reach id
      // 3, for example en 13978 + 102 + 1 = 14081.
      2 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          val bnSet = singletonSet("bn")
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19245L, 230L)
          val enSet = singletonSet("en")
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 13978L, 102L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 18821L, 238L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 24146L, 242L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 28851L, 238L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18597L, 250L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 18934L, 226L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18661L, 234L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18042L, 222L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 19858L, 190L)
          val teSet = singletonSet("te")
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 29135L, 230L)
          val defaultSet = o0_2.a
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 23075L, 242L)
          // Twelve rows are filled here too, so nothing passed on is null.
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:media_permission_rationale", "media_permission_rationale", entrySet)
      }
      // Id 3 closes the media_permission group. In en, 14081 + 58 + 1 = 14140, which is where id
      // 5's en row starts. In bn, 19476 + 118 + 1 = 19595, which is where id 15 begins, because
      // ids 5 to 14 have no bn row and take no space in the bn file.
      3 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          val bnSet = singletonSet("bn")
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19476L, 118L)
          val enSet = singletonSet("en")
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14081L, 58L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19060L, 110L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 24389L, 106L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 29090L, 126L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18848L, 110L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19161L, 122L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 18896L, 110L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18265L, 102L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20049L, 126L)
          val teSet = singletonSet("te")
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 29366L, 118L)
          val defaultSet = o0_2.a
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 23318L, 106L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:media_permission_title", "media_permission_title", entrySet)
      }
      // Id 4 uses length 40 in nine of its twelve rows (bn, en, gu, mr, or, pa, raj, ta and the
      // values folder), with hi 56, kn 64 and te 60. Equal lengths do not mean equal offsets: bn
      // is at 14803 and gu at 14383. mr and pa share offset 14187, which is fine because they
      // point into different files.
      4 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          val bnSet = singletonSet("bn")
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14803L, 40L)
          val enSet = singletonSet("en")
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 11306L, 40L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 14383L, 40L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 19196L, 56L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 22991L, 64L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 14187L, 40L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 14372L, 40L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 14187L, 40L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13712L, 40L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14944L, 40L)
          val teSet = singletonSet("te")
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 23383L, 60L)
          val defaultSet = o0_2.a
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 18151L, 40L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:login_email_send_otp", "login_email_send_otp", entrySet)
      }
      // Id 5 has only three rows: en, hi and the values folder. A lookup for a language such as bn
      // finds no bn row here, so only these three entries are candidates for that key.
      5 -> {
          // Size 3 matches the three assignments below. Adding a language means raising this
          // number and using index 3 for the new row.
          val entries = arrayOfNulls<ResourceFileEntry>(3)
          val enSet = singletonSet("en")
          entries[0] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14140L, 104L)
          val hiSet = singletonSet("hi")
          // The hi row and the values-folder row both have length 204, while en has 104. Even with
          // equal lengths their offsets differ (24496 and 23425), so each must be read from its
          // own file.
          entries[1] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 24496L, 204L)
          val defaultSet = o0_2.a
          // The values-folder row takes index 2 here, not 11, because the array has only three
          // slots. What stays fixed is that it comes last, not its index.
          entries[2] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 23425L, 204L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:membership_cancel_failed", "membership_cancel_failed", entrySet)
      }
      // Id 6 has the same three-row shape as id 5 and starts right after it in each file: en 14140
      // + 104 + 1 = 14245, hi 24496 + 204 + 1 = 24701, values 23425 + 204 + 1 = 23630.
      6 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(3)
          val enSet = singletonSet("en")
          entries[0] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14245L, 55L)
          val hiSet = singletonSet("hi")
          entries[1] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 24701L, 79L)
          val defaultSet = o0_2.a
          entries[2] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 23630L, 79L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:membership_screen_title", "membership_screen_title", entrySet)
      }
      // Ids 7 to 10 and 12 to 14 carry five rows: en, hi, kn, te and the values folder. The kn and
      // te offsets here follow id 3 directly (kn 29090 + 126 + 1 = 29217, te 29366 + 118 + 1 =
      // 29485), since ids 5 and 6 have no kn or te rows.
      7 -> {
          // Size 5 with indices 0 to 4. A language added to one of these five-row keys needs its
          // own larger size.
          val entries = arrayOfNulls<ResourceFileEntry>(5)
          val enSet = singletonSet("en")
          entries[0] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14301L, 63L)
          val hiSet = singletonSet("hi")
          entries[1] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 24781L, 131L)
          val knSet = singletonSet("kn")
          entries[2] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 29217L, 151L)
          val teSet = singletonSet("te")
          entries[3] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 29485L, 155L)
          val defaultSet = o0_2.a
          entries[4] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 23710L, 131L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:menu_guest_login_prompt", "menu_guest_login_prompt", entrySet)
      }
      // Id 8 follows id 7 in all five files. In te, 29485 + 155 + 1 = 29641 gives this row's
      // offset, and in hi, 24781 + 131 + 1 = 24913.
      8 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(5)
          val enSet = singletonSet("en")
          entries[0] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14365L, 83L)
          val hiSet = singletonSet("hi")
          entries[1] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 24913L, 163L)
          val knSet = singletonSet("kn")
          entries[2] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 29369L, 183L)
          val teSet = singletonSet("te")
          entries[3] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 29641L, 179L)
          val defaultSet = o0_2.a
          entries[4] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 23842L, 163L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:menu_guest_login_reward", "menu_guest_login_reward", entrySet)
      }
      // Id 9's en row starts at 14449 and runs 52, reaching 14501, so id 10 begins at 14502. The
      // values-folder row has the same length 52 but starts at 24006.
      9 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(5)
          val enSet = singletonSet("en")
          entries[0] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14449L, 52L)
          val hiSet = singletonSet("hi")
          entries[1] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25077L, 88L)
          val knSet = singletonSet("kn")
          entries[2] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 29553L, 64L)
          val teSet = singletonSet("te")
          entries[3] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 29821L, 64L)
          val defaultSet = o0_2.a
          entries[4] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24006L, 52L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:menu_language_toggle_english", "menu_language_toggle_english", entrySet)
      }
      // Id 10 ends the language_toggle pair. Its kn end, 29618 + 121 + 1 = 29740, is the kn offset
      // id 12 uses, so id 11 breaks the id order without breaking the file order.
      10 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(5)
          val enSet = singletonSet("en")
          entries[0] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14502L, 65L)
          val hiSet = singletonSet("hi")
          entries[1] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25166L, 93L)
          val knSet = singletonSet("kn")
          entries[2] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 29618L, 121L)
          val teSet = singletonSet("te")
          entries[3] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 29886L, 101L)
          val defaultSet = o0_2.a
          entries[4] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24059L, 89L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:menu_language_toggle_subtitle", "menu_language_toggle_subtitle", entrySet)
      }
      // Id 11 returns to twelve rows and follows id 0 directly in every file: bn 15348 + 73 + 1 =
      // 15422, values 18712 + 85 + 1 = 18798, matching the offsets below.
      11 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          val bnSet = singletonSet("bn")
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 15422L, 76L)
          val enSet = singletonSet("en")
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 11741L, 52L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 15006L, 76L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 19875L, 88L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 23730L, 104L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 14790L, 76L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 14999L, 104L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 14818L, 84L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 14315L, 76L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 15731L, 124L)
          val teSet = singletonSet("te")
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 24110L, 116L)
          val defaultSet = o0_2.a
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 18798L, 88L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:logout_confirm_cancel_button", "logout_confirm_cancel_button", entrySet)
      }
      // For id 12, hi, kn and the values folder all have length 71, te has 75 and en 51. What ties
      // rows together across ids is the offset chain, such as en 14568 = 14502 + 65 + 1 after id
      // 10.
      12 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(5)
          val enSet = singletonSet("en")
          entries[0] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14568L, 51L)
          val hiSet = singletonSet("hi")
          entries[1] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25260L, 71L)
          val knSet = singletonSet("kn")
          entries[2] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 29740L, 71L)
          val teSet = singletonSet("te")
          entries[3] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 29988L, 75L)
          val defaultSet = o0_2.a
          entries[4] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24149L, 71L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:menu_stat_bhakti_chakra", "menu_stat_bhakti_chakra", entrySet)
      }
      // In te this row starts at 30064 and runs 117, so id 14's te row starts at 30064 + 117 + 1 =
      // 30182. The en row, 14620 for 45, likewise leads to 14666.
      13 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(5)
          val enSet = singletonSet("en")
          entries[0] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14620L, 45L)
          val hiSet = singletonSet("hi")
          entries[1] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25332L, 69L)
          val knSet = singletonSet("kn")
          entries[2] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 29812L, 81L)
          val teSet = singletonSet("te")
          entries[3] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30064L, 117L)
          val defaultSet = o0_2.a
          entries[4] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24221L, 77L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:menu_stat_days_active", "menu_stat_days_active", entrySet)
      }
      // Id 14 is the last of the menu_stat group. hi 25402 + 77 + 1 = 25480 is where id 15's hi
      // row begins, and kn 29894 + 89 + 1 = 29984 likewise.
      14 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(5)
          val enSet = singletonSet("en")
          entries[0] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14666L, 45L)
          val hiSet = singletonSet("hi")
          entries[1] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25402L, 77L)
          val knSet = singletonSet("kn")
          entries[2] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 29894L, 89L)
          val teSet = singletonSet("te")
          entries[3] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30182L, 81L)
          val defaultSet = o0_2.a
          entries[4] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24299L, 85L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:menu_stat_punya_mudra", "menu_stat_punya_mudra", entrySet)
      }
      // The month keys (ids 15, 17 to 21, 23 to 27, and the else branch) all carry twelve rows. In
      // each file they appear in alphabetical key order: april, august, december, february,
      // january, july, june, march, may, november, october, september. For example, en 14712 + 27
      // + 1 = 14740 is id 17's en offset.
      15 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          val bnSet = singletonSet("bn")
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19595L, 43L)
          val enSet = singletonSet("en")
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14712L, 27L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19171L, 43L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25480L, 43L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 29984L, 47L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 18959L, 43L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19284L, 43L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19007L, 43L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18368L, 43L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20176L, 43L)
          val teSet = singletonSet("te")
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30264L, 47L)
          val defaultSet = o0_2.a
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24385L, 43L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          // Both arguments name month_april, which matches the key these twelve rows point at.
          return StringResource("string:month_april", "month_april", entrySet)
      }
      // Id 16 follows id 4 in every file: en 11306 + 40 + 1 = 11347 and ta 14944 + 40 + 1 = 14985.
      // Its own en end, 11347 + 40 + 1 = 11388, is where id 28's login_mobile_number_label begins.
      16 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          val bnSet = singletonSet("bn")
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14844L, 56L)
          val enSet = singletonSet("en")
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 11347L, 40L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 14424L, 56L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 19253L, 56L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 23056L, 64L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 14228L, 56L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 14413L, 64L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 14228L, 52L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13753L, 52L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 14985L, 76L)
          val teSet = singletonSet("te")
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 23444L, 60L)
          val defaultSet = o0_2.a
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 18192L, 72L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:login_get_otp_button", "login_get_otp_button", entrySet)
      }
      // pa has length 36 here while most rows have 40. Because lengths differ per file, offsets
      // drift apart between files: pa reaches id 18 at 19051 + 36 + 1 = 19088.
      17 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          val bnSet = singletonSet("bn")
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19639L, 40L)
          val enSet = singletonSet("en")
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14740L, 28L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19215L, 40L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25524L, 40L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 30032L, 44L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 19003L, 40L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19328L, 40L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19051L, 36L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18412L, 40L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20220L, 44L)
          val teSet = singletonSet("te")
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30312L, 44L)
          val defaultSet = o0_2.a
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24429L, 40L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:month_august", "month_august", entrySet)
      }
      // december is followed by february, not january, because each file is ordered alphabetically
      // by key. en 14769 + 34 + 1 = 14804 is id 19's en offset.
      18 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          val bnSet = singletonSet("bn")
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19680L, 54L)
          val enSet = singletonSet("en")
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14769L, 34L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19256L, 54L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25565L, 46L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 30077L, 54L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 19044L, 50L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19369L, 54L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19088L, 42L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18453L, 46L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20265L, 54L)
          val teSet = singletonSet("te")
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30357L, 54L)
          val defaultSet = o0_2.a
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24470L, 46L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:month_december", "month_december", entrySet)
      }
      // After february, each file continues with january, which id 20 builds through monthJanuary.
      // The values-folder calculation 24517 + 42 + 1 = 24560 gives that helper's values offset.
      19 -> {
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          val bnSet = singletonSet("bn")
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19735L, 66L)
          val enSet = singletonSet("en")
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14804L, 34L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19311L, 58L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25612L, 42L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 30132L, 54L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 19095L, 62L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19424L, 50L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19131L, 46L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18500L, 46L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20320L, 54L)
          val teSet = singletonSet("te")
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30412L, 54L)
          val defaultSet = o0_2.a
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24517L, 42L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          return StringResource("string:month_february", "month_february", entrySet)
      }
      // Ids 20 to 28 are passed to private helpers. Each helper builds exactly one StringResource
      // and never reads id, so these lines are the only place that ties those ids to their keys.
      20 -> return monthJanuary()
      21 -> return monthJuly()
      // Id 22 interrupts the month run with logout_confirm_subtitle. Ids are not grouped by key
      // prefix, so the number for a new key cannot be read off its neighbours.
      22 -> return logoutConfirmSubtitle()
      23 -> return monthJune()
      24 -> return monthMarch()
      25 -> return monthMay()
      26 -> return monthNovember()
      27 -> return monthOctober()
      // Id 28 is the highest id with its own branch; every larger value goes to else.
      28 -> return loginMobileNumberLabel()
      else -> {
          // The else branch builds month_september and also receives every unmatched id, such as
          // -1 or 29. Those ids return this same resource without any error.
          val entries = arrayOfNulls<ResourceFileEntry>(12)
          val bnSet = singletonSet("bn")
          // september is the last month key alphabetically, so in each file it follows october: bn
          // 20047 + 49 + 1 = 20097, en 15012 + 33 + 1 = 15046.
          entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 20097L, 63L)
          val enSet = singletonSet("en")
          entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 15046L, 35L)
          val guSet = singletonSet("gu")
          entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19665L, 59L)
          val hiSet = singletonSet("hi")
          entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25926L, 47L)
          val knSet = singletonSet("kn")
          entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 30474L, 63L)
          val mrSet = singletonSet("mr")
          entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 19453L, 55L)
          val orSet = singletonSet("or")
          entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19770L, 63L)
          val paSet = singletonSet("pa")
          entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19441L, 43L)
          val rajSet = singletonSet("raj")
          entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18818L, 47L)
          val taSet = singletonSet("ta")
          entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20662L, 63L)
          val teSet = singletonSet("te")
          entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30750L, 63L)
          val defaultSet = o0_2.a
          // The values-folder row continues from month_october: 24781 + 49 + 1 = 24831.
          entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24831L, 47L)
          val entrySet = kotlin.collections.x_2.Z(entries)
          // Both arguments name month_september, whichever id led here.
          return StringResource("string:month_september", "month_september", entrySet)
      }
    }
  }

  /**
   * Builds logout_confirm_subtitle for id 22 with all twelve rows. In each file it follows id 11:
   * en 11741 + 52 + 1 = 11794, te 24110 + 116 + 1 = 24227. Its lengths, from 103 in en up to 267
   * in kn, are the largest in this class.
   */
  private fun logoutConfirmSubtitle(): Any {
    val entries = arrayOfNulls<ResourceFileEntry>(12)
    val bnSet = singletonSet("bn")
    entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 15499L, 207L)
    val enSet = singletonSet("en")
    entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 11794L, 103L)
    val guSet = singletonSet("gu")
    entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 15083L, 219L)
    val hiSet = singletonSet("hi")
    entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 19964L, 227L)
    val knSet = singletonSet("kn")
    entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 23835L, 267L)
    val mrSet = singletonSet("mr")
    entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 14867L, 231L)
    val orSet = singletonSet("or")
    entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 15104L, 195L)
    val paSet = singletonSet("pa")
    entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 14903L, 235L)
    val rajSet = singletonSet("raj")
    entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 14392L, 207L)
    val taSet = singletonSet("ta")
    entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 15856L, 243L)
    val teSet = singletonSet("te")
    entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 24227L, 255L)
    val defaultSet = o0_2.a
    // The values-folder row has length 183, shorter than every language row except en at 103, so
    // its length cannot be borrowed from any of them.
    entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 18887L, 183L)
    val entrySet = kotlin.collections.x_2.Z(entries)
    return StringResource("string:logout_confirm_subtitle", "logout_confirm_subtitle", entrySet)
  }

  /**
   * Builds month_january for id 20. Each row starts one step after id 19's row ends, for example
   * en 14804 + 34 + 1 = 14839, and its own en end, 14839 + 33 + 1 = 14873, is where id 21 starts.
   */
  private fun monthJanuary(): Any {
    val entries = arrayOfNulls<ResourceFileEntry>(12)
    val bnSet = singletonSet("bn")
    entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19802L, 57L)
    val enSet = singletonSet("en")
    entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14839L, 33L)
    val guSet = singletonSet("gu")
    entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19370L, 57L)
    val hiSet = singletonSet("hi")
    entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25655L, 41L)
    val knSet = singletonSet("kn")
    entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 30187L, 41L)
    val mrSet = singletonSet("mr")
    entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 19158L, 53L)
    val orSet = singletonSet("or")
    entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19475L, 49L)
    val paSet = singletonSet("pa")
    entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19178L, 41L)
    val rajSet = singletonSet("raj")
    entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18547L, 41L)
    val taSet = singletonSet("ta")
    entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20375L, 41L)
    val teSet = singletonSet("te")
    entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30467L, 41L)
    val defaultSet = o0_2.a
    entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24560L, 41L)
    val entrySet = kotlin.collections.x_2.Z(entries)
    // Both arguments name month_january, matching the key these rows point at.
    return StringResource("string:month_january", "month_january", entrySet)
  }

  /**
   * Builds month_july for id 21. In hi, 25697 + 38 + 1 = 25736 is where id 23's hi row begins, so
   * in the file no other key sits between july and june.
   */
  private fun monthJuly(): Any {
    val entries = arrayOfNulls<ResourceFileEntry>(12)
    val bnSet = singletonSet("bn")
    entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19860L, 38L)
    val enSet = singletonSet("en")
    entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14873L, 26L)
    val guSet = singletonSet("gu")
    entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19428L, 38L)
    val hiSet = singletonSet("hi")
    entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25697L, 38L)
    val knSet = singletonSet("kn")
    entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 30229L, 34L)
    val mrSet = singletonSet("mr")
    entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 19212L, 34L)
    val orSet = singletonSet("or")
    entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19525L, 38L)
    val paSet = singletonSet("pa")
    entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19220L, 38L)
    val rajSet = singletonSet("raj")
    entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18589L, 38L)
    val taSet = singletonSet("ta")
    entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20417L, 34L)
    val teSet = singletonSet("te")
    entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30509L, 34L)
    val defaultSet = o0_2.a
    entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24602L, 38L)
    val entrySet = kotlin.collections.x_2.Z(entries)
    return StringResource("string:month_july", "month_july", entrySet)
  }

  /**
   * Builds month_june for id 23. bn, gu, hi, mr, or, pa, raj and the values folder all use length
   * 30, but at different offsets, such as 19899 in bn and 24641 in values.
   */
  private fun monthJune(): Any {
    val entries = arrayOfNulls<ResourceFileEntry>(12)
    val bnSet = singletonSet("bn")
    entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19899L, 30L)
    val enSet = singletonSet("en")
    entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14900L, 26L)
    val guSet = singletonSet("gu")
    entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19467L, 30L)
    val hiSet = singletonSet("hi")
    entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25736L, 30L)
    val knSet = singletonSet("kn")
    entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 30264L, 34L)
    val mrSet = singletonSet("mr")
    entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 19247L, 30L)
    val orSet = singletonSet("or")
    entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19564L, 30L)
    val paSet = singletonSet("pa")
    entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19259L, 30L)
    val rajSet = singletonSet("raj")
    entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18628L, 30L)
    val taSet = singletonSet("ta")
    entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20452L, 34L)
    val teSet = singletonSet("te")
    entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30544L, 34L)
    val defaultSet = o0_2.a
    entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24641L, 30L)
    val entrySet = kotlin.collections.x_2.Z(entries)
    return StringResource("string:month_june", "month_june", entrySet)
  }

  /**
   * Builds month_march for id 24. Its or row runs 47, longer than the 39 used by most rows, so id
   * 25's or offset is 19595 + 47 + 1 = 19643.
   */
  private fun monthMarch(): Any {
    val entries = arrayOfNulls<ResourceFileEntry>(12)
    val bnSet = singletonSet("bn")
    entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19930L, 39L)
    val enSet = singletonSet("en")
    entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14927L, 27L)
    val guSet = singletonSet("gu")
    entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19498L, 39L)
    val hiSet = singletonSet("hi")
    entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25767L, 39L)
    val knSet = singletonSet("kn")
    entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 30299L, 43L)
    val mrSet = singletonSet("mr")
    entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 19278L, 39L)
    val orSet = singletonSet("or")
    entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19595L, 47L)
    val paSet = singletonSet("pa")
    entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19290L, 35L)
    val rajSet = singletonSet("raj")
    entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18659L, 39L)
    val taSet = singletonSet("ta")
    entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20487L, 43L)
    val teSet = singletonSet("te")
    entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30579L, 43L)
    val defaultSet = o0_2.a
    entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24672L, 39L)
    val entrySet = kotlin.collections.x_2.Z(entries)
    return StringResource("string:month_march", "month_march", entrySet)
  }

  /**
   * Builds month_may for id 25. Every row except en has length 25, and en has 21. The en end,
   * 14955 + 21 + 1 = 14977, is id 26's en offset.
   */
  private fun monthMay(): Any {
    val entries = arrayOfNulls<ResourceFileEntry>(12)
    val bnSet = singletonSet("bn")
    entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19970L, 25L)
    val enSet = singletonSet("en")
    entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14955L, 21L)
    val guSet = singletonSet("gu")
    entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19538L, 25L)
    val hiSet = singletonSet("hi")
    entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25807L, 25L)
    val knSet = singletonSet("kn")
    entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 30343L, 25L)
    val mrSet = singletonSet("mr")
    entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 19318L, 25L)
    val orSet = singletonSet("or")
    entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19643L, 25L)
    val paSet = singletonSet("pa")
    entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19326L, 25L)
    val rajSet = singletonSet("raj")
    entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18699L, 25L)
    val taSet = singletonSet("ta")
    entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20531L, 25L)
    val teSet = singletonSet("te")
    entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30623L, 25L)
    val defaultSet = o0_2.a
    entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24712L, 25L)
    val entrySet = kotlin.collections.x_2.Z(entries)
    return StringResource("string:month_may", "month_may", entrySet)
  }

  /**
   * Builds month_november for id 26. Its mr row runs 58 from 19344, so id 27's mr row starts at
   * 19344 + 58 + 1 = 19403.
   */
  private fun monthNovember(): Any {
    val entries = arrayOfNulls<ResourceFileEntry>(12)
    val bnSet = singletonSet("bn")
    entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 19996L, 50L)
    val enSet = singletonSet("en")
    entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 14977L, 34L)
    val guSet = singletonSet("gu")
    entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19564L, 50L)
    val hiSet = singletonSet("hi")
    entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25833L, 42L)
    val knSet = singletonSet("kn")
    entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 30369L, 50L)
    val mrSet = singletonSet("mr")
    entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 19344L, 58L)
    val orSet = singletonSet("or")
    entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19669L, 50L)
    val paSet = singletonSet("pa")
    entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19352L, 42L)
    val rajSet = singletonSet("raj")
    entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18725L, 42L)
    val taSet = singletonSet("ta")
    entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20557L, 50L)
    val teSet = singletonSet("te")
    entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30649L, 46L)
    val defaultSet = o0_2.a
    entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24738L, 42L)
    val entrySet = kotlin.collections.x_2.Z(entries)
    return StringResource("string:month_november", "month_november", entrySet)
  }

  /**
   * Builds month_october for id 27. In te, 30696 + 53 + 1 = 30750 gives the te offset the else
   * branch uses for month_september.
   */
  private fun monthOctober(): Any {
    val entries = arrayOfNulls<ResourceFileEntry>(12)
    val bnSet = singletonSet("bn")
    entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 20047L, 49L)
    val enSet = singletonSet("en")
    entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 15012L, 33L)
    val guSet = singletonSet("gu")
    entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 19615L, 49L)
    val hiSet = singletonSet("hi")
    entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 25876L, 49L)
    val knSet = singletonSet("kn")
    entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 30420L, 53L)
    val mrSet = singletonSet("mr")
    entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 19403L, 49L)
    val orSet = singletonSet("or")
    entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 19720L, 49L)
    val paSet = singletonSet("pa")
    entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 19395L, 45L)
    val rajSet = singletonSet("raj")
    entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 18768L, 49L)
    val taSet = singletonSet("ta")
    entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 20608L, 53L)
    val teSet = singletonSet("te")
    entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 30696L, 53L)
    val defaultSet = o0_2.a
    entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 24781L, 49L)
    val entrySet = kotlin.collections.x_2.Z(entries)
    return StringResource("string:month_october", "month_october", entrySet)
  }

  /**
   * Builds login_mobile_number_label for id 28. It follows id 16 in every file, for example raj
   * 13753 + 52 + 1 = 13806 and values 18192 + 72 + 1 = 18265.
   */
  private fun loginMobileNumberLabel(): Any {
    val entries = arrayOfNulls<ResourceFileEntry>(12)
    val bnSet = singletonSet("bn")
    entries[0] = ResourceFileEntry(bnSet, "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 14901L, 121L)
    val enSet = singletonSet("en")
    entries[1] = ResourceFileEntry(enSet, "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 11388L, 65L)
    val guSet = singletonSet("gu")
    entries[2] = ResourceFileEntry(guSet, "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 14481L, 129L)
    val hiSet = singletonSet("hi")
    entries[3] = ResourceFileEntry(hiSet, "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 19310L, 129L)
    val knSet = singletonSet("kn")
    entries[4] = ResourceFileEntry(knSet, "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 23121L, 153L)
    val mrSet = singletonSet("mr")
    entries[5] = ResourceFileEntry(mrSet, "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 14285L, 109L)
    val orSet = singletonSet("or")
    entries[6] = ResourceFileEntry(orSet, "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 14478L, 133L)
    val paSet = singletonSet("pa")
    entries[7] = ResourceFileEntry(paSet, "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 14281L, 121L)
    val rajSet = singletonSet("raj")
    entries[8] = ResourceFileEntry(rajSet, "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 13806L, 105L)
    val taSet = singletonSet("ta")
    entries[9] = ResourceFileEntry(taSet, "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 15062L, 145L)
    val teSet = singletonSet("te")
    entries[10] = ResourceFileEntry(teSet, "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 23505L, 137L)
    val defaultSet = o0_2.a
    entries[11] = ResourceFileEntry(defaultSet, "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 18265L, 101L)
    // As in every branch, the array is complete before this call, with indices 0 to 11 each
    // assigned once.
    val entrySet = kotlin.collections.x_2.Z(entries)
    // Both arguments name login_mobile_number_label, which matches the key these twelve rows point
    // at.
    return StringResource("string:login_mobile_number_label", "login_mobile_number_label", entrySet)
  }
}
