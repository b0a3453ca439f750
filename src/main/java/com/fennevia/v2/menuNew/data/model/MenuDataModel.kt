/*
 * Holds the menu payload as one Room row and one Gson object: item sections, footer, login header
 * and logged-in header entries.
 */
package com.fennevia.v2.menuNew.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = MenuDataModel.MENU_NEW_TABLE_NAME)
data class MenuDataModel(
    @PrimaryKey
    val primaryId: Int? = -1,
    @SerializedName("menu_items")
    var menu_items: List<MenuItem>? = null,
    var menu_footer: Footer ?= null,
    var menu_login: MenuLoginHeader ?= null,
    var menu_logged_in_header: List<MenuLoggedInItem>?=null,
) {
    companion object {
        const val MENU_NEW_TABLE_NAME = "menu_new_model"
    }
}
