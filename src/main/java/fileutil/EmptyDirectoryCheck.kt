/*
 * Answers true only for a directory with no entries, and closes its listing stream afterwards.
 */
package fileutil

import java.io.File
import java.nio.file.Files

object EmptyDirectoryCheck : (File) -> Boolean {
    override fun invoke(p1: File): Boolean {
        return p1.isDirectory && Files.list(p1.toPath()).use { it.findFirst().isPresent.not() }
    }
}
