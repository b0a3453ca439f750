/*
 * Room entity holding a title and profile name; tabs are marked @Ignore, so they are never stored.
 */
package com.fennevia.v2.navagrah.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Without autoGenerate, rows left at the default primaryId -1 all share one key.
 */
@Entity(tableName = NavagrahAstroBioModel.NAVAGRAH_ASTRO_BIO_TABLE)
data class NavagrahAstroBioModel(
    @PrimaryKey(autoGenerate = false)
    val primaryId: Int? = -1,
    var title: String? = null,
    var profile_name: String? = null,
    @Ignore val tabs: List<BioTabs>? = null
) {
    companion object {
        const val NAVAGRAH_ASTRO_BIO_TABLE = "navagrah_astro_bio"
    }
}
