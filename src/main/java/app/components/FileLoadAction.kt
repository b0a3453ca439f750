/*
 * Wraps bytes in a suspend action that, when invoked, builds a File from them and stores it in
 * result.
 */
package app.components

import app.rive.runtime.kotlin.core.File
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class FileLoadAction(
    val result: Ref.ObjectRef<File>,
    val bytes: ByteArray
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.element = File(bytes)
    }
}
