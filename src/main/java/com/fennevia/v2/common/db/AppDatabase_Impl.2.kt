package com.fennevia.v2.common.db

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

/**
 * Each DAO is built at most once per database instance, on first request, and then reused. Every
 * DAO receives this database, so a DAO shares its lifetime and must not outlive a closed instance.
 */
class AppDatabase_Impl : AppDatabase() {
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
}
