/*
 * Declares the app's database as an abstract RoomDatabase whose only members are parameterless
 * abstract accessors, each returning a different DAO type. No accessor holds state or logic here.
 * A concrete subclass must supply every one, and callers reach stored data by taking a DAO from a
 * database instance and calling it. Accessors for one feature are not always next to each other.
 * Several DAOs come from packages outside com.fennevia.v2, or from a package that differs from
 * what the accessor name suggests, so the imports are the reliable guide.
 */
package com.fennevia.v2.common.db

import androidx.room.RoomDatabase

import alarm.AlarmConfigDao
import profilemodel.ProfileModelDao
import selectgod.SelectGodSelectedModelDao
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

/**
 * Because the class and all its members are abstract, it cannot be created directly; an instance
 * comes from a subclass that implements every accessor below.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * ProfileModelDao comes from the top-level profilemodel package. It is a separate type from
     * GetProfileDao and ProfileDao further down, which both come from
     * com.fennevia.v2.profile.domain.dao.
     */
    abstract fun profileModelDao(): ProfileModelDao
    abstract fun menuDao(): MenuDao
    /**
     * The accessor name speaks of user details, but the return type is GetProfileDao, so search by
     * type when tracing profile reads.
     */
    abstract fun getUserDetailsDao(): GetProfileDao
    abstract fun homeModelDao(): HomeModelDao
    abstract fun itemsModelDao(): ItemModelDao
    abstract fun selectGodModelDao(): SelectGodModelDao
    /**
     * Comes from the selectgod package, not com.fennevia.v2. It sits next to the com.fennevia.v2
     * SelectGodModelDao and SelectGodListModelDao, and the two must not be mixed up.
     */
    abstract fun selectGodSelectedModelDao(): SelectGodSelectedModelDao
    abstract fun getLastViewedAvatarDao(): LastViewedAvatarDao
    /**
     * GetExperimentConfigDao is imported from the splash package even though it sits among the
     * mandirHome accessors. Its position here implies no grouping.
     */
    abstract fun getExperimentConfigDao(): GetExperimentConfigDao
    abstract fun selectGodListModelDao(): SelectGodListModelDao
    abstract fun offeringsIconDao(): OfferingsIconDao
    abstract fun uyogTutorialDao(): UyogTutorialDao
    /**
     * SongDetailModelDao is imported from home.base.dao, not from musicplayer.db where the other
     * song DAOs live.
     */
    abstract fun songDetailModelDao(): SongDetailModelDao
    /**
     * SongListModelDao and the SongsListModelDao returned by getSongsListModelDao differ by one
     * letter. They are distinct types from the same musicplayer.db package, so check which one a
     * screen needs.
     */
    abstract fun songListModelDao(): SongListModelDao
    /**
     * MqttProvisionModelDao is imported from analytics.model itself, while the related
     * EtlConfigModelDao comes from analytics.model.dao.
     */
    abstract fun mqttProvisionModelDao(): MqttProvisionModelDao
    /**
     * Returns KundliDao. The accessor and type names are spelled differently, as with
     * kundaliProfileDao below, so search by the type name.
     */
    abstract fun getKundaliDao(): KundliDao
    abstract fun navagrahDao(): NavagrahDao
    abstract fun contactsDao(): ContactsDao
    /**
     * ReminderConfigDao lives in reminder.db.dao, apart from the AlarmConfigDao that comes from
     * the top-level alarm package.
     */
    abstract fun getReminderConfigDao(): ReminderConfigDao
    abstract fun kundaliProfileDao(): KundliProfileDao
    abstract fun socialReactionDao(): SocialReactionDao
    abstract fun socialDao(): SocialDao

    abstract fun profileDao(): ProfileDao
    /**
     * SignatureDao is imported from monetisation.offerings.dao even though it is declared away
     * from the other offerings accessors.
     */
    abstract fun signatureDao(): SignatureDao

    //shubh-mantra
    abstract fun shubhMantraDao(): ShubhMantraDao

    //Music player data
    abstract fun getSongInfoModelDao(): SongInfoModelDao
    abstract fun getPlaylistModelDao(): PlaylistsModelDao
    abstract fun getSongsListModelDao(): SongsListModelDao
    abstract fun godListMusicModelDao(): GodListMusicModelDao

    //mandir_home_data
    abstract fun getMandirInfoDao(): MandirInfoDao
    abstract fun mandirLiveStoryDao(): MandirLiveStoryDao

    /**
     * SubscriptionDao comes from navagrah.domain.dao, so by package it belongs with the navagrah
     * accessors rather than the mandir ones above it.
     */
    abstract fun getSubscriptionDao(): SubscriptionDao

    //wallet-info-dao
    abstract fun walletInfoDao(): WalletInfoDao

    //wallet-balance-dao
    abstract fun getWalletBalanceDao(): WalletBalanceDao

    //etl-config-dao
    abstract fun etlConfigModelDao(): EtlConfigModelDao

    //alarm-dao
    abstract fun alarmConfigDao(): AlarmConfigDao

    //passbook-info-dao
     abstract fun passbookInfoDao(): PassbookInfoDao

    //astrologer-profile
    abstract fun getAstroProfileDao(): AstroProfileDao

    /**
     * AstroDetailsDao and the AstrologerDetailsDao on the next accessor are separate types from
     * the same offerings dao package, and neither stands in for the other.
     */
    abstract fun astroDetailsDao(): AstroDetailsDao

    abstract fun astrologerDetailsDao(): AstrologerDetailsDao

    //offerings
    abstract fun offeringsStepsDao(): OfferingsStepsDao

    abstract fun offeringsStoreListDao(): OfferingsStoreListDao

    abstract fun offeringsTransactionsDao(): OfferingsTransactionsDao

    abstract fun offeringsPostPaymentDao(): OfferingsPostPaymentDao

    /**
     * DataUnreadDao comes from socialNew.domain.dao, so it is a social DAO even though it sits
     * among the offerings accessors.
     */
    abstract fun unreadCountDao(): DataUnreadDao

    /**
     * Despite its Offerings prefix, OfferingsPlaceOrderDao is imported from payment.domain.dao,
     * not monetisation.offerings.dao.
     */
    abstract fun offeringsPlaceOrderDao(): OfferingsPlaceOrderDao

    //astro feed video unwatched count
    abstract fun unwatchedVideoCountDao(): VideoUnwatchedDao

    //astrologer dashboard
    abstract fun submitRatingDao(): SubmitAstroRatingDao

    abstract fun deliveryDetailsDao(): DeliveryDetailsDao

    /**
     * Returns AstroFeedDao; the word Service appears only in the accessor name.
     */
    abstract fun astroFeedServiceDao(): AstroFeedDao

    abstract fun initiateCallDao(): InitiateCallDao

    /**
     * Offerings data is split into general and pooja types. This DAO pairs with
     * OfferingsRecommendationsPoojaDao, and order status pairs with its pooja variant. Store lists
     * come in three types: the plain one, a pooja variant and a feed variant.
     */
    abstract fun offeringsRecommendationsDao(): OfferingsRecommendationsDao

    abstract fun offeringsReorderCardDao(): OfferingsReorderCardDao

    abstract fun offeringsServicesDao(): OfferingsServicesDao

    abstract fun offeringsPlaceMannatDao(): OfferingsPlaceMannatDao

    /**
     * MannatDetailsDao is a separate type from OfferingsPlaceMannatDao above, although both come
     * from monetisation.offerings.dao.
     */
    abstract fun mannatDetailsDao(): MannatDetailsDao

    abstract fun offeringsProductListDao(): OfferingsProductListDao

    abstract fun offeringsFaqDao(): OfferingsFaqDao

    abstract fun offeringsOrderStatusDao(): OfferingsOrderStatusDao

    abstract fun offeringsRecommendationsPoojaDao(): OfferingsRecommendationsPoojaDao

    abstract fun offeringsPoojaStoreListDao(): OfferingsPoojaStoreListDao

    abstract fun offeringsPoojaOrderStatusDao(): OfferingsPoojaOrderStatusDao

    // astro-feed profile
    abstract fun astroReviewsDao(): AstroReviewsDao

    abstract fun astroTransactionsDao(): AstroTransactionsDao

    /**
     * Each day has its own DAO type. The today chogadhiya type carries no Today prefix, while hora
     * uses TodayHoraModelDao.
     */
    abstract fun chogadhiyaDao(): ChogadhiyaModelDao

    abstract fun tomorrowChogadhiyaDao(): TomorrowChogadhiyaModelDao

    abstract fun todayHoraDao(): TodayHoraModelDao

    abstract fun tomorrowHoraDao(): TomorrowHoraModelDao

    /**
     * DailyCalendarDao comes from calendar.daily.dao, while the monthly and mini calendar DAOs
     * both come from calendar.monthly.dao.
     */
    abstract fun dailyCalendarDao(): DailyCalendarDao

    abstract fun monthlyCalendarDao(): MonthlyCalendarDao
    abstract fun miniCalendarDao(): MiniCalendarDao

    /**
     * LandingConfigDao comes from mynetwork.dao, the same package as the ContactsDao returned by
     * contactsDao.
     */
    abstract fun landingConfigDao(): LandingConfigDao

    abstract fun getLiveFeedDao(): LiveFeedDao

    /**
     * VideoFormatUrlDao is imported from the m3u8 package, and FloatingVideoDao, two accessors
     * down, from pip.data.dao. Neither shares the liveFeed package of the accessor above.
     */
    abstract fun getVideoFormatUrlDao(): VideoFormatUrlDao

    abstract fun offeringsFeedStoreListDao(): OfferingsFeedStoreListDao

    abstract fun getFloatingVideoDao(): FloatingVideoDao

    //navagrah
    abstract fun getNavagrahProfileDao(): NavagrahProfileDao

    abstract fun navagrahTimeLineDao(): NavagrahTimeLineDao

    // social
    abstract fun socialCommentsDao(): SocialCommentsDao

    abstract fun socialCommunityProfileDao(): SocialCommunityProfileDao

    // library
    abstract fun libraryDetailDao(): LibraryDetailDao

    abstract fun libraryDao(): LibraryDao

    abstract fun libraryArticleDao(): LibraryArticleDao

    /**
     * NavagrahBioDao is a navagrah DAO declared among the library accessors. It goes with
     * getNavagrahProfileDao and navagrahTimeLineDao by package, not by position.
     */
    abstract fun getNavagrahBioDao(): NavagrahBioDao

    abstract fun libraryTagDao(): LibraryTagDao

    abstract fun libraryFeatureTagDao(): LibraryFeatureTagDao

    /**
     * SocialMessageDao is a social DAO placed among the library ones, like the social comment and
     * community profile accessors above.
     */
    abstract fun socialMessageDao(): SocialMessageDao

    /**
     * LibraryTagByIdDao, LibraryTagDao and LibraryFeatureTagDao are three distinct tag DAO types,
     * all from library.domain.dao.
     */
    abstract fun libraryTagByIdDao(): LibraryTagByIdDao

    /**
     * Declaration order has no effect on callers, who reach each DAO by its method name, so new
     * accessors can be added anywhere in the class.
     */
    abstract fun templeToolsDao(): TempleToolsDao


}
