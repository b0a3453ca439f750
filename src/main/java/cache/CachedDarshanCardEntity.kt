package cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity storing one god's darshan cards as a serialized JSON string.
 * One row per god (godId is the PK).
 *
 * cardsJson : the god's cards serialized to JSON (String)
 * updatedAt : epoch ms at which the row was written
 * godId     : identifier of the god the cards belong to
 */
@Entity(tableName = "mandir_darshan_cards")
data class CachedDarshanCardEntity(
    @PrimaryKey
    val godId         : String,
    val cardsJson     : String,
    val updatedAt : Long
)
