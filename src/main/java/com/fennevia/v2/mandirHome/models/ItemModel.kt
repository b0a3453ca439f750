/*
 * Serializable wrapper pairing optional Items with a mutable integer id, plus a companion
 * table-name constant.
 */
package com.fennevia.v2.mandirHome.models

import java.io.Serializable

data class ItemModel(
    val items: Items? = null,
    var id: Int
) : Serializable {
    companion object {
        const val MANDIR_CONFIG_TABLE_NAME = "mandir_config_model"
    }
}
