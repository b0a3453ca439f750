package com.fennevia.v2.common.db

import androidx.room.InvalidationTracker
import com.fennevia.v2.mynetwork.dao.ContactsDao
import com.fennevia.v2.mynetwork.dao.ContactsDao_Impl

/**
 * These suppressions cover unchecked casts and deprecated Room APIs that this class depends on.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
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
}
