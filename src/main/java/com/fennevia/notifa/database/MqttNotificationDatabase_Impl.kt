package com.fennevia.notifa.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.w_2
import com.fennevia.notifa.database.dao.MqttNotificationModelDao
import com.fennevia.notifa.database.dao.MqttNotificationModelDao_Impl
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

class MqttNotificationDatabase_Impl : MqttNotificationDatabase() {
    @Volatile
    private var _mqttNotificationModelDao: MqttNotificationModelDao? = null

    /**
     * The hashes passed with the delegate let Room detect a schema that differs from this version.
     */
    public override fun createOpenHelper(configuration: DatabaseConfiguration): c5.c_2 {
        val _openCallback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(4) {
            override fun createAllTables(db: c5.b_2): Unit {
                // notificationId is the primary key, so inserting an existing id conflicts with
                // the stored row.
                db.o("CREATE TABLE IF NOT EXISTS `mqtt_notification` (`notificationId` TEXT NOT NULL, `title` TEXT, `body` TEXT, `bodyTopV1` TEXT, `image` TEXT, `iconAttachmentType` TEXT, `iconAttachmentPath` TEXT, `iconAttachmentTypeTopV1` TEXT, `iconAttachmentPathTopV1` TEXT, `type` TEXT, `isPersistent` INTEGER NOT NULL, `priority` TEXT, `priorityOrder` INTEGER, `cta` TEXT, `callbackUrl` TEXT, `layoutType` TEXT, `autoDismissDuration` INTEGER, `customData` TEXT, `timestamp` INTEGER, PRIMARY KEY(`notificationId`))")
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 stores the identity hash that later opens compare against.
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9cdb9a4cffdb726feed4b033b20dab5b')")
            }

            override fun dropAllTables(db: c5.b_2): Unit {
                db.o("DROP TABLE IF EXISTS `mqtt_notification`")
                // Callbacks are only read here; nothing is invoked on them.
                if (mCallbacks != null) {
                    // Registered callbacks do nothing here
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!!.get(_i).javaClass
                    }
                }
            }

            override fun onCreate(db: c5.b_2): Unit {
                if (mCallbacks != null) {
                    // Registered callbacks do nothing here
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!!.get(_i).javaClass
                    }
                }
            }

            override fun onOpen(db: c5.b_2): Unit {
                // The database must be stored before the invalidation tracker is initialised,
                // since tracking uses this connection.
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        // Open callbacks run after the tracker is ready, so they may query and
                        // observe tables.
                        mCallbacks!!.get(_i).a(db)
                    }
                }
            }

            override fun onPreMigrate(db: c5.b_2): Unit {
                w_2.v(db)
            }

            override fun onPostMigrate(db: c5.b_2): Unit {
            }

            // Column order, type, nullability and primary key position must all match or opening
            // fails with the expected and found layouts.
            override fun onValidateSchema(db: c5.b_2): RoomOpenHelper.ValidationResult {
                val _columnsMqttNotification = HashMap<kotlin.String, y4.a_2.a_3>(19)
                // The leading 1 marks notificationId as the first and only primary key column.
                _columnsMqttNotification.put("notificationId", y4.a_2.a_3(1, 1, "notificationId", "TEXT", null, true))
                _columnsMqttNotification.put("title", y4.a_2.a_3(0, 1, "title", "TEXT", null, false))
                _columnsMqttNotification.put("body", y4.a_2.a_3(0, 1, "body", "TEXT", null, false))
                _columnsMqttNotification.put("bodyTopV1", y4.a_2.a_3(0, 1, "bodyTopV1", "TEXT", null, false))
                _columnsMqttNotification.put("image", y4.a_2.a_3(0, 1, "image", "TEXT", null, false))
                _columnsMqttNotification.put("iconAttachmentType", y4.a_2.a_3(0, 1, "iconAttachmentType", "TEXT", null, false))
                _columnsMqttNotification.put("iconAttachmentPath", y4.a_2.a_3(0, 1, "iconAttachmentPath", "TEXT", null, false))
                _columnsMqttNotification.put("iconAttachmentTypeTopV1", y4.a_2.a_3(0, 1, "iconAttachmentTypeTopV1", "TEXT", null, false))
                _columnsMqttNotification.put("iconAttachmentPathTopV1", y4.a_2.a_3(0, 1, "iconAttachmentPathTopV1", "TEXT", null, false))
                _columnsMqttNotification.put("type", y4.a_2.a_3(0, 1, "type", "TEXT", null, false))
                // isPersistent is the only column besides the key declared NOT NULL.
                _columnsMqttNotification.put("isPersistent", y4.a_2.a_3(0, 1, "isPersistent", "INTEGER", null, true))
                _columnsMqttNotification.put("priority", y4.a_2.a_3(0, 1, "priority", "TEXT", null, false))
                _columnsMqttNotification.put("priorityOrder", y4.a_2.a_3(0, 1, "priorityOrder", "INTEGER", null, false))
                _columnsMqttNotification.put("cta", y4.a_2.a_3(0, 1, "cta", "TEXT", null, false))
                _columnsMqttNotification.put("callbackUrl", y4.a_2.a_3(0, 1, "callbackUrl", "TEXT", null, false))
                _columnsMqttNotification.put("layoutType", y4.a_2.a_3(0, 1, "layoutType", "TEXT", null, false))
                _columnsMqttNotification.put("autoDismissDuration", y4.a_2.a_3(0, 1, "autoDismissDuration", "INTEGER", null, false))
                _columnsMqttNotification.put("customData", y4.a_2.a_3(0, 1, "customData", "TEXT", null, false))
                _columnsMqttNotification.put("timestamp", y4.a_2.a_3(0, 1, "timestamp", "INTEGER", null, false))
                // No foreign keys and no indices
                val _infoMqttNotification = y4.a_2("mqtt_notification", _columnsMqttNotification, HashSet(0), HashSet(0))
                val _existingMqttNotification = y4.a_2.a(db, "mqtt_notification")
                // A mismatch returns a failure result instead of throwing, carrying both layouts
                // for the message.
                if (!_infoMqttNotification.equals(_existingMqttNotification)) {
                    return RoomOpenHelper.ValidationResult(false, "mqtt_notification(com.fennevia.notifa.model.MqttNotification).\n"
                            + " Expected:\n" + _infoMqttNotification + "\n"
                            + " Found:\n" + _existingMqttNotification)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "9cdb9a4cffdb726feed4b033b20dab5b", "413bc28c86d2576ff43c4b6fe0db7fb1")
        // The configured name and open callback are handed to the SQLite factory from the
        // configuration.
        val _sqliteConfigBuilder = c5.c_2.b_2.a(configuration.a)
        _sqliteConfigBuilder.b = configuration.b
        _sqliteConfigBuilder.c = _openCallback
        val _sqliteConfig = _sqliteConfigBuilder.a()
        val _helper = configuration.c.d(_sqliteConfig)
        return _helper
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<kotlin.String, kotlin.String>(0)
        val _viewTables = HashMap<kotlin.String, Set<kotlin.String>>(0)
        // Only mqtt_notification is observed; there are no shadow or view tables.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "mqtt_notification")
    }

    public override fun clearAllTables(): Unit {
        // Clearing blocks on I/O, so calling it on the main thread fails this check.
        super.assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Rows are deleted inside a transaction so a failure leaves the table intact.
            _db.o("DELETE FROM `mqtt_notification`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The checkpoint and vacuum run after the transaction ends, since VACUUM cannot run
            // inside one.
            _db.B0("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM is skipped while the database is still in a transaction.
            if (!_db.P0()) {
                _db.o("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // The DAO's required converters are registered so Room can check they were supplied.
        _typeConvertersMap.put(MqttNotificationModelDao::class.java, MqttNotificationModelDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<x4.a_2> {
        // No auto migrations exist, so version changes rely on the builder's migration settings.
        val _autoMigrations: List<x4.a_2> = Arrays.asList()
        return _autoMigrations
    }

    public override val mqttNotificationModelDao: MqttNotificationModelDao
        get() {
            // Double-checked locking: the volatile read avoids the lock once the DAO exists.
            val _dao = _mqttNotificationModelDao
            if (_dao != null) {
                return _dao
            }
            synchronized(this) {
                // The second null check under the lock keeps two threads from creating separate
                // DAOs.
                if (_mqttNotificationModelDao == null) {
                    _mqttNotificationModelDao = MqttNotificationModelDao_Impl(this)
                }
                return _mqttNotificationModelDao!!
            }
        }
}
