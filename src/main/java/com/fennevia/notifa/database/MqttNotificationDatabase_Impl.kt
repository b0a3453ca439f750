/*
 * Implements the Room database for the single mqtt_notification table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the table and the hash row in room_master_table. The
 * delegate checks the on-disk columns against the expected set, and on open it stores the
 * connection and starts the invalidation tracker before user callbacks run. The tracker,
 * clearAllTables and the lazily built DAO all work through this same database object. No
 * auto-migrations or specs are supplied, so version changes rely on the builder's migration
 * settings.
 */
package com.fennevia.notifa.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.fennevia.notifa.database.dao.MqttNotificationModelDao
import com.fennevia.notifa.database.dao.MqttNotificationModelDao_Impl
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

@Suppress("DEPRECATION_ERROR")
class MqttNotificationDatabase_Impl : MqttNotificationDatabase() {
    /**
     * Volatile so the unlocked fast-path read in the DAO getter sees a DAO that another thread has
     * fully built.
     */
    @Volatile
    private var _mqttNotificationModelDao: MqttNotificationModelDao? = null

    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate version 4 must match the @Database version. A stored database with a
        // different version goes through migration handling instead of table creation.
        val _openCallback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(4) {
            override fun createAllTables(db: SupportSQLiteDatabase): Unit {
                // The columns here must match the ones listed in onValidateSchema. Only
                // notificationId and isPersistent are NOT NULL, and the converted objects such as
                // cta and customData are stored as TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mqtt_notification` (`notificationId` TEXT NOT NULL, `title` TEXT, `body` TEXT, `bodyTopV1` TEXT, `image` TEXT, `iconAttachmentType` TEXT, `iconAttachmentPath` TEXT, `iconAttachmentTypeTopV1` TEXT, `iconAttachmentPathTopV1` TEXT, `type` TEXT, `isPersistent` INTEGER NOT NULL, `priority` TEXT, `priorityOrder` INTEGER, `cta` TEXT, `callbackUrl` TEXT, `layoutType` TEXT, `autoDismissDuration` INTEGER, `customData` TEXT, `timestamp` INTEGER, PRIMARY KEY(`notificationId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The stored hash is compared on later opens with the identity hash passed to
                // RoomOpenHelper below. If they differ, the open is rejected.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9cdb9a4cffdb726feed4b033b20dab5b')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase): Unit {
                db.execSQL("DROP TABLE IF EXISTS `mqtt_notification`")
                if (mCallbacks != null) {
                    // Registered callbacks do nothing here
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!!.get(_i).javaClass
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase): Unit {
                if (mCallbacks != null) {
                    // Registered callbacks do nothing here
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!!.get(_i).javaClass
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase): Unit {
                // The order matters: the connection is stored and the invalidation tracker is
                // initialised first, so any registered onOpen callbacks already see a working
                // tracker.
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!!.get(_i).onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
                // Removes any FTS content-sync triggers before migration steps run. This schema
                // declares no FTS tables.
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The capacity 19 equals the column count. Each Column holds name, type affinity,
                // not-null flag, primary-key position (1 only for notificationId), default value
                // and creation source.
                val _columnsMqttNotification = HashMap<kotlin.String, TableInfo.Column>(19)
                _columnsMqttNotification.put("notificationId", TableInfo.Column("notificationId", "TEXT", true, 1, null, 1))
                _columnsMqttNotification.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("body", TableInfo.Column("body", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("bodyTopV1", TableInfo.Column("bodyTopV1", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("iconAttachmentType", TableInfo.Column("iconAttachmentType", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("iconAttachmentPath", TableInfo.Column("iconAttachmentPath", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("iconAttachmentTypeTopV1", TableInfo.Column("iconAttachmentTypeTopV1", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("iconAttachmentPathTopV1", TableInfo.Column("iconAttachmentPathTopV1", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("isPersistent", TableInfo.Column("isPersistent", "INTEGER", true, 0, null, 1))
                _columnsMqttNotification.put("priority", TableInfo.Column("priority", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("priorityOrder", TableInfo.Column("priorityOrder", "INTEGER", false, 0, null, 1))
                _columnsMqttNotification.put("cta", TableInfo.Column("cta", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("callbackUrl", TableInfo.Column("callbackUrl", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("layoutType", TableInfo.Column("layoutType", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("autoDismissDuration", TableInfo.Column("autoDismissDuration", "INTEGER", false, 0, null, 1))
                _columnsMqttNotification.put("customData", TableInfo.Column("customData", "TEXT", false, 0, null, 1))
                _columnsMqttNotification.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1))
                // No foreign keys and no indices
                val _infoMqttNotification = TableInfo("mqtt_notification", _columnsMqttNotification, HashSet(0), HashSet(0))
                val _existingMqttNotification = TableInfo.read(db, "mqtt_notification")
                // The expected and found descriptions are compared by column definitions, foreign
                // keys and indices. On a mismatch, the false result and its Expected/Found text
                // make Room reject the database after create or migrate.
                if (!_infoMqttNotification.equals(_existingMqttNotification)) {
                    return RoomOpenHelper.ValidationResult(false, "mqtt_notification(com.fennevia.notifa.model.MqttNotification).\n"
                            + " Expected:\n" + _infoMqttNotification + "\n"
                            + " Found:\n" + _existingMqttNotification)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "9cdb9a4cffdb726feed4b033b20dab5b", "413bc28c86d2576ff43c4b6fe0db7fb1")
        val _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        _sqliteConfigBuilder.name(configuration.name)
        _sqliteConfigBuilder.callback(_openCallback)
        val _sqliteConfig = _sqliteConfigBuilder.build()
        // The `!!` requires the builder to have set an open-helper factory. The helper opens the
        // file named in the configuration using the callback above.
        val _helper = configuration.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * There are no FTS shadow tables or views, so only mqtt_notification is watched for changes.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<kotlin.String, kotlin.String>(0)
        val _viewTables = HashMap<kotlin.String, Set<kotlin.String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "mqtt_notification")
    }

    /**
     * Deletes all rows on a background thread inside a transaction. The WAL checkpoint and VACUUM
     * run in finally, and VACUUM only runs when no outer transaction is still open. For example, a
     * call made inside a caller's transaction deletes the rows but skips VACUUM, because VACUUM
     * cannot run within a transaction.
     */
    public override fun clearAllTables(): Unit {
        super.assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `mqtt_notification`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Tells Room which converter classes the DAO needs, so it can check they were supplied.
        _typeConvertersMap.put(MqttNotificationModelDao::class.java, MqttNotificationModelDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Both this set and the list below are empty, matching the absence of auto-migrations on the
     * database.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: List<Migration> = Arrays.asList()
        return _autoMigrations
    }

    /**
     * Double-checked locking: the fast path returns an existing DAO without locking. Otherwise the
     * field is checked again under the lock, so concurrent first calls create only one DAO.
     */
    public override val mqttNotificationModelDao: MqttNotificationModelDao
        get() {
            val _dao = _mqttNotificationModelDao
            if (_dao != null) {
                return _dao
            }
            synchronized(this) {
                if (_mqttNotificationModelDao == null) {
                    _mqttNotificationModelDao = MqttNotificationModelDao_Impl(this)
                }
                return _mqttNotificationModelDao!!
            }
        }
}
