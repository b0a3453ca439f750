/*
 * Tests a file and answers true unless it is a directory.
 */
package fileutil

import java.io.File

class NotDirectoryPredicate : (File) -> Boolean {
  override fun invoke(p1: File): Boolean {
    return !p1.isDirectory
  }
}
