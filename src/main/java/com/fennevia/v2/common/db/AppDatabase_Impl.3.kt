package com.fennevia.v2.common.db

import alarm.AlarmConfigDao
import com.fennevia.v2.analytics.model.MqttProvisionModelDao
import com.fennevia.v2.analytics.model.MqttProvisionModelDao_Impl
import com.fennevia.v2.analytics.model.dao.EtlConfigModelDao
import com.fennevia.v2.analytics.model.dao.EtlConfigModelDao_Impl
import com.fennevia.v2.calendar.daily.dao.DailyCalendarDao
import com.fennevia.v2.calendar.daily.dao.DailyCalendarDao_Impl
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
import com.fennevia.v2.kundali.domain.dao.KundliDao
import com.fennevia.v2.kundali.domain.dao.KundliDao_Impl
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
import com.fennevia.v2.liveFeed.domain.dao.LiveFeedDao
import com.fennevia.v2.liveFeed.domain.dao.LiveFeedDao_Impl
import com.fennevia.v2.m3u8.dao.VideoFormatUrlDao
import com.fennevia.v2.m3u8.dao.VideoFormatUrlDao_Impl
import com.fennevia.v2.mandirHome.dao.ItemModelDao
import com.fennevia.v2.mandirHome.dao.ItemModelDao_Impl
import com.fennevia.v2.mandirHome.dao.LastViewedAvatarDao
import com.fennevia.v2.mandirHome.dao.LastViewedAvatarDao_Impl
import com.fennevia.v2.mandirHome.dao.OfferingsIconDao
import com.fennevia.v2.mandirHome.dao.OfferingsIconDao_Impl
import com.fennevia.v2.mandirHome.dao.SelectGodListModelDao
import com.fennevia.v2.mandirHome.dao.SelectGodListModelDao_Impl
import com.fennevia.v2.mandirHome.dao.SelectGodModelDao
import com.fennevia.v2.mandirHome.dao.SelectGodModelDao_Impl
import com.fennevia.v2.mandirHome.mandirLiveStories.dao.MandirLiveStoryDao
import com.fennevia.v2.mandirHome.mandirLiveStories.dao.MandirLiveStoryDao_Impl
import com.fennevia.v2.mandirHome.mandirinfo.dao.MandirInfoDao
import com.fennevia.v2.mandirHome.mandirinfo.dao.MandirInfoDao_Impl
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
import com.fennevia.v2.monetisation.offerings.dao.DeliveryDetailsDao
import com.fennevia.v2.monetisation.offerings.dao.DeliveryDetailsDao_Impl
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
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroProfileDao
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroProfileDao_Impl
import com.fennevia.v2.musicplayer.db.GodListMusicModelDao
import com.fennevia.v2.musicplayer.db.GodListMusicModelDao_Impl
import com.fennevia.v2.musicplayer.db.PlaylistsModelDao
import com.fennevia.v2.musicplayer.db.PlaylistsModelDao_Impl
import com.fennevia.v2.musicplayer.db.SongInfoModelDao
import com.fennevia.v2.musicplayer.db.SongInfoModelDao_Impl
import com.fennevia.v2.musicplayer.db.SongListModelDao
import com.fennevia.v2.musicplayer.db.SongListModelDao_Impl
import com.fennevia.v2.musicplayer.db.SongsListModelDao
import com.fennevia.v2.musicplayer.db.SongsListModelDao_Impl
import com.fennevia.v2.mynetwork.dao.ContactsDao
import com.fennevia.v2.mynetwork.dao.ContactsDao_Impl
import com.fennevia.v2.mynetwork.dao.LandingConfigDao
import com.fennevia.v2.mynetwork.dao.LandingConfigDao_Impl
import com.fennevia.v2.navagrah.domain.dao.NavagrahBioDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahBioDao_Impl
import com.fennevia.v2.navagrah.domain.dao.NavagrahDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahDao_Impl
import com.fennevia.v2.navagrah.domain.dao.NavagrahProfileDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahProfileDao_Impl
import com.fennevia.v2.navagrah.domain.dao.NavagrahTimeLineDao
import com.fennevia.v2.navagrah.domain.dao.NavagrahTimeLineDao_Impl
import com.fennevia.v2.navagrah.domain.dao.SubscriptionDao
import com.fennevia.v2.navagrah.domain.dao.SubscriptionDao_Impl
import com.fennevia.v2.payment.domain.dao.OfferingsPlaceOrderDao
import com.fennevia.v2.payment.domain.dao.OfferingsPlaceOrderDao_Impl
import com.fennevia.v2.pip.data.dao.FloatingVideoDao
import com.fennevia.v2.pip.data.dao.FloatingVideoDao_Impl
import com.fennevia.v2.profile.domain.dao.GetProfileDao
import com.fennevia.v2.profile.domain.dao.GetProfileDao_Impl
import com.fennevia.v2.profile.domain.dao.ProfileDao
import com.fennevia.v2.profile.domain.dao.ProfileDao_Impl
import com.fennevia.v2.reminder.db.dao.ReminderConfigDao
import com.fennevia.v2.reminder.db.dao.ReminderConfigDao_Impl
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
import com.fennevia.v2.splash.domain.dao.GetExperimentConfigDao
import com.fennevia.v2.splash.domain.dao.GetExperimentConfigDao_Impl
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

// Builds a map from each DAO type to its required type converters.
public class AppDatabase_Impl : AppDatabase() {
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
}
