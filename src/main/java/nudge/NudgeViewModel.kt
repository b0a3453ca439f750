package nudge

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.Nudge

/**
 * The nudge the Home screen shows ([activeNudge], null when none). A nudge is shown until its CTA
 * is tapped or it is dismissed; one that was shown, tapped or dismissed is not offered again in
 * this process.
 */
class NudgeViewModel : ViewModel() {
    private val _activeNudge = MutableStateFlow<Nudge?>(null)
    val activeNudge: StateFlow<Nudge?> = _activeNudge.asStateFlow()

    private val handledIds = mutableSetOf<String>()

    /** Offers [nudge]; one already handled is ignored. */
    fun show(nudge: Nudge) {
        if (nudge.id !in handledIds) _activeNudge.value = nudge
    }

    /** The card was shown: it is not offered again once it leaves. */
    fun onShown(nudge: Nudge) {
        handledIds.add(nudge.id)
    }

    fun onCtaClick(nudge: Nudge) {
        handledIds.add(nudge.id)
        if (_activeNudge.value == nudge) _activeNudge.value = null
    }

    fun dismiss() {
        _activeNudge.value?.let { handledIds.add(it.id) }
        _activeNudge.value = null
    }
}
