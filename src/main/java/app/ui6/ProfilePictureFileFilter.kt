/*
 * Accepts only files named profile_picture*.jpg, case-sensitively, except the one named
 * excludedFileName; for example, profile_picture_2.jpg passes unless excluded.
 */
package app.ui6

import java.io.File
import java.io.FileFilter

private class ProfilePictureFileFilter(private val excludedFileName: String) : FileFilter {
    override fun accept(file: File): Boolean {
        return file.name.startsWith("profile_picture") &&
                file.name.endsWith(".jpg") &&
                file.name != excludedFileName
    }
}
