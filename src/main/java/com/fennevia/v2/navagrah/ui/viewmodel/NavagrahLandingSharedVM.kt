/*
 * Holds state shared across the landing screens: a banner-click event, a payment-success LiveData
 * and a plain payment flag, none of which this class sets itself.
 */
package com.fennevia.v2.navagrah.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennevia.helper.Analytics
import com.fennevia.v2.navagrah.domain.usecase.NavagrahLandingUseCase
import com.fennevia.v2.uicomponents.SingleLiveEvent
import network.ApiClient

class NavagrahLandingSharedVM(
    private val apiClient: ApiClient,
    val analyticsInstance: Analytics,
    private val navagrahLandingUseCase: NavagrahLandingUseCase,
) : ViewModel() {

    val ralmetoBannerClicked = SingleLiveEvent<Boolean>()
    val paymentSuccess = MutableLiveData<Boolean>()
    /**
     * Plain field, not observable, and not kept in step with paymentSuccess.
     */
    var paymentSuccessFul = false

}
