/*
 * Adapts a Play services failure listener to a no-argument callback, dropping the exception.
 */
package app.ui6

import com.google.android.gms.tasks.OnFailureListener

class FailureCallback(private val onFailure: () -> Unit) : OnFailureListener {
    override fun onFailure(@Suppress("UNUSED_PARAMETER") e: Exception) { onFailure() }
}
