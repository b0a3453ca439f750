/*
 * Maps a fixed integer index to one string resource description, which is built anew on every
 * call. The instance is itself a zero-argument function. invoke runs a when over the index: it
 * builds the matching StringResource inline for 0 through 22, hands 23 through 28 to private
 * builder functions, and returns puja_form_pitr_info_title for every other value. Each resource
 * pairs a key with a set of entries. There is one entry per language file plus one entry with no
 * qualifiers, and each entry names a strings file and a byte offset and length inside it. Apart
 * from the index, no state is kept.
 */
package app.strings

import qualifiers.Qualifiers
import org.jetbrains.compose.resources.ResourceItem as ResourceFileEntry
import org.jetbrains.compose.resources.StringResource

/**
 * Holds only the index chosen by the caller, and it cannot change after construction, so one
 * instance always yields the same key. Because the class implements () -> StringResource, an
 * instance can be stored or passed wherever a zero-argument producer of a resource is expected,
 * and it is called with plain parentheses. The index is not checked. A negative value, or any
 * value above 28, does not throw; it lands in the else branch of invoke and yields
 * puja_form_pitr_info_title, so a mistyped index quietly produces a real but different string.
 */
public class StringResourceFactory4(
  public val `index`: Int,
) : () -> StringResource {
  /**
   * Builds the lanvomex_bank_holiday_today resource with eleven language entries plus the
   * unqualified default. In every file, its range starts one byte after
   * lanvomex_auspicious_timings ends. In the default file, 30118 + 79 = 30197, and this entry
   * starts at 30198 and runs for 115 bytes. In the hi file, 31376 + 79 = 31455, and this entry
   * starts at 31456. Sizes differ per language because each file holds its own bytes, so an offset
   * only means something together with the path it is paired with. Copying an offset into another
   * language's entry would point at unrelated bytes.
   */
  private fun lanvomexBankHolidayToday(): StringResource = StringResource(
    id = "string:lanvomex_bank_holiday_today",
    key = "lanvomex_bank_holiday_today",
    items = setOf(
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("bn"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          offset = 24447,
          size = 115,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("en"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          offset = 18337,
          size = 75,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("gu"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          offset = 23991,
          size = 115,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("hi"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          offset = 31456,
          size = 139,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("kn"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          offset = 36677,
          size = 135,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("mr"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          offset = 23759,
          size = 115,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("or"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          offset = 24260,
          size = 115,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("pa"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          offset = 23711,
          size = 115,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("raj"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          offset = 23064,
          size = 115,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("ta"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          offset = 25256,
          size = 115,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("te"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          offset = 37109,
          size = 143,
        ),
        ResourceFileEntry(
          qualifiers = emptySet(),
          path =
              "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          offset = 30198,
          size = 115,
        ),
    ),
  )

  /**
   * Returns the puja_form_confirm_address_label resource. The function name does not match the
   * key, and only the id and key strings are handed to the resource library. Only hi, kn and te
   * have their own entries, so other languages resolve to the default entry at offset 37010. That
   * default range follows puja_form_city_label (index 22) directly: 36973 + 36 = 37009, and this
   * entry starts at 37010. Then 37010 + 123 = 37133, and the gotra label starts at 37134.
   */
  private fun lorviRelConfirmAddressLabel(): StringResource = StringResource(
    id = "string:puja_form_confirm_address_label",
    key = "puja_form_confirm_address_label",
    items = setOf(
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("hi"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          offset = 36278,
          size = 139,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("kn"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          offset = 47633,
          size = 127,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("te"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          offset = 48381,
          size = 147,
        ),
        ResourceFileEntry(
          qualifiers = emptySet(),
          path =
              "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          offset = 37010,
          size = 123,
        ),
    ),
  )

  /**
   * Builds puja_form_confirm_gotra_label with the same four-entry shape as the address label: hi,
   * kn, te and the default. Its ranges lie between the address label and the members label in each
   * of those files. In the te file, 48381 + 147 = 48528, and this entry starts at 48529. Then
   * 48529 + 61 = 48590, and the members label starts at 48591. It is called only from index 24, so
   * any change here affects that index alone.
   */
  private fun lorviRelConfirmGotraLabel(): StringResource = StringResource(
    id = "string:puja_form_confirm_gotra_label",
    key = "puja_form_confirm_gotra_label",
    items = setOf(
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("hi"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          offset = 36418,
          size = 57,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("kn"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          offset = 47761,
          size = 57,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("te"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          offset = 48529,
          size = 61,
        ),
        ResourceFileEntry(
          qualifiers = emptySet(),
          path =
              "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          offset = 37134,
          size = 45,
        ),
    ),
  )

  /**
   * Builds puja_form_confirm_members_label for index 25. The kn entry is 143 bytes against 83 for
   * the default, so lengths cannot be assumed equal across languages even for one key. In the hi
   * file, the run continues from the gotra label: 36418 + 57 = 36475, and this entry starts at
   * 36476. Then 36476 + 139 = 36615, which puts the pandit subtitle at 36616. In the kn file,
   * 47761 + 57 = 47818, and this entry starts at 47819.
   */
  private fun lorviRelConfirmMembersLabel(): StringResource = StringResource(
    id = "string:puja_form_confirm_members_label",
    key = "puja_form_confirm_members_label",
    items = setOf(
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("hi"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          offset = 36476,
          size = 139,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("kn"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          offset = 47819,
          size = 143,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("te"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          offset = 48591,
          size = 123,
        ),
        ResourceFileEntry(
          qualifiers = emptySet(),
          path =
              "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          offset = 37180,
          size = 83,
        ),
    ),
  )

  /**
   * Builds otp_verification_subtitle for index 26. It has all eleven language entries plus the
   * default, unlike the confirm-label builders, which carry only hi, kn and te. Its ranges follow
   * otp_verification_resend (index 14) in each file: in the en file, 17733 + 59 = 17792, and this
   * entry starts at 17793. In the default file, onboarding_swipe_vertical, otp_verification_resend
   * and this entry form one run: 29080 + 229 = 29309, then 29310 + 139 = 29449, then this entry
   * starts at 29450.
   */
  private fun otpVerificationSubtitle(): StringResource = StringResource(
    id = "string:otp_verification_subtitle",
    key = "otp_verification_subtitle",
    items = setOf(
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("bn"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
          offset = 23736,
          size = 97,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("en"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
          offset = 17793,
          size = 69,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("gu"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
          offset = 23304,
          size = 117,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("hi"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          offset = 30741,
          size = 121,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("kn"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          offset = 35805,
          size = 137,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("mr"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
          offset = 23064,
          size = 105,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("or"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
          offset = 23453,
          size = 125,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("pa"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
          offset = 23020,
          size = 117,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("raj"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
          offset = 22405,
          size = 93,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("ta"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
          offset = 24401,
          size = 157,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("te"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          offset = 36269,
          size = 129,
        ),
        ResourceFileEntry(
          qualifiers = emptySet(),
          path =
              "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          offset = 29450,
          size = 105,
        ),
    ),
  )

  /**
   * Builds puja_form_confirm_pandit_subtitle for index 28, the last index with its own branch; 29
   * and above go to else. Its texts are the longest of the four confirm keys, up to 229 bytes in
   * kn. Its default range closes the run that begins at pdf_bill_not_available. For the members
   * label, 37180 + 83 = 37263. This entry then starts at 37264, and 37264 + 109 = 37373. In the te
   * file, 48591 + 123 = 48714, and this entry starts at 48715.
   */
  private fun lorviRelConfirmPanditSubtitle(): StringResource = StringResource(
    id = "string:puja_form_confirm_pandit_subtitle",
    key = "puja_form_confirm_pandit_subtitle",
    items = setOf(
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("hi"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
          offset = 36616,
          size = 201,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("kn"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
          offset = 47963,
          size = 229,
        ),
        ResourceFileEntry(
          qualifiers = Qualifiers.ofLanguage("te"),
          path =
              "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
          offset = 48715,
          size = 209,
        ),
        ResourceFileEntry(
          qualifiers = emptySet(),
          path =
              "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
          offset = 37264,
          size = 109,
        ),
    ),
  )

  /**
   * Selects the resource by testing index against each branch from top to bottom and returning the
   * first match; no branch falls through to the next. Nothing is cached, so every call allocates a
   * new StringResource and a new item set even for the same index. Callers that want one shared
   * object must keep the result themselves. Branch numbers do not follow byte order inside the
   * strings files. For example, index 10 (puja_filter_clear_category_content_desc) sits before
   * index 9 (puja_filter_clear) in every file, so the index is only a lookup number, not a
   * position.
   */
  public override fun invoke(): StringResource = when (index) {
    // Index 0, pdf_bill_not_available, has entries for hi, kn and te only. A device in bn, gu or
    // any other language without its own entry gets the unqualified default at offset 35450. In
    // the default file, this entry opens the run that continues through index 28: 35450 + 66 =
    // 35516, and pdf_download (index 1) starts at 35517. The hi entry is 114 bytes and the default
    // 66, so text length varies widely by language even for one key.
    0 -> StringResource(
      id = "string:pdf_bill_not_available",
      key = "pdf_bill_not_available",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 34470,
            size = 114,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 45605,
            size = 106,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 46409,
            size = 122,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 35450,
            size = 66,
          ),
      ),
    )
    // Index 1, pdf_download. At 32 bytes, its default entry is the shortest in this file. The hi
    // ranges show the one-byte spacing the other entries keep: 34470 + 114 = 34584 for
    // pdf_bill_not_available, and this entry starts at 34585. Then 34585 + 48 = 34633, which puts
    // pdf_share_whatsapp_content_desc (index 3) at 34634. If this size changed, the offsets of
    // everything after it in that file would shift too.
    1 -> StringResource(
      id = "string:pdf_download",
      key = "pdf_download",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 34585,
            size = 48,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 45712,
            size = 56,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 46532,
            size = 56,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 35517,
            size = 32,
          ),
      ),
    )
    // Index 2, onboarding_swipe_vertical, is the only key here with exactly four languages (en,
    // hi, kn and te) plus the default. bn, gu and the other languages resolve to the default
    // entry. Its byte ranges lie apart from the pdf and puja keys, next to the OTP keys. In the kn
    // file, 35419 + 217 = 35636, and otp_verification_resend (index 14) starts at 35637. In the hi
    // file, 30411 + 209 = 30620, and index 14 starts at 30621.
    2 -> StringResource(
      id = "string:onboarding_swipe_vertical",
      key = "onboarding_swipe_vertical",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 17639,
            size = 93,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 30411,
            size = 209,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 35419,
            size = 217,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 35907,
            size = 233,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 29080,
            size = 229,
          ),
      ),
    )
    // Index 3, pdf_share_whatsapp_content_desc, covers hi, kn, te and the default. It lies between
    // pdf_download and puja_astro_suggestions_loading_title in each of those files. In the te
    // file, 46532 + 56 = 46588, and this entry starts at 46589. Then 46589 + 103 = 46692, which
    // puts index 4 at 46693. In the default file, 35517 + 32 = 35549, and this entry starts at
    // 35550, running for 63 bytes.
    3 -> StringResource(
      id = "string:pdf_share_whatsapp_content_desc",
      key = "pdf_share_whatsapp_content_desc",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 34634,
            size = 119,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 45769,
            size = 115,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 46589,
            size = 103,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 35550,
            size = 63,
          ),
      ),
    )
    // Index 4, puja_astro_suggestions_loading_title, is the first branch with all eleven language
    // entries plus the default, so bn, gu, mr, or, pa, raj and ta each get their own text. In the
    // en file, 21517 + 100 = 21617, one byte before puja_filter_apply (index 6) at 21618. Indices
    // 4 and 6 are therefore neighbours in the file, while index 5 lies elsewhere. In the bn file,
    // this entry runs from 26307 for 208 bytes.
    4 -> StringResource(
      id = "string:puja_astro_suggestions_loading_title",
      key = "puja_astro_suggestions_loading_title",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("bn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 26307,
            size = 208,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 21517,
            size = 100,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("gu"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 26427,
            size = 184,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 34754,
            size = 180,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 45885,
            size = 164,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("mr"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 26179,
            size = 184,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("or"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
            offset = 26116,
            size = 212,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("pa"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 25563,
            size = 172,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("raj"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
            offset = 25460,
            size = 184,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("ta"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 27176,
            size = 188,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 46693,
            size = 168,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 35614,
            size = 180,
          ),
      ),
    )
    // Index 5, lanvomex_auspicious_inauspicious_timings, has en, kn and te entries but no hi
    // entry, unlike every other key built here. A hi device therefore receives the default bytes
    // at offset 30025. In each file, its range ends just before lanvomex_auspicious_timings (index
    // 16). In the te file, 36912 + 104 = 37016, and index 16 starts at 37017. In the default file,
    // 30025 + 92 = 30117, and index 16 starts at 30118.
    5 -> StringResource(
      id = "string:lanvomex_auspicious_inauspicious_timings",
      key = "lanvomex_auspicious_inauspicious_timings",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 18184,
            size = 92,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 36480,
            size = 104,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 36912,
            size = 104,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 30025,
            size = 92,
          ),
      ),
    )
    // Index 6, puja_filter_apply, has all eleven languages. Several share one size: 77 bytes for
    // bn, gu, mr, or, pa, raj, ta and the default, while kn and te use 117, hi 89 and en 45. Equal
    // sizes do not mean equal offsets, which still differ per file. In the bn file, 26307 + 208 =
    // 26515 for index 4, and this entry starts at 26516. In the default file, 35614 + 180 = 35794,
    // and this entry starts at 35795.
    6 -> StringResource(
      id = "string:puja_filter_apply",
      key = "puja_filter_apply",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("bn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 26516,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 21618,
            size = 45,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("gu"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 26612,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 34935,
            size = 89,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 46050,
            size = 117,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("mr"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 26364,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("or"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
            offset = 26329,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("pa"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 25736,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("raj"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
            offset = 25645,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("ta"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 27365,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 46862,
            size = 117,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 35795,
            size = 77,
          ),
      ),
    )
    // Index 7, puja_filter_button_content_desc, uses 67 bytes in every one of its twelve entries,
    // so a difference in length between languages cannot reveal a shifted offset for this key. Its
    // gu range follows puja_filter_apply: 26612 + 77 = 26689, and this entry starts at 26690. Then
    // 26690 + 67 = 26757, which puts puja_filter_button_label (index 8) at 26758. In the hi file,
    // 34935 + 89 = 35024, and this entry starts at 35025.
    7 -> StringResource(
      id = "string:puja_filter_button_content_desc",
      key = "puja_filter_button_content_desc",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("bn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 26594,
            size = 67,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 21664,
            size = 47,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("gu"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 26690,
            size = 67,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 35025,
            size = 67,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 46168,
            size = 67,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("mr"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 26442,
            size = 67,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("or"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
            offset = 26407,
            size = 67,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("pa"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 25814,
            size = 67,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("raj"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
            offset = 25723,
            size = 67,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("ta"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 27443,
            size = 67,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 46980,
            size = 67,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 35873,
            size = 67,
          ),
      ),
    )
    // Index 8, puja_filter_button_label, is followed in every file by
    // puja_filter_clear_category_content_desc (index 10), not by index 9. In the mr file, 26510 +
    // 56 = 26566, and index 10 starts at 26567. In the default file, 35941 + 56 = 35997, and index
    // 10 starts at 35998. In the te file, 47048 + 60 = 47108, and index 10 starts at 47109.
    8 -> StringResource(
      id = "string:puja_filter_button_label",
      key = "puja_filter_button_label",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("bn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 26662,
            size = 56,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 21712,
            size = 40,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("gu"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 26758,
            size = 56,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 35093,
            size = 60,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 46236,
            size = 60,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("mr"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 26510,
            size = 56,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("or"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
            offset = 26475,
            size = 56,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("pa"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 25882,
            size = 56,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("raj"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
            offset = 25791,
            size = 56,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("ta"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 27511,
            size = 56,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 47048,
            size = 60,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 35941,
            size = 56,
          ),
      ),
    )
    // Index 9, puja_filter_clear, lies after index 10 in the byte order of every file. In the or
    // file, index 10 ends at 26532 + 99 = 26631, and this entry starts at 26632. Then 26632 + 77 =
    // 26709, which puts puja_filter_select_all (index 11) at 26710. The kn and te texts are longer
    // here, 125 and 105 bytes. The other files use 77, except en at 45.
    9 -> StringResource(
      id = "string:puja_filter_clear",
      key = "puja_filter_clear",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("bn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 26819,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 21817,
            size = 45,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("gu"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 26915,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 35254,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 46417,
            size = 125,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("mr"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 26667,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("or"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
            offset = 26632,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("pa"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 26039,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("raj"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
            offset = 25948,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("ta"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 27668,
            size = 77,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 47229,
            size = 105,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 36098,
            size = 77,
          ),
      ),
    )
    // Index 10, puja_filter_clear_category_content_desc, starts right after
    // puja_filter_button_label in each file. In the pa file, 25882 + 56 = 25938, and this entry
    // starts at 25939. Then 25939 + 99 = 26038, which puts puja_filter_clear (index 9) at 26039.
    // Renumbering these branches would not move any bytes; only the offset and size values locate
    // the text in each file.
    10 -> StringResource(
      id = "string:puja_filter_clear_category_content_desc",
      key = "puja_filter_clear_category_content_desc",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("bn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 26719,
            size = 99,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 21753,
            size = 63,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("gu"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 26815,
            size = 99,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 35154,
            size = 99,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 46297,
            size = 119,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("mr"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 26567,
            size = 99,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("or"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
            offset = 26532,
            size = 99,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("pa"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 25939,
            size = 99,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("raj"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
            offset = 25848,
            size = 99,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("ta"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 27568,
            size = 99,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 47109,
            size = 119,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 35998,
            size = 99,
          ),
      ),
    )
    // Index 11, puja_filter_select_all. In the ta file, puja_filter_clear ends at 27668 + 77 =
    // 27745, and this entry starts at 27746. Then 27746 + 74 = 27820, and puja_filter_sheet_title
    // (index 12) starts at 27821. The kn and te texts are longer, 114 and 98 bytes, while en is 54
    // and the remaining files 74.
    11 -> StringResource(
      id = "string:puja_filter_select_all",
      key = "puja_filter_select_all",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("bn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 26897,
            size = 74,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 21863,
            size = 54,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("gu"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 26993,
            size = 74,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 35332,
            size = 74,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 46543,
            size = 114,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("mr"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 26745,
            size = 74,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("or"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
            offset = 26710,
            size = 74,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("pa"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 26117,
            size = 74,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("raj"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
            offset = 26026,
            size = 74,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("ta"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 27746,
            size = 74,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 47335,
            size = 98,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 36176,
            size = 74,
          ),
      ),
    )
    // Index 12, puja_filter_sheet_title, ends the run of puja_filter keys, and what follows it
    // depends on the file. In the hi file, 35407 + 79 = 35486, which leads to
    // puja_form_aashirwaad_free_tag (index 13) at 35487. In the bn file, 26972 + 87 = 27059, which
    // leads to puja_form_ancestor_name_prefix (index 20) at 27060, since none of the aashirwaad
    // keys built here has a bn entry.
    12 -> StringResource(
      id = "string:puja_filter_sheet_title",
      key = "puja_filter_sheet_title",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("bn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 26972,
            size = 87,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 21918,
            size = 47,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("gu"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 27068,
            size = 87,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 35407,
            size = 79,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 46658,
            size = 95,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("mr"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 26820,
            size = 87,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("or"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
            offset = 26785,
            size = 87,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("pa"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 26192,
            size = 87,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("raj"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
            offset = 26101,
            size = 87,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("ta"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 27821,
            size = 87,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 47434,
            size = 83,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 36251,
            size = 87,
          ),
      ),
    )
    // Index 13, puja_form_aashirwaad_free_tag, has entries only for hi, kn, te and the default.
    // Its ranges follow the filter sheet title directly. In the default file, 36251 + 87 = 36338,
    // and this entry starts at 36339. Then 36339 + 45 = 36384, which puts
    // puja_form_aashirwaad_price (index 15) at 36385. The neighbouring index 14 lies elsewhere in
    // the files and is not part of this run.
    13 -> StringResource(
      id = "string:puja_form_aashirwaad_free_tag",
      key = "puja_form_aashirwaad_free_tag",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 35487,
            size = 69,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 46754,
            size = 53,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 47518,
            size = 57,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 36339,
            size = 45,
          ),
      ),
    )
    // Index 14, otp_verification_resend, is one of the OTP keys, whose ranges lie well before the
    // pdf and puja keys in each file. In the gu file, 23188 + 115 = 23303, and
    // otp_verification_subtitle, built by otpVerificationSubtitle for index 26, starts at 23304.
    // In the default file, 29080 + 229 = 29309 for onboarding_swipe_vertical, and this entry
    // starts at 29310. kn and ta carry the longest texts here, 167 bytes each.
    14 -> StringResource(
      id = "string:otp_verification_resend",
      key = "otp_verification_resend",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("bn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 23604,
            size = 131,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 17733,
            size = 59,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("gu"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 23188,
            size = 115,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 30621,
            size = 119,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 35637,
            size = 167,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("mr"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 22944,
            size = 119,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("or"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
            offset = 23325,
            size = 127,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("pa"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 22908,
            size = 111,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("raj"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
            offset = 22297,
            size = 107,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("ta"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 24233,
            size = 167,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 36141,
            size = 127,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 29310,
            size = 139,
          ),
      ),
    )
    // Index 15, puja_form_aashirwaad_price, is among the smallest entries, 38 to 42 bytes. It lies
    // between the free tag and the aashirwaad subtitle (index 17). In the kn file, 46754 + 53 =
    // 46807, and this entry starts at 46808. Then 46808 + 42 = 46850, which puts index 17 at
    // 46851. In the hi file, 35487 + 69 = 35556, and this entry starts at 35557.
    15 -> StringResource(
      id = "string:puja_form_aashirwaad_price",
      key = "puja_form_aashirwaad_price",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 35557,
            size = 38,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 46808,
            size = 42,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 47576,
            size = 42,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 36385,
            size = 42,
          ),
      ),
    )
    // This range ends just before lanvomex_bank_holiday_today in the same files. For en, 18277 +
    // 59 = 18336, and that key starts at 18337.
    16 -> StringResource(
      id = "string:lanvomex_auspicious_timings",
      key = "lanvomex_auspicious_timings",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("bn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 24367,
            size = 79,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 18277,
            size = 59,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("gu"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 23911,
            size = 79,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 31376,
            size = 79,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 36585,
            size = 91,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("mr"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 23679,
            size = 79,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("or"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
            offset = 24180,
            size = 79,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("pa"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 23631,
            size = 79,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("raj"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
            offset = 22984,
            size = 79,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("ta"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 25176,
            size = 79,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 37017,
            size = 91,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 30118,
            size = 79,
          ),
      ),
    )
    // Index 17, puja_form_aashirwaad_subtitle, holds the longest texts of any key here, up to 293
    // bytes for kn. In the te file, 47576 + 42 = 47618 for the price, and this entry starts at
    // 47619. Then 47619 + 245 = 47864, which puts puja_form_aashirwaad_title (index 18) at 47865.
    // In the default file, 36385 + 42 = 36427, and this entry starts at 36428.
    17 -> StringResource(
      id = "string:puja_form_aashirwaad_subtitle",
      key = "puja_form_aashirwaad_subtitle",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 35596,
            size = 237,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 46851,
            size = 293,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 47619,
            size = 245,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 36428,
            size = 213,
          ),
      ),
    )
    // Index 18, puja_form_aashirwaad_title, has entries only for hi, kn, te and the default, so
    // every other language resolves to the default bytes. In the default file, 36428 + 213 =
    // 36641, and this entry starts at 36642. Then 36642 + 154 = 36796, which puts
    // puja_form_address_title (index 19) at 36797. In the kn file, 46851 + 293 = 47144, and this
    // entry starts at 47145.
    18 -> StringResource(
      id = "string:puja_form_aashirwaad_title",
      key = "puja_form_aashirwaad_title",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 35834,
            size = 126,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 47145,
            size = 142,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 47865,
            size = 154,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 36642,
            size = 154,
          ),
      ),
    )
    // Index 19, puja_form_address_title. In the hi file, 35834 + 126 = 35960, and this entry
    // starts at 35961. Then 35961 + 95 = 36056, which puts puja_form_ancestor_name_prefix (index
    // 20) at 36057. The default entry is 59 bytes, against 95 to 123 in the three language files.
    19 -> StringResource(
      id = "string:puja_form_address_title",
      key = "puja_form_address_title",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 35961,
            size = 95,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 47288,
            size = 123,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 48020,
            size = 119,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 36797,
            size = 59,
          ),
      ),
    )
    // Index 20, puja_form_ancestor_name_prefix, has all eleven languages, although its neighbours
    // 19 and 21 have only hi, kn and te. In the bn, gu, mr and other such files, it therefore
    // follows puja_filter_sheet_title directly. In the te file, 48020 + 119 = 48139, and this
    // entry starts at 48140. Then 48140 + 86 = 48226, which puts puja_form_ancestor_section_title
    // (index 21) at 48227.
    20 -> StringResource(
      id = "string:puja_form_ancestor_name_prefix",
      key = "puja_form_ancestor_name_prefix",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("bn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 27060,
            size = 74,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("en"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-en/strings.commonMain.cvr",
            offset = 21966,
            size = 46,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("gu"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 27156,
            size = 74,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 36057,
            size = 70,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 47412,
            size = 62,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("mr"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 26908,
            size = 70,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("or"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-or/strings.commonMain.cvr",
            offset = 26873,
            size = 70,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("pa"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 26280,
            size = 70,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("raj"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-raj/strings.commonMain.cvr",
            offset = 26189,
            size = 70,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("ta"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 27909,
            size = 78,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 48140,
            size = 86,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 36857,
            size = 46,
          ),
      ),
    )
    // Index 21, puja_form_ancestor_section_title, has entries only for hi, kn, te and the default.
    // In the kn file, 47412 + 62 = 47474, and this entry starts at 47475. Then 47475 + 112 =
    // 47587, which puts puja_form_city_label (index 22) at 47588. In the default file, 36857 + 46
    // = 36903, and this entry starts at 36904.
    21 -> StringResource(
      id = "string:puja_form_ancestor_section_title",
      key = "puja_form_ancestor_section_title",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 36128,
            size = 104,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 47475,
            size = 112,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 48227,
            size = 104,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 36904,
            size = 68,
          ),
      ),
    )
    // Index 22, puja_form_city_label, is the last resource built inline; from 23 on, the branches
    // call private builders instead. Its default range, 36973 + 36 = 37009, is followed at 37010
    // by puja_form_confirm_address_label. The inline branches and the builder functions therefore
    // share one continuous run in the default file. The same holds in the hi file, where 36233 +
    // 44 = 36277 and the address label starts at 36278.
    22 -> StringResource(
      id = "string:puja_form_city_label",
      key = "puja_form_city_label",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 36233,
            size = 44,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 47588,
            size = 44,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 48332,
            size = 48,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 36973,
            size = 36,
          ),
      ),
    )
    // Each index from 23 to 28 maps to exactly one private builder, and each builder is called
    // from exactly one branch, so editing a builder affects only its index. The builder runs on
    // every call of invoke, so this branch also allocates a fresh resource each time, like the
    // inline branches.
    23 -> lorviRelConfirmAddressLabel()
    // Index 24 yields the gotra label, whose entries lie between the address label and the members
    // label in each of the hi, kn, te and default files.
    24 -> lorviRelConfirmGotraLabel()
    // Index 25 yields the members label. Its default range, 37180 + 83 = 37263, ends one byte
    // before the pandit subtitle returned for index 28.
    25 -> lorviRelConfirmMembersLabel()
    // Index 26 yields otp_verification_subtitle. Apart from lanvomexBankHolidayToday, its builder
    // is the only one with entries for all eleven languages.
    26 -> otpVerificationSubtitle()
    // lanvomex_bank_holiday_today is reached only through index 27.
    27 -> lanvomexBankHolidayToday()
    // Index 28 is the highest value handled explicitly. The else branch below receives 29, every
    // larger value and every negative value alike, and returns puja_form_pitr_info_title. That
    // resource's ranges do not adjoin any other key built here; its default entry starts at 38973.
    28 -> lorviRelConfirmPanditSubtitle()
    else -> StringResource(
      id = "string:puja_form_pitr_info_title",
      key = "puja_form_pitr_info_title",
      items = setOf(
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("hi"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 39493,
            size = 69,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("kn"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 51292,
            size = 69,
          ),
          ResourceFileEntry(
            qualifiers = Qualifiers.ofLanguage("te"),
            path =
                "composeResources/com.fennevia.common.generated.resources/values-te/strings.commonMain.cvr",
            offset = 51968,
            size = 65,
          ),
          ResourceFileEntry(
            qualifiers = emptySet(),
            path =
                "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr",
            offset = 38973,
            size = 45,
          ),
      ),
    )
  }
}
