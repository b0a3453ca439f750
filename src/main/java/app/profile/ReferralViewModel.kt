/*
 * Exposes the referral load result in `referrals`, which starts as Loading. The init block calls
 * retry, so one load begins as soon as the view model is created. `code` and `message` start as
 * null.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch4.ReferralCache as ReferralRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui6.ApiState as UiState

class ReferralViewModel(
    private val referralRepository: ReferralRepository
) : ViewModel() {

    private val mutableReferrals = MutableStateFlow<UiState<*>>(UiState.Loading)
    val referrals = mutableReferrals

    private val mutableCode = MutableStateFlow<String?>(null)
    val code = mutableCode

    private val mutableMessage = MutableStateFlow<String?>(null)
    val message = mutableMessage

    init {
        retry()
    }

    /** Loads the referrals again; the screen's error view calls it. */
    fun retry() {
        // Loading is set synchronously, before the coroutine starts, so observers switch to the
        // loading view right away. The repository result then replaces it whenever loadReferrals
        // returns.
        mutableReferrals.value = UiState.Loading
        viewModelScope.launch {
            mutableReferrals.value = referralRepository.loadReferrals()
        }
    }
}
