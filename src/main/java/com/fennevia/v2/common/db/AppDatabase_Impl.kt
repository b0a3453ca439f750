/*
 * Implements AppDatabase on Room for a schema of 90 tables. It creates, drops, validates and
 * empties those tables, and it hands out DAO objects built around this database. Room calls
 * createOpenHelper while it builds the database. The RoomOpenHelper delegate then runs
 * createAllTables for a new file, dropAllTables followed by createAllTables on a destructive
 * reset, onValidateSchema to compare the file with the expected layout, and onOpen to bind the
 * connection and the invalidation tracker before user callbacks run. Each DAO accessor builds its
 * implementation lazily the first time it is called and reuses it afterwards. The same table list
 * appears in five places, and all five must change together.
 */
package com.fennevia.v2.common.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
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
import alarm.AlarmConfigDao_Impl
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
import selectgod.SelectGodSelectedModelDao_Impl

/**
 * The concrete AppDatabase. Each DAO accessor below is a one-line override that reads a private
 * Lazy field, and the Room hooks for the open helper, invalidation tracker, table wipe, converter
 * map and automatic migrations are implemented here. The suppression list names warning kinds for
 * unchecked casts, deprecated APIs and local variable naming; the last covers underscore-prefixed
 * locals such as _db and _columnsFeed.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR", "LocalVariableName")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Declared here, far from its contactsDao() accessor further down. The lambda does not run
   * during construction, so when it finally passes this, ContactsDao_Impl receives a fully built
   * database.
   */
  private val _contactsDao: Lazy<ContactsDao> = lazy {
    ContactsDao_Impl(this)
  }

  /**
   * Empties all 90 entity tables in one transaction, then checkpoints the write-ahead log and,
   * when no outer transaction is still open, vacuums the file. Table structure and
   * room_master_table with its identity hash are left untouched, so later opens see the same
   * schema and need no migration.
   */
  override fun clearAllTables() {
    // Room throws here when this runs on the main thread, unless the builder allowed main-thread
    // queries. The 90 deletes and the VACUUM below can take a long time on a large file.
    super.assertNotMainThread()
    // Getting the writable database may itself create or migrate the file if this is the first
    // access. The same handle is reused after the transaction ends, for the checkpoint and the
    // VACUUM.
    val _db = super.openHelper.writableDatabase
    // The try/finally makes endTransaction and the cleanup run even when a DELETE throws. Any
    // exception still reaches the caller once the finally block completes.
    try {
      // Going through RoomDatabase.beginTransaction, not _db directly, keeps Room's invalidation
      // tracker in step with the transaction. Observers of these tables can then learn of the wipe
      // once the transaction closes.
      super.beginTransaction()
      // The order of the DELETEs does not matter, because onValidateSchema gives every table an
      // empty foreign-key set and so no row can block a delete in another table. A DELETE without
      // WHERE leaves the AUTOINCREMENT counter in sqlite_sequence. If feed last used primaryId 7,
      // the first insert after this wipe gets 8, not 1.
      _db.execSQL("DELETE FROM `feed`")
      // god_list_music_model has an INTEGER key without AUTOINCREMENT, so for a NULL key SQLite
      // picks max(rowid)+1. On the emptied table that restarts numbering at 1, unlike feed above.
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
      _db.execSQL("DELETE FROM `social_unread_table`")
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
      _db.execSQL("DELETE FROM `social_comments_table`")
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
      // Nothing in this method keeps a table out of the wipe: contact rows keyed by phone number
      // go along with every cached response table.
      _db.execSQL("DELETE FROM `contacts_table`")
      _db.execSQL("DELETE FROM `landing_config_table`")
      _db.execSQL("DELETE FROM `last_viewed_avatar`")
      _db.execSQL("DELETE FROM `shubhMantraModel`")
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
      // After this DELETE, experiment_config holds no row for any code. Any lookup by code finds
      // nothing until the table is filled again.
      _db.execSQL("DELETE FROM `experiment_config`")
      _db.execSQL("DELETE FROM `astro_profile_model`")
      // Reached only if all 90 DELETEs ran. If any of them threw, this line is skipped, and
      // endTransaction below rolls every table back to its state before the call.
      super.setTransactionSuccessful()
    } finally {
      // Ends Room's transaction. When this was the outermost transaction, RoomDatabase also
      // schedules an invalidation refresh, so live queries on the emptied tables run again.
      super.endTransaction()
      // Flush the WAL and reclaim space once no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // If the caller wrapped clearAllTables in its own transaction, endTransaction above closed
      // only the inner level and the connection is still inside a transaction. SQLite refuses
      // VACUUM inside a transaction, so in that case the step is skipped and only the checkpoint
      // runs.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the pages freed by the deletes are given back. Because it
        // sits in finally, it also runs after a failed, rolled-back wipe and then compacts a file
        // whose data has not changed.
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Backs astroDetailsDao(). AstroDetailsDao_Impl is built only when that accessor is first
   * called, and nothing in this class ever resets the Lazy, so the instance lasts as long as this
   * database object.
   */
  private val _astroDetailsDao: Lazy<AstroDetailsDao> = lazy {
    AstroDetailsDao_Impl(this)
  }

  /**
   * Returns the cached instance, so every call on the same AppDatabase_Impl yields the same object
   * and callers may hold it or fetch it again as they like.
   */
  override fun astroDetailsDao(): AstroDetailsDao = _astroDetailsDao.value

  /**
   * If AstrologerDetailsDao_Impl's constructor throws, Kotlin's lazy stores no value. The next
   * astrologerDetailsDao() call tries the construction again instead of replaying the error.
   */
  private val _astrologerDetailsDao: Lazy<AstrologerDetailsDao> = lazy {
    AstrologerDetailsDao_Impl(this)
  }

  /**
   * Overrides the AppDatabase member of the same name. Renaming it here alone stops compilation,
   * because the override would no longer match anything.
   */
  override fun astrologerDetailsDao(): AstrologerDetailsDao = _astrologerDetailsDao.value

  /**
   * The field and its type say AstroFeed, but the accessor that exposes it is named
   * astroFeedServiceDao. Callers must use that accessor name.
   */
  private val _astroFeedDao: Lazy<AstroFeedDao> = lazy {
    AstroFeedDao_Impl(this)
  }

  /**
   * The name differs from the returned type AstroFeedDao. The override keeps the name declared on
   * AppDatabase.
   */
  override fun astroFeedServiceDao(): AstroFeedDao = _astroFeedDao.value

  /**
   * Holds AstroReviewsDao_Impl. The same Impl is asked for its converters in
   * getRequiredTypeConverters, so dropping this DAO type means editing both places.
   */
  private val _astroReviewsDao: Lazy<AstroReviewsDao> = lazy {
    AstroReviewsDao_Impl(this)
  }

  /**
   * Creates AstroReviewsDao_Impl on the first call. Later calls only read the stored value.
   */
  override fun astroReviewsDao(): AstroReviewsDao = _astroReviewsDao.value

  /**
   * The lambda captures this, so the AstroTransactionsDao_Impl built here always works against
   * this AppDatabase_Impl and never against another database object.
   */
  private val _astroTransactionsDao: Lazy<AstroTransactionsDao> = lazy {
    AstroTransactionsDao_Impl(this)
  }

  /**
   * Calling this from two threads at the same moment still yields a single
   * AstroTransactionsDao_Impl, because Kotlin's default lazy synchronises the first computation.
   */
  override fun astroTransactionsDao(): AstroTransactionsDao = _astroTransactionsDao.value

  /**
   * The Impl class is ChogadhiyaModelDao_Impl while the accessor is chogadhiyaDao(). The separate
   * tomorrow variant has its own Lazy near the end of the class.
   */
  private val _chogadhiyaModelDao: Lazy<ChogadhiyaModelDao> = lazy {
    ChogadhiyaModelDao_Impl(this)
  }

  /**
   * Returns ChogadhiyaModelDao under the shorter name chogadhiyaDao. TomorrowChogadhiyaModelDao is
   * a different type with its own accessor.
   */
  override fun chogadhiyaDao(): ChogadhiyaModelDao = _chogadhiyaModelDao.value

  /**
   * AlarmConfigDao and its Impl come from the top-level alarm package imported above, not from a
   * feature package.
   */
  private val _alarmConfigDao: Lazy<AlarmConfigDao> = lazy {
    AlarmConfigDao_Impl(this)
  }

  /**
   * Like every accessor here it returns the interface type, so callers never depend on
   * AlarmConfigDao_Impl directly.
   */
  override fun alarmConfigDao(): AlarmConfigDao = _alarmConfigDao.value

  /**
   * Reads _contactsDao, which is declared at the top of the class before clearAllTables. Where the
   * Lazy sits in the file does not matter, because construction stores only the lambda.
   */
  override fun contactsDao(): ContactsDao = _contactsDao.value

  /**
   * Room calls this while it builds the database. It wraps the schema delegate and two hash
   * literals in a RoomOpenHelper and hands that callback to the configured SQLite helper factory.
   * Nothing touches the file yet: the delegate's methods run only when a connection is first
   * opened.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The tables follow the entity classes the DAO _Impls read and write; fallbackToDestructiveMigration
    // in AppDatabaseProvider drops and recreates them when this version or the identity hash changes.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      // Runs for a brand-new file, and again right after dropAllTables on a destructive reset. IF
      // NOT EXISTS on every statement keeps a repeated run from failing on a table that already
      // exists. Each CREATE must match, column for column, the TableInfo that onValidateSchema
      // builds for the same table.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // An inline INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL column shows up in validation as
        // notNull=true with key position 1. AUTOINCREMENT also makes SQLite record the highest id
        // in sqlite_sequence, so ids are never reused, even after deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `heading` TEXT, `cards` TEXT)")
        // Here the key comes from a separate PRIMARY KEY(primaryId) clause on a nullable INTEGER
        // column. SQLite still treats that column as the rowid, so a NULL inserted there gets the
        // next rowid, and validation expects notNull=false for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `god_list_music_model` (`primaryId` INTEGER, `image` TEXT, `id` TEXT, `name` TEXT, `newId` TEXT, `playlistType` TEXT, `sharingText` TEXT, `shareImageUrl` TEXT, `defaultLanding` INTEGER NOT NULL, `deepLink` TEXT, `newGodId` TEXT, PRIMARY KEY(`primaryId`))")
        // A TEXT primary key, unlike an INTEGER one, is not an alias for the rowid. SQLite keeps a
        // separate unique index on playlistId to enforce it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `song_list_model` (`playlistId` TEXT, `metadata` TEXT, `suggestionCards` TEXT, `songCategories` TEXT, `songs` TEXT, `tabs` TEXT, `experiments` TEXT, PRIMARY KEY(`playlistId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `select_god_model` (`gods` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `info` TEXT, `timestamp` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `mandir_config_model` (`items` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `kundli_profile` (`dob` TEXT, `gender` TEXT, `location` TEXT, `name` TEXT, `slot_id` TEXT, `time_of_birth` TEXT, PRIMARY KEY(`slot_id`))")
        // All five columns are NOT NULL, and validation mirrors that with notNull=true on each. An
        // insert that leaves any certificate field NULL fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mqtt_provision_model` (`id` INTEGER NOT NULL, `certificateId` TEXT NOT NULL, `certificatePem` TEXT NOT NULL, `certificateOwnershipToken` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `etl_config_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mqtt` TEXT, `rest` TEXT, `rolloutConfig` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_calendar_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cards` TEXT, `metaData` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `today_hora_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hora` TEXT, `helptext` TEXT, `whatsapp_share` TEXT, `metaData` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `tomorrow_hora_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hora` TEXT, `helptext` TEXT, `whatsapp_share` TEXT, `metaData` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `chogadhiya_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `choghadiya` TEXT, `helptext` TEXT, `whatsapp_share` TEXT, `metaData` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `tomorrow_chogadhiya_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `choghadiya` TEXT, `helptext` TEXT, `whatsapp_share` TEXT, `metaData` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `monthly_calendar_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `calendar_days` TEXT, `festival_info` TEXT, `metaData` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `mini_calendar_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cta` TEXT, `day` TEXT, `festival` TEXT, `help_text` TEXT, `image_url` TEXT, `month_name` TEXT, `moon_img_opaque_url` TEXT, `season` TEXT, `title` TEXT, `end_time` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_store_list_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cards` TEXT, `isLastPage` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_transactions_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orders` TEXT, `content` TEXT, `lastPage` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_product_list_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cards` TEXT, `productMetaData` TEXT, `isLastPage` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_recommendations_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productList` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `faq_model` (`primaryId` INTEGER, `faqList` TEXT, PRIMARY KEY(`primaryId`))")
        // The widest offerings table, with 28 columns: amount and totalAmount are REAL, but
        // convenienceFee and tax are INTEGER. Validation checks every type, so changing one here
        // means changing its Column below as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_order_status_name` (`primaryId` INTEGER, `id` TEXT, `userId` INTEGER, `storeId` TEXT, `storeName` TEXT, `type` TEXT, `bookingId` INTEGER, `products` TEXT, `offeringUsername` TEXT, `orderStatus` TEXT, `certificate` TEXT, `bill` TEXT, `amount` REAL, `convenienceFee` INTEGER, `totalAmount` REAL, `tax` INTEGER, `remarks` TEXT, `completedDate` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `orderCreatedTime` TEXT, `orderCreatedDate` TEXT, `bookedOfferingsDetailHeader` TEXT, `offeringsDeliveryTimelineInfo` TEXT, `offeringsDeliveryTimelineWarning` TEXT, `itemCount` TEXT, `location` TEXT, `storeIconUrl` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `post_payment_model` (`primaryId` INTEGER, `id` TEXT, `orderId` TEXT, `rzOrderId` TEXT, `rzPaymentId` TEXT, `status` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `place_order_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingId` INTEGER, `orderId` TEXT, `paymentInfo` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_steps` (`primaryId` INTEGER, `steps` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `social_unread_table` (`primaryId` INTEGER NOT NULL, `total_count` INTEGER, `social` INTEGER, `unread_messages_count` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `tutorial_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `libraryTagSummary` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagsSummary` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `libraryTags` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` INTEGER NOT NULL, `tags` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `libraryLandingList` (`primaryId` TEXT, `page` INTEGER NOT NULL, `timeStamp` TEXT, `format` TEXT, `libraries` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `libraryFeatureTags` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` TEXT, `tags` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `libraryArticle` (`primaryId` TEXT, `library` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_feed_store_list_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cards` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_icon_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offeringsIconConfig` TEXT)")
        // Unlike the order table just above, six money and id columns here are INTEGER NOT NULL.
        // An insert that leaves any of them NULL is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_pooja_order_status_name` (`primaryId` INTEGER, `amount` INTEGER NOT NULL, `booking_id` INTEGER NOT NULL, `cards` TEXT, `completed_date` TEXT, `convenience_fee` INTEGER NOT NULL, `id` TEXT, `offerings_delivery_timeline_warning` TEXT, `order_created_date` TEXT, `order_created_time` TEXT, `order_status` TEXT, `delivery_status` TEXT, `store_id` TEXT, `store_name` TEXT, `tax` INTEGER NOT NULL, `total_amount` INTEGER NOT NULL, `type` TEXT, `metaData` TEXT, `user_id` INTEGER NOT NULL, `itemCount` TEXT, `location` TEXT, `storeIconUrl` TEXT, `currency` TEXT, `currencySymbol` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `select_god_selected_model` (`primaryKeyId` INTEGER NOT NULL, `id` TEXT NOT NULL, `godName` TEXT NOT NULL, `thumbMedia` TEXT, `navMedia` TEXT, `userSelected` INTEGER NOT NULL, `localSmallImage` INTEGER, `localLargeImage` INTEGER, `avatars` TEXT, `share` TEXT, `isUserUploaded` INTEGER NOT NULL, `userUploadCfg` TEXT, `code` TEXT, `shouldOpenTools` INTEGER, `category` TEXT, `ctaIconPill` TEXT, `middleStates` TEXT, `prayerBsInfo` TEXT, `prayerCompletionSteps` INTEGER, `leaderBoardEntry` TEXT, `intId` INTEGER NOT NULL, PRIMARY KEY(`primaryKeyId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `socialLandingList` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `All` TEXT, `Subscribed` INTEGER NOT NULL, `categorised_communities` TEXT)")
        // A composite key of (communityId, page) allows one row for each page of a community.
        // Inserting the same pair again collides with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SocialMessagesList` (`communityId` TEXT, `page` INTEGER NOT NULL, `total_count` TEXT, `messageList` TEXT, PRIMARY KEY(`communityId`, `page`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `SocialCommunityProfile` (`id` TEXT, `active` INTEGER NOT NULL, `subscribed` INTEGER NOT NULL, `categories` TEXT, `code` TEXT, `cover_attachment_url` TEXT, `created_by` TEXT, `deeplink` TEXT, `en_name` TEXT, `fake_members_count` INTEGER, `members_count` INTEGER, `featured` INTEGER, `local_name` TEXT, `long_description` TEXT, `nudge_message` TEXT, `profile_attachment_url` TEXT, `rank` INTEGER, `share_text` TEXT, `short_description` TEXT, `welcome_message` TEXT, `community_share_text` TEXT, `unread_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `socialCategories` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `total_count` INTEGER NOT NULL, `categories` TEXT)")
        // Same composite-key pattern as SocialMessagesList, but messageId here is also declared
        // NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `social_comments_table` (`messageId` TEXT NOT NULL, `page` INTEGER NOT NULL, `comments` TEXT, PRIMARY KEY(`messageId`, `page`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `reaction_db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reactions` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`attachments` TEXT, `author_name` TEXT, `author_profile_picture` TEXT, `code` TEXT, `id` TEXT, `comment_count` INTEGER, `community_code` TEXT, `created_by` TEXT, `created_on` TEXT, `deeplink` TEXT, `has_attachment` INTEGER, `last_comment` TEXT, `links` TEXT, `posted_on` TEXT, `reactions` TEXT, `reaction_count` TEXT, `schedule_status` TEXT, `scheduled_for` TEXT, `tags` TEXT, `text` TEXT, `type` TEXT, `message_share_text` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `messageComment` (`messageId` TEXT, `message` TEXT, PRIMARY KEY(`messageId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `libraryTag` (`primaryId` TEXT, `tag` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `select_god_screen_model` (`gods` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu_new_model` (`primaryId` INTEGER, `menu_items` TEXT, `menu_footer` TEXT, `menu_login` TEXT, `menu_logged_in_header` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_new_model` (`primaryId` INTEGER, `status_image` TEXT, `status_title` TEXT, `promoter` INTEGER, `status_image_url` TEXT, `user_bio` TEXT, `is_visible` TEXT, `profile_header` TEXT, `cards` TEXT, PRIMARY KEY(`primaryId`))")
        // 40 columns. userId is the only column declared NOT NULL, and the primaryId key is a
        // nullable INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_model` (`primaryId` INTEGER, `userId` TEXT NOT NULL, `email` TEXT, `isComplete` INTEGER, `isProfileComplete` INTEGER, `mobile` TEXT, `userAvatar` TEXT, `referralLink` TEXT, `encryptedUserId` TEXT, `coinSummary` TEXT, `cards` TEXT, `donationLocked` INTEGER, `offeringLocked` INTEGER, `walletVisibility` INTEGER, `refreshToken` TEXT, `accessToken` TEXT, `contactNumber` TEXT, `username` TEXT, `gender` TEXT, `latitude` TEXT, `longitude` TEXT, `timezone` TEXT, `place` TEXT, `imageUrl` TEXT, `date` TEXT, `month` TEXT, `year` TEXT, `hour` TEXT, `minute` TEXT, `userRashi` TEXT, `city` TEXT, `occupation` TEXT, `createdAt` TEXT, `daysSinceInstall` INTEGER, `daysActive` INTEGER, `astro_navagraha_subscription_display_status` INTEGER, `deviceId` TEXT, `masterUserId` TEXT, `isGuest` INTEGER, `transactions` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `temple_tools` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categories` TEXT, `info` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `mandir_live_story_model` (`id` INTEGER NOT NULL, `posts` TEXT, `timeStamp` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts_table` (`isSmUser` INTEGER, `lastSyncAt` INTEGER, `phoneNumber` TEXT, `properties` TEXT, `contactName` TEXT, `isInvited` INTEGER NOT NULL, `lastInvitedAt` INTEGER, `profilePicUri` TEXT, PRIMARY KEY(`phoneNumber`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `landing_config_table` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `headerText` TEXT, `allowContactsPermissionBottomSheet` TEXT, `referralBonus` TEXT, `copiedToClipboardToast` TEXT, `userProperties` TEXT, `myNetwork` TEXT, `shareCta` TEXT, `tutorial` TEXT, `inviteCard` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_viewed_avatar` (`godId` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`godId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `shubhMantraModel` (`primaryKey` INTEGER NOT NULL, `date` TEXT, `songInfoModel` TEXT, PRIMARY KEY(`primaryKey`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_pooja_store_list_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cards` TEXT, `isLastPage` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_services_list_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offeringsServicesModel` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlists_table` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `metadata` TEXT, `playlists` TEXT, `playlistId` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `song_info_table` (`songId` TEXT, `song` TEXT, PRIMARY KEY(`songId`))")
        // The key lists playlistId before page, even though page is declared first among the
        // columns. The order in the PRIMARY KEY clause, not the column order, sets the positions 1
        // and 2 that validation expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `songs_list_table` (`songs` TEXT, `page` INTEGER NOT NULL, `totalPages` INTEGER, `playlistId` TEXT, `audioType` TEXT, PRIMARY KEY(`playlistId`, `page`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `navagrah_model` (`primaryId` INTEGER, `subscribed` INTEGER, `top_header` TEXT, `items` TEXT, `subscription` TEXT, `free_trial_active` INTEGER, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_model` (`primaryId` INTEGER, `subscribed` INTEGER, `header` TEXT, `image` TEXT, `items` TEXT, `button` TEXT, `free_trial_active` INTEGER, `rz_subscription_id` TEXT, `unsubscribe_popup` TEXT, `unsubscribe_state_data` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `navagrah_astro_bio` (`primaryId` INTEGER, `title` TEXT, `profile_name` TEXT, `tabs` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `navagrah_profile` (`primaryId` INTEGER, `tab_header` TEXT, `header` TEXT, `dobCheckBoxText` TEXT, `dobNoteText` TEXT, `profileConfirmation` TEXT, `newProfileText` TEXT, `footer` TEXT, `profiles` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `navagrah_timeline_model` (`primaryId` INTEGER, `title` TEXT, `date` TEXT, `items` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `astro_feed_list_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `freeCallData` TEXT, `alertCards` TEXT, `callStatesData` TEXT, `callEndThreshold` INTEGER, `serviceProvider` TEXT, `astroFeedModel` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `astro_detail_list_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `freeCallModel` TEXT, `cards` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `astro_details_model` (`primaryId` INTEGER, `agentId` TEXT, `callId` TEXT, `callMetaData` TEXT, `astroCallInfoCardMetadata` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_info_model` (`primaryId` INTEGER, `header` TEXT, `passbook_text` TEXT, `wallet_icon` TEXT, `balance` TEXT, `symbol` TEXT, `amount` REAL, `wallet_warning_message` TEXT, `wallet_info_text` TEXT, `low_balance_warning_text` TEXT, `amount_input_box_text` TEXT, `recharge_button_text` TEXT, `recharge_cards_title` TEXT, `recharge_packages` TEXT, `meta_data` TEXT, `credit_amount_limit` TEXT, `grid_properties` TEXT, `event_data` TEXT, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_balance` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `balance` TEXT, `wallet` INTEGER, `currency` TEXT)")
        // Keyed by the pair (filter, page), so each filter value can have one row per page number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `passbook_info_model` (`filter` TEXT, `page` INTEGER NOT NULL, `header` TEXT, `sub_header` TEXT, `description` TEXT, `icon` TEXT, `all_transactions_tab_title` TEXT, `credit_transactions_tab_title` TEXT, `debit_transactions_tab_title` TEXT, `balance` TEXT, `transactions` TEXT, PRIMARY KEY(`filter`, `page`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminder_config_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remindersMetadata` TEXT, `defaultReminders` TEXT, `timeStamp` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `astro_transactions_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callList` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_reorder_card_model` (`primaryId` INTEGER, `cards` TEXT, PRIMARY KEY(`primaryId`))")
        // liveFeed has a single column, and that column is its TEXT NOT NULL key, so each row
        // holds nothing but an id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `liveFeed` (`primaryId` TEXT NOT NULL, PRIMARY KEY(`primaryId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `mannat_details_list_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isActive` INTEGER, `mannatData` TEXT, `mannatMetaData` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `mannat_post_call_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `mandir_info_table` (`templeId` TEXT, `galleryUrls` TEXT, `title` TEXT, `subTitle` TEXT, `city` TEXT, `state` TEXT, `country` TEXT, `features` TEXT, `longDescription` TEXT, `significance` TEXT, `staticContent` TEXT, `verifiedText` TEXT, `deeplink` TEXT, `templeHistory` TEXT, `templeArchitecture` TEXT, PRIMARY KEY(`templeId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offerings_pooja_recommendations_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productList` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `kundli_table` (`id` INTEGER, `info` TEXT, `rewards` TEXT, `snack_bar` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_details` (`id` INTEGER, `user` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `pooja_delivery_update_list_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deliveryPartnerName` TEXT, `trackingId` TEXT, `trackingData` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_format_url_table` (`videoName` TEXT, `videoUrl` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`videoName`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `unwatched_video_count` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `total_count` INTEGER, `offerings_count` INTEGER, `puja_count` INTEGER, `visible` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `floating_video` (`id` INTEGER, `media` TEXT, `visible` INTEGER, `is_visible_slp_page` INTEGER, `is_visible_plp_page` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `signature_response_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `new_sig` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `initiate_call_response_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `call_id` TEXT, `success` INTEGER, `message` TEXT, `agent_status` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `astro_rating_response_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedback_text` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `astro_reviews_list_model` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reviews` TEXT, `metadata` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `experiment_config` (`code` TEXT, `variant` TEXT, PRIMARY KEY(`code`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `astro_profile_model` (`primaryId` INTEGER, `profile` TEXT, PRIMARY KEY(`primaryId`))")
        // room_master_table is Room's own bookkeeping table. It appears in none of clearAllTables,
        // dropAllTables or the invalidation list, so its row survives both a wipe and a
        // destructive drop.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity hash that is passed to RoomOpenHelper below. On later opens
        // RoomOpenHelper reads the value back and compares it with the identity and legacy hashes
        // given there. INSERT OR REPLACE keeps a single bookkeeping row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b7ad06086f75e7abae61c4194a04048')")
      }

      // Drops the 90 entity tables and leaves room_master_table in place, then tells each
      // registered callback about the destructive migration. RoomOpenHelper calls createAllTables
      // right after this, so the drop list and the create list must name the same tables, or old
      // tables are left behind.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `feed`")
        db.execSQL("DROP TABLE IF EXISTS `god_list_music_model`")
        db.execSQL("DROP TABLE IF EXISTS `song_list_model`")
        db.execSQL("DROP TABLE IF EXISTS `select_god_model`")
        db.execSQL("DROP TABLE IF EXISTS `mandir_config_model`")
        db.execSQL("DROP TABLE IF EXISTS `kundli_profile`")
        db.execSQL("DROP TABLE IF EXISTS `mqtt_provision_model`")
        db.execSQL("DROP TABLE IF EXISTS `etl_config_model`")
        db.execSQL("DROP TABLE IF EXISTS `daily_calendar_model`")
        db.execSQL("DROP TABLE IF EXISTS `today_hora_model`")
        db.execSQL("DROP TABLE IF EXISTS `tomorrow_hora_model`")
        db.execSQL("DROP TABLE IF EXISTS `chogadhiya_model`")
        db.execSQL("DROP TABLE IF EXISTS `tomorrow_chogadhiya_model`")
        db.execSQL("DROP TABLE IF EXISTS `monthly_calendar_model`")
        db.execSQL("DROP TABLE IF EXISTS `mini_calendar_model`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_store_list_model`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_transactions_model`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_product_list_model`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_recommendations_model`")
        db.execSQL("DROP TABLE IF EXISTS `faq_model`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_order_status_name`")
        db.execSQL("DROP TABLE IF EXISTS `post_payment_model`")
        db.execSQL("DROP TABLE IF EXISTS `place_order_model`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_steps`")
        db.execSQL("DROP TABLE IF EXISTS `social_unread_table`")
        db.execSQL("DROP TABLE IF EXISTS `tutorial_model`")
        db.execSQL("DROP TABLE IF EXISTS `libraryTagSummary`")
        db.execSQL("DROP TABLE IF EXISTS `libraryTags`")
        db.execSQL("DROP TABLE IF EXISTS `libraryLandingList`")
        db.execSQL("DROP TABLE IF EXISTS `libraryFeatureTags`")
        db.execSQL("DROP TABLE IF EXISTS `libraryArticle`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_feed_store_list_model`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_icon_table`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_pooja_order_status_name`")
        db.execSQL("DROP TABLE IF EXISTS `select_god_selected_model`")
        db.execSQL("DROP TABLE IF EXISTS `socialLandingList`")
        db.execSQL("DROP TABLE IF EXISTS `SocialMessagesList`")
        db.execSQL("DROP TABLE IF EXISTS `SocialCommunityProfile`")
        db.execSQL("DROP TABLE IF EXISTS `socialCategories`")
        db.execSQL("DROP TABLE IF EXISTS `social_comments_table`")
        db.execSQL("DROP TABLE IF EXISTS `reaction_db`")
        db.execSQL("DROP TABLE IF EXISTS `messages`")
        db.execSQL("DROP TABLE IF EXISTS `messageComment`")
        db.execSQL("DROP TABLE IF EXISTS `libraryTag`")
        db.execSQL("DROP TABLE IF EXISTS `select_god_screen_model`")
        db.execSQL("DROP TABLE IF EXISTS `menu_new_model`")
        db.execSQL("DROP TABLE IF EXISTS `profile_new_model`")
        db.execSQL("DROP TABLE IF EXISTS `profile_model`")
        db.execSQL("DROP TABLE IF EXISTS `temple_tools`")
        db.execSQL("DROP TABLE IF EXISTS `mandir_live_story_model`")
        db.execSQL("DROP TABLE IF EXISTS `contacts_table`")
        db.execSQL("DROP TABLE IF EXISTS `landing_config_table`")
        db.execSQL("DROP TABLE IF EXISTS `last_viewed_avatar`")
        db.execSQL("DROP TABLE IF EXISTS `shubhMantraModel`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_pooja_store_list_model`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_services_list_model`")
        db.execSQL("DROP TABLE IF EXISTS `playlists_table`")
        db.execSQL("DROP TABLE IF EXISTS `song_info_table`")
        db.execSQL("DROP TABLE IF EXISTS `songs_list_table`")
        db.execSQL("DROP TABLE IF EXISTS `navagrah_model`")
        db.execSQL("DROP TABLE IF EXISTS `subscription_model`")
        db.execSQL("DROP TABLE IF EXISTS `navagrah_astro_bio`")
        db.execSQL("DROP TABLE IF EXISTS `navagrah_profile`")
        db.execSQL("DROP TABLE IF EXISTS `navagrah_timeline_model`")
        db.execSQL("DROP TABLE IF EXISTS `astro_feed_list_model`")
        db.execSQL("DROP TABLE IF EXISTS `astro_detail_list_model`")
        db.execSQL("DROP TABLE IF EXISTS `astro_details_model`")
        db.execSQL("DROP TABLE IF EXISTS `wallet_info_model`")
        db.execSQL("DROP TABLE IF EXISTS `wallet_balance`")
        db.execSQL("DROP TABLE IF EXISTS `passbook_info_model`")
        db.execSQL("DROP TABLE IF EXISTS `reminder_config_table`")
        db.execSQL("DROP TABLE IF EXISTS `astro_transactions_model`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_reorder_card_model`")
        db.execSQL("DROP TABLE IF EXISTS `liveFeed`")
        db.execSQL("DROP TABLE IF EXISTS `mannat_details_list_model`")
        db.execSQL("DROP TABLE IF EXISTS `mannat_post_call_model`")
        db.execSQL("DROP TABLE IF EXISTS `mandir_info_table`")
        db.execSQL("DROP TABLE IF EXISTS `offerings_pooja_recommendations_model`")
        db.execSQL("DROP TABLE IF EXISTS `kundli_table`")
        db.execSQL("DROP TABLE IF EXISTS `user_details`")
        db.execSQL("DROP TABLE IF EXISTS `pooja_delivery_update_list_model`")
        db.execSQL("DROP TABLE IF EXISTS `video_format_url_table`")
        db.execSQL("DROP TABLE IF EXISTS `unwatched_video_count`")
        db.execSQL("DROP TABLE IF EXISTS `floating_video`")
        db.execSQL("DROP TABLE IF EXISTS `signature_response_model`")
        db.execSQL("DROP TABLE IF EXISTS `initiate_call_response_model`")
        db.execSQL("DROP TABLE IF EXISTS `astro_rating_response_model`")
        db.execSQL("DROP TABLE IF EXISTS `astro_reviews_list_model`")
        db.execSQL("DROP TABLE IF EXISTS `experiment_config`")
        db.execSQL("DROP TABLE IF EXISTS `astro_profile_model`")
        // mCallbacks is RoomDatabase's list of builder callbacks and is null when none were added.
        // The loop calls them in registration order, after every drop has run.
        if (mCallbacks != null) {
          val _size = mCallbacks!!.size
          for (_i in 0 until _size) {
            // Each callback receives the same connection the drops ran on, before createAllTables
            // has rebuilt anything.
            mCallbacks!!.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Room calls this after createAllTables for a new file. It only forwards to the builder
      // callbacks, in list order, so any callback that seeds data finds every table already there.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          val _size = mCallbacks!!.size
          for (_i in 0 until _size) {
            mCallbacks!!.get(_i).onCreate(db)
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stored first because RoomDatabase relies on mDatabase to know it is open. The callbacks
        // below may already run queries through DAOs.
        mDatabase = db
        // Prepares the invalidation tracker on this connection before any user callback runs, so
        // the tracker is ready when callbacks start using the database.
        internalInitInvalidationTracker(db)
        // Builder callbacks run their onOpen last, in registration order, after the tracker has
        // been set up.
        if (mCallbacks != null) {
          val _size = mCallbacks!!.size
          for (_i in 0 until _size) {
            mCallbacks!!.get(_i).onOpen(db)
          }
        }
      }

      // Room's helper drops its FTS content-sync triggers before a migration. This schema declares
      // no FTS tables, as the empty shadow-table map in createInvalidationTracker shows.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Left empty: with no FTS tables or views in this schema, nothing has to be recreated after
      // a migration.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // One check per table, returning at the first table whose shape on disk differs.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Builds the expected shape of feed. TableInfo.Column takes the name, the declared type,
        // notNull, the primary-key position (0 means not part of the key, 1 the first key column)
        // and the default value; every column in this method passes 1 as the last argument. The 3
        // is only the map's initial capacity, not a limit on columns.
        val _columnsFeed = HashMap<String, TableInfo.Column>(3)
        // primaryId is the autoincrement key from createAllTables, hence notNull=true and position
        // 1. It is the only constrained column of feed.
        _columnsFeed.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsFeed.put("heading", TableInfo.Column("heading", "TEXT", false, 0, null, 1))
        _columnsFeed.put("cards", TableInfo.Column("cards", "TEXT", false, 0, null, 1))
        // The two empty sets say feed has no foreign keys and no indices. Every table in this
        // method is built the same way, so adding an index to an entity would need a matching
        // entry here.
        val _infoFeed = TableInfo("feed", _columnsFeed, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        // Reads the live definition of feed from the open connection. If the table does not exist,
        // the result has no columns and cannot equal the expected shape.
        val _existingFeed = TableInfo.read(db, "feed")
        // TableInfo equality compares the table name, the columns, the foreign keys and, when both
        // sides have them, the indices. Columns are compared by name, type affinity, nullability
        // and key position, among other things, never by map order.
        if (!_infoFeed.equals(_existingFeed)) {
          // The message names the table, the entity class HomeResponse and both shapes. The method
          // returns here, so no later table is checked once one mismatch is found.
          return RoomOpenHelper.ValidationResult(false, "feed(com.fennevia.v2.home.base.model.HomeResponse).\n Expected:\n" + _infoFeed + "\n Found:\n" + _existingFeed)
        }
        // god_list_music_model has 11 columns. The key primaryId is nullable because it is
        // declared by a separate PRIMARY KEY clause, and defaultLanding is the only NOT NULL
        // column, so both flags must stay as written for the check to pass.
        val _columnsGodListMusicModel = HashMap<String, TableInfo.Column>(11)
        _columnsGodListMusicModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsGodListMusicModel.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsGodListMusicModel.put("id", TableInfo.Column("id", "TEXT", false, 0, null, 1))
        _columnsGodListMusicModel.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsGodListMusicModel.put("newId", TableInfo.Column("newId", "TEXT", false, 0, null, 1))
        _columnsGodListMusicModel.put("playlistType", TableInfo.Column("playlistType", "TEXT", false, 0, null, 1))
        _columnsGodListMusicModel.put("sharingText", TableInfo.Column("sharingText", "TEXT", false, 0, null, 1))
        _columnsGodListMusicModel.put("shareImageUrl", TableInfo.Column("shareImageUrl", "TEXT", false, 0, null, 1))
        _columnsGodListMusicModel.put("defaultLanding", TableInfo.Column("defaultLanding", "INTEGER", true, 0, null, 1))
        _columnsGodListMusicModel.put("deepLink", TableInfo.Column("deepLink", "TEXT", false, 0, null, 1))
        _columnsGodListMusicModel.put("newGodId", TableInfo.Column("newGodId", "TEXT", false, 0, null, 1))
        val _infoGodListMusicModel = TableInfo("god_list_music_model", _columnsGodListMusicModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingGodListMusicModel = TableInfo.read(db, "god_list_music_model")
        if (!_infoGodListMusicModel.equals(_existingGodListMusicModel)) {
          return RoomOpenHelper.ValidationResult(false, "god_list_music_model(com.fennevia.v2.musicplayer.model.GodListMusicModel).\n Expected:\n" + _infoGodListMusicModel + "\n Found:\n" + _existingGodListMusicModel)
        }
        // song_list_model has 7 columns, all nullable, with playlistId as a TEXT key at position
        // 1. A mismatch reports SongListModel.
        val _columnsSongListModel = HashMap<String, TableInfo.Column>(7)
        _columnsSongListModel.put("playlistId", TableInfo.Column("playlistId", "TEXT", false, 1, null, 1))
        _columnsSongListModel.put("metadata", TableInfo.Column("metadata", "TEXT", false, 0, null, 1))
        _columnsSongListModel.put("suggestionCards", TableInfo.Column("suggestionCards", "TEXT", false, 0, null, 1))
        _columnsSongListModel.put("songCategories", TableInfo.Column("songCategories", "TEXT", false, 0, null, 1))
        _columnsSongListModel.put("songs", TableInfo.Column("songs", "TEXT", false, 0, null, 1))
        _columnsSongListModel.put("tabs", TableInfo.Column("tabs", "TEXT", false, 0, null, 1))
        _columnsSongListModel.put("experiments", TableInfo.Column("experiments", "TEXT", false, 0, null, 1))
        val _infoSongListModel = TableInfo("song_list_model", _columnsSongListModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSongListModel = TableInfo.read(db, "song_list_model")
        if (!_infoSongListModel.equals(_existingSongListModel)) {
          return RoomOpenHelper.ValidationResult(false, "song_list_model(com.fennevia.v2.musicplayer.model.SongListModel).\n Expected:\n" + _infoSongListModel + "\n Found:\n" + _existingSongListModel)
        }
        // In select_god_model's CREATE statement the autoincrement key id is the second column.
        // That position does not matter here: the HashMap is keyed by name, and only key position
        // 1 marks id as the key.
        val _columnsSelectGodModel = HashMap<String, TableInfo.Column>(4)
        _columnsSelectGodModel.put("gods", TableInfo.Column("gods", "TEXT", false, 0, null, 1))
        _columnsSelectGodModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSelectGodModel.put("info", TableInfo.Column("info", "TEXT", false, 0, null, 1))
        _columnsSelectGodModel.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1))
        val _infoSelectGodModel = TableInfo("select_god_model", _columnsSelectGodModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSelectGodModel = TableInfo.read(db, "select_god_model")
        if (!_infoSelectGodModel.equals(_existingSelectGodModel)) {
          return RoomOpenHelper.ValidationResult(false, "select_god_model(com.fennevia.model.GodListModel).\n Expected:\n" + _infoSelectGodModel + "\n Found:\n" + _existingSelectGodModel)
        }
        // mandir_config_model has just items and id. The mismatch message names ItemModel, not a
        // class named after the table.
        val _columnsMandirConfigModel = HashMap<String, TableInfo.Column>(2)
        _columnsMandirConfigModel.put("items", TableInfo.Column("items", "TEXT", false, 0, null, 1))
        _columnsMandirConfigModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _infoMandirConfigModel = TableInfo("mandir_config_model", _columnsMandirConfigModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingMandirConfigModel = TableInfo.read(db, "mandir_config_model")
        if (!_infoMandirConfigModel.equals(_existingMandirConfigModel)) {
          return RoomOpenHelper.ValidationResult(false, "mandir_config_model(com.fennevia.v2.mandirHome.models.ItemModel).\n Expected:\n" + _infoMandirConfigModel + "\n Found:\n" + _existingMandirConfigModel)
        }
        // kundli_profile has 6 TEXT columns keyed by slot_id at position 1, none of them NOT NULL.
        // The entity named in the message is KundliProfile.
        val _columnsKundliProfile = HashMap<String, TableInfo.Column>(6)
        _columnsKundliProfile.put("dob", TableInfo.Column("dob", "TEXT", false, 0, null, 1))
        _columnsKundliProfile.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
        _columnsKundliProfile.put("location", TableInfo.Column("location", "TEXT", false, 0, null, 1))
        _columnsKundliProfile.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsKundliProfile.put("slot_id", TableInfo.Column("slot_id", "TEXT", false, 1, null, 1))
        _columnsKundliProfile.put("time_of_birth", TableInfo.Column("time_of_birth", "TEXT", false, 0, null, 1))
        val _infoKundliProfile = TableInfo("kundli_profile", _columnsKundliProfile, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingKundliProfile = TableInfo.read(db, "kundli_profile")
        if (!_infoKundliProfile.equals(_existingKundliProfile)) {
          return RoomOpenHelper.ValidationResult(false, "kundli_profile(com.fennevia.v2.kundali.data.model.KundliProfile).\n Expected:\n" + _infoKundliProfile + "\n Found:\n" + _existingKundliProfile)
        }
        // In mqtt_provision_model every column has notNull=true, including the plain INTEGER key
        // id and the INTEGER createdAt. Changing any of these flags without the matching change to
        // the CREATE statement makes this check fail whenever it runs.
        val _columnsMqttProvisionModel = HashMap<String, TableInfo.Column>(5)
        _columnsMqttProvisionModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsMqttProvisionModel.put("certificateId", TableInfo.Column("certificateId", "TEXT", true, 0, null, 1))
        _columnsMqttProvisionModel.put("certificatePem", TableInfo.Column("certificatePem", "TEXT", true, 0, null, 1))
        _columnsMqttProvisionModel.put("certificateOwnershipToken", TableInfo.Column("certificateOwnershipToken", "TEXT", true, 0, null, 1))
        _columnsMqttProvisionModel.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        val _infoMqttProvisionModel = TableInfo("mqtt_provision_model", _columnsMqttProvisionModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingMqttProvisionModel = TableInfo.read(db, "mqtt_provision_model")
        if (!_infoMqttProvisionModel.equals(_existingMqttProvisionModel)) {
          return RoomOpenHelper.ValidationResult(false, "mqtt_provision_model(com.fennevia.v2.analytics.model.MqttProvisionModel).\n Expected:\n" + _infoMqttProvisionModel + "\n Found:\n" + _existingMqttProvisionModel)
        }
        // etl_config_model has 4 columns: id is the autoincrement key, and mqtt, rest and
        // rolloutConfig are nullable TEXT.
        val _columnsEtlConfigModel = HashMap<String, TableInfo.Column>(4)
        _columnsEtlConfigModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsEtlConfigModel.put("mqtt", TableInfo.Column("mqtt", "TEXT", false, 0, null, 1))
        _columnsEtlConfigModel.put("rest", TableInfo.Column("rest", "TEXT", false, 0, null, 1))
        _columnsEtlConfigModel.put("rolloutConfig", TableInfo.Column("rolloutConfig", "TEXT", false, 0, null, 1))
        val _infoEtlConfigModel = TableInfo("etl_config_model", _columnsEtlConfigModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingEtlConfigModel = TableInfo.read(db, "etl_config_model")
        if (!_infoEtlConfigModel.equals(_existingEtlConfigModel)) {
          return RoomOpenHelper.ValidationResult(false, "etl_config_model(com.fennevia.v2.analytics.model.EtlConfigModel).\n Expected:\n" + _infoEtlConfigModel + "\n Found:\n" + _existingEtlConfigModel)
        }
        // daily_calendar_model has 3 columns in the same key-plus-TEXT pattern as feed. The
        // message names DailyCalendarResponse.
        val _columnsDailyCalendarModel = HashMap<String, TableInfo.Column>(3)
        _columnsDailyCalendarModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsDailyCalendarModel.put("cards", TableInfo.Column("cards", "TEXT", false, 0, null, 1))
        _columnsDailyCalendarModel.put("metaData", TableInfo.Column("metaData", "TEXT", false, 0, null, 1))
        val _infoDailyCalendarModel = TableInfo("daily_calendar_model", _columnsDailyCalendarModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingDailyCalendarModel = TableInfo.read(db, "daily_calendar_model")
        if (!_infoDailyCalendarModel.equals(_existingDailyCalendarModel)) {
          return RoomOpenHelper.ValidationResult(false, "daily_calendar_model(com.fennevia.v2.calendar.daily.model.DailyCalendarResponse).\n Expected:\n" + _infoDailyCalendarModel + "\n Found:\n" + _existingDailyCalendarModel)
        }
        // today_hora_model has 5 columns and the same shape as tomorrow_hora_model below. They are
        // still two tables with two checks, and their messages name HoraResponse and
        // TomorrowHoraResponse.
        val _columnsTodayHoraModel = HashMap<String, TableInfo.Column>(5)
        _columnsTodayHoraModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsTodayHoraModel.put("hora", TableInfo.Column("hora", "TEXT", false, 0, null, 1))
        _columnsTodayHoraModel.put("helptext", TableInfo.Column("helptext", "TEXT", false, 0, null, 1))
        _columnsTodayHoraModel.put("whatsapp_share", TableInfo.Column("whatsapp_share", "TEXT", false, 0, null, 1))
        _columnsTodayHoraModel.put("metaData", TableInfo.Column("metaData", "TEXT", false, 0, null, 1))
        val _infoTodayHoraModel = TableInfo("today_hora_model", _columnsTodayHoraModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingTodayHoraModel = TableInfo.read(db, "today_hora_model")
        if (!_infoTodayHoraModel.equals(_existingTodayHoraModel)) {
          return RoomOpenHelper.ValidationResult(false, "today_hora_model(com.fennevia.v2.hora.model.HoraResponse).\n Expected:\n" + _infoTodayHoraModel + "\n Found:\n" + _existingTodayHoraModel)
        }
        // tomorrow_hora_model repeats the columns of the block above; only the table name and the
        // entity in the message differ. An edit copied from one block must update both names.
        val _columnsTomorrowHoraModel = HashMap<String, TableInfo.Column>(5)
        _columnsTomorrowHoraModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsTomorrowHoraModel.put("hora", TableInfo.Column("hora", "TEXT", false, 0, null, 1))
        _columnsTomorrowHoraModel.put("helptext", TableInfo.Column("helptext", "TEXT", false, 0, null, 1))
        _columnsTomorrowHoraModel.put("whatsapp_share", TableInfo.Column("whatsapp_share", "TEXT", false, 0, null, 1))
        _columnsTomorrowHoraModel.put("metaData", TableInfo.Column("metaData", "TEXT", false, 0, null, 1))
        val _infoTomorrowHoraModel = TableInfo("tomorrow_hora_model", _columnsTomorrowHoraModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingTomorrowHoraModel = TableInfo.read(db, "tomorrow_hora_model")
        if (!_infoTomorrowHoraModel.equals(_existingTomorrowHoraModel)) {
          return RoomOpenHelper.ValidationResult(false, "tomorrow_hora_model(com.fennevia.v2.hora.model.TomorrowHoraResponse).\n Expected:\n" + _infoTomorrowHoraModel + "\n Found:\n" + _existingTomorrowHoraModel)
        }
        // The table is spelled chogadhiya while its data column is spelled choghadiya. Both
        // spellings are literals and must match createAllTables exactly.
        val _columnsChogadhiyaModel = HashMap<String, TableInfo.Column>(5)
        _columnsChogadhiyaModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsChogadhiyaModel.put("choghadiya", TableInfo.Column("choghadiya", "TEXT", false, 0, null, 1))
        _columnsChogadhiyaModel.put("helptext", TableInfo.Column("helptext", "TEXT", false, 0, null, 1))
        _columnsChogadhiyaModel.put("whatsapp_share", TableInfo.Column("whatsapp_share", "TEXT", false, 0, null, 1))
        _columnsChogadhiyaModel.put("metaData", TableInfo.Column("metaData", "TEXT", false, 0, null, 1))
        val _infoChogadhiyaModel = TableInfo("chogadhiya_model", _columnsChogadhiyaModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingChogadhiyaModel = TableInfo.read(db, "chogadhiya_model")
        if (!_infoChogadhiyaModel.equals(_existingChogadhiyaModel)) {
          return RoomOpenHelper.ValidationResult(false, "chogadhiya_model(com.fennevia.v2.chogadhiya.model.ChogadhiyaResponse).\n Expected:\n" + _infoChogadhiyaModel + "\n Found:\n" + _existingChogadhiyaModel)
        }
        // tomorrow_chogadhiya_model mirrors chogadhiya_model, including the choghadiya column
        // spelling.
        val _columnsTomorrowChogadhiyaModel = HashMap<String, TableInfo.Column>(5)
        _columnsTomorrowChogadhiyaModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsTomorrowChogadhiyaModel.put("choghadiya", TableInfo.Column("choghadiya", "TEXT", false, 0, null, 1))
        _columnsTomorrowChogadhiyaModel.put("helptext", TableInfo.Column("helptext", "TEXT", false, 0, null, 1))
        _columnsTomorrowChogadhiyaModel.put("whatsapp_share", TableInfo.Column("whatsapp_share", "TEXT", false, 0, null, 1))
        _columnsTomorrowChogadhiyaModel.put("metaData", TableInfo.Column("metaData", "TEXT", false, 0, null, 1))
        val _infoTomorrowChogadhiyaModel = TableInfo("tomorrow_chogadhiya_model", _columnsTomorrowChogadhiyaModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingTomorrowChogadhiyaModel = TableInfo.read(db, "tomorrow_chogadhiya_model")
        if (!_infoTomorrowChogadhiyaModel.equals(_existingTomorrowChogadhiyaModel)) {
          return RoomOpenHelper.ValidationResult(false, "tomorrow_chogadhiya_model(com.fennevia.v2.chogadhiya.model.TomorrowChogadhiyaResponse).\n Expected:\n" + _infoTomorrowChogadhiyaModel + "\n Found:\n" + _existingTomorrowChogadhiyaModel)
        }
        // monthly_calendar_model mixes snake-case calendar_days and festival_info with camel-case
        // metaData. Column names are looked up exactly as written.
        val _columnsMonthlyCalendarModel = HashMap<String, TableInfo.Column>(4)
        _columnsMonthlyCalendarModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsMonthlyCalendarModel.put("calendar_days", TableInfo.Column("calendar_days", "TEXT", false, 0, null, 1))
        _columnsMonthlyCalendarModel.put("festival_info", TableInfo.Column("festival_info", "TEXT", false, 0, null, 1))
        _columnsMonthlyCalendarModel.put("metaData", TableInfo.Column("metaData", "TEXT", false, 0, null, 1))
        val _infoMonthlyCalendarModel = TableInfo("monthly_calendar_model", _columnsMonthlyCalendarModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingMonthlyCalendarModel = TableInfo.read(db, "monthly_calendar_model")
        if (!_infoMonthlyCalendarModel.equals(_existingMonthlyCalendarModel)) {
          return RoomOpenHelper.ValidationResult(false, "monthly_calendar_model(com.fennevia.v2.calendar.monthly.model.MonthlyCalendarResponse).\n Expected:\n" + _infoMonthlyCalendarModel + "\n Found:\n" + _existingMonthlyCalendarModel)
        }
        // mini_calendar_model has 11 columns, and only primaryId is constrained; the other ten are
        // nullable TEXT.
        val _columnsMiniCalendarModel = HashMap<String, TableInfo.Column>(11)
        _columnsMiniCalendarModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsMiniCalendarModel.put("cta", TableInfo.Column("cta", "TEXT", false, 0, null, 1))
        _columnsMiniCalendarModel.put("day", TableInfo.Column("day", "TEXT", false, 0, null, 1))
        _columnsMiniCalendarModel.put("festival", TableInfo.Column("festival", "TEXT", false, 0, null, 1))
        _columnsMiniCalendarModel.put("help_text", TableInfo.Column("help_text", "TEXT", false, 0, null, 1))
        _columnsMiniCalendarModel.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
        _columnsMiniCalendarModel.put("month_name", TableInfo.Column("month_name", "TEXT", false, 0, null, 1))
        _columnsMiniCalendarModel.put("moon_img_opaque_url", TableInfo.Column("moon_img_opaque_url", "TEXT", false, 0, null, 1))
        _columnsMiniCalendarModel.put("season", TableInfo.Column("season", "TEXT", false, 0, null, 1))
        _columnsMiniCalendarModel.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsMiniCalendarModel.put("end_time", TableInfo.Column("end_time", "TEXT", false, 0, null, 1))
        val _infoMiniCalendarModel = TableInfo("mini_calendar_model", _columnsMiniCalendarModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingMiniCalendarModel = TableInfo.read(db, "mini_calendar_model")
        if (!_infoMiniCalendarModel.equals(_existingMiniCalendarModel)) {
          return RoomOpenHelper.ValidationResult(false, "mini_calendar_model(com.fennevia.v2.calendar.monthly.miniModel.MiniCalendarResponse).\n Expected:\n" + _infoMiniCalendarModel + "\n Found:\n" + _existingMiniCalendarModel)
        }
        // In offerings_store_list_model, isLastPage is a nullable INTEGER, so validation expects
        // notNull=false and a row may hold NULL there.
        val _columnsOfferingsStoreListModel = HashMap<String, TableInfo.Column>(3)
        _columnsOfferingsStoreListModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsOfferingsStoreListModel.put("cards", TableInfo.Column("cards", "TEXT", false, 0, null, 1))
        _columnsOfferingsStoreListModel.put("isLastPage", TableInfo.Column("isLastPage", "INTEGER", false, 0, null, 1))
        val _infoOfferingsStoreListModel = TableInfo("offerings_store_list_model", _columnsOfferingsStoreListModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsStoreListModel = TableInfo.read(db, "offerings_store_list_model")
        if (!_infoOfferingsStoreListModel.equals(_existingOfferingsStoreListModel)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_store_list_model(com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListResponse).\n Expected:\n" + _infoOfferingsStoreListModel + "\n Found:\n" + _existingOfferingsStoreListModel)
        }
        // The paging flag here is named lastPage, not isLastPage as in the store-list and
        // product-list tables. Names are compared exactly.
        val _columnsOfferingsTransactionsModel = HashMap<String, TableInfo.Column>(4)
        _columnsOfferingsTransactionsModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsOfferingsTransactionsModel.put("orders", TableInfo.Column("orders", "TEXT", false, 0, null, 1))
        _columnsOfferingsTransactionsModel.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsOfferingsTransactionsModel.put("lastPage", TableInfo.Column("lastPage", "INTEGER", false, 0, null, 1))
        val _infoOfferingsTransactionsModel = TableInfo("offerings_transactions_model", _columnsOfferingsTransactionsModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsTransactionsModel = TableInfo.read(db, "offerings_transactions_model")
        if (!_infoOfferingsTransactionsModel.equals(_existingOfferingsTransactionsModel)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_transactions_model(com.fennevia.v2.monetisation.offerings.model.transactions.OfferingsTransactionsResponse).\n Expected:\n" + _infoOfferingsTransactionsModel + "\n Found:\n" + _existingOfferingsTransactionsModel)
        }
        // offerings_product_list_model has 4 columns: productMetaData added to the cards and
        // isLastPage pair seen in offerings_store_list_model.
        val _columnsOfferingsProductListModel = HashMap<String, TableInfo.Column>(4)
        _columnsOfferingsProductListModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsOfferingsProductListModel.put("cards", TableInfo.Column("cards", "TEXT", false, 0, null, 1))
        _columnsOfferingsProductListModel.put("productMetaData", TableInfo.Column("productMetaData", "TEXT", false, 0, null, 1))
        _columnsOfferingsProductListModel.put("isLastPage", TableInfo.Column("isLastPage", "INTEGER", false, 0, null, 1))
        val _infoOfferingsProductListModel = TableInfo("offerings_product_list_model", _columnsOfferingsProductListModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsProductListModel = TableInfo.read(db, "offerings_product_list_model")
        if (!_infoOfferingsProductListModel.equals(_existingOfferingsProductListModel)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_product_list_model(com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse).\n Expected:\n" + _infoOfferingsProductListModel + "\n Found:\n" + _existingOfferingsProductListModel)
        }
        // offerings_recommendations_model has 2 columns. It has the same shape as
        // offerings_pooja_recommendations_model further down, but it is a separate table with its
        // own entity.
        val _columnsOfferingsRecommendationsModel = HashMap<String, TableInfo.Column>(2)
        _columnsOfferingsRecommendationsModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsOfferingsRecommendationsModel.put("productList", TableInfo.Column("productList", "TEXT", false, 0, null, 1))
        val _infoOfferingsRecommendationsModel = TableInfo("offerings_recommendations_model", _columnsOfferingsRecommendationsModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsRecommendationsModel = TableInfo.read(db, "offerings_recommendations_model")
        if (!_infoOfferingsRecommendationsModel.equals(_existingOfferingsRecommendationsModel)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_recommendations_model(com.fennevia.v2.monetisation.offerings.model.recommendations.RecommendationsResponse).\n Expected:\n" + _infoOfferingsRecommendationsModel + "\n Found:\n" + _existingOfferingsRecommendationsModel)
        }
        // In faq_model the key primaryId is a nullable INTEGER declared by a table-level PRIMARY
        // KEY clause, hence notNull=false with position 1, unlike the autoincrement tables.
        val _columnsFaqModel = HashMap<String, TableInfo.Column>(2)
        _columnsFaqModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsFaqModel.put("faqList", TableInfo.Column("faqList", "TEXT", false, 0, null, 1))
        val _infoFaqModel = TableInfo("faq_model", _columnsFaqModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingFaqModel = TableInfo.read(db, "faq_model")
        if (!_infoFaqModel.equals(_existingFaqModel)) {
          return RoomOpenHelper.ValidationResult(false, "faq_model(com.fennevia.v2.monetisation.offerings.model.faqList.FaqResponse).\n Expected:\n" + _infoFaqModel + "\n Found:\n" + _existingFaqModel)
        }
        // offerings_order_status_name has 28 columns, and the map is sized to match. amount and
        // totalAmount are checked as REAL; convenienceFee, tax, userId and bookingId are INTEGER,
        // and all of them are nullable.
        val _columnsOfferingsOrderStatusName = HashMap<String, TableInfo.Column>(28)
        _columnsOfferingsOrderStatusName.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsOfferingsOrderStatusName.put("id", TableInfo.Column("id", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("userId", TableInfo.Column("userId", "INTEGER", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("storeId", TableInfo.Column("storeId", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("storeName", TableInfo.Column("storeName", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("bookingId", TableInfo.Column("bookingId", "INTEGER", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("products", TableInfo.Column("products", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("offeringUsername", TableInfo.Column("offeringUsername", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("orderStatus", TableInfo.Column("orderStatus", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("certificate", TableInfo.Column("certificate", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("bill", TableInfo.Column("bill", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("amount", TableInfo.Column("amount", "REAL", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("convenienceFee", TableInfo.Column("convenienceFee", "INTEGER", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("totalAmount", TableInfo.Column("totalAmount", "REAL", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("tax", TableInfo.Column("tax", "INTEGER", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("remarks", TableInfo.Column("remarks", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("completedDate", TableInfo.Column("completedDate", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("orderCreatedTime", TableInfo.Column("orderCreatedTime", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("orderCreatedDate", TableInfo.Column("orderCreatedDate", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("bookedOfferingsDetailHeader", TableInfo.Column("bookedOfferingsDetailHeader", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("offeringsDeliveryTimelineInfo", TableInfo.Column("offeringsDeliveryTimelineInfo", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("offeringsDeliveryTimelineWarning", TableInfo.Column("offeringsDeliveryTimelineWarning", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("itemCount", TableInfo.Column("itemCount", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("location", TableInfo.Column("location", "TEXT", false, 0, null, 1))
        _columnsOfferingsOrderStatusName.put("storeIconUrl", TableInfo.Column("storeIconUrl", "TEXT", false, 0, null, 1))
        val _infoOfferingsOrderStatusName = TableInfo("offerings_order_status_name", _columnsOfferingsOrderStatusName, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsOrderStatusName = TableInfo.read(db, "offerings_order_status_name")
        if (!_infoOfferingsOrderStatusName.equals(_existingOfferingsOrderStatusName)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_order_status_name(com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsOrderStatusResponse).\n Expected:\n" + _infoOfferingsOrderStatusName + "\n Found:\n" + _existingOfferingsOrderStatusName)
        }
        // post_payment_model has 6 nullable columns keyed by a nullable INTEGER primaryId. The
        // message names PostPaymentResponse.
        val _columnsPostPaymentModel = HashMap<String, TableInfo.Column>(6)
        _columnsPostPaymentModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsPostPaymentModel.put("id", TableInfo.Column("id", "TEXT", false, 0, null, 1))
        _columnsPostPaymentModel.put("orderId", TableInfo.Column("orderId", "TEXT", false, 0, null, 1))
        _columnsPostPaymentModel.put("rzOrderId", TableInfo.Column("rzOrderId", "TEXT", false, 0, null, 1))
        _columnsPostPaymentModel.put("rzPaymentId", TableInfo.Column("rzPaymentId", "TEXT", false, 0, null, 1))
        _columnsPostPaymentModel.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
        val _infoPostPaymentModel = TableInfo("post_payment_model", _columnsPostPaymentModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingPostPaymentModel = TableInfo.read(db, "post_payment_model")
        if (!_infoPostPaymentModel.equals(_existingPostPaymentModel)) {
          return RoomOpenHelper.ValidationResult(false, "post_payment_model(com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse).\n Expected:\n" + _infoPostPaymentModel + "\n Found:\n" + _existingPostPaymentModel)
        }
        // place_order_model has an autoincrement key plus bookingId, orderId and paymentInfo. Its
        // entity, PlaceOrderResponse, lives in the payment package, not the offerings one.
        val _columnsPlaceOrderModel = HashMap<String, TableInfo.Column>(4)
        _columnsPlaceOrderModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsPlaceOrderModel.put("bookingId", TableInfo.Column("bookingId", "INTEGER", false, 0, null, 1))
        _columnsPlaceOrderModel.put("orderId", TableInfo.Column("orderId", "TEXT", false, 0, null, 1))
        _columnsPlaceOrderModel.put("paymentInfo", TableInfo.Column("paymentInfo", "TEXT", false, 0, null, 1))
        val _infoPlaceOrderModel = TableInfo("place_order_model", _columnsPlaceOrderModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingPlaceOrderModel = TableInfo.read(db, "place_order_model")
        if (!_infoPlaceOrderModel.equals(_existingPlaceOrderModel)) {
          return RoomOpenHelper.ValidationResult(false, "place_order_model(com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse).\n Expected:\n" + _infoPlaceOrderModel + "\n Found:\n" + _existingPlaceOrderModel)
        }
        // offerings_steps has 2 columns and a nullable INTEGER key. The table name has no _model
        // suffix, and the literal must stay exactly as it is.
        val _columnsOfferingsSteps = HashMap<String, TableInfo.Column>(2)
        _columnsOfferingsSteps.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsOfferingsSteps.put("steps", TableInfo.Column("steps", "TEXT", false, 0, null, 1))
        val _infoOfferingsSteps = TableInfo("offerings_steps", _columnsOfferingsSteps, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsSteps = TableInfo.read(db, "offerings_steps")
        if (!_infoOfferingsSteps.equals(_existingOfferingsSteps)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_steps(com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse).\n Expected:\n" + _infoOfferingsSteps + "\n Found:\n" + _existingOfferingsSteps)
        }
        // In social_unread_table, primaryId is INTEGER NOT NULL without AUTOINCREMENT. total_count
        // and social are INTEGER while unread_messages_count is TEXT, and each affinity is
        // checked.
        val _columnsSocialUnreadTable = HashMap<String, TableInfo.Column>(4)
        _columnsSocialUnreadTable.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsSocialUnreadTable.put("total_count", TableInfo.Column("total_count", "INTEGER", false, 0, null, 1))
        _columnsSocialUnreadTable.put("social", TableInfo.Column("social", "INTEGER", false, 0, null, 1))
        _columnsSocialUnreadTable.put("unread_messages_count", TableInfo.Column("unread_messages_count", "TEXT", false, 0, null, 1))
        val _infoSocialUnreadTable = TableInfo("social_unread_table", _columnsSocialUnreadTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSocialUnreadTable = TableInfo.read(db, "social_unread_table")
        if (!_infoSocialUnreadTable.equals(_existingSocialUnreadTable)) {
          return RoomOpenHelper.ValidationResult(false, "social_unread_table(com.fennevia.v2.socialNew.data.model.DataUnread).\n Expected:\n" + _infoSocialUnreadTable + "\n Found:\n" + _existingSocialUnreadTable)
        }
        // tutorial_model has 2 columns. The entity in the message is OwnGodConfigResponse from the
        // uyog models.
        val _columnsTutorialModel = HashMap<String, TableInfo.Column>(2)
        _columnsTutorialModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsTutorialModel.put("config", TableInfo.Column("config", "TEXT", false, 0, null, 1))
        val _infoTutorialModel = TableInfo("tutorial_model", _columnsTutorialModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingTutorialModel = TableInfo.read(db, "tutorial_model")
        if (!_infoTutorialModel.equals(_existingTutorialModel)) {
          return RoomOpenHelper.ValidationResult(false, "tutorial_model(com.fennevia.v2.mandirHome.models.uyog.OwnGodConfigResponse).\n Expected:\n" + _infoTutorialModel + "\n Found:\n" + _existingTutorialModel)
        }
        // libraryTagSummary has a camel-case table name, and tagsSummary is its only data column.
        val _columnsLibraryTagSummary = HashMap<String, TableInfo.Column>(2)
        _columnsLibraryTagSummary.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsLibraryTagSummary.put("tagsSummary", TableInfo.Column("tagsSummary", "TEXT", false, 0, null, 1))
        val _infoLibraryTagSummary = TableInfo("libraryTagSummary", _columnsLibraryTagSummary, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingLibraryTagSummary = TableInfo.read(db, "libraryTagSummary")
        if (!_infoLibraryTagSummary.equals(_existingLibraryTagSummary)) {
          return RoomOpenHelper.ValidationResult(false, "libraryTagSummary(com.fennevia.v2.library.data.model.LibTagsSummaryResponse).\n Expected:\n" + _infoLibraryTagSummary + "\n Found:\n" + _existingLibraryTagSummary)
        }
        // In libraryTags, page is NOT NULL but not part of the key, so two rows can share a page
        // number; only the autoincrement primaryId keeps rows distinct.
        val _columnsLibraryTags = HashMap<String, TableInfo.Column>(3)
        _columnsLibraryTags.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsLibraryTags.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, 1))
        _columnsLibraryTags.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null, 1))
        val _infoLibraryTags = TableInfo("libraryTags", _columnsLibraryTags, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingLibraryTags = TableInfo.read(db, "libraryTags")
        if (!_infoLibraryTags.equals(_existingLibraryTags)) {
          return RoomOpenHelper.ValidationResult(false, "libraryTags(com.fennevia.v2.library.data.model.LibraryTagResponse).\n Expected:\n" + _infoLibraryTags + "\n Found:\n" + _existingLibraryTags)
        }
        // libraryLandingList has a TEXT key primaryId and a NOT NULL page that is again outside
        // the key. A second row with the same primaryId therefore collides whatever its page.
        val _columnsLibraryLandingList = HashMap<String, TableInfo.Column>(5)
        _columnsLibraryLandingList.put("primaryId", TableInfo.Column("primaryId", "TEXT", false, 1, null, 1))
        _columnsLibraryLandingList.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, 1))
        _columnsLibraryLandingList.put("timeStamp", TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1))
        _columnsLibraryLandingList.put("format", TableInfo.Column("format", "TEXT", false, 0, null, 1))
        _columnsLibraryLandingList.put("libraries", TableInfo.Column("libraries", "TEXT", false, 0, null, 1))
        val _infoLibraryLandingList = TableInfo("libraryLandingList", _columnsLibraryLandingList, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingLibraryLandingList = TableInfo.read(db, "libraryLandingList")
        if (!_infoLibraryLandingList.equals(_existingLibraryLandingList)) {
          return RoomOpenHelper.ValidationResult(false, "libraryLandingList(com.fennevia.v2.library.data.model.LibraryDetailResponse).\n Expected:\n" + _infoLibraryLandingList + "\n Found:\n" + _existingLibraryLandingList)
        }
        // libraryFeatureTags has 3 columns: an autoincrement integer key with nullable timeStamp
        // and tags.
        val _columnsLibraryFeatureTags = HashMap<String, TableInfo.Column>(3)
        _columnsLibraryFeatureTags.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsLibraryFeatureTags.put("timeStamp", TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1))
        _columnsLibraryFeatureTags.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null, 1))
        val _infoLibraryFeatureTags = TableInfo("libraryFeatureTags", _columnsLibraryFeatureTags, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingLibraryFeatureTags = TableInfo.read(db, "libraryFeatureTags")
        if (!_infoLibraryFeatureTags.equals(_existingLibraryFeatureTags)) {
          return RoomOpenHelper.ValidationResult(false, "libraryFeatureTags(com.fennevia.v2.library.data.model.LibraryFeatureTagResponse).\n Expected:\n" + _infoLibraryFeatureTags + "\n Found:\n" + _existingLibraryFeatureTags)
        }
        // libraryArticle has a TEXT primaryId key and one nullable library column.
        val _columnsLibraryArticle = HashMap<String, TableInfo.Column>(2)
        _columnsLibraryArticle.put("primaryId", TableInfo.Column("primaryId", "TEXT", false, 1, null, 1))
        _columnsLibraryArticle.put("library", TableInfo.Column("library", "TEXT", false, 0, null, 1))
        val _infoLibraryArticle = TableInfo("libraryArticle", _columnsLibraryArticle, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingLibraryArticle = TableInfo.read(db, "libraryArticle")
        if (!_infoLibraryArticle.equals(_existingLibraryArticle)) {
          return RoomOpenHelper.ValidationResult(false, "libraryArticle(com.fennevia.v2.library.data.model.LibraryArticleResponse).\n Expected:\n" + _infoLibraryArticle + "\n Found:\n" + _existingLibraryArticle)
        }
        // offerings_feed_store_list_model has 2 columns and only cards, with no paging flag,
        // unlike the other store lists.
        val _columnsOfferingsFeedStoreListModel = HashMap<String, TableInfo.Column>(2)
        _columnsOfferingsFeedStoreListModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsOfferingsFeedStoreListModel.put("cards", TableInfo.Column("cards", "TEXT", false, 0, null, 1))
        val _infoOfferingsFeedStoreListModel = TableInfo("offerings_feed_store_list_model", _columnsOfferingsFeedStoreListModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsFeedStoreListModel = TableInfo.read(db, "offerings_feed_store_list_model")
        if (!_infoOfferingsFeedStoreListModel.equals(_existingOfferingsFeedStoreListModel)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_feed_store_list_model(com.fennevia.v2.monetisation.offerings.model.feedStoreList.OfferingsFeedStoreListResponse).\n Expected:\n" + _infoOfferingsFeedStoreListModel + "\n Found:\n" + _existingOfferingsFeedStoreListModel)
        }
        // In offerings_icon_table the key column is named id, not primaryId, and validation looks
        // it up by that name.
        val _columnsOfferingsIconTable = HashMap<String, TableInfo.Column>(2)
        _columnsOfferingsIconTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsOfferingsIconTable.put("offeringsIconConfig", TableInfo.Column("offeringsIconConfig", "TEXT", false, 0, null, 1))
        val _infoOfferingsIconTable = TableInfo("offerings_icon_table", _columnsOfferingsIconTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsIconTable = TableInfo.read(db, "offerings_icon_table")
        if (!_infoOfferingsIconTable.equals(_existingOfferingsIconTable)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_icon_table(com.fennevia.v2.mandirHome.models.offeringsIcon.OfferingsIconModel).\n Expected:\n" + _infoOfferingsIconTable + "\n Found:\n" + _existingOfferingsIconTable)
        }
        // offerings_pooja_order_status_name has 24 columns. Unlike the 28-column order table,
        // amount, booking_id, convenience_fee, tax, total_amount and user_id are INTEGER NOT NULL
        // here, so these six carry notNull=true.
        val _columnsOfferingsPoojaOrderStatusName = HashMap<String, TableInfo.Column>(24)
        _columnsOfferingsPoojaOrderStatusName.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("amount", TableInfo.Column("amount", "INTEGER", true, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("booking_id", TableInfo.Column("booking_id", "INTEGER", true, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("cards", TableInfo.Column("cards", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("completed_date", TableInfo.Column("completed_date", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("convenience_fee", TableInfo.Column("convenience_fee", "INTEGER", true, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("id", TableInfo.Column("id", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("offerings_delivery_timeline_warning", TableInfo.Column("offerings_delivery_timeline_warning", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("order_created_date", TableInfo.Column("order_created_date", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("order_created_time", TableInfo.Column("order_created_time", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("order_status", TableInfo.Column("order_status", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("delivery_status", TableInfo.Column("delivery_status", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("store_id", TableInfo.Column("store_id", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("store_name", TableInfo.Column("store_name", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("tax", TableInfo.Column("tax", "INTEGER", true, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("total_amount", TableInfo.Column("total_amount", "INTEGER", true, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("metaData", TableInfo.Column("metaData", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("itemCount", TableInfo.Column("itemCount", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("location", TableInfo.Column("location", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("storeIconUrl", TableInfo.Column("storeIconUrl", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaOrderStatusName.put("currencySymbol", TableInfo.Column("currencySymbol", "TEXT", false, 0, null, 1))
        val _infoOfferingsPoojaOrderStatusName = TableInfo("offerings_pooja_order_status_name", _columnsOfferingsPoojaOrderStatusName, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsPoojaOrderStatusName = TableInfo.read(db, "offerings_pooja_order_status_name")
        if (!_infoOfferingsPoojaOrderStatusName.equals(_existingOfferingsPoojaOrderStatusName)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_pooja_order_status_name(com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse).\n Expected:\n" + _infoOfferingsPoojaOrderStatusName + "\n Found:\n" + _existingOfferingsPoojaOrderStatusName)
        }
        // select_god_selected_model has 21 columns keyed by primaryKeyId, an INTEGER NOT NULL. id,
        // godName, userSelected, isUserUploaded and intId are also NOT NULL, and a mismatch
        // reports SelectGodModel.
        val _columnsSelectGodSelectedModel = HashMap<String, TableInfo.Column>(21)
        _columnsSelectGodSelectedModel.put("primaryKeyId", TableInfo.Column("primaryKeyId", "INTEGER", true, 1, null, 1))
        _columnsSelectGodSelectedModel.put("id", TableInfo.Column("id", "TEXT", true, 0, null, 1))
        _columnsSelectGodSelectedModel.put("godName", TableInfo.Column("godName", "TEXT", true, 0, null, 1))
        _columnsSelectGodSelectedModel.put("thumbMedia", TableInfo.Column("thumbMedia", "TEXT", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("navMedia", TableInfo.Column("navMedia", "TEXT", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("userSelected", TableInfo.Column("userSelected", "INTEGER", true, 0, null, 1))
        _columnsSelectGodSelectedModel.put("localSmallImage", TableInfo.Column("localSmallImage", "INTEGER", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("localLargeImage", TableInfo.Column("localLargeImage", "INTEGER", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("avatars", TableInfo.Column("avatars", "TEXT", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("share", TableInfo.Column("share", "TEXT", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("isUserUploaded", TableInfo.Column("isUserUploaded", "INTEGER", true, 0, null, 1))
        _columnsSelectGodSelectedModel.put("userUploadCfg", TableInfo.Column("userUploadCfg", "TEXT", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("shouldOpenTools", TableInfo.Column("shouldOpenTools", "INTEGER", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("category", TableInfo.Column("category", "TEXT", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("ctaIconPill", TableInfo.Column("ctaIconPill", "TEXT", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("middleStates", TableInfo.Column("middleStates", "TEXT", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("prayerBsInfo", TableInfo.Column("prayerBsInfo", "TEXT", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("prayerCompletionSteps", TableInfo.Column("prayerCompletionSteps", "INTEGER", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("leaderBoardEntry", TableInfo.Column("leaderBoardEntry", "TEXT", false, 0, null, 1))
        _columnsSelectGodSelectedModel.put("intId", TableInfo.Column("intId", "INTEGER", true, 0, null, 1))
        val _infoSelectGodSelectedModel = TableInfo("select_god_selected_model", _columnsSelectGodSelectedModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSelectGodSelectedModel = TableInfo.read(db, "select_god_selected_model")
        if (!_infoSelectGodSelectedModel.equals(_existingSelectGodSelectedModel)) {
          return RoomOpenHelper.ValidationResult(false, "select_god_selected_model(com.fennevia.model.SelectGodModel).\n Expected:\n" + _infoSelectGodSelectedModel + "\n Found:\n" + _existingSelectGodSelectedModel)
        }
        // In socialLandingList the columns All and Subscribed begin with capitals. Subscribed is
        // INTEGER NOT NULL, while categorised_communities is nullable TEXT.
        val _columnsSocialLandingList = HashMap<String, TableInfo.Column>(4)
        _columnsSocialLandingList.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsSocialLandingList.put("All", TableInfo.Column("All", "TEXT", false, 0, null, 1))
        _columnsSocialLandingList.put("Subscribed", TableInfo.Column("Subscribed", "INTEGER", true, 0, null, 1))
        _columnsSocialLandingList.put("categorised_communities", TableInfo.Column("categorised_communities", "TEXT", false, 0, null, 1))
        val _infoSocialLandingList = TableInfo("socialLandingList", _columnsSocialLandingList, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSocialLandingList = TableInfo.read(db, "socialLandingList")
        if (!_infoSocialLandingList.equals(_existingSocialLandingList)) {
          return RoomOpenHelper.ValidationResult(false, "socialLandingList(com.fennevia.v2.socialNew.data.model.SocialDetailResponse).\n Expected:\n" + _infoSocialLandingList + "\n Found:\n" + _existingSocialLandingList)
        }
        // SocialMessagesList has a composite key: communityId at position 1 and page at position
        // 2, matching PRIMARY KEY(communityId, page). communityId itself stays nullable.
        val _columnsSocialMessagesList = HashMap<String, TableInfo.Column>(4)
        _columnsSocialMessagesList.put("communityId", TableInfo.Column("communityId", "TEXT", false, 1, null, 1))
        _columnsSocialMessagesList.put("page", TableInfo.Column("page", "INTEGER", true, 2, null, 1))
        _columnsSocialMessagesList.put("total_count", TableInfo.Column("total_count", "TEXT", false, 0, null, 1))
        _columnsSocialMessagesList.put("messageList", TableInfo.Column("messageList", "TEXT", false, 0, null, 1))
        val _infoSocialMessagesList = TableInfo("SocialMessagesList", _columnsSocialMessagesList, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSocialMessagesList = TableInfo.read(db, "SocialMessagesList")
        if (!_infoSocialMessagesList.equals(_existingSocialMessagesList)) {
          return RoomOpenHelper.ValidationResult(false, "SocialMessagesList(com.fennevia.v2.socialNew.data.model.SocialMessagesResponse).\n Expected:\n" + _infoSocialMessagesList + "\n Found:\n" + _existingSocialMessagesList)
        }
        // SocialCommunityProfile has 22 columns keyed by a TEXT id. active, subscribed and
        // unread_count are its three NOT NULL columns.
        val _columnsSocialCommunityProfile = HashMap<String, TableInfo.Column>(22)
        _columnsSocialCommunityProfile.put("id", TableInfo.Column("id", "TEXT", false, 1, null, 1))
        _columnsSocialCommunityProfile.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
        _columnsSocialCommunityProfile.put("subscribed", TableInfo.Column("subscribed", "INTEGER", true, 0, null, 1))
        _columnsSocialCommunityProfile.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("cover_attachment_url", TableInfo.Column("cover_attachment_url", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("created_by", TableInfo.Column("created_by", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("deeplink", TableInfo.Column("deeplink", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("en_name", TableInfo.Column("en_name", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("fake_members_count", TableInfo.Column("fake_members_count", "INTEGER", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("members_count", TableInfo.Column("members_count", "INTEGER", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("featured", TableInfo.Column("featured", "INTEGER", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("local_name", TableInfo.Column("local_name", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("long_description", TableInfo.Column("long_description", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("nudge_message", TableInfo.Column("nudge_message", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("profile_attachment_url", TableInfo.Column("profile_attachment_url", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("rank", TableInfo.Column("rank", "INTEGER", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("share_text", TableInfo.Column("share_text", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("short_description", TableInfo.Column("short_description", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("welcome_message", TableInfo.Column("welcome_message", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("community_share_text", TableInfo.Column("community_share_text", "TEXT", false, 0, null, 1))
        _columnsSocialCommunityProfile.put("unread_count", TableInfo.Column("unread_count", "INTEGER", true, 0, null, 1))
        val _infoSocialCommunityProfile = TableInfo("SocialCommunityProfile", _columnsSocialCommunityProfile, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSocialCommunityProfile = TableInfo.read(db, "SocialCommunityProfile")
        if (!_infoSocialCommunityProfile.equals(_existingSocialCommunityProfile)) {
          return RoomOpenHelper.ValidationResult(false, "SocialCommunityProfile(com.fennevia.v2.socialNew.data.model.SocialGetCommunityModel).\n Expected:\n" + _infoSocialCommunityProfile + "\n Found:\n" + _existingSocialCommunityProfile)
        }
        // In socialCategories, total_count is NOT NULL, whereas the total_count columns in
        // social_unread_table and SocialMessagesList are nullable.
        val _columnsSocialCategories = HashMap<String, TableInfo.Column>(3)
        _columnsSocialCategories.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsSocialCategories.put("total_count", TableInfo.Column("total_count", "INTEGER", true, 0, null, 1))
        _columnsSocialCategories.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null, 1))
        val _infoSocialCategories = TableInfo("socialCategories", _columnsSocialCategories, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSocialCategories = TableInfo.read(db, "socialCategories")
        if (!_infoSocialCategories.equals(_existingSocialCategories)) {
          return RoomOpenHelper.ValidationResult(false, "socialCategories(com.fennevia.v2.socialNew.data.model.SocialCategoriesResponse).\n Expected:\n" + _infoSocialCategories + "\n Found:\n" + _existingSocialCategories)
        }
        // social_comments_table has a composite key like SocialMessagesList, but messageId is TEXT
        // NOT NULL, so both key columns carry notNull=true.
        val _columnsSocialCommentsTable = HashMap<String, TableInfo.Column>(3)
        _columnsSocialCommentsTable.put("messageId", TableInfo.Column("messageId", "TEXT", true, 1, null, 1))
        _columnsSocialCommentsTable.put("page", TableInfo.Column("page", "INTEGER", true, 2, null, 1))
        _columnsSocialCommentsTable.put("comments", TableInfo.Column("comments", "TEXT", false, 0, null, 1))
        val _infoSocialCommentsTable = TableInfo("social_comments_table", _columnsSocialCommentsTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSocialCommentsTable = TableInfo.read(db, "social_comments_table")
        if (!_infoSocialCommentsTable.equals(_existingSocialCommentsTable)) {
          return RoomOpenHelper.ValidationResult(false, "social_comments_table(com.fennevia.v2.socialNew.data.model.SocialCommentListResponse).\n Expected:\n" + _infoSocialCommentsTable + "\n Found:\n" + _existingSocialCommentsTable)
        }
        // reaction_db has an autoincrement id and a nullable reactions column. The message names
        // SocialReactionModel.
        val _columnsReactionDb = HashMap<String, TableInfo.Column>(2)
        _columnsReactionDb.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsReactionDb.put("reactions", TableInfo.Column("reactions", "TEXT", false, 0, null, 1))
        val _infoReactionDb = TableInfo("reaction_db", _columnsReactionDb, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingReactionDb = TableInfo.read(db, "reaction_db")
        if (!_infoReactionDb.equals(_existingReactionDb)) {
          return RoomOpenHelper.ValidationResult(false, "reaction_db(com.fennevia.v2.socialNew.data.model.SocialReactionModel).\n Expected:\n" + _infoReactionDb + "\n Found:\n" + _existingReactionDb)
        }
        // messages has 22 columns, with the TEXT key id declared fifth. Only id has a key
        // position, and no column is NOT NULL.
        val _columnsMessages = HashMap<String, TableInfo.Column>(22)
        _columnsMessages.put("attachments", TableInfo.Column("attachments", "TEXT", false, 0, null, 1))
        _columnsMessages.put("author_name", TableInfo.Column("author_name", "TEXT", false, 0, null, 1))
        _columnsMessages.put("author_profile_picture", TableInfo.Column("author_profile_picture", "TEXT", false, 0, null, 1))
        _columnsMessages.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsMessages.put("id", TableInfo.Column("id", "TEXT", false, 1, null, 1))
        _columnsMessages.put("comment_count", TableInfo.Column("comment_count", "INTEGER", false, 0, null, 1))
        _columnsMessages.put("community_code", TableInfo.Column("community_code", "TEXT", false, 0, null, 1))
        _columnsMessages.put("created_by", TableInfo.Column("created_by", "TEXT", false, 0, null, 1))
        _columnsMessages.put("created_on", TableInfo.Column("created_on", "TEXT", false, 0, null, 1))
        _columnsMessages.put("deeplink", TableInfo.Column("deeplink", "TEXT", false, 0, null, 1))
        _columnsMessages.put("has_attachment", TableInfo.Column("has_attachment", "INTEGER", false, 0, null, 1))
        _columnsMessages.put("last_comment", TableInfo.Column("last_comment", "TEXT", false, 0, null, 1))
        _columnsMessages.put("links", TableInfo.Column("links", "TEXT", false, 0, null, 1))
        _columnsMessages.put("posted_on", TableInfo.Column("posted_on", "TEXT", false, 0, null, 1))
        _columnsMessages.put("reactions", TableInfo.Column("reactions", "TEXT", false, 0, null, 1))
        _columnsMessages.put("reaction_count", TableInfo.Column("reaction_count", "TEXT", false, 0, null, 1))
        _columnsMessages.put("schedule_status", TableInfo.Column("schedule_status", "TEXT", false, 0, null, 1))
        _columnsMessages.put("scheduled_for", TableInfo.Column("scheduled_for", "TEXT", false, 0, null, 1))
        _columnsMessages.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null, 1))
        _columnsMessages.put("text", TableInfo.Column("text", "TEXT", false, 0, null, 1))
        _columnsMessages.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsMessages.put("message_share_text", TableInfo.Column("message_share_text", "TEXT", false, 0, null, 1))
        val _infoMessages = TableInfo("messages", _columnsMessages, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingMessages = TableInfo.read(db, "messages")
        if (!_infoMessages.equals(_existingMessages)) {
          return RoomOpenHelper.ValidationResult(false, "messages(com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity).\n Expected:\n" + _infoMessages + "\n Found:\n" + _existingMessages)
        }
        // messageComment is keyed by the TEXT messageId and has one message column, so the key
        // allows one row per messageId value.
        val _columnsMessageComment = HashMap<String, TableInfo.Column>(2)
        _columnsMessageComment.put("messageId", TableInfo.Column("messageId", "TEXT", false, 1, null, 1))
        _columnsMessageComment.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        val _infoMessageComment = TableInfo("messageComment", _columnsMessageComment, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingMessageComment = TableInfo.read(db, "messageComment")
        if (!_infoMessageComment.equals(_existingMessageComment)) {
          return RoomOpenHelper.ValidationResult(false, "messageComment(com.fennevia.v2.socialNew.data.model.SocialCommentRelationResponse).\n Expected:\n" + _infoMessageComment + "\n Found:\n" + _existingMessageComment)
        }
        // libraryTag, singular, is a different table from libraryTags checked earlier. It uses a
        // TEXT primaryId key, and a mismatch reports LibraryTagById.
        val _columnsLibraryTag = HashMap<String, TableInfo.Column>(2)
        _columnsLibraryTag.put("primaryId", TableInfo.Column("primaryId", "TEXT", false, 1, null, 1))
        _columnsLibraryTag.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, 1))
        val _infoLibraryTag = TableInfo("libraryTag", _columnsLibraryTag, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingLibraryTag = TableInfo.read(db, "libraryTag")
        if (!_infoLibraryTag.equals(_existingLibraryTag)) {
          return RoomOpenHelper.ValidationResult(false, "libraryTag(com.fennevia.v2.library.data.model.LibraryTagById).\n Expected:\n" + _infoLibraryTag + "\n Found:\n" + _existingLibraryTag)
        }
        // select_god_screen_model has 2 columns, gods and the autoincrement id. It does not have
        // the info and timestamp columns that select_god_model has.
        val _columnsSelectGodScreenModel = HashMap<String, TableInfo.Column>(2)
        _columnsSelectGodScreenModel.put("gods", TableInfo.Column("gods", "TEXT", false, 0, null, 1))
        _columnsSelectGodScreenModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _infoSelectGodScreenModel = TableInfo("select_god_screen_model", _columnsSelectGodScreenModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSelectGodScreenModel = TableInfo.read(db, "select_god_screen_model")
        if (!_infoSelectGodScreenModel.equals(_existingSelectGodScreenModel)) {
          return RoomOpenHelper.ValidationResult(false, "select_god_screen_model(com.fennevia.model.SelectGodListModel).\n Expected:\n" + _infoSelectGodScreenModel + "\n Found:\n" + _existingSelectGodScreenModel)
        }
        // menu_new_model has 5 columns, all nullable, keyed by a nullable INTEGER primaryId.
        val _columnsMenuNewModel = HashMap<String, TableInfo.Column>(5)
        _columnsMenuNewModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsMenuNewModel.put("menu_items", TableInfo.Column("menu_items", "TEXT", false, 0, null, 1))
        _columnsMenuNewModel.put("menu_footer", TableInfo.Column("menu_footer", "TEXT", false, 0, null, 1))
        _columnsMenuNewModel.put("menu_login", TableInfo.Column("menu_login", "TEXT", false, 0, null, 1))
        _columnsMenuNewModel.put("menu_logged_in_header", TableInfo.Column("menu_logged_in_header", "TEXT", false, 0, null, 1))
        val _infoMenuNewModel = TableInfo("menu_new_model", _columnsMenuNewModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingMenuNewModel = TableInfo.read(db, "menu_new_model")
        if (!_infoMenuNewModel.equals(_existingMenuNewModel)) {
          return RoomOpenHelper.ValidationResult(false, "menu_new_model(com.fennevia.v2.menuNew.data.model.MenuDataModel).\n Expected:\n" + _infoMenuNewModel + "\n Found:\n" + _existingMenuNewModel)
        }
        // profile_new_model has 9 columns. is_visible is TEXT and promoter is INTEGER, and the
        // check compares those affinities.
        val _columnsProfileNewModel = HashMap<String, TableInfo.Column>(9)
        _columnsProfileNewModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsProfileNewModel.put("status_image", TableInfo.Column("status_image", "TEXT", false, 0, null, 1))
        _columnsProfileNewModel.put("status_title", TableInfo.Column("status_title", "TEXT", false, 0, null, 1))
        _columnsProfileNewModel.put("promoter", TableInfo.Column("promoter", "INTEGER", false, 0, null, 1))
        _columnsProfileNewModel.put("status_image_url", TableInfo.Column("status_image_url", "TEXT", false, 0, null, 1))
        _columnsProfileNewModel.put("user_bio", TableInfo.Column("user_bio", "TEXT", false, 0, null, 1))
        _columnsProfileNewModel.put("is_visible", TableInfo.Column("is_visible", "TEXT", false, 0, null, 1))
        _columnsProfileNewModel.put("profile_header", TableInfo.Column("profile_header", "TEXT", false, 0, null, 1))
        _columnsProfileNewModel.put("cards", TableInfo.Column("cards", "TEXT", false, 0, null, 1))
        val _infoProfileNewModel = TableInfo("profile_new_model", _columnsProfileNewModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingProfileNewModel = TableInfo.read(db, "profile_new_model")
        if (!_infoProfileNewModel.equals(_existingProfileNewModel)) {
          return RoomOpenHelper.ValidationResult(false, "profile_new_model(com.fennevia.v2.profile.data.model.ProfileDataModel).\n Expected:\n" + _infoProfileNewModel + "\n Found:\n" + _existingProfileNewModel)
        }
        // profile_model has 40 columns, the most of any table here. userId, a TEXT column, is its
        // only NOT NULL column, and the key primaryId is a nullable INTEGER.
        val _columnsProfileModel = HashMap<String, TableInfo.Column>(40)
        _columnsProfileModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsProfileModel.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsProfileModel.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("isComplete", TableInfo.Column("isComplete", "INTEGER", false, 0, null, 1))
        _columnsProfileModel.put("isProfileComplete", TableInfo.Column("isProfileComplete", "INTEGER", false, 0, null, 1))
        _columnsProfileModel.put("mobile", TableInfo.Column("mobile", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("userAvatar", TableInfo.Column("userAvatar", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("referralLink", TableInfo.Column("referralLink", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("encryptedUserId", TableInfo.Column("encryptedUserId", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("coinSummary", TableInfo.Column("coinSummary", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("cards", TableInfo.Column("cards", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("donationLocked", TableInfo.Column("donationLocked", "INTEGER", false, 0, null, 1))
        _columnsProfileModel.put("offeringLocked", TableInfo.Column("offeringLocked", "INTEGER", false, 0, null, 1))
        _columnsProfileModel.put("walletVisibility", TableInfo.Column("walletVisibility", "INTEGER", false, 0, null, 1))
        _columnsProfileModel.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("accessToken", TableInfo.Column("accessToken", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("contactNumber", TableInfo.Column("contactNumber", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("username", TableInfo.Column("username", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("timezone", TableInfo.Column("timezone", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("place", TableInfo.Column("place", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("month", TableInfo.Column("month", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("year", TableInfo.Column("year", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("hour", TableInfo.Column("hour", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("minute", TableInfo.Column("minute", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("userRashi", TableInfo.Column("userRashi", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("occupation", TableInfo.Column("occupation", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("daysSinceInstall", TableInfo.Column("daysSinceInstall", "INTEGER", false, 0, null, 1))
        _columnsProfileModel.put("daysActive", TableInfo.Column("daysActive", "INTEGER", false, 0, null, 1))
        _columnsProfileModel.put("astro_navagraha_subscription_display_status", TableInfo.Column("astro_navagraha_subscription_display_status", "INTEGER", false, 0, null, 1))
        _columnsProfileModel.put("deviceId", TableInfo.Column("deviceId", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("masterUserId", TableInfo.Column("masterUserId", "TEXT", false, 0, null, 1))
        _columnsProfileModel.put("isGuest", TableInfo.Column("isGuest", "INTEGER", false, 0, null, 1))
        _columnsProfileModel.put("transactions", TableInfo.Column("transactions", "TEXT", false, 0, null, 1))
        val _infoProfileModel = TableInfo("profile_model", _columnsProfileModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingProfileModel = TableInfo.read(db, "profile_model")
        if (!_infoProfileModel.equals(_existingProfileModel)) {
          return RoomOpenHelper.ValidationResult(false, "profile_model(com.fennevia.rewards.model.ProfileModel).\n Expected:\n" + _infoProfileModel + "\n Found:\n" + _existingProfileModel)
        }
        // temple_tools has an autoincrement key, with categories and info as nullable TEXT.
        val _columnsTempleTools = HashMap<String, TableInfo.Column>(3)
        _columnsTempleTools.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsTempleTools.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null, 1))
        _columnsTempleTools.put("info", TableInfo.Column("info", "TEXT", false, 0, null, 1))
        val _infoTempleTools = TableInfo("temple_tools", _columnsTempleTools, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingTempleTools = TableInfo.read(db, "temple_tools")
        if (!_infoTempleTools.equals(_existingTempleTools)) {
          return RoomOpenHelper.ValidationResult(false, "temple_tools(com.fennevia.v2.templetools.data.model.TempleToolCategoryResponse).\n Expected:\n" + _infoTempleTools + "\n Found:\n" + _existingTempleTools)
        }
        // In mandir_live_story_model, id is an INTEGER NOT NULL key without AUTOINCREMENT, next to
        // the posts and timeStamp columns.
        val _columnsMandirLiveStoryModel = HashMap<String, TableInfo.Column>(3)
        _columnsMandirLiveStoryModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsMandirLiveStoryModel.put("posts", TableInfo.Column("posts", "TEXT", false, 0, null, 1))
        _columnsMandirLiveStoryModel.put("timeStamp", TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1))
        val _infoMandirLiveStoryModel = TableInfo("mandir_live_story_model", _columnsMandirLiveStoryModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingMandirLiveStoryModel = TableInfo.read(db, "mandir_live_story_model")
        if (!_infoMandirLiveStoryModel.equals(_existingMandirLiveStoryModel)) {
          return RoomOpenHelper.ValidationResult(false, "mandir_live_story_model(com.fennevia.v2.mandirHome.mandirLiveStories.model.MandirLiveStoryResponse).\n Expected:\n" + _infoMandirLiveStoryModel + "\n Found:\n" + _existingMandirLiveStoryModel)
        }
        // contacts_table is keyed by the TEXT phoneNumber at position 1. isInvited is its only NOT
        // NULL column, and lastSyncAt and lastInvitedAt are nullable INTEGER.
        val _columnsContactsTable = HashMap<String, TableInfo.Column>(8)
        _columnsContactsTable.put("isSmUser", TableInfo.Column("isSmUser", "INTEGER", false, 0, null, 1))
        _columnsContactsTable.put("lastSyncAt", TableInfo.Column("lastSyncAt", "INTEGER", false, 0, null, 1))
        _columnsContactsTable.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 1, null, 1))
        _columnsContactsTable.put("properties", TableInfo.Column("properties", "TEXT", false, 0, null, 1))
        _columnsContactsTable.put("contactName", TableInfo.Column("contactName", "TEXT", false, 0, null, 1))
        _columnsContactsTable.put("isInvited", TableInfo.Column("isInvited", "INTEGER", true, 0, null, 1))
        _columnsContactsTable.put("lastInvitedAt", TableInfo.Column("lastInvitedAt", "INTEGER", false, 0, null, 1))
        _columnsContactsTable.put("profilePicUri", TableInfo.Column("profilePicUri", "TEXT", false, 0, null, 1))
        val _infoContactsTable = TableInfo("contacts_table", _columnsContactsTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingContactsTable = TableInfo.read(db, "contacts_table")
        if (!_infoContactsTable.equals(_existingContactsTable)) {
          return RoomOpenHelper.ValidationResult(false, "contacts_table(com.fennevia.v2.mynetwork.model.contactresponse.Contact).\n Expected:\n" + _infoContactsTable + "\n Found:\n" + _existingContactsTable)
        }
        // landing_config_table has 10 columns: an autoincrement key plus nine nullable TEXT
        // columns.
        val _columnsLandingConfigTable = HashMap<String, TableInfo.Column>(10)
        _columnsLandingConfigTable.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsLandingConfigTable.put("headerText", TableInfo.Column("headerText", "TEXT", false, 0, null, 1))
        _columnsLandingConfigTable.put("allowContactsPermissionBottomSheet", TableInfo.Column("allowContactsPermissionBottomSheet", "TEXT", false, 0, null, 1))
        _columnsLandingConfigTable.put("referralBonus", TableInfo.Column("referralBonus", "TEXT", false, 0, null, 1))
        _columnsLandingConfigTable.put("copiedToClipboardToast", TableInfo.Column("copiedToClipboardToast", "TEXT", false, 0, null, 1))
        _columnsLandingConfigTable.put("userProperties", TableInfo.Column("userProperties", "TEXT", false, 0, null, 1))
        _columnsLandingConfigTable.put("myNetwork", TableInfo.Column("myNetwork", "TEXT", false, 0, null, 1))
        _columnsLandingConfigTable.put("shareCta", TableInfo.Column("shareCta", "TEXT", false, 0, null, 1))
        _columnsLandingConfigTable.put("tutorial", TableInfo.Column("tutorial", "TEXT", false, 0, null, 1))
        _columnsLandingConfigTable.put("inviteCard", TableInfo.Column("inviteCard", "TEXT", false, 0, null, 1))
        val _infoLandingConfigTable = TableInfo("landing_config_table", _columnsLandingConfigTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingLandingConfigTable = TableInfo.read(db, "landing_config_table")
        if (!_infoLandingConfigTable.equals(_existingLandingConfigTable)) {
          return RoomOpenHelper.ValidationResult(false, "landing_config_table(com.fennevia.v2.mynetwork.model.configresponse.ConfigModel).\n Expected:\n" + _infoLandingConfigTable + "\n Found:\n" + _existingLandingConfigTable)
        }
        // last_viewed_avatar has a TEXT key godId and a NOT NULL position column, so the key
        // allows one stored position per godId value.
        val _columnsLastViewedAvatar = HashMap<String, TableInfo.Column>(2)
        _columnsLastViewedAvatar.put("godId", TableInfo.Column("godId", "TEXT", false, 1, null, 1))
        _columnsLastViewedAvatar.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, 1))
        val _infoLastViewedAvatar = TableInfo("last_viewed_avatar", _columnsLastViewedAvatar, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingLastViewedAvatar = TableInfo.read(db, "last_viewed_avatar")
        if (!_infoLastViewedAvatar.equals(_existingLastViewedAvatar)) {
          return RoomOpenHelper.ValidationResult(false, "last_viewed_avatar(com.fennevia.model.LastViewedGodAvatarModel).\n Expected:\n" + _infoLastViewedAvatar + "\n Found:\n" + _existingLastViewedAvatar)
        }
        // In shubhMantraModel the key column is named primaryKey and is INTEGER NOT NULL; date and
        // songInfoModel are nullable TEXT.
        val _columnsShubhMantraModel = HashMap<String, TableInfo.Column>(3)
        _columnsShubhMantraModel.put("primaryKey", TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1))
        _columnsShubhMantraModel.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
        _columnsShubhMantraModel.put("songInfoModel", TableInfo.Column("songInfoModel", "TEXT", false, 0, null, 1))
        val _infoShubhMantraModel = TableInfo("shubhMantraModel", _columnsShubhMantraModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingShubhMantraModel = TableInfo.read(db, "shubhMantraModel")
        if (!_infoShubhMantraModel.equals(_existingShubhMantraModel)) {
          return RoomOpenHelper.ValidationResult(false, "shubhMantraModel(com.fennevia.v2.shubhmantra.model.ShubhMantraResponseModel).\n Expected:\n" + _infoShubhMantraModel + "\n Found:\n" + _existingShubhMantraModel)
        }
        // offerings_pooja_store_list_model has the same three columns as
        // offerings_store_list_model but is checked as its own table.
        val _columnsOfferingsPoojaStoreListModel = HashMap<String, TableInfo.Column>(3)
        _columnsOfferingsPoojaStoreListModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsOfferingsPoojaStoreListModel.put("cards", TableInfo.Column("cards", "TEXT", false, 0, null, 1))
        _columnsOfferingsPoojaStoreListModel.put("isLastPage", TableInfo.Column("isLastPage", "INTEGER", false, 0, null, 1))
        val _infoOfferingsPoojaStoreListModel = TableInfo("offerings_pooja_store_list_model", _columnsOfferingsPoojaStoreListModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsPoojaStoreListModel = TableInfo.read(db, "offerings_pooja_store_list_model")
        if (!_infoOfferingsPoojaStoreListModel.equals(_existingOfferingsPoojaStoreListModel)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_pooja_store_list_model(com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListResponse).\n Expected:\n" + _infoOfferingsPoojaStoreListModel + "\n Found:\n" + _existingOfferingsPoojaStoreListModel)
        }
        // offerings_services_list_model has one TEXT column, offeringsServicesModel, beside the
        // autoincrement key.
        val _columnsOfferingsServicesListModel = HashMap<String, TableInfo.Column>(2)
        _columnsOfferingsServicesListModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsOfferingsServicesListModel.put("offeringsServicesModel", TableInfo.Column("offeringsServicesModel", "TEXT", false, 0, null, 1))
        val _infoOfferingsServicesListModel = TableInfo("offerings_services_list_model", _columnsOfferingsServicesListModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsServicesListModel = TableInfo.read(db, "offerings_services_list_model")
        if (!_infoOfferingsServicesListModel.equals(_existingOfferingsServicesListModel)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_services_list_model(com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesResponse).\n Expected:\n" + _infoOfferingsServicesListModel + "\n Found:\n" + _existingOfferingsServicesListModel)
        }
        // In playlists_table, playlistId is an ordinary nullable TEXT column with key position 0.
        // The key is the autoincrement primaryKey, unlike song_list_model, where playlistId is the
        // key.
        val _columnsPlaylistsTable = HashMap<String, TableInfo.Column>(4)
        _columnsPlaylistsTable.put("primaryKey", TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1))
        _columnsPlaylistsTable.put("metadata", TableInfo.Column("metadata", "TEXT", false, 0, null, 1))
        _columnsPlaylistsTable.put("playlists", TableInfo.Column("playlists", "TEXT", false, 0, null, 1))
        _columnsPlaylistsTable.put("playlistId", TableInfo.Column("playlistId", "TEXT", false, 0, null, 1))
        val _infoPlaylistsTable = TableInfo("playlists_table", _columnsPlaylistsTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingPlaylistsTable = TableInfo.read(db, "playlists_table")
        if (!_infoPlaylistsTable.equals(_existingPlaylistsTable)) {
          return RoomOpenHelper.ValidationResult(false, "playlists_table(com.fennevia.v2.musicplayer.model.PlaylistsModel).\n Expected:\n" + _infoPlaylistsTable + "\n Found:\n" + _existingPlaylistsTable)
        }
        // song_info_table has a TEXT key songId and one song column.
        val _columnsSongInfoTable = HashMap<String, TableInfo.Column>(2)
        _columnsSongInfoTable.put("songId", TableInfo.Column("songId", "TEXT", false, 1, null, 1))
        _columnsSongInfoTable.put("song", TableInfo.Column("song", "TEXT", false, 0, null, 1))
        val _infoSongInfoTable = TableInfo("song_info_table", _columnsSongInfoTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSongInfoTable = TableInfo.read(db, "song_info_table")
        if (!_infoSongInfoTable.equals(_existingSongInfoTable)) {
          return RoomOpenHelper.ValidationResult(false, "song_info_table(com.fennevia.v2.musicplayer.model.SongInfoModel).\n Expected:\n" + _infoSongInfoTable + "\n Found:\n" + _existingSongInfoTable)
        }
        // In songs_list_table, page is put into the map first yet has key position 2, while
        // playlistId has position 1, because PRIMARY KEY(playlistId, page) in the CREATE statement
        // fixes that order.
        val _columnsSongsListTable = HashMap<String, TableInfo.Column>(5)
        _columnsSongsListTable.put("songs", TableInfo.Column("songs", "TEXT", false, 0, null, 1))
        _columnsSongsListTable.put("page", TableInfo.Column("page", "INTEGER", true, 2, null, 1))
        _columnsSongsListTable.put("totalPages", TableInfo.Column("totalPages", "INTEGER", false, 0, null, 1))
        _columnsSongsListTable.put("playlistId", TableInfo.Column("playlistId", "TEXT", false, 1, null, 1))
        _columnsSongsListTable.put("audioType", TableInfo.Column("audioType", "TEXT", false, 0, null, 1))
        val _infoSongsListTable = TableInfo("songs_list_table", _columnsSongsListTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSongsListTable = TableInfo.read(db, "songs_list_table")
        if (!_infoSongsListTable.equals(_existingSongsListTable)) {
          return RoomOpenHelper.ValidationResult(false, "songs_list_table(com.fennevia.v2.musicplayer.model.SongsListModel).\n Expected:\n" + _infoSongsListTable + "\n Found:\n" + _existingSongsListTable)
        }
        // navagrah_model has 6 nullable columns. free_trial_active also appears in
        // subscription_model, which is a separate table.
        val _columnsNavagrahModel = HashMap<String, TableInfo.Column>(6)
        _columnsNavagrahModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsNavagrahModel.put("subscribed", TableInfo.Column("subscribed", "INTEGER", false, 0, null, 1))
        _columnsNavagrahModel.put("top_header", TableInfo.Column("top_header", "TEXT", false, 0, null, 1))
        _columnsNavagrahModel.put("items", TableInfo.Column("items", "TEXT", false, 0, null, 1))
        _columnsNavagrahModel.put("subscription", TableInfo.Column("subscription", "TEXT", false, 0, null, 1))
        _columnsNavagrahModel.put("free_trial_active", TableInfo.Column("free_trial_active", "INTEGER", false, 0, null, 1))
        val _infoNavagrahModel = TableInfo("navagrah_model", _columnsNavagrahModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingNavagrahModel = TableInfo.read(db, "navagrah_model")
        if (!_infoNavagrahModel.equals(_existingNavagrahModel)) {
          return RoomOpenHelper.ValidationResult(false, "navagrah_model(com.fennevia.v2.navagrah.data.model.NavagrahModel).\n Expected:\n" + _infoNavagrahModel + "\n Found:\n" + _existingNavagrahModel)
        }
        // subscription_model has 10 nullable columns with a nullable INTEGER key; four of them
        // carry unsubscribe and subscription-id data as TEXT.
        val _columnsSubscriptionModel = HashMap<String, TableInfo.Column>(10)
        _columnsSubscriptionModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsSubscriptionModel.put("subscribed", TableInfo.Column("subscribed", "INTEGER", false, 0, null, 1))
        _columnsSubscriptionModel.put("header", TableInfo.Column("header", "TEXT", false, 0, null, 1))
        _columnsSubscriptionModel.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsSubscriptionModel.put("items", TableInfo.Column("items", "TEXT", false, 0, null, 1))
        _columnsSubscriptionModel.put("button", TableInfo.Column("button", "TEXT", false, 0, null, 1))
        _columnsSubscriptionModel.put("free_trial_active", TableInfo.Column("free_trial_active", "INTEGER", false, 0, null, 1))
        _columnsSubscriptionModel.put("rz_subscription_id", TableInfo.Column("rz_subscription_id", "TEXT", false, 0, null, 1))
        _columnsSubscriptionModel.put("unsubscribe_popup", TableInfo.Column("unsubscribe_popup", "TEXT", false, 0, null, 1))
        _columnsSubscriptionModel.put("unsubscribe_state_data", TableInfo.Column("unsubscribe_state_data", "TEXT", false, 0, null, 1))
        val _infoSubscriptionModel = TableInfo("subscription_model", _columnsSubscriptionModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSubscriptionModel = TableInfo.read(db, "subscription_model")
        if (!_infoSubscriptionModel.equals(_existingSubscriptionModel)) {
          return RoomOpenHelper.ValidationResult(false, "subscription_model(com.fennevia.v2.navagrah.data.model.SubscriptionModel).\n Expected:\n" + _infoSubscriptionModel + "\n Found:\n" + _existingSubscriptionModel)
        }
        // navagrah_astro_bio has 4 columns. The entity in the message is NavagrahAstroBioModel.
        val _columnsNavagrahAstroBio = HashMap<String, TableInfo.Column>(4)
        _columnsNavagrahAstroBio.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsNavagrahAstroBio.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsNavagrahAstroBio.put("profile_name", TableInfo.Column("profile_name", "TEXT", false, 0, null, 1))
        _columnsNavagrahAstroBio.put("tabs", TableInfo.Column("tabs", "TEXT", false, 0, null, 1))
        val _infoNavagrahAstroBio = TableInfo("navagrah_astro_bio", _columnsNavagrahAstroBio, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingNavagrahAstroBio = TableInfo.read(db, "navagrah_astro_bio")
        if (!_infoNavagrahAstroBio.equals(_existingNavagrahAstroBio)) {
          return RoomOpenHelper.ValidationResult(false, "navagrah_astro_bio(com.fennevia.v2.navagrah.data.model.NavagrahAstroBioModel).\n Expected:\n" + _infoNavagrahAstroBio + "\n Found:\n" + _existingNavagrahAstroBio)
        }
        // navagrah_profile has 9 columns that mix snake-case tab_header with camel-case names such
        // as dobCheckBoxText, and each is matched exactly as written.
        val _columnsNavagrahProfile = HashMap<String, TableInfo.Column>(9)
        _columnsNavagrahProfile.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsNavagrahProfile.put("tab_header", TableInfo.Column("tab_header", "TEXT", false, 0, null, 1))
        _columnsNavagrahProfile.put("header", TableInfo.Column("header", "TEXT", false, 0, null, 1))
        _columnsNavagrahProfile.put("dobCheckBoxText", TableInfo.Column("dobCheckBoxText", "TEXT", false, 0, null, 1))
        _columnsNavagrahProfile.put("dobNoteText", TableInfo.Column("dobNoteText", "TEXT", false, 0, null, 1))
        _columnsNavagrahProfile.put("profileConfirmation", TableInfo.Column("profileConfirmation", "TEXT", false, 0, null, 1))
        _columnsNavagrahProfile.put("newProfileText", TableInfo.Column("newProfileText", "TEXT", false, 0, null, 1))
        _columnsNavagrahProfile.put("footer", TableInfo.Column("footer", "TEXT", false, 0, null, 1))
        _columnsNavagrahProfile.put("profiles", TableInfo.Column("profiles", "TEXT", false, 0, null, 1))
        val _infoNavagrahProfile = TableInfo("navagrah_profile", _columnsNavagrahProfile, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingNavagrahProfile = TableInfo.read(db, "navagrah_profile")
        if (!_infoNavagrahProfile.equals(_existingNavagrahProfile)) {
          return RoomOpenHelper.ValidationResult(false, "navagrah_profile(com.fennevia.v2.navagrah.data.model.NavagrahProfileModel).\n Expected:\n" + _infoNavagrahProfile + "\n Found:\n" + _existingNavagrahProfile)
        }
        // navagrah_timeline_model has 4 nullable columns. The message names TimeLineModel.
        val _columnsNavagrahTimelineModel = HashMap<String, TableInfo.Column>(4)
        _columnsNavagrahTimelineModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsNavagrahTimelineModel.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsNavagrahTimelineModel.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
        _columnsNavagrahTimelineModel.put("items", TableInfo.Column("items", "TEXT", false, 0, null, 1))
        val _infoNavagrahTimelineModel = TableInfo("navagrah_timeline_model", _columnsNavagrahTimelineModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingNavagrahTimelineModel = TableInfo.read(db, "navagrah_timeline_model")
        if (!_infoNavagrahTimelineModel.equals(_existingNavagrahTimelineModel)) {
          return RoomOpenHelper.ValidationResult(false, "navagrah_timeline_model(com.fennevia.v2.navagrah.data.model.TimeLineModel).\n Expected:\n" + _infoNavagrahTimelineModel + "\n Found:\n" + _existingNavagrahTimelineModel)
        }
        // astro_feed_list_model has 7 columns, and callEndThreshold is its only INTEGER column
        // besides the key.
        val _columnsAstroFeedListModel = HashMap<String, TableInfo.Column>(7)
        _columnsAstroFeedListModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsAstroFeedListModel.put("freeCallData", TableInfo.Column("freeCallData", "TEXT", false, 0, null, 1))
        _columnsAstroFeedListModel.put("alertCards", TableInfo.Column("alertCards", "TEXT", false, 0, null, 1))
        _columnsAstroFeedListModel.put("callStatesData", TableInfo.Column("callStatesData", "TEXT", false, 0, null, 1))
        _columnsAstroFeedListModel.put("callEndThreshold", TableInfo.Column("callEndThreshold", "INTEGER", false, 0, null, 1))
        _columnsAstroFeedListModel.put("serviceProvider", TableInfo.Column("serviceProvider", "TEXT", false, 0, null, 1))
        _columnsAstroFeedListModel.put("astroFeedModel", TableInfo.Column("astroFeedModel", "TEXT", false, 0, null, 1))
        val _infoAstroFeedListModel = TableInfo("astro_feed_list_model", _columnsAstroFeedListModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingAstroFeedListModel = TableInfo.read(db, "astro_feed_list_model")
        if (!_infoAstroFeedListModel.equals(_existingAstroFeedListModel)) {
          return RoomOpenHelper.ValidationResult(false, "astro_feed_list_model(com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroFeedResponse).\n Expected:\n" + _infoAstroFeedListModel + "\n Found:\n" + _existingAstroFeedListModel)
        }
        // astro_detail_list_model has an autoincrement key with freeCallModel and cards. It is not
        // the same table as astro_details_model, which is checked next.
        val _columnsAstroDetailListModel = HashMap<String, TableInfo.Column>(3)
        _columnsAstroDetailListModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsAstroDetailListModel.put("freeCallModel", TableInfo.Column("freeCallModel", "TEXT", false, 0, null, 1))
        _columnsAstroDetailListModel.put("cards", TableInfo.Column("cards", "TEXT", false, 0, null, 1))
        val _infoAstroDetailListModel = TableInfo("astro_detail_list_model", _columnsAstroDetailListModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingAstroDetailListModel = TableInfo.read(db, "astro_detail_list_model")
        if (!_infoAstroDetailListModel.equals(_existingAstroDetailListModel)) {
          return RoomOpenHelper.ValidationResult(false, "astro_detail_list_model(com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroDetailsResponse).\n Expected:\n" + _infoAstroDetailListModel + "\n Found:\n" + _existingAstroDetailListModel)
        }
        // astro_details_model has a nullable INTEGER key and four TEXT columns. The message names
        // AstrologerDetailsResponse.
        val _columnsAstroDetailsModel = HashMap<String, TableInfo.Column>(5)
        _columnsAstroDetailsModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsAstroDetailsModel.put("agentId", TableInfo.Column("agentId", "TEXT", false, 0, null, 1))
        _columnsAstroDetailsModel.put("callId", TableInfo.Column("callId", "TEXT", false, 0, null, 1))
        _columnsAstroDetailsModel.put("callMetaData", TableInfo.Column("callMetaData", "TEXT", false, 0, null, 1))
        _columnsAstroDetailsModel.put("astroCallInfoCardMetadata", TableInfo.Column("astroCallInfoCardMetadata", "TEXT", false, 0, null, 1))
        val _infoAstroDetailsModel = TableInfo("astro_details_model", _columnsAstroDetailsModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingAstroDetailsModel = TableInfo.read(db, "astro_details_model")
        if (!_infoAstroDetailsModel.equals(_existingAstroDetailsModel)) {
          return RoomOpenHelper.ValidationResult(false, "astro_details_model(com.fennevia.v2.monetisation.offerings.model.astroFeed.AstrologerDetailsResponse).\n Expected:\n" + _infoAstroDetailsModel + "\n Found:\n" + _existingAstroDetailsModel)
        }
        // wallet_info_model has 18 columns. amount is REAL while balance is TEXT, and both
        // affinities are checked.
        val _columnsWalletInfoModel = HashMap<String, TableInfo.Column>(18)
        _columnsWalletInfoModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsWalletInfoModel.put("header", TableInfo.Column("header", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("passbook_text", TableInfo.Column("passbook_text", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("wallet_icon", TableInfo.Column("wallet_icon", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("balance", TableInfo.Column("balance", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("symbol", TableInfo.Column("symbol", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("amount", TableInfo.Column("amount", "REAL", false, 0, null, 1))
        _columnsWalletInfoModel.put("wallet_warning_message", TableInfo.Column("wallet_warning_message", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("wallet_info_text", TableInfo.Column("wallet_info_text", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("low_balance_warning_text", TableInfo.Column("low_balance_warning_text", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("amount_input_box_text", TableInfo.Column("amount_input_box_text", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("recharge_button_text", TableInfo.Column("recharge_button_text", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("recharge_cards_title", TableInfo.Column("recharge_cards_title", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("recharge_packages", TableInfo.Column("recharge_packages", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("meta_data", TableInfo.Column("meta_data", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("credit_amount_limit", TableInfo.Column("credit_amount_limit", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("grid_properties", TableInfo.Column("grid_properties", "TEXT", false, 0, null, 1))
        _columnsWalletInfoModel.put("event_data", TableInfo.Column("event_data", "TEXT", false, 0, null, 1))
        val _infoWalletInfoModel = TableInfo("wallet_info_model", _columnsWalletInfoModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingWalletInfoModel = TableInfo.read(db, "wallet_info_model")
        if (!_infoWalletInfoModel.equals(_existingWalletInfoModel)) {
          return RoomOpenHelper.ValidationResult(false, "wallet_info_model(com.fennevia.v2.wallet.data.model.WalletInfoModel).\n Expected:\n" + _infoWalletInfoModel + "\n Found:\n" + _existingWalletInfoModel)
        }
        // wallet_balance has an autoincrement key, TEXT balance and currency, and an INTEGER
        // wallet column.
        val _columnsWalletBalance = HashMap<String, TableInfo.Column>(4)
        _columnsWalletBalance.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsWalletBalance.put("balance", TableInfo.Column("balance", "TEXT", false, 0, null, 1))
        _columnsWalletBalance.put("wallet", TableInfo.Column("wallet", "INTEGER", false, 0, null, 1))
        _columnsWalletBalance.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null, 1))
        val _infoWalletBalance = TableInfo("wallet_balance", _columnsWalletBalance, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingWalletBalance = TableInfo.read(db, "wallet_balance")
        if (!_infoWalletBalance.equals(_existingWalletBalance)) {
          return RoomOpenHelper.ValidationResult(false, "wallet_balance(com.fennevia.v2.wallet.data.model.WalletBalanceModel).\n Expected:\n" + _infoWalletBalance + "\n Found:\n" + _existingWalletBalance)
        }
        // passbook_info_model has a composite key: the TEXT filter at position 1 and the NOT NULL
        // page at position 2, so the key allows one row per filter and page pair.
        val _columnsPassbookInfoModel = HashMap<String, TableInfo.Column>(11)
        _columnsPassbookInfoModel.put("filter", TableInfo.Column("filter", "TEXT", false, 1, null, 1))
        _columnsPassbookInfoModel.put("page", TableInfo.Column("page", "INTEGER", true, 2, null, 1))
        _columnsPassbookInfoModel.put("header", TableInfo.Column("header", "TEXT", false, 0, null, 1))
        _columnsPassbookInfoModel.put("sub_header", TableInfo.Column("sub_header", "TEXT", false, 0, null, 1))
        _columnsPassbookInfoModel.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsPassbookInfoModel.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, 1))
        _columnsPassbookInfoModel.put("all_transactions_tab_title", TableInfo.Column("all_transactions_tab_title", "TEXT", false, 0, null, 1))
        _columnsPassbookInfoModel.put("credit_transactions_tab_title", TableInfo.Column("credit_transactions_tab_title", "TEXT", false, 0, null, 1))
        _columnsPassbookInfoModel.put("debit_transactions_tab_title", TableInfo.Column("debit_transactions_tab_title", "TEXT", false, 0, null, 1))
        _columnsPassbookInfoModel.put("balance", TableInfo.Column("balance", "TEXT", false, 0, null, 1))
        _columnsPassbookInfoModel.put("transactions", TableInfo.Column("transactions", "TEXT", false, 0, null, 1))
        val _infoPassbookInfoModel = TableInfo("passbook_info_model", _columnsPassbookInfoModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingPassbookInfoModel = TableInfo.read(db, "passbook_info_model")
        if (!_infoPassbookInfoModel.equals(_existingPassbookInfoModel)) {
          return RoomOpenHelper.ValidationResult(false, "passbook_info_model(com.fennevia.v2.wallet.data.model.PassbookInfoModel).\n Expected:\n" + _infoPassbookInfoModel + "\n Found:\n" + _existingPassbookInfoModel)
        }
        // reminder_config_table has a key column named id with AUTOINCREMENT, plus three nullable
        // TEXT columns.
        val _columnsReminderConfigTable = HashMap<String, TableInfo.Column>(4)
        _columnsReminderConfigTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsReminderConfigTable.put("remindersMetadata", TableInfo.Column("remindersMetadata", "TEXT", false, 0, null, 1))
        _columnsReminderConfigTable.put("defaultReminders", TableInfo.Column("defaultReminders", "TEXT", false, 0, null, 1))
        _columnsReminderConfigTable.put("timeStamp", TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1))
        val _infoReminderConfigTable = TableInfo("reminder_config_table", _columnsReminderConfigTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingReminderConfigTable = TableInfo.read(db, "reminder_config_table")
        if (!_infoReminderConfigTable.equals(_existingReminderConfigTable)) {
          return RoomOpenHelper.ValidationResult(false, "reminder_config_table(com.fennevia.v2.reminder.model.ReminderConfigResponse).\n Expected:\n" + _infoReminderConfigTable + "\n Found:\n" + _existingReminderConfigTable)
        }
        // astro_transactions_model has 2 columns, the autoincrement key and callList.
        val _columnsAstroTransactionsModel = HashMap<String, TableInfo.Column>(2)
        _columnsAstroTransactionsModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsAstroTransactionsModel.put("callList", TableInfo.Column("callList", "TEXT", false, 0, null, 1))
        val _infoAstroTransactionsModel = TableInfo("astro_transactions_model", _columnsAstroTransactionsModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingAstroTransactionsModel = TableInfo.read(db, "astro_transactions_model")
        if (!_infoAstroTransactionsModel.equals(_existingAstroTransactionsModel)) {
          return RoomOpenHelper.ValidationResult(false, "astro_transactions_model(com.fennevia.v2.monetisation.offerings.model.astroTransactions.AstroTransactionResponse).\n Expected:\n" + _infoAstroTransactionsModel + "\n Found:\n" + _existingAstroTransactionsModel)
        }
        // offerings_reorder_card_model has a nullable INTEGER key and cards. The message names
        // OfferingsPoojaReorderResponse.
        val _columnsOfferingsReorderCardModel = HashMap<String, TableInfo.Column>(2)
        _columnsOfferingsReorderCardModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsOfferingsReorderCardModel.put("cards", TableInfo.Column("cards", "TEXT", false, 0, null, 1))
        val _infoOfferingsReorderCardModel = TableInfo("offerings_reorder_card_model", _columnsOfferingsReorderCardModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsReorderCardModel = TableInfo.read(db, "offerings_reorder_card_model")
        if (!_infoOfferingsReorderCardModel.equals(_existingOfferingsReorderCardModel)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_reorder_card_model(com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse).\n Expected:\n" + _infoOfferingsReorderCardModel + "\n Found:\n" + _existingOfferingsReorderCardModel)
        }
        // The map has capacity 1 because liveFeed's only column is its TEXT NOT NULL key.
        val _columnsLiveFeed = HashMap<String, TableInfo.Column>(1)
        _columnsLiveFeed.put("primaryId", TableInfo.Column("primaryId", "TEXT", true, 1, null, 1))
        val _infoLiveFeed = TableInfo("liveFeed", _columnsLiveFeed, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingLiveFeed = TableInfo.read(db, "liveFeed")
        if (!_infoLiveFeed.equals(_existingLiveFeed)) {
          return RoomOpenHelper.ValidationResult(false, "liveFeed(com.fennevia.v2.liveFeed.data.model.LiveFeedResponse).\n Expected:\n" + _infoLiveFeed + "\n Found:\n" + _existingLiveFeed)
        }
        // mannat_details_list_model has 4 columns: isActive as INTEGER and two TEXT columns beside
        // the key.
        val _columnsMannatDetailsListModel = HashMap<String, TableInfo.Column>(4)
        _columnsMannatDetailsListModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsMannatDetailsListModel.put("isActive", TableInfo.Column("isActive", "INTEGER", false, 0, null, 1))
        _columnsMannatDetailsListModel.put("mannatData", TableInfo.Column("mannatData", "TEXT", false, 0, null, 1))
        _columnsMannatDetailsListModel.put("mannatMetaData", TableInfo.Column("mannatMetaData", "TEXT", false, 0, null, 1))
        val _infoMannatDetailsListModel = TableInfo("mannat_details_list_model", _columnsMannatDetailsListModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingMannatDetailsListModel = TableInfo.read(db, "mannat_details_list_model")
        if (!_infoMannatDetailsListModel.equals(_existingMannatDetailsListModel)) {
          return RoomOpenHelper.ValidationResult(false, "mannat_details_list_model(com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatDetailsResponse).\n Expected:\n" + _infoMannatDetailsListModel + "\n Found:\n" + _existingMannatDetailsListModel)
        }
        // mannat_post_call_model has the autoincrement key and a single TEXT column, msg.
        val _columnsMannatPostCallModel = HashMap<String, TableInfo.Column>(2)
        _columnsMannatPostCallModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsMannatPostCallModel.put("msg", TableInfo.Column("msg", "TEXT", false, 0, null, 1))
        val _infoMannatPostCallModel = TableInfo("mannat_post_call_model", _columnsMannatPostCallModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingMannatPostCallModel = TableInfo.read(db, "mannat_post_call_model")
        if (!_infoMannatPostCallModel.equals(_existingMannatPostCallModel)) {
          return RoomOpenHelper.ValidationResult(false, "mannat_post_call_model(com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatPostCallResponse).\n Expected:\n" + _infoMannatPostCallModel + "\n Found:\n" + _existingMannatPostCallModel)
        }
        // mandir_info_table has 15 columns keyed by the TEXT templeId, and all of them are
        // nullable.
        val _columnsMandirInfoTable = HashMap<String, TableInfo.Column>(15)
        _columnsMandirInfoTable.put("templeId", TableInfo.Column("templeId", "TEXT", false, 1, null, 1))
        _columnsMandirInfoTable.put("galleryUrls", TableInfo.Column("galleryUrls", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("subTitle", TableInfo.Column("subTitle", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("country", TableInfo.Column("country", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("features", TableInfo.Column("features", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("longDescription", TableInfo.Column("longDescription", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("significance", TableInfo.Column("significance", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("staticContent", TableInfo.Column("staticContent", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("verifiedText", TableInfo.Column("verifiedText", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("deeplink", TableInfo.Column("deeplink", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("templeHistory", TableInfo.Column("templeHistory", "TEXT", false, 0, null, 1))
        _columnsMandirInfoTable.put("templeArchitecture", TableInfo.Column("templeArchitecture", "TEXT", false, 0, null, 1))
        val _infoMandirInfoTable = TableInfo("mandir_info_table", _columnsMandirInfoTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingMandirInfoTable = TableInfo.read(db, "mandir_info_table")
        if (!_infoMandirInfoTable.equals(_existingMandirInfoTable)) {
          return RoomOpenHelper.ValidationResult(false, "mandir_info_table(com.fennevia.v2.mandirHome.mandirinfo.models.MandirInfo).\n Expected:\n" + _infoMandirInfoTable + "\n Found:\n" + _existingMandirInfoTable)
        }
        // offerings_pooja_recommendations_model has the same two columns as
        // offerings_recommendations_model but is its own table with its own check.
        val _columnsOfferingsPoojaRecommendationsModel = HashMap<String, TableInfo.Column>(2)
        _columnsOfferingsPoojaRecommendationsModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsOfferingsPoojaRecommendationsModel.put("productList", TableInfo.Column("productList", "TEXT", false, 0, null, 1))
        val _infoOfferingsPoojaRecommendationsModel = TableInfo("offerings_pooja_recommendations_model", _columnsOfferingsPoojaRecommendationsModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingOfferingsPoojaRecommendationsModel = TableInfo.read(db, "offerings_pooja_recommendations_model")
        if (!_infoOfferingsPoojaRecommendationsModel.equals(_existingOfferingsPoojaRecommendationsModel)) {
          return RoomOpenHelper.ValidationResult(false, "offerings_pooja_recommendations_model(com.fennevia.v2.monetisation.offerings.model.recommendations.PoojaRecommendationsResponse).\n Expected:\n" + _infoOfferingsPoojaRecommendationsModel + "\n Found:\n" + _existingOfferingsPoojaRecommendationsModel)
        }
        // kundli_table's key is named id and is a nullable INTEGER. It is distinct from
        // kundli_profile, which is keyed by the TEXT slot_id.
        val _columnsKundliTable = HashMap<String, TableInfo.Column>(4)
        _columnsKundliTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsKundliTable.put("info", TableInfo.Column("info", "TEXT", false, 0, null, 1))
        _columnsKundliTable.put("rewards", TableInfo.Column("rewards", "TEXT", false, 0, null, 1))
        _columnsKundliTable.put("snack_bar", TableInfo.Column("snack_bar", "TEXT", false, 0, null, 1))
        val _infoKundliTable = TableInfo("kundli_table", _columnsKundliTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingKundliTable = TableInfo.read(db, "kundli_table")
        if (!_infoKundliTable.equals(_existingKundliTable)) {
          return RoomOpenHelper.ValidationResult(false, "kundli_table(com.fennevia.v2.kundali.data.model.KundliRewardsResponse).\n Expected:\n" + _infoKundliTable + "\n Found:\n" + _existingKundliTable)
        }
        // user_details has a nullable INTEGER id key and one user column. Its entity is
        // UserDetails from the rewards models.
        val _columnsUserDetails = HashMap<String, TableInfo.Column>(2)
        _columnsUserDetails.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsUserDetails.put("user", TableInfo.Column("user", "TEXT", false, 0, null, 1))
        val _infoUserDetails = TableInfo("user_details", _columnsUserDetails, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingUserDetails = TableInfo.read(db, "user_details")
        if (!_infoUserDetails.equals(_existingUserDetails)) {
          return RoomOpenHelper.ValidationResult(false, "user_details(com.fennevia.rewards.model.UserDetails).\n Expected:\n" + _infoUserDetails + "\n Found:\n" + _existingUserDetails)
        }
        // pooja_delivery_update_list_model has 4 columns: an autoincrement key plus three TEXT
        // tracking columns.
        val _columnsPoojaDeliveryUpdateListModel = HashMap<String, TableInfo.Column>(4)
        _columnsPoojaDeliveryUpdateListModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsPoojaDeliveryUpdateListModel.put("deliveryPartnerName", TableInfo.Column("deliveryPartnerName", "TEXT", false, 0, null, 1))
        _columnsPoojaDeliveryUpdateListModel.put("trackingId", TableInfo.Column("trackingId", "TEXT", false, 0, null, 1))
        _columnsPoojaDeliveryUpdateListModel.put("trackingData", TableInfo.Column("trackingData", "TEXT", false, 0, null, 1))
        val _infoPoojaDeliveryUpdateListModel = TableInfo("pooja_delivery_update_list_model", _columnsPoojaDeliveryUpdateListModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingPoojaDeliveryUpdateListModel = TableInfo.read(db, "pooja_delivery_update_list_model")
        if (!_infoPoojaDeliveryUpdateListModel.equals(_existingPoojaDeliveryUpdateListModel)) {
          return RoomOpenHelper.ValidationResult(false, "pooja_delivery_update_list_model(com.fennevia.v2.monetisation.offerings.model.orderStatus.PoojaDeliveryStatusResponse).\n Expected:\n" + _infoPoojaDeliveryUpdateListModel + "\n Found:\n" + _existingPoojaDeliveryUpdateListModel)
        }
        // video_format_url_table has a TEXT key videoName and a NOT NULL INTEGER timestamp;
        // videoUrl may be NULL.
        val _columnsVideoFormatUrlTable = HashMap<String, TableInfo.Column>(3)
        _columnsVideoFormatUrlTable.put("videoName", TableInfo.Column("videoName", "TEXT", false, 1, null, 1))
        _columnsVideoFormatUrlTable.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1))
        _columnsVideoFormatUrlTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        val _infoVideoFormatUrlTable = TableInfo("video_format_url_table", _columnsVideoFormatUrlTable, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingVideoFormatUrlTable = TableInfo.read(db, "video_format_url_table")
        if (!_infoVideoFormatUrlTable.equals(_existingVideoFormatUrlTable)) {
          return RoomOpenHelper.ValidationResult(false, "video_format_url_table(com.fennevia.v2.m3u8.model.VideoFormatUrl).\n Expected:\n" + _infoVideoFormatUrlTable + "\n Found:\n" + _existingVideoFormatUrlTable)
        }
        // unwatched_video_count has 5 columns, and all four besides the key are nullable INTEGER.
        val _columnsUnwatchedVideoCount = HashMap<String, TableInfo.Column>(5)
        _columnsUnwatchedVideoCount.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsUnwatchedVideoCount.put("total_count", TableInfo.Column("total_count", "INTEGER", false, 0, null, 1))
        _columnsUnwatchedVideoCount.put("offerings_count", TableInfo.Column("offerings_count", "INTEGER", false, 0, null, 1))
        _columnsUnwatchedVideoCount.put("puja_count", TableInfo.Column("puja_count", "INTEGER", false, 0, null, 1))
        _columnsUnwatchedVideoCount.put("visible", TableInfo.Column("visible", "INTEGER", false, 0, null, 1))
        val _infoUnwatchedVideoCount = TableInfo("unwatched_video_count", _columnsUnwatchedVideoCount, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingUnwatchedVideoCount = TableInfo.read(db, "unwatched_video_count")
        if (!_infoUnwatchedVideoCount.equals(_existingUnwatchedVideoCount)) {
          return RoomOpenHelper.ValidationResult(false, "unwatched_video_count(com.fennevia.v2.monetisation.offerings.model.unreadcount.VideoUnWatchedCount).\n Expected:\n" + _infoUnwatchedVideoCount + "\n Found:\n" + _existingUnwatchedVideoCount)
        }
        // In floating_video the key id is a nullable INTEGER, and visible and the two
        // page-visibility columns are nullable INTEGER as well.
        val _columnsFloatingVideo = HashMap<String, TableInfo.Column>(5)
        _columnsFloatingVideo.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsFloatingVideo.put("media", TableInfo.Column("media", "TEXT", false, 0, null, 1))
        _columnsFloatingVideo.put("visible", TableInfo.Column("visible", "INTEGER", false, 0, null, 1))
        _columnsFloatingVideo.put("is_visible_slp_page", TableInfo.Column("is_visible_slp_page", "INTEGER", false, 0, null, 1))
        _columnsFloatingVideo.put("is_visible_plp_page", TableInfo.Column("is_visible_plp_page", "INTEGER", false, 0, null, 1))
        val _infoFloatingVideo = TableInfo("floating_video", _columnsFloatingVideo, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingFloatingVideo = TableInfo.read(db, "floating_video")
        if (!_infoFloatingVideo.equals(_existingFloatingVideo)) {
          return RoomOpenHelper.ValidationResult(false, "floating_video(com.fennevia.v2.pip.data.model.FloatingVideoResponse).\n Expected:\n" + _infoFloatingVideo + "\n Found:\n" + _existingFloatingVideo)
        }
        // signature_response_model has the autoincrement key and one nullable TEXT column,
        // new_sig.
        val _columnsSignatureResponseModel = HashMap<String, TableInfo.Column>(2)
        _columnsSignatureResponseModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsSignatureResponseModel.put("new_sig", TableInfo.Column("new_sig", "TEXT", false, 0, null, 1))
        val _infoSignatureResponseModel = TableInfo("signature_response_model", _columnsSignatureResponseModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingSignatureResponseModel = TableInfo.read(db, "signature_response_model")
        if (!_infoSignatureResponseModel.equals(_existingSignatureResponseModel)) {
          return RoomOpenHelper.ValidationResult(false, "signature_response_model(com.fennevia.v2.monetisation.offerings.model.astroDetails.SignatureResponse).\n Expected:\n" + _infoSignatureResponseModel + "\n Found:\n" + _existingSignatureResponseModel)
        }
        // initiate_call_response_model has 5 columns: success is a nullable INTEGER and the others
        // besides the key are TEXT.
        val _columnsInitiateCallResponseModel = HashMap<String, TableInfo.Column>(5)
        _columnsInitiateCallResponseModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsInitiateCallResponseModel.put("call_id", TableInfo.Column("call_id", "TEXT", false, 0, null, 1))
        _columnsInitiateCallResponseModel.put("success", TableInfo.Column("success", "INTEGER", false, 0, null, 1))
        _columnsInitiateCallResponseModel.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        _columnsInitiateCallResponseModel.put("agent_status", TableInfo.Column("agent_status", "TEXT", false, 0, null, 1))
        val _infoInitiateCallResponseModel = TableInfo("initiate_call_response_model", _columnsInitiateCallResponseModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingInitiateCallResponseModel = TableInfo.read(db, "initiate_call_response_model")
        if (!_infoInitiateCallResponseModel.equals(_existingInitiateCallResponseModel)) {
          return RoomOpenHelper.ValidationResult(false, "initiate_call_response_model(com.fennevia.v2.monetisation.offerings.model.astroDetails.InitiateCallResponse).\n Expected:\n" + _infoInitiateCallResponseModel + "\n Found:\n" + _existingInitiateCallResponseModel)
        }
        // astro_rating_response_model has the autoincrement key and feedback_text.
        val _columnsAstroRatingResponseModel = HashMap<String, TableInfo.Column>(2)
        _columnsAstroRatingResponseModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsAstroRatingResponseModel.put("feedback_text", TableInfo.Column("feedback_text", "TEXT", false, 0, null, 1))
        val _infoAstroRatingResponseModel = TableInfo("astro_rating_response_model", _columnsAstroRatingResponseModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingAstroRatingResponseModel = TableInfo.read(db, "astro_rating_response_model")
        if (!_infoAstroRatingResponseModel.equals(_existingAstroRatingResponseModel)) {
          return RoomOpenHelper.ValidationResult(false, "astro_rating_response_model(com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingResponse).\n Expected:\n" + _infoAstroRatingResponseModel + "\n Found:\n" + _existingAstroRatingResponseModel)
        }
        // astro_reviews_list_model has the key plus reviews and metadata. The message names
        // Reviews.
        val _columnsAstroReviewsListModel = HashMap<String, TableInfo.Column>(3)
        _columnsAstroReviewsListModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1))
        _columnsAstroReviewsListModel.put("reviews", TableInfo.Column("reviews", "TEXT", false, 0, null, 1))
        _columnsAstroReviewsListModel.put("metadata", TableInfo.Column("metadata", "TEXT", false, 0, null, 1))
        val _infoAstroReviewsListModel = TableInfo("astro_reviews_list_model", _columnsAstroReviewsListModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingAstroReviewsListModel = TableInfo.read(db, "astro_reviews_list_model")
        if (!_infoAstroReviewsListModel.equals(_existingAstroReviewsListModel)) {
          return RoomOpenHelper.ValidationResult(false, "astro_reviews_list_model(com.fennevia.v2.monetisation.offerings.model.astroDetails.Reviews).\n Expected:\n" + _infoAstroReviewsListModel + "\n Found:\n" + _existingAstroReviewsListModel)
        }
        // experiment_config has a TEXT key code and a variant column, so the key allows one
        // variant row per code value.
        val _columnsExperimentConfig = HashMap<String, TableInfo.Column>(2)
        _columnsExperimentConfig.put("code", TableInfo.Column("code", "TEXT", false, 1, null, 1))
        _columnsExperimentConfig.put("variant", TableInfo.Column("variant", "TEXT", false, 0, null, 1))
        val _infoExperimentConfig = TableInfo("experiment_config", _columnsExperimentConfig, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingExperimentConfig = TableInfo.read(db, "experiment_config")
        if (!_infoExperimentConfig.equals(_existingExperimentConfig)) {
          return RoomOpenHelper.ValidationResult(false, "experiment_config(com.fennevia.v2.splash.data.model.ExperimentConfig).\n Expected:\n" + _infoExperimentConfig + "\n Found:\n" + _existingExperimentConfig)
        }
        // The last check. Its message names ProfileResponse from the navagrah models; if it
        // passes, control falls through to the success result.
        val _columnsAstroProfileModel = HashMap<String, TableInfo.Column>(2)
        _columnsAstroProfileModel.put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
        _columnsAstroProfileModel.put("profile", TableInfo.Column("profile", "TEXT", false, 0, null, 1))
        val _infoAstroProfileModel = TableInfo("astro_profile_model", _columnsAstroProfileModel, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingAstroProfileModel = TableInfo.read(db, "astro_profile_model")
        if (!_infoAstroProfileModel.equals(_existingAstroProfileModel)) {
          return RoomOpenHelper.ValidationResult(false, "astro_profile_model(com.fennevia.v2.navagrah.data.model.ProfileResponse).\n Expected:\n" + _infoAstroProfileModel + "\n Found:\n" + _existingAstroProfileModel)
        }
        // Reached only when every table matched. The null message means there is no mismatch to
        // report.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6b7ad06086f75e7abae61c4194a04048", "bbb910c377678457a0a39aa9534ca400")
    // Builds the SQLite helper configuration from the Room configuration's context and name, with
    // the RoomOpenHelper above as the callback, so the delegate receives every create, upgrade and
    // open. A null name, as an in-memory Room configuration gives, yields an in-memory database.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The !! throws if the configuration carries no helper factory. The returned helper opens
    // nothing until a database handle is first requested.
    return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
  }


  /**
   * Tells Room which tables to watch for change notifications. The table arguments are the same 90
   * names, in the same order, as in clearAllTables; a table left out here would never notify its
   * observers when it changes.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no table in this schema is an FTS table backed by another content table.
    val _shadowTablesMap = mutableMapOf<String, String>()
    // Empty because the schema declares no database views, so no view depends on any table.
    val _viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed", "god_list_music_model", "song_list_model", "select_god_model", "mandir_config_model", "kundli_profile", "mqtt_provision_model", "etl_config_model", "daily_calendar_model", "today_hora_model", "tomorrow_hora_model", "chogadhiya_model", "tomorrow_chogadhiya_model", "monthly_calendar_model", "mini_calendar_model", "offerings_store_list_model", "offerings_transactions_model", "offerings_product_list_model", "offerings_recommendations_model", "faq_model", "offerings_order_status_name", "post_payment_model", "place_order_model", "offerings_steps", "social_unread_table", "tutorial_model", "libraryTagSummary", "libraryTags", "libraryLandingList", "libraryFeatureTags", "libraryArticle", "offerings_feed_store_list_model", "offerings_icon_table", "offerings_pooja_order_status_name", "select_god_selected_model", "socialLandingList", "SocialMessagesList", "SocialCommunityProfile", "socialCategories", "social_comments_table", "reaction_db", "messages", "messageComment", "libraryTag", "select_god_screen_model", "menu_new_model", "profile_new_model", "profile_model", "temple_tools", "mandir_live_story_model", "contacts_table", "landing_config_table", "last_viewed_avatar", "shubhMantraModel", "offerings_pooja_store_list_model", "offerings_services_list_model", "playlists_table", "song_info_table", "songs_list_table", "navagrah_model", "subscription_model", "navagrah_astro_bio", "navagrah_profile", "navagrah_timeline_model", "astro_feed_list_model", "astro_detail_list_model", "astro_details_model", "wallet_info_model", "wallet_balance", "passbook_info_model", "reminder_config_table", "astro_transactions_model", "offerings_reorder_card_model", "liveFeed", "mannat_details_list_model", "mannat_post_call_model", "mandir_info_table", "offerings_pooja_recommendations_model", "kundli_table", "user_details", "pooja_delivery_update_list_model", "video_format_url_table", "unwatched_video_count", "floating_video", "signature_response_model", "initiate_call_response_model", "astro_rating_response_model", "astro_reviews_list_model", "experiment_config", "astro_profile_model")
  }

  /**
   * Backs getKundaliDao(). The field follows the KundliDao spelling, while the accessor spells it
   * Kundali.
   */
  private val _kundliDao: Lazy<KundliDao> = lazy {
    KundliDao_Impl(this)
  }

  /**
   * Backs getAstroProfileDao(). AstroProfileDao and its Impl are imported from an astroFeed model
   * package, not a dao package.
   */
  private val _astroProfileDao: Lazy<AstroProfileDao> = lazy {
    AstroProfileDao_Impl(this)
  }

  /**
   * Backs getExperimentConfigDao(). The type's own name begins with Get, so the field and the
   * accessor read alike.
   */
  private val _getExperimentConfigDao: Lazy<GetExperimentConfigDao> = lazy {
    GetExperimentConfigDao_Impl(this)
  }

  /**
   * Backs etlConfigModelDao(). The same DAO type also has its own entry in
   * getRequiredTypeConverters.
   */
  private val _etlConfigModelDao: Lazy<EtlConfigModelDao> = lazy {
    EtlConfigModelDao_Impl(this)
  }

  /**
   * Backs getLiveFeedDao(). A DAO fetched from one AppDatabase_Impl always targets that instance,
   * because the lambda captures this.
   */
  private val _liveFeedDao: Lazy<LiveFeedDao> = lazy {
    LiveFeedDao_Impl(this)
  }

  /**
   * Backs getLastViewedAvatarDao(). The instance is created by whichever thread first calls the
   * accessor.
   */
  private val _lastViewedAvatarDao: Lazy<LastViewedAvatarDao> = lazy {
    LastViewedAvatarDao_Impl(this)
  }

  /**
   * Backs getFloatingVideoDao(). FloatingVideoDao comes from the pip data package.
   */
  private val _floatingVideoDao: Lazy<FloatingVideoDao> = lazy {
    FloatingVideoDao_Impl(this)
  }

  /**
   * Backs getReminderConfigDao(). Until the first call, this field holds only the lambda.
   */
  private val _reminderConfigDao: Lazy<ReminderConfigDao> = lazy {
    ReminderConfigDao_Impl(this)
  }

  /**
   * The type is PlaylistsModelDao, plural, while the accessor is getPlaylistModelDao, singular.
   */
  private val _playlistsModelDao: Lazy<PlaylistsModelDao> = lazy {
    PlaylistsModelDao_Impl(this)
  }

  /**
   * Backs getNavagrahBioDao(). It is separate from _navagrahProfileDao and _navagrahDao, and each
   * holds its own instance.
   */
  private val _navagrahBioDao: Lazy<NavagrahBioDao> = lazy {
    NavagrahBioDao_Impl(this)
  }

  /**
   * Exposed through deliveryDetailsDao(), which has no get prefix, unlike most accessors in this
   * group.
   */
  private val _deliveryDetailsDao: Lazy<DeliveryDetailsDao> = lazy {
    DeliveryDetailsDao_Impl(this)
  }

  /**
   * Backs getNavagrahProfileDao(). Nothing in this class resets it, so the instance stays for the
   * life of the database object.
   */
  private val _navagrahProfileDao: Lazy<NavagrahProfileDao> = lazy {
    NavagrahProfileDao_Impl(this)
  }

  /**
   * Backs dailyCalendarDao(), which has no get prefix. The monthly and mini calendar DAOs have
   * their own Lazies further down.
   */
  private val _dailyCalendarDao: Lazy<DailyCalendarDao> = lazy {
    DailyCalendarDao_Impl(this)
  }

  /**
   * Backs getMandirInfoDao(). MandirInfoDao comes from the mandirinfo package inside mandirHome.
   */
  private val _mandirInfoDao: Lazy<MandirInfoDao> = lazy {
    MandirInfoDao_Impl(this)
  }

  /**
   * The name spells Kundali while the returned type is KundliDao. The override must keep
   * AppDatabase's spelling.
   */
  override fun getKundaliDao(): KundliDao = _kundliDao.value

  /**
   * Returns the AstroProfileDao held in _astroProfileDao, built on the first call.
   */
  override fun getAstroProfileDao(): AstroProfileDao = _astroProfileDao.value

  /**
   * Shares its name with the DAO type apart from the leading get. Callers reach
   * GetExperimentConfigDao only through this accessor.
   */
  override fun getExperimentConfigDao(): GetExperimentConfigDao = _getExperimentConfigDao.value

  /**
   * Returns the same EtlConfigModelDao instance on every call for this database object.
   */
  override fun etlConfigModelDao(): EtlConfigModelDao = _etlConfigModelDao.value

  /**
   * The first call builds LiveFeedDao_Impl, and later calls only read the stored value.
   */
  override fun getLiveFeedDao(): LiveFeedDao = _liveFeedDao.value

  /**
   * Returns the interface type, so callers never see LastViewedAvatarDao_Impl.
   */
  override fun getLastViewedAvatarDao(): LastViewedAvatarDao = _lastViewedAvatarDao.value

  /**
   * One of the get-prefixed accessors. The prefix is part of the member name declared on
   * AppDatabase.
   */
  override fun getFloatingVideoDao(): FloatingVideoDao = _floatingVideoDao.value

  /**
   * Returns the cached ReminderConfigDao. Repeated calls cost only a read of the Lazy.
   */
  override fun getReminderConfigDao(): ReminderConfigDao = _reminderConfigDao.value

  /**
   * The singular accessor name returns the plural PlaylistsModelDao type.
   */
  override fun getPlaylistModelDao(): PlaylistsModelDao = _playlistsModelDao.value

  /**
   * Returns the NavagrahBioDao instance built around this database.
   */
  override fun getNavagrahBioDao(): NavagrahBioDao = _navagrahBioDao.value

  /**
   * Has no get prefix, although the accessors around it do. The name is fixed by the overridden
   * member.
   */
  override fun deliveryDetailsDao(): DeliveryDetailsDao = _deliveryDetailsDao.value

  /**
   * Returns the cached NavagrahProfileDao.
   */
  override fun getNavagrahProfileDao(): NavagrahProfileDao = _navagrahProfileDao.value

  /**
   * Returns DailyCalendarDao. The DAO type and this accessor share the same stem.
   */
  override fun dailyCalendarDao(): DailyCalendarDao = _dailyCalendarDao.value

  /**
   * Returns MandirInfoDao, built on the first call and reused afterwards.
   */
  override fun getMandirInfoDao(): MandirInfoDao = _mandirInfoDao.value

  /**
   * Returns no migrations: no automatic migrations are registered for this schema, and the
   * autoMigrationSpecs argument is not read.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = listOf()

  /**
   * Empty: with no automatic migrations, the builder does not have to supply any AutoMigrationSpec
   * class.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = hashSetOf()

  // Builds a map from each DAO type to its required type converters.
  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    // A HashMap, so insertion order means nothing. Each DAO type appears once; a second put for
    // the same class would silently replace the first.
    val __map: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    // Each non-empty entry asks the DAO's Impl for its converter list. Adding a DAO type therefore
    // means adding a line here that calls that type's own Impl.
    __map.put(HomeModelDao::class.java, HomeModelDao_Impl.getRequiredConverters())
    __map.put(SelectGodModelDao::class.java, SelectGodModelDao_Impl.getRequiredConverters())
    __map.put(MandirLiveStoryDao::class.java, MandirLiveStoryDao_Impl.getRequiredConverters())
    __map.put(SelectGodListModelDao::class.java, SelectGodListModelDao_Impl.getRequiredConverters())
    // SelectGodSelectedModelDao gets a literal empty list instead of asking its Impl, even though
    // that Impl is built lazily near the end of this class.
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
    // Split over two lines only because of its length; it has the same form as the entries around
    // it.
    __map.put(TomorrowChogadhiyaModelDao::class.java,
        TomorrowChogadhiyaModelDao_Impl.getRequiredConverters())
    __map.put(DataUnreadDao::class.java, DataUnreadDao_Impl.getRequiredConverters())
    __map.put(OfferingsStoreListDao::class.java, OfferingsStoreListDao_Impl.getRequiredConverters())
    __map.put(OfferingsServicesDao::class.java, OfferingsServicesDao_Impl.getRequiredConverters())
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
    // ContactsDao's entry asks ContactsDao_Impl, the same class that _contactsDao builds.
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
    // ProfileModelDao, from the profilemodel package, is the third DAO type given a literal empty
    // list, after SelectGodSelectedModelDao and AlarmConfigDao.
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
    __map.put(GetExperimentConfigDao::class.java, GetExperimentConfigDao_Impl.getRequiredConverters())
    // Room reads this map while it initialises the database, before any DAO accessor has been
    // called.
    return __map
  }

  /**
   * Backs getSongInfoModelDao(). SongInfoModelDao is one of four music-player DAO types with
   * separate Lazies.
   */
  private val _songInfoModelDao: Lazy<SongInfoModelDao> = lazy {
    SongInfoModelDao_Impl(this)
  }

  /**
   * Backs getSongsListModelDao(). This plural Songs type is distinct from SongListModelDao, which
   * has its own Lazy.
   */
  private val _songsListModelDao: Lazy<SongsListModelDao> = lazy {
    SongsListModelDao_Impl(this)
  }

  /**
   * Backs getSubscriptionDao(). SubscriptionDao comes from the navagrah dao package.
   */
  private val _subscriptionDao: Lazy<SubscriptionDao> = lazy {
    SubscriptionDao_Impl(this)
  }

  /**
   * The field is named after GetProfileDao, but its public accessor is getUserDetailsDao().
   */
  private val _getProfileDao: Lazy<GetProfileDao> = lazy {
    GetProfileDao_Impl(this)
  }

  /**
   * Backs getVideoFormatUrlDao(). The type is imported from the m3u8 dao package.
   */
  private val _videoFormatUrlDao: Lazy<VideoFormatUrlDao> = lazy {
    VideoFormatUrlDao_Impl(this)
  }

  /**
   * Backs getWalletBalanceDao(). It is separate from the wallet info and passbook DAOs, which have
   * their own Lazies.
   */
  private val _walletBalanceDao: Lazy<WalletBalanceDao> = lazy {
    WalletBalanceDao_Impl(this)
  }

  /**
   * Backs godListMusicModelDao(), an accessor without a get prefix.
   */
  private val _godListMusicModelDao: Lazy<GodListMusicModelDao> = lazy {
    GodListMusicModelDao_Impl(this)
  }

  /**
   * Backs homeModelDao(). HomeModelDao is also the first key in the converter map.
   */
  private val _homeModelDao: Lazy<HomeModelDao> = lazy {
    HomeModelDao_Impl(this)
  }

  /**
   * Backs initiateCallDao(). The Impl is built at most once for this database object.
   */
  private val _initiateCallDao: Lazy<InitiateCallDao> = lazy {
    InitiateCallDao_Impl(this)
  }

  /**
   * The accessor for this field is itemsModelDao(), plural, while the type is ItemModelDao.
   */
  private val _itemModelDao: Lazy<ItemModelDao> = lazy {
    ItemModelDao_Impl(this)
  }

  /**
   * Separate from _kundliDao: KundliProfileDao and KundliDao are different types, each with its
   * own instance.
   */
  private val _kundliProfileDao: Lazy<KundliProfileDao> = lazy {
    KundliProfileDao_Impl(this)
  }

  /**
   * Backs landingConfigDao(). The type comes from the mynetwork dao package, like ContactsDao.
   */
  private val _landingConfigDao: Lazy<LandingConfigDao> = lazy {
    LandingConfigDao_Impl(this)
  }

  /**
   * First of six library Lazies here, each building a different library DAO type independently of
   * the others.
   */
  private val _libraryArticleDao: Lazy<LibraryArticleDao> = lazy {
    LibraryArticleDao_Impl(this)
  }

  /**
   * Backs libraryDao(). Fetching it does not build any of the other library DAOs.
   */
  private val _libraryDao: Lazy<LibraryDao> = lazy {
    LibraryDao_Impl(this)
  }

  /**
   * Backs libraryDetailDao(), built on the first call.
   */
  private val _libraryDetailDao: Lazy<LibraryDetailDao> = lazy {
    LibraryDetailDao_Impl(this)
  }

  /**
   * Backs libraryFeatureTagDao(), built on the first call.
   */
  private val _libraryFeatureTagDao: Lazy<LibraryFeatureTagDao> = lazy {
    LibraryFeatureTagDao_Impl(this)
  }

  /**
   * Backs libraryTagByIdDao(). It is a different type from LibraryTagDao just below.
   */
  private val _libraryTagByIdDao: Lazy<LibraryTagByIdDao> = lazy {
    LibraryTagByIdDao_Impl(this)
  }

  /**
   * Backs libraryTagDao(). Its instance is unrelated to the tag-by-id DAO above.
   */
  private val _libraryTagDao: Lazy<LibraryTagDao> = lazy {
    LibraryTagDao_Impl(this)
  }

  /**
   * Backs mandirLiveStoryDao(). The type comes from the mandirLiveStories dao package.
   */
  private val _mandirLiveStoryDao: Lazy<MandirLiveStoryDao> = lazy {
    MandirLiveStoryDao_Impl(this)
  }

  /**
   * Backs mannatDetailsDao(). OfferingsPlaceMannatDao is a separate type with its own Lazy below.
   */
  private val _mannatDetailsDao: Lazy<MannatDetailsDao> = lazy {
    MannatDetailsDao_Impl(this)
  }

  /**
   * Backs menuDao(). MenuDao comes from the menuNew domain package.
   */
  private val _menuDao: Lazy<MenuDao> = lazy {
    MenuDao_Impl(this)
  }

  /**
   * Backs miniCalendarDao(). It is kept apart from the monthly calendar DAO declared next.
   */
  private val _miniCalendarDao: Lazy<MiniCalendarDao> = lazy {
    MiniCalendarDao_Impl(this)
  }

  /**
   * Backs monthlyCalendarDao(). Each calendar DAO type gets its own single instance.
   */
  private val _monthlyCalendarDao: Lazy<MonthlyCalendarDao> = lazy {
    MonthlyCalendarDao_Impl(this)
  }

  /**
   * Backs mqttProvisionModelDao(). The type is imported from the analytics model package.
   */
  private val _mqttProvisionModelDao: Lazy<MqttProvisionModelDao> = lazy {
    MqttProvisionModelDao_Impl(this)
  }

  /**
   * Backs navagrahDao(). The timeline, bio and profile DAO types for navagrah are held in other
   * fields.
   */
  private val _navagrahDao: Lazy<NavagrahDao> = lazy {
    NavagrahDao_Impl(this)
  }

  /**
   * Backs navagrahTimeLineDao(). Note the capital L in TimeLine, which is kept in both the type
   * and the accessor.
   */
  private val _navagrahTimeLineDao: Lazy<NavagrahTimeLineDao> = lazy {
    NavagrahTimeLineDao_Impl(this)
  }

  /**
   * Backs offeringsFaqDao(), the first of the offerings Lazies in this group.
   */
  private val _offeringsFaqDao: Lazy<OfferingsFaqDao> = lazy {
    OfferingsFaqDao_Impl(this)
  }

  /**
   * Backs offeringsFeedStoreListDao(). The plain store list and the pooja store list DAO types
   * have their own fields.
   */
  private val _offeringsFeedStoreListDao: Lazy<OfferingsFeedStoreListDao> = lazy {
    OfferingsFeedStoreListDao_Impl(this)
  }

  /**
   * Backs offeringsIconDao(). OfferingsIconDao comes from the mandirHome dao package, not from
   * offerings.
   */
  private val _offeringsIconDao: Lazy<OfferingsIconDao> = lazy {
    OfferingsIconDao_Impl(this)
  }

  /**
   * Backs offeringsOrderStatusDao(). The pooja order status DAO is a separate type, declared a few
   * fields below.
   */
  private val _offeringsOrderStatusDao: Lazy<OfferingsOrderStatusDao> = lazy {
    OfferingsOrderStatusDao_Impl(this)
  }

  /**
   * Backs offeringsPlaceMannatDao(). It is separate from the mannat details DAO above.
   */
  private val _offeringsPlaceMannatDao: Lazy<OfferingsPlaceMannatDao> = lazy {
    OfferingsPlaceMannatDao_Impl(this)
  }

  /**
   * Backs offeringsPlaceOrderDao(). The type is imported from the payment domain package.
   */
  private val _offeringsPlaceOrderDao: Lazy<OfferingsPlaceOrderDao> = lazy {
    OfferingsPlaceOrderDao_Impl(this)
  }

  /**
   * Backs offeringsPoojaOrderStatusDao(), whose accessor is split over two lines.
   */
  private val _offeringsPoojaOrderStatusDao: Lazy<OfferingsPoojaOrderStatusDao> = lazy {
    OfferingsPoojaOrderStatusDao_Impl(this)
  }

  /**
   * The get prefix is part of the AppDatabase member name, and callers must use it as written.
   */
  override fun getSongInfoModelDao(): SongInfoModelDao = _songInfoModelDao.value

  /**
   * Plural Songs here, versus singular Song in songListModelDao(). These are two distinct DAO
   * types with separate instances.
   */
  override fun getSongsListModelDao(): SongsListModelDao = _songsListModelDao.value

  /**
   * Returns SubscriptionDao, built the first time it is called.
   */
  override fun getSubscriptionDao(): SubscriptionDao = _subscriptionDao.value

  /**
   * The name and the type differ: this returns the GetProfileDao instance held in _getProfileDao.
   */
  override fun getUserDetailsDao(): GetProfileDao = _getProfileDao.value

  /**
   * Returns VideoFormatUrlDao, created on the first call and cached afterwards.
   */
  override fun getVideoFormatUrlDao(): VideoFormatUrlDao = _videoFormatUrlDao.value

  /**
   * Returns WalletBalanceDao. Passbook and wallet info data come through their own accessors.
   */
  override fun getWalletBalanceDao(): WalletBalanceDao = _walletBalanceDao.value

  /**
   * Returns GodListMusicModelDao. This accessor has no get prefix.
   */
  override fun godListMusicModelDao(): GodListMusicModelDao = _godListMusicModelDao.value

  /**
   * Returns the HomeModelDao built on the first call.
   */
  override fun homeModelDao(): HomeModelDao = _homeModelDao.value

  /**
   * Returns InitiateCallDao. Repeated calls yield the same object.
   */
  override fun initiateCallDao(): InitiateCallDao = _initiateCallDao.value

  /**
   * The plural itemsModelDao returns the singular ItemModelDao type.
   */
  override fun itemsModelDao(): ItemModelDao = _itemModelDao.value

  /**
   * The accessor spells Kundali, the type KundliProfileDao spells Kundli; the override keeps
   * AppDatabase's spelling.
   */
  override fun kundaliProfileDao(): KundliProfileDao = _kundliProfileDao.value

  /**
   * Returns LandingConfigDao from the cached Lazy.
   */
  override fun landingConfigDao(): LandingConfigDao = _landingConfigDao.value

  /**
   * Returns LibraryArticleDao, independent of the other library accessors.
   */
  override fun libraryArticleDao(): LibraryArticleDao = _libraryArticleDao.value

  /**
   * Returns LibraryDao, the base library DAO type.
   */
  override fun libraryDao(): LibraryDao = _libraryDao.value

  /**
   * Returns LibraryDetailDao, built on the first call.
   */
  override fun libraryDetailDao(): LibraryDetailDao = _libraryDetailDao.value

  /**
   * Returns LibraryFeatureTagDao from its own Lazy.
   */
  override fun libraryFeatureTagDao(): LibraryFeatureTagDao = _libraryFeatureTagDao.value

  /**
   * Returns LibraryTagByIdDao. Do not confuse it with libraryTagDao() below.
   */
  override fun libraryTagByIdDao(): LibraryTagByIdDao = _libraryTagByIdDao.value

  /**
   * Returns LibraryTagDao, created on the first call.
   */
  override fun libraryTagDao(): LibraryTagDao = _libraryTagDao.value

  /**
   * Returns MandirLiveStoryDao, the same instance each time.
   */
  override fun mandirLiveStoryDao(): MandirLiveStoryDao = _mandirLiveStoryDao.value

  /**
   * Returns MannatDetailsDao from its Lazy.
   */
  override fun mannatDetailsDao(): MannatDetailsDao = _mannatDetailsDao.value

  /**
   * Returns MenuDao. The first call builds MenuDao_Impl around this database.
   */
  override fun menuDao(): MenuDao = _menuDao.value

  /**
   * Returns MiniCalendarDao from its own cached instance.
   */
  override fun miniCalendarDao(): MiniCalendarDao = _miniCalendarDao.value

  /**
   * Returns MonthlyCalendarDao from its own cached instance.
   */
  override fun monthlyCalendarDao(): MonthlyCalendarDao = _monthlyCalendarDao.value

  /**
   * Returns MqttProvisionModelDao, built once.
   */
  override fun mqttProvisionModelDao(): MqttProvisionModelDao = _mqttProvisionModelDao.value

  /**
   * Returns NavagrahDao from the cached Lazy.
   */
  override fun navagrahDao(): NavagrahDao = _navagrahDao.value

  /**
   * Returns NavagrahTimeLineDao from the cached Lazy.
   */
  override fun navagrahTimeLineDao(): NavagrahTimeLineDao = _navagrahTimeLineDao.value

  /**
   * Returns OfferingsFaqDao from the cached Lazy.
   */
  override fun offeringsFaqDao(): OfferingsFaqDao = _offeringsFaqDao.value

  /**
   * Returns OfferingsFeedStoreListDao, a single instance per database object.
   */
  override fun offeringsFeedStoreListDao(): OfferingsFeedStoreListDao = _offeringsFeedStoreListDao.value

  /**
   * Returns OfferingsIconDao from the cached Lazy.
   */
  override fun offeringsIconDao(): OfferingsIconDao = _offeringsIconDao.value

  /**
   * Returns OfferingsOrderStatusDao, which is separate from the pooja variant below.
   */
  override fun offeringsOrderStatusDao(): OfferingsOrderStatusDao = _offeringsOrderStatusDao.value

  /**
   * Returns OfferingsPlaceMannatDao from the cached Lazy.
   */
  override fun offeringsPlaceMannatDao(): OfferingsPlaceMannatDao = _offeringsPlaceMannatDao.value

  /**
   * Returns OfferingsPlaceOrderDao from the cached Lazy.
   */
  override fun offeringsPlaceOrderDao(): OfferingsPlaceOrderDao = _offeringsPlaceOrderDao.value

  /**
   * Returns OfferingsPoojaOrderStatusDao. The expression body is wrapped onto the next line only
   * for length.
   */
  override fun offeringsPoojaOrderStatusDao(): OfferingsPoojaOrderStatusDao =
      _offeringsPoojaOrderStatusDao.value

  // Cached DAO instances and their accessor overrides: each data access object is
  // created once, on first use, under a lock.
  private val _songListModelDao: Lazy<SongListModelDao> = lazy {
    // Runs on the first songListModelDao() call, not when AppDatabase_Impl is constructed, so this
    // already refers to a finished object.
    SongListModelDao_Impl(this)
  }

  /**
   * Backs socialMessageDao(), one of the social DAO types that each get a separate field.
   */
  private val _socialMessageDao: Lazy<SocialMessageDao> = lazy {
    SocialMessageDao_Impl(this)
  }

  /**
   * Backs selectGodListModelDao(). It is distinct from SelectGodModelDao and
   * SelectGodSelectedModelDao just below.
   */
  private val _selectGodListModelDao: Lazy<SelectGodListModelDao> = lazy {
    SelectGodListModelDao_Impl(this)
  }

  /**
   * Backs selectGodModelDao(), built on the first call.
   */
  private val _selectGodModelDao: Lazy<SelectGodModelDao> = lazy {
    SelectGodModelDao_Impl(this)
  }

  /**
   * Backs songDetailModelDao(). The type is imported from the home base dao package, not the music
   * player one.
   */
  private val _songDetailModelDao: Lazy<SongDetailModelDao> = lazy {
    SongDetailModelDao_Impl(this)
  }

  /**
   * Backs selectGodSelectedModelDao(). The type and its Impl come from the top-level selectgod
   * package.
   */
  private val _selectGodSelectedModelDao: Lazy<SelectGodSelectedModelDao> = lazy {
    SelectGodSelectedModelDao_Impl(this)
  }

  /**
   * Backs socialDao(), the plain social DAO next to the message, comments, reaction and community
   * profile variants.
   */
  private val _socialDao: Lazy<SocialDao> = lazy {
    SocialDao_Impl(this)
  }

  /**
   * Backs socialCommentsDao(), built on the first call.
   */
  private val _socialCommentsDao: Lazy<SocialCommentsDao> = lazy {
    SocialCommentsDao_Impl(this)
  }

  /**
   * Backs socialReactionDao(), built on the first call.
   */
  private val _socialReactionDao: Lazy<SocialReactionDao> = lazy {
    SocialReactionDao_Impl(this)
  }

  /**
   * Backs socialCommunityProfileDao(), whose accessor wraps onto two lines.
   */
  private val _socialCommunityProfileDao: Lazy<SocialCommunityProfileDao> = lazy {
    SocialCommunityProfileDao_Impl(this)
  }

  /**
   * Backs templeToolsDao(). TempleToolsDao comes from the templetools domain package.
   */
  private val _templeToolsDao: Lazy<TempleToolsDao> = lazy {
    TempleToolsDao_Impl(this)
  }

  /**
   * Backs todayHoraDao(). The type name ends in ModelDao, but the accessor name does not.
   */
  private val _todayHoraModelDao: Lazy<TodayHoraModelDao> = lazy {
    TodayHoraModelDao_Impl(this)
  }

  /**
   * Backs tomorrowHoraDao(). It is a separate instance from the today variant above.
   */
  private val _tomorrowHoraModelDao: Lazy<TomorrowHoraModelDao> = lazy {
    TomorrowHoraModelDao_Impl(this)
  }

  /**
   * Backs tomorrowChogadhiyaDao(), the counterpart of _chogadhiyaModelDao near the top of the
   * class.
   */
  private val _tomorrowChogadhiyaModelDao: Lazy<TomorrowChogadhiyaModelDao> = lazy {
    TomorrowChogadhiyaModelDao_Impl(this)
  }

  /**
   * Backs profileModelDao(). The type and its Impl come from the top-level profilemodel package.
   */
  private val _profileModelDao: Lazy<ProfileModelDao> = lazy {
    ProfileModelDao_Impl(this)
  }

  /**
   * Backs shubhMantraDao(), built on the first call.
   */
  private val _shubhMantraDao: Lazy<ShubhMantraDao> = lazy {
    ShubhMantraDao_Impl(this)
  }

  /**
   * Backs unreadCountDao(). The accessor name differs from the DataUnreadDao type.
   */
  private val _dataUnreadDao: Lazy<DataUnreadDao> = lazy {
    DataUnreadDao_Impl(this)
  }

  /**
   * Backs unwatchedVideoCountDao(). The accessor name differs from the VideoUnwatchedDao type.
   */
  private val _videoUnwatchedDao: Lazy<VideoUnwatchedDao> = lazy {
    VideoUnwatchedDao_Impl(this)
  }

  /**
   * Backs offeringsProductListDao(), built on the first call.
   */
  private val _offeringsProductListDao: Lazy<OfferingsProductListDao> = lazy {
    OfferingsProductListDao_Impl(this)
  }

  /**
   * Backs profileDao(). ProfileDao, GetProfileDao and ProfileModelDao are three different types
   * with three instances.
   */
  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  /**
   * Backs offeringsStepsDao(), built on the first call.
   */
  private val _offeringsStepsDao: Lazy<OfferingsStepsDao> = lazy {
    OfferingsStepsDao_Impl(this)
  }

  /**
   * Backs uyogTutorialDao(). The type comes from the ownGod dao package.
   */
  private val _uyogTutorialDao: Lazy<UyogTutorialDao> = lazy {
    UyogTutorialDao_Impl(this)
  }

  /**
   * Backs offeringsPostPaymentDao(), built on the first call.
   */
  private val _offeringsPostPaymentDao: Lazy<OfferingsPostPaymentDao> = lazy {
    OfferingsPostPaymentDao_Impl(this)
  }

  /**
   * Backs offeringsStoreListDao(). It is separate from the pooja store list DAO declared next.
   */
  private val _offeringsStoreListDao: Lazy<OfferingsStoreListDao> = lazy {
    OfferingsStoreListDao_Impl(this)
  }

  /**
   * Backs offeringsPoojaStoreListDao(), built on the first call.
   */
  private val _offeringsPoojaStoreListDao: Lazy<OfferingsPoojaStoreListDao> = lazy {
    OfferingsPoojaStoreListDao_Impl(this)
  }

  /**
   * Backs signatureDao(), built on the first call.
   */
  private val _signatureDao: Lazy<SignatureDao> = lazy {
    SignatureDao_Impl(this)
  }

  /**
   * Backs offeringsReorderCardDao(), built on the first call.
   */
  private val _offeringsReorderCardDao: Lazy<OfferingsReorderCardDao> = lazy {
    OfferingsReorderCardDao_Impl(this)
  }

  /**
   * Backs offeringsServicesDao(), built on the first call.
   */
  private val _offeringsServicesDao: Lazy<OfferingsServicesDao> = lazy {
    OfferingsServicesDao_Impl(this)
  }

  /**
   * Backs offeringsRecommendationsDao(). The pooja recommendations DAO is the last Lazy in the
   * class.
   */
  private val _offeringsRecommendationsDao: Lazy<OfferingsRecommendationsDao> = lazy {
    OfferingsRecommendationsDao_Impl(this)
  }

  /**
   * Backs offeringsTransactionsDao(). AstroTransactionsDao is a different type, held in a field
   * near the top.
   */
  private val _offeringsTransactionsDao: Lazy<OfferingsTransactionsDao> = lazy {
    OfferingsTransactionsDao_Impl(this)
  }

  /**
   * Backs walletInfoDao(). It is separate from the wallet balance and passbook DAOs.
   */
  private val _walletInfoDao: Lazy<WalletInfoDao> = lazy {
    WalletInfoDao_Impl(this)
  }

  /**
   * Backs passbookInfoDao(), built on the first call.
   */
  private val _passbookInfoDao: Lazy<PassbookInfoDao> = lazy {
    PassbookInfoDao_Impl(this)
  }

  /**
   * Backs submitRatingDao(). The accessor name is shorter than the SubmitAstroRatingDao type.
   */
  private val _submitAstroRatingDao: Lazy<SubmitAstroRatingDao> = lazy {
    SubmitAstroRatingDao_Impl(this)
  }

  /**
   * Backs offeringsRecommendationsPoojaDao(). Here Pooja comes after Recommendations, unlike the
   * table name offerings_pooja_recommendations_model.
   */
  private val _offeringsRecommendationsPoojaDao: Lazy<OfferingsRecommendationsPoojaDao> = lazy {
    OfferingsRecommendationsPoojaDao_Impl(this)
  }

  /**
   * public is Kotlin's default visibility, so these explicitly marked overrides behave the same as
   * the unmarked ones above.
   */
  public override fun songListModelDao(): SongListModelDao = _songListModelDao.value

  /**
   * Returns SocialMessageDao from its Lazy.
   */
  public override fun socialMessageDao(): SocialMessageDao = _socialMessageDao.value

  /**
   * Returns SelectGodListModelDao from its Lazy.
   */
  public override fun selectGodListModelDao(): SelectGodListModelDao = _selectGodListModelDao.value

  /**
   * Returns SelectGodModelDao from its Lazy.
   */
  public override fun selectGodModelDao(): SelectGodModelDao = _selectGodModelDao.value

  /**
   * Returns SongDetailModelDao from its Lazy.
   */
  public override fun songDetailModelDao(): SongDetailModelDao = _songDetailModelDao.value

  /**
   * Returns SelectGodSelectedModelDao. The expression body is wrapped onto the next line.
   */
  public override fun selectGodSelectedModelDao(): SelectGodSelectedModelDao =
      _selectGodSelectedModelDao.value

  /**
   * Returns SocialDao, built on the first call.
   */
  public override fun socialDao(): SocialDao = _socialDao.value

  /**
   * Returns SocialCommentsDao, built on the first call.
   */
  public override fun socialCommentsDao(): SocialCommentsDao = _socialCommentsDao.value

  /**
   * Returns SocialReactionDao, built on the first call.
   */
  public override fun socialReactionDao(): SocialReactionDao = _socialReactionDao.value

  /**
   * Returns SocialCommunityProfileDao, the same instance on every call.
   */
  public override fun socialCommunityProfileDao(): SocialCommunityProfileDao =
      _socialCommunityProfileDao.value

  /**
   * Returns TempleToolsDao, the same instance on every call.
   */
  public override fun templeToolsDao(): TempleToolsDao = _templeToolsDao.value

  /**
   * The short name todayHoraDao returns TodayHoraModelDao.
   */
  public override fun todayHoraDao(): TodayHoraModelDao = _todayHoraModelDao.value

  /**
   * The short name tomorrowHoraDao returns TomorrowHoraModelDao.
   */
  public override fun tomorrowHoraDao(): TomorrowHoraModelDao = _tomorrowHoraModelDao.value

  /**
   * Returns TomorrowChogadhiyaModelDao. The name leaves out Model, just as chogadhiyaDao() does.
   */
  public override fun tomorrowChogadhiyaDao(): TomorrowChogadhiyaModelDao =
      _tomorrowChogadhiyaModelDao.value

  /**
   * Returns ProfileModelDao from its Lazy.
   */
  public override fun profileModelDao(): ProfileModelDao = _profileModelDao.value

  /**
   * Returns ShubhMantraDao from its Lazy.
   */
  public override fun shubhMantraDao(): ShubhMantraDao = _shubhMantraDao.value

  /**
   * The name says unreadCount, while the returned type is DataUnreadDao.
   */
  public override fun unreadCountDao(): DataUnreadDao = _dataUnreadDao.value

  /**
   * The name says unwatchedVideoCount, while the returned type is VideoUnwatchedDao.
   */
  public override fun unwatchedVideoCountDao(): VideoUnwatchedDao = _videoUnwatchedDao.value

  /**
   * Returns OfferingsProductListDao, built on the first call.
   */
  public override fun offeringsProductListDao(): OfferingsProductListDao =
      _offeringsProductListDao.value

  /**
   * Returns ProfileDao. getUserDetailsDao() and profileModelDao() return other types.
   */
  public override fun profileDao(): ProfileDao = _profileDao.value

  /**
   * Returns OfferingsStepsDao, built on the first call.
   */
  public override fun offeringsStepsDao(): OfferingsStepsDao = _offeringsStepsDao.value

  /**
   * Returns UyogTutorialDao, built on the first call.
   */
  public override fun uyogTutorialDao(): UyogTutorialDao = _uyogTutorialDao.value

  /**
   * Returns OfferingsPostPaymentDao, built on the first call.
   */
  public override fun offeringsPostPaymentDao(): OfferingsPostPaymentDao =
      _offeringsPostPaymentDao.value

  /**
   * Returns OfferingsStoreListDao, built on the first call.
   */
  public override fun offeringsStoreListDao(): OfferingsStoreListDao = _offeringsStoreListDao.value

  /**
   * Returns OfferingsPoojaStoreListDao, built on the first call.
   */
  public override fun offeringsPoojaStoreListDao(): OfferingsPoojaStoreListDao =
      _offeringsPoojaStoreListDao.value

  /**
   * Returns SignatureDao, built on the first call.
   */
  public override fun signatureDao(): SignatureDao = _signatureDao.value

  /**
   * Returns OfferingsReorderCardDao, built on the first call.
   */
  public override fun offeringsReorderCardDao(): OfferingsReorderCardDao =
      _offeringsReorderCardDao.value

  /**
   * Returns OfferingsServicesDao, built on the first call.
   */
  public override fun offeringsServicesDao(): OfferingsServicesDao = _offeringsServicesDao.value

  /**
   * Returns OfferingsRecommendationsDao, built on the first call.
   */
  public override fun offeringsRecommendationsDao(): OfferingsRecommendationsDao =
      _offeringsRecommendationsDao.value

  /**
   * Returns OfferingsTransactionsDao, built on the first call.
   */
  public override fun offeringsTransactionsDao(): OfferingsTransactionsDao =
      _offeringsTransactionsDao.value

  /**
   * Returns WalletInfoDao, built on the first call.
   */
  public override fun walletInfoDao(): WalletInfoDao = _walletInfoDao.value

  /**
   * Returns PassbookInfoDao, built on the first call.
   */
  public override fun passbookInfoDao(): PassbookInfoDao = _passbookInfoDao.value

  /**
   * The short name submitRatingDao returns SubmitAstroRatingDao.
   */
  public override fun submitRatingDao(): SubmitAstroRatingDao = _submitAstroRatingDao.value

  /**
   * The last accessor. It returns OfferingsRecommendationsPoojaDao from the final Lazy declared
   * above.
   */
  public override fun offeringsRecommendationsPoojaDao(): OfferingsRecommendationsPoojaDao =
      _offeringsRecommendationsPoojaDao.value
}
