// Stand-in for danjdt's android-pdfviewer (com.danjdt.pdfviewer; the registry serves it under no name asked):
// the page-change callback of PdfViewerRecyclerView, as the app's PDF fragments implement it.
package com.danjdt.pdfviewer.interfaces

interface OnPageChangedListener {
    fun onPageChanged(currentPage: Int, totalPages: Int)
}
