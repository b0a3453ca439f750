/*
 * Builds a no-argument action over an AccountViewModel: kind 0 launches InitCoroutine in the view
 * model's scope, and any other kind calls shareUtil.share.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.profile.AccountViewModel
import app.profile.InitCoroutine

class HandlerFactory(
    private val viewModel: AccountViewModel,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) {
            viewModel.viewModelScope.launch(block = InitCoroutine(viewModel, null, 2))
        } else {
            viewModel.shareUtil.share("TODO add app link")
        }
    }
}
