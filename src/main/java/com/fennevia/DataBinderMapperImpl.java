/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for the layouts
 * this mapper lists. INTERNAL_LAYOUT_ID_LOOKUP first reduces an R.layout id to a local number from
 * 1 to 114, and getDataBinder uses that number to pick one of three switch groups. Each case
 * compares the view's tag with a fixed "layout/<name>_0" string and then either constructs the
 * matching binding class or throws. InnerLayoutIdLookup maps in the other direction, from a tag
 * string to an R.layout id, for getLayoutId, and InnerBrLookup turns binding-variable ids into
 * names for convertBrIdToString. All lookup tables are static and are filled in static
 * initializers, so every instance shares them.
 */
package com.fennevia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import databinding.AajKaSuvicharItemBinding;
import databinding.ActivityGlobalSocialLoginBinding;
import databinding.ActivityLanguageBinding2;
import databinding.CardsRecyclerHorizontalBinding;
import databinding.FeedItemCardBinding;
import databinding.LanguageModeBinding;
import databinding.MandirCardLayoutBinding;
import databinding.TempleToolsShimmerBinding;
import databinding.GeetaTabItemBinding2;
import databinding.NavagrahTimelineItemBinding;
import databinding.RashifalMantraItemBinding;
import databinding.AstroFragmentBinding2;
import databinding.FeedsFirstCardBinding;
import databinding.HomeListSongsCardBinding;
import databinding.FragmentGodListBinding;
import databinding.MandirServiceItemBinding;
import databinding.FeedsLayoutBinding;
import databinding.HomeLiveCardBinding;
import databinding.LayoutHoraTodayShareBinding;
import databinding.SocialLandingListBinding;
import databinding.AstroProfileBinding;
import databinding.FragmentMahaBhandarBinding;
import databinding.NavigationMenuServiceBinding;
import databinding.TodayChoghadiyaMainItemBinding;
import databinding.FragmentAlarmBottomSheetBinding;
import databinding.HomePanchangCardBinding;
import databinding.FragmentMahaHomeBinding;
import databinding.HomeActivationCardItemBinding;
import databinding.ActivityLoginBinding;
import databinding.NotificationPopUpActivityBinding;
import databinding.HomeSongCardItemBinding;
import databinding.RepeatDailyBubblesBinding;
import databinding.TodayHoraMainItemBinding;
import databinding.FragmentMainMandirBinding2;
import databinding.HomeAppShareCardBinding;
import databinding.ActivityMainBinding;
import databinding.LayoutRvItemContentBinding;
import databinding.NotificationPopupBottomSheetBinding;
import databinding.OtherSuvicharItemBinding;
import databinding.HomeStoryCardBinding;
import databinding.MenuListActionShortcutsNewBinding;
import databinding.NavagrahBulletItemBinding;
import databinding.EditProfileRevampBinding;
import databinding.FragmentTodayChogadhiyaBinding;
import databinding.HomeFeatureCardBinding;
import databinding.ActivityNativeVideoBinding;
import databinding.OccupationItemBinding;
import databinding.SearchLocationItemBinding;
import databinding.TodayHoraTitleBinding2;
import databinding.BottomSheetPaidAartiBinding;
import databinding.FragmentRashifalBinding;
import databinding.LibTagListItemBinding;
import databinding.NavagrahBulletsBinding;
import databinding.StreakItemBinding2;
import databinding.EmptyItemBinding;
import databinding.FragmentTodayHoraBinding;
import databinding.HomeFestivalCardItemBinding;
import databinding.ItemSelectGodsReorderBinding;
import databinding.SelectGodItem2Binding;
import databinding.ActivityRingAlarmBinding;
import databinding.NavagrahDescriptionBinding;
import databinding.FragmentKundliVideoBinding;
import databinding.FragmentTomorrowChogadhiyaBinding;
import databinding.HomeFestivalCardItemCtaBinding;
import databinding.SelectedGodsItemBinding;
import databinding.ToolbarViewHolderBinding;
import databinding.EnableAnimationBottomSheetBinding;
import databinding.ActivitySplashBinding2;
import databinding.LibraryLandingShimmerBinding;
import databinding.CalendarFooterBinding;
import databinding.FragmentLanguageBinding;
import databinding.FragmentTomorrowHoraBinding;
import databinding.HomeHeroAudioCardBinding;
import databinding.PlanatoryItemBinding2;
import databinding.SeriesItemBinding;
import databinding.SuggestedItemBinding2;
import databinding.EpItemBinding;
import databinding.ActivityVideoPipBinding;
import databinding.LibraryListBinding2;
import databinding.HomeImageCardBinding;
import databinding.KundaliCardBinding;
import databinding.MoreServiceItemBinding;
import databinding.NavagrahPlanItemBinding2;
import databinding.ShareAndAppVersionItemBinding;
import databinding.SuvichaarFeedLayoutBinding;
import databinding.WalletTileItemBinding;
import databinding.FragmentCoinRewardBottomSheetBinding;
import databinding.FragmentSelectGodSetGodsBinding;
import databinding.FragmentLibraryCategoryListBinding;
import databinding.HomeListActivationCardsBinding;
import databinding.ItemGodListBinding;
import databinding.AlarmListItemBinding;
import databinding.MoreServiceItemSettingBinding;
import databinding.NavagrahPlanatoryItemBinding;
import databinding.SuvicharTabItemBinding;
import databinding.FeedCardBinding;
import databinding.LanguageBackBottomSheetFragmentBinding;
import databinding.LogoutBottomSheetFragmentBinding;
import databinding.ProfileThirdPatyFragmentBinding;
import databinding.ShareItemBinding;
import databinding.FragmentLibraryV1Binding;
import databinding.FullScreenImageFragmentBinding;
import databinding.HomeListFestivalCardsBinding;
import databinding.MultiLanguageLayoutBinding;
import databinding.NavagrahProfileBinding;
import databinding.TabListingShimmerBinding;
import databinding.FeedFooterBinding;
import databinding.FragmentSettingsBinding2;
import databinding.LanguageLayoutBinding;
import databinding.MainItemBinding;
import databinding.GeetaCardItemBinding;
import databinding.HomeListHorizontalHeaderCardBinding;
import databinding.TagShimmerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances have no fields of their own; every lookup reads the shared static tables, so any two
 * instances give the same answers, and constructing a fresh one (as collectDependencies does with
 * the other mappers) costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are consecutive from 1 to 114, and 0 is never assigned. SparseIntArray.get returns 0
   * for an absent key, so 0 has to stay free to mean "not a layout of this mapper". The value also
   * decides which switch holds the case: getDataBinder groups ids by (id - 1) / 50, so renumbering
   * a constant can move it into another group and must move its case with it.
   */
  private static final int LAYOUT_AAJKASUVICHARITEM = 1;

  private static final int LAYOUT_ACTIVITYGLOBALSOCIALLOGIN = 2;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYNATIVEVIDEO = 6;

  private static final int LAYOUT_ACTIVITYRINGALARM = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYVIDEOPIP = 9;

  private static final int LAYOUT_ALARMLISTITEM = 10;

  private static final int LAYOUT_ASTROFRAGMENT = 11;

  private static final int LAYOUT_ASTROPROFILE = 12;

  private static final int LAYOUT_BOTTOMSHEETPAIDAARTI = 13;

  private static final int LAYOUT_CALENDARFOOTER = 14;

  private static final int LAYOUT_CARDSRECYCLERHORIZONTAL = 15;

  private static final int LAYOUT_EDITPROFILEREVAMP = 16;

  private static final int LAYOUT_EMPTYITEM = 17;

  private static final int LAYOUT_ENABLEANIMATIONBOTTOMSHEET = 18;

  private static final int LAYOUT_EPITEM = 19;

  private static final int LAYOUT_FEEDCARD = 20;

  private static final int LAYOUT_FEEDFOOTER = 21;

  private static final int LAYOUT_FEEDITEMCARD = 22;

  private static final int LAYOUT_FEEDSFIRSTCARD = 23;

  private static final int LAYOUT_FEEDSLAYOUT = 24;

  private static final int LAYOUT_FRAGMENTALARMBOTTOMSHEET = 25;

  private static final int LAYOUT_FRAGMENTCOINREWARDBOTTOMSHEET = 26;

  private static final int LAYOUT_FRAGMENTGODLIST = 27;

  private static final int LAYOUT_FRAGMENTKUNDLIVIDEO = 28;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 29;

  private static final int LAYOUT_FRAGMENTLIBRARYCATEGORYLIST = 30;

  private static final int LAYOUT_FRAGMENTLIBRARYV1 = 31;

  private static final int LAYOUT_FRAGMENTLOGINFLOWBOTTOMSHEET = 32;

  private static final int LAYOUT_FRAGMENTMAHABHANDAR = 33;

  private static final int LAYOUT_FRAGMENTMAHAHOME = 34;

  private static final int LAYOUT_FRAGMENTMAINMANDIR = 35;

  private static final int LAYOUT_FRAGMENTRASHIFAL = 36;

  private static final int LAYOUT_FRAGMENTSELECTGODSETGODS = 37;

  private static final int LAYOUT_FRAGMENTSETTINGS = 38;

  private static final int LAYOUT_FRAGMENTTODAYCHOGADHIYA = 39;

  private static final int LAYOUT_FRAGMENTTODAYHORA = 40;

  private static final int LAYOUT_FRAGMENTTOMORROWCHOGADHIYA = 41;

  private static final int LAYOUT_FRAGMENTTOMORROWHORA = 42;

  private static final int LAYOUT_FULLSCREENIMAGEFRAGMENT = 43;

  private static final int LAYOUT_GEETACARDITEM = 44;

  private static final int LAYOUT_GEETATABITEM = 45;

  private static final int LAYOUT_HOMEACTIVATIONCARDITEM = 46;

  private static final int LAYOUT_HOMEAPPSHARECARD = 47;

  private static final int LAYOUT_HOMEFEATURECARD = 48;

  private static final int LAYOUT_HOMEFESTIVALCARDITEM = 49;

  /**
   * 50 is the last id of group 0: (50 - 1) / 50 = 0, so this case sits in the first switch of
   * getDataBinder.
   */
  private static final int LAYOUT_HOMEFESTIVALCARDITEMCTA = 50;

  /**
   * 51 opens group 1: (51 - 1) / 50 = 1, so this case and the ones after it sit in the second
   * switch.
   */
  private static final int LAYOUT_HOMEHEROAUDIOCARD = 51;

  private static final int LAYOUT_HOMEIMAGECARD = 52;

  private static final int LAYOUT_HOMELISTACTIVATIONCARDS = 53;

  private static final int LAYOUT_HOMELISTFESTIVALCARDS = 54;

  private static final int LAYOUT_HOMELISTHORIZONTALHEADERCARD = 55;

  private static final int LAYOUT_HOMELISTSONGSCARD = 56;

  private static final int LAYOUT_HOMELIVECARD = 57;

  private static final int LAYOUT_HOMEPANCHANGCARD = 58;

  private static final int LAYOUT_HOMESONGCARDITEM = 59;

  private static final int LAYOUT_HOMESTORYCARD = 60;

  private static final int LAYOUT_ITEMGODLIST = 61;

  private static final int LAYOUT_ITEMSELECTGODSREORDER = 62;

  private static final int LAYOUT_KUNDALICARD = 63;

  private static final int LAYOUT_LANGUAGEBACKBOTTOMSHEETFRAGMENT = 64;

  private static final int LAYOUT_LANGUAGELAYOUT = 65;

  private static final int LAYOUT_LANGUAGEMODE = 66;

  private static final int LAYOUT_LAYOUTHORATODAYSHARE = 67;

  private static final int LAYOUT_LAYOUTRVITEMCONTENT = 68;

  private static final int LAYOUT_LIBTAGLISTITEM = 69;

  private static final int LAYOUT_LIBRARYLANDINGSHIMMER = 70;

  private static final int LAYOUT_LIBRARYLIST = 71;

  private static final int LAYOUT_LOGOUTBOTTOMSHEETFRAGMENT = 72;

  private static final int LAYOUT_MAINITEM = 73;

  private static final int LAYOUT_MANDIRCARDLAYOUT = 74;

  private static final int LAYOUT_MANDIRSERVICEITEM = 75;

  private static final int LAYOUT_MENULISTACTIONSHORTCUTSNEW = 76;

  private static final int LAYOUT_MORESERVICEITEM = 77;

  private static final int LAYOUT_MORESERVICEITEMSETTING = 78;

  private static final int LAYOUT_MULTILANGUAGELAYOUT = 79;

  private static final int LAYOUT_NAVAGRAHBULLETITEM = 80;

  private static final int LAYOUT_NAVAGRAHBULLETS = 81;

  private static final int LAYOUT_NAVAGRAHDESCRIPTION = 82;

  private static final int LAYOUT_NAVAGRAHPLANITEM = 83;

  private static final int LAYOUT_NAVAGRAHPLANATORYITEM = 84;

  private static final int LAYOUT_NAVAGRAHPROFILE = 85;

  private static final int LAYOUT_NAVAGRAHTIMELINEITEM = 86;

  private static final int LAYOUT_NAVIGATIONMENUSERVICE = 87;

  private static final int LAYOUT_NOTIFICATIONPOPUPACTIVITY = 88;

  private static final int LAYOUT_NOTIFICATIONPOPUPBOTTOMSHEET = 89;

  private static final int LAYOUT_OCCUPATIONITEM = 90;

  private static final int LAYOUT_OTHERSUVICHARITEM = 91;

  private static final int LAYOUT_PLANATORYITEM = 92;

  private static final int LAYOUT_PROFILETHIRDPATYFRAGMENT = 93;

  private static final int LAYOUT_RASHIFALMANTRAITEM = 94;

  private static final int LAYOUT_REPEATDAILYBUBBLES = 95;

  private static final int LAYOUT_SEARCHLOCATIONITEM = 96;

  private static final int LAYOUT_SELECTGODITEM2 = 97;

  private static final int LAYOUT_SELECTEDGODSITEM = 98;

  private static final int LAYOUT_SERIESITEM = 99;

  /**
   * 100 is the last id of group 1: (100 - 1) / 50 = 1, which keeps it out of getDataBinderAbove100
   * despite that method's name.
   */
  private static final int LAYOUT_SHAREANDAPPVERSIONITEM = 100;

  /**
   * 101 opens group 2: (101 - 1) / 50 = 2, so ids from here to 114 are handled only by
   * getDataBinderAbove100.
   */
  private static final int LAYOUT_SHAREITEM = 101;

  private static final int LAYOUT_SOCIALLANDINGLIST = 102;

  private static final int LAYOUT_STREAKITEM = 103;

  private static final int LAYOUT_SUGGESTEDITEM = 104;

  private static final int LAYOUT_SUVICHAARFEEDLAYOUT = 105;

  private static final int LAYOUT_SUVICHARTABITEM = 106;

  private static final int LAYOUT_TABLISTINGSHIMMER = 107;

  private static final int LAYOUT_TAGSHIMMER = 108;

  private static final int LAYOUT_TEMPLETOOLSSHIMMER = 109;

  private static final int LAYOUT_TODAYCHOGHADIYAMAINITEM = 110;

  private static final int LAYOUT_TODAYHORAMAINITEM = 111;

  private static final int LAYOUT_TODAYHORATITLE = 112;

  private static final int LAYOUT_TOOLBARVIEWHOLDER = 113;

  /**
   * The highest local id. New ids up to 150 still land in group 2 and need their cases in
   * getDataBinderAbove100. An id above 150 would give index 3, and getDataBinder has no branch for
   * that.
   */
  private static final int LAYOUT_WALLETTILEITEM = 114;

  /**
   * Keyed by R.layout resource id, with the local id as value; 114 is only the initial capacity.
   * Both getDataBinder overloads treat a looked-up value of 0 as "unlisted" and return null, so a
   * layout left out of this table never has its binding built here, even if it has a case and a
   * tag key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(114);

  static {
    // Each put must pair a resource with the local id whose case expects that layout's tag. If a
    // resource is paired with the wrong id, its switch lands on another layout's case, the tag
    // comparison fails, and a correctly tagged view throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaj_ka_suvichar_item, LAYOUT_AAJKASUVICHARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_global_social_login, LAYOUT_ACTIVITYGLOBALSOCIALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_video, LAYOUT_ACTIVITYNATIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ring_alarm, LAYOUT_ACTIVITYRINGALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_pip, LAYOUT_ACTIVITYVIDEOPIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_list_item, LAYOUT_ALARMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.astro_fragment, LAYOUT_ASTROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.astro_profile, LAYOUT_ASTROPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_paid_aarti, LAYOUT_BOTTOMSHEETPAIDAARTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_footer, LAYOUT_CALENDARFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cards_recycler_horizontal, LAYOUT_CARDSRECYCLERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_revamp, LAYOUT_EDITPROFILEREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_item, LAYOUT_EMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enable_animation_bottom_sheet, LAYOUT_ENABLEANIMATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ep_item, LAYOUT_EPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_card, LAYOUT_FEEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_footer, LAYOUT_FEEDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item_card, LAYOUT_FEEDITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feeds_first_card, LAYOUT_FEEDSFIRSTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feeds_layout, LAYOUT_FEEDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm_bottom_sheet, LAYOUT_FRAGMENTALARMBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin_reward_bottom_sheet, LAYOUT_FRAGMENTCOINREWARDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_god_list, LAYOUT_FRAGMENTGODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kundli_video, LAYOUT_FRAGMENTKUNDLIVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_category_list, LAYOUT_FRAGMENTLIBRARYCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_v1, LAYOUT_FRAGMENTLIBRARYV1);
    // fragment_login_flow_bottom_sheet is left out: its binding holds LoginFragmentVM, which waits on the older
    // sign-in sheet (LoginFlowBottomSheetFragment, Truecaller SDK), out of the build; the mapper returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maha_bhandar, LAYOUT_FRAGMENTMAHABHANDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maha_home, LAYOUT_FRAGMENTMAHAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mandir, LAYOUT_FRAGMENTMAINMANDIR);
    // R.layout.fragment_ralmeto is stored under LAYOUT_FRAGMENTRASHIFAL; the layout and constant
    // names differ, so search by the constant to find its case and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ralmeto, LAYOUT_FRAGMENTRASHIFAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_god_set_gods, LAYOUT_FRAGMENTSELECTGODSETGODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_chogadhiya, LAYOUT_FRAGMENTTODAYCHOGADHIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_hora, LAYOUT_FRAGMENTTODAYHORA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tomorrow_chogadhiya, LAYOUT_FRAGMENTTOMORROWCHOGADHIYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tomorrow_hora, LAYOUT_FRAGMENTTOMORROWHORA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_image_fragment, LAYOUT_FULLSCREENIMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.geeta_card_item, LAYOUT_GEETACARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.geeta_tab_item, LAYOUT_GEETATABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activation_card_item, LAYOUT_HOMEACTIVATIONCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_app_share_card, LAYOUT_HOMEAPPSHARECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_feature_card, LAYOUT_HOMEFEATURECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_festival_card_item, LAYOUT_HOMEFESTIVALCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_festival_card_item_cta, LAYOUT_HOMEFESTIVALCARDITEMCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_hero_audio_card, LAYOUT_HOMEHEROAUDIOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_image_card, LAYOUT_HOMEIMAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_activation_cards, LAYOUT_HOMELISTACTIVATIONCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_festival_cards, LAYOUT_HOMELISTFESTIVALCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_horizontal_header_card, LAYOUT_HOMELISTHORIZONTALHEADERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_songs_card, LAYOUT_HOMELISTSONGSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_live_card, LAYOUT_HOMELIVECARD);
    // R.layout.home_lanvomex_card is paired with LAYOUT_HOMEPANCHANGCARD, whose case builds
    // HomePanchangCardBinding; the constant name does not follow the layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_lanvomex_card, LAYOUT_HOMEPANCHANGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_song_card_item, LAYOUT_HOMESONGCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_story_card, LAYOUT_HOMESTORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_god_list, LAYOUT_ITEMGODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_gods_reorder, LAYOUT_ITEMSELECTGODSREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kundali_card, LAYOUT_KUNDALICARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_back_bottom_sheet_fragment, LAYOUT_LANGUAGEBACKBOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_layout, LAYOUT_LANGUAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_mode, LAYOUT_LANGUAGEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hora_today_share, LAYOUT_LAYOUTHORATODAYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rv_item_content, LAYOUT_LAYOUTRVITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_tag_list_item, LAYOUT_LIBTAGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_landing_shimmer, LAYOUT_LIBRARYLANDINGSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_list, LAYOUT_LIBRARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_bottom_sheet_fragment, LAYOUT_LOGOUTBOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item, LAYOUT_MAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mandir_card_layout, LAYOUT_MANDIRCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mandir_service_item, LAYOUT_MANDIRSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_action_shortcuts_new, LAYOUT_MENULISTACTIONSHORTCUTSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_service_item, LAYOUT_MORESERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_service_item_setting, LAYOUT_MORESERVICEITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_language_layout, LAYOUT_MULTILANGUAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navagrah_bullet_item, LAYOUT_NAVAGRAHBULLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navagrah_bullets, LAYOUT_NAVAGRAHBULLETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navagrah_description, LAYOUT_NAVAGRAHDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navagrah_plan_item, LAYOUT_NAVAGRAHPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navagrah_planatory_item, LAYOUT_NAVAGRAHPLANATORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navagrah_profile, LAYOUT_NAVAGRAHPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navagrah_timeline_item, LAYOUT_NAVAGRAHTIMELINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_menu_service, LAYOUT_NAVIGATIONMENUSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_pop_up_activity, LAYOUT_NOTIFICATIONPOPUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_popup_bottom_sheet, LAYOUT_NOTIFICATIONPOPUPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.occupation_item, LAYOUT_OCCUPATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_suvichar_item, LAYOUT_OTHERSUVICHARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.planatory_item, LAYOUT_PLANATORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_third_paty_fragment, LAYOUT_PROFILETHIRDPATYFRAGMENT);
    // R.layout.ralmeto_mantra_item is paired with LAYOUT_RASHIFALMANTRAITEM, which builds
    // RashifalMantraItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ralmeto_mantra_item, LAYOUT_RASHIFALMANTRAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.repeat_daily_bubbles, LAYOUT_REPEATDAILYBUBBLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_location_item, LAYOUT_SEARCHLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_god_item2, LAYOUT_SELECTGODITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_gods_item, LAYOUT_SELECTEDGODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_item, LAYOUT_SERIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_and_app_version_item, LAYOUT_SHAREANDAPPVERSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_item, LAYOUT_SHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_landing_list, LAYOUT_SOCIALLANDINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.streak_item, LAYOUT_STREAKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggested_item, LAYOUT_SUGGESTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suvichaar_feed_layout, LAYOUT_SUVICHAARFEEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suvichar_tab_item, LAYOUT_SUVICHARTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_listing_shimmer, LAYOUT_TABLISTINGSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_shimmer, LAYOUT_TAGSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temple_tools_shimmer, LAYOUT_TEMPLETOOLSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.today_choghadiya_main_item, LAYOUT_TODAYCHOGHADIYAMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.today_hora_main_item, LAYOUT_TODAYHORAMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.today_hora_title, LAYOUT_TODAYHORATITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_view_holder, LAYOUT_TOOLBARVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_tile_item, LAYOUT_WALLETTILEITEM);
  }

  /**
   * Handles group 2 of the dispatch, which getDataBinder reaches when (id - 1) / 50 == 2, that is
   * for local ids 101 to 150. Only 101 to 114 have cases. Because the method is public and static,
   * other callers can pass any id, and ids below 101 simply reach the final null. It does not
   * check for a null tag itself. A null tag makes every equals test false, so it ends in
   * IllegalArgumentException instead of the RuntimeException that getDataBinder throws first.
   */
  public static ViewDataBinding getDataBinderAbove100(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Every case in this class follows one pattern. The root view's tag must equal exactly
      // "layout/<layout file name>_0". On a match, the binding is constructed over that view with
      // the given component; on any other value it throws. For example, a view tagged
      // "layout/share_item_1" reaches this case, fails the equals test and throws.
      case  LAYOUT_SHAREITEM: {
        if ("layout/share_item_0".equals(tag)) {
          return new ShareItemBinding(bindingComponent, view);
        }
        // The message names the layout file rather than the constant or the class, and it includes
        // the tag as received, so a view inflated from a different layout shows up with its actual
        // tag.
        throw new IllegalArgumentException("The tag for share_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALLANDINGLIST: {
        if ("layout/social_landing_list_0".equals(tag)) {
          return new SocialLandingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for social_landing_list is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAKITEM: {
        if ("layout/streak_item_0".equals(tag)) {
          return new StreakItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for streak_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUGGESTEDITEM: {
        if ("layout/suggested_item_0".equals(tag)) {
          return new SuggestedItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for suggested_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUVICHAARFEEDLAYOUT: {
        if ("layout/suvichaar_feed_layout_0".equals(tag)) {
          return new SuvichaarFeedLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for suvichaar_feed_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SUVICHARTABITEM: {
        if ("layout/suvichar_tab_item_0".equals(tag)) {
          return new SuvicharTabItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for suvichar_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLISTINGSHIMMER: {
        if ("layout/tab_listing_shimmer_0".equals(tag)) {
          return new TabListingShimmerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_listing_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGSHIMMER: {
        if ("layout/tag_shimmer_0".equals(tag)) {
          return new TagShimmerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLETOOLSSHIMMER: {
        if ("layout/temple_tools_shimmer_0".equals(tag)) {
          return new TempleToolsShimmerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for temple_tools_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_TODAYCHOGHADIYAMAINITEM: {
        if ("layout/today_choghadiya_main_item_0".equals(tag)) {
          return new TodayChoghadiyaMainItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for today_choghadiya_main_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TODAYHORAMAINITEM: {
        if ("layout/today_hora_main_item_0".equals(tag)) {
          return new TodayHoraMainItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for today_hora_main_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TODAYHORATITLE: {
        if ("layout/today_hora_title_0".equals(tag)) {
          return new TodayHoraTitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for today_hora_title is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARVIEWHOLDER: {
        if ("layout/toolbar_view_holder_0".equals(tag)) {
          return new ToolbarViewHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETTILEITEM: {
        if ("layout/wallet_tile_item_0".equals(tag)) {
          return new WalletTileItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wallet_tile_item is invalid. Received: " + tag);
      }
    }
    // Every case above either returns or throws, so only an id without a case reaches here. From
    // getDataBinder that means 115 to 150; from a direct call it can be any id below 101.
    return null;
  }

  /**
   * Builds the binding for a single root view. A layout id missing from INTERNAL_LAYOUT_ID_LOOKUP
   * yields null without the view being read at all. For a listed layout, a tag is required, and
   * the local id picks one of three groups, each with its own switch over at most 50 cases.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For any resource id that was never put into the table, such as a layout belonging to another
    // module, this returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are listed local ids, so the tag checks below are never applied to
    // unlisted layouts.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case in all three groups, including the delegated
      // one.
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag fails here with RuntimeException, before any
      // switch runs; an untagged view of an unlisted layout never reaches this test.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // local layout ids are dispatched in groups of 50
      int index = (localizedLayoutId - 1) / 50;
      // Worked values: local id 34 gives (34 - 1) / 50 = 0, 58 gives 57 / 50 = 1, and 105 gives
      // 104 / 50 = 2. Subtracting 1 first is what keeps 50 in group 0 and 100 in group 1.
      if(index == 0) {
        switch(localizedLayoutId) {
          // Group 0 covers local ids 1 to 50 and uses the same tag-or-throw pattern as
          // getDataBinderAbove100.
          case  LAYOUT_AAJKASUVICHARITEM: {
            if ("layout/aaj_ka_suvichar_item_0".equals(tag)) {
              return new AajKaSuvicharItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for aaj_ka_suvichar_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGLOBALSOCIALLOGIN: {
            if ("layout/activity_global_social_login_0".equals(tag)) {
              return new ActivityGlobalSocialLoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_global_social_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLANGUAGE: {
            if ("layout/activity_language_0".equals(tag)) {
              return new ActivityLanguageBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNATIVEVIDEO: {
            if ("layout/activity_native_video_0".equals(tag)) {
              return new ActivityNativeVideoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_native_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRINGALARM: {
            if ("layout/activity_ring_alarm_0".equals(tag)) {
              return new ActivityRingAlarmBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_ring_alarm is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSPLASH: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new ActivitySplashBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIDEOPIP: {
            if ("layout/activity_video_pip_0".equals(tag)) {
              return new ActivityVideoPipBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_pip is invalid. Received: " + tag);
          }
          case  LAYOUT_ALARMLISTITEM: {
            if ("layout/alarm_list_item_0".equals(tag)) {
              return new AlarmListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for alarm_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ASTROFRAGMENT: {
            if ("layout/astro_fragment_0".equals(tag)) {
              return new AstroFragmentBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for astro_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_ASTROPROFILE: {
            if ("layout/astro_profile_0".equals(tag)) {
              return new AstroProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for astro_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETPAIDAARTI: {
            if ("layout/bottom_sheet_paid_aarti_0".equals(tag)) {
              return new BottomSheetPaidAartiBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_paid_aarti is invalid. Received: " + tag);
          }
          case  LAYOUT_CALENDARFOOTER: {
            if ("layout/calendar_footer_0".equals(tag)) {
              return new CalendarFooterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for calendar_footer is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDSRECYCLERHORIZONTAL: {
            if ("layout/cards_recycler_horizontal_0".equals(tag)) {
              return new CardsRecyclerHorizontalBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cards_recycler_horizontal is invalid. Received: " + tag);
          }
          case  LAYOUT_EDITPROFILEREVAMP: {
            if ("layout/edit_profile_revamp_0".equals(tag)) {
              return new EditProfileRevampBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_profile_revamp is invalid. Received: " + tag);
          }
          case  LAYOUT_EMPTYITEM: {
            if ("layout/empty_item_0".equals(tag)) {
              return new EmptyItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for empty_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ENABLEANIMATIONBOTTOMSHEET: {
            if ("layout/enable_animation_bottom_sheet_0".equals(tag)) {
              return new EnableAnimationBottomSheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for enable_animation_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_EPITEM: {
            if ("layout/ep_item_0".equals(tag)) {
              return new EpItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ep_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FEEDCARD: {
            if ("layout/feed_card_0".equals(tag)) {
              return new FeedCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_card is invalid. Received: " + tag);
          }
          case  LAYOUT_FEEDFOOTER: {
            if ("layout/feed_footer_0".equals(tag)) {
              return new FeedFooterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_footer is invalid. Received: " + tag);
          }
          case  LAYOUT_FEEDITEMCARD: {
            if ("layout/feed_item_card_0".equals(tag)) {
              return new FeedItemCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_item_card is invalid. Received: " + tag);
          }
          case  LAYOUT_FEEDSFIRSTCARD: {
            if ("layout/feeds_first_card_0".equals(tag)) {
              return new FeedsFirstCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feeds_first_card is invalid. Received: " + tag);
          }
          case  LAYOUT_FEEDSLAYOUT: {
            if ("layout/feeds_layout_0".equals(tag)) {
              return new FeedsLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feeds_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTALARMBOTTOMSHEET: {
            if ("layout/fragment_alarm_bottom_sheet_0".equals(tag)) {
              return new FragmentAlarmBottomSheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_alarm_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOINREWARDBOTTOMSHEET: {
            if ("layout/fragment_coin_reward_bottom_sheet_0".equals(tag)) {
              return new FragmentCoinRewardBottomSheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_coin_reward_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGODLIST: {
            if ("layout/fragment_god_list_0".equals(tag)) {
              return new FragmentGodListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_god_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTKUNDLIVIDEO: {
            if ("layout/fragment_kundli_video_0".equals(tag)) {
              return new FragmentKundliVideoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_kundli_video is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLANGUAGE: {
            if ("layout/fragment_language_0".equals(tag)) {
              return new FragmentLanguageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIBRARYCATEGORYLIST: {
            if ("layout/fragment_library_category_list_0".equals(tag)) {
              return new FragmentLibraryCategoryListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_library_category_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIBRARYV1: {
            if ("layout/fragment_library_v1_0".equals(tag)) {
              return new FragmentLibraryV1Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_library_v1 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAHABHANDAR: {
            if ("layout/fragment_maha_bhandar_0".equals(tag)) {
              return new FragmentMahaBhandarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_maha_bhandar is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAHAHOME: {
            if ("layout/fragment_maha_home_0".equals(tag)) {
              return new FragmentMahaHomeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_maha_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINMANDIR: {
            if ("layout/fragment_main_mandir_0".equals(tag)) {
              return new FragmentMainMandirBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_mandir is invalid. Received: " + tag);
          }
          // The expected tag and the message both use fragment_ralmeto, the layout this constant
          // is paired with in the table; the tag has to follow the layout file name, not the
          // constant name.
          case  LAYOUT_FRAGMENTRASHIFAL: {
            if ("layout/fragment_ralmeto_0".equals(tag)) {
              return new FragmentRashifalBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ralmeto is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSELECTGODSETGODS: {
            if ("layout/fragment_select_god_set_gods_0".equals(tag)) {
              return new FragmentSelectGodSetGodsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_god_set_gods is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSETTINGS: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new FragmentSettingsBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTODAYCHOGADHIYA: {
            if ("layout/fragment_today_chogadhiya_0".equals(tag)) {
              return new FragmentTodayChogadhiyaBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_today_chogadhiya is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTODAYHORA: {
            if ("layout/fragment_today_hora_0".equals(tag)) {
              return new FragmentTodayHoraBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_today_hora is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOMORROWCHOGADHIYA: {
            if ("layout/fragment_tomorrow_chogadhiya_0".equals(tag)) {
              return new FragmentTomorrowChogadhiyaBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tomorrow_chogadhiya is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOMORROWHORA: {
            if ("layout/fragment_tomorrow_hora_0".equals(tag)) {
              return new FragmentTomorrowHoraBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tomorrow_hora is invalid. Received: " + tag);
          }
          case  LAYOUT_FULLSCREENIMAGEFRAGMENT: {
            if ("layout/full_screen_image_fragment_0".equals(tag)) {
              return new FullScreenImageFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for full_screen_image_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_GEETACARDITEM: {
            if ("layout/geeta_card_item_0".equals(tag)) {
              return new GeetaCardItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for geeta_card_item is invalid. Received: " + tag);
          }
          case  LAYOUT_GEETATABITEM: {
            if ("layout/geeta_tab_item_0".equals(tag)) {
              return new GeetaTabItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for geeta_tab_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEACTIVATIONCARDITEM: {
            if ("layout/home_activation_card_item_0".equals(tag)) {
              return new HomeActivationCardItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_activation_card_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEAPPSHARECARD: {
            if ("layout/home_app_share_card_0".equals(tag)) {
              return new HomeAppShareCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_app_share_card is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEFEATURECARD: {
            if ("layout/home_feature_card_0".equals(tag)) {
              return new HomeFeatureCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_feature_card is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEFESTIVALCARDITEM: {
            if ("layout/home_festival_card_item_0".equals(tag)) {
              return new HomeFestivalCardItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_festival_card_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEFESTIVALCARDITEMCTA: {
            if ("layout/home_festival_card_item_cta_0".equals(tag)) {
              return new HomeFestivalCardItemCtaBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_festival_card_item_cta is invalid. Received: " + tag);
          }
        }
        // Every id from 1 to 50 that the table hands out has a case above, so with the current
        // table this return is reached only if a new group-0 entry is added without its case.
        return null;
      }
      // Group 1 covers local ids 51 to 100.
      if(index == 1) {
        switch(localizedLayoutId) {
          case  LAYOUT_HOMEHEROAUDIOCARD: {
            if ("layout/home_hero_audio_card_0".equals(tag)) {
              return new HomeHeroAudioCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_audio_card is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEIMAGECARD: {
            if ("layout/home_image_card_0".equals(tag)) {
              return new HomeImageCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_image_card is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMELISTACTIVATIONCARDS: {
            if ("layout/home_list_activation_cards_0".equals(tag)) {
              return new HomeListActivationCardsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_list_activation_cards is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMELISTFESTIVALCARDS: {
            if ("layout/home_list_festival_cards_0".equals(tag)) {
              return new HomeListFestivalCardsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_list_festival_cards is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMELISTHORIZONTALHEADERCARD: {
            if ("layout/home_list_horizontal_header_card_0".equals(tag)) {
              return new HomeListHorizontalHeaderCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_list_horizontal_header_card is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMELISTSONGSCARD: {
            if ("layout/home_list_songs_card_0".equals(tag)) {
              return new HomeListSongsCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_list_songs_card is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMELIVECARD: {
            if ("layout/home_live_card_0".equals(tag)) {
              return new HomeLiveCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_live_card is invalid. Received: " + tag);
          }
          // The tag checked here is home_lanvomex_card's, matching the resource paired with
          // LAYOUT_HOMEPANCHANGCARD; renaming the layout file means changing this string, the
          // message and the InnerLayoutIdLookup key together.
          case  LAYOUT_HOMEPANCHANGCARD: {
            if ("layout/home_lanvomex_card_0".equals(tag)) {
              return new HomePanchangCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_lanvomex_card is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMESONGCARDITEM: {
            if ("layout/home_song_card_item_0".equals(tag)) {
              return new HomeSongCardItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_song_card_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMESTORYCARD: {
            if ("layout/home_story_card_0".equals(tag)) {
              return new HomeStoryCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_story_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGODLIST: {
            if ("layout/item_god_list_0".equals(tag)) {
              return new ItemGodListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_god_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSELECTGODSREORDER: {
            if ("layout/item_select_gods_reorder_0".equals(tag)) {
              return new ItemSelectGodsReorderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_select_gods_reorder is invalid. Received: " + tag);
          }
          case  LAYOUT_KUNDALICARD: {
            if ("layout/kundali_card_0".equals(tag)) {
              return new KundaliCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for kundali_card is invalid. Received: " + tag);
          }
          case  LAYOUT_LANGUAGEBACKBOTTOMSHEETFRAGMENT: {
            if ("layout/language_back_bottom_sheet_fragment_0".equals(tag)) {
              return new LanguageBackBottomSheetFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for language_back_bottom_sheet_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_LANGUAGELAYOUT: {
            if ("layout/language_layout_0".equals(tag)) {
              return new LanguageLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for language_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_LANGUAGEMODE: {
            if ("layout/language_mode_0".equals(tag)) {
              return new LanguageModeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for language_mode is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTHORATODAYSHARE: {
            if ("layout/layout_hora_today_share_0".equals(tag)) {
              return new LayoutHoraTodayShareBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_hora_today_share is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTRVITEMCONTENT: {
            if ("layout/layout_rv_item_content_0".equals(tag)) {
              return new LayoutRvItemContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_rv_item_content is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBTAGLISTITEM: {
            if ("layout/lib_tag_list_item_0".equals(tag)) {
              return new LibTagListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lib_tag_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBRARYLANDINGSHIMMER: {
            if ("layout/library_landing_shimmer_0".equals(tag)) {
              return new LibraryLandingShimmerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for library_landing_shimmer is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBRARYLIST: {
            if ("layout/library_list_0".equals(tag)) {
              return new LibraryListBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for library_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGOUTBOTTOMSHEETFRAGMENT: {
            if ("layout/logout_bottom_sheet_fragment_0".equals(tag)) {
              return new LogoutBottomSheetFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for logout_bottom_sheet_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_MAINITEM: {
            if ("layout/main_item_0".equals(tag)) {
              return new MainItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for main_item is invalid. Received: " + tag);
          }
          case  LAYOUT_MANDIRCARDLAYOUT: {
            if ("layout/mandir_card_layout_0".equals(tag)) {
              return new MandirCardLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mandir_card_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MANDIRSERVICEITEM: {
            if ("layout/mandir_service_item_0".equals(tag)) {
              return new MandirServiceItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mandir_service_item is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTACTIONSHORTCUTSNEW: {
            if ("layout/menu_list_action_shortcuts_new_0".equals(tag)) {
              return new MenuListActionShortcutsNewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_action_shortcuts_new is invalid. Received: " + tag);
          }
          case  LAYOUT_MORESERVICEITEM: {
            if ("layout/more_service_item_0".equals(tag)) {
              return new MoreServiceItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for more_service_item is invalid. Received: " + tag);
          }
          case  LAYOUT_MORESERVICEITEMSETTING: {
            if ("layout/more_service_item_setting_0".equals(tag)) {
              return new MoreServiceItemSettingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for more_service_item_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_MULTILANGUAGELAYOUT: {
            if ("layout/multi_language_layout_0".equals(tag)) {
              return new MultiLanguageLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for multi_language_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_NAVAGRAHBULLETITEM: {
            if ("layout/navagrah_bullet_item_0".equals(tag)) {
              return new NavagrahBulletItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for navagrah_bullet_item is invalid. Received: " + tag);
          }
          case  LAYOUT_NAVAGRAHBULLETS: {
            if ("layout/navagrah_bullets_0".equals(tag)) {
              return new NavagrahBulletsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for navagrah_bullets is invalid. Received: " + tag);
          }
          case  LAYOUT_NAVAGRAHDESCRIPTION: {
            if ("layout/navagrah_description_0".equals(tag)) {
              return new NavagrahDescriptionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for navagrah_description is invalid. Received: " + tag);
          }
          case  LAYOUT_NAVAGRAHPLANITEM: {
            if ("layout/navagrah_plan_item_0".equals(tag)) {
              return new NavagrahPlanItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for navagrah_plan_item is invalid. Received: " + tag);
          }
          case  LAYOUT_NAVAGRAHPLANATORYITEM: {
            if ("layout/navagrah_planatory_item_0".equals(tag)) {
              return new NavagrahPlanatoryItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for navagrah_planatory_item is invalid. Received: " + tag);
          }
          case  LAYOUT_NAVAGRAHPROFILE: {
            if ("layout/navagrah_profile_0".equals(tag)) {
              return new NavagrahProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for navagrah_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_NAVAGRAHTIMELINEITEM: {
            if ("layout/navagrah_timeline_item_0".equals(tag)) {
              return new NavagrahTimelineItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for navagrah_timeline_item is invalid. Received: " + tag);
          }
          case  LAYOUT_NAVIGATIONMENUSERVICE: {
            if ("layout/navigation_menu_service_0".equals(tag)) {
              return new NavigationMenuServiceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for navigation_menu_service is invalid. Received: " + tag);
          }
          case  LAYOUT_NOTIFICATIONPOPUPACTIVITY: {
            if ("layout/notification_pop_up_activity_0".equals(tag)) {
              return new NotificationPopUpActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for notification_pop_up_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_NOTIFICATIONPOPUPBOTTOMSHEET: {
            if ("layout/notification_popup_bottom_sheet_0".equals(tag)) {
              return new NotificationPopupBottomSheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for notification_popup_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_OCCUPATIONITEM: {
            if ("layout/occupation_item_0".equals(tag)) {
              return new OccupationItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for occupation_item is invalid. Received: " + tag);
          }
          case  LAYOUT_OTHERSUVICHARITEM: {
            if ("layout/other_suvichar_item_0".equals(tag)) {
              return new OtherSuvicharItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for other_suvichar_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PLANATORYITEM: {
            if ("layout/planatory_item_0".equals(tag)) {
              return new PlanatoryItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for planatory_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PROFILETHIRDPATYFRAGMENT: {
            if ("layout/profile_third_paty_fragment_0".equals(tag)) {
              return new ProfileThirdPatyFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for profile_third_paty_fragment is invalid. Received: " + tag);
          }
          // The tag and message use ralmeto_mantra_item, the layout paired with this constant in
          // the table.
          case  LAYOUT_RASHIFALMANTRAITEM: {
            if ("layout/ralmeto_mantra_item_0".equals(tag)) {
              return new RashifalMantraItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ralmeto_mantra_item is invalid. Received: " + tag);
          }
          case  LAYOUT_REPEATDAILYBUBBLES: {
            if ("layout/repeat_daily_bubbles_0".equals(tag)) {
              return new RepeatDailyBubblesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for repeat_daily_bubbles is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHLOCATIONITEM: {
            if ("layout/search_location_item_0".equals(tag)) {
              return new SearchLocationItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for search_location_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTGODITEM2: {
            // The "2" belongs to the layout file name select_god_item2, so the expected tag ends
            // in "item2_0".
            if ("layout/select_god_item2_0".equals(tag)) {
              return new SelectGodItem2Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for select_god_item2 is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTEDGODSITEM: {
            if ("layout/selected_gods_item_0".equals(tag)) {
              return new SelectedGodsItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for selected_gods_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SERIESITEM: {
            if ("layout/series_item_0".equals(tag)) {
              return new SeriesItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for series_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SHAREANDAPPVERSIONITEM: {
            if ("layout/share_and_app_version_item_0".equals(tag)) {
              return new ShareAndAppVersionItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for share_and_app_version_item is invalid. Received: " + tag);
          }
        }
        // Like group 0, every id from 51 to 100 that the table assigns has a case, so this is
        // reached only by a table entry that has no case.
        return null;
      }
      // Group 2 goes to the static helper, which receives the tag already read and known to be
      // non-null.
      if(index == 2) {
        return getDataBinderAbove100(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for unlisted layouts, where the local id is 0, and for a listed id above 150, where
    // the index is 3 or more.
    return null;
  }

  /**
   * View-array variant. A null or empty array returns null before the table is consulted. For a
   * listed layout, it only requires the first view to have a tag. No branch constructs a binding,
   * so the result is null whenever the method does not throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Uses the same listed-layout test as the single-view overload; unlisted layouts skip the tag
    // check entirely.
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; later entries in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown only for listed layouts; an untagged first view of an unlisted layout falls
        // through to null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/feed_card_0", to its R.layout id. Null and
   * unknown tags both return 0, so callers cannot tell them apart. A tag with another suffix, for
   * example "layout/feed_card_1", is unknown here.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a tag missing from the map gives 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding-variable id into its name through InnerBrLookup. Ids outside 0 to 8 are
   * absent from that SparseArray, whose get returns null for them, so callers must be ready for a
   * null name.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers in the app. Bindings for layouts outside this module are looked up
   * through these, since this mapper returns null for them. A fresh list and fresh mapper
   * instances are built on every call. The capacity of 3 matches the three entries added; Paytm's
   * easypay mapper is left out, as that SDK is not in the build.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fennevia.notifa.DataBinderMapperImpl());
    result.add(new com.skydoves.balloon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids to variable names. As a nested class, it is initialized on its first
   * use, not when DataBinderMapperImpl loads. Ids run from 0 to 8 without gaps, and the names are
   * in ascending string order.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 9 matches the nine entries put below, so the array does not grow during
     * initialization.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is the data-binding library's "_all" entry, which stands for all bindable properties
      // at once rather than one named variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "bottom_text");
      sKeys.put(2, "card");
      sKeys.put(3, "feed");
      sKeys.put(4, "selectGodModel");
      sKeys.put(5, "title");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "vm");
      sKeys.put(8, "vm_birthplace");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the direction opposite to INTERNAL_LAYOUT_ID_LOOKUP, for
   * getLayoutId. Like InnerBrLookup, it is filled on first use of the nested class. It holds 114
   * keys, one more than the 113 entries of the id table, and the one extra key is
   * fragment_login_flow_bottom_sheet.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The keys use the same "layout/<name>_0" form that the binder methods compare with the view
     * tag. Renaming a layout therefore means changing its key here and the string in its case
     * together, or getLayoutId and getDataBinder will disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(114);

    static {
      // Each value is the R.layout resource id, not the local id, so a result of getLayoutId can
      // be passed straight to getDataBinder.
      sKeys.put("layout/aaj_ka_suvichar_item_0", R.layout.aaj_ka_suvichar_item);
      sKeys.put("layout/activity_global_social_login_0", R.layout.activity_global_social_login);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_native_video_0", R.layout.activity_native_video);
      sKeys.put("layout/activity_ring_alarm_0", R.layout.activity_ring_alarm);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_video_pip_0", R.layout.activity_video_pip);
      sKeys.put("layout/alarm_list_item_0", R.layout.alarm_list_item);
      sKeys.put("layout/astro_fragment_0", R.layout.astro_fragment);
      sKeys.put("layout/astro_profile_0", R.layout.astro_profile);
      sKeys.put("layout/bottom_sheet_paid_aarti_0", R.layout.bottom_sheet_paid_aarti);
      sKeys.put("layout/calendar_footer_0", R.layout.calendar_footer);
      sKeys.put("layout/cards_recycler_horizontal_0", R.layout.cards_recycler_horizontal);
      sKeys.put("layout/edit_profile_revamp_0", R.layout.edit_profile_revamp);
      sKeys.put("layout/empty_item_0", R.layout.empty_item);
      sKeys.put("layout/enable_animation_bottom_sheet_0", R.layout.enable_animation_bottom_sheet);
      sKeys.put("layout/ep_item_0", R.layout.ep_item);
      sKeys.put("layout/feed_card_0", R.layout.feed_card);
      sKeys.put("layout/feed_footer_0", R.layout.feed_footer);
      sKeys.put("layout/feed_item_card_0", R.layout.feed_item_card);
      sKeys.put("layout/feeds_first_card_0", R.layout.feeds_first_card);
      sKeys.put("layout/feeds_layout_0", R.layout.feeds_layout);
      sKeys.put("layout/fragment_alarm_bottom_sheet_0", R.layout.fragment_alarm_bottom_sheet);
      sKeys.put("layout/fragment_coin_reward_bottom_sheet_0", R.layout.fragment_coin_reward_bottom_sheet);
      sKeys.put("layout/fragment_god_list_0", R.layout.fragment_god_list);
      sKeys.put("layout/fragment_kundli_video_0", R.layout.fragment_kundli_video);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_library_category_list_0", R.layout.fragment_library_category_list);
      sKeys.put("layout/fragment_library_v1_0", R.layout.fragment_library_v1);
      // This tag resolves to a real layout id, but that id has no entry in
      // INTERNAL_LAYOUT_ID_LOOKUP. So getLayoutId returns a non-zero id for it while both
      // getDataBinder overloads return null for the same layout.
      sKeys.put("layout/fragment_login_flow_bottom_sheet_0", R.layout.fragment_login_flow_bottom_sheet);
      sKeys.put("layout/fragment_maha_bhandar_0", R.layout.fragment_maha_bhandar);
      sKeys.put("layout/fragment_maha_home_0", R.layout.fragment_maha_home);
      sKeys.put("layout/fragment_main_mandir_0", R.layout.fragment_main_mandir);
      sKeys.put("layout/fragment_ralmeto_0", R.layout.fragment_ralmeto);
      sKeys.put("layout/fragment_select_god_set_gods_0", R.layout.fragment_select_god_set_gods);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_today_chogadhiya_0", R.layout.fragment_today_chogadhiya);
      sKeys.put("layout/fragment_today_hora_0", R.layout.fragment_today_hora);
      sKeys.put("layout/fragment_tomorrow_chogadhiya_0", R.layout.fragment_tomorrow_chogadhiya);
      sKeys.put("layout/fragment_tomorrow_hora_0", R.layout.fragment_tomorrow_hora);
      sKeys.put("layout/full_screen_image_fragment_0", R.layout.full_screen_image_fragment);
      sKeys.put("layout/geeta_card_item_0", R.layout.geeta_card_item);
      sKeys.put("layout/geeta_tab_item_0", R.layout.geeta_tab_item);
      sKeys.put("layout/home_activation_card_item_0", R.layout.home_activation_card_item);
      sKeys.put("layout/home_app_share_card_0", R.layout.home_app_share_card);
      sKeys.put("layout/home_feature_card_0", R.layout.home_feature_card);
      sKeys.put("layout/home_festival_card_item_0", R.layout.home_festival_card_item);
      sKeys.put("layout/home_festival_card_item_cta_0", R.layout.home_festival_card_item_cta);
      sKeys.put("layout/home_hero_audio_card_0", R.layout.home_hero_audio_card);
      sKeys.put("layout/home_image_card_0", R.layout.home_image_card);
      sKeys.put("layout/home_list_activation_cards_0", R.layout.home_list_activation_cards);
      sKeys.put("layout/home_list_festival_cards_0", R.layout.home_list_festival_cards);
      sKeys.put("layout/home_list_horizontal_header_card_0", R.layout.home_list_horizontal_header_card);
      sKeys.put("layout/home_list_songs_card_0", R.layout.home_list_songs_card);
      sKeys.put("layout/home_live_card_0", R.layout.home_live_card);
      // The key follows the layout file name home_lanvomex_card, not the constant
      // LAYOUT_HOMEPANCHANGCARD used for this layout in the binder switch.
      sKeys.put("layout/home_lanvomex_card_0", R.layout.home_lanvomex_card);
      sKeys.put("layout/home_song_card_item_0", R.layout.home_song_card_item);
      sKeys.put("layout/home_story_card_0", R.layout.home_story_card);
      sKeys.put("layout/item_god_list_0", R.layout.item_god_list);
      sKeys.put("layout/item_select_gods_reorder_0", R.layout.item_select_gods_reorder);
      sKeys.put("layout/kundali_card_0", R.layout.kundali_card);
      sKeys.put("layout/language_back_bottom_sheet_fragment_0", R.layout.language_back_bottom_sheet_fragment);
      sKeys.put("layout/language_layout_0", R.layout.language_layout);
      sKeys.put("layout/language_mode_0", R.layout.language_mode);
      sKeys.put("layout/layout_hora_today_share_0", R.layout.layout_hora_today_share);
      sKeys.put("layout/layout_rv_item_content_0", R.layout.layout_rv_item_content);
      sKeys.put("layout/lib_tag_list_item_0", R.layout.lib_tag_list_item);
      sKeys.put("layout/library_landing_shimmer_0", R.layout.library_landing_shimmer);
      sKeys.put("layout/library_list_0", R.layout.library_list);
      sKeys.put("layout/logout_bottom_sheet_fragment_0", R.layout.logout_bottom_sheet_fragment);
      sKeys.put("layout/main_item_0", R.layout.main_item);
      sKeys.put("layout/mandir_card_layout_0", R.layout.mandir_card_layout);
      sKeys.put("layout/mandir_service_item_0", R.layout.mandir_service_item);
      sKeys.put("layout/menu_list_action_shortcuts_new_0", R.layout.menu_list_action_shortcuts_new);
      sKeys.put("layout/more_service_item_0", R.layout.more_service_item);
      sKeys.put("layout/more_service_item_setting_0", R.layout.more_service_item_setting);
      sKeys.put("layout/multi_language_layout_0", R.layout.multi_language_layout);
      sKeys.put("layout/navagrah_bullet_item_0", R.layout.navagrah_bullet_item);
      sKeys.put("layout/navagrah_bullets_0", R.layout.navagrah_bullets);
      sKeys.put("layout/navagrah_description_0", R.layout.navagrah_description);
      sKeys.put("layout/navagrah_plan_item_0", R.layout.navagrah_plan_item);
      sKeys.put("layout/navagrah_planatory_item_0", R.layout.navagrah_planatory_item);
      sKeys.put("layout/navagrah_profile_0", R.layout.navagrah_profile);
      sKeys.put("layout/navagrah_timeline_item_0", R.layout.navagrah_timeline_item);
      sKeys.put("layout/navigation_menu_service_0", R.layout.navigation_menu_service);
      sKeys.put("layout/notification_pop_up_activity_0", R.layout.notification_pop_up_activity);
      sKeys.put("layout/notification_popup_bottom_sheet_0", R.layout.notification_popup_bottom_sheet);
      sKeys.put("layout/occupation_item_0", R.layout.occupation_item);
      sKeys.put("layout/other_suvichar_item_0", R.layout.other_suvichar_item);
      sKeys.put("layout/planatory_item_0", R.layout.planatory_item);
      sKeys.put("layout/profile_third_paty_fragment_0", R.layout.profile_third_paty_fragment);
      sKeys.put("layout/ralmeto_mantra_item_0", R.layout.ralmeto_mantra_item);
      sKeys.put("layout/repeat_daily_bubbles_0", R.layout.repeat_daily_bubbles);
      sKeys.put("layout/search_location_item_0", R.layout.search_location_item);
      sKeys.put("layout/select_god_item2_0", R.layout.select_god_item2);
      sKeys.put("layout/selected_gods_item_0", R.layout.selected_gods_item);
      sKeys.put("layout/series_item_0", R.layout.series_item);
      sKeys.put("layout/share_and_app_version_item_0", R.layout.share_and_app_version_item);
      sKeys.put("layout/share_item_0", R.layout.share_item);
      sKeys.put("layout/social_landing_list_0", R.layout.social_landing_list);
      sKeys.put("layout/streak_item_0", R.layout.streak_item);
      sKeys.put("layout/suggested_item_0", R.layout.suggested_item);
      sKeys.put("layout/suvichaar_feed_layout_0", R.layout.suvichaar_feed_layout);
      sKeys.put("layout/suvichar_tab_item_0", R.layout.suvichar_tab_item);
      sKeys.put("layout/tab_listing_shimmer_0", R.layout.tab_listing_shimmer);
      sKeys.put("layout/tag_shimmer_0", R.layout.tag_shimmer);
      sKeys.put("layout/temple_tools_shimmer_0", R.layout.temple_tools_shimmer);
      sKeys.put("layout/today_choghadiya_main_item_0", R.layout.today_choghadiya_main_item);
      sKeys.put("layout/today_hora_main_item_0", R.layout.today_hora_main_item);
      sKeys.put("layout/today_hora_title_0", R.layout.today_hora_title);
      sKeys.put("layout/toolbar_view_holder_0", R.layout.toolbar_view_holder);
      // Last of the 114 keys; a new layout needs a key here, an entry in INTERNAL_LAYOUT_ID_LOOKUP
      // and a case in the switch of its group.
      sKeys.put("layout/wallet_tile_item_0", R.layout.wallet_tile_item);
    }
  }
}
