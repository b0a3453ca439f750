package app.ui6

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import storage.PageFile

class PageFileFactory(
    val file: File,
    var intHeader: Boolean,
) {

    constructor(file: File) : this(file, false)

    @Throws(IOException::class)
    fun open(): PageFile{
        // Both properties are read into locals once, so a change to intHeader during the call
        // cannot make the file header and the PageFile flag disagree.
        val intHeader = intHeader
        val file = file

        if (!file.exists()) {
            // The header is written to a temporary file first, which is then renamed into place
            val temp = File(file.path+".tmp")
            RandomAccessFile(temp, "rwd").use {
                it.setLength(4096L)
                it.seek(0L)
                // Either a plain int length, or a marker followed by a long length
                if (intHeader) {
                    it.writeInt(4096)
                } else {
                    // A negative first int marks the long-length form; a plain int header holds a
                    // non-negative length, so readers can tell the two apart.
                    it.writeInt(-0x7fff_ffff)
                    it.writeLong(4096L)
                }
            }
            if (!temp.renameTo(file)) {
                throw IOException("Rename failed!")
            }
        }

        val raf = RandomAccessFile(file, "rwd")
        return try {
            PageFile(file, raf, intHeader)
        } catch (t: Throwable) {
            // Closes the handle if PageFile construction fails, so the file is not left open.
            raf.close()
            throw t
        }
    }

}
