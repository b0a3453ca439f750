/*
 * Turns an integer index into a StringResource for one string key. Each StringResource lists, per
 * language folder, the compiled strings file entry that holds that key's text. The class works as
 * a () -> Any: the constructor fixes index, and every invoke runs a when over it. Each branch
 * either builds the entry set inline or calls one of the private builders, so indexes 0 to 28 each
 * map to one fixed key and every other value falls through to ringtone_set_cta. Nothing is cached,
 * so each call allocates a fresh set and StringResource. In most shown entries, an offset equals
 * the same file's previous key offset plus its size plus one.
 */
package app.strings

import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource

/**
 * index is read only by invoke and cannot change, so one instance yields the same key on every
 * call; a different string needs a different instance. Implementing Function0<Any> lets an
 * instance be passed wherever a () -> Any is expected. The result is typed Any, so callers cast
 * it, and every branch of invoke returns a StringResource, so that cast holds for any index,
 * including out-of-range ones.
 */
class StringResourceSupplier5(val index: Int) : Function0<Any> {
  /**
   * Builds the puja_form_members_section_title descriptor and is reached only through index 23.
   * Its set has four entries: hi, kn, te and one with no qualifiers pointing at the plain values
   * folder. Languages such as bn, en or ta get no entry of their own in this set.
   */
  private fun lorviRelMembersSectionTitle(): StringResource {
    // Each ResourceFileEntry gets a qualifier set, the path of a compiled strings file whose
    // folder suffix matches the qualifier, and two numbers passed positionally as ResourceItem's
    // offset and size in that file. Here each offset continues from
    // puja_form_members_section_subtitle (index 12) in the same file: hi 38270 + 262 + 1 = 38533,
    // and the unqualified entry 38210 + 130 + 1 = 38341.
    val allEntries = setOf(
          ResourceFileEntry(setOf("hi"),
      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 38533,
      171),
      ResourceFileEntry(setOf("kn"),
      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 50076,
      171),
      ResourceFileEntry(setOf("te"),
      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 50748,
      143),
      ResourceFileEntry(setOf(),
      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 38341,
      95),
    )

    // id carries the "string:" prefix, while filePath is the bare key. Every builder in this class
    // pairs the two strings this way from the same key, so renaming a key means editing both
    // strings together.
    return StringResource(
      id = "string:puja_form_members_section_title",
      filePath = "puja_form_members_section_title",
      environmentToFilesMap = allEntries
    )
  }

  /**
   * Builds ringtone_perm_body for index 17. It covers all eleven language folders (bn, en, gu, hi,
   * kn, mr, or, pa, raj, ta, te) plus the unqualified one, twelve entries in total.
   */
  private fun ringtonePermBody(): StringResource {
    // Offsets continue from the key before it in each file. In en, ringtone_no_results starts at
    // 24073 with size 51, so 24073 + 51 + 1 = 24125. The bn entry follows retry instead, 30679 +
    // 73 + 1 = 30753, because ringtone_no_results has no bn entry.
    val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 30753,
      182),
      ResourceFileEntry(setOf("en"),
      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24125,
      90),
      ResourceFileEntry(setOf("gu"),
      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 30865,
      182),
      ResourceFileEntry(setOf("hi"),
      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 44505,
      182),
      ResourceFileEntry(setOf("kn"),
      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 56391,
      202),
      ResourceFileEntry(setOf("mr"),
      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 30649,
      182),
      ResourceFileEntry(setOf("or"),
      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 30710,
      182),
      ResourceFileEntry(setOf("pa"),
      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 29993,
      182),
      ResourceFileEntry(setOf("raj"),
      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 29862,
      182),
      ResourceFileEntry(setOf("ta"),
      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 31930,
      182),
      ResourceFileEntry(setOf("te"),
      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 57808,
      174),
      ResourceFileEntry(setOf(),
      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 43665,
      182),
    )

    // setOf keeps insertion order and merges only equal elements; every entry here has a different
    // path, so all twelve survive into the set handed over below.
    return StringResource(
      id = "string:ringtone_perm_body",
      filePath = "ringtone_perm_body",
      environmentToFilesMap = allEntries
    )
  }

  /**
   * Builds ringtone_perm_cta for index 19, with the same twelve folders as ringtone_perm_body.
   */
  private fun ringtonePermCta(): StringResource {
    // Each offset follows ringtone_perm_body in the same file: bn 30753 + 182 + 1 = 30936, hi
    // 44505 + 182 + 1 = 44688, te 57808 + 174 + 1 = 57983. These are literals, so nothing
    // recomputes them when an earlier size changes.
    val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 30936,
      137),
      ResourceFileEntry(setOf("en"),
      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24216,
      57),
      ResourceFileEntry(setOf("gu"),
      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 31048,
      137),
      ResourceFileEntry(setOf("hi"),
      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 44688,
      141),
      ResourceFileEntry(setOf("kn"),
      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 56594,
      141),
      ResourceFileEntry(setOf("mr"),
      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 30832,
      137),
      ResourceFileEntry(setOf("or"),
      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 30893,
      137),
      ResourceFileEntry(setOf("pa"),
      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 30176,
      137),
      ResourceFileEntry(setOf("raj"),
      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 30045,
      137),
      ResourceFileEntry(setOf("ta"),
      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 32113,
      137),
      ResourceFileEntry(setOf("te"),
      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 57983,
      161),
      ResourceFileEntry(setOf(),
      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 43848,
      137),
    )

    // Each call returns a new StringResource, so two invocations with index 19 give separate
    // objects built from equal data.
    return StringResource(
      id = "string:ringtone_perm_cta",
      filePath = "ringtone_perm_cta",
      environmentToFilesMap = allEntries
    )
  }

  /**
   * Builds ringtone_perm_disclaimer for index 20, again with twelve entries covering every
   * language folder and the unqualified one.
   */
  private fun ringtonePermDisclaimer(): StringResource {
    // The chain continues from ringtone_perm_cta: bn 30936 + 137 + 1 = 31074, en 24216 + 57 + 1 =
    // 24274, kn 56594 + 141 + 1 = 56736.
    val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 31074,
      156),
      ResourceFileEntry(setOf("en"),
      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24274,
      88),
      ResourceFileEntry(setOf("gu"),
      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 31186,
      156),
      ResourceFileEntry(setOf("hi"),
      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 44830,
      168),
      ResourceFileEntry(setOf("kn"),
      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 56736,
      208),
      ResourceFileEntry(setOf("mr"),
      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 30970,
      156),
      ResourceFileEntry(setOf("or"),
      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 31031,
      156),
      ResourceFileEntry(setOf("pa"),
      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 30314,
      156),
      ResourceFileEntry(setOf("raj"),
      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 30183,
      156),
      ResourceFileEntry(setOf("ta"),
      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 32251,
      156),
      ResourceFileEntry(setOf("te"),
      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 58145,
      164),
      ResourceFileEntry(setOf(),
      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 43986,
      156),
    )

    // Key ringtone_perm_disclaimer appears in both id and filePath, matching the pairing used by
    // every other builder.
    return StringResource(
      id = "string:ringtone_perm_disclaimer",
      filePath = "ringtone_perm_disclaimer",
      environmentToFilesMap = allEntries
    )
  }

  /**
   * Builds ringtone_perm_title for index 21, twelve entries.
   */
  private fun ringtonePermTitle(): StringResource {
    // Offsets follow ringtone_perm_disclaimer: bn 31074 + 156 + 1 = 31231, kn 56736 + 208 + 1 =
    // 56945, unqualified 43986 + 156 + 1 = 44143.
    val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 31231,
      139),
      ResourceFileEntry(setOf("en"),
      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24363,
      71),
      ResourceFileEntry(setOf("gu"),
      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 31343,
      139),
      ResourceFileEntry(setOf("hi"),
      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 44999,
      143),
      ResourceFileEntry(setOf("kn"),
      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 56945,
      127),
      ResourceFileEntry(setOf("mr"),
      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 31127,
      139),
      ResourceFileEntry(setOf("or"),
      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 31188,
      139),
      ResourceFileEntry(setOf("pa"),
      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 30471,
      139),
      ResourceFileEntry(setOf("raj"),
      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 30340,
      139),
      ResourceFileEntry(setOf("ta"),
      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 32408,
      139),
      ResourceFileEntry(setOf("te"),
      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 58310,
      131),
      ResourceFileEntry(setOf(),
      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 44143,
      139),
    )

    // The returned descriptor holds only the set built above; no other data is attached to it.
    return StringResource(
      id = "string:ringtone_perm_title",
      filePath = "ringtone_perm_title",
      environmentToFilesMap = allEntries
    )
  }

  /**
   * Builds ringtone_permission_cta for index 22. Its nine entries cover bn, gu, kn, mr, or, pa,
   * raj, ta and te only. There is no en entry, no hi entry and no entry with an empty qualifier
   * set, so nothing here points at the plain values folder.
   */
  private fun ringtonePermissionCta(): StringResource {
    // Offsets follow ringtone_perm_title: bn 31231 + 139 + 1 = 31371, kn 56945 + 127 + 1 = 57073,
    // te 58310 + 131 + 1 = 58442.
    val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 31371,
      99),
      ResourceFileEntry(setOf("gu"),
      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 31483,
      99),
      ResourceFileEntry(setOf("kn"),
      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 57073,
      115),
      ResourceFileEntry(setOf("mr"),
      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 31267,
      99),
      ResourceFileEntry(setOf("or"),
      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 31328,
      99),
      ResourceFileEntry(setOf("pa"),
      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 30611,
      99),
      ResourceFileEntry(setOf("raj"),
      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 30480,
      99),
      ResourceFileEntry(setOf("ta"),
      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 32548,
      99),
      ResourceFileEntry(setOf("te"),
      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 58442,
      127),
    )

    // Despite the similar name, this key differs from ringtone_perm_cta at index 19; both exist as
    // separate descriptors with different folder sets.
    return StringResource(
      id = "string:ringtone_permission_cta",
      filePath = "ringtone_permission_cta",
      environmentToFilesMap = allEntries
    )
  }

  /**
   * Builds ringtone_permission_subtitle for index 24, with the same nine folders as
   * ringtone_permission_cta and likewise no en, hi or unqualified entry.
   */
  private fun ringtonePermissionSubtitle(): StringResource {
    // Offsets follow ringtone_permission_cta: bn 31371 + 99 + 1 = 31471, kn 57073 + 115 + 1 =
    // 57189, te 58442 + 127 + 1 = 58570.
    val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 31471,
      152),
      ResourceFileEntry(setOf("gu"),
      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 31583,
      152),
      ResourceFileEntry(setOf("kn"),
      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 57189,
      192),
      ResourceFileEntry(setOf("mr"),
      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 31367,
      152),
      ResourceFileEntry(setOf("or"),
      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 31428,
      152),
      ResourceFileEntry(setOf("pa"),
      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 30711,
      152),
      ResourceFileEntry(setOf("raj"),
      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 30580,
      152),
      ResourceFileEntry(setOf("ta"),
      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 32648,
      152),
      ResourceFileEntry(setOf("te"),
      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 58570,
      188),
    )

    // id and filePath both derive from ringtone_permission_subtitle; only the "string:" prefix
    // separates them.
    return StringResource(
      id = "string:ringtone_permission_subtitle",
      filePath = "ringtone_permission_subtitle",
      environmentToFilesMap = allEntries
    )
  }

  /**
   * Builds ringtone_permission_title for index 25, with the same nine folders as the other
   * ringtone_permission keys.
   */
  private fun ringtonePermissionTitle(): StringResource {
    // Offsets follow ringtone_permission_subtitle: bn 31471 + 152 + 1 = 31624, kn 57189 + 192 + 1
    // = 57382, te 58570 + 188 + 1 = 58759.
    val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 31624,
      125),
      ResourceFileEntry(setOf("gu"),
      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 31736,
      125),
      ResourceFileEntry(setOf("kn"),
      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 57382,
      185),
      ResourceFileEntry(setOf("mr"),
      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 31520,
      125),
      ResourceFileEntry(setOf("or"),
      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 31581,
      125),
      ResourceFileEntry(setOf("pa"),
      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 30864,
      125),
      ResourceFileEntry(setOf("raj"),
      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 30733,
      125),
      ResourceFileEntry(setOf("ta"),
      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 32801,
      125),
      ResourceFileEntry(setOf("te"),
      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 58759,
      209),
    )

    // This is the last of the three keys that lack an unqualified entry; the next builder returns
    // to using the plain values folder.
    return StringResource(
      id = "string:ringtone_permission_title",
      filePath = "ringtone_permission_title",
      environmentToFilesMap = allEntries
    )
  }

  /**
   * Builds ringtone_previous_set for index 26 with only three entries: en, hi and the unqualified
   * folder.
   */
  private fun ringtonePreviousSet(): StringResource {
    // The en offset follows ringtone_perm_title, 24363 + 71 + 1 = 24435, because the three
    // ringtone_permission keys have no en entry to sit between them. hi continues the same way:
    // 44999 + 143 + 1 = 45143.
    val allEntries = setOf(
          ResourceFileEntry(setOf("en"),
      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24435,
      41),
      ResourceFileEntry(setOf("hi"),
      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 45143,
      65),
      ResourceFileEntry(setOf(),
      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 44283,
      65),
    )

    // Returned unchanged to invoke, which passes it straight out as the value of branch 26.
    return StringResource(
      id = "string:ringtone_previous_set",
      filePath = "ringtone_previous_set",
      environmentToFilesMap = allEntries
    )
  }

  /**
   * Builds ringtone_save_content_description for index 27, again limited to en, hi and the
   * unqualified folder.
   */
  private fun ringtoneSaveContentDescription(): StringResource {
    // Offsets follow ringtone_previous_set: en 24435 + 41 + 1 = 24477, hi 45143 + 65 + 1 = 45209,
    // unqualified 44283 + 65 + 1 = 44349.
    val allEntries = setOf(
          ResourceFileEntry(setOf("en"),
      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24477,
      61),
      ResourceFileEntry(setOf("hi"),
      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 45209,
      101),
      ResourceFileEntry(setOf(),
      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 44349,
      101),
    )

    // Longest key among the builders, used verbatim as filePath and with the "string:" prefix as
    // id.
    return StringResource(
      id = "string:ringtone_save_content_description",
      filePath = "ringtone_save_content_description",
      environmentToFilesMap = allEntries
    )
  }

  /**
   * Builds ringtone_screen_title for index 28, back to twelve entries across every language
   * folder.
   */
  private fun ringtoneScreenTitle(): StringResource {
    // bn follows ringtone_permission_title, 31624 + 125 + 1 = 31750, since the two keys before it
    // have no bn entry. hi follows ringtone_save_content_description, 45209 + 101 + 1 = 45311, and
    // te follows ringtone_permission_title, 58759 + 209 + 1 = 58969.
    val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
      "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 31750,
      81),
      ResourceFileEntry(setOf("en"),
      "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24539,
      57),
      ResourceFileEntry(setOf("gu"),
      "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 31862,
      81),
      ResourceFileEntry(setOf("hi"),
      "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 45311,
      109),
      ResourceFileEntry(setOf("kn"),
      "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 57568,
      105),
      ResourceFileEntry(setOf("mr"),
      "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 31646,
      81),
      ResourceFileEntry(setOf("or"),
      "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 31707,
      81),
      ResourceFileEntry(setOf("pa"),
      "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 30990,
      81),
      ResourceFileEntry(setOf("raj"),
      "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 30859,
      81),
      ResourceFileEntry(setOf("ta"),
      "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 32927,
      81),
      ResourceFileEntry(setOf("te"),
      "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 58969,
      113),
      ResourceFileEntry(setOf(),
      "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 44451,
      109),
    )

    // Highest index that delegates to a private builder; anything past 28 goes to the else branch
    // in invoke.
    return StringResource(
      id = "string:ringtone_screen_title",
      filePath = "ringtone_screen_title",
      environmentToFilesMap = allEntries
    )
  }

  /**
   * Each when branch's last expression becomes the result. Inline blocks end with their
   * StringResource, and branches 17 and 19 to 28 return a private builder's result. Delegating or
   * building inline produces the same kind of object, so moving a key between the two styles does
   * not change what callers receive.
   */
  public override operator fun invoke(): Any {
    // Indexes are not in key order: 1, 6, 12, 18 and 23 are puja_form keys mixed among referral
    // and ringtone keys. Renumbering a branch changes which string every holder of that index
    // gets.
    return when (index) {
      // Index 0 gives referral_hero_headline with all twelve folders. No earlier key in this class
      // ends right before its offsets, so literals such as en 23144 do not derive from other
      // numbers shown here.
      0->{
          // The bn entry at 28952 with size 170 ends where referral_share_text (index 2) starts,
          // since 28952 + 170 + 1 = 29123. The same holds for en: 23144 + 78 + 1 = 23223.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 28952,
            170),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23144,
            78),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 29064,
            170),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 42540,
            170),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 54194,
            218),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 28848,
            170),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 28909,
            170),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 28192,
            170),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 28061,
            170),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 30129,
            170),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 55567,
            222),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 41760,
            170),
        )

        // Because the when is used as an expression, this StringResource is the value of branch 0
        // and so of invoke.
        StringResource(
          id = "string:referral_hero_headline",
          filePath = "referral_hero_headline",
          environmentToFilesMap = allEntries
        )
      }

      // Index 1 gives puja_form_living_info_title with only hi, kn, te and the unqualified folder,
      // like the other puja_form keys.
      1->{
          // Its unqualified entry ends where index 12 begins: 38122 + 87 + 1 = 38210. hi works the
          // same way: 38126 + 143 + 1 = 38270.
          val allEntries = setOf(
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 38126,
            143),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 49637,
            151),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 50313,
            175),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 38122,
            87),
        )

        // The block's final expression is this StringResource; the local allEntries is scoped to
        // branch 1 alone.
        StringResource(
          id = "string:puja_form_living_info_title",
          filePath = "puja_form_living_info_title",
          environmentToFilesMap = allEntries
        )
      }

      // Index 2 gives referral_share_text, twelve entries, with the largest sizes among the
      // referral keys, such as te 295.
      2->{
          // Offsets follow referral_hero_headline: en 23144 + 78 + 1 = 23223, te 55567 + 222 + 1 =
          // 55790, unqualified 41760 + 170 + 1 = 41931.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 29123,
            239),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23223,
            123),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 29235,
            239),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 42711,
            239),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 54413,
            271),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 29019,
            239),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 29080,
            239),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 28363,
            239),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 28232,
            239),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 30300,
            239),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 55790,
            295),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 41931,
            239),
        )

        // Each branch declares its own allEntries, so the repeated name never clashes between
        // branches.
        StringResource(
          id = "string:referral_share_text",
          filePath = "referral_share_text",
          environmentToFilesMap = allEntries
        )
      }

      // Index 3 gives referral_stat_bonus with all twelve folders.
      3->{
          // Offsets follow referral_share_text: bn 29123 + 239 + 1 = 29363, kn 54413 + 271 + 1 =
          // 54685, te 55790 + 295 + 1 = 56086.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 29363,
            71),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23347,
            47),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 29475,
            71),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 42951,
            67),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 54685,
            75),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 29259,
            71),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 29320,
            71),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 28603,
            71),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 28472,
            71),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 30540,
            71),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 56086,
            75),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 42171,
            71),
        )

        // Key referral_stat_bonus feeds both id and filePath; keep the two in step when editing.
        StringResource(
          id = "string:referral_stat_bonus",
          filePath = "referral_stat_bonus",
          environmentToFilesMap = allEntries
        )
      }

      // Index 4 gives referral_stat_members, twelve entries.
      4->{
          // Offsets follow referral_stat_bonus: bn 29363 + 71 + 1 = 29435, en 23347 + 47 + 1 =
          // 23395, hi 42951 + 67 + 1 = 43019.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 29435,
            73),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23395,
            49),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 29547,
            73),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 43019,
            81),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 54761,
            81),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 29331,
            73),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 29392,
            73),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 28675,
            73),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 28544,
            73),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 30612,
            73),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 56162,
            81),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 42243,
            73),
        )

        // Returned as the value of branch 4.
        StringResource(
          id = "string:referral_stat_members",
          filePath = "referral_stat_members",
          environmentToFilesMap = allEntries
        )
      }

      // Index 5 gives referral_tier_1_desc, twelve entries.
      5->{
          // Offsets follow referral_stat_members: bn 29435 + 73 + 1 = 29509, en 23395 + 49 + 1 =
          // 23445, kn 54761 + 81 + 1 = 54843.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 29509,
            236),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23445,
            108),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 29621,
            236),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 43101,
            240),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 54843,
            292),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 29405,
            236),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 29466,
            236),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 28749,
            236),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 28618,
            236),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 30686,
            236),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 56244,
            264),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 42317,
            236),
        )

        // The descriptor for index 5; index 7 carries the matching tier 1 title.
        StringResource(
          id = "string:referral_tier_1_desc",
          filePath = "referral_tier_1_desc",
          environmentToFilesMap = allEntries
        )
      }

      // Index 6 gives puja_form_edit_cta with four entries: hi, kn, te and the unqualified folder.
      6->{
          // These entries end where index 18 begins in each file: hi 37169 + 82 + 1 = 37252, kn
          // 48556 + 106 + 1 = 48663, unqualified 37561 + 50 + 1 = 37612.
          val allEntries = setOf(
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 37169,
            82),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 48556,
            106),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 49268,
            102),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 37561,
            50),
        )

        // Returned as the value of branch 6.
        StringResource(
          id = "string:puja_form_edit_cta",
          filePath = "puja_form_edit_cta",
          environmentToFilesMap = allEntries
        )
      }

      // Index 7 gives referral_tier_1_title, twelve entries.
      7->{
          // Offsets follow referral_tier_1_desc: bn 29509 + 236 + 1 = 29746, en 23445 + 108 + 1 =
          // 23554, te 56244 + 264 + 1 = 56509.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 29746,
            73),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23554,
            53),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 29858,
            73),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 43342,
            77),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 55136,
            73),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 29642,
            73),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 29703,
            73),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 28986,
            73),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 28855,
            73),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 30923,
            73),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 56509,
            105),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 42554,
            73),
        )

        // The descriptor for index 7.
        StringResource(
          id = "string:referral_tier_1_title",
          filePath = "referral_tier_1_title",
          environmentToFilesMap = allEntries
        )
      }

      // Index 8 gives referral_tier_2_desc, twelve entries.
      8->{
          // Offsets follow referral_tier_1_title: bn 29746 + 73 + 1 = 29820, en 23554 + 53 + 1 =
          // 23608, hi 43342 + 77 + 1 = 43420.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 29820,
            248),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23608,
            112),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 29932,
            248),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 43420,
            240),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 55210,
            292),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 29716,
            248),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 29777,
            248),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 29060,
            248),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 28929,
            248),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 30997,
            248),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 56615,
            264),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 42628,
            248),
        )

        // The descriptor for index 8; index 9 holds the matching tier 2 title.
        StringResource(
          id = "string:referral_tier_2_desc",
          filePath = "referral_tier_2_desc",
          environmentToFilesMap = allEntries
        )
      }

      // Index 9 gives referral_tier_2_title, twelve entries.
      9->{
          // Offsets follow referral_tier_2_desc: bn 29820 + 248 + 1 = 30069, en 23608 + 112 + 1 =
          // 23721, kn 55210 + 292 + 1 = 55503.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 30069,
            93),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23721,
            61),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 30181,
            93),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 43661,
            97),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 55503,
            97),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 29965,
            93),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 30026,
            93),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 29309,
            93),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 29178,
            93),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 31246,
            93),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 56880,
            125),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 42877,
            93),
        )

        // The descriptor for index 9.
        StringResource(
          id = "string:referral_tier_2_title",
          filePath = "referral_tier_2_title",
          environmentToFilesMap = allEntries
        )
      }

      // Index 10 gives referral_tier_3_desc, twelve entries.
      10->{
          // Offsets follow referral_tier_2_title: bn 30069 + 93 + 1 = 30163, en 23721 + 61 + 1 =
          // 23783, te 56880 + 125 + 1 = 57006.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 30163,
            248),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23783,
            112),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 30275,
            248),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 43759,
            240),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 55601,
            292),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 30059,
            248),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 30120,
            248),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 29403,
            248),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 29272,
            248),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 31340,
            248),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 57006,
            264),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 42971,
            248),
        )

        // The descriptor for index 10; index 11 holds the matching tier 3 title.
        StringResource(
          id = "string:referral_tier_3_desc",
          filePath = "referral_tier_3_desc",
          environmentToFilesMap = allEntries
        )
      }

      // Index 11 gives referral_tier_3_title, twelve entries.
      11->{
          // Offsets follow referral_tier_3_desc: en 23783 + 112 + 1 = 23896, hi 43759 + 240 + 1 =
          // 44000, kn 55601 + 292 + 1 = 55894.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 30412,
            73),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23896,
            49),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 30524,
            73),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 44000,
            89),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 55894,
            89),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 30308,
            73),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 30369,
            73),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 29652,
            73),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 29521,
            73),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 31589,
            73),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 57271,
            117),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 43220,
            73),
        )

        // The descriptor for index 11.
        StringResource(
          id = "string:referral_tier_3_title",
          filePath = "referral_tier_3_title",
          environmentToFilesMap = allEntries
        )
      }

      // Index 12 gives puja_form_members_section_subtitle, four entries. Its title counterpart is
      // index 23, built by lorviRelMembersSectionTitle.
      12->{
          // Offsets follow puja_form_living_info_title (index 1): kn 49637 + 151 + 1 = 49789, te
          // 50313 + 175 + 1 = 50489.
          val allEntries = setOf(
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 38270,
            262),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 49789,
            286),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 50489,
            258),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 38210,
            130),
        )

        // The descriptor for index 12.
        StringResource(
          id = "string:puja_form_members_section_subtitle",
          filePath = "puja_form_members_section_subtitle",
          environmentToFilesMap = allEntries
        )
      }

      // Index 13 gives referral_toolbar_title, twelve entries.
      13->{
          // Offsets follow referral_tier_3_title: en 23896 + 49 + 1 = 23946, hi 44000 + 89 + 1 =
          // 44090, te 57271 + 117 + 1 = 57389.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 30486,
            74),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23946,
            46),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 30598,
            74),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 44090,
            70),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 55984,
            90),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 30382,
            74),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 30443,
            74),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 29726,
            74),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 29595,
            74),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 31663,
            74),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 57389,
            74),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 43294,
            74),
        )

        // The descriptor for index 13.
        StringResource(
          id = "string:referral_toolbar_title",
          filePath = "referral_toolbar_title",
          environmentToFilesMap = allEntries
        )
      }

      // Index 14 gives referral_whatsapp_cta, twelve entries.
      14->{
          // Offsets follow referral_toolbar_title: en 23946 + 46 + 1 = 23993, hi 44090 + 70 + 1 =
          // 44161, kn 55984 + 90 + 1 = 56075.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 30561,
            117),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 23993,
            57),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 30673,
            117),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 44161,
            161),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 56075,
            97),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 30457,
            117),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 30518,
            117),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 29801,
            117),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 29670,
            117),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 31738,
            117),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 57464,
            117),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 43369,
            117),
        )

        // The descriptor for index 14.
        StringResource(
          id = "string:referral_whatsapp_cta",
          filePath = "referral_whatsapp_cta",
          environmentToFilesMap = allEntries
        )
      }

      // Index 15 gives retry, twelve entries; its en size of 21 is the smallest in this class.
      15->{
          // Offsets follow referral_whatsapp_cta: en 23993 + 57 + 1 = 24051, hi 44161 + 161 + 1 =
          // 44323, bn 30561 + 117 + 1 = 30679.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 30679,
            73),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24051,
            21),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 30791,
            73),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 44323,
            77),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 56173,
            77),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 30575,
            73),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 30636,
            73),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 29919,
            73),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 29788,
            73),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 31856,
            73),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 57582,
            89),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 43487,
            73),
        )

        // id "string:retry" and filePath "retry" show the prefix rule on the shortest key.
        StringResource(
          id = "string:retry",
          filePath = "retry",
          environmentToFilesMap = allEntries
        )
      }

      // Index 16 gives ringtone_no_results with five entries: en, hi, kn, te and the unqualified
      // folder. bn, gu, mr, or, pa, raj and ta have none.
      16->{
          // Offsets follow retry: en 24051 + 21 + 1 = 24073, te 57582 + 89 + 1 = 57672,
          // unqualified 43487 + 73 + 1 = 43561.
          val allEntries = setOf(
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24073,
            51),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 44401,
            103),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 56251,
            139),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 57672,
            135),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 43561,
            103),
        )

        // The descriptor for index 16.
        StringResource(
          id = "string:ringtone_no_results",
          filePath = "ringtone_no_results",
          environmentToFilesMap = allEntries
        )
      }

      // Index 17 returns ringtonePermBody's descriptor; the branch adds nothing of its own.
      17->ringtonePermBody()

      // Index 18 gives puja_form_first_member_label, four entries.
      18->{
          // Offsets follow puja_form_edit_cta (index 6): hi 37169 + 82 + 1 = 37252, kn 48556 + 106
          // + 1 = 48663, te 49268 + 102 + 1 = 49371.
          val allEntries = setOf(
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 37252,
            100),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 48663,
            104),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 49371,
            108),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 37612,
            68),
        )

        // The descriptor for index 18, the last inline puja_form branch.
        StringResource(
          id = "string:puja_form_first_member_label",
          filePath = "puja_form_first_member_label",
          environmentToFilesMap = allEntries
        )
      }

      // Indexes 19 to 28 all delegate to private builders, each returning a descriptor built the
      // same way as the inline blocks.
      19->ringtonePermCta()

      // Index 20 returns ringtone_perm_disclaimer.
      20->ringtonePermDisclaimer()

      // Index 21 returns ringtone_perm_title.
      21->ringtonePermTitle()

      // Index 22 returns ringtone_permission_cta, one of three keys here with no unqualified
      // entry.
      22->ringtonePermissionCta()

      // The only delegated index that is not a ringtone key: lorviRelMembersSectionTitle returns
      // puja_form_members_section_title.
      23->lorviRelMembersSectionTitle()

      // Index 24 returns ringtone_permission_subtitle.
      24->ringtonePermissionSubtitle()

      // Index 25 returns ringtone_permission_title.
      25->ringtonePermissionTitle()

      // Index 26 returns ringtone_previous_set, with only three entries.
      26->ringtonePreviousSet()

      // Index 27 returns ringtone_save_content_description.
      27->ringtoneSaveContentDescription()

      // Index 28 returns ringtone_screen_title, the last numbered branch.
      28->ringtoneScreenTitle()

      else->{
          // Reached for 29, every larger index and every negative one such as -1, so any
          // out-of-range index returns a ringtone_set_cta descriptor rather than throwing. Its en
          // and hi offsets continue from ringtone_screen_title (24539 + 57 + 1 = 24597, 45311 +
          // 109 + 1 = 45421). Its bn and kn offsets do not: bn screen title ends at 31831 while
          // this entry starts at 31922.
          val allEntries = setOf(
          ResourceFileEntry(setOf("bn"),
          "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr", 31922,
            84),
          ResourceFileEntry(setOf("en"),
          "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr", 24597,
            40),
          ResourceFileEntry(setOf("gu"),
          "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr", 32034,
            84),
          ResourceFileEntry(setOf("hi"),
          "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr", 45421,
            84),
          ResourceFileEntry(setOf("kn"),
          "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr", 57784,
            100),
          ResourceFileEntry(setOf("mr"),
          "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr", 31818,
            84),
          ResourceFileEntry(setOf("or"),
          "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr", 31879,
            84),
          ResourceFileEntry(setOf("pa"),
          "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr", 31162,
            84),
          ResourceFileEntry(setOf("raj"),
          "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr", 31031,
            84),
          ResourceFileEntry(setOf("ta"),
          "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr", 33099,
            84),
          ResourceFileEntry(setOf("te"),
          "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr", 59197,
            108),
          ResourceFileEntry(setOf(),
          "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 44561,
            84),
        )

        // The descriptor for every index the numbered branches do not match.
        StringResource(
          id = "string:ringtone_set_cta",
          filePath = "ringtone_set_cta",
          environmentToFilesMap = allEntries
        )
      }
    }
  }
}
