// Stand-in for danjdt's android-pdfviewer (com.danjdt.pdfviewer; the registry serves it under no name asked):
// the error callbacks, as the app's PDF fragments implement them.
package com.danjdt.pdfviewer.interfaces

import java.io.IOException

interface OnErrorListener {
    fun onAttachViewError(exception: Exception)
    fun onPdfRendererError(exception: IOException)
    fun onFileLoadError(exception: Exception)
}
