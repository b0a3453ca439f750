/*
 * Returns a new B2bPgBaseViewModel built from the stored InitRequest and Bundle for any requested
 * class, cast unchecked to T.
 */
package pg.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sdk.InitRequest

class PgViewModelFactory(
    val objectFactory: InitRequest,
    val bundle: Bundle?
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return B2bPgBaseViewModel(objectFactory, bundle) as T
    }
}
