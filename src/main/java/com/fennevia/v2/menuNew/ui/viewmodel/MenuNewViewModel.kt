/*
 * Supplies the menu screen's data. The landing and settings menus come straight from their use
 * cases as LiveData, and account deletion runs in viewModelScope and hands the raw Retrofit
 * response to observers of liv. Any exception thrown during deletion is only logged, so in that
 * case nothing is posted to liv.
 */
package com.fennevia.v2.menuNew.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.fennevia.v2.menuNew.data.model.MenuDataModel
import com.fennevia.v2.menuNew.domain.usecase.DeleteAccountUseCase
import com.fennevia.v2.menuNew.domain.usecase.MenuLandingUseCase
import com.fennevia.v2.menuNew.domain.usecase.MenuSettingUseCase
import com.fennevia.v2.uicomponents.SingleLiveEvent
import retrofit2.Response
import network.Resource
import logging.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MenuNewViewModel(
    private val menuLandingUseCase: MenuLandingUseCase,
    private val menuSettingUseCase: MenuSettingUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase
) : ViewModel() {

    val navigationDrawerLoaded = MutableLiveData<Boolean>()
    val liv = SingleLiveEvent<Response<JsonElement>>()

    fun loadMenu(englishModeEnable: Boolean): LiveData<Resource<MenuDataModel>> {
        return menuLandingUseCase.loadMenu(englishModeEnable)
    }

    fun loadSettingMenu(): LiveData<MenuDataModel> {
        return menuSettingUseCase.loadSettingMenu()
    }

    /**
     * postValue is used because LiveData only accepts postValue from a background thread, and the
     * use case may resume on one.
     */
    fun deleteAccountAPI() = viewModelScope.launch(CoroutineExceptionHandler { _, _throwable ->
        AppLogger.log("Exception in posting comments $_throwable")
    }) {
        liv.postValue(deleteAccountUseCase.deleteAccount())
    }
}
