package navigation

import androidx.databinding.Observable
import com.fennevia.rewards.fragments.PunyaMudraWebFragment

/**
 * The rewards web page's watch on GlobalObservers.isLoggedIn (added in onViewCreated, removed in
 * onDestroy): a sign-in or sign-out loads the page again, so it goes out with the new user id.
 */
class PunyaMudraLoginCallback(private val fragment: PunyaMudraWebFragment) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        fragment.loadWebPage()
    }
}
