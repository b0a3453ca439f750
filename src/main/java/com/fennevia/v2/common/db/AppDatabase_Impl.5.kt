package com.fennevia.v2.common.db

import com.fennevia.v2.chogadhiya.dao.TomorrowChogadhiyaModelDao
import com.fennevia.v2.chogadhiya.dao.TomorrowChogadhiyaModelDao_Impl
import com.fennevia.v2.home.base.dao.SongDetailModelDao
import com.fennevia.v2.home.base.dao.SongDetailModelDao_Impl
import com.fennevia.v2.hora.dao.TodayHoraModelDao
import com.fennevia.v2.hora.dao.TodayHoraModelDao_Impl
import com.fennevia.v2.hora.dao.TomorrowHoraModelDao
import com.fennevia.v2.hora.dao.TomorrowHoraModelDao_Impl
import com.fennevia.v2.mandirHome.dao.SelectGodListModelDao
import com.fennevia.v2.mandirHome.dao.SelectGodListModelDao_Impl
import com.fennevia.v2.mandirHome.dao.SelectGodModelDao
import com.fennevia.v2.mandirHome.dao.SelectGodModelDao_Impl
import com.fennevia.v2.mandirHome.ownGod.dao.UyogTutorialDao
import com.fennevia.v2.mandirHome.ownGod.dao.UyogTutorialDao_Impl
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
import com.fennevia.v2.musicplayer.db.SongListModelDao
import com.fennevia.v2.musicplayer.db.SongListModelDao_Impl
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
import com.fennevia.v2.wallet.domain.dao.WalletInfoDao
import com.fennevia.v2.wallet.domain.dao.WalletInfoDao_Impl
import profilemodel.ProfileModelDao
import profilemodel.ProfileModelDao_Impl
import selectedgod.SelectGodSelectedModelDao
import selectedgod.SelectGodSelectedModelDao_Impl

// Cached DAO instances and their accessor overrides: each data access object is
// created once, on first use, under a lock.
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class AppDatabase_Impl : AppDatabase() {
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
