/*
 * Defines the tables for four separate Room databases and checks them, all from one class. Each
 * public constructor fixes a variant number, a schema version and a pair of hashes, and every
 * overridden hook branches on that variant. createAllTables builds a fresh file and stamps the
 * identity hash into room_master_table. onValidateSchema compares the live tables with the layout
 * written out here. onPostMigrate runs after an upgrade, and onOpen starts the matching database's
 * invalidation tracker. The variant and the stored database instance are set once and never
 * change, so each branch only ever meets the database type its constructor accepted.
 */
package app.database.schema

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase_Impl
import com.fennevia.features.mandir.local.MandirDatabase_Impl
import com.fennevia.features.mqtt.persistence.MqttNotificationDatabase_Impl
import com.fennevia.features.music.local.MusicDatabase_Impl

// One open delegate shared by four databases; variant picks the schema:
// 0 = Chucker, 1 = MQTT notifications, 2 = music, 3 = mandir.
class AppDatabaseOpenHelper private constructor(
    val variant: Int,
    val database: RoomDatabase,
    version: Int,
    identityHash: String,
    legacyHash: String,
) : RoomOpenDelegate(version, identityHash, legacyHash) {

    /**
     * Pairs variant 0 with schema version 10. The first hash must stay identical to the literal
     * that createAllTables writes into room_master_table for this variant, so any change to the
     * transactions table has to update both places together.
     */
    constructor(database: ChuckerDatabase_Impl) : this(0, database, 10, "ac72c06b37efb89e6417a7707016d4f5", "a70b1841a05694f746087779f5a5c887")

    /**
     * Variant 1 with schema version 1. Its identity hash is repeated verbatim in the INSERT of
     * branch 1 in createAllTables.
     */
    constructor(database: MqttNotificationDatabase_Impl) : this(1, database, 1, "0b06e0b24d01ac82567b66e969dde313", "2d030bdcb052a1ca44bc58369424cd13")

    /**
     * Variant 2 with schema version 3. Its identity hash is repeated in branch 2 of
     * createAllTables, and its schema covers two tables.
     */
    constructor(database: MusicDatabase_Impl) : this(2, database, 3, "24cfa39aaabd3954336525d317724817", "b1bfd94eac789bd8f5f2f081db740583")

    /**
     * Variant 3 is reached only through this constructor, which is why every when below can treat
     * else as this variant.
     */
    constructor(database: MandirDatabase_Impl) : this(3, database, 1, "93a47e01f29b797534187207fe587b04", "66c55fafae765241eec7ac9753652ddd")

    /**
     * Builds every table of the chosen variant on an empty file. Each branch ends by writing the
     * identity hash, so the hash row exists only after all tables were created.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        when (variant) {
            // Every column here except id, isRequestBodyEncoded, isResponseBodyEncoded and
            // graphQlDetected accepts NULL. onValidateSchema expects exactly that nullability.
            0 -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestDate` INTEGER, `responseDate` INTEGER, `tookMs` INTEGER, `protocol` TEXT, `method` TEXT, `url` TEXT, `host` TEXT, `path` TEXT, `scheme` TEXT, `responseTlsVersion` TEXT, `responseCipherSuite` TEXT, `requestPayloadSize` INTEGER, `requestContentType` TEXT, `requestHeaders` TEXT, `requestHeadersSize` INTEGER, `requestBody` TEXT, `isRequestBodyEncoded` INTEGER NOT NULL, `responseCode` INTEGER, `responseMessage` TEXT, `error` TEXT, `responsePayloadSize` INTEGER, `responseContentType` TEXT, `responseHeaders` TEXT, `responseHeadersSize` INTEGER, `responseBody` TEXT, `isResponseBodyEncoded` INTEGER NOT NULL, `responseImageData` BLOB, `graphQlDetected` INTEGER NOT NULL, `graphQlOperationName` TEXT)")
                // IF NOT EXISTS leaves an existing table untouched, so a table with a different
                // layout is not repaired here. Only onValidateSchema reports it.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed key 42 plus INSERT OR REPLACE keeps a single row, so running this
                // again overwrites the stored hash instead of adding a second row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac72c06b37efb89e6417a7707016d4f5')")
            }
            1 -> {
                // messageId is NOT NULL, and the unique index below makes it a second key.
                // Inserting a row whose messageId already exists violates that index.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `mqtt_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `imageUrl` TEXT, `deeplink` TEXT, `priority` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `rawPayload` TEXT)")
                // This index must match the TableInfo.Index built in onValidateSchema by name,
                // uniqueness, column and order. Otherwise validation of variant 1 fails.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mqtt_notifications_messageId` ON `mqtt_notifications` (`messageId`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b06e0b24d01ac82567b66e969dde313')")
            }
            2 -> {
                // songId is a TEXT primary key declared NOT NULL, so a song has at most one row.
                // Every column besides songId, title and savedAt may be NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `saved_songs` (`songId` TEXT NOT NULL, `title` TEXT NOT NULL, `singer` TEXT, `thumbnailUrl` TEXT, `audioUrl` TEXT, `localFilePath` TEXT, `savedAt` INTEGER NOT NULL, `lyricsUrl` TEXT, `videoPreviewUrl` TEXT, PRIMARY KEY(`songId`))")
                // The alarm's song details are stored in this table's own columns rather than
                // pointing at saved_songs. No foreign key is declared, and validation expects
                // none.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `songTitle` TEXT NOT NULL, `songSinger` TEXT, `songThumbnailUrl` TEXT, `songAudioUrl` TEXT, `songLocalFilePath` TEXT, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isAm` INTEGER NOT NULL, `repeatDays` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24cfa39aaabd3954336525d317724817')")
            }
            else -> {
                // id is a TEXT primary key here, unlike the autoincrement integer ids of the other
                // variants.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `mandir_gods` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT, `navMedia` TEXT, `thumbMedia` TEXT, `userSelected` INTEGER NOT NULL, `godType` TEXT, PRIMARY KEY(`id`))")
                // Keyed by godId alone, so each id holds at most one row of cardsJson text. No
                // foreign key ties it to mandir_gods.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `mandir_darshan_cards` (`godId` TEXT NOT NULL, `cardsJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`godId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93a47e01f29b797534187207fe587b04')")
            }
        }
    }

    /**
     * Drops only the variant's own entity tables. room_master_table survives, and a later
     * createAllTables overwrites its single row.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        when (variant) {
            0 -> {
                connection.execSQL("DROP TABLE IF EXISTS `transactions`")
            }
            1 -> {
                connection.execSQL("DROP TABLE IF EXISTS `mqtt_notifications`")
            }
            // Both music tables are dropped. Leaving either one behind would let the IF NOT EXISTS
            // in createAllTables keep its old layout.
            2 -> {
                connection.execSQL("DROP TABLE IF EXISTS `saved_songs`")
                connection.execSQL("DROP TABLE IF EXISTS `alarms`")
            }
            else -> {
                connection.execSQL("DROP TABLE IF EXISTS `mandir_gods`")
                connection.execSQL("DROP TABLE IF EXISTS `mandir_darshan_cards`")
            }
        }
    }

    /**
     * Deliberately empty: no rows are inserted after the tables are first created.
     */
    override fun onCreate(connection: SQLiteConnection) {}

    /**
     * Hands the opened connection to the concrete database type that the constructor stored. Each
     * cast matches the variant fixed alongside that type, so it cannot meet a different class.
     */
    override fun onOpen(connection: SQLiteConnection) {
        when (variant) {
            0 -> (database as ChuckerDatabase_Impl).internalInitInvalidationTracker(connection)
            1 -> (database as MqttNotificationDatabase_Impl).internalInitInvalidationTracker(connection)
            2 -> (database as MusicDatabase_Impl).internalInitInvalidationTracker(connection)
            else -> (database as MandirDatabase_Impl).internalInitInvalidationTracker(connection)
        }
    }

    /**
     * Deliberately empty: nothing is done before migrations run.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {}
    /**
     * Every variant makes the same dropFtsSyncTriggers call on the migrated connection. The when
     * only mirrors the per-variant structure of the other hooks.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        when (variant) {
            0 -> dropFtsSyncTriggers(connection)
            1 -> dropFtsSyncTriggers(connection)
            2 -> dropFtsSyncTriggers(connection)
            else -> dropFtsSyncTriggers(connection)
        }
    }

    /**
     * Builds the expected TableInfo for each table and compares it with what TableInfo.read finds
     * on the connection. The first table that differs returns a failed result naming the table,
     * the entity class and both layouts. Tables listed after it are not checked.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        when (variant) {
            0 -> {
                // The map is keyed by column name. The order of the put calls follows the CREATE
                // TABLE statement.
                val _columnsTransactions = LinkedHashMap<String, TableInfo.Column>()
                // The arguments read as name, SQL type, NOT NULL flag, primary-key position and
                // default value. For id that is INTEGER, not null, first key column and no
                // default, which matches the AUTOINCREMENT declaration in createAllTables.
                _columnsTransactions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                // A primary-key position of 0 marks a column outside the key. false here matches
                // the missing NOT NULL on requestDate.
                _columnsTransactions.put("requestDate", TableInfo.Column("requestDate", "INTEGER", false, 0, null, 1))
                _columnsTransactions.put("responseDate", TableInfo.Column("responseDate", "INTEGER", false, 0, null, 1))
                _columnsTransactions.put("tookMs", TableInfo.Column("tookMs", "INTEGER", false, 0, null, 1))
                _columnsTransactions.put("protocol", TableInfo.Column("protocol", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("method", TableInfo.Column("method", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("host", TableInfo.Column("host", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("path", TableInfo.Column("path", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("scheme", TableInfo.Column("scheme", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("responseTlsVersion", TableInfo.Column("responseTlsVersion", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("responseCipherSuite", TableInfo.Column("responseCipherSuite", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("requestPayloadSize", TableInfo.Column("requestPayloadSize", "INTEGER", false, 0, null, 1))
                _columnsTransactions.put("requestContentType", TableInfo.Column("requestContentType", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("requestHeaders", TableInfo.Column("requestHeaders", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("requestHeadersSize", TableInfo.Column("requestHeadersSize", "INTEGER", false, 0, null, 1))
                _columnsTransactions.put("requestBody", TableInfo.Column("requestBody", "TEXT", false, 0, null, 1))
                // true matches the NOT NULL given to isRequestBodyEncoded in the CREATE TABLE
                // statement. Dropping that constraint there would make this comparison fail.
                _columnsTransactions.put("isRequestBodyEncoded", TableInfo.Column("isRequestBodyEncoded", "INTEGER", true, 0, null, 1))
                _columnsTransactions.put("responseCode", TableInfo.Column("responseCode", "INTEGER", false, 0, null, 1))
                _columnsTransactions.put("responseMessage", TableInfo.Column("responseMessage", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("error", TableInfo.Column("error", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("responsePayloadSize", TableInfo.Column("responsePayloadSize", "INTEGER", false, 0, null, 1))
                _columnsTransactions.put("responseContentType", TableInfo.Column("responseContentType", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("responseHeaders", TableInfo.Column("responseHeaders", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("responseHeadersSize", TableInfo.Column("responseHeadersSize", "INTEGER", false, 0, null, 1))
                _columnsTransactions.put("responseBody", TableInfo.Column("responseBody", "TEXT", false, 0, null, 1))
                _columnsTransactions.put("isResponseBodyEncoded", TableInfo.Column("isResponseBodyEncoded", "INTEGER", true, 0, null, 1))
                _columnsTransactions.put("responseImageData", TableInfo.Column("responseImageData", "BLOB", false, 0, null, 1))
                _columnsTransactions.put("graphQlDetected", TableInfo.Column("graphQlDetected", "INTEGER", true, 0, null, 1))
                _columnsTransactions.put("graphQlOperationName", TableInfo.Column("graphQlOperationName", "TEXT", false, 0, null, 1))
                // Empty sets state that the transactions table is expected to have no foreign keys
                // and no indices.
                val _foreignKeysTransactions = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesTransactions = LinkedHashSet<TableInfo.Index>()
                val _infoTransactions = TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions)
                // Reads the live column, key and index layout of the transactions table from the
                // open connection. The result is then compared with the expected TableInfo built
                // above.
                val _existingTransactions = TableInfo.read(connection, "transactions")
                if (!_infoTransactions.equals(_existingTransactions)) {
                    // The message carries both the expected and the found layout, so the
                    // mismatching column can be seen by comparing the two dumps.
                    return RoomOpenDelegate.ValidationResult(false, "transactions(com.chuckerteam.chucker.internal.data.entity.HttpTransaction).\n" + " Expected:\n" + _infoTransactions + "\n" + " Found:\n" + _existingTransactions)
                }
                // A true result with a null message means the single table of variant 0 matched.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
            1 -> {
                val _columnsMqttNotifications = LinkedHashMap<String, TableInfo.Column>()
                // id is again the only primary-key column, at position 1.
                _columnsMqttNotifications.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                // The NOT NULL columns messageId, type, title and body are expected with true.
                // imageUrl, deeplink and rawPayload are expected nullable.
                _columnsMqttNotifications.put("messageId", TableInfo.Column("messageId", "TEXT", true, 0, null, 1))
                _columnsMqttNotifications.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                _columnsMqttNotifications.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsMqttNotifications.put("body", TableInfo.Column("body", "TEXT", true, 0, null, 1))
                _columnsMqttNotifications.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
                _columnsMqttNotifications.put("deeplink", TableInfo.Column("deeplink", "TEXT", false, 0, null, 1))
                _columnsMqttNotifications.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, 1))
                _columnsMqttNotifications.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                _columnsMqttNotifications.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, 1))
                _columnsMqttNotifications.put("rawPayload", TableInfo.Column("rawPayload", "TEXT", false, 0, null, 1))
                val _foreignKeysMqttNotifications = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesMqttNotifications = LinkedHashSet<TableInfo.Index>()
                // The expected index is unique, covers messageId only and sorts ascending,
                // matching the CREATE UNIQUE INDEX in createAllTables.
                _indicesMqttNotifications.add(TableInfo.Index("index_mqtt_notifications_messageId", true, listOf("messageId"), listOf("ASC")))
                val _infoMqttNotifications = TableInfo("mqtt_notifications", _columnsMqttNotifications, _foreignKeysMqttNotifications, _indicesMqttNotifications)
                val _existingMqttNotifications = TableInfo.read(connection, "mqtt_notifications")
                if (!_infoMqttNotifications.equals(_existingMqttNotifications)) {
                    // Returning here ends validation of variant 1 on the first and only table.
                    return RoomOpenDelegate.ValidationResult(false, "mqtt_notifications(com.fennevia.features.mqtt.persistence.MqttNotificationEntity).\n" + " Expected:\n" + _infoMqttNotifications + "\n" + " Found:\n" + _existingMqttNotifications)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
            2 -> {
                val _columnsSavedSongs = LinkedHashMap<String, TableInfo.Column>()
                // songId is both NOT NULL and key position 1, matching PRIMARY KEY(`songId`) in
                // createAllTables.
                _columnsSavedSongs.put("songId", TableInfo.Column("songId", "TEXT", true, 1, null, 1))
                _columnsSavedSongs.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsSavedSongs.put("singer", TableInfo.Column("singer", "TEXT", false, 0, null, 1))
                _columnsSavedSongs.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1))
                _columnsSavedSongs.put("audioUrl", TableInfo.Column("audioUrl", "TEXT", false, 0, null, 1))
                _columnsSavedSongs.put("localFilePath", TableInfo.Column("localFilePath", "TEXT", false, 0, null, 1))
                _columnsSavedSongs.put("savedAt", TableInfo.Column("savedAt", "INTEGER", true, 0, null, 1))
                _columnsSavedSongs.put("lyricsUrl", TableInfo.Column("lyricsUrl", "TEXT", false, 0, null, 1))
                _columnsSavedSongs.put("videoPreviewUrl", TableInfo.Column("videoPreviewUrl", "TEXT", false, 0, null, 1))
                val _foreignKeysSavedSongs = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesSavedSongs = LinkedHashSet<TableInfo.Index>()
                val _infoSavedSongs = TableInfo("saved_songs", _columnsSavedSongs, _foreignKeysSavedSongs, _indicesSavedSongs)
                val _existingSavedSongs = TableInfo.read(connection, "saved_songs")
                // If saved_songs differs, this returns before alarms is read. A report therefore
                // names at most one mismatched table.
                if (!_infoSavedSongs.equals(_existingSavedSongs)) {
                    return RoomOpenDelegate.ValidationResult(false, "saved_songs(com.fennevia.features.music.network.model.SavedSong).\n" + " Expected:\n" + _infoSavedSongs + "\n" + " Found:\n" + _existingSavedSongs)
                }
                val _columnsAlarms = LinkedHashMap<String, TableInfo.Column>()
                // The alarms layout is checked only after saved_songs matched.
                _columnsAlarms.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsAlarms.put("songId", TableInfo.Column("songId", "TEXT", true, 0, null, 1))
                _columnsAlarms.put("songTitle", TableInfo.Column("songTitle", "TEXT", true, 0, null, 1))
                _columnsAlarms.put("songSinger", TableInfo.Column("songSinger", "TEXT", false, 0, null, 1))
                _columnsAlarms.put("songThumbnailUrl", TableInfo.Column("songThumbnailUrl", "TEXT", false, 0, null, 1))
                _columnsAlarms.put("songAudioUrl", TableInfo.Column("songAudioUrl", "TEXT", false, 0, null, 1))
                _columnsAlarms.put("songLocalFilePath", TableInfo.Column("songLocalFilePath", "TEXT", false, 0, null, 1))
                _columnsAlarms.put("hour", TableInfo.Column("hour", "INTEGER", true, 0, null, 1))
                _columnsAlarms.put("minute", TableInfo.Column("minute", "INTEGER", true, 0, null, 1))
                // isAm, like the other flag columns, is stored as INTEGER and must be NOT NULL.
                _columnsAlarms.put("isAm", TableInfo.Column("isAm", "INTEGER", true, 0, null, 1))
                // repeatDays is expected as NOT NULL TEXT.
                _columnsAlarms.put("repeatDays", TableInfo.Column("repeatDays", "TEXT", true, 0, null, 1))
                _columnsAlarms.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1))
                _columnsAlarms.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
                val _foreignKeysAlarms = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesAlarms = LinkedHashSet<TableInfo.Index>()
                val _infoAlarms = TableInfo("alarms", _columnsAlarms, _foreignKeysAlarms, _indicesAlarms)
                val _existingAlarms = TableInfo.read(connection, "alarms")
                // A mismatch in alarms alone still fails the whole variant, even though
                // saved_songs passed.
                if (!_infoAlarms.equals(_existingAlarms)) {
                    return RoomOpenDelegate.ValidationResult(false, "alarms(com.fennevia.features.music.local.Alarm).\n" + " Expected:\n" + _infoAlarms + "\n" + " Found:\n" + _existingAlarms)
                }
                // Reached only when both music tables matched.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
            else -> {
                val _columnsMandirGods = LinkedHashMap<String, TableInfo.Column>()
                // The key column is TEXT here, but still key position 1 and not null.
                _columnsMandirGods.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsMandirGods.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsMandirGods.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
                _columnsMandirGods.put("navMedia", TableInfo.Column("navMedia", "TEXT", false, 0, null, 1))
                _columnsMandirGods.put("thumbMedia", TableInfo.Column("thumbMedia", "TEXT", false, 0, null, 1))
                // userSelected is the only NOT NULL INTEGER column in mandir_gods.
                _columnsMandirGods.put("userSelected", TableInfo.Column("userSelected", "INTEGER", true, 0, null, 1))
                _columnsMandirGods.put("godType", TableInfo.Column("godType", "TEXT", false, 0, null, 1))
                val _foreignKeysMandirGods = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesMandirGods = LinkedHashSet<TableInfo.Index>()
                val _infoMandirGods = TableInfo("mandir_gods", _columnsMandirGods, _foreignKeysMandirGods, _indicesMandirGods)
                val _existingMandirGods = TableInfo.read(connection, "mandir_gods")
                // If mandir_gods differs, mandir_darshan_cards is not read.
                if (!_infoMandirGods.equals(_existingMandirGods)) {
                    return RoomOpenDelegate.ValidationResult(false, "mandir_gods(com.fennevia.features.mandir.network.response.God).\n" + " Expected:\n" + _infoMandirGods + "\n" + " Found:\n" + _existingMandirGods)
                }
                val _columnsMandirDarshanCards = LinkedHashMap<String, TableInfo.Column>()
                // godId is the sole key column of the card cache, matching PRIMARY KEY(`godId`).
                _columnsMandirDarshanCards.put("godId", TableInfo.Column("godId", "TEXT", true, 1, null, 1))
                _columnsMandirDarshanCards.put("cardsJson", TableInfo.Column("cardsJson", "TEXT", true, 0, null, 1))
                // updatedAt is expected as NOT NULL INTEGER.
                _columnsMandirDarshanCards.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1))
                val _foreignKeysMandirDarshanCards = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesMandirDarshanCards = LinkedHashSet<TableInfo.Index>()
                val _infoMandirDarshanCards = TableInfo("mandir_darshan_cards", _columnsMandirDarshanCards, _foreignKeysMandirDarshanCards, _indicesMandirDarshanCards)
                val _existingMandirDarshanCards = TableInfo.read(connection, "mandir_darshan_cards")
                if (!_infoMandirDarshanCards.equals(_existingMandirDarshanCards)) {
                    return RoomOpenDelegate.ValidationResult(false, "mandir_darshan_cards(com.fennevia.features.mandir.local.CachedDarshanCardEntity).\n" + " Expected:\n" + _infoMandirDarshanCards + "\n" + " Found:\n" + _existingMandirDarshanCards)
                }
                // Reached only when both tables of variant 3 matched their expected layouts.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
    }
}
