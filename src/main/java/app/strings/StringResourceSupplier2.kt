/*
 * Builds, on request, the Compose resources StringResource for one of thirty string keys, chosen
 * by an integer fixed when the object is constructed. The single invoke method branches on that
 * integer. Each branch creates language qualifier sets through languageQualifierSet and wraps them
 * into ResourceItem entries, each with a packaged file path and a byte offset and size. It adds
 * one entry with an empty qualifier set and hands the whole set to the StringResource constructor.
 * Since the class is a () -> Any, callers hold a plain zero-argument function and must cast its
 * result.
 */
package app.strings

import qualifiers.LanguageQualifierSets.languageQualifierSet
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource

/**
 * Implementing the function type () -> Any lets an instance be passed wherever a zero-argument
 * lambda is expected and called as supplier(). The declared result is Any, so a caller that needs
 * the StringResource has to cast it. The compiler cannot check that a given index still leads to
 * the key the caller wants. index is a public val with no setter, so an instance answers with the
 * same key for its whole life; for example StringResourceSupplier2(3) always yields the
 * coin_reward_okay resource. The constructor itself does no work.
 */
class StringResourceSupplier2(val index: Int) : () -> Any {
  /**
   * Indices 0 through 28 each map to one fixed key. Any other Int, negative or too large, falls to
   * the else branch and yields edit_profile_add_photo without throwing. The numbering is neither
   * alphabetical nor in file order (9 is teltaza_dialog_yes, 12 is
   * teltaza_address_pin_code_label). Renumbering a branch changes what every holder of that
   * number receives. Nothing is cached: each call builds new qualifier sets, new entries and a new
   * StringResource.
   */
  override fun invoke(): Any = when (index) {
    // The when is an expression, so the value of each branch's last expression, the StringResource
    // call, is what invoke returns; no branch has another exit. The locals qualifiers0 through
    // qualifiersN and files are scoped to their own branch, which is why every branch may reuse
    // the same names. Branch 0 names only the tags en, kn and te, so with the default entry it
    // builds four ResourceItems, against twelve in the fullest branches.
    0 -> {
      // The tags are listed alphabetically and the entries below consume them in the same order. A
      // qualifiersN suffix is only a position inside its branch, not a fixed language: qualifiers1
      // is kn here, en in branch 1, gu in branch 4 and hi in branch 16. Copying an entry from one
      // branch to another by suffix would therefore attach the wrong language.
      val qualifiers0 = languageQualifierSet("en")
      val qualifiers1 = languageQualifierSet("kn")
      val qualifiers2 = languageQualifierSet("te")
      // ResourceFileEntry is the import alias for the library's ResourceItem. Each entry pairs a
      // qualifier set with a path inside the packaged resources and an offset and size that bound
      // the bytes read from that file for this key. Offsets count from the start of their own
      // file, which is why the en, kn and te entries here carry unrelated numbers such as 5431,
      // 11177 and 11589. The array ends with exactly one entry whose qualifier set is empty, and
      // every branch follows that layout.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 5431L,
        	  size = 87L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 11177L,
        	  size = 143L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 11589L,
        	  size = 139L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 9557L,
        	  size = 151L
          )
      )
      // The first argument is the resource id and the second the key; every branch builds the id
      // as the literal prefix string: followed by the key, here
      // string:teltaza_address_name_too_short. files.toSet() is the standard library conversion,
      // which keeps the array's order, so the untagged default entry stays last. Changing one of
      // the two literals without the other would leave a resource whose id and key disagree.
      StringResource("string:teltaza_address_name_too_short", "teltaza_address_name_too_short", files.toSet())
    }
    // Branch 1 has the fullest layout, shared by most branches: eleven language tags from bn to
    // te, each with its own values file, then the untagged default, twelve ResourceItems in all.
    // Branches 0, 3, 4, 16, 17, 27, 28 and the else branch use shorter tag lists. A change meant
    // for every language therefore has to be checked against each branch's own list.
    1 -> {
      // Eleven calls, one per tag, in the order bn, en, gu, hi, kn, mr, or, pa, raj, ta, te. The
      // entry array below must keep that order so that each qualifiersN sits next to the path of
      // the same language, e.g. qualifiers8 beside the values-raj file.
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Where two slices in a file are neighbours, one byte separates them. The en slice here
      // covers 6665 through 6707, 43 bytes, and the next en slice, branch 2's, starts at 6709 =
      // 6665 + 43 + 1. Changing a size in one entry without moving the offsets that follow it in
      // the same file would make two keys' ranges overlap or leave bytes between them unread.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 8355L,
        	  size = 91L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 6665L,
        	  size = 43L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8235L,
        	  size = 59L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 11382L,
        	  size = 63L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 13663L,
        	  size = 75L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8271L,
        	  size = 59L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 7984L,
        	  size = 107L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8259L,
        	  size = 63L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 7868L,
        	  size = 59L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8180L,
        	  size = 87L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 13943L,
        	  size = 71L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11107L,
        	  size = 63L
          )
      )
      // For change_language the untagged entry reads 63 bytes from 11107 in the default values
      // file. That is the same size as the hi and pa entries and larger than the 43-byte en entry,
      // so sizes cannot be copied from the en entry to the default.
      StringResource("string:change_language", "change_language", files.toSet())
    }
    // Branch 2 declares the same eleven tags in the same order as branch 1, so its locals line up
    // one for one with branch 1's; only offsets, sizes and the key differ. In the hi file its
    // slice runs from 11446 through 11517. The next hi slice belongs to branch 4 at 11519, since
    // branch 3 has no hi entry.
    2 -> {
      // As in branch 1, qualifiers0 is bn and qualifiers10 is te; these eleven locals exist only
      // for the array below and are not used after the branch returns.
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Sizes for this one key range from 48 bytes for en to 84 for or, so each entry needs its
      // own pair of numbers. The default slice starts at 11171 = 11107 + 63 + 1, directly after
      // branch 1's default slice.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 8447L,
        	  size = 76L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 6709L,
        	  size = 48L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8295L,
        	  size = 68L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 11446L,
        	  size = 72L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 13739L,
        	  size = 64L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8331L,
        	  size = 68L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8092L,
        	  size = 84L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8323L,
        	  size = 68L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 7928L,
        	  size = 68L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8268L,
        	  size = 56L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14015L,
        	  size = 80L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11171L,
        	  size = 72L
          )
      )
      // The call is wrapped over two lines only for length. Its id is still string: followed by
      // close_button_content_description, and the twelve-entry set built above is its only data.
      StringResource("string:close_button_content_description",
          "close_button_content_description", files.toSet())
    }
    // Branch 3 names only en, kn and te. Its en slice, 6758 for 32 bytes, ends at 6789. The next
    // en slice is branch 5's at 6791 = 6758 + 32 + 1, because branch 4 adds nothing to the en
    // file.
    3 -> {
      // Three qualifier sets, so the array below holds four entries including the default; no
      // entry for this key points into the bn, gu, hi, mr, or, pa, raj or ta files.
      val qualifiers0 = languageQualifierSet("en")
      val qualifiers1 = languageQualifierSet("kn")
      val qualifiers2 = languageQualifierSet("te")
      // The kn slice here, 13804 for 40 bytes, starts at 13739 + 64 + 1, right after branch 2's.
      // The default slice at 11244 follows branch 2's default at 11171 + 72 + 1, so the untagged
      // file chains the same way as the tagged ones.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 6758L,
        	  size = 32L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 13804L,
        	  size = 40L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14096L,
        	  size = 40L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11244L,
        	  size = 48L
          )
      )
      // For a locale tagged hi, for instance, this set offers no hi entry, only the en, kn and te
      // ones and the untagged default at 11244.
      StringResource("string:coin_reward_okay", "coin_reward_okay", files.toSet())
    }
    // Branch 4 has ten tags and is the only branch without en. The en file bears this out: branch
    // 3's en slice ends at 6789 and branch 5's starts at 6791, leaving no room for a branch 4
    // slice between them.
    4 -> {
      // With en missing, each suffix after qualifiers0 is one lower than in branch 1: qualifiers1
      // is gu and qualifiers9 is te. Matching entries to languages has to go by the path next to
      // each qualifier, not by the suffix.
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("gu")
      val qualifiers2 = languageQualifierSet("hi")
      val qualifiers3 = languageQualifierSet("kn")
      val qualifiers4 = languageQualifierSet("mr")
      val qualifiers5 = languageQualifierSet("or")
      val qualifiers6 = languageQualifierSet("pa")
      val qualifiers7 = languageQualifierSet("raj")
      val qualifiers8 = languageQualifierSet("ta")
      val qualifiers9 = languageQualifierSet("te")
      // Eleven entries: ten tagged plus the default. Seven tagged slices (bn, gu, mr, or, pa, raj
      // and ta) are 35 bytes, the same as the default's 35 at 11293, while hi is 67, kn 99 and te
      // 79. Equal sizes are a property of the data, not a rule the code relies on.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 8524L,
        	  size = 35L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8364L,
        	  size = 35L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 11519L,
        	  size = 67L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 13845L,
        	  size = 99L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8400L,
        	  size = 35L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8177L,
        	  size = 35L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8392L,
        	  size = 35L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 7997L,
        	  size = 35L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8325L,
        	  size = 35L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14137L,
        	  size = 79L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11293L,
        	  size = 35L
          )
      )
      // A caller passing 4 under an English locale receives this set, in which no entry carries
      // the en qualifier; the id is string:coming_soon as usual.
      StringResource("string:coming_soon", "coming_soon", files.toSet())
    }
    // Branch 5 restores the eleven-tag layout. Its en slice at 6791 comes directly after branch
    // 3's, and its kn slice at 13945 follows branch 4's 13845 + 99 + 1. It picks up where branch 4
    // ended in files where branch 4 has entries, and where branch 3 ended in the en file.
    5 -> {
      // Eleven tags again, with bn at qualifiers0 and en at qualifiers1, the numbering most
      // branches share.
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // The tagged slices range from 56 bytes for en to 136 for ta, and the default at 11329 is
      // 132 bytes. The untagged slice is sized independently of the en one, so neither can stand
      // in for the other's numbers.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 8560L,
        	  size = 132L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 6791L,
        	  size = 56L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8400L,
        	  size = 104L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 11587L,
        	  size = 112L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 13945L,
        	  size = 128L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8436L,
        	  size = 120L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8213L,
        	  size = 120L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8428L,
        	  size = 112L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8033L,
        	  size = 104L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8361L,
        	  size = 136L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14217L,
        	  size = 128L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11329L,
        	  size = 132L
          )
      )
      // Because invoke's result is Any, code that expects contact_whatsapp from index 5 gets no
      // compile-time check; the mapping exists only in this branch label and these two literals.
      StringResource("string:contact_whatsapp", "contact_whatsapp", files.toSet())
    }
    // Branch 6 keeps eleven tags. In the bn file its slice at 8693 follows branch 5's 8560 + 132 +
    // 1, and in the or file its 8334 follows 8213 + 120 + 1. Each file chains on its own, so one
    // file's offsets say nothing about another's.
    6 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Sizes cluster at 57 and 61 bytes, with bn at 69, en at 41 and te at 65. The default is 57
      // bytes at 11462, and its end at 11518 sits one byte before branch 7's default slice at
      // 11520.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 8693L,
        	  size = 69L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 6848L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8505L,
        	  size = 57L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 11700L,
        	  size = 57L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14074L,
        	  size = 61L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8557L,
        	  size = 61L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8334L,
        	  size = 61L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8541L,
        	  size = 57L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8138L,
        	  size = 57L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8498L,
        	  size = 61L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14346L,
        	  size = 65L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11462L,
        	  size = 57L
          )
      )
      // content_desc_app_logo gets the twelve-member set built above, one entry per tag plus the
      // default, the same shape as branch 5.
      StringResource("string:content_desc_app_logo", "content_desc_app_logo", files.toSet())
    }
    // Branch 7 has eleven tags. Its en slice is 34 bytes, kn 58, hi and te 66, and every other
    // entry including the default 46. Setting one size across the whole branch would therefore cut
    // or overrun at least four slices.
    7 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // The te slice here, 14412 for 66 bytes, is followed in the te file by branch 8's at 14412 +
      // 66 + 1 = 14479. The hi slice at 11758 follows branch 6's 11700 + 57 + 1.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 8763L,
        	  size = 46L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 6890L,
        	  size = 34L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8563L,
        	  size = 46L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 11758L,
        	  size = 66L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14136L,
        	  size = 58L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8619L,
        	  size = 46L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8396L,
        	  size = 46L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8599L,
        	  size = 46L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8196L,
        	  size = 46L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8560L,
        	  size = 46L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14412L,
        	  size = 66L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11520L,
        	  size = 46L
          )
      )
      // content_desc_deity draws on the same eleven tagged values files plus the default one as
      // the other full branches, one ResourceItem per file.
      StringResource("string:content_desc_deity", "content_desc_deity", files.toSet())
    }
    // Branch 8 is the most uniform: every entry is 41 bytes except en at 33. Equal sizes still
    // need distinct offsets, such as 11825 in the hi file and 14195 in the kn file, because each
    // offset belongs to its own file's chain.
    8 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // The default entry at 11567 follows branch 7's 11520 + 46 + 1, and the next default slice,
      // branch 10's at 11609, is 11567 + 41 + 1. Branch 9 is skipped because its slices sit much
      // earlier in every file.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 8810L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 6925L,
        	  size = 33L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8610L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 11825L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14195L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8666L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8443L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8646L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8243L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8607L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14479L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11567L,
        	  size = 41L
          )
      )
      // content_desc_menu's en slice covers 6925 through 6957, ending one byte before branch 10's
      // en slice at 6959.
      StringResource("string:content_desc_menu", "content_desc_menu", files.toSet())
    }
    // Branch 9's slices lie well before those of branches 1 to 8 in every file: en at 6149 against
    // branch 1's 6665, and default at 10359 against 11107. They chain after branch 20's instead,
    // for example en 6098 + 50 + 1 = 6149, kn 12504 + 94 + 1 = 12599 and default 10308 + 50 + 1 =
    // 10359.
    9 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Eight of the twelve entries are 31 bytes; hi is 39, kn 43 and te 47. With slices this
      // short, an offset moved by one byte shifts a large share of the range onto bytes outside
      // this key's slice.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 7607L,
        	  size = 31L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 6149L,
        	  size = 31L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 7487L,
        	  size = 31L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 10442L,
        	  size = 39L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 12599L,
        	  size = 43L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 7523L,
        	  size = 31L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 7236L,
        	  size = 31L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 7511L,
        	  size = 31L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 7120L,
        	  size = 31L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 7432L,
        	  size = 31L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 12963L,
        	  size = 47L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 10359L,
        	  size = 31L
          )
      )
      // teltaza_dialog_yes sits at index 9 and teltaza_dialog_yes_remove at index 20. The keys
      // share a prefix, but their indices are unrelated, so neither index can be derived from the
      // other.
      StringResource("string:teltaza_dialog_yes", "teltaza_dialog_yes", files.toSet())
    }
    // Branch 10 resumes each file where branch 8 left off: bn 8810 + 41 + 1 = 8852, en 6925 + 33 +
    // 1 = 6959, te 14479 + 41 + 1 = 14521. Branch 9 does not sit between them in any file.
    10 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Sizes run from 49 bytes for en to 109 for ta, with kn at 101 and the default at 77. raj is
      // 81 and pa 69, so even neighbouring languages in the list differ.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 8852L,
        	  size = 73L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 6959L,
        	  size = 49L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8652L,
        	  size = 77L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 11867L,
        	  size = 77L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14237L,
        	  size = 101L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8708L,
        	  size = 77L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8485L,
        	  size = 77L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8688L,
        	  size = 69L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8285L,
        	  size = 81L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8649L,
        	  size = 109L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14521L,
        	  size = 97L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11609L,
        	  size = 77L
          )
      )
      // The default slice for content_desc_more_options spans 11609 through 11685, and branch 11's
      // default begins at 11687.
      StringResource("string:content_desc_more_options", "content_desc_more_options", files.toSet())
    }
    // Branch 11 has eleven tags; nine of its entries, default included, are 41 bytes, while en is
    // 33, kn 57 and te 49.
    11 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // The kn slice at 14339 follows branch 10's 14237 + 101 + 1. Its end at 14339 + 57 - 1 =
      // 14395 puts branch 13's kn slice at 14397, since branch 12's slices sit near the start of
      // the kn file.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 8926L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7009L,
        	  size = 33L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8730L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 11945L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14339L,
        	  size = 57L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8786L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8563L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8758L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8367L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8759L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14619L,
        	  size = 49L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11687L,
        	  size = 41L
          )
      )
      // content_desc_next and branch 13's content_desc_prev are neighbours in every file: here the
      // te slice ends at 14667 and branch 13's te slice starts at 14669.
      StringResource("string:content_desc_next", "content_desc_next", files.toSet())
    }
    // Branch 12 follows branch 0 directly wherever branch 0 has an entry: en 5431 + 87 + 1 = 5519,
    // kn 11177 + 143 + 1 = 11321, te 11589 + 139 + 1 = 11729, default 9557 + 151 + 1 = 9709. In
    // the bn file, where branch 0 has nothing, 6957 is the lowest bn offset in this class.
    12 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Eight tagged entries and the default are 59 bytes; hi is 75, and kn and te are 83.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 6957L,
        	  size = 59L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 5519L,
        	  size = 59L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 6837L,
        	  size = 59L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 9280L,
        	  size = 75L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 11321L,
        	  size = 83L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 6873L,
        	  size = 59L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 6586L,
        	  size = 59L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 6861L,
        	  size = 59L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 6470L,
        	  size = 59L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 6782L,
        	  size = 59L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 11729L,
        	  size = 83L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 9709L,
        	  size = 59L
          )
      )
      // The en slice ends at 5519 + 59 - 1 = 5577 and branch 24's en slice begins at 5579, so
      // teltaza_address_pin_code_label and teltaza_address_unserviceable_pincode are neighbours in
      // the en file. The same holds for hi: 9280 + 75 + 1 = 9356.
      StringResource("string:teltaza_address_pin_code_label", "teltaza_address_pin_code_label",
          files.toSet())
    }
    // Branch 13 has eleven tags, and its default slice at 11729 follows branch 11's 11687 + 41 +
    // 1. The same number 11729 is branch 12's te offset. An offset means something only together
    // with its path, so equal numbers in different files are unrelated.
    13 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Most entries are 45 bytes; en is 37, kn 57 and te 53.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 8968L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7043L,
        	  size = 37L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8772L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 11987L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14397L,
        	  size = 57L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8828L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8605L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8800L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8409L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8801L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14669L,
        	  size = 53L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11729L,
        	  size = 45L
          )
      )
      // content_desc_prev's ta slice at 8801 follows branch 11's 8759 + 41 + 1 in the ta file.
      StringResource("string:content_desc_prev", "content_desc_prev", files.toSet())
    }
    // Branch 14's en slice at 7081 follows branch 13's 7043 + 37 + 1. Here gu is 123 bytes and hi
    // 119, against 75 for bn, kn, mr, or, pa, raj, ta and te and 63 for en. The default matches hi
    // at 119, not en.
    14 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // The gu slice, 8818 through 8940, ends one byte before branch 15's gu slice at 8942. In the
      // hi file, 12033 + 119 + 1 = 12153 gives branch 15's start the same way.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 9014L,
        	  size = 75L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7081L,
        	  size = 63L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8818L,
        	  size = 123L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 12033L,
        	  size = 119L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14455L,
        	  size = 75L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8874L,
        	  size = 75L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8651L,
        	  size = 75L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8846L,
        	  size = 75L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8455L,
        	  size = 75L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8847L,
        	  size = 75L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14723L,
        	  size = 75L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11775L,
        	  size = 119L
          )
      )
      // The id string:content_desc_startup_india_logo repeats the key behind the prefix, as in
      // every branch; the call is wrapped for length only.
      StringResource("string:content_desc_startup_india_logo",
          "content_desc_startup_india_logo", files.toSet())
    }
    // Branch 15 has eleven tags, and no two neighbouring languages in its list share a size except
    // ta and te at 80. bn at 104 and or at 100 are the longest, and the default at 76 matches hi
    // and pa.
    15 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // The bn slice ends at 9090 + 104 - 1 = 9193, and the next bn slice is branch 18's at 9195,
      // because branches 16 and 17 have no bn entry. The same skip shows in gu, mr, or, pa, raj
      // and ta.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 9090L,
        	  size = 104L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7145L,
        	  size = 48L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 8942L,
        	  size = 96L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 12153L,
        	  size = 76L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14531L,
        	  size = 88L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 8950L,
        	  size = 92L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8727L,
        	  size = 100L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8922L,
        	  size = 76L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8531L,
        	  size = 72L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 8923L,
        	  size = 80L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14799L,
        	  size = 80L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11895L,
        	  size = 76L
          )
      )
      // content_desc_user_avatar's default slice at 11895 is 76 bytes and is followed by branch
      // 16's default at 11972 = 11895 + 76 + 1.
      StringResource("string:content_desc_user_avatar", "content_desc_user_avatar", files.toSet())
    }
    // Branch 16 lists four tags, en, hi, kn and te, and so builds five entries. Branches 16 and 17
    // are the only ones that have hi without bn, gu, mr, or, pa, raj and ta.
    16 -> {
      // qualifiers1 is hi here, another case where a suffix does not denote the same language as
      // in other branches.
      val qualifiers0 = languageQualifierSet("en")
      val qualifiers1 = languageQualifierSet("hi")
      val qualifiers2 = languageQualifierSet("kn")
      val qualifiers3 = languageQualifierSet("te")
      // The hi slice, 188 bytes at 12230, is about twice the 92-byte en slice. kn at 220 and te at
      // 208 are the largest here, and the default is 172.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7194L,
        	  size = 92L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 12230L,
        	  size = 188L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14620L,
        	  size = 220L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 14880L,
        	  size = 208L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 11972L,
        	  size = 172L
          )
      )
      // deeplink_loader_subtitle shares its four tags with deeplink_loader_title at index 17, and
      // the two lie next to each other in each of the five files they use.
      StringResource("string:deeplink_loader_subtitle", "deeplink_loader_subtitle", files.toSet())
    }
    // Branch 17 has the same four tags as branch 16 and follows it in each file: en 7194 + 92 + 1
    // = 7287, hi 12230 + 188 + 1 = 12419, kn 14620 + 220 + 1 = 14841, te 14880 + 208 + 1 = 15089.
    17 -> {
      val qualifiers0 = languageQualifierSet("en")
      val qualifiers1 = languageQualifierSet("hi")
      val qualifiers2 = languageQualifierSet("kn")
      val qualifiers3 = languageQualifierSet("te")
      // The default entry at 12145 follows branch 16's 11972 + 172 + 1; this branch's hi slice is
      // 105 bytes against 49 for en.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7287L,
        	  size = 49L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 12419L,
        	  size = 105L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14841L,
        	  size = 65L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 15089L,
        	  size = 69L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 12145L,
        	  size = 65L
          )
      )
      // A locale tagged bn, for instance, finds no bn entry in this set, only en, hi, kn, te and
      // the default.
      StringResource("string:deeplink_loader_title", "deeplink_loader_title", files.toSet())
    }
    // Branch 18 returns to eleven tags. In files where branches 16 and 17 have no entries it
    // follows branch 15 directly, for example gu 8942 + 96 + 1 = 9039 and ta 8923 + 80 + 1 = 9004.
    // In the en file it follows branch 17: 7287 + 49 + 1 = 7337.
    18 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // en is 33 bytes, raj 41, kn 53, mr 61 and gu 65; hi, pa, ta, te and the default are 45, and
      // bn and or are 69.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 9195L,
        	  size = 69L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7337L,
        	  size = 33L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 9039L,
        	  size = 65L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 12525L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14907L,
        	  size = 53L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 9043L,
        	  size = 61L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8828L,
        	  size = 69L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 8999L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8604L,
        	  size = 41L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 9004L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 15159L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 12211L,
        	  size = 45L
          )
      )
      // default_user_name's te slice ends at 15159 + 45 - 1 = 15203, one byte before branch 19's
      // te slice at 15205.
      StringResource("string:default_user_name", "default_user_name", files.toSet())
    }
    // Branch 19 has eleven tags. Apart from en at 93 bytes, every entry lies between 169 (mr) and
    // 245 (te) bytes, and the default is 217.
    19 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // gu and mr both start at 9105, each following its own file's previous slice: gu 9039 + 65 +
      // 1 and mr 9043 + 61 + 1. The shared number links nothing between the two files.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 9265L,
        	  size = 213L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7371L,
        	  size = 93L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 9105L,
        	  size = 225L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 12571L,
        	  size = 229L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 14961L,
        	  size = 221L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 9105L,
        	  size = 169L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 8898L,
        	  size = 209L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 9045L,
        	  size = 209L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8646L,
        	  size = 213L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 9050L,
        	  size = 209L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 15205L,
        	  size = 245L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 12257L,
        	  size = 217L
          )
      )
      // The id and key delete_account_agree_checkbox are split across two lines for length only;
      // the set passed is the twelve entries above.
      StringResource("string:delete_account_agree_checkbox", "delete_account_agree_checkbox",
          files.toSet())
    }
    // Branch 20's slices lie early in every file, after branch 24's and just before branch 9's: en
    // 6098 + 50 + 1 = 6149 and default 10308 + 50 + 1 = 10359.
    20 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Eight tagged entries and the default are 50 bytes, while hi is 70, kn 94 and te 98.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 7556L,
        	  size = 50L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 6098L,
        	  size = 50L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 7436L,
        	  size = 50L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 10371L,
        	  size = 70L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 12504L,
        	  size = 94L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 7472L,
        	  size = 50L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 7185L,
        	  size = 50L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 7460L,
        	  size = 50L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 7069L,
        	  size = 50L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 7381L,
        	  size = 50L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 12864L,
        	  size = 98L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 10308L,
        	  size = 50L
          )
      )
      // teltaza_dialog_yes_remove's default slice ends at 10308 + 50 - 1 = 10357, and index 9's
      // teltaza_dialog_yes default starts at 10359.
      StringResource("string:teltaza_dialog_yes_remove", "teltaza_dialog_yes_remove",
          files.toSet())
    }
    // Branch 21 follows branch 19 in each file: en 7371 + 93 + 1 = 7465, kn 14961 + 221 + 1 =
    // 15183, default 12257 + 217 + 1 = 12475.
    21 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Sizes here run from 87 bytes for en to 207 for kn; the default is 159 and the bn slice
      // 183.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 9479L,
        	  size = 183L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7465L,
        	  size = 87L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 9331L,
        	  size = 195L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 12801L,
        	  size = 179L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 15183L,
        	  size = 207L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 9275L,
        	  size = 147L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 9108L,
        	  size = 175L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 9255L,
        	  size = 195L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 8860L,
        	  size = 171L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 9260L,
        	  size = 203L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 15451L,
        	  size = 183L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 12475L,
        	  size = 159L
          )
      )
      // delete_account_bullet_1 is followed in every file by delete_account_bullet_2 at index 22,
      // e.g. en 7465 + 87 + 1 = 7553.
      StringResource("string:delete_account_bullet_1", "delete_account_bullet_1", files.toSet())
    }
    // Branch 22 has eleven tags. Its ta slice at 9464 follows branch 21's 9260 + 203 + 1, and its
    // raj slice at 9032 follows 8860 + 171 + 1.
    22 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // hi and kn are both 159 bytes here, and the default is 119, matching mr; en is the smallest
      // at 63.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 9663L,
        	  size = 131L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7553L,
        	  size = 63L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 9527L,
        	  size = 111L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 12981L,
        	  size = 159L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 15391L,
        	  size = 159L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 9423L,
        	  size = 119L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 9284L,
        	  size = 123L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 9451L,
        	  size = 143L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 9032L,
        	  size = 107L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 9464L,
        	  size = 127L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 15635L,
        	  size = 139L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 12635L,
        	  size = 119L
          )
      )
      // delete_account_bullet_2's hi slice ends at 12981 + 159 - 1 = 13139, one byte before branch
      // 23's hi slice at 13141.
      StringResource("string:delete_account_bullet_2", "delete_account_bullet_2", files.toSet())
    }
    // Branch 23 has eleven tags; its slices are short next to the two bullets before it, from 45
    // bytes for en to 89 for or.
    23 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // In the or file the slice at 9408 follows branch 22's 9284 + 123 + 1, and the default at
      // 12755 follows 12635 + 119 + 1.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 9795L,
        	  size = 57L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7617L,
        	  size = 45L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 9639L,
        	  size = 73L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 13141L,
        	  size = 77L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 15551L,
        	  size = 57L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 9543L,
        	  size = 53L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 9408L,
        	  size = 89L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 9595L,
        	  size = 57L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 9140L,
        	  size = 73L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 9592L,
        	  size = 61L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 15775L,
        	  size = 77L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 12755L,
        	  size = 77L
          )
      )
      // The key delete_account_confirm_button and its id are wrapped for length. Branch 25 follows
      // it in each file, e.g. default 12755 + 77 + 1 = 12833.
      StringResource("string:delete_account_confirm_button", "delete_account_confirm_button",
          files.toSet())
    }
    // Branch 24 follows branch 12 wherever both have entries: en 5519 + 59 + 1 = 5579, hi 9280 +
    // 75 + 1 = 9356, te 11729 + 83 + 1 = 11813, default 9709 + 59 + 1 = 9769. It holds the largest
    // slices in this class, te at 306 and hi at 282 bytes.
    24 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Besides hi (282), kn (278) and te (306), every entry including the default is 122 bytes.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 7017L,
        	  size = 122L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 5579L,
        	  size = 122L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 6897L,
        	  size = 122L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 9356L,
        	  size = 282L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 11405L,
        	  size = 278L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 6933L,
        	  size = 122L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 6646L,
        	  size = 122L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 6921L,
        	  size = 122L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 6530L,
        	  size = 122L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 6842L,
        	  size = 122L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 11813L,
        	  size = 306L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 9769L,
        	  size = 122L
          )
      )
      // teltaza_address_unserviceable_pincode's kn slice ends at 11405 + 278 - 1 = 11682. The next
      // kn offset used here is branch 20's at 12504, so slices listed in this class do not always
      // follow each other by one byte.
      StringResource("string:teltaza_address_unserviceable_pincode",
          "teltaza_address_unserviceable_pincode", files.toSet())
    }
    // Branch 25 follows branch 23 in each file: en 7617 + 45 + 1 = 7663, kn 15551 + 57 + 1 =
    // 15609, te 15775 + 77 + 1 = 15853.
    25 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Sizes range from 50 bytes for en to 114 for ta, with the default at 94, equal to kn.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 9853L,
        	  size = 98L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7663L,
        	  size = 50L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 9713L,
        	  size = 82L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 13219L,
        	  size = 102L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 15609L,
        	  size = 94L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 9597L,
        	  size = 70L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 9498L,
        	  size = 90L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 9653L,
        	  size = 70L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 9214L,
        	  size = 70L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 9654L,
        	  size = 114L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 15853L,
        	  size = 98L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 12833L,
        	  size = 94L
          )
      )
      // delete_account_keep_button and delete_account_title at index 26 are neighbours in each
      // file, e.g. bn 9853 + 98 + 1 = 9952.
      StringResource("string:delete_account_keep_button", "delete_account_keep_button",
          files.toSet())
    }
    // Branch 26 is the last branch with eleven tags; branches 27, 28 and the else branch drop back
    // to en, kn and te.
    26 -> {
      val qualifiers0 = languageQualifierSet("bn")
      val qualifiers1 = languageQualifierSet("en")
      val qualifiers2 = languageQualifierSet("gu")
      val qualifiers3 = languageQualifierSet("hi")
      val qualifiers4 = languageQualifierSet("kn")
      val qualifiers5 = languageQualifierSet("mr")
      val qualifiers6 = languageQualifierSet("or")
      val qualifiers7 = languageQualifierSet("pa")
      val qualifiers8 = languageQualifierSet("raj")
      val qualifiers9 = languageQualifierSet("ta")
      val qualifiers10 = languageQualifierSet("te")
      // Sizes run from 48 bytes for en to 116 for or. bn, gu and pa are all 96, raj and ta are
      // both 84, and the default is 92, the same as hi.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
        	  offset = 9952L,
        	  size = 96L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7714L,
        	  size = 48L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
        	  offset = 9796L,
        	  size = 96L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers3,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
        	  offset = 13322L,
        	  size = 92L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers4,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 15704L,
        	  size = 100L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers5,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
        	  offset = 9668L,
        	  size = 100L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers6,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
        	  offset = 9589L,
        	  size = 116L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers7,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
        	  offset = 9724L,
        	  size = 96L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers8,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
        	  offset = 9285L,
        	  size = 84L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers9,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
        	  offset = 9769L,
        	  size = 84L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers10,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 15952L,
        	  size = 108L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 12928L,
        	  size = 92L
          )
      )
      // delete_account_title's hi slice at 13322 is the highest hi offset in this class, since no
      // later branch has a hi entry.
      StringResource("string:delete_account_title", "delete_account_title", files.toSet())
    }
    // Branch 27 names only en, kn and te and follows branch 26 in each of those files: en 7714 +
    // 48 + 1 = 7763, kn 15704 + 100 + 1 = 15805, te 15952 + 108 + 1 = 16061, default 12928 + 92 +
    // 1 = 13021.
    27 -> {
      // Three qualifier sets again, so qualifiers0 is en here rather than bn.
      val qualifiers0 = languageQualifierSet("en")
      val qualifiers1 = languageQualifierSet("kn")
      val qualifiers2 = languageQualifierSet("te")
      // Four entries: en at 60 bytes, kn at 104, te at 96 and the default at 100.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7763L,
        	  size = 60L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 15805L,
        	  size = 104L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 16061L,
        	  size = 96L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 13021L,
        	  size = 100L
          )
      )
      // edit_profile_about_label has no hi entry even though index 26 just before it has one, so
      // neighbouring indices need not share a tag list.
      StringResource("string:edit_profile_about_label", "edit_profile_about_label", files.toSet())
    }
    // Branch 28 follows branch 27 in each file: en 7763 + 60 + 1 = 7824, kn 15805 + 104 + 1 =
    // 15910, te 16061 + 96 + 1 = 16158, default 13021 + 100 + 1 = 13122.
    28 -> {
      val qualifiers0 = languageQualifierSet("en")
      val qualifiers1 = languageQualifierSet("kn")
      val qualifiers2 = languageQualifierSet("te")
      // kn and te are both 170 bytes here, and the default is 142, against 90 for en.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7824L,
        	  size = 90L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 15910L,
        	  size = 170L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 16158L,
        	  size = 170L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 13122L,
        	  size = 142L
          )
      )
      // The id and key edit_profile_about_placeholder are wrapped over two lines for length only.
      StringResource("string:edit_profile_about_placeholder", "edit_profile_about_placeholder",
          files.toSet())
    }
    else -> {
      // The else branch has the same three tags as branches 27 and 28. A new branch labelled 29
      // would change the result for every caller passing 29, who currently get
      // edit_profile_add_photo from here.
      val qualifiers0 = languageQualifierSet("en")
      val qualifiers1 = languageQualifierSet("kn")
      val qualifiers2 = languageQualifierSet("te")
      // These slices follow branch 28's in each file: en 7824 + 90 + 1 = 7915, kn 15910 + 170 + 1
      // = 16081, te 16158 + 170 + 1 = 16329, default 13122 + 142 + 1 = 13265. Each is the highest
      // offset this class uses in its file.
      val files = arrayOf<ResourceFileEntry>(
          ResourceFileEntry(
        	  qualifiers = qualifiers0,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
        	  offset = 7915L,
        	  size = 50L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers1,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
        	  offset = 16081L,
        	  size = 94L
          ),
          ResourceFileEntry(
        	  qualifiers = qualifiers2,
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
        	  offset = 16329L,
        	  size = 102L
          ),
          ResourceFileEntry(
        	  qualifiers = setOf(),
        	  path =
        	      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
        	  offset = 13265L,
        	  size = 86L
          )
      )
      // The fallback key goes through the same StringResource constructor as every other branch. A
      // caller therefore cannot tell from the returned value whether its index was in range or
      // fell through.
      StringResource("string:edit_profile_add_photo", "edit_profile_add_photo", files.toSet())
    }
  }
}
