package i5

import android.content.Context
import androidx.transition.Transition
import androidx.transition.TransitionInflater

/**
 * The shared-element enter transition of FullScreenImageFragment (written from its one caller): the
 * platform's move transition, inflated for the given context.
 */
class SharedElementTransition(private val context: Context) {
    fun create(): Transition? =
        TransitionInflater.from(context).inflateTransition(android.R.transition.move)
}
