package app.notification

import app.options2.ImageSupport
import java.io.OutputStream
import java.nio.file.Files
import java.nio.file.Paths

/**
 * A representation of a local file resource; deriving resources may
 * override [writeTo].
 *
 * @param id Identifier of the resource
 * @param repositoryPath Path to the stored file
 * @param type One of [ImageSupport] constants
 */
open class Resource(
    val id: String,
    val repositoryPath: String,
    val type: ImageSupport
) {
    /**
     * Copies the file's bytes unchanged; a missing or unreadable path throws from Files.copy.
     */
    open fun writeTo(output: OutputStream) {
        Files.copy(Paths.get(repositoryPath), output)
    }
}
