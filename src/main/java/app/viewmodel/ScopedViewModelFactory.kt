/*
 * Acts as a Koin parameter holder that copies values from an optional callback, or starts empty
 * when the callback is null. Any lookup for SavedStateHandle is answered from the view model's
 * CreationExtras rather than from the stored values.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

@Suppress("UNCHECKED_CAST")
class ScopedViewModelFactory(
    creationCallback: (() -> ParametersHolder)?,
    val extras: CreationExtras
) : ParametersHolder(
    creationCallback?.invoke()?.values?.toMutableList() ?: mutableListOf()
) {

    override fun <T> elementAt(i: Int, clazz: KClass<*>): T =
        if (clazz == SavedStateHandle::class) {
            // For SavedStateHandle the index i is ignored. Every other type falls through to the
            // copied parameter list.
            extras.createSavedStateHandle() as T
        } else {
            super.elementAt(i, clazz)
        }

    override fun <T> getOrNull(clazz: KClass<*>): T? =
        if (clazz == SavedStateHandle::class) {
            extras.createSavedStateHandle() as T
        } else {
            super.getOrNull(clazz)
        }
}
