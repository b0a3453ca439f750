/*
 * Declares the menu data source: a suspending account deletion that returns the raw Retrofit
 * response, a menu load wrapped in Resource status updates, and a settings menu observed as plain
 * LiveData.
 */
package com.fennevia.v2.menuNew.data.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonElement
import com.fennevia.v2.menuNew.data.model.MenuDataModel
import network.Resource
import retrofit2.Response

interface MenuLandingRepo {

    suspend fun deleteAccount(): Response<JsonElement>
    fun loadMenu(englishModeEnable: Boolean): LiveData<Resource<MenuDataModel>>
    fun loadSettingMenu(): LiveData<MenuDataModel>
}
