package events

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * The alarm card's subtitle on the profile page, as ProfileServiceAdapter observes it while the card
 * has no subtitle of its own. [observe] takes the host's context, which must be a LifecycleOwner
 * (the adapter's callers pass MainActivity or a view inside it).
 */
object ActivityEvents {
    val alarmSubtitle = MutableLiveData<String>()

    fun observe(context: Context, onChanged: (String) -> Unit) {
        alarmSubtitle.observe(context as LifecycleOwner) { onChanged(it) }
    }
}
