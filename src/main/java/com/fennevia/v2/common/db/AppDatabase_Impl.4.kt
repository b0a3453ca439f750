package com.fennevia.v2.common.db

import com.fennevia.v2.analytics.model.MqttProvisionModelDao
import com.fennevia.v2.analytics.model.MqttProvisionModelDao_Impl
import com.fennevia.v2.calendar.monthly.dao.MiniCalendarDao
import com.fennevia.v2.calendar.monthly.dao.MiniCalendarDao_Impl
import com.fennevia.v2.calendar.monthly.dao.MonthlyCalendarDao
import com.fennevia.v2.calendar.monthly.dao.MonthlyCalendarDao_Impl
import com.fennevia.v2.home.base.dao.HomeModelDao
import com.fennevia.v2.home.base.dao.HomeModelDao_Impl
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
import com.fennevia.v2.mandirHome.mandirLiveStories.dao.MandirLiveStoryDao
import com.fennevia.v2.mandirHome.mandirLiveStories.dao.MandirLiveStoryDao_Impl
import com.fennevia.v2.menuNew.domain.dao.MenuDao
import com.fennevia.v2.menuNew.domain.dao.MenuDao_Impl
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
import com.fennevia.v2.musicplayer.db.GodListMusicModelDao
import com.fennevia.v2.musicplayer.db.GodListMusicModelDao_Impl
import com.fennevia.v2.musicplayer.db.SongInfoModelDao
import com.fennevia.v2.musicplayer.db.SongInfoModelDao_Impl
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
import com.fennevia.v2.wallet.domain.dao.WalletBalanceDao
import com.fennevia.v2.wallet.domain.dao.WalletBalanceDao_Impl

/**
 * Holds one DAO instance per interface, created on first request, and passes itself to each
 * constructor so every DAO works against this same database object. Nothing here opens a
 * connection or builds a DAO up front; constructing this class costs only the lazy holders.
 */
class AppDatabase_Impl : AppDatabase() {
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

}
