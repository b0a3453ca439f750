/*
 * Binds one God to Room's insert statement for the mandir_gods table. bind fills the seven
 * placeholders of createQuery's SQL in column order. Nullable fields become SQL NULL, and media
 * fields are stored as JSON text.
 */
package cache

import android.annotation.SuppressLint
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import mandir.network.response.God
import mandir.network.response.Media

@SuppressLint("RestrictedApi")
class GodEntityInsertAdapter(private val godsDao: RoomCardStore) : EntityInsertAdapter<God>() {

    override fun bind(
        statement: SQLiteStatement,
        entity: God
    ) {
        // Media objects are encoded to JSON strings with the store's converters.
        val converters = godsDao.converters

        // Statement indexes start at 1 and must match the column order in createQuery.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpCode = entity.code
        if (_tmpCode == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpCode)
        }

        val _tmpNavMedia: String? = entity.navMedia?.let { it ->
            converters.encodeToString(Media.serializer(), it)
        }

        if (_tmpNavMedia == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpNavMedia)
        }


        val _tmpThumbMedia: String? = entity.thumbMedia?.let { it ->
            converters.encodeToString(Media.serializer(), it)
        }
        if (_tmpThumbMedia == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpThumbMedia)
        }


        // The boolean is stored as an integer: 1 for true and 0 for false.
        val userSelected = if (entity.userSelected) 1L else 0L
        statement.bindLong(6, userSelected)

        val _tmpGodType = entity.godType
        if (_tmpGodType == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpGodType)
        }

    }

    override fun createQuery(): String {
        // OR REPLACE means a row that clashes on a unique key replaces the stored row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `mandir_gods` (`id`,`name`,`code`,`navMedia`,`thumbMedia`,`userSelected`,`godType`) VALUES (?,?,?,?,?,?,?)"
    }
}
