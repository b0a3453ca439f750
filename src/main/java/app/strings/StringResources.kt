/*
 * Builds a fixed table that maps snake_case keys to Compose StringResource values, held in one
 * Kotlin object. One hundred private fields each pass a constructor call to LazyFactory.lazy. Each
 * constructor call comes from one of five index-taking classes: StringResourceFactory, Supplier,
 * Provider, Loader or Source. Values are only ever read through getValue() on those fields.
 * putAllStrings copies every field into a map the caller owns, and getRetry reads one field
 * directly. The object has no setters, so the caller's map is the only thing this code writes to.
 */
package app.strings

import org.jetbrains.compose.resources.StringResource
import v70.LazyFactory
import java.util.LinkedHashMap

/**
 * As a Kotlin object, all of its property initializers run once, in the order written, the first
 * time any member is touched. So even a lone getRetry() call evaluates all one hundred
 * LazyFactory.lazy(...) expressions before it returns. Only the getValue() reads happen per field.
 */
object StringResources {
    /**
     * StringResourceFactory appears only twice in this object: here with 28, and at
     * lorviRelPitrInfoTitle with 29. No lower Factory index occurs anywhere in this object.
     */
    private val lorviRelConfirmPanditSubtitle = LazyFactory.lazy(StringResourceFactory(28))

    /**
     * Every Supplier index from 0 through 29 is used exactly once across the object, thirty fields
     * in all. The 0, 12 and 24 in this block fill gaps left by the long sequential Supplier run
     * that starts at lorviRelPrefillToast.
     */
    private val lorviRelConfirmPayCta = LazyFactory.lazy(StringResourceSupplier(0))

    private val lorviRelConfirmTitle = LazyFactory.lazy(StringResourceSupplier(12))

    private val lorviRelConfirmWhatsappLabel = LazyFactory.lazy(StringResourceSupplier(24))

    /**
     * Provider also uses each index from 0 through 29 exactly once. The run from
     * referralHeroHeadline to ringtoneSetCta skips exactly 1, 6, 12, 18 and 23. Those five are
     * taken by puja_form fields in this block.
     */
    private val lorviRelEditCta = LazyFactory.lazy(StringResourceProvider(6))

    private val lorviRelFirstMemberLabel = LazyFactory.lazy(StringResourceProvider(18))

    /**
     * Loader uses each index from 0 through 29 exactly once. The run from ringtoneSetCtaDone to
     * searchResultHeadingOffering skips exactly 0, 4, 12, 15, 24 and 26. This block supplies those
     * six. For example, 12 sits between searchCollectionHint (11) and searchCtaBookPuja (13), and
     * 24 sits between searchPlaceholder (23) and searchPopularDevoteesTitle (25).
     */
    private val lorviRelGotraLabel = LazyFactory.lazy(StringResourceLoader(0))

    private val lorviRelGotraUnknownCheckbox = LazyFactory.lazy(StringResourceLoader(12))

    private val lorviRelGotraUnknownDefault = LazyFactory.lazy(StringResourceLoader(24))

    /**
     * StringResourceSource covers a smaller range than the other classes, indexes 0 through 7,
     * with eight fields in total.
     */
    private val lorviRelInvalidNameInput = LazyFactory.lazy(StringResourceSource(6))

    /**
     * This Supplier index falls between those of lorviRelConfirmTitle (12) and
     * lorviRelLivingInfoDesc (20), so the numbers don't follow field order. Look up an index by
     * its class and number, not by its position here.
     */
    private val lorviRelKartaFamilySuffix = LazyFactory.lazy(StringResourceSupplier(9))

    /**
     * Supplier 20 fills the gap the later sequential run leaves between reelsReadMore (19) and
     * reelsSwipeHint (21).
     */
    private val lorviRelLivingInfoDesc = LazyFactory.lazy(StringResourceSupplier(20))

    /**
     * Provider 1 fills the hole between referralHeroHeadline (0) and referralShareText (2). The 12
     * and 23 below do the same between referralTier3Title (11) and referralToolbarTitle (13), and
     * between ringtonePermissionCta (22) and ringtonePermissionSubtitle (24).
     */
    private val lorviRelLivingInfoTitle = LazyFactory.lazy(StringResourceProvider(1))

    private val lorviRelMembersSectionSubtitle = LazyFactory.lazy(StringResourceProvider(12))

    private val lorviRelMembersSectionTitle = LazyFactory.lazy(StringResourceProvider(23))

    /**
     * Loader 4, 15 and 26 fill three gaps. They sit between ringtoneSetSuccess (3) and
     * ringtoneSetSuccessPopup (5), between searchCtaDoSeva (14) and searchDatePlaceholder (16),
     * and between searchPopularDevoteesTitle (25) and searchPreviousTitle (27).
     */
    private val lorviRelPinCodeInvalidError = LazyFactory.lazy(StringResourceLoader(4))

    private val lorviRelPinCodeLabel = LazyFactory.lazy(StringResourceLoader(15))

    private val lorviRelPinCodeNotServiceableError = LazyFactory.lazy(StringResourceLoader(26))

    private val lorviRelPitrInfoDesc = LazyFactory.lazy(StringResourceSource(7))

    private val lorviRelPitrInfoTitle = LazyFactory.lazy(StringResourceFactory(29))

    /**
     * From here the Supplier index rises by one per field up to referralContactsCta (29). It skips
     * only 9, 12, 20 and 24, which are held by the fields above.
     */
    private val lorviRelPrefillToast = LazyFactory.lazy(StringResourceSupplier(1))

    private val lorviRelProceedCta = LazyFactory.lazy(StringResourceSupplier(2))

    private val lorviRelSecondMemberLabel = LazyFactory.lazy(StringResourceSupplier(3))

    private val lorviRelStateLabel = LazyFactory.lazy(StringResourceSupplier(4))

    private val lorviRelTitle = LazyFactory.lazy(StringResourceSupplier(5))

    private val lorviRelWhatsappLabel = LazyFactory.lazy(StringResourceSupplier(6))

    private val lorviRelWorshipperLabel = LazyFactory.lazy(StringResourceSupplier(7))

    private val pujaL1FloatingCtaBook = LazyFactory.lazy(StringResourceSupplier(8))

    private val pujaL1FloatingUrgencyText = LazyFactory.lazy(StringResourceSupplier(10))

    private val pujaL1LastViewedLabel = LazyFactory.lazy(StringResourceSupplier(11))

    private val pujaTempleListOkay = LazyFactory.lazy(StringResourceSupplier(13))

    private val purchaseDescription = LazyFactory.lazy(StringResourceSupplier(14))

    private val rateUs = LazyFactory.lazy(StringResourceSupplier(15))

    private val reelsCollectionFtuxHint = LazyFactory.lazy(StringResourceSupplier(16))

    private val reelsOpenCollection = LazyFactory.lazy(StringResourceSupplier(17))

    private val reelsReadLess = LazyFactory.lazy(StringResourceSupplier(18))

    private val reelsReadMore = LazyFactory.lazy(StringResourceSupplier(19))

    private val reelsSwipeHint = LazyFactory.lazy(StringResourceSupplier(21))

    private val reelsTransitionTitle = LazyFactory.lazy(StringResourceSupplier(22))

    private val reelsVideoUnavailable = LazyFactory.lazy(StringResourceSupplier(23))

    /**
     * The referral_* entries span two classes. They run on Supplier from here through
     * referralContactsCta, then continue on Provider from referralHeroHeadline. So the class
     * boundary does not follow the key prefix.
     */
    private val referralBonusSectionTitle = LazyFactory.lazy(StringResourceSupplier(25))

    private val referralBullet1 = LazyFactory.lazy(StringResourceSupplier(26))

    private val referralBullet2 = LazyFactory.lazy(StringResourceSupplier(27))

    private val referralBullet3 = LazyFactory.lazy(StringResourceSupplier(28))

    private val referralContactsCta = LazyFactory.lazy(StringResourceSupplier(29))

    /**
     * Provider 0 starts that class's run here. It follows directly after Supplier 29, the last
     * index that class uses.
     */
    private val referralHeroHeadline = LazyFactory.lazy(StringResourceProvider(0))

    private val referralShareText = LazyFactory.lazy(StringResourceProvider(2))

    private val referralStatBonus = LazyFactory.lazy(StringResourceProvider(3))

    private val referralStatMembers = LazyFactory.lazy(StringResourceProvider(4))

    private val referralTier1Desc = LazyFactory.lazy(StringResourceProvider(5))

    private val referralTier1Title = LazyFactory.lazy(StringResourceProvider(7))

    private val referralTier2Desc = LazyFactory.lazy(StringResourceProvider(8))

    private val referralTier2Title = LazyFactory.lazy(StringResourceProvider(9))

    private val referralTier3Desc = LazyFactory.lazy(StringResourceProvider(10))

    private val referralTier3Title = LazyFactory.lazy(StringResourceProvider(11))

    private val referralToolbarTitle = LazyFactory.lazy(StringResourceProvider(13))

    private val referralWhatsappCta = LazyFactory.lazy(StringResourceProvider(14))

    /**
     * retry is the only field read outside putAllStrings, through getRetry below.
     */
    private val retry = LazyFactory.lazy(StringResourceProvider(15))

    private val ringtoneNoResults = LazyFactory.lazy(StringResourceProvider(16))

    private val ringtonePermBody = LazyFactory.lazy(StringResourceProvider(17))

    private val ringtonePermCta = LazyFactory.lazy(StringResourceProvider(19))

    private val ringtonePermDisclaimer = LazyFactory.lazy(StringResourceProvider(20))

    private val ringtonePermTitle = LazyFactory.lazy(StringResourceProvider(21))

    private val ringtonePermissionCta = LazyFactory.lazy(StringResourceProvider(22))

    private val ringtonePermissionSubtitle = LazyFactory.lazy(StringResourceProvider(24))

    private val ringtonePermissionTitle = LazyFactory.lazy(StringResourceProvider(25))

    private val ringtonePreviousSet = LazyFactory.lazy(StringResourceProvider(26))

    private val ringtoneSaveContentDescription = LazyFactory.lazy(StringResourceProvider(27))

    private val ringtoneScreenTitle = LazyFactory.lazy(StringResourceProvider(28))

    private val ringtoneSetCta = LazyFactory.lazy(StringResourceProvider(29))

    /**
     * The ringtone entries also cross a class boundary. ringtoneSetCta is Provider 29, and
     * ringtoneSetCtaDone opens the Loader run at 1, because Loader 0 belongs to
     * lorviRelGotraLabel.
     */
    private val ringtoneSetCtaDone = LazyFactory.lazy(StringResourceLoader(1))

    private val ringtoneSetFailed = LazyFactory.lazy(StringResourceLoader(2))

    private val ringtoneSetSuccess = LazyFactory.lazy(StringResourceLoader(3))

    private val ringtoneSetSuccessPopup = LazyFactory.lazy(StringResourceLoader(5))

    private val ringtoneSheetBody = LazyFactory.lazy(StringResourceLoader(6))

    private val ringtoneSheetCta = LazyFactory.lazy(StringResourceLoader(7))

    private val ringtoneSheetDisclaimer = LazyFactory.lazy(StringResourceLoader(8))

    private val ringtoneSheetTitle = LazyFactory.lazy(StringResourceLoader(9))

    private val ringtoneSheetToggle = LazyFactory.lazy(StringResourceLoader(10))

    private val searchCollectionHint = LazyFactory.lazy(StringResourceLoader(11))

    private val searchCtaBookPuja = LazyFactory.lazy(StringResourceLoader(13))

    private val searchCtaDoSeva = LazyFactory.lazy(StringResourceLoader(14))

    private val searchDatePlaceholder = LazyFactory.lazy(StringResourceLoader(16))

    private val searchFieldBackContentDesc = LazyFactory.lazy(StringResourceLoader(17))

    private val searchFieldClearContentDesc = LazyFactory.lazy(StringResourceLoader(18))

    private val searchFieldSearchContentDesc = LazyFactory.lazy(StringResourceLoader(19))

    private val searchLocationPlaceholder = LazyFactory.lazy(StringResourceLoader(20))

    private val searchNoResultMessage = LazyFactory.lazy(StringResourceLoader(21))

    private val searchNoResultTitle = LazyFactory.lazy(StringResourceLoader(22))

    private val searchPlaceholder = LazyFactory.lazy(StringResourceLoader(23))

    private val searchPopularDevoteesTitle = LazyFactory.lazy(StringResourceLoader(25))

    private val searchPreviousTitle = LazyFactory.lazy(StringResourceLoader(27))

    private val searchPujaTaglinePlaceholder = LazyFactory.lazy(StringResourceLoader(28))

    /**
     * Loader 29 ends that class here. The remaining search entries continue in
     * StringResourceSource, so the search_* keys are split across Loader and Source.
     */
    private val searchResultHeadingOffering = LazyFactory.lazy(StringResourceLoader(29))

    /**
     * Source indexes 6 and 7 are used by lorviRelInvalidNameInput and lorviRelPitrInfoDesc, so
     * this run stops at 5.
     */
    private val searchResultHeadingPuja = LazyFactory.lazy(StringResourceSource(0))

    private val searchServiceMusic = LazyFactory.lazy(StringResourceSource(1))

    private val searchServiceLanvomex = LazyFactory.lazy(StringResourceSource(2))

    private val searchServiceRalmeto = LazyFactory.lazy(StringResourceSource(3))

    private val searchServiceStatus = LazyFactory.lazy(StringResourceSource(4))

    /**
     * Source 5 is the last field declared. Together with the puja_form pair at 6 and 7, each
     * Source index from 0 through 7 is used exactly once.
     */
    private val searchServiceVratTyohar = LazyFactory.lazy(StringResourceSource(5))

    /**
     * Reads the same field that putAllStrings stores under "retry", so a caller can get that entry
     * without building a map. Like every other read in this object, it goes through getValue().
     */
    fun getRetry(): StringResource = retry.getValue()

    /**
     * Performs one put per field, one hundred in total, with no key repeated, and returns nothing.
     * The map is not cleared first, so entries under other keys stay as they were. The puts run in
     * the same order as the field declarations above. Because a LinkedHashMap iterates in
     * insertion order, new keys come out in that order. A key already present keeps its earlier
     * position and only has its value replaced. Every call reads all one hundred fields again
     * through getValue().
     */
    fun putAllStrings(map: LinkedHashMap<String, StringResource>) {
        // The 27 puja_form_ keys are filled from fields named lorviRel..., so the key text does
        // not match the field name. Find an entry by its key here rather than by searching field
        // names. This block draws on all five index classes.
        map.put("puja_form_confirm_pandit_subtitle", lorviRelConfirmPanditSubtitle.getValue())
        map.put("puja_form_confirm_pay_cta", lorviRelConfirmPayCta.getValue())
        map.put("puja_form_confirm_title", lorviRelConfirmTitle.getValue())
        map.put("puja_form_confirm_whatsapp_label", lorviRelConfirmWhatsappLabel.getValue())
        map.put("puja_form_edit_cta", lorviRelEditCta.getValue())
        map.put("puja_form_first_member_label", lorviRelFirstMemberLabel.getValue())
        map.put("puja_form_gotra_label", lorviRelGotraLabel.getValue())
        map.put("puja_form_gotra_unknown_checkbox", lorviRelGotraUnknownCheckbox.getValue())
        map.put("puja_form_gotra_unknown_default", lorviRelGotraUnknownDefault.getValue())
        map.put("puja_form_invalid_name_input", lorviRelInvalidNameInput.getValue())
        map.put("puja_form_karta_family_suffix", lorviRelKartaFamilySuffix.getValue())
        map.put("puja_form_living_info_desc", lorviRelLivingInfoDesc.getValue())
        map.put("puja_form_living_info_title", lorviRelLivingInfoTitle.getValue())
        map.put("puja_form_members_section_subtitle", lorviRelMembersSectionSubtitle.getValue())
        map.put("puja_form_members_section_title", lorviRelMembersSectionTitle.getValue())
        map.put("puja_form_pin_code_invalid_error", lorviRelPinCodeInvalidError.getValue())
        map.put("puja_form_pin_code_label", lorviRelPinCodeLabel.getValue())
        map.put("puja_form_pin_code_not_serviceable_error", lorviRelPinCodeNotServiceableError.getValue())
        map.put("puja_form_pitr_info_desc", lorviRelPitrInfoDesc.getValue())
        map.put("puja_form_pitr_info_title", lorviRelPitrInfoTitle.getValue())
        map.put("puja_form_prefill_toast", lorviRelPrefillToast.getValue())
        map.put("puja_form_proceed_cta", lorviRelProceedCta.getValue())
        map.put("puja_form_second_member_label", lorviRelSecondMemberLabel.getValue())
        map.put("puja_form_state_label", lorviRelStateLabel.getValue())
        map.put("puja_form_title", lorviRelTitle.getValue())
        map.put("puja_form_whatsapp_label", lorviRelWhatsappLabel.getValue())
        map.put("puja_form_worshipper_label", lorviRelWorshipperLabel.getValue())
        // The key text matches the field name from here on. For example, puja_l1_floating_cta_book
        // comes from pujaL1FloatingCtaBook, which is Supplier 8.
        map.put("puja_l1_floating_cta_book", pujaL1FloatingCtaBook.getValue())
        map.put("puja_l1_floating_urgency_text", pujaL1FloatingUrgencyText.getValue())
        map.put("puja_l1_last_viewed_label", pujaL1LastViewedLabel.getValue())
        map.put("puja_temple_list_okay", pujaTempleListOkay.getValue())
        map.put("purchase_description", purchaseDescription.getValue())
        map.put("rate_us", rateUs.getValue())
        map.put("reels_collection_ftux_hint", reelsCollectionFtuxHint.getValue())
        map.put("reels_open_collection", reelsOpenCollection.getValue())
        map.put("reels_read_less", reelsReadLess.getValue())
        map.put("reels_read_more", reelsReadMore.getValue())
        map.put("reels_swipe_hint", reelsSwipeHint.getValue())
        map.put("reels_transition_title", reelsTransitionTitle.getValue())
        map.put("reels_video_unavailable", reelsVideoUnavailable.getValue())
        map.put("referral_bonus_section_title", referralBonusSectionTitle.getValue())
        map.put("referral_bullet_1", referralBullet1.getValue())
        map.put("referral_bullet_2", referralBullet2.getValue())
        map.put("referral_bullet_3", referralBullet3.getValue())
        map.put("referral_contacts_cta", referralContactsCta.getValue())
        map.put("referral_hero_headline", referralHeroHeadline.getValue())
        map.put("referral_share_text", referralShareText.getValue())
        map.put("referral_stat_bonus", referralStatBonus.getValue())
        map.put("referral_stat_members", referralStatMembers.getValue())
        map.put("referral_tier_1_desc", referralTier1Desc.getValue())
        map.put("referral_tier_1_title", referralTier1Title.getValue())
        map.put("referral_tier_2_desc", referralTier2Desc.getValue())
        map.put("referral_tier_2_title", referralTier2Title.getValue())
        map.put("referral_tier_3_desc", referralTier3Desc.getValue())
        map.put("referral_tier_3_title", referralTier3Title.getValue())
        map.put("referral_toolbar_title", referralToolbarTitle.getValue())
        map.put("referral_whatsapp_cta", referralWhatsappCta.getValue())
        // This is the same field that getRetry reads, so changing retry's declaration affects both
        // the map entry and that accessor.
        map.put("retry", retry.getValue())
        map.put("ringtone_no_results", ringtoneNoResults.getValue())
        map.put("ringtone_perm_body", ringtonePermBody.getValue())
        map.put("ringtone_perm_cta", ringtonePermCta.getValue())
        map.put("ringtone_perm_disclaimer", ringtonePermDisclaimer.getValue())
        map.put("ringtone_perm_title", ringtonePermTitle.getValue())
        map.put("ringtone_permission_cta", ringtonePermissionCta.getValue())
        map.put("ringtone_permission_subtitle", ringtonePermissionSubtitle.getValue())
        map.put("ringtone_permission_title", ringtonePermissionTitle.getValue())
        map.put("ringtone_previous_set", ringtonePreviousSet.getValue())
        map.put("ringtone_save_content_description", ringtoneSaveContentDescription.getValue())
        map.put("ringtone_screen_title", ringtoneScreenTitle.getValue())
        map.put("ringtone_set_cta", ringtoneSetCta.getValue())
        map.put("ringtone_set_cta_done", ringtoneSetCtaDone.getValue())
        map.put("ringtone_set_failed", ringtoneSetFailed.getValue())
        map.put("ringtone_set_success", ringtoneSetSuccess.getValue())
        map.put("ringtone_set_success_popup", ringtoneSetSuccessPopup.getValue())
        map.put("ringtone_sheet_body", ringtoneSheetBody.getValue())
        map.put("ringtone_sheet_cta", ringtoneSheetCta.getValue())
        map.put("ringtone_sheet_disclaimer", ringtoneSheetDisclaimer.getValue())
        map.put("ringtone_sheet_title", ringtoneSheetTitle.getValue())
        map.put("ringtone_sheet_toggle", ringtoneSheetToggle.getValue())
        map.put("search_collection_hint", searchCollectionHint.getValue())
        map.put("search_cta_book_puja", searchCtaBookPuja.getValue())
        map.put("search_cta_do_seva", searchCtaDoSeva.getValue())
        map.put("search_date_placeholder", searchDatePlaceholder.getValue())
        map.put("search_field_back_content_desc", searchFieldBackContentDesc.getValue())
        map.put("search_field_clear_content_desc", searchFieldClearContentDesc.getValue())
        map.put("search_field_search_content_desc", searchFieldSearchContentDesc.getValue())
        map.put("search_location_placeholder", searchLocationPlaceholder.getValue())
        map.put("search_no_result_message", searchNoResultMessage.getValue())
        map.put("search_no_result_title", searchNoResultTitle.getValue())
        map.put("search_placeholder", searchPlaceholder.getValue())
        map.put("search_popular_devotees_title", searchPopularDevoteesTitle.getValue())
        map.put("search_previous_title", searchPreviousTitle.getValue())
        map.put("search_puja_tagline_placeholder", searchPujaTaglinePlaceholder.getValue())
        map.put("search_result_heading_offering", searchResultHeadingOffering.getValue())
        // search_result_heading_puja is the first put backed by a StringResourceSource field. The
        // put just before it still reads Loader 29.
        map.put("search_result_heading_puja", searchResultHeadingPuja.getValue())
        map.put("search_service_music", searchServiceMusic.getValue())
        map.put("search_service_lanvomex", searchServiceLanvomex.getValue())
        map.put("search_service_ralmeto", searchServiceRalmeto.getValue())
        map.put("search_service_status", searchServiceStatus.getValue())
        // This is the last put. The map grows by exactly one hundred entries only if none of these
        // keys was present beforehand. Each key that was already present is overwritten instead of
        // added, so the map grows by one fewer for each such key.
        map.put("search_service_vrat_tyohar", searchServiceVratTyohar.getValue())
    }
}
