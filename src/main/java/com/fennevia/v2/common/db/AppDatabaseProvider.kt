/*
 * Opens a Room database file and hands out its data access objects to the rest of the app. The
 * init block builds an AppDatabase named "appdatabase.db" from the given Context and stores it in
 * db. Every DAO property afterwards is a custom getter that calls the matching accessor on
 * whatever db holds at that moment, so this class caches nothing itself. Construction does the
 * building eagerly, so a usable Context must be available when the provider is created, and there
 * is no separate open step before properties can be read.
 */
package com.fennevia.v2.common.db

import android.content.Context

import androidx.room.Room

import com.fennevia.v2.analytics.model.MqttProvisionModelDao
import com.fennevia.v2.analytics.model.dao.EtlConfigModelDao
import com.fennevia.v2.calendar.daily.dao.DailyCalendarDao
import com.fennevia.v2.calendar.monthly.dao.MiniCalendarDao
import com.fennevia.v2.calendar.monthly.dao.MonthlyCalendarDao
import com.fennevia.v2.chogadhiya.dao.ChogadhiyaModelDao
import com.fennevia.v2.chogadhiya.dao.TomorrowChogadhiyaModelDao
import com.fennevia.v2.home.base.dao.HomeModelDao
import com.fennevia.v2.home.base.dao.SongDetailModelDao
import com.fennevia.v2.hora.dao.TodayHoraModelDao
import com.fennevia.v2.hora.dao.TomorrowHoraModelDao
import com.fennevia.v2.kundali.domain.dao.KundliDao
import com.fennevia.v2.kundali.domain.dao.KundliProfileDao
import com.fennevia.v2.library.domain.dao.LibraryArticleDao
import com.fennevia.v2.library.domain.dao.LibraryDao
import com.fennevia.v2.library.domain.dao.LibraryDetailDao
import com.fennevia.v2.library.domain.dao.LibraryFeatureTagDao
import com.fennevia.v2.library.domain.dao.LibraryTagByIdDao
import com.fennevia.v2.library.domain.dao.LibraryTagDao
import com.fennevia.v2.liveFeed.domain.dao.LiveFeedDao
import com.fennevia.v2.m3u8.dao.VideoFormatUrlDao
import com.fennevia.v2.mandirHome.dao.ItemModelDao
import com.fennevia.v2.mandirHome.dao.LastViewedAvatarDao
import com.fennevia.v2.mandirHome.dao.OfferingsIconDao
import com.fennevia.v2.mandirHome.dao.SelectGodListModelDao
import com.fennevia.v2.mandirHome.dao.SelectGodModelDao
import com.fennevia.v2.mandirHome.mandirLiveStories.dao.MandirLiveStoryDao
import com.fennevia.v2.mandirHome.mandirinfo.dao.MandirInfoDao
import com.fennevia.v2.mandirHome.ownGod.dao.UyogTutorialDao
import com.fennevia.v2.menuNew.domain.dao.MenuDao
import com.fennevia.v2.monetisation.offerings.dao.AstroDetailsDao
import com.fennevia.v2.monetisation.offerings.dao.AstroFeedDao
import com.fennevia.v2.monetisation.offerings.dao.AstroReviewsDao
import com.fennevia.v2.monetisation.offerings.dao.AstroTransactionsDao
import com.fennevia.v2.monetisation.offerings.dao.AstrologerDetailsDao
import com.fennevia.v2.monetisation.offerings.dao.DeliveryDetailsDao
import com.fennevia.v2.monetisation.offerings.dao.InitiateCallDao
import com.fennevia.v2.monetisation.offerings.dao.MannatDetailsDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsFaqDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsFeedStoreListDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsOrderStatusDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPlaceMannatDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPoojaOrderStatusDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPoojaStoreListDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsPostPaymentDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsProductListDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsRecommendationsDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsRecommendationsPoojaDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsReorderCardDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsServicesDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsStepsDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsStoreListDao
import com.fennevia.v2.monetisation.offerings.dao.OfferingsTransactionsDao
import com.fennevia.v2.monetisation.offerings.dao.SignatureDao
import com.fennevia.v2.monetisation.offerings.dao.SubmitAstroRatingDao
import com.fennevia.v2.monetisation.offerings.dao.VideoUnwatchedDao
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroProfileDao
import com.fennevia.v2.musicplayer.db.GodListMusicModelDao
import com.fennevia.v2.musicplayer.db.PlaylistsModelDao
import com.fennevia.v2.musicplayer.db.SongInfoModelDao
import com.fennevia.v2.musicplayer.db.SongListModelDao
import com.fennevia.v2.musicplayer.db.SongsListModelDao
import com.fennevia.v2.mynetwork.dao.ContactsDao
import com.fennevia.v2.mynetwork.dao.LandingConfigDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahBioDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahProfileDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahTimeLineDao
import com.fennevia.v2.navagrah.domain.dao.SubscriptionDao
import com.fennevia.v2.payment.domain.dao.OfferingsPlaceOrderDao
import com.fennevia.v2.pip.data.dao.FloatingVideoDao
import com.fennevia.v2.profile.domain.dao.GetProfileDao
import com.fennevia.v2.profile.domain.dao.ProfileDao
import com.fennevia.v2.reminder.db.dao.ReminderConfigDao
import com.fennevia.v2.shubhmantra.dao.ShubhMantraDao
import com.fennevia.v2.socialNew.domain.dao.DataUnreadDao
import com.fennevia.v2.socialNew.domain.dao.SocialCommentsDao
import com.fennevia.v2.socialNew.domain.dao.SocialCommunityProfileDao
import com.fennevia.v2.socialNew.domain.dao.SocialDao
import com.fennevia.v2.socialNew.domain.dao.SocialMessageDao
import com.fennevia.v2.socialNew.domain.dao.SocialReactionDao
import com.fennevia.v2.splash.domain.dao.GetExperimentConfigDao
import com.fennevia.v2.templetools.domain.dao.TempleToolsDao
import com.fennevia.v2.wallet.domain.dao.PassbookInfoDao
import com.fennevia.v2.wallet.domain.dao.WalletBalanceDao
import com.fennevia.v2.wallet.domain.dao.WalletInfoDao

import profilemodel.ProfileModelDao
import alarm.AlarmConfigDao
import selectgod.SelectGodSelectedModelDao

/**
 * Each instance builds its own AppDatabase in init, so two providers mean two database objects
 * over the same file; code meant to share one database should share one provider. The context
 * property keeps its Context referenced for as long as the provider lives.
 */
class AppDatabaseProvider(val context: Context) {
    /**
     * Public and mutable, and assigned exactly once in init. Because the DAO getters below read db
     * on every access rather than copying it, reassigning db redirects every later DAO lookup to
     * the new database.
     */
    var db: AppDatabase

    /**
     * Runs before any member can be read, so db is initialised by the time a DAO getter is called.
     * The builder steps must stay in this order: options are set on the builder first, and build()
     * comes last, since the built database does not see builder changes made after it.
     */
    init {
        // Builds the Room database stored in "appdatabase.db"
        val builder = Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "appdatabase.db"
        )
        // When the stored schema version has no migration path to AppDatabase's version, Room
        // recreates the database instead of throwing, so every locally cached row is lost on such
        // an upgrade. The true argument also drops tables Room does not manage, not only the ones
        // AppDatabase declares.
        builder.fallbackToDestructiveMigration(true)
        // The result is the generated implementation of AppDatabase, and all DAO properties below
        // are reached through it.
        db = builder.build()
    }

    /**
     * Every DAO below follows this pattern: a getter with no backing field, so each read calls
     * into db again and the provider stores nothing per DAO.
     */
    val etlConfigModelDao: EtlConfigModelDao
        get() = db.etlConfigModelDao()

    val mqttProvisionModelDao: MqttProvisionModelDao
        get() = db.mqttProvisionModelDao()

    /**
     * ProfileModelDao comes from the top-level profilemodel package and is a different type from
     * the ProfileDao and GetProfileDao exposed further down.
     */
    val profileModelDao: ProfileModelDao
        get() = db.profileModelDao()

    val selectGodListModelDao: SelectGodListModelDao
        get() = db.selectGodListModelDao()

    val selectGodModelDao: SelectGodModelDao
        get() = db.selectGodModelDao()

    /**
     * Property names do not always match the AppDatabase accessor. Here todayHoraModelDao forwards
     * to todayHoraDao, and the tomorrow variant does the same, so searches across both classes
     * need both spellings.
     */
    val todayHoraModelDao: TodayHoraModelDao
        get() = db.todayHoraDao()

    val tomorrowHoraModelDao: TomorrowHoraModelDao
        get() = db.tomorrowHoraDao()

    val chogadhiyaDao: ChogadhiyaModelDao
        get() = db.chogadhiyaDao()

    val tomorrowChogadhiyaDao: TomorrowChogadhiyaModelDao
        get() = db.tomorrowChogadhiyaDao()

    val homeModelDao: HomeModelDao
        get() = db.homeModelDao()

    /**
     * SongListModelDao here and SongsListModelDao further down are distinct types with
     * near-identical names. They are reached through different accessors, songListModelDao and
     * getSongsListModelDao.
     */
    val songListModelDao: SongListModelDao
        get() = db.songListModelDao()

    val godListMusicModelDao: GodListMusicModelDao
        get() = db.godListMusicModelDao()

    /**
     * Some AppDatabase accessors carry a get prefix, as here, while the property drops it. Callers
     * always use the property name.
     */
    val songInfoModelDao: SongInfoModelDao
        get() = db.getSongInfoModelDao()

    val songDetailModelDao: SongDetailModelDao
        get() = db.songDetailModelDao()

    val landingConfigDao: LandingConfigDao
        get() = db.landingConfigDao()

    val libraryDao: LibraryDao
        get() = db.libraryDao()

    val libraryTagDao: LibraryTagDao
        get() = db.libraryTagDao()

    val libraryTagByIdDao: LibraryTagByIdDao
        get() = db.libraryTagByIdDao()

    val libraryFeatureTagDao: LibraryFeatureTagDao
        get() = db.libraryFeatureTagDao()

    val monthlyCalendarDao: MonthlyCalendarDao
        get() = db.monthlyCalendarDao()

    val dailyCalendarDao: DailyCalendarDao
        get() = db.dailyCalendarDao()

    /**
     * Reminder configuration and the alarm configuration below use separate DAOs from different
     * packages, reminder.db.dao and alarm.
     */
    val reminderConfigDao: ReminderConfigDao
        get() = db.getReminderConfigDao()

    val libraryArticleDao: LibraryArticleDao
        get() = db.libraryArticleDao()

    val alarmConfigDao: AlarmConfigDao
        get() = db.alarmConfigDao()

    /**
     * The property name carries an extra "God" that the type SelectGodSelectedModelDao and the
     * accessor selectGodSelectedModelDao do not.
     */
    val selectGodSelectedGodModelDao: SelectGodSelectedModelDao
        get() = db.selectGodSelectedModelDao()

    val videoFormatUrlDao: VideoFormatUrlDao
        get() = db.getVideoFormatUrlDao()

    val kundaliProfileDao: KundliProfileDao
        get() = db.kundaliProfileDao()

    val libraryDetailDao: LibraryDetailDao
        get() = db.libraryDetailDao()

    val songsListModelDao: SongsListModelDao
        get() = db.getSongsListModelDao()

    /**
     * The property name does not follow the type. userDetailsDao returns a GetProfileDao through
     * getUserDetailsDao, and it is separate from profileDao on the next property.
     */
    val userDetailsDao: GetProfileDao
        get() = db.getUserDetailsDao()

    val profileDao: ProfileDao
        get() = db.profileDao()

    val floatingVideoDao: FloatingVideoDao
        get() = db.getFloatingVideoDao()

    /**
     * The property is singular, itemModelDao, but the accessor is itemsModelDao.
     */
    val itemModelDao: ItemModelDao
        get() = db.itemsModelDao()

    /**
     * Singular playlistModelDao forwards to getPlaylistModelDao and returns the plural type
     * PlaylistsModelDao.
     */
    val playlistModelDao: PlaylistsModelDao
        get() = db.getPlaylistModelDao()

    val experimentConfigDao: GetExperimentConfigDao
        get() = db.getExperimentConfigDao()

    val subscriptionDao: SubscriptionDao
        get() = db.getSubscriptionDao()

    val contactsDao: ContactsDao
        get() = db.contactsDao()

    val offeringsStoreListDao: OfferingsStoreListDao
        get() = db.offeringsStoreListDao()

    /**
     * The property drops the offerings prefix that both its type and its accessor keep.
     */
    val placeMannatDao: OfferingsPlaceMannatDao
        get() = db.offeringsPlaceMannatDao()

    val signatureDao: SignatureDao
        get() = db.signatureDao()

    /**
     * OfferingsPlaceOrderDao is imported from the payment package, not from monetisation.offerings
     * like its neighbours.
     */
    val placeOrderDao: OfferingsPlaceOrderDao
        get() = db.offeringsPlaceOrderDao()

    val postPaymentDao: OfferingsPostPaymentDao
        get() = db.offeringsPostPaymentDao()

    val offeringsFeedStoreListDao: OfferingsFeedStoreListDao
        get() = db.offeringsFeedStoreListDao()

    val faqDao: OfferingsFaqDao
        get() = db.offeringsFaqDao()

    val astroReviewsDao: AstroReviewsDao
        get() = db.astroReviewsDao()

    val walletBalanceDao: WalletBalanceDao
        get() = db.getWalletBalanceDao()

    /**
     * The only DAO exposed as a function rather than a property, so callers write
     * submitRatingDao() with parentheses. Like the getters, it calls into db on each use.
     */
    fun submitRatingDao(): SubmitAstroRatingDao {
        return db.submitRatingDao()
    }

    val passbookInfoDao: PassbookInfoDao
        get() = db.passbookInfoDao()

    val liveFeedDao: LiveFeedDao
        get() = db.getLiveFeedDao()

    val socialDao: SocialDao
        get() = db.socialDao()

    val socialMessageDao: SocialMessageDao
        get() = db.socialMessageDao()

    val socialCommentsDao: SocialCommentsDao
        get() = db.socialCommentsDao()

    val socialReactionDao: SocialReactionDao
        get() = db.socialReactionDao()

    val socialCommunityProfileDao: SocialCommunityProfileDao
        get() = db.socialCommunityProfileDao()

    val offeringsIconDao: OfferingsIconDao
        get() = db.offeringsIconDao()

    val offeringsProductListDao: OfferingsProductListDao
        get() = db.offeringsProductListDao()

    val offeringsStepsDao: OfferingsStepsDao
        get() = db.offeringsStepsDao()

    val offeringsServicesDao: OfferingsServicesDao
        get() = db.offeringsServicesDao()

    val offeringsOrderStatusDao: OfferingsOrderStatusDao
        get() = db.offeringsOrderStatusDao()

    val offeringsPoojaStoreListDao : OfferingsPoojaStoreListDao
        get() = db.offeringsPoojaStoreListDao()

    /**
     * The pooja prefix exists only on the property. The type is DeliveryDetailsDao and the
     * accessor is deliveryDetailsDao.
     */
    val poojaDeliveryDetailsDao : DeliveryDetailsDao
        get() = db.deliveryDetailsDao()
    /**
     * unwatchedVideoDao forwards to unwatchedVideoCountDao, which returns the type
     * VideoUnwatchedDao.
     */
    val unwatchedVideoDao : VideoUnwatchedDao
        get() = db.unwatchedVideoCountDao()

    val offeringsPoojaOrderStatusDao : OfferingsPoojaOrderStatusDao
        get() = db.offeringsPoojaOrderStatusDao()

    /**
     * Pooja recommendations use OfferingsRecommendationsPoojaDao, which is distinct from the
     * general OfferingsRecommendationsDao on the next property.
     */
    val offeringsPoojaRecommendationsDao : OfferingsRecommendationsPoojaDao
        get() = db.offeringsRecommendationsPoojaDao()

    val offeringsRecommendationsDao: OfferingsRecommendationsDao
        get() = db.offeringsRecommendationsDao()

    val offeringsReorderCardDao: OfferingsReorderCardDao
        get() = db.offeringsReorderCardDao()

    val offeringsTransactionsDao: OfferingsTransactionsDao
        get() = db.offeringsTransactionsDao()

    val mandirLiveStoryDao : MandirLiveStoryDao
        get() = db.mandirLiveStoryDao()

    val navagrahDao: NavagrahDao
        get() = db.navagrahDao()

    val navagrahTimeLineDao: NavagrahTimeLineDao
        get() = db.navagrahTimeLineDao()

    val uyogTutorialDao: UyogTutorialDao
        get() = db.uyogTutorialDao()

    val navagrahProfileDao: NavagrahProfileDao
        get() = db.getNavagrahProfileDao()

    val navagrahBioDao: NavagrahBioDao
        get() = db.getNavagrahBioDao()

    val kundaliDao: KundliDao
        get() = db.getKundaliDao()

    /**
     * The fully qualified type names the same WalletInfoDao class that is imported above.
     */
    val walletInfoDao: com.fennevia.v2.wallet.domain.dao.WalletInfoDao
        get() = db.walletInfoDao()

    val menuDao : MenuDao
        get() = db.menuDao()

    val lastViewedAvatarDao : LastViewedAvatarDao
        get() = db.getLastViewedAvatarDao()

    /**
     * astroFeedDao forwards to astroFeedServiceDao, an accessor whose name differs from both the
     * property and the type.
     */
    val astroFeedDao: AstroFeedDao
        get() = db.astroFeedServiceDao()

    val mandirInfoDao: MandirInfoDao
        get() = db.getMandirInfoDao()

    val astrologerDetailsDao: AstrologerDetailsDao
        get() = db.astrologerDetailsDao()

    val mannatDetailsDao: MannatDetailsDao
        get() = db.mannatDetailsDao()

    val astroDetailsDao: AstroDetailsDao
        get() = db.astroDetailsDao()

    val initiateCallDao: InitiateCallDao
        get() = db.initiateCallDao()

    val astroTransactionsDao: AstroTransactionsDao
        get() = db.astroTransactionsDao()

    /**
     * unreadCountModelDao forwards to unreadCountDao, and its type is DataUnreadDao from
     * socialNew.domain.dao.
     */
    val unreadCountModelDao: DataUnreadDao
        get() = db.unreadCountDao()

    val shubhMantraDao: ShubhMantraDao
        get() = db.shubhMantraDao()

    val templeToolsDao: TempleToolsDao
        get() = db.templeToolsDao()


    val miniCalendarDao: MiniCalendarDao
        get() = db.miniCalendarDao()

    /**
     * AstroProfileDao is imported from monetisation.offerings.model.astroFeed rather than from the
     * offerings dao package used by the other astro DAOs.
     */
    val astroProfileDao: AstroProfileDao
        get() = db.getAstroProfileDao()

}
