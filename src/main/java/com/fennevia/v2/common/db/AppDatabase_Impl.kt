package com.fennevia.v2.common.db

import androidx.room.InvalidationTracker
import com.fennevia.v2.mynetwork.dao.ContactsDao
import com.fennevia.v2.mynetwork.dao.ContactsDao_Impl
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.fennevia.v2.analytics.model.dao.EtlConfigModelDao
import com.fennevia.v2.analytics.model.dao.EtlConfigModelDao_Impl
import com.fennevia.v2.calendar.daily.dao.DailyCalendarDao
import com.fennevia.v2.calendar.daily.dao.DailyCalendarDao_Impl
import com.fennevia.v2.kundali.domain.dao.KundliDao
import com.fennevia.v2.kundali.domain.dao.KundliDao_Impl
import com.fennevia.v2.liveFeed.domain.dao.LiveFeedDao
import com.fennevia.v2.liveFeed.domain.dao.LiveFeedDao_Impl
import com.fennevia.v2.mandirHome.dao.LastViewedAvatarDao
import com.fennevia.v2.mandirHome.dao.LastViewedAvatarDao_Impl
import com.fennevia.v2.mandirHome.mandirinfo.dao.MandirInfoDao
import com.fennevia.v2.mandirHome.mandirinfo.dao.MandirInfoDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.DeliveryDetailsDao
import com.fennevia.v2.monetisation.offerings.dao.DeliveryDetailsDao_Impl
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroProfileDao
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroProfileDao_Impl
import com.fennevia.v2.musicplayer.db.PlaylistsModelDao
import com.fennevia.v2.musicplayer.db.PlaylistsModelDao_Impl
import com.fennevia.v2.navagrah.domain.dao.NavagrahBioDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahBioDao_Impl
import com.fennevia.v2.navagrah.domain.dao.NavagrahProfileDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahProfileDao_Impl
import com.fennevia.v2.pip.data.dao.FloatingVideoDao
import com.fennevia.v2.pip.data.dao.FloatingVideoDao_Impl
import com.fennevia.v2.reminder.db.dao.ReminderConfigDao
import com.fennevia.v2.reminder.db.dao.ReminderConfigDao_Impl
import com.fennevia.v2.splash.domain.dao.GetExperimentConfigDao
import com.fennevia.v2.splash.domain.dao.GetExperimentConfigDao_Impl
import alarm.AlarmConfigDao
import com.fennevia.v2.analytics.model.MqttProvisionModelDao
import com.fennevia.v2.analytics.model.MqttProvisionModelDao_Impl
import com.fennevia.v2.calendar.monthly.dao.MiniCalendarDao
import com.fennevia.v2.calendar.monthly.dao.MiniCalendarDao_Impl
import com.fennevia.v2.calendar.monthly.dao.MonthlyCalendarDao
import com.fennevia.v2.calendar.monthly.dao.MonthlyCalendarDao_Impl
import com.fennevia.v2.chogadhiya.dao.ChogadhiyaModelDao
import com.fennevia.v2.chogadhiya.dao.ChogadhiyaModelDao_Impl
import com.fennevia.v2.chogadhiya.dao.TomorrowChogadhiyaModelDao
import com.fennevia.v2.chogadhiya.dao.TomorrowChogadhiyaModelDao_Impl
import com.fennevia.v2.home.base.dao.HomeModelDao
import com.fennevia.v2.home.base.dao.HomeModelDao_Impl
import com.fennevia.v2.home.base.dao.SongDetailModelDao
import com.fennevia.v2.home.base.dao.SongDetailModelDao_Impl
import com.fennevia.v2.hora.dao.TodayHoraModelDao
import com.fennevia.v2.hora.dao.TodayHoraModelDao_Impl
import com.fennevia.v2.hora.dao.TomorrowHoraModelDao
import com.fennevia.v2.hora.dao.TomorrowHoraModelDao_Impl
import com.fennevia.v2.kundali.domain.dao.KundliProfileDao
import com.fennevia.v2.kundali.domain.dao.KundliProfileDao_Impl
import com.fennevia.v2.library.domain.dao.LibraryArticleDao
import com.fennevia.v2.library.domain.dao.LibraryArticleDao_Impl
import com.fennevia.v2.library.domain.dao.LibraryDao
import com.fennevia.v2.library.domain.dao.LibraryDao_Impl
import com.fennevia.v2.library.domain.dao.LibraryDetailDao
import com.fennevia.v2.library.domain.dao.LibraryDetailDao_Impl
import com.fennevia.v2.library.domain.dao.LibraryFeatureTagDao
import com.fennevia.v2.library.domain.dao.LibraryFeatureTagDao_Impl
import com.fennevia.v2.library.domain.dao.LibraryTagByIdDao
import com.fennevia.v2.library.domain.dao.LibraryTagByIdDao_Impl
import com.fennevia.v2.library.domain.dao.LibraryTagDao
import com.fennevia.v2.library.domain.dao.LibraryTagDao_Impl
import com.fennevia.v2.m3u8.dao.VideoFormatUrlDao
import com.fennevia.v2.m3u8.dao.VideoFormatUrlDao_Impl
import com.fennevia.v2.mandirHome.dao.ItemModelDao
import com.fennevia.v2.mandirHome.dao.ItemModelDao_Impl
import com.fennevia.v2.mandirHome.dao.OfferingsIconDao
import com.fennevia.v2.mandirHome.dao.OfferingsIconDao_Impl
import com.fennevia.v2.mandirHome.dao.SelectGodListModelDao
import com.fennevia.v2.mandirHome.dao.SelectGodListModelDao_Impl
import com.fennevia.v2.mandirHome.dao.SelectGodModelDao
import com.fennevia.v2.mandirHome.dao.SelectGodModelDao_Impl
import com.fennevia.v2.mandirHome.mandirLiveStories.dao.MandirLiveStoryDao
import com.fennevia.v2.mandirHome.mandirLiveStories.dao.MandirLiveStoryDao_Impl
import com.fennevia.v2.mandirHome.ownGod.dao.UyogTutorialDao
import com.fennevia.v2.mandirHome.ownGod.dao.UyogTutorialDao_Impl
import com.fennevia.v2.menuNew.domain.dao.MenuDao
import com.fennevia.v2.menuNew.domain.dao.MenuDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.AstroDetailsDao
import com.fennevia.v2.monetisation.offerings.dao.AstroDetailsDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.AstroFeedDao
import com.fennevia.v2.monetisation.offerings.dao.AstroFeedDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.AstroReviewsDao
import com.fennevia.v2.monetisation.offerings.dao.AstroReviewsDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.AstroTransactionsDao
import com.fennevia.v2.monetisation.offerings.dao.AstroTransactionsDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.AstrologerDetailsDao
import com.fennevia.v2.monetisation.offerings.dao.AstrologerDetailsDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.InitiateCallDao
import com.fennevia.v2.monetisation.offerings.dao.InitiateCallDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.MannatDetailsDao
import com.fennevia.v2.monetisation.offerings.dao.MannatDetailsDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsFaqDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsFaqDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsFeedStoreListDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsFeedStoreListDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsOrderStatusDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsOrderStatusDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPlaceMannatDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPlaceMannatDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPoojaOrderStatusDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPoojaOrderStatusDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPoojaStoreListDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPoojaStoreListDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPostPaymentDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPostPaymentDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsProductListDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsProductListDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsRecommendationsDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsRecommendationsDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsRecommendationsPoojaDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsRecommendationsPoojaDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsReorderCardDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsReorderCardDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsServicesDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsServicesDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsStepsDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsStepsDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsStoreListDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsStoreListDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.OfferingsTransactionsDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsTransactionsDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.SignatureDao
import com.fennevia.v2.monetisation.offerings.dao.SignatureDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.SubmitAstroRatingDao
import com.fennevia.v2.monetisation.offerings.dao.SubmitAstroRatingDao_Impl
import com.fennevia.v2.monetisation.offerings.dao.VideoUnwatchedDao
import com.fennevia.v2.monetisation.offerings.dao.VideoUnwatchedDao_Impl
import com.fennevia.v2.musicplayer.db.GodListMusicModelDao
import com.fennevia.v2.musicplayer.db.GodListMusicModelDao_Impl
import com.fennevia.v2.musicplayer.db.SongInfoModelDao
import com.fennevia.v2.musicplayer.db.SongInfoModelDao_Impl
import com.fennevia.v2.musicplayer.db.SongListModelDao
import com.fennevia.v2.musicplayer.db.SongListModelDao_Impl
import com.fennevia.v2.musicplayer.db.SongsListModelDao
import com.fennevia.v2.musicplayer.db.SongsListModelDao_Impl
import com.fennevia.v2.mynetwork.dao.LandingConfigDao
import com.fennevia.v2.mynetwork.dao.LandingConfigDao_Impl
import com.fennevia.v2.navagrah.domain.dao.NavagrahDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahDao_Impl
import com.fennevia.v2.navagrah.domain.dao.NavagrahTimeLineDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahTimeLineDao_Impl
import com.fennevia.v2.navagrah.domain.dao.SubscriptionDao
import com.fennevia.v2.navagrah.domain.dao.SubscriptionDao_Impl
import com.fennevia.v2.payment.domain.dao.OfferingsPlaceOrderDao
import com.fennevia.v2.payment.domain.dao.OfferingsPlaceOrderDao_Impl
import com.fennevia.v2.profile.domain.dao.GetProfileDao
import com.fennevia.v2.profile.domain.dao.GetProfileDao_Impl
import com.fennevia.v2.profile.domain.dao.ProfileDao
import com.fennevia.v2.profile.domain.dao.ProfileDao_Impl
import com.fennevia.v2.shubhmantra.dao.ShubhMantraDao
import com.fennevia.v2.shubhmantra.dao.ShubhMantraDao_Impl
import com.fennevia.v2.socialNew.domain.dao.DataUnreadDao
import com.fennevia.v2.socialNew.domain.dao.DataUnreadDao_Impl
import com.fennevia.v2.socialNew.domain.dao.SocialCommentsDao
import com.fennevia.v2.socialNew.domain.dao.SocialCommentsDao_Impl
import com.fennevia.v2.socialNew.domain.dao.SocialCommunityProfileDao
import com.fennevia.v2.socialNew.domain.dao.SocialCommunityProfileDao_Impl
import com.fennevia.v2.socialNew.domain.dao.SocialDao
import com.fennevia.v2.socialNew.domain.dao.SocialDao_Impl
import com.fennevia.v2.socialNew.domain.dao.SocialMessageDao
import com.fennevia.v2.socialNew.domain.dao.SocialMessageDao_Impl
import com.fennevia.v2.socialNew.domain.dao.SocialReactionDao
import com.fennevia.v2.socialNew.domain.dao.SocialReactionDao_Impl
import com.fennevia.v2.templetools.domain.dao.TempleToolsDao
import com.fennevia.v2.templetools.domain.dao.TempleToolsDao_Impl
import com.fennevia.v2.wallet.domain.dao.PassbookInfoDao
import com.fennevia.v2.wallet.domain.dao.PassbookInfoDao_Impl
import com.fennevia.v2.wallet.domain.dao.WalletBalanceDao
import com.fennevia.v2.wallet.domain.dao.WalletBalanceDao_Impl
import com.fennevia.v2.wallet.domain.dao.WalletInfoDao
import com.fennevia.v2.wallet.domain.dao.WalletInfoDao_Impl
import profilemodel.ProfileModelDao
import selectgod.SelectGodSelectedModelDao
import profilemodel.ProfileModelDao_Impl
import selectedgod.SelectGodSelectedModelDao
import selectedgod.SelectGodSelectedModelDao_Impl

/**
 * These suppressions cover unchecked casts and deprecated Room APIs that this class depends on.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "LocalVariableName")
class AppDatabase_Impl : AppDatabase() {
  /**
   * The DAO is built only on first use and then reused. Kotlin's default lazy is synchronized, so
   * concurrent first calls still produce one instance bound to this database.
   */
  private val _contactsDao: Lazy<ContactsDao> = lazy {
    ContactsDao_Impl(this)
  }

  /**
   * This removes rows only; the tables, their schema and the database file stay in place.
   */
  override fun clearAllTables() {
    // This throws when called on the main thread, because the deletes plus the checkpoint and
    // VACUUM can block for a long time.
    super.assertNotMainThread()
    // The same connection handle is used after endTransaction for the checkpoint and VACUUM, so
    // those steps run outside the deletes' transaction.
    val _db = super.openHelper.writableDatabase
    try {
      // All deletes share one transaction, so observers and other readers see either every table
      // full or every table empty, never a mix.
      super.beginTransaction()
      // This list must name the same tables as the InvalidationTracker list below. A table missing
      // here keeps its rows after a clear.
      _db.execSQL("DELETE FROM `feed`")
      _db.execSQL("DELETE FROM `god_list_music_model`")
      _db.execSQL("DELETE FROM `song_list_model`")
      _db.execSQL("DELETE FROM `select_god_model`")
      _db.execSQL("DELETE FROM `mandir_config_model`")
      _db.execSQL("DELETE FROM `kundli_profile`")
      _db.execSQL("DELETE FROM `mqtt_provision_model`")
      _db.execSQL("DELETE FROM `etl_config_model`")
      _db.execSQL("DELETE FROM `daily_calendar_model`")
      _db.execSQL("DELETE FROM `today_hora_model`")
      _db.execSQL("DELETE FROM `tomorrow_hora_model`")
      _db.execSQL("DELETE FROM `chogadhiya_model`")
      _db.execSQL("DELETE FROM `tomorrow_chogadhiya_model`")
      _db.execSQL("DELETE FROM `monthly_calendar_model`")
      _db.execSQL("DELETE FROM `mini_calendar_model`")
      _db.execSQL("DELETE FROM `offerings_store_list_model`")
      _db.execSQL("DELETE FROM `offerings_transactions_model`")
      _db.execSQL("DELETE FROM `offerings_product_list_model`")
      _db.execSQL("DELETE FROM `offerings_recommendations_model`")
      _db.execSQL("DELETE FROM `faq_model`")
      _db.execSQL("DELETE FROM `offerings_order_status_name`")
      _db.execSQL("DELETE FROM `post_payment_model`")
      _db.execSQL("DELETE FROM `place_order_model`")
      _db.execSQL("DELETE FROM `offerings_steps`")
      _db.execSQL("DELETE FROM `count_model`")
      _db.execSQL("DELETE FROM `tutorial_model`")
      _db.execSQL("DELETE FROM `libraryTagSummary`")
      _db.execSQL("DELETE FROM `libraryTags`")
      _db.execSQL("DELETE FROM `libraryLandingList`")
      _db.execSQL("DELETE FROM `libraryFeatureTags`")
      _db.execSQL("DELETE FROM `libraryArticle`")
      _db.execSQL("DELETE FROM `offerings_feed_store_list_model`")
      _db.execSQL("DELETE FROM `offerings_icon_table`")
      _db.execSQL("DELETE FROM `offerings_pooja_order_status_name`")
      _db.execSQL("DELETE FROM `select_god_selected_model`")
      _db.execSQL("DELETE FROM `socialLandingList`")
      _db.execSQL("DELETE FROM `SocialMessagesList`")
      _db.execSQL("DELETE FROM `SocialCommunityProfile`")
      _db.execSQL("DELETE FROM `socialCategories`")
      _db.execSQL("DELETE FROM `socialComments`")
      _db.execSQL("DELETE FROM `reaction_db`")
      _db.execSQL("DELETE FROM `messages`")
      _db.execSQL("DELETE FROM `messageComment`")
      _db.execSQL("DELETE FROM `libraryTag`")
      _db.execSQL("DELETE FROM `select_god_screen_model`")
      _db.execSQL("DELETE FROM `menu_new_model`")
      _db.execSQL("DELETE FROM `profile_new_model`")
      _db.execSQL("DELETE FROM `profile_model`")
      _db.execSQL("DELETE FROM `temple_tools`")
      _db.execSQL("DELETE FROM `mandir_live_story_model`")
      _db.execSQL("DELETE FROM `contacts_table`")
      _db.execSQL("DELETE FROM `landing_config_table`")
      _db.execSQL("DELETE FROM `last_viewed_avatar`")
      _db.execSQL("DELETE FROM `shubh_mantra_song_table`")
      _db.execSQL("DELETE FROM `offerings_pooja_store_list_model`")
      _db.execSQL("DELETE FROM `offerings_services_list_model`")
      _db.execSQL("DELETE FROM `playlists_table`")
      _db.execSQL("DELETE FROM `song_info_table`")
      _db.execSQL("DELETE FROM `songs_list_table`")
      _db.execSQL("DELETE FROM `navagrah_model`")
      _db.execSQL("DELETE FROM `subscription_model`")
      _db.execSQL("DELETE FROM `navagrah_astro_bio`")
      _db.execSQL("DELETE FROM `navagrah_profile`")
      _db.execSQL("DELETE FROM `navagrah_timeline_model`")
      _db.execSQL("DELETE FROM `alarm_config`")
      _db.execSQL("DELETE FROM `astro_feed_list_model`")
      _db.execSQL("DELETE FROM `astro_detail_list_model`")
      _db.execSQL("DELETE FROM `astro_details_model`")
      _db.execSQL("DELETE FROM `wallet_info_model`")
      _db.execSQL("DELETE FROM `wallet_balance`")
      _db.execSQL("DELETE FROM `passbook_info_model`")
      _db.execSQL("DELETE FROM `reminder_config_table`")
      _db.execSQL("DELETE FROM `astro_transactions_model`")
      _db.execSQL("DELETE FROM `offerings_reorder_card_model`")
      _db.execSQL("DELETE FROM `liveFeed`")
      _db.execSQL("DELETE FROM `mannat_details_list_model`")
      _db.execSQL("DELETE FROM `mannat_post_call_model`")
      _db.execSQL("DELETE FROM `mandir_info_table`")
      _db.execSQL("DELETE FROM `offerings_pooja_recommendations_model`")
      _db.execSQL("DELETE FROM `kundli_table`")
      _db.execSQL("DELETE FROM `user_details`")
      _db.execSQL("DELETE FROM `pooja_delivery_update_list_model`")
      _db.execSQL("DELETE FROM `video_format_url_table`")
      _db.execSQL("DELETE FROM `unwatched_video_count`")
      _db.execSQL("DELETE FROM `floating_video`")
      _db.execSQL("DELETE FROM `signature_response_model`")
      _db.execSQL("DELETE FROM `initiate_call_response_model`")
      _db.execSQL("DELETE FROM `astro_rating_response_model`")
      _db.execSQL("DELETE FROM `astro_reviews_list_model`")
      _db.execSQL("DELETE FROM `experiment_config`")
      _db.execSQL("DELETE FROM `astro_profile_model`")
      super.setTransactionSuccessful()
    } finally {
      // This sits in finally so every path closes the transaction. If any DELETE throws,
      // setTransactionSuccessful is never reached and all deletes roll back together, so no table
      // is left half cleared.
      super.endTransaction()
      // Flush the WAL and reclaim space once no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses to run VACUUM inside a transaction. If the caller already had a transaction
      // open, endTransaction above only closes this nested level, so the VACUUM is skipped rather
      // than allowed to throw.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Every call returns the same ContactsDao instance.
   */
  override fun contactsDao(): ContactsDao = _contactsDao.value

  /**
   * The tracker tells observers when these tables change. A table left out of this list never
   * triggers refreshes of queries that read it, even when its rows change.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    // This map is left empty, so no table is treated as having a shadow table.
    val _shadowTablesMap = mutableMapOf<String, String>()
    // This map is left empty, so no view is mapped to underlying tables here.
    val _viewTables = mutableMapOf<String, Set<String>>()
    // These names are case sensitive and must match the table names exactly, such as
    // "SocialMessagesList" versus "socialLandingList". They should stay in step with the DELETE
    // list in clearAllTables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed", "god_list_music_model", "song_list_model", "select_god_model", "mandir_config_model", "kundli_profile", "mqtt_provision_model", "etl_config_model", "daily_calendar_model", "today_hora_model", "tomorrow_hora_model", "chogadhiya_model", "tomorrow_chogadhiya_model", "monthly_calendar_model", "mini_calendar_model", "offerings_store_list_model", "offerings_transactions_model", "offerings_product_list_model", "offerings_recommendations_model", "faq_model", "offerings_order_status_name", "post_payment_model", "place_order_model", "offerings_steps", "count_model", "tutorial_model", "libraryTagSummary", "libraryTags", "libraryLandingList", "libraryFeatureTags", "libraryArticle", "offerings_feed_store_list_model", "offerings_icon_table", "offerings_pooja_order_status_name", "select_god_selected_model", "socialLandingList", "SocialMessagesList", "SocialCommunityProfile", "socialCategories", "socialComments", "reaction_db", "messages", "messageComment", "libraryTag", "select_god_screen_model", "menu_new_model", "profile_new_model", "profile_model", "temple_tools", "mandir_live_story_model", "contacts_table", "landing_config_table", "last_viewed_avatar", "shubh_mantra_song_table", "offerings_pooja_store_list_model", "offerings_services_list_model", "playlists_table", "song_info_table", "songs_list_table", "navagrah_model", "subscription_model", "navagrah_astro_bio", "navagrah_profile", "navagrah_timeline_model", "alarm_config", "astro_feed_list_model", "astro_detail_list_model", "astro_details_model", "wallet_info_model", "wallet_balance", "passbook_info_model", "reminder_config_table", "astro_transactions_model", "offerings_reorder_card_model", "liveFeed", "mannat_details_list_model", "mannat_post_call_model", "mandir_info_table", "offerings_pooja_recommendations_model", "kundli_table", "user_details", "pooja_delivery_update_list_model", "video_format_url_table", "unwatched_video_count", "floating_video", "signature_response_model", "initiate_call_response_model", "astro_rating_response_model", "astro_reviews_list_model", "experiment_config", "astro_profile_model")
  }

  /**
   * Each DAO is built at most once per database instance, on first request, and then reused. Every
   * DAO receives this database, so a DAO shares its lifetime and must not outlive a closed instance.
   */
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls from different threads still
   * produce a single KundliDao_Impl. The same holds for every DAO field below.
   */
  private val _kundliDao: Lazy<KundliDao> = lazy {
    KundliDao_Impl(this)
  }

  private val _astroProfileDao: Lazy<AstroProfileDao> = lazy {
    AstroProfileDao_Impl(this)
  }

  private val _getExperimentConfigDao: Lazy<GetExperimentConfigDao> = lazy {
    GetExperimentConfigDao_Impl(this)
  }

  private val _etlConfigModelDao: Lazy<EtlConfigModelDao> = lazy {
    EtlConfigModelDao_Impl(this)
  }

  private val _liveFeedDao: Lazy<LiveFeedDao> = lazy {
    LiveFeedDao_Impl(this)
  }

  private val _lastViewedAvatarDao: Lazy<LastViewedAvatarDao> = lazy {
    LastViewedAvatarDao_Impl(this)
  }

  private val _floatingVideoDao: Lazy<FloatingVideoDao> = lazy {
    FloatingVideoDao_Impl(this)
  }

  private val _reminderConfigDao: Lazy<ReminderConfigDao> = lazy {
    ReminderConfigDao_Impl(this)
  }

  private val _playlistsModelDao: Lazy<PlaylistsModelDao> = lazy {
    PlaylistsModelDao_Impl(this)
  }

  private val _navagrahBioDao: Lazy<NavagrahBioDao> = lazy {
    NavagrahBioDao_Impl(this)
  }

  private val _deliveryDetailsDao: Lazy<DeliveryDetailsDao> = lazy {
    DeliveryDetailsDao_Impl(this)
  }

  private val _navagrahProfileDao: Lazy<NavagrahProfileDao> = lazy {
    NavagrahProfileDao_Impl(this)
  }

  private val _dailyCalendarDao: Lazy<DailyCalendarDao> = lazy {
    DailyCalendarDao_Impl(this)
  }

  private val _mandirInfoDao: Lazy<MandirInfoDao> = lazy {
    MandirInfoDao_Impl(this)
  }

  /**
   * The getter name says Kundali while the type and field say Kundli. Callers must use this exact
   * override name, because renaming it here alone breaks the override.
   */
  override fun getKundaliDao(): KundliDao = _kundliDao.value

  override fun getAstroProfileDao(): AstroProfileDao = _astroProfileDao.value

  /**
   * Unlike most getters here, this name drops the "Get" prefix that the DAO type carries, so
   * search for the type rather than the method name.
   */
  override fun getExperimentConfigDao(): GetExperimentConfigDao = _getExperimentConfigDao.value

  override fun etlConfigModelDao(): EtlConfigModelDao = _etlConfigModelDao.value

  override fun getLiveFeedDao(): LiveFeedDao = _liveFeedDao.value

  override fun getLastViewedAvatarDao(): LastViewedAvatarDao = _lastViewedAvatarDao.value

  override fun getFloatingVideoDao(): FloatingVideoDao = _floatingVideoDao.value

  override fun getReminderConfigDao(): ReminderConfigDao = _reminderConfigDao.value

  override fun getPlaylistModelDao(): PlaylistsModelDao = _playlistsModelDao.value

  override fun getNavagrahBioDao(): NavagrahBioDao = _navagrahBioDao.value

  override fun deliveryDetailsDao(): DeliveryDetailsDao = _deliveryDetailsDao.value

  override fun getNavagrahProfileDao(): NavagrahProfileDao = _navagrahProfileDao.value

  override fun dailyCalendarDao(): DailyCalendarDao = _dailyCalendarDao.value

  override fun getMandirInfoDao(): MandirInfoDao = _mandirInfoDao.value

  /**
   * Both auto-migration hooks return empty collections, so no schema step between versions comes
   * from this class. An upgrade path must be supplied elsewhere, or the database open fails or
   * falls back on whatever migration policy the builder sets.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = listOf()

  /**
   * Empty, so no AutoMigrationSpec instance has to be passed to the builder for this database.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = hashSetOf()

  // Builds a map from each DAO type to its required type converters.
  /**
   * Room calls this once while opening the database. It checks that every converter class listed
   * here was passed to the builder through addTypeConverter, and throws if one is missing. A DAO
   * left out of the map gets no such check, so its first query can fail instead of the database
   * failing to open.
   */
  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    // A plain HashMap is enough because the map is filled and returned in one call and is not kept
    // here afterwards. Insertion order does not matter. Each DAO type must appear only once: a
    // second put with the same key would silently replace the first list.
    val __map: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    // Each entry pairs a DAO interface with the converter classes its _Impl says it needs. Calling
    // the static getRequiredConverters keeps this list in step with the DAO's own code, and an
    // empty list from it simply means nothing is checked.
    __map.put(HomeModelDao::class.java, HomeModelDao_Impl.getRequiredConverters())
    __map.put(SelectGodModelDao::class.java, SelectGodModelDao_Impl.getRequiredConverters())
    __map.put(MandirLiveStoryDao::class.java, MandirLiveStoryDao_Impl.getRequiredConverters())
    __map.put(SelectGodListModelDao::class.java, SelectGodListModelDao_Impl.getRequiredConverters())
    // This DAO is registered with a literal empty list, not an _Impl lookup, so Room checks no
    // converter for it. If its queries ever start to need a provided converter, this entry must
    // change, or the requirement goes unverified at open time.
    __map.put(SelectGodSelectedModelDao::class.java, emptyList())
    __map.put(ItemModelDao::class.java, ItemModelDao_Impl.getRequiredConverters())
    __map.put(GodListMusicModelDao::class.java, GodListMusicModelDao_Impl.getRequiredConverters())
    __map.put(SongListModelDao::class.java, SongListModelDao_Impl.getRequiredConverters())
    __map.put(SongDetailModelDao::class.java, SongDetailModelDao_Impl.getRequiredConverters())
    // Like SelectGodSelectedModelDao, AlarmConfigDao gets an empty list here, so no converter is
    // checked for it. It lives outside the com.fennevia.v2 packages, which shows the map is not
    // limited to one package tree.
    __map.put(AlarmConfigDao::class.java, emptyList())
    __map.put(KundliProfileDao::class.java, KundliProfileDao_Impl.getRequiredConverters())
    __map.put(MqttProvisionModelDao::class.java, MqttProvisionModelDao_Impl.getRequiredConverters())
    __map.put(EtlConfigModelDao::class.java, EtlConfigModelDao_Impl.getRequiredConverters())
    __map.put(DailyCalendarDao::class.java, DailyCalendarDao_Impl.getRequiredConverters())
    __map.put(MonthlyCalendarDao::class.java, MonthlyCalendarDao_Impl.getRequiredConverters())
    __map.put(MiniCalendarDao::class.java, MiniCalendarDao_Impl.getRequiredConverters())
    __map.put(TodayHoraModelDao::class.java, TodayHoraModelDao_Impl.getRequiredConverters())
    __map.put(TomorrowHoraModelDao::class.java, TomorrowHoraModelDao_Impl.getRequiredConverters())
    __map.put(ChogadhiyaModelDao::class.java, ChogadhiyaModelDao_Impl.getRequiredConverters())
    // Some calls are wrapped across two lines only because of their length. The key and the value
    // still belong to the same DAO, so the two lines must be edited together.
    __map.put(TomorrowChogadhiyaModelDao::class.java,
        TomorrowChogadhiyaModelDao_Impl.getRequiredConverters())
    __map.put(DataUnreadDao::class.java, DataUnreadDao_Impl.getRequiredConverters())
    __map.put(OfferingsStoreListDao::class.java, OfferingsStoreListDao_Impl.getRequiredConverters())
    __map.put(OfferingsServicesDao::class.java, OfferingsServicesDao_Impl.getRequiredConverters())
    // SignatureDao is checked just like the other DAOs: every converter its _Impl returns must be
    // provided to the builder before the database opens.
    __map.put(SignatureDao::class.java, SignatureDao_Impl.getRequiredConverters())
    __map.put(InitiateCallDao::class.java, InitiateCallDao_Impl.getRequiredConverters())
    __map.put(AstroFeedDao::class.java, AstroFeedDao_Impl.getRequiredConverters())
    __map.put(AstroDetailsDao::class.java, AstroDetailsDao_Impl.getRequiredConverters())
    __map.put(AstroReviewsDao::class.java, AstroReviewsDao_Impl.getRequiredConverters())
    __map.put(MannatDetailsDao::class.java, MannatDetailsDao_Impl.getRequiredConverters())
    __map.put(DeliveryDetailsDao::class.java, DeliveryDetailsDao_Impl.getRequiredConverters())
    __map.put(AstrologerDetailsDao::class.java, AstrologerDetailsDao_Impl.getRequiredConverters())
    __map.put(OfferingsPoojaStoreListDao::class.java,
        OfferingsPoojaStoreListDao_Impl.getRequiredConverters())
    __map.put(OfferingsFeedStoreListDao::class.java,
        OfferingsFeedStoreListDao_Impl.getRequiredConverters())
    __map.put(OfferingsOrderStatusDao::class.java,
        OfferingsOrderStatusDao_Impl.getRequiredConverters())
    __map.put(OfferingsPoojaOrderStatusDao::class.java,
        OfferingsPoojaOrderStatusDao_Impl.getRequiredConverters())
    __map.put(OfferingsReorderCardDao::class.java,
        OfferingsReorderCardDao_Impl.getRequiredConverters())
    __map.put(OfferingsTransactionsDao::class.java,
        OfferingsTransactionsDao_Impl.getRequiredConverters())
    __map.put(AstroTransactionsDao::class.java, AstroTransactionsDao_Impl.getRequiredConverters())
    __map.put(OfferingsProductListDao::class.java,
        OfferingsProductListDao_Impl.getRequiredConverters())
    __map.put(OfferingsRecommendationsDao::class.java,
        OfferingsRecommendationsDao_Impl.getRequiredConverters())
    __map.put(OfferingsRecommendationsPoojaDao::class.java,
        OfferingsRecommendationsPoojaDao_Impl.getRequiredConverters())
    __map.put(OfferingsFaqDao::class.java, OfferingsFaqDao_Impl.getRequiredConverters())
    __map.put(OfferingsPlaceOrderDao::class.java, OfferingsPlaceOrderDao_Impl.getRequiredConverters())
    __map.put(OfferingsPlaceMannatDao::class.java,
        OfferingsPlaceMannatDao_Impl.getRequiredConverters())
    __map.put(OfferingsPostPaymentDao::class.java,
        OfferingsPostPaymentDao_Impl.getRequiredConverters())
    __map.put(OfferingsStepsDao::class.java, OfferingsStepsDao_Impl.getRequiredConverters())
    __map.put(OfferingsIconDao::class.java, OfferingsIconDao_Impl.getRequiredConverters())
    __map.put(LibraryDao::class.java, LibraryDao_Impl.getRequiredConverters())
    __map.put(LibraryTagDao::class.java, LibraryTagDao_Impl.getRequiredConverters())
    __map.put(LibraryFeatureTagDao::class.java, LibraryFeatureTagDao_Impl.getRequiredConverters())
    __map.put(LibraryDetailDao::class.java, LibraryDetailDao_Impl.getRequiredConverters())
    __map.put(LibraryArticleDao::class.java, LibraryArticleDao_Impl.getRequiredConverters())
    __map.put(LibraryTagByIdDao::class.java, LibraryTagByIdDao_Impl.getRequiredConverters())
    __map.put(UyogTutorialDao::class.java, UyogTutorialDao_Impl.getRequiredConverters())
    __map.put(SocialDao::class.java, SocialDao_Impl.getRequiredConverters())
    __map.put(SocialMessageDao::class.java, SocialMessageDao_Impl.getRequiredConverters())
    __map.put(SocialCommunityProfileDao::class.java,
        SocialCommunityProfileDao_Impl.getRequiredConverters())
    __map.put(SocialCommentsDao::class.java, SocialCommentsDao_Impl.getRequiredConverters())
    __map.put(SocialReactionDao::class.java, SocialReactionDao_Impl.getRequiredConverters())
    __map.put(ContactsDao::class.java, ContactsDao_Impl.getRequiredConverters())
    __map.put(LandingConfigDao::class.java, LandingConfigDao_Impl.getRequiredConverters())
    __map.put(MenuDao::class.java, MenuDao_Impl.getRequiredConverters())
    __map.put(NavagrahDao::class.java, NavagrahDao_Impl.getRequiredConverters())
    __map.put(WalletInfoDao::class.java, WalletInfoDao_Impl.getRequiredConverters())
    __map.put(NavagrahTimeLineDao::class.java, NavagrahTimeLineDao_Impl.getRequiredConverters())
    __map.put(SubscriptionDao::class.java, SubscriptionDao_Impl.getRequiredConverters())
    __map.put(ProfileDao::class.java, ProfileDao_Impl.getRequiredConverters())
    __map.put(GetProfileDao::class.java, GetProfileDao_Impl.getRequiredConverters())
    __map.put(FloatingVideoDao::class.java, FloatingVideoDao_Impl.getRequiredConverters())
    // ProfileModelDao is the third DAO registered with an empty list. Keep it separate from
    // ProfileDao and GetProfileDao: they are distinct keys, each with its own converter check.
    __map.put(ProfileModelDao::class.java, emptyList())
    __map.put(TempleToolsDao::class.java, TempleToolsDao_Impl.getRequiredConverters())
    __map.put(ShubhMantraDao::class.java, ShubhMantraDao_Impl.getRequiredConverters())
    __map.put(LastViewedAvatarDao::class.java, LastViewedAvatarDao_Impl.getRequiredConverters())
    __map.put(PlaylistsModelDao::class.java, PlaylistsModelDao_Impl.getRequiredConverters())
    __map.put(SongsListModelDao::class.java, SongsListModelDao_Impl.getRequiredConverters())
    __map.put(SongInfoModelDao::class.java, SongInfoModelDao_Impl.getRequiredConverters())
    __map.put(NavagrahBioDao::class.java, NavagrahBioDao_Impl.getRequiredConverters())
    __map.put(NavagrahProfileDao::class.java, NavagrahProfileDao_Impl.getRequiredConverters())
    __map.put(AstroProfileDao::class.java, AstroProfileDao_Impl.getRequiredConverters())
    __map.put(SubmitAstroRatingDao::class.java, SubmitAstroRatingDao_Impl.getRequiredConverters())
    __map.put(WalletBalanceDao::class.java, WalletBalanceDao_Impl.getRequiredConverters())
    __map.put(PassbookInfoDao::class.java, PassbookInfoDao_Impl.getRequiredConverters())
    __map.put(ReminderConfigDao::class.java, ReminderConfigDao_Impl.getRequiredConverters())
    __map.put(LiveFeedDao::class.java, LiveFeedDao_Impl.getRequiredConverters())
    __map.put(MandirInfoDao::class.java, MandirInfoDao_Impl.getRequiredConverters())
    __map.put(KundliDao::class.java, KundliDao_Impl.getRequiredConverters())
    __map.put(VideoFormatUrlDao::class.java, VideoFormatUrlDao_Impl.getRequiredConverters())
    __map.put(VideoUnwatchedDao::class.java, VideoUnwatchedDao_Impl.getRequiredConverters())
    // This is the last registration. When a DAO is added to AppDatabase, a matching put must be
    // added before the return, or Room will skip its converter check.
    __map.put(GetExperimentConfigDao::class.java, GetExperimentConfigDao_Impl.getRequiredConverters())
    // The caller gets this map directly, so any later change to it would affect what Room
    // validates.
    return __map
  }

  /**
   * Holds one DAO instance per interface, created on first request, and passes itself to each
   * constructor so every DAO works against this same database object. Nothing here opens a
   * connection or builds a DAO up front; constructing this class costs only the lazy holders.
   */
  /**
   * Kotlin's lazy with no mode argument is synchronized, so concurrent first calls from several
   * threads still produce a single SongInfoModelDao_Impl; every later call returns that same
   * object. The same holds for every lazy field below.
   */
  private val _songInfoModelDao: Lazy<SongInfoModelDao> = lazy {
    SongInfoModelDao_Impl(this)
  }

  private val _songsListModelDao: Lazy<SongsListModelDao> = lazy {
    SongsListModelDao_Impl(this)
  }

  private val _subscriptionDao: Lazy<SubscriptionDao> = lazy {
    SubscriptionDao_Impl(this)
  }

  /**
   * Backs getUserDetailsDao, not a getter named after GetProfileDao, so a search for the getter by
   * type name will miss it.
   */
  private val _getProfileDao: Lazy<GetProfileDao> = lazy {
    GetProfileDao_Impl(this)
  }

  private val _videoFormatUrlDao: Lazy<VideoFormatUrlDao> = lazy {
    VideoFormatUrlDao_Impl(this)
  }

  private val _walletBalanceDao: Lazy<WalletBalanceDao> = lazy {
    WalletBalanceDao_Impl(this)
  }

  private val _godListMusicModelDao: Lazy<GodListMusicModelDao> = lazy {
    GodListMusicModelDao_Impl(this)
  }

  private val _homeModelDao: Lazy<HomeModelDao> = lazy {
    HomeModelDao_Impl(this)
  }

  private val _initiateCallDao: Lazy<InitiateCallDao> = lazy {
    InitiateCallDao_Impl(this)
  }

  /**
   * Backs itemsModelDao, whose name carries an extra "s" that the field and type lack; the
   * interface name must stay as it is for the override to compile.
   */
  private val _itemModelDao: Lazy<ItemModelDao> = lazy {
    ItemModelDao_Impl(this)
  }

  /**
   * The type is spelled KundliProfileDao while its getter is kundaliProfileDao; both spellings are
   * fixed by the interface and the DAO class and must stay as they are.
   */
  private val _kundliProfileDao: Lazy<KundliProfileDao> = lazy {
    KundliProfileDao_Impl(this)
  }

  private val _landingConfigDao: Lazy<LandingConfigDao> = lazy {
    LandingConfigDao_Impl(this)
  }

  private val _libraryArticleDao: Lazy<LibraryArticleDao> = lazy {
    LibraryArticleDao_Impl(this)
  }

  private val _libraryDao: Lazy<LibraryDao> = lazy {
    LibraryDao_Impl(this)
  }

  private val _libraryDetailDao: Lazy<LibraryDetailDao> = lazy {
    LibraryDetailDao_Impl(this)
  }

  private val _libraryFeatureTagDao: Lazy<LibraryFeatureTagDao> = lazy {
    LibraryFeatureTagDao_Impl(this)
  }

  private val _libraryTagByIdDao: Lazy<LibraryTagByIdDao> = lazy {
    LibraryTagByIdDao_Impl(this)
  }

  private val _libraryTagDao: Lazy<LibraryTagDao> = lazy {
    LibraryTagDao_Impl(this)
  }

  private val _mandirLiveStoryDao: Lazy<MandirLiveStoryDao> = lazy {
    MandirLiveStoryDao_Impl(this)
  }

  private val _mannatDetailsDao: Lazy<MannatDetailsDao> = lazy {
    MannatDetailsDao_Impl(this)
  }

  private val _menuDao: Lazy<MenuDao> = lazy {
    MenuDao_Impl(this)
  }

  private val _miniCalendarDao: Lazy<MiniCalendarDao> = lazy {
    MiniCalendarDao_Impl(this)
  }

  private val _monthlyCalendarDao: Lazy<MonthlyCalendarDao> = lazy {
    MonthlyCalendarDao_Impl(this)
  }

  private val _mqttProvisionModelDao: Lazy<MqttProvisionModelDao> = lazy {
    MqttProvisionModelDao_Impl(this)
  }

  private val _navagrahDao: Lazy<NavagrahDao> = lazy {
    NavagrahDao_Impl(this)
  }

  private val _navagrahTimeLineDao: Lazy<NavagrahTimeLineDao> = lazy {
    NavagrahTimeLineDao_Impl(this)
  }

  private val _offeringsFaqDao: Lazy<OfferingsFaqDao> = lazy {
    OfferingsFaqDao_Impl(this)
  }

  private val _offeringsFeedStoreListDao: Lazy<OfferingsFeedStoreListDao> = lazy {
    OfferingsFeedStoreListDao_Impl(this)
  }

  private val _offeringsIconDao: Lazy<OfferingsIconDao> = lazy {
    OfferingsIconDao_Impl(this)
  }

  private val _offeringsOrderStatusDao: Lazy<OfferingsOrderStatusDao> = lazy {
    OfferingsOrderStatusDao_Impl(this)
  }

  private val _offeringsPlaceMannatDao: Lazy<OfferingsPlaceMannatDao> = lazy {
    OfferingsPlaceMannatDao_Impl(this)
  }

  /**
   * OfferingsPlaceOrderDao is imported from the payment package rather than the offerings package
   * used by the other Offerings DAOs, so moving or renaming it means updating that import here.
   */
  private val _offeringsPlaceOrderDao: Lazy<OfferingsPlaceOrderDao> = lazy {
    OfferingsPlaceOrderDao_Impl(this)
  }

  private val _offeringsPoojaOrderStatusDao: Lazy<OfferingsPoojaOrderStatusDao> = lazy {
    OfferingsPoojaOrderStatusDao_Impl(this)
  }

  /**
   * Each override only reads the matching lazy value. The first call on a given thread may run the
   * DAO constructor; after that the call returns the cached object with no further work, so
   * callers may call these getters repeatedly instead of keeping their own copy.
   */
  override fun getSongInfoModelDao(): SongInfoModelDao = _songInfoModelDao.value

  override fun getSongsListModelDao(): SongsListModelDao = _songsListModelDao.value

  override fun getSubscriptionDao(): SubscriptionDao = _subscriptionDao.value

  override fun getUserDetailsDao(): GetProfileDao = _getProfileDao.value

  override fun getVideoFormatUrlDao(): VideoFormatUrlDao = _videoFormatUrlDao.value

  override fun getWalletBalanceDao(): WalletBalanceDao = _walletBalanceDao.value

  override fun godListMusicModelDao(): GodListMusicModelDao = _godListMusicModelDao.value

  override fun homeModelDao(): HomeModelDao = _homeModelDao.value

  override fun initiateCallDao(): InitiateCallDao = _initiateCallDao.value

  override fun itemsModelDao(): ItemModelDao = _itemModelDao.value

  override fun kundaliProfileDao(): KundliProfileDao = _kundliProfileDao.value

  override fun landingConfigDao(): LandingConfigDao = _landingConfigDao.value

  override fun libraryArticleDao(): LibraryArticleDao = _libraryArticleDao.value

  override fun libraryDao(): LibraryDao = _libraryDao.value

  override fun libraryDetailDao(): LibraryDetailDao = _libraryDetailDao.value

  override fun libraryFeatureTagDao(): LibraryFeatureTagDao = _libraryFeatureTagDao.value

  override fun libraryTagByIdDao(): LibraryTagByIdDao = _libraryTagByIdDao.value

  override fun libraryTagDao(): LibraryTagDao = _libraryTagDao.value

  override fun mandirLiveStoryDao(): MandirLiveStoryDao = _mandirLiveStoryDao.value

  override fun mannatDetailsDao(): MannatDetailsDao = _mannatDetailsDao.value

  override fun menuDao(): MenuDao = _menuDao.value

  override fun miniCalendarDao(): MiniCalendarDao = _miniCalendarDao.value

  override fun monthlyCalendarDao(): MonthlyCalendarDao = _monthlyCalendarDao.value

  override fun mqttProvisionModelDao(): MqttProvisionModelDao = _mqttProvisionModelDao.value

  override fun navagrahDao(): NavagrahDao = _navagrahDao.value

  override fun navagrahTimeLineDao(): NavagrahTimeLineDao = _navagrahTimeLineDao.value

  override fun offeringsFaqDao(): OfferingsFaqDao = _offeringsFaqDao.value

  override fun offeringsFeedStoreListDao(): OfferingsFeedStoreListDao = _offeringsFeedStoreListDao.value

  override fun offeringsIconDao(): OfferingsIconDao = _offeringsIconDao.value

  override fun offeringsOrderStatusDao(): OfferingsOrderStatusDao = _offeringsOrderStatusDao.value

  override fun offeringsPlaceMannatDao(): OfferingsPlaceMannatDao = _offeringsPlaceMannatDao.value

  override fun offeringsPlaceOrderDao(): OfferingsPlaceOrderDao = _offeringsPlaceOrderDao.value

  /**
   * Adding a DAO means three matching edits: an import of the interface and its _Impl, a lazy
   * field built with this, and an override here returning that field's value. If the override is
   * left out the class does not compile, because each getter is abstract in AppDatabase. If the
   * field is left out, there is no instance for the override to return.
   */
  override fun offeringsPoojaOrderStatusDao(): OfferingsPoojaOrderStatusDao =
      _offeringsPoojaOrderStatusDao.value

  // Cached DAO instances and their accessor overrides: each data access object is
  // created once, on first use, under a lock.
  /**
   * Kotlin's lazy() defaults to LazyThreadSafetyMode.SYNCHRONIZED, so when two threads ask for the
   * same DAO at once, only one SongListModelDao_Impl is built and both get that instance. Every
   * field below relies on the same default, so switching any of them to PUBLICATION or NONE could
   * let callers hold separate instances.
   */
  private val _songListModelDao: Lazy<SongListModelDao> = lazy {
    SongListModelDao_Impl(this)
  }

  /**
   * The order of these fields has no effect on behaviour. Nothing is built when the database is
   * constructed, and each instance is made the first time its accessor reads .value.
   */
  private val _socialMessageDao: Lazy<SocialMessageDao> = lazy {
    SocialMessageDao_Impl(this)
  }

  private val _selectGodListModelDao: Lazy<SelectGodListModelDao> = lazy {
    SelectGodListModelDao_Impl(this)
  }

  private val _selectGodModelDao: Lazy<SelectGodModelDao> = lazy {
    SelectGodModelDao_Impl(this)
  }

  private val _songDetailModelDao: Lazy<SongDetailModelDao> = lazy {
    SongDetailModelDao_Impl(this)
  }

  private val _selectGodSelectedModelDao: Lazy<SelectGodSelectedModelDao> = lazy {
    SelectGodSelectedModelDao_Impl(this)
  }

  private val _socialDao: Lazy<SocialDao> = lazy {
    SocialDao_Impl(this)
  }

  private val _socialCommentsDao: Lazy<SocialCommentsDao> = lazy {
    SocialCommentsDao_Impl(this)
  }

  private val _socialReactionDao: Lazy<SocialReactionDao> = lazy {
    SocialReactionDao_Impl(this)
  }

  private val _socialCommunityProfileDao: Lazy<SocialCommunityProfileDao> = lazy {
    SocialCommunityProfileDao_Impl(this)
  }

  private val _templeToolsDao: Lazy<TempleToolsDao> = lazy {
    TempleToolsDao_Impl(this)
  }

  private val _todayHoraModelDao: Lazy<TodayHoraModelDao> = lazy {
    TodayHoraModelDao_Impl(this)
  }

  private val _tomorrowHoraModelDao: Lazy<TomorrowHoraModelDao> = lazy {
    TomorrowHoraModelDao_Impl(this)
  }

  private val _tomorrowChogadhiyaModelDao: Lazy<TomorrowChogadhiyaModelDao> = lazy {
    TomorrowChogadhiyaModelDao_Impl(this)
  }

  /**
   * ProfileModelDao and ProfileDao come from different packages and are held in separate fields,
   * so the two are never the same object even though both names mention profile.
   */
  private val _profileModelDao: Lazy<ProfileModelDao> = lazy {
    ProfileModelDao_Impl(this)
  }

  private val _shubhMantraDao: Lazy<ShubhMantraDao> = lazy {
    ShubhMantraDao_Impl(this)
  }

  /**
   * The field is named after DataUnreadDao, while the accessor that returns it is
   * unreadCountDao(). A search for one name will not find the other.
   */
  private val _dataUnreadDao: Lazy<DataUnreadDao> = lazy {
    DataUnreadDao_Impl(this)
  }

  /**
   * The same split applies here: VideoUnwatchedDao is reached through unwatchedVideoCountDao().
   */
  private val _videoUnwatchedDao: Lazy<VideoUnwatchedDao> = lazy {
    VideoUnwatchedDao_Impl(this)
  }

  private val _offeringsProductListDao: Lazy<OfferingsProductListDao> = lazy {
    OfferingsProductListDao_Impl(this)
  }

  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  private val _offeringsStepsDao: Lazy<OfferingsStepsDao> = lazy {
    OfferingsStepsDao_Impl(this)
  }

  private val _uyogTutorialDao: Lazy<UyogTutorialDao> = lazy {
    UyogTutorialDao_Impl(this)
  }

  private val _offeringsPostPaymentDao: Lazy<OfferingsPostPaymentDao> = lazy {
    OfferingsPostPaymentDao_Impl(this)
  }

  private val _offeringsStoreListDao: Lazy<OfferingsStoreListDao> = lazy {
    OfferingsStoreListDao_Impl(this)
  }

  private val _offeringsPoojaStoreListDao: Lazy<OfferingsPoojaStoreListDao> = lazy {
    OfferingsPoojaStoreListDao_Impl(this)
  }

  private val _signatureDao: Lazy<SignatureDao> = lazy {
    SignatureDao_Impl(this)
  }

  private val _offeringsReorderCardDao: Lazy<OfferingsReorderCardDao> = lazy {
    OfferingsReorderCardDao_Impl(this)
  }

  private val _offeringsServicesDao: Lazy<OfferingsServicesDao> = lazy {
    OfferingsServicesDao_Impl(this)
  }

  private val _offeringsRecommendationsDao: Lazy<OfferingsRecommendationsDao> = lazy {
    OfferingsRecommendationsDao_Impl(this)
  }

  private val _offeringsTransactionsDao: Lazy<OfferingsTransactionsDao> = lazy {
    OfferingsTransactionsDao_Impl(this)
  }

  private val _walletInfoDao: Lazy<WalletInfoDao> = lazy {
    WalletInfoDao_Impl(this)
  }

  private val _passbookInfoDao: Lazy<PassbookInfoDao> = lazy {
    PassbookInfoDao_Impl(this)
  }

  /**
   * SubmitAstroRatingDao is returned by submitRatingDao(), so the accessor name does not include
   * the type name.
   */
  private val _submitAstroRatingDao: Lazy<SubmitAstroRatingDao> = lazy {
    SubmitAstroRatingDao_Impl(this)
  }

  private val _offeringsRecommendationsPoojaDao: Lazy<OfferingsRecommendationsPoojaDao> = lazy {
    OfferingsRecommendationsPoojaDao_Impl(this)
  }

  /**
   * Every accessor returns the cached value, so repeated calls on one database give back the same
   * DAO object. Code may compare the results by identity or keep one in a field without getting a
   * stale copy.
   */
  public override fun songListModelDao(): SongListModelDao = _songListModelDao.value

  public override fun socialMessageDao(): SocialMessageDao = _socialMessageDao.value

  public override fun selectGodListModelDao(): SelectGodListModelDao = _selectGodListModelDao.value

  public override fun selectGodModelDao(): SelectGodModelDao = _selectGodModelDao.value

  public override fun songDetailModelDao(): SongDetailModelDao = _songDetailModelDao.value

  public override fun selectGodSelectedModelDao(): SelectGodSelectedModelDao =
      _selectGodSelectedModelDao.value

  public override fun socialDao(): SocialDao = _socialDao.value

  public override fun socialCommentsDao(): SocialCommentsDao = _socialCommentsDao.value

  public override fun socialReactionDao(): SocialReactionDao = _socialReactionDao.value

  public override fun socialCommunityProfileDao(): SocialCommunityProfileDao =
      _socialCommunityProfileDao.value

  public override fun templeToolsDao(): TempleToolsDao = _templeToolsDao.value

  /**
   * todayHoraDao() returns TodayHoraModelDao, so the accessor name leaves out "Model".
   * tomorrowHoraDao() and tomorrowChogadhiyaDao() below follow the same pattern.
   */
  public override fun todayHoraDao(): TodayHoraModelDao = _todayHoraModelDao.value

  public override fun tomorrowHoraDao(): TomorrowHoraModelDao = _tomorrowHoraModelDao.value

  public override fun tomorrowChogadhiyaDao(): TomorrowChogadhiyaModelDao =
      _tomorrowChogadhiyaModelDao.value

  public override fun profileModelDao(): ProfileModelDao = _profileModelDao.value

  public override fun shubhMantraDao(): ShubhMantraDao = _shubhMantraDao.value

  /**
   * This returns the DataUnreadDao held in _dataUnreadDao.
   */
  public override fun unreadCountDao(): DataUnreadDao = _dataUnreadDao.value

  public override fun unwatchedVideoCountDao(): VideoUnwatchedDao = _videoUnwatchedDao.value

  public override fun offeringsProductListDao(): OfferingsProductListDao =
      _offeringsProductListDao.value

  public override fun profileDao(): ProfileDao = _profileDao.value

  public override fun offeringsStepsDao(): OfferingsStepsDao = _offeringsStepsDao.value

  public override fun uyogTutorialDao(): UyogTutorialDao = _uyogTutorialDao.value

  public override fun offeringsPostPaymentDao(): OfferingsPostPaymentDao =
      _offeringsPostPaymentDao.value

  public override fun offeringsStoreListDao(): OfferingsStoreListDao = _offeringsStoreListDao.value

  public override fun offeringsPoojaStoreListDao(): OfferingsPoojaStoreListDao =
      _offeringsPoojaStoreListDao.value

  public override fun signatureDao(): SignatureDao = _signatureDao.value

  public override fun offeringsReorderCardDao(): OfferingsReorderCardDao =
      _offeringsReorderCardDao.value

  public override fun offeringsServicesDao(): OfferingsServicesDao = _offeringsServicesDao.value

  public override fun offeringsRecommendationsDao(): OfferingsRecommendationsDao =
      _offeringsRecommendationsDao.value

  public override fun offeringsTransactionsDao(): OfferingsTransactionsDao =
      _offeringsTransactionsDao.value

  public override fun walletInfoDao(): WalletInfoDao = _walletInfoDao.value

  public override fun passbookInfoDao(): PassbookInfoDao = _passbookInfoDao.value

  /**
   * This returns the SubmitAstroRatingDao held in _submitAstroRatingDao.
   */
  public override fun submitRatingDao(): SubmitAstroRatingDao = _submitAstroRatingDao.value

  public override fun offeringsRecommendationsPoojaDao(): OfferingsRecommendationsPoojaDao =
      _offeringsRecommendationsPoojaDao.value
}
